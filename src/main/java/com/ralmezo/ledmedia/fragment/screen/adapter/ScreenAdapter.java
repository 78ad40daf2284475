/*
 * Binds each screen entry to a row that shows a collapsible program panel, which holds a nested
 * program list with drag and swipe support. Each call to convert looks up the row's views and
 * wires click handlers that read and change the bound ScreenEntity. It also builds a fresh nested
 * adapter over that entity's string list, so later edits to the list appear once that adapter is
 * notified. The expansion flag is kept on the entity rather than on the view, so it survives row
 * recycling. Each bind also replaces the row's ItemTouchHelper, using a view tag to find the old
 * one to detach.
 */
package com.ralmezo.ledmedia.fragment.screen.adapter;

import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.screen.entity.ScreenEntity;
import com.ralmezo.ledmedia.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout id passed in must contain every view id looked up in convert, or those lookups yield
 * null and the calls on them fail.
 */
public class ScreenAdapter extends BaseQuickAdapter<ScreenEntity, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the most recently bound
     * row.
     */
    private BaseItemDraggableAdapter<String, BaseViewHolder> mAdapter;

    public ScreenAdapter(int layoutResId, List<ScreenEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenEntity item) {
        // Views are looked up again on every bind rather than cached in the holder.
        final View view = helper.itemView;
        ImageView iv_screen_fragment_group_view_arrow = view.findViewById(R.id.iv_screen_fragment_group_view_arrow);
        ImageView iv_screen_fragment_group_view_circular = view.findViewById(R.id.iv_screen_fragment_group_view_circular);
        TextView tv_screen_fragment_group_view_screen_name = view.findViewById(R.id.tv_screen_fragment_group_view_screen_name);
        TextView tv_screen_fragment_group_view_screen_model = view.findViewById(R.id.tv_screen_fragment_group_view_screen_model);
        TextView tv_screen_fragment_group_view_screen_size = view.findViewById(R.id.tv_screen_fragment_group_view_screen_size);
        TextView tv_screen_fragment_group_view_screen_ip = view.findViewById(R.id.tv_screen_fragment_group_view_screen_ip);
        ImageView iv_screen_fragment_group_view_screen_delete = view.findViewById(R.id.iv_screen_fragment_group_view_screen_delete);
        ImageView iv_screen_fragment_group_view_select = view.findViewById(R.id.iv_screen_fragment_group_view_select);
        ImageView iv_screen_fragment_group_view_move_upward = view.findViewById(R.id.iv_screen_fragment_group_view_move_upward);
        ImageView iv_screen_fragment_group_view_move_down = view.findViewById(R.id.iv_screen_fragment_group_view_move_down);
        ImageView iv_screen_fragment_group_view_delete_program = view.findViewById(R.id.iv_screen_fragment_group_view_delete_program);
        MyTextView mtv_screen_fragment_group_view_new_programs = view.findViewById(R.id.mtv_screen_fragment_group_view_new_programs);
        iv_screen_fragment_group_view_delete_program.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mtv_screen_fragment_group_view_new_programs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the entity's list before adding five strings, TEST0 through TEST4,
                // keeps repeated clicks from adding duplicates.
                List<String> stringList = new ArrayList<>();
                for (int i=0;i<5;i++){
                    stringList.add("TEST"+i);
                }
                // Uses the same view id as the nested list set up below, so the adapter notified
                // here is the one installed at the end of the latest bind of this row, which wraps
                // this entity's list.
                RecyclerView programList = view.findViewById(R.id.mrv_screen_fragment_program_list);
                item.getStrings().clear();
                item.getStrings().addAll(stringList);
                programList.getAdapter().notifyDataSetChanged();
            }
        });

        LinearLayout ll_screen_fragment_group_view_program = view.findViewById(R.id.ll_screen_fragment_group_view_program);
        LinearLayout ll_screen_fragment_group_view = view.findViewById(R.id.ll_screen_fragment_group_view);
        // The stored flag and the panel visibility are flipped together so they stay in step.
        ll_screen_fragment_group_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(item.isExpansionState()){
                    item.setExpansionState(false);
                    ll_screen_fragment_group_view_program.setVisibility(View.GONE);
                }else{
                    item.setExpansionState(true);
                    ll_screen_fragment_group_view_program.setVisibility(View.VISIBLE);
                }
            }
        });
        // Restores visibility from the entity on each bind; without this, a recycled row would
        // keep the previous entry's expanded or collapsed panel.
        if(item.isExpansionState()){
            ll_screen_fragment_group_view_program.setVisibility(View.VISIBLE);
        }else{
            ll_screen_fragment_group_view_program.setVisibility(View.GONE);
        }

        MyRecyclerView mrv_screen_fragment_program_list = view.findViewById(R.id.mrv_screen_fragment_program_list);
        // Logs each drag start, move and end with positions; it does not change the data.
        final OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.i(TAG, "onItemDragStart: " + pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Log.i(TAG, "onItemDragMoving: " + from + " " + to);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.i(TAG, "onItemDragEnd: " + pos);
            }
        };
        //侧滑
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
            }
        };
        // The nested adapter is built over the entity's own list, so edits made through getStrings
        // elsewhere are what the nested list shows.
        List<String> stringList = item.getStrings();
        mAdapter = new BaseItemDraggableAdapter<String, BaseViewHolder>(R.layout.screen_fragment_child_view ,stringList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Each child row shows one string as its program name and forwards clicks on its
                // root layout to the child-click listener.
                helper.setText(R.id.tv_screen_fragment_child_view_program_name,item);
                helper.addOnClickListener(R.id.ll_screen_fragment_child_view);
            }
        };

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The previous helper is stored as a tag keyed by the list's own id. Detaching it before
        // attaching the new one keeps a recycled row from carrying several helpers that each react
        // to the same touch.
        Object oldTouchHelper = mrv_screen_fragment_program_list.getTag(R.id.mrv_screen_fragment_program_list);
        if (oldTouchHelper instanceof ItemTouchHelper) {
            ((ItemTouchHelper) oldTouchHelper).attachToRecyclerView(null);
        }
        itemTouchHelper.attachToRecyclerView(mrv_screen_fragment_program_list);
        mrv_screen_fragment_program_list.setTag(R.id.mrv_screen_fragment_program_list, itemTouchHelper);
        // Drag starts with a long press on a child row's root layout, the same view registered for
        // clicks in the nested convert.
        mAdapter.enableDragItem(itemTouchHelper, R.id.ll_screen_fragment_child_view, true);
        mAdapter.setOnItemDragListener(listener);
        mAdapter.enableSwipeItem();
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
        // Setting the adapter replaces the one that an earlier bind of this recycled row
        // installed.
        mrv_screen_fragment_program_list.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on a child row's root layout trigger a full refresh of the nested
                // list.
                if (view.getId() == R.id.ll_screen_fragment_child_view){
                   adapter.notifyDataSetChanged();
                }
            }
        });
    }


}
