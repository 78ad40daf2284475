/*
 * Edits the settings of one lunar-calendar element on the canvas: the single-line and fixed-text
 * switches, font size, font type and fixed-text color. The element's BxLunar record is found
 * through the database id held by the DragScaleView, shown in the item rows, and then changed by
 * switch listeners, popups or the color screen. Each change follows the same path: update the row,
 * set the field on mSelectedLunar, write it with BxLunarDB.updateEntity, then push the record into
 * the LunarView preview and the DragScaleView.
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
import com.ralmezo.ledmedia.fragment.equipment.db.BxLunarDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.LunarView;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.ClockTextSizePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.ProgramNamePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class LuaerAreaView extends MyBaseView {
    ProgramItemSwitchView iv_single_line;
    ProgramItemNormalView iv_text_size;
    ProgramItemColorView iv_text_color;
    ProgramItemNormalView iv_text_type;
    ProgramItemSwitchView iv_fixed_text;

    /**
     * Canvas element being edited; its database id selects the record, and updateLunarToUi casts
     * its content to LunarView.
     */
    private DragScaleView curView;
    /**
     * Record loaded in initData and shared by every handler; each edit mutates this same object
     * before saving it.
     */
    private BxLunar mSelectedLunar;
    /**
     * Font type names from R.array.counttextType; an index into this array is what the type popup
     * reports and what LunarView receives.
     */
    String[] types;

    public LuaerAreaView(Context context, DragScaleView dragScaleView) {
        super(context);
        this.curView = dragScaleView;
        initView();
    }

    @Override
    protected void init() {
        iv_single_line = (ProgramItemSwitchView) findViewById(R.id.iv_single_line);
        iv_text_size = (ProgramItemNormalView) findViewById(R.id.iv_text_size);
        iv_text_color = (ProgramItemColorView) findViewById(R.id.iv_text_color);
        iv_text_type = (ProgramItemNormalView) findViewById(R.id.iv_text_type);
        iv_fixed_text = (ProgramItemSwitchView) findViewById(R.id.iv_fixed_text);

        // Flipping a switch saves at once through setSingleLine or setFixedText(boolean); there is
        // no confirm step.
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
        // If no record matches the id, the rows keep their layout defaults.
        mSelectedLunar = BxLunarDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        types = mContext.getResources().getStringArray(R.array.counttextType);
        if (mSelectedLunar != null) {
            iv_single_line.setCheckable(mSelectedLunar.isSingleLine());
            iv_text_size.setContent(mSelectedLunar.getFontSize() + "");
            iv_text_color.setColor(mSelectedLunar.getFixedTextColor());
            String type = mSelectedLunar.getFontType();
            // An empty stored font type is shown as the first counttextType entry, while the
            // record keeps the empty value.
            iv_text_type.setContent(type.equals("") ? mContext.getResources().getStringArray(R.array.counttextType)[0] : mSelectedLunar.getFontType());
            String fixedText = mSelectedLunar.getFixedText();
            // An empty fixed text shows the program_click_text string as a prompt; the stored
            // value stays empty.
            String fixedTextCn = "".equals(fixedText) ? mContext.getResources().getString(R.string.program_click_text) : mSelectedLunar.getFixedText();
            iv_fixed_text.setShowStyle(fixedTextCn);
            iv_fixed_text.setCheckable(mSelectedLunar.getFixedTextEnable());
        }

    }

    /**
     * Clicks reach here through LuaerAreaView_ViewBinding for the four rows; the two switches are
     * handled by their check listeners in init instead.
     */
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
        }
    }

    private void setFixedText() {
        // The popup opens prefilled with the current fixed text, placed at the top with a Y offset
        // of 200, and outside touches do not dismiss it.
        ProgramNamePopup sendPopup = new ProgramNamePopup(mSelectedLunar.getFixedText(), mContext, mContext.getResources().getString(R.string.clock_fixed_text));
        sendPopup.setPopupGravity(Gravity.TOP).setOffsetY(200).setOutSideDismiss(false);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et_name = (EditText) sendPopup.findViewById(R.id.et_name);
                // The row shows the placeholder for empty input, but the raw text is what gets
                // stored; e.g. clearing the field saves "" and displays program_click_text.
                String strCH = "".equals(et_name.getText().toString()) ? mContext.getResources().getString(R.string.program_click_text) : et_name.getText().toString();
                iv_fixed_text.setShowStyle(strCH);
                mSelectedLunar.setFixedText(et_name.getText().toString());
                BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
                updateLunarToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Overload for the switch state; the no-argument setFixedText opens the text editor instead.
     */
    private void setFixedText(boolean isChecked) {
        iv_fixed_text.setCheckable(isChecked);
        mSelectedLunar.setFixedTextEnable(isChecked);
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
        updateLunarToUi();
    }

    private void setTextType() {
        int pos = 0;
        // Finds the index of the stored font type; if no entry matches, pos stays 0 and the first
        // entry is preselected. With no break, a name listed twice would resolve to its later
        // index.
        for (int i = 0; i < types.length; i++) {
            if (mSelectedLunar.getFontType().equals(types[i]))
                pos = i;
        }
        // The popup receives the array name and the preselected index pos.
        TextSpeedPopup sendPopup = new TextSpeedPopup("counttextType",pos, mContext, mContext.getResources().getString(R.string.font_type));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen index sets the stored name and is also passed to LunarView through
                // the int overload of updateLunarToUi.
                int position = sendPopup.getClickPoition();
                iv_text_type.setContent(types[position]);
                mSelectedLunar.setFontType(types[position]);
                BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
                updateLunarToUi(position);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setTextColor() {
        // Sends the "lunarfixedcolor" tag and the current color to the picker; startActivity
        // requests no result, so the choice is not returned here, and setTextColor(int) is the
        // method that applies a color.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "lunarfixedcolor");
        intent.putExtra("colorcontent", mSelectedLunar.getFixedTextColor());
        mContext.startActivity(intent);
    }

    /**
     * Applies a fixed-text color to the row, the record, the database and the preview, in that
     * order.
     */
    public void setTextColor(int color) {
        iv_text_color.setColor(color);
        mSelectedLunar.setFixedTextColor(color);
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
        updateLunarToUi();
    }

    private void setTextSize() {
        // Opens the size popup seeded with the current font size; on confirm the chosen int size
        // is stored and shown as text, e.g. 16 becomes "16".
        ClockTextSizePopup sendPopup = new ClockTextSizePopup(mSelectedLunar.getFontSize(), mContext, mContext.getResources().getString(R.string.clock_font_size));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = sendPopup.getTextSize();
                iv_text_size.setContent(position + "");
                mSelectedLunar.setFontSize(position);
                BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
                updateLunarToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Same save path as the fixed-text switch, for the single-line flag.
     */
    private void setSingleLine(boolean isChecked) {
        iv_single_line.setCheckable(isChecked);
        mSelectedLunar.setSingleLine(isChecked);
        BxLunarDB.getInstance(mContext).updateEntity(mSelectedLunar);
        updateLunarToUi();
    }

    /**
     * Hands the updated record to the LunarView preview, then sets the DragScaleView content again
     * with the record so the canvas element reflects it.
     */
    private void updateLunarToUi() {
        ((LunarView) curView.getContent()).setmLunar(mSelectedLunar);
        curView.setContent(curView.getContent(), mSelectedLunar);
    }

    /**
     * Variant used after a font type change that also hands the counttextType index, e.g. 0 for
     * the first type, to the LunarView.
     */
    private void updateLunarToUi(int typePosition) {
        ((LunarView) curView.getContent()).setmLunar(mSelectedLunar, typePosition);
        curView.setContent(curView.getContent(), mSelectedLunar);
    }

    /**
     * Layout for this panel; it must contain the five row ids looked up in init and bound by
     * LuaerAreaView_ViewBinding.
     */
    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_lunar;
    }

}
