/*
 * Shows a list of option strings in a popup and tracks which row is selected, starting from the
 * position the caller passes. The type string picks the string-array resource and the confirm
 * button label. The second constructor also takes isC, which matters only for the switchStore
 * type. Both constructors run initList before initAdapter because the adapter is built over the
 * list that initList fills, and callers read the choice back through getClickPoition.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.screen.adapter.AngleItemAdapter;

import java.util.ArrayList;

public class RotationAnglePopup extends MyBasePopupWindow {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    private Context mContext;
    public AngleItemAdapter itemAdapter;
    /**
     * Selected row index: the caller's starting value until an item tap replaces it.
     */
    int checkpoition;
    private String type;

    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Picks storageList2 over storageList when type is switchStore; stays false under the first
     * constructor.
     */
    boolean isC;

    public RotationAnglePopup(int checkpoition, Context context, String title, String type) {
        super(context);
        this.checkpoition = checkpoition;
        this.type = type;
        this.mContext = context;
        initClick();
        setPopupTitle(title);
        setPopup(this);
        initList();
        initAdapter();
    }

    public RotationAnglePopup(int checkpoition, Context context, String title, String type, boolean isC) {
        super(context);
        this.checkpoition = checkpoition;
        this.type = type;
        this.mContext = context;
        initClick();
        setPopupTitle(title);
        setPopup(this);
        // Set before initList, which reads it.
        this.isC = isC;
        initList();
        initAdapter();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {
        // The changemodel list puts the setting label on the confirm button; every other type uses
        // the determine label.
        if ("changemodel".equals(type)) {
            mtv_popup_window_determine.setText(mContext.getString(R.string.home_activity_setting));
        } else {
            mtv_popup_window_determine.setText(mContext.getString(R.string.new_screen_activity_screen_determine));
        }
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_rotation_angle);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initList() {
        // type must be one of the four names below, because the copy loop reads strings.length;
        // for example, rotationAngle loads the showangles array.
        String[] strings = null;
        if ("rotationAngle".equals(type)) {
            strings = mContext.getResources().getStringArray(R.array.showangles);
        } else if ("switchStore".equals(type)) {
            Log.i(TAG, "initList: isC = " + isC);
            if (isC) {
                strings = mContext.getResources().getStringArray(R.array.storageList2);
            } else {
                strings = mContext.getResources().getStringArray(R.array.storageList);
            }
        } else if ("changemodel".equals(type)) {
            strings = mContext.getResources().getStringArray(R.array.modelList);
        } else if ("outputResolution".equals(type)) {
            strings = mContext.getResources().getStringArray(R.array.output_resolution);
        }


        for (int i = 0; i < strings.length; i++) {
            mList.add(strings[i]);
        }

    }

    private void initAdapter() {
        // The adapter receives checkpoition along with the list, before any tap can change it.
        itemAdapter = new AngleItemAdapter(mContext, mList, checkpoition);
        itemAdapter.onItemClickListener(new AngleItemAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View itemView, int postion) {
                // Only the index is stored; the list itself is not changed here.
                checkpoition = postion;
            }
        });
        // recyclerview must already be bound when the constructor reaches this call.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(itemAdapter);
    }

    /**
     * Returns the caller's starting value if no row was tapped.
     */
    public int getClickPoition() {
        return checkpoition;
    }
}
