/*
 * Lists BxPicUnit pictures in a row. Row 0 is an add-picture tile, and each other row shows an
 * image with a delete button and a checkbox that marks one picture as selected. Tapping a
 * picture's image or checking its checkbox selects that row. checkedPosition holds the selection,
 * or -1 for none, and map holds the single row to draw checked. Each selection redraws every row
 * through notifyDataSetChanged and then tells the listener. The listener also receives add
 * requests from row 0 and delete requests with a row index; the adapter itself never changes
 * mList.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureHoriAdapter  extends RecyclerView.Adapter<PictureHoriAdapter.ViewHolder> {
    List<BxPicUnit> mList;
    Context mContext;
    LayoutInflater mLayoutInflater;
    private OnChildItemClickListener listener;

    /**
     * Selected picture index, or -1 after the checked box was unchecked. setCheckedPosition
     * changes it without a redraw.
     */
    private int checkedPosition;//位置
    /**
     * Rebuilt on every bind from checkedPosition, so it holds at most the one row to draw checked.
     */
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private boolean onBind;//是单击还是绑定单选框

    public PictureHoriAdapter(Context context, List<BxPicUnit> mList, int checkedPosition) {
        this.mContext = context;
        this.mList=mList;
        this.checkedPosition=checkedPosition;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.picture_hori_item,parent,false);
        final ViewHolder holder=new ViewHolder(view);
        holder.iv_image=(ImageView) view.findViewById(R.id.iv_image);
        holder.btn_delete=(ImageButton) view.findViewById(R.id.btn_delete);
        holder.btn_check=(CheckBox) view.findViewById(R.id.btn_check);
        holder.btn_isvideo=(ImageButton) view.findViewById(R.id.btn_isvideo);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BxPicUnit picUnit = (BxPicUnit) mList.get(position);
        if (position==0){
            holder.btn_delete.setVisibility(View.INVISIBLE);
            holder.btn_check.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().displayImage(picUnit.getLocalPath(),holder.iv_image);
        }else{
            holder.btn_delete.setVisibility(View.VISIBLE);
            holder.btn_check.setVisibility(View.VISIBLE);
            String url="file://"+picUnit.getLocalPath();
            Glide.with(mContext).load(url).into(holder.iv_image);
        }
        // Clearing first means map depends only on checkedPosition at bind time, so only the
        // selected row's box can come out checked.
        map.clear();
        if(position==checkedPosition){
            map.clear();
            map.put(position,true);
        }
        // A tap on row 0 asks the listener to add a picture. A tap on any other row selects it,
        // even if it is already selected; unlike the checkbox, the image cannot deselect.
        holder.iv_image.setOnClickListener( view -> {
            if (position==0){
                if(listener!=null){
                    listener.onAddPicture();
                }
            }else{
                // The selection is stored before the onBind check, so it takes effect even when
                // the redraw and callback are skipped.
                map.clear();
                map.put(position,true);
                checkedPosition=position;
                if (!onBind) {
                    notifyDataSetChanged();
                    if(listener!=null){
                        listener.onItemClick(view,position);
                    }
                }
            }
        });
        holder.btn_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is false for the setChecked calls made during binding, so only a user
                // touch on the box can change the selection.
                if(!buttonView.isPressed())return ;
                if (isChecked) {
                    map.clear();
                    map.put(position,true);
                    checkedPosition=position;
                } else {
                    // Unchecking the selected picture empties map and sets checkedPosition to -1,
                    // so after the redraw no box is checked.
                    map.remove(position);
                    if(map.size()==0){
                        checkedPosition=-1;
                    }
                }
                if (!onBind) {
                    notifyDataSetChanged();
                    if(listener!=null){
                        listener.onItemClick(buttonView,position);
                    }
                }
            }
        });

        // Delete is only forwarded to the listener. This adapter changes neither mList nor
        // checkedPosition here, so the row stays until the caller updates the list and notifies.
        holder.btn_delete.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onDelete(position);
                }
            }
        });

        // The checkbox is set from map inside onBind, so the selection listener, already gated by
        // isPressed, cannot start a redraw while binding.
        onBind=true;
        if(map!=null&&map.containsKey(position)){
            holder.btn_check.setChecked(true);
        }else{
            holder.btn_check.setChecked(false);
        }
        onBind=false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList!=null?mList.size():0;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_image;
        ImageButton btn_delete;
        CheckBox btn_check;
        ImageButton btn_isvideo;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnChildItemClickListener {
        public void onItemClick(View view ,int position);
        public void onDelete(int position);
        public void onAddPicture();
    }


    public void onItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }
    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Does not redraw. The next bind picks it up because map is rebuilt from checkedPosition.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }
}
