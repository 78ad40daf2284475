/*
 * Lists 45 frame images, numbered 0 to 44, each with a radio button, and keeps at most one of them
 * selected. init builds the number list and data builds the adapter over it, so init must run
 * first. checkedPosition starts from the constructor argument, is updated by the radio buttons
 * through the shared map, and holds -1 when nothing is selected; getClickPosition reads it back.
 * The cancel button dismisses the popup.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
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

public class TextuerPopup extends MyBasePopupWindow {
    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private List<Integer> integers;

    /**
     * Maps the selected row position to true; every check clears it first, so it holds at most one
     * entry.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Selected row position, or -1 when nothing is selected.
     */
    private int checkedPosition = -1;
    /**
     * True while convert sets a radio button's state, so the listener updates the map without
     * refreshing the list.
     */
    private boolean onBind;
    private TextItemAdapter.OnChildItemClickListener listener;


    public TextuerPopup(Context context, String title,int checkedposition) {
        super(context);
        // For example, a 1080 px screen gives 1080*13/20 = 702 px as the minimum width.
        setMinWidth(getScreenWidth() * 13 / 20);
        initClick();
        setPopupTitle(title);
        setPopup(this);
        // Rows read this only when they are bound during layout, so it is in place before it is
        // first used.
        checkedPosition=checkedposition;

    }

    @Override
    protected void init() {
        integers = new ArrayList<>();
        // Each integer is the index passed to BitmapUtils to load that frame's image.
        for (int i = 0; i < 45; i++) {
            integers.add(i);
        }
    }

    @Override
    protected void data() {

        baseQuickAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.pop_textuer_item) {

            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                RadioButton radioButton = helper.itemView.findViewById(R.id.pop_borders_item_rb);
                ImageView imageView = helper.itemView.findViewById(R.id.pop_borders_item_iv);

                // Glide loads the frame asynchronously into this row's image view.
                Glide.with(mContext).load(BitmapUtils.getFrameImageFromAsset3(mContext, item)).into(imageView);
                // Reseeds the map from checkedPosition, so a preselected row shows as checked when
                // first bound.
                if (helper.getLayoutPosition() == checkedPosition) {
                    map.clear();
                    map.put(helper.getLayoutPosition(), true);
                }
                // The listener is set before the setChecked calls below, so programmatic changes
                // also pass through it and the map stays in step with recycled rows.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // For example, tapping row 3 while row 7 is checked leaves the map as
                        // {3=true}, sets checkedPosition to 3 and refreshes; rebinding then
                        // unchecks row 7.
                        if (isChecked) {
                            map.clear();
                            map.put(helper.getLayoutPosition(), true);
                            checkedPosition = helper.getLayoutPosition();
                        } else {
                            // Unchecking the only entry leaves the map empty and resets
                            // checkedPosition to -1.
                            map.remove(helper.getLayoutPosition());
                            if (map.size() == 0) {
                                checkedPosition = -1;
                            }
                        }
                        // Skip refreshing while the checked state is being set during binding
                        if (!onBind) {
                            // RecyclerView rejects change notifications while it is computing
                            // layout; outside binding, this refresh redraws every row from the
                            // map.
                            baseQuickAdapter.notifyDataSetChanged();
                        }
                    }
                });


                // Guards the setChecked calls below; a CompoundButton fires its listener only when
                // its state actually changes.
                onBind = true;
                if (map != null) {
                    if (map.containsKey(helper.getLayoutPosition())) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                } else {
                    radioButton.setChecked(false);
                }

                onBind = false;

            }
        };
        recyclerview.setAdapter(baseQuickAdapter);
        // Rows stack vertically, one frame per row.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        // Hands the 45-number list from init to the adapter, which leads to the first binding.
        baseQuickAdapter.setNewData(integers);

    }

    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancel})
    @Override
    protected void click(View v) {
        // Only the cancel id dismisses the popup here.
        if (v.getId() == R.id.mtv_popup_window_cancel) {
            dismiss();
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_text_speed);
    }

    /**
     * Returns the chosen row, which equals its frame number because rows follow the list order, or
     * -1 when nothing is selected.
     */
    public int getClickPosition() {
        return checkedPosition;
    }
}
