/*
 * Shows a single-choice list of options in a popup, with the option set chosen by the type string
 * passed to the constructor. The constructor fills mList from string resources or generated
 * numbers. It then builds a TextItemAdapter with the starting position highlighted and scrolls to
 * that position. Tapping an item only records its position in checkpoition, which callers read
 * back through getClickPoition, and cancel closes the popup.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.config.ConstConfig;
import com.ralmezo.ledmedia.fragment.screen.adapter.TextItemAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class TextSpeedPopup extends MyBasePopupWindow {
    public TextItemAdapter itemAdapter;

    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Chooses the option set in initList. A value matching no branch falls back to the textType
     * array.
     */
    private String type = "";
    /**
     * Selected position. It starts as the constructor's clicPoition, is overwritten on each item
     * tap, and is not checked against mList's size.
     */
    int checkpoition;

    public TextSpeedPopup(String type, int clicPoition, Context mContext, String title) {
        super(mContext);
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives
        // 1080*13=14040, then 14040/20=702. Dividing first would give 13/20=0.
        setMinWidth(getScreenWidth() * 13 / 20);
        this.type = type;
        checkpoition = clicPoition;
        initClick();
        setPopupTitle(title);
        setPopup(this);
        // initList must run before initAdapter, because the adapter is built over mList.
        initList();

        initAdapter(checkpoition);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.mtv_popup_window_cancel})
    protected void click(View view) {
        switch (view.getId()) {
            // Cancel only closes the popup. checkpoition keeps the last tapped position, so
            // getClickPoition does not revert to the starting one.
            case R.id.mtv_popup_window_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_text_speed);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    //初始化文本类型
    private void initList() {
        String[] textType;
        if ("speed".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.textSpeed);
        } else if ("dazzleSpeed".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.textSpeed2);
        } else if ("speed2".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.textSpeed2);
        } else if ("stunt".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.textStunt);
        } else if ("stuntText".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.textAreaStunt2);
        } else if ("counttextType".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.counttextType);
        } else if ("timeDataType".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.timeDataType);
        } else if ("timeWeekType".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.timeWeekType);
        } else if ("timeType".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.timeType);
        } else if ("bordersStunt".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.bordersStunt);
        } else if ("bordersHeight".equals(type) || "bordersSpeed".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.borders);
        } else if ("dialType".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.dial_type);
        } else if ("weatherstunt".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.weatherStunt);
        } else if ("dazzleWaveStunt".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.wave_stunt);
        } else if ("dazzleWaveVelocity".equals(type)) {
            // Numeric sets are generated rather than loaded. This one gives "1" to "16", so
            // position 0 shows 1 and position 15 shows 16.
            textType = new String[16];
            for (int i = 0; i < 16; i++) {
                textType[i] = String.valueOf(i + 1);
            }
        } else if ("dazzleCrestAttribute".equals(type)) {
            // dazzleCrestAttribute offers "1" to "6".
            textType = new String[6];
            for (int i = 0; i < 6; i++) {
                textType[i] = String.valueOf(i + 1);
            }
        } else if ("dazzleColorfulStunt".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.colorful_text_stunt);
        } else if ("dazzleRunSpeed".equals(type)) {
            textType = new String[16];
            for (int i = 0; i < 16; i++) {
                textType[i] = String.valueOf(i + 1);
            }
        } else if ("animationTextureSize".equals(type) || "animationTextureDensity".equals(type) || "animationRunningSpeed".equals(type)) {
            // Three animation types share the values "1" to "10".
            textType = new String[10];
            for (int i = 0; i < 10; i++) {
                textType[i] = String.valueOf(i + 1);
            }
        } else if ("animationDisplayEffects".equals(type)) {
            textType = mContext.getResources().getStringArray(R.array.display_effects);
        } else if ("animationMovingDirection".equals(type)) {
            // The direction options depend on the global ConstConfig.IS_COLORFUL_BORDER as read at
            // construction.
            if (ConstConfig.IS_COLORFUL_BORDER) {
                textType = mContext.getResources().getStringArray(R.array.moving_direction2);
            } else {
                textType = mContext.getResources().getStringArray(R.array.moving_direction);
            }
        } else {
            // Any other type, including null, uses textType, because every equals call above is
            // made on a literal.
            textType = mContext.getResources().getStringArray(R.array.textType);
        }

        // Appends to mList. initList runs once from the constructor, so the list holds exactly the
        // chosen array.
        Collections.addAll(mList, textType);

    }

    private void initAdapter(int clicPoition) {
        // The field checkpoition, still equal to clicPoition here, marks the initial selection,
        // and the parameter is used only for scrolling.
        itemAdapter = new TextItemAdapter(mContext, mList, checkpoition);
        itemAdapter.onItemClickListener((view, position) -> {
            // A tap only records the position; it neither closes the popup nor notifies the
            // caller.
            checkpoition = position;
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
        // Brings the starting choice into view in a long list.
        recyclerview.scrollToPosition(clicPoition);
    }

    /**
     * Returns the last tapped position, or the constructor's clicPoition if nothing was tapped.
     */
    public int getClickPoition() {
        return checkpoition;
    }
}
