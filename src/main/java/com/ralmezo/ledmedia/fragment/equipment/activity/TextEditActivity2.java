/*
 * A full-screen editor for one block of text whose styling travels in a RichEditConfig2 parcel
 * under the "richEditorConfig" intent extra. init reads the parcel, restores font, size, spacing,
 * colours, bold, italic, underline and alignment onto the RichEditText, and registers for EventBus
 * messages. Toolbar taps then change fields on this activity; colour picks and spacing changes
 * arrive later as events. preservation copies the state back into the same config object and
 * returns it as the activity result. Word spacing, row spacing and angle live in static fields, so
 * they are shared by every instance and outlive a single editing session.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.EventSubscribe;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.equipment.event.SpacingEvent;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig2;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.event.ColorBackEvent;
import com.ralmezo.ledmedia.fragment.screen.popup.ClockTextSizePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.utils.BxFontUtil;
import com.orhanobut.logger.Logger;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.yuruiyin.richeditor.RichEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文字编辑界面
 */
public class TextEditActivity2 extends MyBaseActivity {
    /**
     * Combined font family and bold/italic style last applied to the editor; setFontStatus
     * rebuilds it whenever font or style flags change.
     */
    private Typeface curTypeFace;
    /**
     * Colour ints for the text and for the scroll container behind it. They start at 0 and are
     * filled from the config in initText, then replaced by colour events or setColor.
     */
    private int currentFontColor;
    private int currentBackColor;
    @BindView(R.id.et_text_edit_activity)
    RichEditText et_text_edit_activity;
    @BindView(R.id.mtv_text_edit_activity_action_bar_typeface)
    MyTextView mtv_text_edit_activity_action_bar_typeface;
    @BindView(R.id.mtv_text_edit_activity_action_bar_font_size)
    MyTextView mtv_text_edit_activity_action_bar_font_size;
    @BindView(R.id.iv_text_edit_activity_action_bar_thickening)
    ImageView iv_text_edit_activity_action_bar_thickening;
    @BindView(R.id.iv_text_edit_activity_action_bar_italics)
    ImageView iv_text_edit_activity_action_bar_italics;
    @BindView(R.id.iv_text_edit_activity_action_bar_underline)
    ImageView iv_text_edit_activity_action_bar_underline;
    @BindView(R.id.ll_text_edit_activity)
    ScrollView ll_text_edit_activity;
    @BindView(R.id.iv_text_edit_activity_action_bar_left)
    ImageView iv_text_edit_activity_action_bar_left;
    @BindView(R.id.iv_text_edit_activity_action_bar_center)
    ImageView iv_text_edit_activity_action_bar_center;
    @BindView(R.id.iv_text_edit_activity_action_bar_right)
    ImageView iv_text_edit_activity_action_bar_right;
    @BindView(R.id.iv_text_edit_activity_action_bar_upper)
    ImageView iv_text_edit_activity_action_bar_upper;
    @BindView(R.id.iv_text_edit_activity_action_bar_in)
    ImageView iv_text_edit_activity_action_bar_in;
    @BindView(R.id.iv_text_edit_activity_action_bar_lower)
    ImageView iv_text_edit_activity_action_bar_lower;

    /**
     * Last gravity chosen on each axis, starting at 0. Each alignment tap ORs the new value for
     * one axis with the stored value for the other, so the two axes combine instead of overwriting
     * each other.
     */
    private int mHorizontalDirection;
    private int mVerticalDirection;
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isUnderline = false;
    private boolean isStrikethrough = false;
    private RichEditConfig2 mConfig;
    private String font;
    private String fontSize;
    /**
     * Typeface style constant (NORMAL, BOLD, ITALIC or BOLD_ITALIC) derived from isBold and
     * isItalic; it is still NORMAL when init first builds curTypeFace.
     */
    private int textType;
    /**
     * Multiplier from the stored font size to editor pixels, for example size 16 is shown at 32
     * px.
     */
    private final int FONT_VALUE = 2;
    BxFontUtil bxFontUtil;
    /**
     * Font names from the textType string array; an index into it is what the font popup works
     * with, and font holds the chosen entry.
     */
    String[] types;
    /**
     * Static, so a value set here stays for the next opened editor; init only overwrites it when
     * the incoming config value passes its check.
     */
    public static int word;//字间距
    public static int row;//行间距
    /**
     * Not assigned in this class; preservation writes whatever value it currently holds into the
     * config.
     */
    public static int angle;//旋转角度
    /**
     * requestWindowFeature only works before any content is set on the window, so these flags
     * depend on this method running before the returned layout id is used.
     */
    @Override
    protected int getContentView() {
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.text_edit_activity2;
    }

