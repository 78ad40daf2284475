/*
 * Shows a single-choice list popup whose rows come from a string array resource chosen by the type
 * key, and remembers which row the user last tapped. The constructor fixes the order of setup:
 * title and popup setup first, then initList fills mList, then initAdapter gives that list and the
 * starting index to TextItemAdapter and attaches it to the bound RecyclerView. Tapping a row only
 * updates checkpoition, and callers read the choice back through getClickPoition. The cancel
 * button closes the popup.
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
import com.ralmezo.ledmedia.fragment.screen.adapter.TextItemAdapter;

import java.util.ArrayList;

/**
 * 文本速度设置弹窗
 */
public class TextSpeedPopup2 extends MyBasePopupWindow {

    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Selected row index: it starts as the caller's value and each row tap overwrites it.
     */
    int checkpoition;

    public TextItemAdapter itemAdapter;
    private String type;
    /**
     * Consulted only for the temp_access_location and humidity_access_location types, where it
     * picks the plural or the singular location array.
     */
    private boolean multipleLocations;

    public TextSpeedPopup2(String type, int checkpoition, Context context, String title, boolean multipleLocations) {
        super(context);
        this.type = type;
        this.checkpoition = checkpoition;
        this.multipleLocations = multipleLocations;
        initClick();
        setPopupTitle(title);
        setPopup(this);
        // initList has to run before initAdapter, because the adapter is built over mList and
        // would otherwise start with no rows.
        initList();
        initAdapter();
        // Multiplying before dividing keeps the fraction under integer math. A 1080-pixel screen
        // gives 1080 * 13 = 14040, then / 20 = 702, whereas 13 / 20 on its own would evaluate to
        // 0.
        setMinWidth(getScreenWidth() * 13 / 20);
    }



    @Override
    protected void init() {

    }

    @Override
    protected void data() {

    }

    @Override
    @OnClick({R.id.mtv_popup_window_cancel, R.id.mtv_popup_window_determine})
    protected void click(View view) {
        // Only the cancel button dismisses here; a determine click reaches this method but takes
        // no action in it.
        if (view.getId() == R.id.mtv_popup_window_cancel) {
            dismiss();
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

    private void initList() {
        // Keys match exactly and are case-sensitive. A null or unknown type falls through to the
        // final else and loads textType, so every path assigns simple before the loop.
        String[] simple = null;
        if ("speed".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.textSpeed);
        } else if ("stunt".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.textStunt);
        }  else if ("counttextType".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.counttextType);
        }else if ("timeDataType".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.timeDataType);
        } else if ("timeWeekType".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.timeWeekType);
        }
        else if ("timeType".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.timeType);
        } else if ("bordersStunt".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.bordersStunt);
        } else if ("bordersHeight".equals(type) || "bordersSpeed".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.borders);
        } else if ("temp_sensor_type".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.sensor_type);
        } else if ("temp_access_location".equals(type)) {
            // For example, temp_access_location with multipleLocations true loads
            // access_locations, and with false it loads access_location.
            if (multipleLocations) {
                simple = mContext.getResources().getStringArray(R.array.access_locations);
            } else {
                simple = mContext.getResources().getStringArray(R.array.access_location);
            }

        } else if ("temp_company".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.company);
        } else if ("humidity_sensor_type".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.sensor_type2);
        } else if ("humidity_access_location".equals(type)) {
            if (multipleLocations) {
                simple = mContext.getResources().getStringArray(R.array.access_locations);
            } else {
                simple = mContext.getResources().getStringArray(R.array.access_location);
            }
        } else if ("humidity_company".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.company2);
        } else if ("weatheralignment".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.weatherAlignment);
        } else if ("weatherstyle".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.weatherStyle);
        } else if ("weathertem".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.weatherTem);
        } else if ("weathericon".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.weatherIcon);
        } else if ("dialType".equals(type)) {
            simple = mContext.getResources().getStringArray(R.array.dial_type);
        } else {
            simple = mContext.getResources().getStringArray(R.array.textType);
        }
        // Appends rather than replaces. mList matches the array in resource order only because
        // this runs once, from the constructor, and the index later returned refers to that order.
        for (int i = 0; i < simple.length; i++) {
            mList.add(simple[i]);
        }
    }

    private void initAdapter() {
        itemAdapter = new TextItemAdapter(mContext, mList, checkpoition);
        itemAdapter.onItemClickListener(new TextItemAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                // Records the tapped position only; nothing reaches the caller until it asks
                // through getClickPoition.
                checkpoition = i;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
    }

    /**
     * Returns the last tapped row, or the constructor's checkpoition if no row was tapped.
     */
    public int getClickPoition() {
        return checkpoition;
    }

}
