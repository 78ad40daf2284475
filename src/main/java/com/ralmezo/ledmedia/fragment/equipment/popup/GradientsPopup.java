/*
 * Shows five selectable image tiles in a three-column grid and remembers which one is checked.
 * init builds the item values 1 to 5. data() builds an adapter whose rows load an image for the
 * value and hold a radio button. The radio buttons share one selection through map and
 * checkedPosition, and every change redraws the grid. The caller reads the chosen grid position
 * through getClickPosition.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.screen.adapter.TextItemAdapter;
import com.ralmezo.ledmedia.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradientsPopup extends MyBasePopupWindow {


    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    public GradientsPopup(Context mContext, String title, int checkedPosition) {
        super(mContext);
        // Sets the minimum width to 13/20 of the screen width, for example 702 px on a 1080 px
        // screen.
        setMinWidth(getScreenWidth() * 13 / 20);
        initClick();
        setPopupTitle(title);
        setPopup(this);
        this.checkedPosition = checkedPosition;
    }

    /**
     * Item values shown in the grid, one per row of the adapter.
     */
    private List<Integer> integers;

    @Override
    protected void init() {
        integers = new ArrayList<>();
        // Runs for i from 1 to 5, which gives five items.
        for (int i = 1; i < 6; i++) {
            integers.add(i);
        }

    }

    /**
     * Maps a checked position to true. Every put is preceded by clear, so it holds at most one
     * entry.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private TextItemAdapter.OnChildItemClickListener listener;

    /**
     * True while convert sets a radio button's state in code, so the change listener does not call
     * notifyDataSetChanged in the middle of binding a row.
     */
    private boolean onBind;

    /**
     * Zero-based grid position of the checked tile, or -1 when none is checked.
     */
    private int checkedPosition = -1;

    @Override
    protected void data() {
        baseQuickAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.pop_gradients_item) {

            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                RadioButton pop_borders_item_rb = helper.itemView.findViewById(R.id.pop_borders_item_rb);
                ImageView pop_borders_item_iv = helper.itemView.findViewById(R.id.pop_borders_item_iv);

                // Loads the tile image for the item value through Glide, which handles the loading
                // and caching into the ImageView.
                Glide.with(mContext).load(BitmapUtils.getFrameImageFromAsset2(mContext, item)).into(pop_borders_item_iv);

                // Restores the preselected position from the constructor the first time that row
                // is bound.
                if (helper.getLayoutPosition() == checkedPosition) {
                    map.clear();
                    map.put(helper.getLayoutPosition(), true);
                }

                // Attached before setChecked below, so the programmatic check also reaches this
                // listener, where onBind blocks the redraw.
                pop_borders_item_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checking a tile clears any other entry, which keeps the selection to a
                        // single tile.
                        if (b) {
                            map.clear();
                            map.put(helper.getLayoutPosition(), true);
                            checkedPosition = helper.getLayoutPosition();
                        } else {
                            // Unchecking removes this position. Only when nothing is left does
                            // checkedPosition fall back to -1. An unrelated row being unchecked
                            // during a rebind leaves the current choice in place.
                            map.remove(helper.getLayoutPosition());
                            if (map.size() == 0) checkedPosition = -1;
                        }
                        // The full redraw rebinds every row, so the previously checked tile is
                        // shown unchecked. For example, tapping position 2 leaves map as {2: true}
                        // and checkedPosition as 2.
                        if (!onBind)
                            baseQuickAdapter.notifyDataSetChanged();
                    }
                });

                onBind = true;
                // The radio button's state always comes from map, so recycled row views never show
                // a stale check.
                if (map != null && map.containsKey(helper.getLayoutPosition())) {
                    pop_borders_item_rb.setChecked(true);
                } else {
                    pop_borders_item_rb.setChecked(false);
                }
                onBind = false;

            }
        };
        recyclerview.setAdapter(baseQuickAdapter);
        // Three columns place the five items in two rows, three then two.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        baseQuickAdapter.setNewData(integers);

    }


    @Override
    @OnClick({R.id.mtv_popup_window_cancel, R.id.mtv_popup_window_determine})
    protected void click(View view) {
        // Only the cancel button closes the popup in this method.
        if (view.getId() == R.id.mtv_popup_window_cancel) {
            dismiss();
        }
    }

    @Override
    public View onCreateContentView() {
        // The layout must contain recyclerview and both button ids, because the binding requires
        // them.
        return createPopupById(R.layout.pop_text_speed);
    }

    /**
     * Returns the grid position, not the item value. The value is the position plus one, so
     * position 0 is item 1, and -1 means nothing is selected.
     */
    public int getClickPosition() {
        return checkedPosition;
    }
}
