/*
 * Shows a list of path strings as RecyclerView rows and tracks one selected row by index in
 * selectedPos, which follows the focused text view. onBindViewHolder selects row 0 the first time
 * it binds it, and taps or clicks move the selection to the tapped row. moveItemUp, moveItemDown
 * and deleteSelectedItem change the list in place and then redraw every row. The constructor keeps
 * the caller's list reference, so the caller sees these changes.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;

import java.util.Collections;
import java.util.List;

public class BackgroundMusicAdapter extends RecyclerView.Adapter<BackgroundMusicAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> mPathList;
    /**
     * -1 means no row is selected yet; the first bind of row 0 sets it to 0.
     */
    private int selectedPos = -1;

    public BackgroundMusicAdapter(Context context, List<String> pathList){
        mContext = context;
        mPathList = pathList;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_background_music_item, parent, false);
        ViewHolder backgroundHolder = new ViewHolder(view);
        backgroundHolder.mMusicPath = view.findViewById(R.id.pop_background_music_tv);
        return backgroundHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundMusicAdapter.ViewHolder backgroundHolder, int position) {
        // Only the first bind of row 0 does this, so the first row gets focus and selection once;
        // after that, later binds leave the selection alone.
        if (position == 0 && selectedPos == -1) {
            backgroundHolder.mMusicPath.requestFocus();
            selectedPos = 0;
        }
        backgroundHolder.mMusicPath.setText(mPathList.get(position));
        backgroundHolder.pos = position;
        // Rebinding after notifyDataSetChanged gives focus back to whichever row now holds the
        // selected index.
        if (selectedPos == position) {
            backgroundHolder.mMusicPath.requestFocus();
        }
        // Returning true consumes every touch event, so the view's own click handling does not run
        // for touches; the click listener below covers clicks made in other ways.
        backgroundHolder.mMusicPath.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    backgroundHolder.mMusicPath.requestFocus();
                    // position is captured at bind time; moves and deletes call
                    // notifyDataSetChanged, so rows rebind and the captured value stays current.
                    selectedPos = position;
                }
                return true;
            }
        });
        backgroundHolder.mMusicPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundHolder.mMusicPath.requestFocus();
                selectedPos = position;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mPathList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mMusicPath;
        private int pos;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Swaps the row with the one above and shifts the selection index up by one, e.g. position 3
     * swaps with 2 and selectedPos 3 becomes 2; the top row returns false and changes nothing.
     */
    public boolean moveItemUp(int position){
        if (position != 0) {
            Collections.swap(mPathList, position, position - 1);
            selectedPos--;
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirror of moveItemUp: the last row returns false, otherwise position 2 swaps with 3 and
     * selectedPos grows by one.
     */
    public boolean moveItemDown(int position){
        if (position != mPathList.size() - 1){
            Collections.swap(mPathList, position, position + 1);
            selectedPos++;
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs selectedPos to be a valid index; afterwards the selection goes back to the first row.
     */
    public void deleteSelectedItem(){
        mPathList.remove(selectedPos);
        selectedPos = 0;
        notifyDataSetChanged();
    }

    /**
     * Returns the selected index, or -1 before any row has been bound.
     */
    public int getSelectedItem(){
        return selectedPos;
    }
}
