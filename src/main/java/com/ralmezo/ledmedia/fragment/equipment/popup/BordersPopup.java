/*
 * A single-choice list of 45 border frames numbered 0 to 44. Each row shows a radio button
 * labelled "M8_" plus its number and a frame image loaded from assets for that number. init fills
 * the number list and data builds the adapter over it. The selection lives in both checkedPosition
 * and map, and radio-button listeners and a full refresh keep the rows in step with it. Callers
 * read the result through getClickPosition.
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

public class BordersPopup extends MyBasePopupWindow {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Row values 0 to 44. The label and image come from the value, which here equals the row
     * position.
     */
    private List<Integer> integers;
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Keys are layout positions whose button should show checked. Every put follows a clear, so
     * map holds at most one key.
     */
    private Map<Integer,Boolean> map=new HashMap<>();
    /**
     * -1 means no row is selected; the constructor sets the starting value from its position
     * argument.
     */
    private int checkedPosition=-1;
    private TextItemAdapter.OnChildItemClickListener listener;
    /**
     * True while convert sets the checked state itself. The listener then skips
     * notifyDataSetChanged, so binding one row does not start a refresh of the whole list.
     */
    private boolean onBind;
    public BordersPopup(Context context, String popTitle,int position) {
        super(context);
        // Minimum width is 13/20 of the screen width; for example, a 1080 px screen gives 702 px.
        setMinWidth(getScreenWidth()*13/20);
        initClick();
        setPopupTitle(popTitle);
        setPopup(this);
        checkedPosition=position;
    }

    @Override
    protected void init() {
        integers=new ArrayList<>();
        for (int i = 0; i <45 ; i++) {
            integers.add(i);
        }
    }

    @Override
    protected void data() {
        baseQuickAdapter=new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.pop_borders_item) {
            @Override
            protected void convert( BaseViewHolder helper, Integer item) {
                RadioButton textView=helper.itemView.findViewById(R.id.pop_borders_item_rb);
                textView.setText("M8_"+item);
                ImageView imageView=helper.itemView.findViewById(R.id.pop_borders_item_iv);
                Glide.with(mContext).load(BitmapUtils.getFrameImageFromAsset(mContext,item,-1)).into(imageView);
                // Re-seeds map from checkedPosition when that row binds, so a selection passed to
                // the constructor appears checked.
                if (helper.getLayoutPosition()==checkedPosition) {
                    map.clear();
                    map.put(helper.getLayoutPosition(),true);
                }
                // The listener is replaced before setChecked below, because a recycled holder
                // keeps its old listener. For example, with map {3}: binding row 3 calls
                // setChecked(true) and re-puts 3. Binding row 5 calls setChecked(false), which
                // removes nothing, so map keeps its one key.
                textView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Tapping row 7 while row 2 is checked leaves map as {7} and
                        // checkedPosition as 7. The refresh that follows rebinds row 2 unchecked.
                        if (isChecked){
                            map.clear();
                            map.put(helper.getLayoutPosition(),true);
                            checkedPosition=helper.getLayoutPosition();
                        }else{
                            // The selection drops to -1 only when the unchecked row was the one in
                            // map.
                            map.remove(helper.getLayoutPosition());
                            if (map.size()==0){
                                checkedPosition=-1;
                            }
                        }
                        if (!onBind) {
                            baseQuickAdapter.notifyDataSetChanged();
                        }

                    }
                });
                onBind = true;
                if (map != null && map.containsKey(helper.getLayoutPosition())) {
                    textView.setChecked(true);
                } else {
                    textView.setChecked(false);

                }
                onBind = false;

            }
        };
        recyclerview.setAdapter(baseQuickAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        // Rows appear only once setNewData supplies the list, after the adapter and layout manager
        // are in place.
        baseQuickAdapter.setNewData(integers);
    }

    @OnClick({R.id.mtv_popup_window_cancel, R.id.mtv_popup_window_determine})
    @Override
    protected void click(View view) {
        // Confirm taps also arrive here, but only cancel acts in this method.
        if (view.getId() == R.id.mtv_popup_window_cancel) {
            dismiss();
        }
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_text_speed);
    }
    /**
     * Returns the chosen row's layout position, which equals its frame number, or -1 when none is
     * chosen.
     */
    public int getClickPosition(){
        return checkedPosition;
    }
}