    /**
     * Setup order matters: the config must be read before fonts and sizes are applied, and
     * initText then re-applies colours and style flags that were still defaults when the first
     * typeface and colours were set.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The config is dereferenced right after this line, so the caller must supply the
        // "richEditorConfig" parcelable.
        mConfig = getIntent().getParcelableExtra("richEditorConfig");
        font = mConfig.getFontName();
        fontSize = String.valueOf(mConfig.getFontSize());
        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(this);
        }
        Typeface typeface = null;
        // position starts at -1, so the font index is looked up only the first time; setFontStatus
        // later always looks it up again.
        if (bxFontUtil != null) {
            //获取字库ID
            if (position == -1) {
                position = bxFontUtil.getTextPosition(font);
            }
            typeface = bxFontUtil.createTextFont(position);
        }
        // textType is still NORMAL here, so this first typeface is plain; initText calls
        // setFontStatus to add bold or italic from the config.
        curTypeFace = Typeface.create(typeface, textType);
        mtv_text_edit_activity_action_bar_typeface.setText(font);
        et_text_edit_activity.setTypeface(curTypeFace);
        et_text_edit_activity.setTextColor(currentFontColor);
        ll_text_edit_activity.setBackgroundColor(currentBackColor);
        et_text_edit_activity.addTextChangedListener(TextChangeListener);
        mtv_text_edit_activity_action_bar_font_size.setText(fontSize);
        // fontSize must hold an integer string; for example a stored size of 24 sets the editor to
        // 48 px.
        et_text_edit_activity.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(fontSize) * FONT_VALUE);
        Logger.d("字间距行间距："+mConfig.getWordSpacing()+" "+mConfig.getRowSpacing());
        // Letter spacing is in ems, so a word spacing of 1 adds one full em between characters;
        // negative values are skipped and the static keeps its previous value.
        if (mConfig.getWordSpacing() >=0) {
            word =mConfig.getWordSpacing();
            et_text_edit_activity.setLetterSpacing(word);
        }
       // Row spacing is used as a line-height multiplier with no extra pixels, e.g. 2 doubles the
       // line height; values below 1 are ignored.
       if (mConfig.getRowSpacing() >=1) {
           row =mConfig.getRowSpacing();
           et_text_edit_activity.setLineSpacing(0,row);
       }
       Logger.d("字间距行间距："+word+" "+row);
        // types is loaded after initText, which does not read it; setTextType does, so it must be
        // set before any toolbar tap.
        initText();
        types = mContext.getResources().getStringArray(R.array.textType);
    }

    /**
     * Prepares the 8–300 size list, then builds the picker that indexes into it, so the list must
     * be filled first.
     */
    @Override
    protected void data() {
        getFontSizeData();
        initFontSizeOptionsPicker();
        initEditView();
    }

