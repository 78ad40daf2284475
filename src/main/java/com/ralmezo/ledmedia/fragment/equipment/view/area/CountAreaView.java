/*
 * Builds the attribute panel for a countdown area: it loads one BxCount record, shows its settings
 * in the rows, and lets each row edit one setting. Every edit follows the same path. The new value
 * is written into mSelectedCount, saved through BxCountDB.updateEntity, and then pushed to the
 * MyCountClock inside curView by updateCountToUi. Clicks reach click() from
 * CountAreaView_ViewBinding, which opens a popup, a time picker or the colour activity. init()
 * must have filled the row fields before data() reads the record into them.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyCountClock;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.ClockTextSizePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.ProgramNamePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.utils.DataUtil;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import java.util.Calendar;
import java.util.Date;

/**
 * CountArea
 */
public class CountAreaView extends MyBaseView {
    /**
     * Kept alongside mContext from the base class; the methods here use mContext for every popup,
     * picker, resource and database call.
     */
    Context context;
    /**
     * The record being edited. It is loaded in initData and then changed in place and saved by
     * every setter, so the DB row and the clock preview always follow this one object.
     */
    private BxCount mSelectedCount;
    /**
     * The dragged area on the canvas. Its database id picks the record, and its content must be a
     * MyCountClock, because updateCountToUi casts it to one.
     */
    private DragScaleView curView;

    ProgramItemSwitchView iv_single_line;
    ProgramItemNormalView iv_target_data;
    ProgramItemNormalView iv_target_time;
    ProgramItemNormalView iv_text_type;
    ProgramItemNormalView iv_text_size;
    ProgramItemSwitchView iv_fixed_text;
    ProgramItemColorView iv_text_color;
    ProgramItemColorView iv_time_color;

    /**
     * Scratch buffer shared by both pickers. onTimeSelect fills it, the confirm button reads it
     * and then resets it to "".
     */
    String checkData = "";
    TimePickerView targetData, targetTime;
    Calendar calendar;
    /**
     * Today's date with a one-based month, used as the default target date when the record has
     * none.
     */
    int year,month,day;
    /**
     * Font labels from R.array.counttextType, indexed by the record's fontId.
     */
    String[] types;

    /**
     * curView is assigned before initView() runs; initData reads curView.getDataBaseId() to choose
     * the record.
     */
    public CountAreaView(Context context, DragScaleView curView) {
        super(context);
        this.context = context;
        this.curView = curView;
        initView();
    }

