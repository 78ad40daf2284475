/*
 * Creates a new LED screen record or edits an existing one, then saves it through BxScreenDB. init
 * reads the intent and picks one of three sources: the screen at POSITION in BxScreenList (edit
 * mode), a BxScreen passed as the "bxScreen" extra (isData), or fresh defaults. data() then loads
 * the resolution labels and builds the card-type picker, which may switch layouts or overwrite
 * width and height with the card's defaults. On confirm, checkValue tests the sizes against the
 * card limits from DeviceList, and addScreen persists the screen; when flag is -1 it also creates
 * a first program and opens EditingProgramsActivity, then finishes and posts NewScreenEvent.
 * screenTypeValue is shared by the watchers, the picker and validation, and initOptionsPicker
 * dereferences it, so init must have set it first.
 */
package com.ralmezo.ledmedia.fragment.screen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.BusFactory;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.fastshape.MyEditText;
import com.github.fastshape.MyRelativeLayout;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxProgramDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxScreenDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgramList;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.equipment.entity.DeviceList;
import com.ralmezo.ledmedia.fragment.equipment.entity.DeviceProperty;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
import com.ralmezo.ledmedia.fragment.screen.event.NewScreenEvent;
import com.ralmezo.ledmedia.fragment.screen.popup.RotationAnglePopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class NewScreenActivity extends MyBaseActivity {

    /**
     * Intent extra key; when true, init loads the screen at POSITION from BxScreenList, and
     * addScreen updates that row instead of inserting a new one.
     */
    public static final String EDIT_MODE = "editMode";
    /**
     * Intent extra key for the index into BxScreenList; it defaults to 0, and an index at or
     * beyond the list size leaves mScreen null.
     */
    public static final String POSITION = "position";
    @BindView(R.id.met_new_screen_activity_screen_name)
    MyEditText etScreenName;
    @BindView(R.id.met_new_screen_activity_screen_width)
    MyEditText etScreenWidth;
    @BindView(R.id.met_new_screen_activity_screen_height)
    MyEditText etScreenHeight;
    @BindView(R.id.tv_new_screen_activity_equipment_type)
    TextView tvScreenType;
    @BindView(R.id.screen_width_rl)
    MyRelativeLayout mMyWidthRelativeLayout;
    @BindView(R.id.screen_height_rl)
    MyRelativeLayout mMyHeightRelativeLayout;
    @BindView(R.id.met_screen_ip_address_screen_ip_address)
    MyEditText etScreenIp;
    @BindView(R.id.tv_output_resolution)
    TextView tv_output_resolution;
    @BindView(R.id.tv_rotation_angle)
    TextView tv_rotation_angle;
    @BindView(R.id.ll_screen_size)
    LinearLayout ll_screen_size;
    @BindView(R.id.ll_output_resolution)
    LinearLayout ll_output_resolution;


    /**
     * Built in data(); the card-type row's click handler calls show() on it, so data() must have
     * run before that row is tapped.
     */
    private OptionsPickerView pvCardTypeOptions;
    /**
     * Filled from Constant.control_card_type in data(); the picker shows these labels, and a
     * picker index maps straight back to a card type code here.
     */
    private List<String> controlCardType = new ArrayList<>();
    private boolean mEditMode;
    /**
     * When true, init installs touch listeners that swallow every touch on the width and height
     * inputs, so the user cannot change them.
     */
    private boolean mIsFindMode = false;
    private BxScreen mScreen;
    /**
     * At -1, addScreen creates a default program and opens the program editor after saving; any
     * other value only saves and closes. In the picker, cards other than YL keep their current
     * width and height when flag is not -1.
     */
    private int flag = -1;
    /**
     * True when the screen comes from the "bxScreen" extra; addScreen then inserts that object as
     * a new row instead of building a fresh one.
     */
    private boolean isData = false;
    /**
     * Id of the program row created by addProgram, passed on to the editor.
     */
    long programId = 0;
    /**
     * Rotation angle passed to the editor; addScreen sets it from the saved screen, using "0" when
     * the searched screen has none.
     */
    private String angle = "0";
    /**
     * Target address from the edited or searched screen; for a brand-new screen addScreen may fill
     * it from the cached "showIp" list.
     */
    private String ip = "";
    private String firmwareVersion = "";


    /**
     * Screen passed in through the "bxScreen" extra when isData is set; it is the object inserted
     * into the database.
     */
    BxScreen bxScreenSearch;

    /**
     * Labels for the output resolution choices; setOutputResolution pairs index 0, 1 and 2 with
     * 1920×1080, 1280×720 and 720×480.
     */
    String[] resolutionList;

    /**
     * Database id of the saved screen; addProgram uses it to attach the new program and to read
     * the screen back.
     */
    long screenId;


    /**
     * Card type code used as the key for DeviceList.getCardInfo with colorMode 255; new screens
     * start at "Y04", and edited or searched screens take their stored card type.
     */
    private String screenTypeValue;

    /**
     * Looked up on every call instead of being held in a field.
     */
    private BxScreenDB getScreenDB() {

        return BxScreenDB.getInstance(mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.new_screen_activity;
    }

    @Override
    protected void init() {
        setAppTitle(getString(R.string.new_screen_activity_app_title));
        setAppLeftDrawable(R.drawable.back);

        Intent intent = ((Activity) mContext).getIntent();
        mEditMode = intent.getBooleanExtra(EDIT_MODE, false);
        mIsFindMode = intent.getBooleanExtra("isFindMode", false);
        int position = intent.getIntExtra(POSITION, 0);
        flag = intent.getIntExtra("flag", -1);
        isData = intent.getBooleanExtra("isData", false);
        // Reloads the shared list before it is indexed by position, so mScreen matches the stored
        // rows.
        BxScreenList.getInstance().loadData();

        // An out-of-range position leaves mScreen null.
        if (position < BxScreenList.getInstance().getScreenList().size()) {
            mScreen = BxScreenList.getInstance().getScreenList().get(position);
        }

        if (mEditMode) {
            resetEditInfo(mScreen.getScreenName(), mScreen.getScreenWidth(), mScreen.getScreenHeight(),
                    mScreen.getIpAddr(), mScreen.getColorMode(), mScreen.getCardType(), mScreen.getAngle(), mScreen.getFirmwareVersion());
        } else {
            if (isData) {

                bxScreenSearch = (BxScreen) intent.getSerializableExtra("bxScreen");

                resetEditInfo(bxScreenSearch.getScreenName(), bxScreenSearch.getScreenWidth(), bxScreenSearch.getScreenHeight(),
                        bxScreenSearch.getIpAddr(), bxScreenSearch.getColorMode(), bxScreenSearch.getCardType(), bxScreenSearch.getAngle(), bxScreenSearch.getFirmwareVersion());

            } else {
                // Only a brand-new screen attaches the range-check watchers and gets a default
                // name and card type.
                initScreenType(null);
            }
        }
        // Each touch listener returns true, so it consumes every touch and the EditText never
        // gains focus; the border-colored background marks the field as locked.
        if (mIsFindMode) {
            /**
             * 设置高的布局不可编辑
             */
            etScreenHeight.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            mMyHeightRelativeLayout.setBackgroundColor(getResources().getColor(R.color.border));
            /**
             * 设置宽的布局不可编辑
             */
            etScreenWidth.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            mMyWidthRelativeLayout.setClickable(false);
            mMyWidthRelativeLayout.setBackgroundColor(getResources().getColor(R.color.border));
        }
    }

    @Override
    @OnClick({R.id.mtv_new_screen_activity_determine, R.id.mrl_new_screen_activity_equipment_type, R.id.tv_output_resolution})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.mrl_new_screen_activity_equipment_type:
                pvCardTypeOptions.show();
                break;
            // colorMode is fixed at 255, the same value passed to every getCardInfo lookup. The
            // parseInt calls rely on checkValue having already rejected empty fields.
            case R.id.mtv_new_screen_activity_determine:
                if (!checkValue()) {
                    return;
                }
                String name = etScreenName.getText().toString();
                int height = Integer.parseInt(etScreenHeight.getText().toString());
                int width = Integer.parseInt(etScreenWidth.getText().toString());
                int colorMode = 255;
                addScreen(name, screenTypeValue, height, width, colorMode, ip, firmwareVersion);
                break;
            case R.id.tv_output_resolution:
                setOutputResolution();
                break;
        }
    }

    /**
     * Shows the resolution popup with a row preselected from the current width: "1920" gives 0,
     * "720" gives 2, and anything else, including an empty field, gives 1. The local angle holds
     * that row index, not a rotation.
     */
    private void setOutputResolution() {
        int angle = 1;
        if (!TextUtils.isEmpty(etScreenWidth.getText().toString())) {
            if (etScreenWidth.getText().toString().equals("1920")) {
                angle = 0;
            } else if (etScreenWidth.getText().toString().equals("720")) {
                angle = 2;
            } else {
                angle = 1;
            }
        }

        //弹出输出分辨率选择框
        RotationAnglePopup rotationAnglePopup = new RotationAnglePopup(angle, mContext, mContext.getResources().getString(R.string.new_screen_output_resolution), "outputResolution");
        // A final copy is needed so the anonymous click listener can capture the popup.
        final RotationAnglePopup finalRotationAnglePopup = rotationAnglePopup;
        rotationAnglePopup
                .setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        // The popup's confirm button is wired here, so the chosen row is applied to this screen's
        // fields before the popup is dismissed. For example, row 2 sets the label to
        // resolutionList[2], the width to 720 and the height to 480.
        rotationAnglePopup.findViewById(R.id.mtv_popup_window_determine)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int whichResolution = finalRotationAnglePopup.getClickPoition();
                        // The clicked row index is used directly as an index into resolutionList.
                        String textValue = resolutionList[whichResolution];
                        tv_output_resolution.setText(textValue);

                        if (whichResolution == 0) {
                            etScreenWidth.setText("1920");
                            etScreenHeight.setText("1080");
                        } else if (whichResolution == 1) {
                            etScreenWidth.setText("1280");
                            etScreenHeight.setText("720");
                        } else if (whichResolution == 2) {
                            etScreenWidth.setText("720");
                            etScreenHeight.setText("480");
                        }
                        finalRotationAnglePopup.dismiss();
                    }
                });
        rotationAnglePopup.showPopupWindow();

    }

    @Override
    protected void data() {
        // resolutionList must be loaded before the picker is built, and the picker runs before the
        // label is chosen. setDisInfo inside initOptionsPicker may replace the width with the card
        // default, so the label reflects that value.
        resolutionList = mContext.getResources().getStringArray(R.array.output_resolution);
        getControlCardType();

        initOptionsPicker();
        // Uses the same width-to-index mapping as setOutputResolution; for example, a width of
        // 1280 or 64 selects index 1.
        int resolution = 1;
        if (!TextUtils.isEmpty(etScreenWidth.getText().toString())) {
            if (etScreenWidth.getText().toString().equals("1920")) {
                resolution = 0;
            } else if (etScreenWidth.getText().toString().equals("720")) {
                resolution = 2;
            } else {
                resolution = 1;
            }
        }

        String textValue = resolutionList[resolution];
        tv_output_resolution.setText(textValue);
    }


    private void getControlCardType() {
        Collections.addAll(controlCardType, Constant.control_card_type);
    }

    /**
     * Copies a stored screen into the form. It also sets screenTypeValue to cardType, so the
     * picker preselection and range checks follow the stored card. ip and firmwareVersion are kept
     * only in fields, for addScreen to write back, and the angle is shown with a degree sign.
     */
    public void resetEditInfo(String name, int width, int height, String IP, int colorMode, String cardType, String angle, String firmwareVersion) {
        etScreenName.setText(name);
        tvScreenType.setText(cardType);
        etScreenHeight.setText(String.valueOf(height));
        etScreenWidth.setText(String.valueOf(width));
        ip = IP;
        this.firmwareVersion = firmwareVersion;
        screenTypeValue = cardType;
        tv_rotation_angle.setText(angle + "°");
    }

    /**
     * For a new screen, the default name is a string resource followed by the count plus one; with
     * 3 screens already stored, the suffix is 4.
     */
    public void initScreenType(String cardType) {
        // 屏幕的尺寸
        etScreenWidth.addTextChangedListener(widthWatcher);
        etScreenHeight.addTextChangedListener(heightWatcher);
        int size = BxScreenList.getInstance().getScreenList().size();
        String screenName;
        screenName = getString(R.string.new_screen_activity_default_name) + (size + 1);
        etScreenName.setText(screenName);

        screenTypeValue = "Y04";

    }


    /**
     * Turns the width text red when it falls outside the current card's min or max width. Empty
     * text returns early so parseInt never sees "". Because setDisInfo writes into the field,
     * switching cards also re-runs this check.
     */
    TextWatcher widthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(etScreenWidth.getText().toString())) {
                return;
            }
            int width = Integer.parseInt(etScreenWidth.getText().toString());
            DeviceProperty cardInfo = DeviceList.getInstance().getCardInfo(screenTypeValue, 255);
            Log.i(TAG, "afterTextChanged: " + screenTypeValue + " " + cardInfo.getMaxWidth() + " " + cardInfo.getMinWidth());
            if (width > cardInfo.getMaxWidth() || width < cardInfo.getMinWidth()) {
                etScreenWidth.setTextColor(getResources().getColor(R.color.red));
            } else {
                etScreenWidth.setTextColor(getResources().getColor(R.color.text_color_22));
            }
        }
    };
    /**
     * Height counterpart of widthWatcher, using the card's min and max height.
     */
    TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(etScreenHeight.getText().toString())) {
                return;
            }

            int height = Integer.parseInt(etScreenHeight.getText().toString());
            DeviceProperty cardInfo = DeviceList.getInstance().getCardInfo(screenTypeValue, 255);
            Log.i(TAG, "afterTextChanged: " + cardInfo.getMaxHeight() + " " + cardInfo.getMinHeight());
            if (height > cardInfo.getMaxHeight() || height < cardInfo.getMinHeight()) {
                etScreenHeight.setTextColor(getResources().getColor(R.color.red));
            } else {
                etScreenHeight.setTextColor(getResources().getColor(R.color.text_color_22));
            }
        }
    };


    /**
     * Saves the form along one of three paths chosen by mode. Edit mode updates mScreen in place
     * and keeps its id.
     */
    public void addScreen(String name, String card_Type, int height, int width, int colorMode, String ip, String firmwareVersion) {

        if (mEditMode) {
            mScreen.setScreenName(name);
            mScreen.setScreenWidth(width);
            mScreen.setScreenHeight(height);
            mScreen.setCardType(card_Type);
            mScreen.setIpAddr(ip);
            mScreen.setFirmwareVersion(firmwareVersion);

            getScreenDB().updateEntity(mScreen);
            screenId = mScreen.getId();
        } else if (isData) {
            bxScreenSearch.setScreenName(name);
            bxScreenSearch.setScreenWidth(width);
            bxScreenSearch.setScreenHeight(height);
            bxScreenSearch.setCardType(card_Type);
            bxScreenSearch.setIpAddr(ip);
            angle = bxScreenSearch.getAngle() == null ? "0" : bxScreenSearch.getAngle();
            screenId = getScreenDB().addEntity(bxScreenSearch);
            bxScreenSearch.setId(screenId);
            bxScreenSearch.setFirmwareVersion(firmwareVersion);
            getScreenDB().updateEntity(bxScreenSearch);
            BxScreenList.getInstance().addScreen(bxScreenSearch);

        } else {
            // The "showIp" cache is read as a JSON array of "address-cardType" strings. An entry
            // whose part after the dash equals card_Type supplies the address, and the last match
            // wins; for example, "X-Y04" with card Y04 gives ip "X". Bad JSON is only logged, and
            // ip keeps its previous value.
            String showIp = spCache.get("showIp", null);
            if (!TextUtils.isEmpty(showIp)) {
                try {
                    org.json.JSONArray jsonArray = new org.json.JSONArray(showIp);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (card_Type.equals(jsonArray.getString(i).split("-")[1])) {
                            ip = jsonArray.getString(i).split("-")[0];
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            BxScreen bxScreen = new BxScreen();
            bxScreen.setScreenName(name);
            bxScreen.setCardType(card_Type);
            bxScreen.setScreenHeight(height);
            bxScreen.setScreenWidth(width);
            bxScreen.setColorMode(colorMode);
            bxScreen.setIpAddr(ip);
            bxScreen.setAngle("0");
            bxScreen.setFirmwareVersion(firmwareVersion);

            angle = bxScreen.getAngle();
            // Insert, then setId and update, so the stored row holds its own id, as in the isData
            // path.
            screenId = getScreenDB().addEntity(bxScreen);
            bxScreen.setId(screenId);
            getScreenDB().updateEntity(bxScreen);
            // Here the in-memory list is rebuilt from every database row instead of being appended
            // to.
            BxScreenList.getInstance().getScreenList().clear();
            ArrayList<BxScreen> all = (ArrayList<BxScreen>) getScreenDB().getAll();
            BxScreenList.getInstance().addScreens(all);
        }

        // The list is reloaded before the editor starts. The editor gets the saved size, the card
        // type as both screenType and programType, screenPosition -1, the new programId and a
        // default text style.
        if (flag == -1) {
            BxScreenList.getInstance().loadData();
            addProgram(width, height);
            Intent intent = new Intent(mContext, EditingProgramsActivity.class);
            intent.putExtra("width", width);
            intent.putExtra("screenType", card_Type);
            intent.putExtra("colorMode", colorMode);
            intent.putExtra("height", height);
            intent.putExtra("screenIp", ip);
            intent.putExtra("programId", programId);
            intent.putExtra("screenPosition", -1);
            intent.putExtra("programType", card_Type);
            intent.putExtra("RichEditConfig", initTextViewContent());
            intent.putExtra("angle", angle);
            intent.putExtra("firmwareVersion", firmwareVersion);
            mContext.startActivity(intent);
        }
        // The activity finishes first, and then NewScreenEvent(true) is posted on the bus for any
        // subscribers.
        activityManagerUtil.finishActivity(NewScreenActivity.this);
        BusFactory.getBus().post(new NewScreenEvent(true));
    }


    /**
     * Needs screenId from addScreen. It inserts one program sized to the screen and dated with
     * today's month and day in "MM-dd" form. Insert-then-update stores the program id in the row.
     * The screen is then read back, and its program list is set to just this program.
     */
    private void addProgram(int screenWidth, int screenHeight) {
        BxProgram bxProgram = new BxProgram();
        String date = new SimpleDateFormat("MM-dd").format(new Date());
        bxProgram.setName(mContext.getResources().getString(R.string.program));
        bxProgram.setProgramHeight(screenHeight);
        bxProgram.setProgramWidth(screenWidth);
        bxProgram.setProgramDate(date);
        bxProgram.setScreenIndex(screenId);
        programId = BxProgramDB.getInstance(mContext).addEntity(bxProgram);
        bxProgram.setId(programId);
        BxProgramDB.getInstance(mContext).updateEntity(bxProgram);

        BxProgramList bxProgramList = new BxProgramList();
        ArrayList<BxProgram> bxProgramList1 = new ArrayList<>();
        bxProgramList1.add(bxProgram);
        bxProgramList.setProgramList(bxProgramList1);

        BxScreen screen = getScreenDB().getEntity(screenId);
        screen.setmProgramList(bxProgramList);

        BxScreenDB.getInstance(mContext).updateEntity(screen);
    }

    /**
     * Default text for the first program: single-line red "HELLO,LED!" on a transparent background
     * at size 16, with no bold, italic, underline or strikethrough, word spacing 0 and row spacing
     * 1.
     */
    private RichEditConfig initTextViewContent() {
        RichEditConfig conf = new RichEditConfig();
        conf.setFontName(getString(R.string.default_font));
        conf.setIsBold(false);
        conf.setIsItalic(false);
        conf.setIsUnderline(false);
        conf.setStrikethrough(false);
        conf.setContentText("HELLO,LED!");
        conf.setSingleLine(true);
        conf.setFontColor(Color.RED);
        conf.setBackColor(Color.TRANSPARENT);
        conf.setFontSize(16);
        conf.setWordSpacing(0);
        conf.setRowSpacing(1);
        conf.setFontSize(16);
        return conf;
    }


    private void initOptionsPicker() {//条件选择器初始化
        // On selection, a YL card always switches to the resolution layout. Other cards reset
        // width and height to the card defaults only when flag is -1 and the screen is not from
        // search data, so sizes from a search or a non-default flag are kept.
        pvCardTypeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, int v, View v1) {
                tvScreenType.setText(controlCardType.get(options1));
                screenTypeValue = controlCardType.get(options1);
                DeviceProperty cardInfo = DeviceList.getInstance().getCardInfo(screenTypeValue, 255);
                if (cardInfo.getName().equals("YL")) {
                    setDisInfo(cardInfo);
                } else if (flag != -1) {

                } else {
                    if (!isData) {
                        setDisInfo(cardInfo);
                    }
                }
            }
        }).isDialog(true).build();//弹出框样式


        // After the labels are set, the row whose code equals screenTypeValue is preselected, and
        // the same layout rules are applied to it. If no code matches, the picker keeps its
        // default row and the layout is untouched.
        pvCardTypeOptions.setPicker(controlCardType);//一级选择器
        for (int i = 0; i < controlCardType.size(); i++) {
            if (screenTypeValue.equals(controlCardType.get(i))) {
                pvCardTypeOptions.setSelectOptions(i);
                DeviceProperty cardInfo = DeviceList.getInstance().getCardInfo(screenTypeValue, 255);
                if (cardInfo.getName().equals("YL")) {
                    setDisInfo(cardInfo);
                } else if (flag != -1) {

                } else {
                    if (!isData) {
                        setDisInfo(cardInfo);
                    }
                }
            }
        }
    }

    /**
     * A YL card hides the size inputs and shows the resolution row, leaving width and height as
     * they are. Any other card shows the size inputs and writes its default width and height,
     * which fires the text watchers.
     */
    private void setDisInfo(DeviceProperty cardInfo) {
        if (cardInfo.getName().equals("YL")) {
            ll_screen_size.setVisibility(View.GONE);
            ll_output_resolution.setVisibility(View.VISIBLE);

        } else {
            ll_screen_size.setVisibility(View.VISIBLE);
            ll_output_resolution.setVisibility(View.GONE);

            etScreenWidth.setText("" + cardInfo.getDefaultWidth());
            etScreenHeight.setText("" + cardInfo.getDefaultHeight());
        }

    }


    /**
     * Returns false and shows a toast if any field is empty. It then checks width times height
     * against the card's max area, and then each side against its min and max. For example, with a
     * max area of 500000, 1000×600 fails the area test even if both sides are within range. Limits
     * come from screenTypeValue, not from the label text.
     */
    private boolean checkValue() {
        if (TextUtils.isEmpty(etScreenWidth.getText().toString())
                || TextUtils.isEmpty(etScreenHeight.getText().toString())
                || TextUtils.isEmpty(tvScreenType.getText().toString())
                || TextUtils.isEmpty(etScreenName.getText().toString())) {
            ToastUtils.showToast(mContext, getString(R.string.screen_info_incomplete));
            return false;
        } else {
            int width = Integer.parseInt(etScreenWidth.getText().toString());
            int height = Integer.parseInt(etScreenHeight.getText().toString());
            DeviceProperty cardInfo = DeviceList.getInstance().getCardInfo(screenTypeValue, 255);
            if (width * height > cardInfo.getMaxArea()) {
                ToastUtils.showToast(mContext, getString(R.string.screen_params_error));
                return false;
            } else {
                if (width > cardInfo.getMaxWidth() || width < cardInfo.getMinWidth() || height > cardInfo.getMaxHeight()
                        || height < cardInfo.getMinHeight()) {
                    ToastUtils.showToast(mContext, getString(R.string.screen_params_error));
                    return false;
                }
            }
        }
        return true;
    }

}
