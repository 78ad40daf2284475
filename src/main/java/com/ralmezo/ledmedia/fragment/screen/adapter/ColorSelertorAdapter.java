/*
 * Shows a row of color swatches built from a list of color ints, draws a frame around the selected
 * swatch, and reports taps to a listener. Row 0 is special: it shows a fixed drawable instead of
 * its color and never shows the frame. checkPosition is public and has a setter, so callers can
 * change the selection directly, but neither path redraws; notifyDataSetChanged is needed for the
 * change to appear.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;

import java.util.List;

public class ColorSelertorAdapter extends RecyclerView.Adapter<ColorSelertorAdapter.ViewHolder> {
    List<Integer> mList;
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Selected index. The frame is drawn only where this equals the row and the row is not 0.
     */
    public  int checkPosition;

    private OnChildItemClickListener listener;

    private boolean onBind;

    public ColorSelertorAdapter(Context context, List<Integer> mList,int checkPosition) {
        this.mContext = context;
        this.mList=mList;
        this.checkPosition=checkPosition;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_color_selector,parent,false);
        final ViewHolder holder=new ViewHolder(view);
        holder.iv_color=(ImageView) view.findViewById(R.id.iv_color);
        holder.iv_frame=(ImageView) view.findViewById(R.id.iv_frame);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each list entry is used directly as a color int. For row 0 the background is replaced
        // straight away below.
        holder.iv_color.setBackgroundColor(mList.get(position));
        if (position==0) {
            holder.iv_color.setBackgroundResource(R.drawable.bg_defaule_color);
            holder.iv_frame.setVisibility(View.INVISIBLE);
        }
        holder.iv_color.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The selection changes only while a listener is set; without one, a tap does
                // nothing. The listener runs before checkPosition is updated, so a
                // getCheckPosition call inside onItemClick still returns the old index.
                if (!onBind) {
                    if(listener!=null){
                        listener.onItemClick(position);
                        checkPosition=position;
                        notifyDataSetChanged();
                    }
                }
            }
        });
        onBind=true;
        // Example: with checkPosition 3, only row 3 shows its frame. With checkPosition 0, no row
        // shows a frame.
        if (checkPosition==position && position!=0) {
            holder.iv_frame.setVisibility(View.VISIBLE);
        } else {
            holder.iv_frame.setVisibility(View.INVISIBLE);
        }
        onBind = false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList!=null?mList.size():0;
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_color,iv_frame;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }




    public interface OnChildItemClickListener {
        public void onItemClick(int position);
    }
    public void onItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    public  int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Changes the selection without redrawing any row.
     */
    public  void setCheckPosition( int checkPosition) {
        this.checkPosition = checkPosition;
    }
}
