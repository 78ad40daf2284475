/*
 * Edits the clock or counter area shown in a DragScaleView: text size, fixed-text color, font
 * type, and a fixed text with an on/off switch. init looks up the rows itself and hooks the
 * switch, and data loads the BxDial record and the font-type names. Every edit writes
 * mSelectedDial, saves it through BxDialDB.updateEntity and calls updateDialToUi, which hands the
 * record to the MyDial inside curView and refreshes curView. The color is picked in
 * ColorSelectorActivity and is applied only when the public setTextColor(int) is called.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDialDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyDial;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.ClockTextSizePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.ProgramNamePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

/**
 * 时钟/计数属性
 */
public class DialAreaView extends MyBaseView {

    /**
     * These rows are looked up with findViewById in init; the companion binder only attaches click
     * listeners to them.
     */
    ProgramItemNormalView iv_text_size, iv_text_type;
    ProgramItemSwitchView iv_fixed_text;
    ProgramItemColorView iv_text_color;
    private DragScaleView curView;
    private BxDial mSelectedDial;
    /**
     * Font-type names from counttextType. The stored font type is the name itself, and its index
     * in this array is what updateDialToUi(int) passes on.
     */
    String[] types;
    public DialAreaView(Context context,DragScaleView curView) {
        super(context);
        this.curView = curView;
        initView();
    }

    @Override
    protected void init() {
        iv_text_size = (ProgramItemNormalView) findViewById(R.id.iv_text_size);
        iv_text_color = (ProgramItemColorView) findViewById(R.id.iv_text_color);
        iv_text_type = (ProgramItemNormalView) findViewById(R.id.iv_text_type);
        iv_fixed_text = (ProgramItemSwitchView) findViewById(R.id.iv_fixed_text);
        // Toggling the switch saves the enable flag at once; tapping the row opens the fixed-text
        // editor through click instead.
        iv_fixed_text.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setFixedText(b);
            }
        });
    }

    @Override
    protected void data() {
        initData();
    }

    @Override
    @OnClick({R.id.iv_text_size, R.id.iv_text_color, R.id.iv_text_type, R.id.iv_fixed_text})
    protected void click(View v) {
        switch (v.getId()) {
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
            default:
                break;
        }
    }

    /**
     * b is the switch's new state; mSelectedDial must already be loaded.
     */
    private void setFixedText(boolean b) {
        iv_fixed_text.setCheckable(b);
        mSelectedDial.setFixedTextEnable(b);
        BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
        updateDialToUi();
    }

    /**
     * The popup opens prefilled with the stored text and sits near the top with a Y offset of 200.
     * Taps outside it are ignored, so only the confirm button closes it.
     */
    private void setFixedText() {
        ProgramNamePopup sendPopup = new ProgramNamePopup(mSelectedDial.getFixedText(),
                mContext, mContext.getResources().getString(R.string.clock_fixed_text));
        sendPopup.setPopupGravity(Gravity.TOP)
                .setOffsetY(200)
                .setOutSideDismiss(false);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText et_temp_temper = (EditText) sendPopup.findViewById(R.id.et_name);
                // An empty entry shows the program_click_text placeholder on the row, but the
                // field's text is stored exactly as typed, so initData shows the placeholder again
                // on the next load.
                String content = "".equals(et_temp_temper.getText().toString()) ? mContext.getResources().getString(R.string.program_click_text) : et_temp_temper.getText().toString();
                iv_fixed_text.setShowStyle(content);
                mSelectedDial.setFixedText(et_temp_temper.getText().toString());
                BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
                updateDialToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setTextType() {
        // Finds the index of the stored font name. The last match wins and no match leaves 0, so
        // an unknown or blank name preselects the first entry, which matches what initData
        // displays.
        int i1 = 0;
        for (int i =0; i < types.length; i++){
            if (mSelectedDial.getFontType().equals(types[i])){
                i1 = i;
            }
        }
        TextSpeedPopup sendPopup = new TextSpeedPopup("counttextType",i1,
                mContext,mContext.getResources().getString(R.string.font_type));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = sendPopup.getClickPoition();
                iv_text_type.setContent(types[position]);
                mSelectedDial.setFontType(types[position]);
                BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
                // Passes the picked index so that MyDial.setDial receives the position along with
                // the record.
                updateDialToUi(position);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setTextColor() {
        // Only launches the picker, with the key "dialTextcolor" and the current color; nothing
        // here reads a result back.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype","dialTextcolor");
        intent.putExtra("colorcontent",mSelectedDial.getFixedTextColor());
        mContext.startActivity(intent);
    }

    /**
     * Receives a color from outside this view, then shows it, saves it and redraws the dial;
     * mSelectedDial must be loaded.
     */
    public void setTextColor(int color) {
        iv_text_color.setColor(color);
        mSelectedDial.setFixedTextColor(color);
        BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
        updateDialToUi();
    }

    private void setTextSize() {
        // Opens on the stored font size; on confirm the new size is shown on the row, saved and
        // drawn.
        ClockTextSizePopup sendPopup = new ClockTextSizePopup(mSelectedDial.getFontSize(),
                mContext,mContext.getResources().getString(R.string.clock_font_size));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = sendPopup.getTextSize();
                iv_text_size.setContent(size+"");
                mSelectedDial.setFontSize(size);
                BxDialDB.getInstance(mContext).updateEntity(mSelectedDial);
                updateDialToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void initData() {

        mSelectedDial = BxDialDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        // Read from the same counttextType array that the empty-font fallback below uses.
        types = mContext.getResources().getStringArray(R.array.counttextType);
        if (mSelectedDial != null) {
            iv_text_size.setContent(mSelectedDial.getFontSize() + "");
            iv_text_color.setColor(mSelectedDial.getFixedTextColor());
            // An empty stored font type displays the first counttextType entry without writing it
            // back to the record.
            iv_text_type.setContent(mSelectedDial.getFontType().equals("")? mContext.getResources().getStringArray(R.array.counttextType)[0]:mSelectedDial.getFontType());
            String content = "".equals(mSelectedDial.getFixedText()) ? mContext.getResources().getString(R.string.program_click_text) : mSelectedDial.getFixedText();
            iv_fixed_text.setShowStyle(content);
            iv_fixed_text.setCheckable(mSelectedDial.getFixedTextEnable());

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_dial;
    }

    private void updateDialToUi(int position) {
        // curView's content must be a MyDial, or the cast throws ClassCastException; setContent
        // then receives the same content view with the updated record.
        MyDial dial = (MyDial)curView.getContent();
        dial.setDial(mSelectedDial,position);
        curView.setContent(curView.getContent(),mSelectedDial);
    }

    private void updateDialToUi(){
        MyDial dial = (MyDial)curView.getContent();
        dial.setDial(mSelectedDial);
        curView.setContent(curView.getContent(),mSelectedDial);
    }
}
