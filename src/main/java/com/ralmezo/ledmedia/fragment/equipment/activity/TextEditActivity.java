/*
 * Edits one LED text item whose settings arrive as a RichEditConfig under the intent extra
 * "richEditorConfig" and shows a live preview in a RichEditText. init() reads the config and
 * initText() applies its saved styles, alignment, colours, spacing and text. Toolbar taps go
 * through click() to style toggles, gravity changes, size and font popups, or
 * ColorSelectorActivity. Colour and spacing changes come back as EventBus events and update shared
 * fields: the style flags, font, fontSize, the two colours and the static word and row.
 * preservation() writes these fields back into the same config, returns it with RESULT_OK and
 * finishes; EventBus registration in init() is undone in onDestroy().
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.fragment.equipment.event.SpacingEvent;
import com.ralmezo.ledmedia.fragment.equipment.popup.SpacingPopup2;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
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

public class TextEditActivity extends MyBaseActivity {
    @BindView(R.id.et_text_edit_activity)
    RichEditText et_text_edit_activity;
    @BindView(R.id.iv_text_edit_activity_action_bar_font_color)
    ImageView iv_text_edit_activity_action_bar_font_color;
    @BindView(R.id.ll_text_edit_activity)
    ScrollView ll_text_edit_activity;
    @BindView(R.id.iv_text_edit_activity_action_bar_thickening)
    ImageView iv_text_edit_activity_action_bar_thickening;
    @BindView(R.id.iv_text_edit_activity_action_bar_italics)
    ImageView iv_text_edit_activity_action_bar_italics;
    @BindView(R.id.iv_text_edit_activity_action_bar_underline)
    ImageView iv_text_edit_activity_action_bar_underline;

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
    @BindView(R.id.mtv_text_edit_activity_action_bar_font_size)
    MyTextView mtv_text_edit_activity_action_bar_font_size;
    @BindView(R.id.mtv_text_edit_activity_action_bar_typeface)
    MyTextView mtv_text_edit_activity_action_bar_typeface;
    /**
     * Config received from the caller, changed in place and sent back as the result; it is also
     * read for size limits, hint text and initial alignment.
     */
    private RichEditConfig mConfig;
    /**
     * Style toggles mirrored by the selected state of their toolbar icons; setFontStatus() turns
     * bold and italic into textType and underline into a paint flag.
     */
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isUnderline = false;
    private boolean isStrikethrough = false;
    /**
     * ARGB colours for the text and for the ScrollView behind it; they come from the config in
     * initText() and change through ColorBackEvent or setColor().
     */
    private int currentFontColor, currentBackColor;
    /**
     * Current horizontal Gravity bits, OR-ed with the vertical bits so that changing one axis
     * keeps the other; 0 until an alignment is applied.
     */
    private int mHorizontalDirection;
    private int mVerticalDirection;
    /**
     * Holds a Typeface style constant; NORMAL, BOLD, ITALIC and BOLD_ITALIC have the values 0 to 3
     * listed here.
     */
    private int textType;//0-正常 1-粗体 2-斜体 3-粗斜
    /**
     * Preview scale: a chosen size is drawn at twice its value in pixels, so 16 becomes 32 px.
     */
    private final int FONT_VALUE = 2;
    /**
     * Static, so the value is shared by every instance in the process and is not reset when a new
     * activity starts; preservation() reads it into the config.
     */
    public static int word;//字距
    public static int row;//行距
    /**
     * Font size kept as a decimal string because it is shown in a text view; it is parsed with
     * Integer.parseInt whenever it is applied or saved.
     */
    private String fontSize, font;
    /**
     * Colour last picked in the dialog from showSelectColorDialog(), applied by setColor(); 0
     * after the default button.
     */
    public int selectColor = 0;
    /**
     * Size choices "8" to "300" as strings; a picker index maps to index + 8.
     */
    private ArrayList<String> fontSizeData = new ArrayList<>();
    private OptionsPickerView pvFontSizeOptions;
    /**
     * Index of the current font in BxFontUtil; -1 means not resolved yet, so init() looks it up
     * once and setFontStatus() looks it up again from font on every call.
     */
    int position = -1;
    /**
     * types is the R.array.textType list of font names, loaded at the end of init() and used by
     * setTextType() to map names to popup positions.
     */
    String[] types, fonts;
    BxFontUtil bxFontUtil;
    /**
     * Typeface built from the font at position plus the textType style; reapplied to the editor
     * whenever the style or font changes.
     */
    private Typeface curTypeFace;//当前选中字体

    /**
     * Supplies the layout id and sets the window to full screen without a title bar.
     */
    @Override
    protected int getContentView() {
        // requestWindowFeature only takes effect if called before the window content is set, so it
        // is done here, next to the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.text_edit_activity;
    }

    /**
     * Reads the incoming config, builds the first typeface, wires the text watcher and then runs
     * initText(), which overwrites the colours and typeface set here with the config values.
     */
    @Override
    protected void init() {
        // Registration is needed for event() and receiveMessage() to receive spacing and colour
        // results; onDestroy() unregisters it.
        EventBus.getDefault().register(this);
        // The caller must supply this extra; nearly every method below reads mConfig without a
        // null check.
        mConfig = getIntent().getParcelableExtra("richEditorConfig");
        font = mConfig.getFontName();
        fontSize = String.valueOf(mConfig.getFontSize());

        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(this);
        }
        // tfNormal stays null if no font utility exists, and Typeface.create with a null family
        // falls back to the default family with the requested style.
        Typeface tfNormal = null;
        if (bxFontUtil != null) {
            if (position == -1) {
                position = bxFontUtil.getTextPosition(font);
            }
            tfNormal = bxFontUtil.createTextFont(position);
        }
        // textType is still 0 (NORMAL) here, because initText() has not yet loaded the bold and
        // italic flags; setFontStatus() rebuilds the typeface afterwards.
        curTypeFace = Typeface.create(tfNormal, textType);

        mtv_text_edit_activity_action_bar_typeface.setText(font);
        et_text_edit_activity.setTypeface(curTypeFace);//设置当前字体
        // Both colours are still 0 at this point; initText() sets the real values from the config
        // a few lines later.
        et_text_edit_activity.setTextColor(currentFontColor);
        ll_text_edit_activity.setBackgroundColor(currentBackColor);
        // Added before initText() so that the setText calls there already trigger
        // beforeTextChanged and thus setFontStatus().
        et_text_edit_activity.addTextChangedListener(TextChangeListener);
        mtv_text_edit_activity_action_bar_font_size.setText(fontSize);
        // Same doubling as FONT_VALUE: a saved size of 20 gives a 40 px preview, and a non-numeric
        // size would throw NumberFormatException.
        et_text_edit_activity.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(fontSize) * 2);
        initText();
        // Loaded only after the rest of init(), so setTextType() works only once init() has
        // finished.
        types = mContext.getResources().getStringArray(R.array.textType);

    }


    /**
     * Builds the size list before the picker, because setPicker needs the filled list.
     */
    @Override
    protected void data() {
        getFontSizeData();
        initFontSizeOptionsPicker();
    }

    /**
     * Single handler for all toolbar views; the back arrow and the complete button both save
     * through preservation(), so leaving this way never drops the edits.
     */
    @Override
    @OnClick({R.id.iv_text_edit_activity_action_bar_back, R.id.mtv_text_edit_activity_action_bar_complete, R.id.iv_text_edit_activity_action_bar_thickening, R.id.iv_text_edit_activity_action_bar_italics, R.id.iv_text_edit_activity_action_bar_underline, R.id.iv_text_edit_activity_action_bar_left, R.id.iv_text_edit_activity_action_bar_center, R.id.iv_text_edit_activity_action_bar_right, R.id.iv_text_edit_activity_action_bar_font_color, R.id.iv_text_edit_activity_action_bar_background_color, R.id.iv_text_edit_activity_action_bar_upper, R.id.iv_text_edit_activity_action_bar_in, R.id.iv_text_edit_activity_action_bar_lower, R.id.iv_text_edit_activity_action_bar_select_all, R.id.iv_text_edit_activity_action_bar_row_spacing, R.id.iv_text_edit_activity_action_word_spacing, R.id.mtv_text_edit_activity_action_bar_font_size, R.id.iv_text_edit_activity_action_bar_bg, R.id.mtv_text_edit_activity_action_bar_typeface})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_text_edit_activity_action_bar_back:
                preservation();
                break;
            case R.id.mtv_text_edit_activity_action_bar_complete:
                preservation();
                break;
            case R.id.iv_text_edit_activity_action_bar_thickening:
                setFont(view);
                break;
            case R.id.iv_text_edit_activity_action_bar_italics:
                setFont(view);
                break;
            case R.id.iv_text_edit_activity_action_bar_underline:
                setFont(view);
                break;
            // Resets the text to its plain String form and then selects all of it.
            case R.id.iv_text_edit_activity_action_bar_select_all:
                et_text_edit_activity.setText(et_text_edit_activity.getText().toString());
                et_text_edit_activity.selectAll();
                break;
            // Each alignment button updates three things: the icon selection, the numeric code
            // stored in the config (1 start, 2 centre, 3 end) and the editor gravity combined with
            // the current vertical bits. For example, left while the vertical bits are BOTTOM
            // gives START | BOTTOM.
            case R.id.iv_text_edit_activity_action_bar_left:
                setHorizontalSelected(view.getId());
                mConfig.setAlignment(1);
                et_text_edit_activity.setGravity(mVerticalDirection | Gravity.START);
                mHorizontalDirection = Gravity.START;
                break;
            case R.id.iv_text_edit_activity_action_bar_center:
                setHorizontalSelected(view.getId());
                mConfig.setAlignment(2);
                et_text_edit_activity.setGravity(mVerticalDirection | Gravity.CENTER_HORIZONTAL);
                mHorizontalDirection = Gravity.CENTER_HORIZONTAL;
                break;
            case R.id.iv_text_edit_activity_action_bar_right:
                setHorizontalSelected(view.getId());
                mConfig.setAlignment(3);
                et_text_edit_activity.setGravity(mVerticalDirection | Gravity.END);
                mHorizontalDirection = Gravity.END;
                break;
            // Vertical buttons mirror the horizontal ones: codes 1 top, 2 centre, 3 bottom go into
            // setAlignments, and the gravity is OR-ed with the current horizontal bits.
            case R.id.iv_text_edit_activity_action_bar_upper:
                setVerticalSelected(view.getId());
                mConfig.setAlignments(1);
                et_text_edit_activity.setGravity(mHorizontalDirection | Gravity.TOP);
                mVerticalDirection = Gravity.TOP;
                break;
            case R.id.iv_text_edit_activity_action_bar_lower:
                setVerticalSelected(view.getId());
                mConfig.setAlignments(3);
                et_text_edit_activity.setGravity(mHorizontalDirection | Gravity.BOTTOM);
                mVerticalDirection = Gravity.BOTTOM;
                break;
            case R.id.iv_text_edit_activity_action_bar_in:
                setVerticalSelected(view.getId());
                mConfig.setAlignments(2);
                et_text_edit_activity.setGravity(mHorizontalDirection | Gravity.CENTER_VERTICAL);
                mVerticalDirection = Gravity.CENTER_VERTICAL;
                break;
            case R.id.iv_text_edit_activity_action_bar_font_color:
                setTextColor();
                break;
            // Both the background-colour button and the bg button open the same background colour
            // selector.
            case R.id.iv_text_edit_activity_action_bar_background_color:
                setTextbgColor();
                break;
            case R.id.iv_text_edit_activity_action_bar_bg:
                setTextbgColor();
                break;
            // The popup gets mode 1 for row spacing and 0 for word spacing; its result comes back
            // as a SpacingEvent that event() handles, not through a callback here.
            case R.id.iv_text_edit_activity_action_bar_row_spacing://行距
                SpacingPopup2 test2 = new SpacingPopup2(mContext, getString(R.string.text_line_space), 1);
                test2.setPopupGravity(Gravity.CENTER)
                        .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
                test2.showPopupWindow();
                break;
            case R.id.iv_text_edit_activity_action_word_spacing://字距
                SpacingPopup2 test = new SpacingPopup2(mContext, getString(R.string.text_word_space), 0);
                test.setPopupGravity(Gravity.CENTER)
                        .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
                test.showPopupWindow();
                break;
            case R.id.mtv_text_edit_activity_action_bar_font_size:
                setTextSize();
                break;
            case R.id.mtv_text_edit_activity_action_bar_typeface:
                setTextType();
                break;
        }
    }

    /**
     * Makes the three horizontal icons act as a radio group: all are cleared, then only the one
     * matching id is selected; an unknown id leaves all three cleared.
     */
    private void setHorizontalSelected(int id) {
        iv_text_edit_activity_action_bar_left.setSelected(false);
        iv_text_edit_activity_action_bar_center.setSelected(false);
        iv_text_edit_activity_action_bar_right.setSelected(false);
        if (id == R.id.iv_text_edit_activity_action_bar_left) {
            iv_text_edit_activity_action_bar_left.setSelected(true);
        } else if (id == R.id.iv_text_edit_activity_action_bar_center) {
            iv_text_edit_activity_action_bar_center.setSelected(true);
        } else if (id == R.id.iv_text_edit_activity_action_bar_right) {
            iv_text_edit_activity_action_bar_right.setSelected(true);
        }
    }

    /**
     * Radio-group behaviour for the top, centre and bottom icons, like setHorizontalSelected().
     */
    private void setVerticalSelected(int id) {
        iv_text_edit_activity_action_bar_upper.setSelected(false);
        iv_text_edit_activity_action_bar_in.setSelected(false);
        iv_text_edit_activity_action_bar_lower.setSelected(false);
        if (id == R.id.iv_text_edit_activity_action_bar_upper) {
            iv_text_edit_activity_action_bar_upper.setSelected(true);
        } else if (id == R.id.iv_text_edit_activity_action_bar_in) {
            iv_text_edit_activity_action_bar_in.setSelected(true);
        } else if (id == R.id.iv_text_edit_activity_action_bar_lower) {
            iv_text_edit_activity_action_bar_lower.setSelected(true);
        }
    }

    //设置字体
    private void setTextType() {

        // Default popup position if the current font is not in types; if a name appears twice, the
        // last match wins.
        int clickPostion = 1;
        for (int i = 0; i < types.length; i++) {
            if (font.equals(types[i])) {
                clickPostion = i;
            }
        }

        // The "textType" popup lists font names; the confirm button below reads its selected index
        // back into font.
        TextSpeedPopup sendPopup = new TextSpeedPopup("textType", clickPostion, mContext, mContext.getResources().getString(R.string.font_type));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(false);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the font name changes here; setFontStatus() rebuilds the typeface from it
                // while keeping the current bold and italic style.
                font = types[sendPopup.getClickPoition()];
                mtv_text_edit_activity_action_bar_typeface.setText(font);
                setFontStatus();//重新设置字体样式
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }


    /**
     * Opens the colour picker with the current font colour; the chosen colour comes back as a
     * ColorBackEvent of type "textcolor", which receiveMessage() handles.
     */
    private void setTextColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "textcolor");
        intent.putExtra("colorcontent", currentFontColor);
        mContext.startActivity(intent);
    }
    //背景颜色
    private void setTextbgColor() {
        // Same flow as setTextColor(), but tagged "textbgcolor" so receiveMessage() updates the
        // background.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "textbgcolor");
        intent.putExtra("colorcontent", currentBackColor);
        mContext.startActivity(intent);
    }
    /**
     * Opens a size popup seeded with the displayed size and clamps the choice to the config text
     * width before applying it.
     */
    private void setTextSize() {
        ClockTextSizePopup sendPopup = new ClockTextSizePopup(Integer.parseInt(mtv_text_edit_activity_action_bar_font_size.getText().toString()), mContext, mContext.getResources().getString(R.string.clock_font_size));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps to the text box width from the config. With a width of 64, a choice of 48
                // is kept, while a choice of 80 becomes 64 and shows a toast.
                if (mConfig.getTextWidth() >= sendPopup.getTextSize()){
                    fontSize = sendPopup.getTextSize() + "";
                }
                else {
                    fontSize = mConfig.getTextWidth() + "";
                    //超出文本框区域时自动设置为最大值
                    ToastUtils.showToast(mContext, "超出限制，自动设置为最大值");
                }
                mtv_text_edit_activity_action_bar_font_size.setText(fontSize);
                // Preview scale is FONT_VALUE, so a stored 48 is drawn at 96 px.
                et_text_edit_activity.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(fontSize) * FONT_VALUE);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Saves and leaves: an empty editor only shows a toast and the activity stays open; otherwise
     * every edited field is written into mConfig and returned.
     */
    private void preservation() {
        // Text of length zero blocks saving; text made only of spaces is accepted and replaced by
        // the hint text below.
        if (et_text_edit_activity.getText().toString().length() == 0) {
            ToastUtils.showToast(mContext, "请输入文本");
        } else {
            String contentText = et_text_edit_activity.getText().toString();
            //如果输入的文字全部是空格则用提示文本
            if ("".equals(contentText.trim())) {
                // Example: "   " trims to "", so the config hint text is saved as the content.
                contentText = mConfig.getHintText();
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Copies every live field back into the same config object, so fields not written
            // here, such as alignment set in click(), keep what was stored earlier.
            mConfig.setFontName(font);
            mConfig.setIsBold(isBold);
            mConfig.setIsItalic(isItalic);
            mConfig.setIsUnderline(isUnderline);
            mConfig.setStrikethrough(isStrikethrough);
            mConfig.setContentText(contentText);
            mConfig.setFontColor(currentFontColor);
            mConfig.setBackColor(currentBackColor);
            // fontSize is always a decimal string here, set from the config, the size popup or the
            // picker.
            mConfig.setFontSize(Integer.parseInt(fontSize));
            mConfig.setWordSpacing(word);
            mConfig.setRowSpacing(row);
            // The config is sent back under the same key it was received with, so the caller reads
            // it the same way.
            bundle.putParcelable("richEditorConfig", mConfig);
            intent.putExtras(bundle);
            RichEditConfig res = intent.getParcelableExtra("richEditorConfig");
            // RESULT_OK is set before finishing so the caller receives the updated config.
            setResult(RESULT_OK, intent);
            activityManagerUtil.finishActivity(TextEditActivity.this);
        }
    }

    /**
     * Copies the config into the local fields and the view, in an order that matters: styles, then
     * colours, then alignment, then text, then spacing.
     */
    private void initText() {
        if (mConfig == null) {
            return;
        }
        // Each saved flag also selects its toolbar icon so that the icon state and the flag start
        // out in step, which setFont() relies on when it flips both.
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
        // Strikethrough is only carried through to the result; nothing here draws it or lets the
        // user toggle it.
        isStrikethrough = mConfig.isStrikethrough();
        currentFontColor = mConfig.getFontColor();
        currentBackColor = mConfig.getBackColor();

        et_text_edit_activity.setTypeface(curTypeFace);//设置当前字体

        // Rebuilds curTypeFace now that the bold and italic flags are loaded, replacing the plain
        // typeface set just before.
        setFontStatus();
        et_text_edit_activity.setTextColor(mConfig.getFontColor());
        ll_text_edit_activity.setBackgroundColor(mConfig.getBackColor());
        // The horizontal pass runs first while mVerticalDirection is still 0; the vertical pass
        // then ORs in the stored horizontal bits, so the final gravity has both axes. For example,
        // codes 3 and 1 give END | TOP.
        setAlignment();
        setAlignments();
        // The hint text is shown first and then replaced when the config holds non-empty content;
        // the caret is moved to the end and the field takes focus.
        et_text_edit_activity.setText(mConfig.getHintText());
        et_text_edit_activity.setTextColor(mConfig.getFontColor());
        if (!"".equals(mConfig.getContentText())) {
            et_text_edit_activity.setText(mConfig.getContentText());
            et_text_edit_activity.setSelection(mConfig.getContentText().length());
            et_text_edit_activity.requestFocus();
        }
        // Keeps the keyboard hidden when the screen opens, even though the editor has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Negative values in the config are skipped, so the static field keeps its previous value.
        // Letter spacing is in ems: word 3 gives 0.3 em.
        if (mConfig.getWordSpacing() >= 0) {
            word = mConfig.getWordSpacing();
            et_text_edit_activity.setLetterSpacing(word * 0.1f);
        }

        // The line spacing multiplier is 1 plus row hundredths: row 50 gives 1.5 times the normal
        // line height.
        if (mConfig.getRowSpacing() >= 0) {
            row = mConfig.getRowSpacing();
            et_text_edit_activity.setLineSpacing(0f, row * 0.01f + 1f);
        }
    }

    /**
     * Flips the tapped icon's selection and the matching flag together, then reapplies the style,
     * so the icon and the flag stay equal only if they started equal.
     */
    private void setFont(View view) {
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
        setFontStatus();
    }

    /**
     * Turns the flags into a typeface and paint flags. For example, bold on and italic off gives
     * BOLD, which is combined with the font found again from font.
     */
    private void setFontStatus() {
        if (isBold && isItalic){
            textType = Typeface.BOLD_ITALIC;
        }else if (isBold && !isItalic){
            textType = Typeface.BOLD;
        }else if (!isBold && isItalic){
            textType = Typeface.ITALIC;
        }else {
            textType = Typeface.NORMAL;
        }

        // The position is looked up from font on every call, so a font change made in
        // setTextType() takes effect here.
        Typeface tfNormal = null;
        if (bxFontUtil != null) {
            position = bxFontUtil.getTextPosition(font);
            tfNormal = bxFontUtil.createTextFont(position);
        }
        curTypeFace = Typeface.create(tfNormal, textType);
        et_text_edit_activity.setTypeface(curTypeFace);

        // Underline is a paint flag rather than a typeface style; OR sets the bit, and AND with
        // its complement clears it while keeping the other paint flags.
        if (isUnderline) {
            et_text_edit_activity.setPaintFlags(et_text_edit_activity.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            et_text_edit_activity.setPaintFlags(et_text_edit_activity.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Applies the stored horizontal code (1 start, 2 centre, 3 end) to the icons and gravity; any
     * other value changes nothing and leaves mHorizontalDirection at 0.
     */
    private void setAlignment() {
        switch (mConfig.getAlignment()) {
            case 1:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_left);
                et_text_edit_activity.setGravity(mVerticalDirection | Gravity.START);
                mHorizontalDirection = Gravity.START;
                break;

            case 2:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_center);
                et_text_edit_activity.setGravity(mVerticalDirection | Gravity.CENTER_HORIZONTAL);

                mHorizontalDirection = Gravity.CENTER_HORIZONTAL;
                break;

            case 3:
                setHorizontalSelected(R.id.iv_text_edit_activity_action_bar_right);
                et_text_edit_activity.setGravity(mVerticalDirection | Gravity.END);
                mHorizontalDirection = Gravity.END;
                break;
            // Unknown codes fall through here, so the icons stay unselected and the gravity stays
            // as it was.
            default:
                break;
        }
    }

    /**
     * Applies the stored vertical code (1 top, 2 centre, 3 bottom) the same way, combined with
     * whatever horizontal bits setAlignment() left.
     */
    private void setAlignments() {
        switch (mConfig.getAlignments()) {
            case 1:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_upper);
                et_text_edit_activity.setGravity(mHorizontalDirection | Gravity.TOP);
                mVerticalDirection = Gravity.TOP;
                break;
            case 2:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_in);
                et_text_edit_activity.setGravity(mHorizontalDirection | Gravity.CENTER_VERTICAL);
                mVerticalDirection = Gravity.CENTER_VERTICAL;
                break;
            case 3:
                setVerticalSelected(R.id.iv_text_edit_activity_action_bar_lower);
                et_text_edit_activity.setGravity(mHorizontalDirection | Gravity.BOTTOM);
                mVerticalDirection = Gravity.BOTTOM;
                break;
            default:
                break;

        }
    }

    /**
     * Keeps the typeface and underline on the editor in line with the current flags every time the
     * text is about to change.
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
     * Builds an in-place colour dialog: the picker writes each colour into selectColor, the sure
     * button applies it, and default applies 0; default is hidden when editing the font colour.
     */
    private void showSelectColorDialog(final int resId) {
        final Dialog dialog = new Dialog(mContext);
        View view = View.inflate(mContext, R.layout.dialog_select_color, null);
        ColorPickerView colorPickerView = (ColorPickerView) view.findViewById(R.id.colorPickerView);
        // Called whenever the picker colour changes, so selectColor always holds the latest
        // colour, but nothing changes on screen until a button is pressed.
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                selectColor = color;
            }
        });
        BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) view.findViewById(R.id.brightnessSlide);
        AlphaSlideBar alphaSlideBar = (AlphaSlideBar) view.findViewById(R.id.alphaSlideBar);
        Button cancel = (Button) view.findViewById(R.id.btCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btDefault = (Button) view.findViewById(R.id.btDefault);
        btDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectColor = 0;
                setColor(resId);
                dialog.dismiss();
            }
        });
        // For the font colour only the sure and cancel buttons remain visible.
        if (resId == R.id.iv_text_edit_activity_action_bar_font_color) {
            btDefault.setVisibility(View.INVISIBLE);
        }
        Button btSure = (Button) view.findViewById(R.id.btSure);
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor(resId);
                dialog.dismiss();
            }
        });
        // The brightness and alpha sliders only affect the picker once attached to it.
        colorPickerView.attachAlphaSlider(alphaSlideBar);
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Sends selectColor to the background or the text colour, depending on which toolbar id opened
     * the dialog; other ids are ignored.
     */
    private void setColor(int resId) {
        switch (resId) {
            case R.id.iv_text_edit_activity_action_bar_background_color:
                currentBackColor = selectColor;
                ll_text_edit_activity.setBackgroundColor(currentBackColor);
                break;
            case R.id.iv_text_edit_activity_action_bar_font_color:
                currentFontColor = selectColor;
                et_text_edit_activity.setTextColor(currentFontColor);
                break;
        }

    }

    /**
     * Fills 293 entries, "8" up to "300" inclusive; each call appends again, so it relies on
     * data() calling it only once.
     */
    private void getFontSizeData() {
        for (int i = 8; i < 301; i++) {
            fontSizeData.add(String.valueOf(i));
        }
    }

    /**
     * Builds a dialog-style single-column picker; a selection updates the stored string, the label
     * and the preview at double size.
     */
    private void initFontSizeOptionsPicker() {
        pvFontSizeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, int v2, View v) {
                // Example: index 8 gives "16", stored as fontSize and drawn at 32 px.
                fontSize = fontSizeData.get(options1);
                mtv_text_edit_activity_action_bar_font_size.setText(fontSizeData.get(options1));
                et_text_edit_activity.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(fontSizeData.get(options1)) * FONT_VALUE);
            }
        }).isDialog(true).build();
        pvFontSizeOptions.setPicker(fontSizeData);
    }

    /**
     * Handles spacing popup results: type 0 is word spacing, any other type is row spacing, using
     * the same scaling as initText().
     */
    @EventSubscribe
    public void event(SpacingEvent spacingEvent) {
        // word 2 gives 0.2 em letter spacing; for rows, row 20 gives a multiplier of 1.2.
        if (spacingEvent.getType() == 0) {
            word = spacingEvent.getSpacing();
            et_text_edit_activity.setLetterSpacing(word * 0.1f);
        } else {
            row = spacingEvent.getSpacing();
            et_text_edit_activity.setLineSpacing(0f, row * 0.01f + 1f);
        }
        Logger.d("字间距：%s 行间距：%s", word, row);
    }

    /**
     * Receives results from ColorSelectorActivity on the main thread, which view updates need; the
     * type strings match the "colortype" extras sent by setTextColor() and setTextbgColor().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(ColorBackEvent message) {
        // Events with any other type are ignored, so neither colour changes.
        if ("textcolor".equals(message.getType())) {
            currentFontColor = message.getColor();
            et_text_edit_activity.setTextColor(currentFontColor);
        } else if ("textbgcolor".equals(message.getType())) {
            currentBackColor = message.getColor();
            ll_text_edit_activity.setBackgroundColor(currentBackColor);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register() call in init() so this instance stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
