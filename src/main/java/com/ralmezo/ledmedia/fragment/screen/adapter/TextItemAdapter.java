/*
 * Shows a list of strings as radio buttons and lets the user select one of them. checkedPosition
 * holds the selected index, and map holds at most the one checked position used to set each row's
 * state while binding. A user's change to a row updates both, redraws the list and notifies the
 * listener, while state changes caused by binding are kept quiet by the onBind flag.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextItemAdapter  extends RecyclerView.Adapter<TextItemAdapter.ViewHolder>{
    LayoutInflater mLayoutInflater;
    List<String> mList;
    Context mContext;
    /**
     * -1 when no row is checked; it starts as the position passed to the constructor.
     */
    private int checkedPosition;
    /**
     * Each write clears it first or removes a key, so it never holds more than one entry.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * True only while onBindViewHolder sets the checked state, so the callback that triggers skips
     * the refresh and the listener.
     */
    private boolean onBind;





    public TextItemAdapter(Context context, List<String> list,int position) {
        mContext = context;
        mList = list;
        checkedPosition = position;
        mLayoutInflater = LayoutInflater.from(context);
    }
    private OnChildItemClickListener listener;
    @Override
    public TextItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_text_property_item, parent, false);
        TextItemAdapter.ViewHolder holder = new TextItemAdapter.ViewHolder(view);
        RadioButton rtn_item = view.findViewById(R.id.rtn_item);
        holder.rtn_item = rtn_item;
        return holder;
    }

    @Override
    public void onBindViewHolder(TextItemAdapter.ViewHolder holder, int position) {
        holder.rtn_item.setText(mList.get(position));
        // Binding the initially checked row puts it into the map, so it appears checked on first
        // display.
        if (position == checkedPosition){
            map.clear();
            map.put(position, true);
        }

        // The listener is replaced before setChecked below, so the setChecked call fires this
        // row's handler and not the one left over from the row the holder showed before.
        holder.rtn_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                }else{
                    map.remove(position);
                    if(map.size() == 0){
                        checkedPosition = -1;
                    }
                }
                // If the user checks row 2 while row 0 is checked, the map becomes {2} and
                // checkedPosition becomes 2. The refresh then rebinds row 0 as unchecked, and that
                // rebind removes nothing because the map has no key 0.
                if (!onBind){
                    notifyDataSetChanged();
                    if (listener != null){
                        listener.onItemClick(buttonView,position);
                    }
                }
            }
        });
        onBind = true;
        if (map != null && map.containsKey(position)){
            holder.rtn_item.setChecked(true);
        }else{
            holder.rtn_item.setChecked(false);
        }
        onBind = false;
    }

    @Override
    public int getItemCount() {
        // Zero when no list was given.
        return mList != null ?  mList.size() : 0;
    }

    public void onItemClickListener(OnChildItemClickListener listener){
        this.listener = listener;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        RadioButton rtn_item;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnChildItemClickListener{
        void onItemClick(View childView, int pos);
    }
}