    /**
     * 初始化view
     */
    protected void init() {
        // The row fields are bound here, so initData and every setter depend on init() having run
        // first.
        iv_single_line = findViewById(R.id.iv_single_line);
        iv_target_data = findViewById(R.id.iv_target_data);
        iv_target_time = findViewById(R.id.iv_target_time);
        iv_text_type = findViewById(R.id.iv_text_type);
        iv_text_size = findViewById(R.id.iv_text_size);
        iv_fixed_text = findViewById(R.id.iv_fixed_text);
        iv_text_color = findViewById(R.id.iv_text_color);
        iv_time_color = findViewById(R.id.iv_time_color);

        //单行显示
        iv_single_line.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Flipping the single-line switch saves the flag at once, with no confirm step.
                setSingleLine(b);
            }
        });

        //固定文本开关
        iv_fixed_text.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This boolean overload only toggles whether the fixed text is enabled; the
                // no-argument setFixedText edits the text itself.
                setFixedText(b);
            }
        });
    }

    /**
     * Opens a name popup prefilled with the current fixed text and saves the entry when the user
     * confirms.
     */
    private void setFixedText() {
        final ProgramNamePopup sendPopup = new ProgramNamePopup(mSelectedCount.getFixedText(), mContext,mContext.getResources().getString(R.string.clock_fixed_text));
        // Outside taps do not dismiss this popup, so the text is committed only through its
        // confirm button.
        sendPopup.setPopupGravity(Gravity.TOP).setOffsetY(200).setOutSideDismiss(false);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = (EditText) sendPopup.findViewById(R.id.et_name);
                // The row shows a placeholder string when the entry is empty, but the record
                // stores the raw entry. Clearing the field therefore saves "" and still displays
                // the placeholder, matching what initData shows for an empty value.
                String name = "".equals(editText.getText().toString()) ? mContext.getResources().getString(R.string.program_click_text) : editText.getText().toString();
                iv_fixed_text.setShowStyle(name);

                //更新DB
                mSelectedCount.setFixedText(editText.getText().toString());
                // The record is saved before the preview is refreshed, so the canvas always shows
                // what was stored.
                BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
                //更新ui
                updateCountToUi();

                // Dismissed only after the save and the refresh.
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setTextType() {
        // The "counttextType" key and the current fontId let the popup list the font choices with
        // the saved one marked.
        final TextSpeedPopup sendPopup = new TextSpeedPopup("counttextType", mSelectedCount.getFontId(), mContext,mContext.getResources().getString(R.string.font_type));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen position serves both as the index into types for the label and as the
                // stored fontId, so the popup list and the array must share the same order.
                int clickPoition = sendPopup.getClickPoition();
                iv_text_type.setContent(types[clickPoition]);

                //更新DB
                mSelectedCount.setFontId(clickPoition);
                BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
                //更新ui
                ((MyCountClock)curView.getContent()).setCount(mSelectedCount,clickPoition);
                // Unlike the other setters, this passes the new font index to setCount directly
                // instead of going through updateCountToUi, then re-sets the area content by the
                // same step.
                curView.setContent(curView.getContent(),mSelectedCount);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setTextSize() {
        // The popup starts at the saved font size; its confirmed value is shown as text and stored
        // as an int.
        final ClockTextSizePopup sendPopup = new ClockTextSizePopup(mSelectedCount.getFontSize(), mContext,mContext.getResources().getString(R.string.clock_font_size));
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, choosing 24 shows "24" in the row and saves fontSize 24.
                int textSize = sendPopup.getTextSize();
                iv_text_size.setContent(""+textSize);

                //更新DB
                mSelectedCount.setFontSize(textSize);
                BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
                //更新ui
                updateCountToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setTargetTime() {   //时间选择器
        // A new picker is built on every open. The confirm listener refers to the targetTime
        // field, so the field must hold this instance before confirm is pressed.
        targetTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Formats the chosen time with dataToStr2, the same format strToCal2 parses below.
                checkData = DataUtil.dataToStr2(date);
            }
        }).setOutSideCancelable(true).isCyclic(true).isCenterLabel(false).isDialog(true)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setItemVisibleCount(3).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final MyTextView mtv_popup_window_cancel = (MyTextView) v.findViewById(R.id.mtv_popup_window_cancel);
                        final MyTextView mtv_popup_window_determine = (MyTextView) v.findViewById(R.id.mtv_popup_window_determine);
                        final TextView tv_popup_window_title = (TextView) v.findViewById(R.id.tv_popup_window_title);

                        tv_popup_window_title.setText(mContext.getResources().getString(R.string.target_time));

                        mtv_popup_window_determine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//确定逻辑
                                // returnData delivers the wheel value to onTimeSelect, which fills
                                // checkData before the next line reads it.
                                targetTime.returnData();

                                iv_target_time.setContent(checkData);

                                //更新DB
                                mSelectedCount.setTargetTime(checkData);
                                BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
                                //更新ui
                                updateCountToUi();

                                // Cleared so the next picker session starts from an empty buffer.
                                checkData = "";
                                targetTime.dismiss();
                            }
                        });

                        mtv_popup_window_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//取消逻辑
                                targetTime.dismiss();
                            }
                        });
                    }
                }).build();


        // An empty stored time opens the picker at 18:00:00, the same default that initData
        // displays.
        if (!"".equals(mSelectedCount.getTargetTime())) {
            Calendar targetDateTop = DataUtil.strToCal2(mSelectedCount.getTargetTime());
            targetTime.setDate(targetDateTop);
        } else {
            Calendar targetDateTop = DataUtil.strToCal2("18:00:00");
            targetTime.setDate(targetDateTop);
        }
        targetTime.show();
    }

    private void setTargetData() {   //时间选择器
        targetData = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The date picker uses the dataToStr and strToCal pair instead of the time-only
                // formatters.
                checkData = DataUtil.dataToStr(date);
            }
        }).setOutSideCancelable(true).isCyclic(true).isCenterLabel(false).isDialog(true)
                .setItemVisibleCount(3).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final MyTextView mtv_popup_window_cancel = (MyTextView) v.findViewById(R.id.mtv_popup_window_cancel);
                        final MyTextView mtv_popup_window_determine = (MyTextView) v.findViewById(R.id.mtv_popup_window_determine);
                        final TextView tv_popup_window_title = (TextView) v.findViewById(R.id.tv_popup_window_title);

                        tv_popup_window_title.setText(mContext.getResources().getString(R.string.target_date));

                        mtv_popup_window_determine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//确定逻辑
                                // Fills checkData through onTimeSelect before it is shown and
                                // saved.
                                targetData.returnData();

                                iv_target_data.setContent(checkData);

                                //更新DB
                                mSelectedCount.setTargetDate(checkData);
                                BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
                                //更新ui
                                updateCountToUi();

                                // Reset after saving, as in the time picker.
                                checkData = "";
                                targetData.dismiss();
                            }
                        });

                        mtv_popup_window_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//取消逻辑
                                targetData.dismiss();
                            }
                        });
                    }
                }).build();

        // With no stored date the picker opens on today, built from the one-based month saved in
        // initData.
        if (!"".equals(mSelectedCount.getTargetDate())) {
            Calendar targetDateTop = DataUtil.strToCal(mSelectedCount.getTargetDate());
            targetData.setDate(targetDateTop);
        } else {
            Calendar targetDateTop = DataUtil.strToCal(year+"-"+month+"-"+day);
            targetData.setDate(targetDateTop);
        }
        targetData.show();
    }

    private void setSingleLine(boolean b) {
        // Keeps the row's checked state in step with the switch before saving.
        iv_single_line.setCheckable(b);

        //更新DB
        mSelectedCount.setSingleLine(b);
        // Saved at once, with no confirm step, the same as the fixed-text switch.
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        //更新ui
        updateCountToUi();
    }


    /**
     * 固定文本开关状态
     */
    private void setFixedText(boolean b) {
        // Only the enable flag changes here; the text itself is left as it is.
        iv_fixed_text.setCheckable(b);

        //更新DB
        mSelectedCount.setFixedTextEnable(b);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        //更新ui
        updateCountToUi();
    }

    /**
     * 固定文字颜色
     */
    private void setFixedTextColor() {
        // Opens the colour selector with the current colour. Nothing is saved here; the chosen
        // colour is stored later by setFixedTextColor(int).
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        // The "countfixedcolor" tag tells this request apart from the "counttimecolor" one sent
        // for the countdown colour.
        intent.putExtra("colortype", "countfixedcolor");
        intent.putExtra("colorcontent", mSelectedCount.getFixedTextColor());
        mContext.startActivity(intent);
    }

    /**
     * 设置时间颜色
     */
    private void setCountTextColor() {
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "counttimecolor");
        intent.putExtra("colorcontent", mSelectedCount.getCountColor());
        mContext.startActivity(intent);
    }

    /**
     * 更新固定文字颜色
     */
    public void setFixedTextColor(int color) {
        // Public entry that applies a picked fixed-text colour to the row, the record, the DB and
        // the preview, in that order.
        iv_text_color.setColor(color);

        //更新DB
        mSelectedCount.setFixedTextColor(color);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        //更新ui
        updateCountToUi();
    }

    /**
     * 更新时间颜色
     */
    public void setCountTextColor(int color) {
        // Same path as setFixedTextColor(int), applied to the countdown colour.
        iv_time_color.setColor(color);

        //更新DB
        mSelectedCount.setCountColor(color);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        //更新ui
        updateCountToUi();
    }


    protected void data() {
        initData();
    }

    private void initData() {
        // Captures today's date each time the panel loads, for the date defaults.
        calendar=Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so March reads 2 and is stored as 3.
        month=calendar.get(Calendar.MONTH)+1;
        day=calendar.get(Calendar.DAY_OF_MONTH);

        // If no record matches curView's id, the block below is skipped and the rows keep their
        // layout defaults.
        mSelectedCount = BxCountDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        types = mContext.getResources().getStringArray(R.array.counttextType);

        if (mSelectedCount != null) {
            iv_single_line.setCheckable(mSelectedCount.isSingleLine());

            // An empty stored date displays today, for example year-3-5 built without zero
            // padding.
            String targetData="".equals(mSelectedCount.getTargetDate())?year+"-"+month+"-"+day:mSelectedCount.getTargetDate();
            iv_target_data.setContent(targetData);
            String targetTime="".equals(mSelectedCount.getTargetTime())?"18:00:00":mSelectedCount.getTargetTime();
            iv_target_time.setContent(targetTime);
            iv_text_size.setContent(""+mSelectedCount.getFontSize());

            // The same placeholder rule as the fixed-text popup: an empty text displays the
            // program_click_text string.
            String fixname = "".equals(mSelectedCount.getFixedText())?mContext.getResources().getString(R.string.program_click_text):mSelectedCount.getFixedText();
            iv_fixed_text.setShowStyle(fixname);
            iv_fixed_text.setCheckable(mSelectedCount.getFixedTextEnable());
            iv_text_color.setColor(mSelectedCount.getFixedTextColor());
            iv_time_color.setColor(mSelectedCount.getCountColor());
            // fontId must be a valid index into types, or this lookup throws.
            iv_text_type.setContent(types[mSelectedCount.getFontId()]);
        }
    }

    @OnClick({R.id.iv_target_data, R.id.iv_target_time, R.id.iv_text_type, R.id.iv_text_size, R.id.iv_fixed_text, R.id.iv_text_color, R.id.iv_time_color})
    protected void click(View view) {
        // Each row id opens its own editor. The two colour rows only start an activity, while the
        // other rows save in their own popup or picker callbacks.
        switch (view.getId()) {
            case R.id.iv_target_data://目标日期
                setTargetData();
                break;
            case R.id.iv_target_time://目标时间
                setTargetTime();
                break;
            case R.id.iv_text_type:
                setTextType();
                break;
            case R.id.iv_text_size:
                setTextSize();
                break;
            case R.id.iv_fixed_text:  //进入固定文本修改
                setFixedText();
                break;
            case R.id.iv_text_color://文字颜色
                setFixedTextColor();
                break;
            case R.id.iv_time_color://时间颜色
                setCountTextColor();
                break;
        }
    }

    /**
     * 更新节目到ui
     */
    private void updateCountToUi() {
        ((MyCountClock)curView.getContent()).setCount(mSelectedCount);
        // The content is set again together with the record, so the area wrapper reads the updated
        // fields as well as the clock.
        curView.setContent(curView.getContent(),mSelectedCount);
    }

    @Override
    protected int getContentView() {
        // The layout whose ids init() and the binding class look up.
        return R.layout.editing_attribute_fragment_count;
    }
}