    /**
     * One handler for the whole toolbar; bold, italic and underline share setFont, and complete
     * and back both go through preservation.
     */
    @Override
    @OnClick({R.id.iv_text_edit_activity_action_bar_back, R.id.iv_text_edit_activity_action_bar_underline, R.id.iv_text_edit_activity_action_bar_italics
            , R.id.iv_text_edit_activity_action_bar_thickening, R.id.iv_text_edit_activity_action_bar_select_all
            , R.id.mtv_text_edit_activity_action_bar_complete, R.id.iv_text_edit_activity_action_bar_font_color
            , R.id.iv_text_edit_activity_action_bar_background_color, R.id.iv_text_edit_activity_action_bar_bg
            , R.id.iv_text_edit_activity_action_bar_left, R.id.iv_text_edit_activity_action_bar_center
            , R.id.iv_text_edit_activity_action_bar_right, R.id.iv_text_edit_activity_action_bar_upper
            , R.id.iv_text_edit_activity_action_bar_in, R.id.iv_text_edit_activity_action_bar_lower
            , R.id.mtv_text_edit_activity_action_bar_typeface, R.id.mtv_text_edit_activity_action_bar_font_size
    })
    protected void click(View view) {
        switch (view.getId()) {

            case R.id.iv_text_edit_activity_action_bar_thickening:
                setFont(view);
                break;
            case R.id.iv_text_edit_activity_action_bar_italics:
                setFont(view);
                break;
            case R.id.iv_text_edit_activity_action_bar_underline:
                setFont(view);
                break;
            case R.id.mtv_text_edit_activity_action_bar_typeface:
                setTextType();
                break;
            case R.id.iv_text_edit_activity_action_bar_select_all:
                // Replacing the content with its plain string drops any spans, so the later
                // selectAll covers one plain run of text.
                et_text_edit_activity.setText(et_text_edit_activity.getText().toString());
                et_text_edit_activity.selectAll();
                break;
            case R.id.mtv_text_edit_activity_action_bar_font_size:
                setTextSize();
                break;
            case R.id.mtv_text_edit_activity_action_bar_complete:
                preservation();
                break;
            case R.id.iv_text_edit_activity_action_bar_back:
                preservation();
                break;
            case R.id.iv_text_edit_activity_action_bar_font_color:
                setTextColor();
                break;
            case R.id.iv_text_edit_activity_action_bar_background_color:
                setTextbgColor();
                break;
            case R.id.iv_text_edit_activity_action_bar_bg:
                setTextbgColor();
                break;
            case R.id.iv_text_edit_activity_action_bar_left:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_left);
                // The config stores horizontal alignment as 1 left, 2 centre, 3 right, the same
                // codes setAlignment reads back; vertical uses 1 top, 2 middle, 3 bottom.
                mConfig.setAlignment(1);
                et_text_edit_activity.setGravity(Gravity.START | mVerticalDirection);
                mHorizontalDirection = Gravity.START;
                break;
            case R.id.iv_text_edit_activity_action_bar_center:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_center);
                mConfig.setAlignment(2);
                et_text_edit_activity.setGravity(Gravity.CENTER_HORIZONTAL | mVerticalDirection);
                mHorizontalDirection = Gravity.CENTER_HORIZONTAL;
                break;
            case R.id.iv_text_edit_activity_action_bar_right:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_right);
                mConfig.setAlignment(3);
                et_text_edit_activity.setGravity(Gravity.END | mVerticalDirection);
                mHorizontalDirection = Gravity.END;
                break;
            case R.id.iv_text_edit_activity_action_bar_upper:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_upper);
                mConfig.setAlignments(1);
                et_text_edit_activity.setGravity(Gravity.TOP | mHorizontalDirection);
                mVerticalDirection = Gravity.TOP;
                break;
            case R.id.iv_text_edit_activity_action_bar_in:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_in);
                mConfig.setAlignments(2);
                et_text_edit_activity.setGravity(Gravity.CENTER_VERTICAL | mHorizontalDirection);
                mVerticalDirection = Gravity.CENTER_VERTICAL;
                break;
            case R.id.iv_text_edit_activity_action_bar_lower:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_lower);
                mConfig.setAlignments(3);
                et_text_edit_activity.setGravity(Gravity.BOTTOM | mHorizontalDirection);
                mVerticalDirection = Gravity.BOTTOM;
                break;
        }
    }

    /**
     * 设置水平方向对齐方式选中状态
     *
     * @param viewId
     */
    private void setHorizontalSelected(int viewId) {
        // Clears all three horizontal buttons first so that exactly one stays selected; an id
        // other than the three leaves all unselected.
        iv_text_edit_activity_action_bar_left.setSelected(false);
        iv_text_edit_activity_action_bar_center.setSelected(false);
        iv_text_edit_activity_action_bar_right.setSelected(false);
        if (viewId == R.id.iv_text_edit_activity_action_bar_left) {
            iv_text_edit_activity_action_bar_left.setSelected(true);
        } else if (viewId == R.id.iv_text_edit_activity_action_bar_center) {
            iv_text_edit_activity_action_bar_center.setSelected(true);
        } else if (viewId == R.id.iv_text_edit_activity_action_bar_right) {
            iv_text_edit_activity_action_bar_right.setSelected(true);
        }
    }

    /**
     * 设置垂直方向对齐方式选中状态
     *
     * @param viewId
     */
    private void setVerticalSelected(int viewId) {
        // Same radio-style behaviour as setHorizontalSelected, for the vertical buttons.
        iv_text_edit_activity_action_bar_upper.setSelected(false);
        iv_text_edit_activity_action_bar_in.setSelected(false);
        iv_text_edit_activity_action_bar_lower.setSelected(false);
        if (viewId == R.id.iv_text_edit_activity_action_bar_upper) {
            iv_text_edit_activity_action_bar_upper.setSelected(true);
        } else if (viewId == R.id.iv_text_edit_activity_action_bar_in) {
            iv_text_edit_activity_action_bar_in.setSelected(true);
        } else if (viewId == R.id.iv_text_edit_activity_action_bar_lower) {
            iv_text_edit_activity_action_bar_lower.setSelected(true);
        }
    }

    /**
     * 设置字库样式
     */
    private void setTextType() {

        // Falls back to index 1 when the current font name is not in types; if a name appears
        // twice, the last match wins.
        int position = 1;
        for (int i = 0; i < types.length; i++) {
            if (font.equals(types[i])) {
                position = i;
            }
        }
        TextSpeedPopup sendPopup = new TextSpeedPopup("textType", position, mContext, mContext.getResources().getString(R.string.font_type));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's clicked index is used directly into types, so it must stay within
                // the array built from the same textType resource.
                font = types[sendPopup.getClickPoition()];
                mtv_text_edit_activity_action_bar_typeface.setText(font);
                // Rebuilds the typeface for the new font while keeping the current bold and italic
                // flags.
                setFontStatus();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * 设置字体颜色
     */
    private void setTextColor() {
        // The picked colour does not come back as an activity result; ColorSelectorActivity is
        // expected to post a ColorBackEvent whose type matches "textcolor" or "textbgcolor",
        // handled in receiveMessage.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "textcolor");
        intent.putExtra("colorcontent", currentFontColor);
        mContext.startActivity(intent);
    }

    /**
     * 设置背景颜色
     */
    private void setTextbgColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "textbgcolor");
        intent.putExtra("colorcontent", currentBackColor);
        mContext.startActivity(intent);
    }

    /**
     * 设置字的大小
     */
    private void setTextSize() {

        // The popup starts from the size shown in the label, which must parse as an integer;
        // outside taps do not close it, so only the confirm button changes the size.
        ClockTextSizePopup sendPopup = new ClockTextSizePopup(Integer.parseInt(mtv_text_edit_activity_action_bar_font_size.getText().toString()), mContext, mContext.getResources().getString(R.string.clock_font_size));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(false);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps fontSize, the label and the editor pixel size in step; preservation later
                // parses fontSize with Integer.valueOf.
                fontSize = sendPopup.getTextSize() + "";
                mtv_text_edit_activity_action_bar_font_size.setText(fontSize);
                et_text_edit_activity.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(fontSize) * FONT_VALUE);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();


    }

    /**
     * 确认
     */
    private void preservation() {
        // Completely empty text blocks saving with a toast, while whitespace-only text is accepted
        // and replaced by the hint below.
        if (et_text_edit_activity.getText().toString().length() == 0) {
            ToastUtils.showToast(mContext, "请输入文本");
            return;
        }
        et_text_edit_activity.getPaint();
        String s = et_text_edit_activity.getText().toString();
        // For example "   " trims to empty, so the config's hint text is saved as the content
        // instead.
        if ("".equals(s.trim())) {
            s = mConfig.getHintText();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        mConfig.setFontName(font);
        mConfig.setIsBold(isBold);
        mConfig.setIsItalic(isItalic);
        mConfig.setIsUnderline(isUnderline);
        // isStrikethrough is copied from the incoming config unchanged, as no control here toggles
        // it.
        mConfig.setStrikethrough(isStrikethrough);
        mConfig.setContentText(s);
        mConfig.setFontColor(currentFontColor);
        mConfig.setBackColor(currentBackColor);
        mConfig.setFontSize(Integer.valueOf(fontSize));
        // The static spacing and angle values are written back, including any values changed
        // through SpacingEvent during this session.
        mConfig.setWordSpacing(word);
        mConfig.setRowSpacing(row);
        mConfig.setAngle(angle);
        bundle.putParcelable("richEditorConfig", mConfig);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // The same mConfig instance that arrived in the intent is returned, with every edited
        // field overwritten.
        activityManagerUtil.finishActivity(this);
    }

    /**
     * 初始化文本
     */
    private void initText() {
        // Returns early without a config, leaving the style flags false and the colours at 0.
        if (mConfig == null) {
            return;
        }
        // Each flag both restores the model value and marks its toolbar button selected, so a
        // later tap in setFont toggles from the correct state.
        isBold = mConfig.isBold();
        if (isBold) {
            iv_text_edit_activity_action_bar_thickening.setSelected(true);
        }
        isItalic = mConfig.isItalic();
        if (isItalic) {
            iv_text_edit_activity_action_bar_italics.setSelected(true);
        }
        isUnderline = mConfig.isUnderline();
        if (isUnderline) {
            iv_text_edit_activity_action_bar_underline.setSelected(true);
        }
        isStrikethrough = mConfig.isStrikethrough();
        currentFontColor = mConfig.getFontColor();
        currentBackColor = mConfig.getBackColor();
        et_text_edit_activity.setTypeface(curTypeFace);
        // Applies the restored bold, italic and underline flags; the typeface set just above still
        // has the NORMAL style from init.
        setFontStatus();
        et_text_edit_activity.setTextColor(mConfig.getFontColor());
        ll_text_edit_activity.setBackgroundColor(mConfig.getBackColor());
        setAlignment();
        setAlignments();
        // The hint is first placed as real text, then replaced below when the config has non-empty
        // content; with empty content the editor opens showing the hint as editable text.
        et_text_edit_activity.setText(mConfig.getHintText());
        et_text_edit_activity.setTextColor(mConfig.getFontColor());
        // The cursor goes to the end of the restored content, e.g. after "Hello" the selection is
        // 5.
        if (!"".equals(mConfig.getContentText())) {
            et_text_edit_activity.setText(mConfig.getContentText());
            et_text_edit_activity.setSelection(mConfig.getContentText().length());
            et_text_edit_activity.requestFocus();
        }
        //隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * 设置加粗，斜体，下划线，删除线
     *
     * @param view
     */
    private void setFont(View view) {
        // The button's selected state and the matching flag are flipped together, so they must
        // start in step, as initText sets them.
        view.setSelected(!view.isSelected());
        switch (view.getId()) {
            case R.id.iv_text_edit_activity_action_bar_thickening:
                isBold = !isBold;
                break;
            case R.id.iv_text_edit_activity_action_bar_italics:
                isItalic = !isItalic;
                break;
            case R.id.iv_text_edit_activity_action_bar_underline:
                isUnderline = !isUnderline;
                break;
        }


        // Recomputes typeface and underline paint flag from all flags, not only the one just
        // toggled.
        setFontStatus();
    }

    private void setFontStatus() {
        // Maps the two flags to a style, e.g. bold on and italic off gives Typeface.BOLD.
        if (isBold && isItalic) {
            textType = Typeface.BOLD_ITALIC;
        } else if (isBold && !isItalic) {
            textType = Typeface.BOLD;
        } else if (!isBold && isItalic) {
            textType = Typeface.ITALIC;
        } else {
            textType = Typeface.NORMAL;
        }
        // With no font helper the typeface stays null, and Typeface.create then uses the default
        // family with the computed style.
        Typeface typeface = null;
        if (bxFontUtil != null) {
            //获取字库ID
            position = bxFontUtil.getTextPosition(font);
            typeface = bxFontUtil.createTextFont(position);
        }
        // Also updates position, so a later call in init would reuse the latest font index.
        curTypeFace = Typeface.create(typeface, textType);
        Typeface typeface1 = curTypeFace;
        et_text_edit_activity.setTypeface(typeface1);
        // Underline is set on the paint flags instead of the typeface: OR adds the bit, AND with
        // its complement clears it and keeps other paint flags.
        if (isUnderline) {
            et_text_edit_activity.setPaintFlags(et_text_edit_activity.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            et_text_edit_activity.setPaintFlags(et_text_edit_activity.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }


    }

    /**
     * Re-applies typeface and underline before every edit, so typed text keeps the current style.
     */
    TextWatcher TextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            setFontStatus();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 设置水平对齐方式
     */
    private void setAlignment() {
        Log.i(TAG, "setAlignment: mConfig.getAlignment() = " + mConfig.getAlignment());
        // Restores alignment from the config; values other than 1 to 3 leave gravity and buttons
        // untouched.
        switch (mConfig.getAlignment()) {
            case 1:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_left);
                et_text_edit_activity.setGravity(Gravity.START | mVerticalDirection);
                mHorizontalDirection = Gravity.START;
                break;
            case 2:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_center);
                et_text_edit_activity.setGravity(Gravity.CENTER_HORIZONTAL | mVerticalDirection);
                mHorizontalDirection = Gravity.CENTER_HORIZONTAL;
                break;
            case 3:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_right);
                et_text_edit_activity.setGravity(Gravity.END | mVerticalDirection);
                mHorizontalDirection = Gravity.END;
                break;
        }
    }

    /**
     * 设置垂直对齐方式
     */
    private void setAlignments() {
        // Runs after setAlignment, so the stored horizontal direction is already set; for
        // horizontal 2 and vertical 1 the final gravity is TOP combined with CENTER_HORIZONTAL.
        switch (mConfig.getAlignments()) {
            case 1:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_upper);
                et_text_edit_activity.setGravity(Gravity.TOP | mHorizontalDirection);
                mVerticalDirection = Gravity.TOP;
                break;
            case 2:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_in);
                et_text_edit_activity.setGravity(Gravity.CENTER_VERTICAL | mHorizontalDirection);
                mVerticalDirection = Gravity.CENTER_VERTICAL;
                break;
            case 3:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_lower);
                et_text_edit_activity.setGravity(Gravity.BOTTOM | mHorizontalDirection);
                mVerticalDirection = Gravity.BOTTOM;
                break;
        }
    }

    /**
     * Colour picked in the dialog; it is updated on every picker change and applied only when a
     * button calls setColor.
     */
    public int selectColor = 0;

    /**
     * 选择颜色弹窗
     */
    private void showSelectColorDialog(final int viewId) {

        // Builds a one-off dialog per call; viewId decides which colour setColor will change.
        final Dialog dialog = new Dialog(mContext);
        final View view = View.inflate(mContext, R.layout.dialog_select_color, null);
        // 颜色选择控制器
        final ColorPickerView colorPickerView = (ColorPickerView) view.findViewById(R.id.colorPickerView);

        // Every move of the picker or its sliders overwrites selectColor, so confirming uses the
        // last colour shown.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                selectColor = color;
            }
        });
        //颜色的明度变化
        BrightnessSlideBar brightnessSlideBar = view.findViewById(R.id.brightnessSlide);
        //颜色的透明度变化
        AlphaSlideBar alphaSlideBar = view.findViewById(R.id.alphaSlideBar);
        //取消
        Button btCancel = view.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //默认
        Button btDefault = view.findViewById(R.id.btDefault);
        btDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default sets colour int 0, which is fully transparent, before applying it.
                selectColor = 0;
                setColor(viewId);
                dialog.dismiss();
            }
        });
        // The default button is hidden for text colour, so only the background can be reset to 0.
        if (viewId == R.id.iv_text_edit_activity_action_bar_font_color) {
            btDefault.setVisibility(View.INVISIBLE);
        }
        //确定
        Button btSure = view.findViewById(R.id.btSure);
        // Applies the last picked colour to the target given by viewId and closes the dialog.
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(viewId);
                dialog.dismiss();
            }
        });

        colorPickerView.attachAlphaSlider(alphaSlideBar);
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);
        dialog.setContentView(view);
        dialog.show();

    }

    private void setColor(int viewId) {
        // Only the font-colour and background-colour ids change anything; any other id is ignored.
        switch (viewId) {
            case R.id.iv_text_edit_activity_action_bar_font_color:
                currentFontColor = selectColor;
                et_text_edit_activity.setTextColor(currentFontColor);
                break;
            case R.id.iv_text_edit_activity_action_bar_background_color:
                currentBackColor = selectColor;
                ll_text_edit_activity.setBackgroundColor(currentBackColor);
                break;
        }
    }

    /**
     * 获取字体大小数据
     */
    private ArrayList<String> fontSizeData = new ArrayList<>();

    private void getFontSizeData() {
        // Fills sizes 8 through 300 inclusive, 293 entries, so list index i stands for size i + 8;
        // for example index 8 is "16".
        for (int i = 8; i < 301; i++) {
            fontSizeData.add(String.valueOf(i));
        }
    }

    /**
     * -1 means no font index has been looked up yet; init checks it and setFontStatus overwrites
     * it.
     */
    int position = -1;
    /**
     * 弹出选择字号窗口
     */

    private OptionsPickerView pvFontSizeOptions;

    private void initFontSizeOptionsPicker() {
        // The picker lists fontSizeData, so options1 is an index into it; the later columns are
        // not used.
        pvFontSizeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3,int options4,View v) {
                // Updates stored size, label and editor size together, as the size popup does.
                fontSize = fontSizeData.get(options1);
                mtv_text_edit_activity_action_bar_font_size.setText(fontSizeData.get(options1));
                et_text_edit_activity.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(fontSizeData.get(options1)) * FONT_VALUE);
            }
        })
                .isDialog(true)
                .build();
        pvFontSizeOptions.setPicker(fontSizeData);
    }

    @EventSubscribe
    public void event(SpacingEvent event) {
        // Type 0 carries letter spacing in ems; any other type is treated as the line-height
        // multiplier.
        if(event.getType()==0) {
            word = event.getSpacing();
            et_text_edit_activity.setLetterSpacing(word);
        }else {
            row = event.getSpacing();
            et_text_edit_activity.setLineSpacing(0f, row);
        }
        Logger.d("字间距：%s 行间距：%s",word,row);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(ColorBackEvent event) {
        // The type string decides the target; an event with any other type changes nothing.
        if ("textcolor".equals(event.getType())) {
            currentFontColor = event.getColor();
            et_text_edit_activity.setTextColor(currentFontColor);
        }
        if ("textbgcolor".equals(event.getType())) {
            currentBackColor = event.getColor();
            ll_text_edit_activity.setBackgroundColor(currentBackColor);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
    private void initEditView() {

    }
}
