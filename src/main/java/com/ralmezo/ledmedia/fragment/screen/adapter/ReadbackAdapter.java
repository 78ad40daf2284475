/*
 * Lists BxScreen entries, each showing card type, IP address and width X height, with a checkbox
 * of which at most one is drawn checked. checkedPosition holds the chosen row, or -1 for none, and
 * map holds the single row to show checked. A user check or uncheck updates both, redraws every
 * row with notifyDataSetChanged, and passes the checkbox and row to a listener of type
 * TextItemAdapter.OnChildItemClickListener. No getter exposes the selection, so the listener
 * callback is how a caller learns it.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadbackAdapter extends RecyclerView.Adapter<ReadbackAdapter.ViewHolder> {

    private List<BxScreen> mList;
    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Typed with TextItemAdapter's listener interface, not the one declared in this class.
     */
    private TextItemAdapter.OnChildItemClickListener listener;

    /**
     * Starts at the constructor value. It becomes -1 when the checked box is unchecked and map
     * empties.
     */
    private int checkedPosition;//位置
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private boolean onBind;//是单击还是绑定单选框

    public ReadbackAdapter(Context context, List<BxScreen> datas, int checkedPosition) {
        this.mContext = context;
        this.checkedPosition=checkedPosition;
        this.mList=datas;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.readback_screen_reference_popup_window_item,parent,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.tv_name=(TextView) view.findViewById(R.id.tv_readback_screen_reference_popup_window_item_name);
        viewHolder.tv_ip=(TextView) view.findViewById(R.id.tv_readback_screen_reference_popup_window_item_ip);
        viewHolder.tv_size=(TextView) view.findViewById(R.id.tv_readback_screen_reference_popup_window_item_size);
        viewHolder.unselected=(CheckBox) view.findViewById(R.id.cb_readback_screen_reference_popup_window_item_unselected);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final  int position) {
        holder.tv_name.setText(mList.get(position).getCardType());
        holder.tv_ip.setText(mList.get(position).getIpAddr());
        // Example: a screen 128 wide and 64 high shows as 128X64.
        holder.tv_size.setText(mList.get(position).getScreenWidth()+"X"+mList.get(position).getScreenHeight());
        // Seeds map when the selected row is bound, so the initial checkedPosition shows checked.
        if(position==checkedPosition){
            map.clear();
            map.put(position,true);
        }
        // Replaced on every bind, so position always matches the row the holder shows now. The
        // setChecked calls below can fire it; its map and checkedPosition updates still run, but
        // the redraw and callback are skipped.
        holder.unselected.setOnCheckedChangeListener(new  CompoundButton.OnCheckedChangeListener (){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    map.clear();
                    map.put(position,true);
                    checkedPosition=position;
                } else {
                    map.remove(position);
                    if(map.size()==0){
                        checkedPosition=-1;
                    }
                }
                // Example: row 1 is selected and the user checks row 3. map becomes {3:true} and
                // checkedPosition 3. The redraw then unchecks row 1, and the listener gets
                // (checkbox, 3).
                if (!onBind) {
                    notifyDataSetChanged();
                    if(listener!=null){
                        listener.onItemClick(buttonView,position);
                    }
                }
            }
        });
        // onBind marks the following setChecked calls as binding, not user input.
        onBind=true;
        if(map!=null&&map.containsKey(position)){
            holder.unselected.setChecked(true);
        }else{
            holder.unselected.setChecked(false);
        }
        onBind=false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList!=null?mList.size():0;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_ip,tv_size;
        CheckBox unselected;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnChildItemClickListener {
        public void onItemClick(View view ,int position);
    }


    /**
     * Replaces any earlier listener. With null, selections still update and redraw, but no one is
     * told.
     */
    public void onItemClickListener(TextItemAdapter.OnChildItemClickListener listener) {
        this.listener = listener;
    }
}
