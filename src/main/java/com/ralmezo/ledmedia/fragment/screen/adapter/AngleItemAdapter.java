/*
 * Shows a list of strings as a single-choice list of radio buttons and reports the chosen row to a
 * listener. checkedPosition holds the selected row, or -1 when none is selected. map holds at most
 * one entry: the row that should be drawn checked. When the user checks a button, map is cleared,
 * the new row is stored, and every row is redrawn through notifyDataSetChanged, which unchecks the
 * others. The onBind flag tells setChecked calls made during binding apart from user taps, so
 * binding does not start a redraw or a listener call.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AngleItemAdapter extends RecyclerView.Adapter<AngleItemAdapter.ViewHolder> {
    List<String> mList;
    Context mContext;
    LayoutInflater mLayoutInflater;
    private OnChildItemClickListener listener;
    /**
     * Starts at the value given to the constructor. It becomes -1 when the checked button is
     * unchecked and map is left empty.
     */
    private int checkedPosition;//位置
    /**
     * Each put is preceded by clear, which keeps at most one row in the map.
     */
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    private boolean onBind;

    public AngleItemAdapter(Context context, List<String> mList, int checkedPosition) {
        this.mContext = context;
        this.mList = mList;
        this.checkedPosition = checkedPosition;

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_angle_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.rtn_item = (RadioButton) view.findViewById(R.id.rtn_item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.rtn_item.setText(mList.get(position));

        // Seeds map from checkedPosition when that row is bound, so the initial selection passed
        // in the constructor appears checked.
        if (position == checkedPosition) {
            map.clear();
            map.put(position, true);
        }
        // A new listener is set on every bind and replaces the one from the holder's previous row,
        // so position always matches the row now shown. The setChecked calls below may fire it;
        // the map and checkedPosition updates still run, but the redraw and callback are skipped.
        holder.rtn_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;

                } else {
                    map.remove(position);
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                }
                // Example: row 0 is selected and the user taps row 2. map becomes {2:true},
                // checkedPosition becomes 2, and the full redraw unchecks row 0 because it is no
                // longer in map. The listener then gets (button, 2).
                if (!onBind) {
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemClick(buttonView, position);
                    }
                }
            }
        });
        onBind = true;
        if (map != null && map.containsKey(position)) {
            holder.rtn_item.setChecked(true);
        } else {
            holder.rtn_item.setChecked(false);
        }
        onBind = false;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rtn_item;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnChildItemClickListener {
        public void onItemClick(View view, int position);
    }


    public void onItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the row last checked, or -1 after the selected button was unchecked.
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }
}
