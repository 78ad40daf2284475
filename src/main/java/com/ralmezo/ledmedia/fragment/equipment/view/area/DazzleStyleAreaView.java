/*
 * Builds the attribute panel for a dazzle area: it loads the BxDazzle record whose id the dragged
 * DragScaleView carries, then shows that record's gradient image, effect name, run speed and
 * residence time in four rows. Each row click opens a popup. The popup's confirm button writes the
 * choice into the shared mSelectedDazzle, saves it with BxDazzleDB.updateEntity and, for every row
 * except residence time, redraws curView through setContent. The record must be loaded in initData
 * before any click handler runs, because every handler reads it.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.popup.GradientsPopup;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextTimePopup;
import com.ralmezo.ledmedia.utils.BitmapUtils;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

public class DazzleStyleAreaView extends MyBaseView {

    @BindView(R.id.editing_frame_fragment_gradient_type)
    ProgramItemNormalView editing_frame_fragment_gradient_type;
    @BindView(R.id.editing_frame_fragment_colorful_stunt)
    ProgramItemNormalView editing_frame_fragment_colorful_stunt;
    @BindView(R.id.editing_frame_fragment_run_speed)
    ProgramItemNormalView editing_frame_fragment_run_speed;
    @BindView(R.id.editing_frame_fragment_residence_time)
    ProgramItemNormalView editing_frame_fragment_residence_time;

    /**
     * Record for the area shown in curView, loaded in initData and shared by every row handler; it
     * stays null when no record has that id, and the click handlers assume it is non-null.
     */
    private BxDazzle mSelectedDazzle;
    /**
     * Speed labels "1" to "16", filled in init; a stored speed is an index into this array, so
     * stored "0" shows "1" and "15" shows "16", and any value outside 0 to 15 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] run_speed = new String[16];
    /**
     * Effect names from the colorful_stunt resource array, indexed by the stored effect value the
     * same way run_speed is indexed by speed.
     */
    private String[] colorful_stunt;
    private String[] gradient_type;
    private DragScaleView curView;
    private EditingProgramsActivity editingProgramsActivity;

    /**
     * curView is assigned before initView is called because init, through initData, reads
     * curView.getDataBaseId().
     */
    public DazzleStyleAreaView(Context context, DragScaleView curView,EditingProgramsActivity editingProgramsActivity) {
        super(context);
        this.curView = curView;
        this.editingProgramsActivity = editingProgramsActivity;
        this.initView();
    }

    @Override
    protected void init() {
        for (int i = 0; i < run_speed.length; i++) {
            run_speed[i] = String.valueOf(i+1);
        }
        // Must be loaded before initData runs, since initData indexes into it.
        colorful_stunt = mContext.getResources().getStringArray(R.array.colorful_stunt);
        initData();
    }

    private void initData() {
        // Every stored field of the record is a numeric string read with Integer.parseInt, so a
        // non-numeric value throws NumberFormatException here or in the click handlers.
        mSelectedDazzle = BxDazzleDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mSelectedDazzle != null){
            // The asset frame number is the stored gradient type plus one: stored "0" loads frame
            // 1 and "2" loads frame 3; the gradient confirm handler uses the same offset.
            editing_frame_fragment_gradient_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset2(mContext, Integer.parseInt(mSelectedDazzle.getGradientType())+1)));
            editing_frame_fragment_colorful_stunt.setContent(colorful_stunt[Integer.parseInt(mSelectedDazzle.getColorfulStunt())]);
            editing_frame_fragment_run_speed.setContent(run_speed[Integer.parseInt(mSelectedDazzle.getRunSpeed())]);

            // Effects 0 through 4 call setItemClickType(false, 0) on the residence-time row;
            // effect 5 or above passes true together with the stored residence time. setType and
            // its confirm handler repeat this split.
            if (Integer.parseInt(mSelectedDazzle.getColorfulStunt()) >= 0 && Integer.parseInt(mSelectedDazzle.getColorfulStunt()) <= 4){
                editing_frame_fragment_residence_time.setItemClickType(false,0);
            }else {
                editing_frame_fragment_residence_time.setItemClickType(true,Integer.parseInt(mSelectedDazzle.getResidenceTime()));
            }
        }

        editing_frame_fragment_gradient_type.getMeasuredWidth();
    }

    @Override
    @OnClick({R.id.editing_frame_fragment_colorful_stunt, R.id.editing_frame_fragment_gradient_type, R.id.editing_frame_fragment_residence_time, R.id.editing_frame_fragment_run_speed})
    protected void click(View v) {
        // Every branch reads mSelectedDazzle, so the record must have been found in initData; the
        // four ids are the rows wired to this method in DazzleStyleAreaView_ViewBinding.
        switch (v.getId()) {
            case R.id.editing_frame_fragment_colorful_stunt:
                setType("dazzleColorfulStunt");
                break;
            case R.id.editing_frame_fragment_gradient_type:
                // Opens with the stored gradient index preselected. The confirm handler below
                // saves the picked index without the +1 asset offset, persists the record and
                // redraws curView with it.
                GradientsPopup gradientsPopup = new GradientsPopup(mContext,mContext.getResources().getString(R.string.editing_frame_fragment_gradient_type),
                        Integer.parseInt(mSelectedDazzle.getGradientType()));
                gradientsPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editing_frame_fragment_gradient_type.setBackground(new BitmapDrawable(BitmapUtils.getFrameImageFromAsset2(mContext, gradientsPopup.getClickPosition()+1)));
                        mSelectedDazzle.setGradientType(String.valueOf(gradientsPopup.getClickPosition()));
                        BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                        curView.setContent(curView.getContent(),mSelectedDazzle);
                        gradientsPopup.dismiss();
                    }
                });
                // Tapping outside closes the popup without saving, because only the confirm button
                // writes the record.
                gradientsPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
                gradientsPopup.showPopupWindow();
                break;
            case R.id.editing_frame_fragment_run_speed:
                setType("dazzleRunSpeed");
                break;
            case R.id.editing_frame_fragment_residence_time:
                setResidenceTime();
                break;
        }
    }

    /**
     * Shared picker for run speed and effect. type selects the list key passed to TextSpeedPopup
     * and also which field the confirm handler writes. Any other type string leaves the title
     * empty and the start index 0, and on confirm it only re-saves the record unchanged.
     */
    private void setType(String type){
        String content = "";
        int i = 0;
        switch (type){
            case "dazzleRunSpeed":
                content = mContext.getResources().getString(R.string.running_speed);
                i = Integer.parseInt(mSelectedDazzle.getRunSpeed());
                break;
            case "dazzleColorfulStunt":
                content = mContext.getResources().getString(R.string.dazzling_effect);
                i = Integer.parseInt(mSelectedDazzle.getColorfulStunt());
                // Refreshes the residence-time row from the stored effect before the picker opens,
                // using the same 0-to-4 split as initData.
                if (i >= 0 && i <= 4){
                    editing_frame_fragment_residence_time.setItemClickType(false,0);
                }else {
                    editing_frame_fragment_residence_time.setItemClickType(true,Integer.parseInt(mSelectedDazzle.getResidenceTime()));
                }
                break;
        }
        TextSpeedPopup textSpeedPopup = new TextSpeedPopup(type,i,mContext,content);
        textSpeedPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is used directly as an index into run_speed or colorful_stunt and
                // is stored as a string, so a position beyond those arrays would throw.
                int position = textSpeedPopup.getClickPoition();
                switch (type){
                    case "dazzleRunSpeed":
                        Log.i(TAG, "onClick: position = "+position);
                        editing_frame_fragment_run_speed.setContent(run_speed[position]);
                        mSelectedDazzle.setRunSpeed(String.valueOf(position));
                        break;
                    case "dazzleColorfulStunt":
                        // The split is tested against the newly picked effect, but the true branch
                        // passes the previously stored residence time.
                        if (position >= 0 && position <= 4){
                            editing_frame_fragment_residence_time.setItemClickType(false,0);
                        }else {
                            editing_frame_fragment_residence_time.setItemClickType(true,Integer.parseInt(mSelectedDazzle.getResidenceTime()));
                        }
                        editing_frame_fragment_colorful_stunt.setContent(colorful_stunt[position]);
                        mSelectedDazzle.setColorfulStunt(String.valueOf(position));
                        break;
                }
                // Runs for both types after the field is changed, so curView.setContent receives
                // the updated record.
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                curView.setContent(curView.getContent(),mSelectedDazzle);
                textSpeedPopup.dismiss();
            }
        });

        textSpeedPopup.showPopupWindow();
    }

    /**
     * The starting value is parsed from the row's displayed text, so that text must be an integer
     * such as "5". The confirm handler sets the row and the record and saves them, but it does not
     * call curView.setContent.
     */
    private void setResidenceTime(){
        TextTimePopup sendPopup = new TextTimePopup(Integer.parseInt(editing_frame_fragment_residence_time.getTextContent()),
                mContext,mContext.getResources().getString(R.string.residence_time));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int time = sendPopup.getStayTime();
                editing_frame_fragment_residence_time.setContent(String.valueOf(time));
                mSelectedDazzle.setResidenceTime(String.valueOf(time));
                BxDazzleDB.getInstance(mContext).updateEntity(mSelectedDazzle);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Nothing is loaded here; init already loads the record through initData.
     */
    @Override
    protected void data() {

    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_dazzle_style;
    }
}
