/*
 * Binds a list of video units to thumbnail rows. The first list entry is drawn as an add tile and
 * the rest as video thumbnails, each with a check box and a delete button. The adapter keeps one
 * checked index: a tap on a thumbnail or its box goes through select, which stores the index,
 * redraws every row and then informs the listener. Add and delete go straight to the listener, and
 * this adapter does not change the list itself.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.engine.VideoThumbLoader;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;

import java.util.List;

/**
 * Horizontal video strip of a video area: position 0 is the add tile (onAddPicture), every other
 * row a video thumbnail that can be selected (one at a time) or deleted.
 */
public class VideoHoriAdapter extends RecyclerView.Adapter<VideoHoriAdapter.ViewHolder> {
    private final List<BxVideoUnit> mList;
    private final Context mContext;
    private final VideoThumbLoader thumbLoader = new VideoThumbLoader();
    private OnChildItemClickListener listener;
    /**
     * Index in mList of the checked row; 0 points at the add tile, whose box is hidden, so no
     * visible box is checked.
     */
    private int checkedPosition;

    public VideoHoriAdapter(Context context, List<BxVideoUnit> list, int checkedPosition) {
        this.mContext = context;
        this.mList = list;
        this.checkedPosition = checkedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.picture_hori_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean addTile = position == 0;
        // INVISIBLE rather than GONE keeps the space of the hidden controls in the layout.
        holder.itemView.findViewById(R.id.btn_delete).setVisibility(addTile ? View.INVISIBLE : View.VISIBLE);
        holder.check.setVisibility(addTile ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.findViewById(R.id.btn_isvideo).setVisibility(addTile ? View.INVISIBLE : View.VISIBLE);
        if (addTile) {
            // The add tile's image comes from the first entry's local path, loaded through
            // Universal Image Loader; other rows get thumbnails from VideoThumbLoader.
            ImageLoader.getInstance().displayImage(mList.get(0).getLocalPath(), holder.image);
        } else {
            thumbLoader.showThumbByAsynctack(mList.get(position).getLocalPath(), holder.image);
        }
        // The old listener is removed first so that setChecked on a recycled holder cannot call
        // select for the row it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(position == checkedPosition);
        // With no listener set, a tap on a thumbnail does nothing at all, not even select.
        holder.image.setOnClickListener(v -> {
            if (listener == null) return;
            if (addTile) {
                listener.onAddPicture();
            } else {
                select(v, position);
            }
        });
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            // Only checking a box selects; unchecking it leaves checkedPosition as it was.
            if (isChecked) select(button, position);
        });
        holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            if (listener != null) listener.onDelete(position);
        });
    }

    private void select(View view, int position) {
        checkedPosition = position;
        // A full refresh unchecks the previously checked row, keeping at most one box checked.
        notifyDataSetChanged();
        if (listener != null) listener.onItemClick(view, position);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            check = itemView.findViewById(R.id.btn_check);
        }
    }

    public interface OnChildItemClickListener {
        void onItemClick(View view, int position);

        void onDelete(int position);

        void onAddPicture();
    }

    public void onItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    public void setCheckedPosition(int checkedPosition) {
        // Does not redraw rows; the caller must notify the adapter for the change to show.
        this.checkedPosition = checkedPosition;
    }
}
