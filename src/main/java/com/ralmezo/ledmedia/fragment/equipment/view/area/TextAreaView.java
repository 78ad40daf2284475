/*
 * Shows and edits the properties of one text area on the program canvas. When loading, initData
 * reads the first BxTextUnit stored for curView's database id and fills the name, single-line,
 * effect, speed and stay-time rows from it. Taps reach click(View), which opens the rich editor or
 * a selection popup; confirming a popup writes the choice into mSelectedText, saves it through
 * BxTextUnitDB and redraws curView's ImageView via updateTextPreview1. The switch and popup
 * handlers leave the record alone when no unit was found, while addText requires one to be loaded
 * already.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditor;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextTimePopup;
import com.ralmezo.ledmedia.utils.BxFontUtil;
import com.ralmezo.ledmedia.view.ProgramItemEditView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import java.util.List;

/**
 * Property panel for one text area on the program canvas. Each edit goes to the BxTextUnit record
 * of curView's text (its textId). The record is saved at once and then redrawn into curView's ImageView.
 */
public class TextAreaView extends MyBaseView {
    /**
     * viewPager is filled by TextAreaView_ViewBinding, while the row fields below are looked up in
     * init().
     */
    @BindView(R.id.vp_editing_attribute_fragment_item)
    ViewPager viewPager;
    BxFontUtil bxFontUtil;
    private ProgramItemEditView iv_name;
    private ProgramItemSwitchView iv_single_line;
    /**
     * The canvas area being edited: its database id selects the text record, and its content is
     * cast to ImageView for the preview, so it must hold an ImageView.
     */
    private DragScaleView curView;
    private ProgramItemNormalView iv_stunt;
    private ProgramItemNormalView iv_speed;
    private ProgramItemNormalView iv_time;
    /**
     * Effect labels indexed by the stored effect position; loaded in initData.
     */
    String[] stunt;
    String[] speedArray;
    /**
     * The record every edit writes to; null when the text has no unit, in which case the edit
     * handlers return early.
     */
    private BxTextUnit mSelectedText;
    /**
     * Canvas size supplied by the owner through the setters and used by addText; both stay 0 until
     * set.
     */
    private int screenW;
    private int screenH;
    public TextAreaView(Context context, DragScaleView curView) {
        super(context);
        // curView is stored before initView() so any loading reached from there can read it.
        this.curView =curView;
        initView();
    }

    public void setScreenW(int screenW) {
        this.screenW = screenW;
    }

    public void setScreenH(int screenH) {
        this.screenH = screenH;
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_item;
    }

