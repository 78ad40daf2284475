/*
 * Edits the clock style and the dial, hour, minute and second hand colors of a dial element on the
 * editing canvas. The view loads the BxDial row whose id the DragScaleView reports, then copies
 * its style label and four colors into the item rows. Clicking a row either opens a style popup or
 * starts ColorSelectorActivity. Each change, whether it comes from the popup or from a public
 * color setter, updates the entity, writes it with BxDialDB.updateEntity and then redraws the dial
 * inside the DragScaleView. If no row is found, clicks are ignored.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDialDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyDial;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup2;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

public class DialStyleAreaView extends MyBaseView {

    ProgramItemNormalView iv_dial_style;
    ProgramItemColorView iv_dial_color;
    ProgramItemColorView iv_hour_color;
    ProgramItemColorView iv_minute_color;
    ProgramItemColorView iv_second_color;
    /**
     * The canvas element being edited: its database id selects the BxDial record, and its content
     * is redrawn after each change.
     */
    private DragScaleView curView;
    /**
     * Record loaded in initData and shared by every handler. It is null when the lookup found
     * nothing, which turns click() into a no-op.
     */
    private BxDial mSelectedDial;
    /**
     * Display names of the dial styles, indexed by the stored style number.
     */
    String[] dialTypes;

    public DialStyleAreaView(Context context, DragScaleView curView) {
        super(context);
        // curView is stored before initView(), so any hook it reaches that reads curView, such as
        // data(), finds it set.
        this.curView = curView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_dial_style;
    }

    @Override
    protected void init() {
        iv_dial_style = (ProgramItemNormalView) findViewById(R.id.iv_dial_style);
        iv_dial_color = (ProgramItemColorView) findViewById(R.id.iv_dial_color);
        iv_hour_color = (ProgramItemColorView) findViewById(R.id.iv_hour_color);
        iv_minute_color = (ProgramItemColorView) findViewById(R.id.iv_minute_color);
        iv_second_color = (ProgramItemColorView) findViewById(R.id.iv_second_color);
    }

    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        dialTypes = mContext.getResources().getStringArray(R.array.dial_type);
        mSelectedDial = BxDialDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mSelectedDial != null) {
            // The stored style is used directly as an array index: style 0 shows the first entry
            // of R.array.dial_type, and a value outside the array throws.
            iv_dial_style.setContent(dialTypes[mSelectedDial.getDialStyle()]);
            iv_dial_color.setColor(mSelectedDial.getDialColor());
            iv_hour_color.setColor(mSelectedDial.getHourHandColor());
            iv_minute_color.setColor(mSelectedDial.getMinHandColor());
            iv_second_color.setColor(mSelectedDial.getSecondHandColor());
        }
    }

    @Override
    @OnClick({R.id.iv_dial_style, R.id.iv_dial_color, R.id.iv_hour_color, R.id.iv_minute_color, R.id.iv_second_color})
    protected void click(View view) {
        // Without a loaded record every handler below would dereference null, so all clicks are
        // dropped.
        if (mSelectedDial == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_dial_style:
                // 时钟样式
                setDialStyle();
                break;
            case R.id.iv_dial_color:
                // 表盘颜色
                setDialColor();
                break;
            case R.id.iv_hour_color:
                // 时针颜色
                setHourColor();
                break;
            case R.id.iv_minute_color:
                // 分针颜色
                setMinuteColor();
                break;
            case R.id.iv_second_color:
                // 秒针颜色
                setSecondColor();
                break;
        }
    }

    private void setDialStyle() {
        // The popup is seeded with the current style number and the dial style title.
        final TextSpeedPopup2 sendPopup = new TextSpeedPopup2("dialType", mSelectedDial.getDialStyle(), mContext, mContext.getResources().getString(R.string.dial_style), true);
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        // Only the confirm button commits. The chosen position becomes the label, the entity's
        // style, the database row and the redraw, in that order so the redraw reads the new style.
        // Closing the popup by tapping outside changes nothing.
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickPoition = sendPopup.getClickPoition();
                iv_dial_style.setContent(dialTypes[clickPoition]);
                mSelectedDial.setDialStyle(clickPoition);
                BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
                updateClockToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setDialColor() {
        // Opens the color picker. The colortype extra names which of the four colors is being
        // edited, and colorcontent carries its current value. Nothing is saved here; the public
        // setDialColor(int) overload applies a chosen color.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "dialcolor");
        intent.putExtra("colorcontent", mSelectedDial.getDialColor());
        mContext.startActivity(intent);
    }

    /**
     * Applies a picked dial color in order: row swatch, entity, database, then redraw.
     * mSelectedDial must be non-null, which click() only checks on the picker path, not for direct
     * calls.
     */
    public void setDialColor(int color) {
        iv_dial_color.setColor(color);
        mSelectedDial.setDialColor(color);
        BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
        updateClockToUi();
    }

    private void setHourColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // Same picker flow, tagged for the hour hand; setHourColor(int) applies the result.
        intent.putExtra("colortype", "dialHourcolor");
        intent.putExtra("colorcontent", mSelectedDial.getHourHandColor());
        mContext.startActivity(intent);
    }

    public void setHourColor(int color) {
        iv_hour_color.setColor(color);
        mSelectedDial.setHourHandColor(color);
        BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
        updateClockToUi();
    }

    private void setMinuteColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // Same picker flow, tagged for the minute hand; setMinuteColor(int) applies the result.
        intent.putExtra("colortype", "dialMinutecolor");
        intent.putExtra("colorcontent", mSelectedDial.getMinHandColor());
        mContext.startActivity(intent);
    }

    public void setMinuteColor(int color) {
        iv_minute_color.setColor(color);
        mSelectedDial.setMinHandColor(color);
        BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
        updateClockToUi();
    }

    private void setSecondColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // Same picker flow, tagged for the second hand; setSecondColor(int) applies the result.
        intent.putExtra("colortype", "dialSecondcolor");
        intent.putExtra("colorcontent", mSelectedDial.getSecondHandColor());
        mContext.startActivity(intent);
    }

    public void setSecondColor(int color) {
        iv_second_color.setColor(color);
        mSelectedDial.setSecondHandColor(color);
        BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
        updateClockToUi();
    }

    /**
     * Pushes the updated record into the MyDial drawn inside curView, then re-sets that same
     * content together with the record. The cast requires curView's content to be a MyDial.
     */
    private void updateClockToUi() {
        ((MyDial) curView.getContent()).setDial(mSelectedDial);
        curView.setContent(curView.getContent(), mSelectedDial);
    }
}
