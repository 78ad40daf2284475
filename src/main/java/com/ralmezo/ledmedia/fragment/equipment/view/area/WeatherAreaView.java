/*
 * Edits the weather area shown by one DragScaleView: it loads that area's BxWeather record from
 * BxWeatherDB by the view's database id, shows each setting in a row, and lets the user change one
 * setting at a time. A row tap goes through click to a handler that opens a popup or an activity.
 * A popup's confirm button writes the choice into the shared mSelectedWeather, saves it with
 * updateEntity and pushes it to the on-screen MyWeather through updateWeatherToUi. Address and
 * color are chosen in separate activities, and their results return through updateAddress and
 * setTextColor(int).
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyWeather;
import com.ralmezo.ledmedia.fragment.screen.activity.AddressSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.ClockTextSizePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup2;
import com.ralmezo.ledmedia.fragment.screen.popup.TextTimePopup;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

public class WeatherAreaView extends MyBaseView {
    ProgramItemNormalView iv_address;
    ProgramItemNormalView iv_text_size;
    ProgramItemNormalView iv_text_type;
    ProgramItemNormalView iv_time;
    ProgramItemNormalView iv_stunt;
    ProgramItemNormalView iv_speed;
    ProgramItemNormalView iv_alignment;
    ProgramItemColorView iv_text_color;
    ScrollView mScrollView;

    /**
     * Display labels from resources; stunt and alignments are indexed directly by the stored
     * display effect and alignment values, while types is searched by the stored font-type string.
     */
    String[] types;
    String[] alignments;
    String[] stunt;
    Context context;
    /**
     * Record being edited; every handler reads and changes this same object, so it must be
     * non-null before any row tap is handled. The rows are only filled in when the database lookup
     * finds it.
     */
    private BxWeather mSelectedWeather;
    /**
     * Preview view: its getDataBaseId selects the record, and its content must be a MyWeather,
     * because updateWeatherToUi casts to that type.
     */
    private DragScaleView curView;

    public WeatherAreaView(Context context,DragScaleView view){
        super(context);
        this.context=context;
        this.curView=view;
        initView();
    }

    @Override
    protected void init() {
        // The row widgets are looked up here, while their tap handling is wired separately by the
        // binder for the same ids.
        iv_address=findViewById(R.id.iv_address);
        iv_text_type=findViewById(R.id.iv_text_type);
        iv_text_size=findViewById(R.id.iv_text_size);
        iv_text_color=findViewById(R.id.iv_text_color);
        iv_stunt=findViewById(R.id.iv_stunt);
        iv_speed=findViewById(R.id.iv_speed);
        iv_time=findViewById(R.id.iv_time);
        iv_alignment=findViewById(R.id.iv_alignment);
        mScrollView=findViewById(R.id.scrollView);
    }

    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        // Loaded before the record is shown because the rows below index these arrays; an effect
        // or alignment value outside the array length throws ArrayIndexOutOfBoundsException.
        stunt = mContext.getResources().getStringArray(R.array.weatherStunt);
        alignments =  mContext.getResources().getStringArray(R.array.weatherAlignment);
        mSelectedWeather= BxWeatherDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        //字体类型
        types = mContext.getResources().getStringArray(R.array.counttextType);
        if (mSelectedWeather != null) {
            iv_address.setContent(mSelectedWeather.getAddress());
            iv_text_size.setContent(mSelectedWeather.getFontSize() + "");
            iv_text_color.setColor(mSelectedWeather.getTextColor());
            iv_text_type.setContent(mSelectedWeather.getFontType());
            iv_stunt.setContent(stunt[mSelectedWeather.getDisplayEffect()]);
            iv_speed.setContent(mSelectedWeather.getDisplaySpeed() + "");
            iv_time.setContent(mSelectedWeather.getStayTime() + "");
            iv_alignment.setContent(alignments[mSelectedWeather.getAlignment()]);
            setStyleClickable();
        }
    }

    /**
     * Re-reads the record from the database instead of reusing the cached object, replaces
     * mSelectedWeather with it and refreshes every row, so the rows show what is stored now. It
     * relies on stunt and alignments already being loaded by initData.
     */
    public void updateAddress(){
        BxWeather weather=BxWeatherDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        mSelectedWeather=weather;
        if (mSelectedWeather != null) {
            iv_address.setContent(mSelectedWeather.getAddress());
            iv_text_size.setContent(mSelectedWeather.getFontSize() + "");
            iv_text_color.setColor(mSelectedWeather.getTextColor());
            iv_text_type.setContent(mSelectedWeather.getFontType());
            iv_stunt.setContent(stunt[mSelectedWeather.getDisplayEffect()]);
            iv_speed.setContent(mSelectedWeather.getDisplaySpeed() + "");
            iv_time.setContent(mSelectedWeather.getStayTime() + "");
            iv_alignment.setContent(alignments[mSelectedWeather.getAlignment()]);
            setStyleClickable();
        }
    }
    /**
     * Enables or greys out the text-size and alignment rows by display style. Style 0 keeps size
     * on and turns alignment on only for multi-line text, style 3 greys out both, and any other
     * style keeps size on with alignment greyed. A greyed row is not clickable and gets the
     * text_color_99 title. Needs a non-null mSelectedWeather.
     */
    public void setStyleClickable(){
        if (mSelectedWeather.getDisplayStyle() == 0) {
            if(mSelectedWeather.isSingleLine()){
                iv_text_size.setClickable(true);
                iv_alignment.setClickable(false);
                iv_text_size.setTitleColor(mContext.getResources().getColor(R.color.black));
                iv_alignment.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
            }else{
                iv_text_size.setClickable(true);
                iv_alignment.setClickable(true);
                iv_text_size.setTitleColor(mContext.getResources().getColor(R.color.black));
                iv_alignment.setTitleColor(mContext.getResources().getColor(R.color.black));
            }
        } else if (mSelectedWeather.getDisplayStyle() == 3) {
            iv_text_size.setClickable(false);
            iv_alignment.setClickable(false);
            iv_text_size.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_alignment.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
        } else {
            iv_text_size.setClickable(true);
            iv_alignment.setClickable(false);
            iv_text_size.setTitleColor(mContext.getResources().getColor(R.color.black));
            iv_alignment.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
        }
    }
    @OnClick({R.id.iv_address,R.id.iv_text_size,R.id.iv_text_color,R.id.iv_text_type,
            R.id.iv_stunt,R.id.iv_speed,R.id.iv_time,R.id.iv_alignment,})
    @Override
    protected void click(View v) {
        // Dispatches on view id; the binder forwards taps on all eight rows here.
        switch (v.getId()){
            case R.id.iv_address:
                setAddress();
                break;
            case R.id.iv_alignment:
                setAlignment();
                break;
            case R.id.iv_speed:
                setSpeed();
                break;
            case R.id.iv_stunt:
                setShowStunt();
                break;
            case R.id.iv_text_color:
                setTextColor();
                break;
            case R.id.iv_text_size:
                setTextSize();
                break;
            case R.id.iv_text_type:
                setTextType();
                break;
            case R.id.iv_time:
                setResidenceTime();
                break;
            default:break;
        }
    }

    /**
     * Hands the whole record to AddressSelectorActivity as the BxWeather extra; nothing is saved
     * here.
     */
    private void setAddress() {
        Intent intentAddress = new Intent(mContext, AddressSelectorActivity.class);
        intentAddress.putExtra("BxWeather", mSelectedWeather);
        mContext.startActivity(intentAddress);
    }

    private void setTextType() {
        // Finds the position of the stored font type in types. If nothing matches, key stays 0 and
        // the popup opens on the first entry; with duplicate entries the last match wins.
        int key = 0;
        for (int i = 0; i < types.length; i++) {
            if (mSelectedWeather.getFontType().equals(types[i])) {
                key = i;
            }
        }
        TextSpeedPopup sendPopup = new TextSpeedPopup("counttextType", key, mContext, mContext.getResources().getString(R.string.font_type));
        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = sendPopup.getClickPoition();
                iv_text_type.setContent( types[clickPoition]);
                mSelectedWeather.setFontType(types[clickPoition]);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                // Passes the chosen index as the weather type, so the MyWeather overload that
                // takes it is used instead of the plain one.
                updateWeatherToUi(clickPoition);
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }
    private void setTextSize() {
        // Opens with the current font size; on confirm the chosen size is shown, stored, saved and
        // pushed to the preview.
        ClockTextSizePopup sendPopup = new ClockTextSizePopup( mSelectedWeather.getFontSize(), mContext, mContext.getResources().getString(R.string.clock_font_size));

        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = sendPopup.getTextSize();
                iv_text_size.setContent(clickPoition+"");
                mSelectedWeather.setFontSize(clickPoition);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                updateWeatherToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setTextColor() {
        //selectTextColor
        Intent intent= new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype","weathertextcolor");
        intent.putExtra("colorcontent",mSelectedWeather.getTextColor());
        mContext.startActivity(intent);
    }
    /**
     * Applies a picked color to the row, the record, the database and the preview, in that order.
     */
    public void setTextColor(int textColor) {
        iv_text_color.setColor(textColor);
        mSelectedWeather.setTextColor(textColor);
        BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
       updateWeatherToUi();
    }
    private void setShowStunt() {
        TextSpeedPopup sendPopup = new TextSpeedPopup("weatherstunt", mSelectedWeather.getDisplayEffect(), mContext, mContext.getResources().getString(R.string.stunt_mode));

        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = sendPopup.getClickPoition();
                iv_stunt.setContent( stunt[clickPoition]);
                // Choosing an effect also resets the stay time: 0 for continuous effects and 5 for
                // all others. The time row is refreshed to match before saving. For example,
                // picking effect 3 stores stay time 0, and picking effect 1 stores 5.
                if (isContinuousEffect(clickPoition)) {
                    mSelectedWeather.setStayTime( 0);
                } else {
                    mSelectedWeather.setStayTime( 5);
                }
                iv_time.setContent(mSelectedWeather.getStayTime()+"");
                mSelectedWeather.setDisplayEffect(clickPoition);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                updateWeatherToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }
    /**
     * True only for effects 2, 3, 4 and 5; setShowStunt and setResidenceTime use it to tie the
     * stay time to the effect.
     */
    public boolean isContinuousEffect(int effect) {
        return effect == 2 || effect == 3 || effect == 4 | effect == 5;
    }
    private void setResidenceTime() {
        // For a continuous effect setShowStunt has fixed the stay time at 0, so the time popup is
        // not shown at all.
        if  (isContinuousEffect(mSelectedWeather.getDisplayEffect()))
            return;
        TextTimePopup sendPopup = new TextTimePopup(mSelectedWeather.getStayTime(), mContext, mContext.getResources().getString(R.string.residence_time));
        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = sendPopup.getStayTime();
                iv_time.setContent(clickPoition+"");
                mSelectedWeather.setStayTime(clickPoition);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                updateWeatherToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    private void setSpeed() {
        // The stored speed is 1-based while the popup position is 0-based, and a stored -1 is
        // treated as 16. For example, stored 5 opens at position 4, stored -1 opens at 15, and
        // confirming position 0 stores speed 1.
        int index = mSelectedWeather.getDisplaySpeed() == -1 ? 16 : mSelectedWeather.getDisplaySpeed();
        TextSpeedPopup popup = new TextSpeedPopup("speed2", index - 1, mContext, mContext.getResources().getString(R.string.speed_grade));
        popup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            int indexSpeed = popup.getClickPoition() + 1;
            iv_speed.setContent(indexSpeed + "");
            mSelectedWeather.setDisplaySpeed(indexSpeed);
            BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
            updateWeatherToUi();
            popup.dismiss();
        });
        popup.showPopupWindow();
    }
    private void setAlignment() {
        // Opens at the stored alignment index; the choice is written back as that index, which
        // also picks the row text from alignments.
        TextSpeedPopup2 sendPopup = new TextSpeedPopup2("weatheralignment", mSelectedWeather.getAlignment(), mContext, mContext.getResources().getString(R.string.weather_alignment),true);
        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = sendPopup.getClickPoition();
                iv_alignment.setContent(alignments[clickPoition] );
                mSelectedWeather.setAlignment( clickPoition);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                updateWeatherToUi();
                sendPopup.dismiss();
            }

        });
        sendPopup.showPopupWindow();
    }
    /**
     * Pushes mSelectedWeather into the preview: the MyWeather content receives the record first,
     * then the DragScaleView is given the same content and record.
     */
    public void updateWeatherToUi(){
        ((MyWeather) curView.getContent()).setBxWeather(mSelectedWeather);
        curView.setContent(curView.getContent(), mSelectedWeather);
    }
    /**
     * Same as above but uses the passed record, leaving mSelectedWeather untouched.
     */
    public void updateWeatherToUi(BxWeather weather){
        ((MyWeather) curView.getContent()).setBxWeather(weather);
        curView.setContent(curView.getContent(), weather);
    }

    /**
     * Like the no-argument form, but also hands weatherType to MyWeather; setTextType passes the
     * chosen font-type index here.
     */
    public void updateWeatherToUi(int weatherType){
        ((MyWeather) curView.getContent()).setBxWeather(mSelectedWeather,weatherType);
        curView.setContent(curView.getContent(), mSelectedWeather);
    }
    @Override
    protected int getContentView() {
        // Layout for this panel; it must contain every id used in init and in the binder, because
        // the binder's lookups throw when an id is missing.
        return R.layout.editing_attribute_fragment_weather;
    }
}