    @Override
    protected void init() {

        iv_single_line = findViewById(R.id.iv_single_line);
        iv_name = findViewById(R.id.iv_name);
        iv_stunt = findViewById(R.id.iv_stunt);
        iv_speed = findViewById(R.id.iv_speed);
        iv_time = findViewById(R.id.iv_time);
        // The listener sits on the switch inside the row, so each toggle saves the single-line
        // flag at once; there is no separate save step.
        iv_single_line.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSingleLine(isChecked);
            }
        });
    }


    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        // Both arrays are read before the record so the effect label lookup below has its table.
        stunt = mContext.getResources().getStringArray(R.array.textAreaStunt2);
        speedArray = mContext.getResources().getStringArray(R.array.textSpeed2);
        // If the text has no unit, mSelectedText stays null and the rows keep their layout
        // defaults.
        List<BxTextUnit> units = BxTextUnitDB.getInstance(mContext).getByTextIdNone(curView.getDataBaseId());
        mSelectedText = units.isEmpty() ? null : units.get(0);
        if(mSelectedText != null){
            //单行
            iv_single_line.setCheckable(mSelectedText.isSingleLine());

            //    文本属性
            iv_name.setTitle(mSelectedText.getContentText());

            iv_name.setTitleColor(mSelectedText.getFontColor());
            // Maps the two flags to one style, e.g. bold true and italic false gives
            // Typeface.BOLD; the style is then applied on top of the record's font below.
            int textStyle = Typeface.NORMAL;
            //根据粗体和斜体属性，设置文本样式
            if (mSelectedText.isBold() && mSelectedText.isItalic()) {
                textStyle = Typeface.BOLD_ITALIC;
            } else if (mSelectedText.isBold() && !mSelectedText.isItalic()) {
                textStyle = Typeface.BOLD;
            } else if (!mSelectedText.isBold() && mSelectedText.isItalic()) {
                textStyle = Typeface.ITALIC;
            } else {
                textStyle = Typeface.NORMAL;
            }
            if (bxFontUtil == null) {
                bxFontUtil = new BxFontUtil(mContext);
            }
            if (bxFontUtil != null) {
                // The stored font name is turned into a position in BxFontUtil's font list, that
                // font is created and then restyled with textStyle, so the title previews both
                // font and style.
                int textPosition = bxFontUtil.getTextPosition(mSelectedText.getFontName());
                Typeface typeface = Typeface.create(bxFontUtil.createTextFont(textPosition), textStyle);
                 iv_name.setTitleTypeface(typeface);
            }

            // A back color of 0 leaves the title's background as the layout sets it.
            if (mSelectedText.getBackColor() != 0) {
                iv_name.setTitleBgColor(mSelectedText.getBackColor());
            }
            iv_name.setContent(mSelectedText.getContentText());
            int stunt1 = mSelectedText.getDisplayEffects();
            // -1 marks an unset effect and is shown as label 5.
            if (stunt1 == -1) {
                stunt1 = 5;
            }
            iv_stunt.setContent(stunt[stunt1]);
            int speed = mSelectedText.getDisplaySpeed();
            // -1 shows as speed 3; the row shows the stored value plus one, so stored 0 reads "1"
            // and unset reads "4".
            if (speed == -1) {
                speed = 3;
            } else {
                speed = mSelectedText.getDisplaySpeed();
            }
            iv_speed.setContent((speed + 1) + "");
            int staytime = mSelectedText.getStayTime();
            // Stay time is shown exactly as stored, with no default substituted.
            iv_time.setContent(staytime + "");
        }
    }

    /**
     * Does nothing to the record if none was loaded. The change is saved before the preview is redrawn from it.
     */
    private void setSingleLine(boolean isChecked) {
        // The switch is updated before the null check, so the row follows the toggle even when
        // there is no record to save.
        iv_single_line.setCheckable(isChecked);
        if (mSelectedText == null) {
            return;
        }
        mSelectedText.setSingleLine(isChecked);
        BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
        //刷新图片
        updateTextPreview1();
    }

    @OnClick({R.id.iv_name, R.id.iv_stunt, R.id.iv_speed, R.id.iv_time})
    @Override
    protected void click(View v) {
        // Each id here matches one wired in TextAreaView_ViewBinding; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.iv_name:
                editText();
                break;
            case R.id.iv_stunt:
                setShowStunt();
                break;
            case R.id.iv_speed:
                setSpeed();
                break;
            case R.id.iv_time:
                setResidenceTime();
                break;
                default:
                    break;

        }
    }

    private void setShowStunt() {
        if (mSelectedText == null) {
            return;
        }
        // The popup opens on the current effect, with unset (-1) preselected as 5.
        int stunt1 = mSelectedText.getDisplayEffects();
        if (stunt1 == -1) {
            stunt1 = 5;
        }
        TextSpeedPopup sendPopup = new TextSpeedPopup("stuntText", stunt1, mContext, mContext.getResources().getString(R.string.stunt_mode));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view -> {
            int clickPoition = sendPopup.getClickPoition();
            iv_stunt.setContent(stunt[clickPoition]);
            // A continuous effect (positions 3 to 6) gets stay time 0, any other 5: picking 4
            // gives 0, picking 1 gives 5. The time row is refreshed from the record so screen and
            // record agree.
            if (isContinuousEffect1(clickPoition)) {
                mSelectedText.setStayTime(0);
            } else {
                mSelectedText.setStayTime(5);
            }
            iv_time.setContent("" + mSelectedText.getStayTime());
            // Effect, stay time and row texts all change before a single updateEntity call, then
            // the preview is redrawn from the saved record.
            mSelectedText.setDisplayEffects(clickPoition);
            BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
            //更新节目预览内容
            updateTextPreview1();
            sendPopup.dismiss();
        });
        sendPopup.showPopupWindow();
    }

    private void setResidenceTime() {
        // No popup opens without a record or when the effect is continuous; an unset effect counts
        // as 5, so it blocks the stay-time popup too.
        if (mSelectedText == null || isContinuousEffect1(mSelectedText.getDisplayEffects() == -1 ? 5 : mSelectedText.getDisplayEffects())) {
            return;
        }
        // Opens preset to the stored stay time; the chosen value is then shown, saved and
        // previewed in that order.
        TextTimePopup sendPopup = new TextTimePopup(mSelectedText.getStayTime(), mContext, mContext.getResources().getString(R.string.residence_time));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int send = sendPopup.getStayTime();
                iv_time.setContent("" + send);
                mSelectedText.setStayTime(send);
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                //更新节目预览内容
                updateTextPreview1();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setSpeed() {
        if (mSelectedText == null) {
            return;
        }
        int speed = mSelectedText.getDisplaySpeed();
        // An unset speed (-1) preselects popup position 9.
        if (speed == -1) {
            speed = 9;
        } else {
            speed = mSelectedText.getDisplaySpeed();
        }
        TextSpeedPopup sendPopup = new TextSpeedPopup("speed2", speed, mContext, mContext.getResources().getString(R.string.speed_grade));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup returns a 0-based position that is stored as is and shown one higher,
                // e.g. position 2 is saved as 2 and reads "3".
                int send = sendPopup.getClickPoition();
                iv_speed.setContent("" + (send + 1));
                mSelectedText.setDisplaySpeed(send);
                //更新数据库
                BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
                //更新节目预览内容
                updateTextPreview1();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * 进入到编辑文本页面
     */
    public void editText() {
        if (mSelectedText == null) {
            return;
        }
        // Copies every text attribute of the record into a RichEditor and opens it, sizing the
        // text box to curView's current width and height; spacing values are cast to int, so 1.7
        // becomes 1. Nothing is written back to the record here.
        RichEditor richEditor = new RichEditor();
        richEditor.setIsBold(mSelectedText.isBold())
                .setIsItalic(mSelectedText.isItalic())
                .setSingleLine(mSelectedText.isSingleLine())
                .setIsUnderline(mSelectedText.isUnderline())
                .setStrikethrough(mSelectedText.isStrikethrough())
                .setFontName(mSelectedText.getFontName())
                .setFontColor(mSelectedText.getFontColor())
                .setBackColor(mSelectedText.getBackColor())
                .setAlignment(mSelectedText.getAlignment())
                .setAlignments(mSelectedText.getAlignments())
                .setContentText(mSelectedText.getContentText())
                .setFontSize(mSelectedText.getFontSize())
                .setTextWidth(curView.getWidth())
                .setTextHeight(curView.getHeight())
                .setWordSpacing((int)mSelectedText.getWordSpacing())
                .setRowSpacing((int)mSelectedText.getRowSpacing());
        richEditor.startRichEditor(mContext);
    }


    private void updateTextPreview1() {
        // Without a record the area is filled with the bar_color resource instead of rendered
        // text.
        if (mSelectedText == null) {
            ((ImageView) curView.getContent()).setImageResource(R.color.bar_color);
        }else {
            // The bitmap is drawn at curView's current width and height from the record the caller
            // has just saved.
            Bitmap bitmapText = ProgramTextUtils.getDisplayText(mContext, mSelectedText, curView.getWidth(), curView.getHeight(), true);
            ((ImageView) curView.getContent()).setImageBitmap(bitmapText);
        }
    }

    /**
     * 添加文本数据
     */
    public void addText(RichEditConfig config) {
        BxTextDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        // The config is sized from the canvas, not from curView: full screen width and a quarter
        // of its height, e.g. 800 high gives 200; curView's own size is used only for the bitmap
        // below. mSelectedText must already be loaded.
        config.setTextWidth(screenW);
        config.setTextHeight(screenH / 4);
        mSelectedText.setConfig(config);
        BxTextUnitDB.getInstance(mContext).updateEntity(mSelectedText);
        Bitmap bitmapText = ProgramTextUtils.getDisplayText(mContext, mSelectedText, curView.getWidth(), curView.getHeight(), true);
        ((ImageView) curView.getContent()).setImageBitmap(bitmapText);
    }


    /**
     * Effect positions 3, 4, 5 and 6 count as continuous: they get a stay time of 0 and the
     * stay-time popup is refused for them.
     */
    private boolean isContinuousEffect1(int position) {
        return position == 3 || position == 4 || position == 5 || position == 6;
    }
}
