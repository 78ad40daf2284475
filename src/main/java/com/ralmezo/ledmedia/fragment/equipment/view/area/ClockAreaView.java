/*
 * Edits the properties of one clock area: it loads the BxClock record matching the canvas view's
 * database id and fills the rows for single-line mode, font size, colour, font type and fixed
 * text. Each edit comes from a switch listener wired in init, a row click routed through click, or
 * the public setTextColor(int). An edit writes the new value into mSelectedClock, saves it with
 * BxClockDB.updateEntity and then calls updateClockToUi so the canvas redraws. Every method except
 * initData dereferences mSelectedClock without a null check, so they rely on initData having found
 * a record.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyDigitalClock;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.ClockTextSizePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.ProgramNamePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class ClockAreaView extends MyBaseView {
    /**
     * The record being edited. initData sets it, and every setter changes a field on it and saves
     * it back.
     */
    private BxClock mSelectedClock;
    /**
     * The canvas view for this area. Its getDataBaseId picks the record, and its content is
     * refreshed after each change.
     */
    private DragScaleView curView;

    @BindView(R.id.vp_editing_attribute_fragment_item)
    ViewPager viewPager;

    ProgramItemSwitchView iv_single_line, iv_fixed_text;

    ProgramItemNormalView iv_text_size, iv_text_type;
    ProgramItemColorView iv_text_color;
    /**
     * Font type labels from counttextType. Their indexes match the positions returned by the font
     * type popup, which is built from the same array name.
     */
    String[] types;

    public ClockAreaView(Context context, DragScaleView curView) {
        super(context);
        this.curView = curView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_clock;
    }

    @Override
    protected void init() {
        // Only the two switch rows get listeners here. The other rows receive clicks through the
        // binding class, which forwards them to click.
        iv_single_line = findViewById(R.id.iv_single_line);
        iv_text_size = findViewById(R.id.iv_text_size);
        iv_text_color = findViewById(R.id.iv_text_color);
        iv_text_type = findViewById(R.id.iv_text_type);
        iv_fixed_text = findViewById(R.id.iv_fixed_text);
        iv_single_line.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSingleLine(isChecked);
            }
        });
        iv_fixed_text.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFixedText(isChecked);
            }
        });
    }

    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        mSelectedClock = BxClockDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        types = mContext.getResources().getStringArray(R.array.counttextType);
        // If no record matches the id, no row is filled and the rows keep their layout defaults.
        if (mSelectedClock != null) {
            iv_single_line.setCheckable(mSelectedClock.isSingleLine());
            iv_text_size.setContent("" + mSelectedClock.getFontSize());
            iv_text_color.setColor(mSelectedClock.getFixedTextColor());
            // An empty stored font type is shown as the first counttextType label. The entity
            // itself is left unchanged.
            iv_text_type.setContent(mSelectedClock.getFontType().equals("") ? mContext.getResources().getStringArray(R.array.counttextType)[0] : mSelectedClock.getFontType());
            // An empty fixed text shows the program_click_text prompt in the row. The stored text
            // stays empty.
            String result = "".equals(mSelectedClock.getFixedText()) ? mContext.getResources().getString(R.string.program_click_text) : mSelectedClock.getFixedText();
            iv_fixed_text.setShowStyle(result);
            iv_fixed_text.setCheckable(mSelectedClock.getFixedTextEnable());
        }
    }

    /**
     * A single dispatcher for the four clickable rows. The switch rows are excluded here because
     * their listeners were attached in init.
     */
    @OnClick({R.id.iv_text_size, R.id.iv_text_color, R.id.iv_text_type, R.id.iv_fixed_text})
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_text_size:
                setTextSize();
                break;
            case R.id.iv_text_color:
                setTextColor();
                break;
            case R.id.iv_text_type:
                setTextType();
                break;
            case R.id.iv_fixed_text:
                setFixedText();
                break;
        }
    }

    /**
     * 设置固定文本
     */
    private void setFixedText() {
        // The popup is prefilled with the current fixed text. Taps outside it do not dismiss it,
        // so only the confirm button closes it.
        ProgramNamePopup sendPopup = new ProgramNamePopup(mSelectedClock.getFixedText(), mContext, mContext.getResources().getString(R.string.clock_fixed_text));
        sendPopup.setPopupGravity(Gravity.TOP)
                .setOffsetY(200)
                .setOutSideDismiss(false);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText et = sendPopup.findViewById(R.id.et_name);
                // This follows the same rule as initData: an empty entry shows the prompt in the
                // row, but the raw (possibly empty) text is what gets saved.
                String result = "".equals(et.getText().toString()) ? mContext.getResources().getString(R.string.program_click_text) : et.getText().toString();
                iv_fixed_text.setShowStyle(result);
                mSelectedClock.setFixedText(et.getText().toString());
                BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
                updateClockToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * @param b 是否启用固定文本
     */
    private void setFixedText(boolean b) {
        // Toggling the switch saves only the enabled flag. The text itself is edited by the
        // click-driven overload.
        iv_fixed_text.setCheckable(b);
        mSelectedClock.setFixedTextEnable(b);
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
        updateClockToUi();
    }

    /**
     * 设置文本类型
     */
    private void setTextType() {
        // The position stays at 0 when the stored type matches no label. The loop does not break,
        // so if a label repeats, the last matching index wins.
        int position = 0;
        for (int i = 0; i < types.length; i++) {
            if (mSelectedClock.getFontType().equals(types[i])) {
                position = i;
            }
        }
        TextSpeedPopup sendPopup = new TextSpeedPopup("counttextType", position, mContext, mContext.getResources().getString(R.string.font_type));
        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen index both selects the label saved to the entity and is passed to
                // updateClockToUi(int), which hands it to the digital clock.
                int clickPoition = sendPopup.getClickPoition();
                iv_text_type.setContent(types[clickPoition]);
                mSelectedClock.setFontType(types[clickPoition]);
                BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
                updateClockToUi(clickPoition);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * 设置文本颜色
     */
    private void setTextColor() {
        //跳转到颜色选择界面
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // These extras tell ColorSelectorActivity which target it serves and its starting colour.
        // Nothing here reads a result; applying the chosen colour is left to the public
        // setTextColor(int).
        intent.putExtra("colortype", "clockcolor");
        intent.putExtra("colorcontent", mSelectedClock.getFixedTextColor());
        mContext.startActivity(intent);
    }

    /**
     * 给View设置颜色
     */
    public void setTextColor(int color) {
        iv_text_color.setColor(color);
        mSelectedClock.setFixedTextColor(color);
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
        updateClockToUi();
    }


    /**
     * 设置时钟字体大小
     */
    private void setTextSize() {
        // The popup opens with the current font size. Confirming shows the new size as text in the
        // row before saving and redrawing.
        ClockTextSizePopup sendPopup = new ClockTextSizePopup(mSelectedClock.getFontSize(), mContext, mContext.getResources().getString(R.string.clock_font_size));
        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view -> {
            int textSize = sendPopup.getTextSize();
            iv_text_size.setContent("" + textSize);
            mSelectedClock.setFontSize(textSize);
            BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
            updateClockToUi();
            sendPopup.dismiss();
        });
        sendPopup.showPopupWindow();
    }

    /**
     * @param b true表示单行显示
     */
    private void setSingleLine(boolean b) {
        // Single-line mode is only stored for style 0 clocks. For any other style, the switch
        // change is neither saved nor redrawn.
        if (mSelectedClock.getStyle() == 0) {
            iv_single_line.setCheckable(b);
            mSelectedClock.setSingleLine(b);
            BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
            updateClockToUi();
        }
    }


    /**
     * Only style 0 content is cast to MyDigitalClock and receives the clock together with the font
     * type index. setContent runs for every style so the canvas wrapper gets the updated entity.
     */
    private void updateClockToUi(int clickPoition) {
        if (mSelectedClock.getStyle() == 0) {
            ((MyDigitalClock) curView.getContent()).setClock(mSelectedClock, clickPoition);
        }
        curView.setContent(curView.getContent(), mSelectedClock);
    }

    /**
     * This is the same as the indexed overload, except the digital clock is given only the entity.
     */
    private void updateClockToUi() {
        if (mSelectedClock.getStyle() == 0) {
            ((MyDigitalClock) curView.getContent()).setClock(mSelectedClock);
        }
        curView.setContent(curView.getContent(), mSelectedClock);
    }
}
