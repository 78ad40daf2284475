/*
 * Lets the user set a screen's width, height, output resolution and rotation angle, then sends
 * these settings to the connected controller. init reads the starting values from the launching
 * Intent and shows either the size row or the resolution row, depending on the card type. data
 * loads the angle list. The confirm button validates the size against the card's limits, then logs
 * in on a worker thread, using the saved password or the default one. On a successful login,
 * executeCmd sends the resolution, language and, for some card types, size-and-rotation commands
 * on a new thread. mHandler turns the combined result into a toast on the main thread.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.github.fastshape.MyEditText;
import com.hjq.language.MultiLanguages;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.db.BxScreenDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.DeviceList;
import com.ralmezo.ledmedia.fragment.equipment.entity.DeviceProperty;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.popup.RotationAnglePopup;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import milato.y2.cmd.controller.ChangeScreenLanguageCmd;

public class ScreenParticipateActivity extends MyBaseActivity {

    @BindView(R.id.ll_output_resolution)
    LinearLayout ll_output_resolution;
    @BindView(R.id.ll_screen_size)
    LinearLayout ll_screen_size;
    @BindView(R.id.tv_output_resolution)
    TextView tv_output_resolution;
    @BindView(R.id.met_new_screen_activity_screen_width)
    MyEditText etScreenWidth;
    @BindView(R.id.met_new_screen_activity_screen_height)
    MyEditText etScreenHeight;
    @BindView(R.id.tv_rotation_angle)
    TextView tv_rotation_angle;


    private String screenTypeValue;   //屏体卡的类型，未传入时为"";
    /**
     * Keys the saved communication password in CommHelper.sCommPwds for this screen.
     */
    private String pid;

    private List<String> controlCardType = new ArrayList<>();

    /**
     * Starting size taken from the Intent extras; 0 when the extra is absent.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Kept as text so it can be matched against entries of types; executeCmd parses it as an int
     * for the rotation command.
     */
    private String angle = "0";

    /**
     * Bound to the main looper so background threads can report results here. Message 1 shows the
     * success toast and 0 the failure toast. Both first dismiss loadingPopup, which the login path
     * leaves showing after a successful login.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        loadingPopup.dismiss();
        switch (msg.what) {
            case 1:
                ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_successfully));
                break;
            case 0:
                ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_failed));
                break;
        }
        return false;
    });


    private BxScreenDB getScreenDB() {
        return BxScreenDB.getInstance(mContext);
    }

    @Override
    protected int getContentView() {
        return R.layout.screen_participate_activity;
    }

    @Override
    protected void init() {
        setAppTitle(getString(R.string.equipment_fragment_control_set_screen_reference));
        setAppLeftDrawable(R.drawable.back);

        // Loaded before the label below is picked; indices 0, 1 and 2 match the 1920x1080,
        // 1280x720 and 720x480 pairs set in setOutputResolution.
        resolutionList = mContext.getResources().getStringArray(R.array.output_resolution);

        Intent intent = ((Activity) mContext).getIntent();

        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        angle = intent.getStringExtra("angle");
        // getStringExtra gives null when the extra is missing; "0" keeps the later equals and
        // parseInt calls off null.
        if (angle == null) angle = "0";

        Log.i(TAG, "init: angle = " + angle);
        screenTypeValue = intent.getStringExtra("screenTypeValue");
        pid = getIntent().getStringExtra("pid");
        // An empty string stands for "no type", so later equals calls on screenTypeValue never see
        // null.
        if (screenTypeValue == null) {
            screenTypeValue = "";
        }
        setDisInfo(screenTypeValue);

        resetEditInfo(width, height);
        // Chooses the label from the width text: "1920" gives index 0, "720" gives index 2, and
        // anything else, including empty, gives index 1. For example, a width of 1280 shows
        // resolutionList[1].
        String resolution = TextUtils.isEmpty(etScreenWidth.getText().toString()) ? resolutionList[1] : etScreenWidth.getText().toString().equals("1920") ? resolutionList[0] : etScreenWidth.getText().toString().equals("720") ? resolutionList[2] : resolutionList[1];
        tv_output_resolution.setText(resolution);
    }

    private void setDisInfo(String screenType) {
        // With no type, both rows keep the visibility set in the layout.
        if (TextUtils.isEmpty(screenType)) {
            return;
        }
        // "YL" cards pick from fixed resolutions instead of typing a size; every other type gets
        // the size row.
        if (screenType.equals("YL")) {
            ll_screen_size.setVisibility(View.GONE);
            ll_output_resolution.setVisibility(View.VISIBLE);
        }else {
            ll_screen_size.setVisibility(View.VISIBLE);
            ll_output_resolution.setVisibility(View.GONE);
        }
    }

    @Override
    protected void data() {
        // setRotationAngle indexes this array, both to preselect and to read the chosen angle.
        types = mContext.getResources().getStringArray(R.array.angles);
        getControlCardType();
    }

    String[] types;

    String[] resolutionList;


    @OnClick({R.id.mtv_new_screen_activity_determine, R.id.tv_output_resolution, R.id.tv_rotation_angle})
    @Override
    protected void click(View view) {
        int id = view.getId();
        if (id == R.id.mtv_new_screen_activity_determine) {
            // checkValue shows its own toast on failure, so nothing more is done here.
            if (!checkValue()) {
                return;
            }
            // 未保存通讯密码或未开启密码校验时使用默认密码登录
            if (CommHelper.sCommPwds.get(pid) == null || !spCache.get("isCommPwdCheck", false)) {
                // Login blocks, so it runs on a pool thread while the loading popup is posted to
                // the main thread. A result of 0 goes on to executeCmd with the popup still
                // showing, -2 opens the password prompt, and anything else shows the failure
                // toast.
                ThreadPoolUtil.excute(() -> {
                    int login;
                    ThreadPoolUtil.excuteMain(()-> loadingPopup.showPopupWindow());
                    login = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                    ThreadPoolUtil.excuteMain(()-> {
                        if (login == 0) {
                            executeCmd();
                        } else if (login == -2) {
                            loadingPopup.dismiss();
                            createTimingCheckPwdWindow();
                        } else {
                            loadingPopup.dismiss();
                            ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                        }
                    });
                });
            } else {
                // Same flow as above, but logs in with the password saved for this pid.
                ThreadPoolUtil.excute(() -> {
                    int login;
                    ThreadPoolUtil.excuteMain(()-> loadingPopup.showPopupWindow());
                    login = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(pid));
                    ThreadPoolUtil.excuteMain(()-> {
                        if (login == 0) {
                            executeCmd();
                        } else if (login == -2) {
                            loadingPopup.dismiss();
                            createTimingCheckPwdWindow();
                        } else {
                            loadingPopup.dismiss();
                            ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                        }
                    });
                });
            }
        } else if (id == R.id.tv_rotation_angle) {
            // The angle picker opens only for these card types; for other types the tap does
            // nothing.
            if (!TextUtils.isEmpty(screenTypeValue) && (screenTypeValue.equals("Y04") || screenTypeValue.equals("Y08") || screenTypeValue.equals("YL") || screenTypeValue.equals("Y08A") || screenTypeValue.equals("Y001"))) {
                setRotationAngle();
            }
        } else if (id == R.id.tv_output_resolution) {
            setOutputResolution();
        }
    }

    /**
     * Sends command 13 with the width and height text, then the language command, then, for the
     * same card types that allow rotation, the size-and-rotation command. Success (message 1)
     * requires every sent command to return 0. For example, results 0, 0 and -1 post message 0.
     */
    private void executeCmd() {
        new Thread(() -> {
            int resolutionResult = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(
                    13, etScreenWidth.getText().toString(), etScreenHeight.getText().toString());
            Log.i(TAG, "executeCmd: a = " + resolutionResult);
            int languageResult = changeLanguage();
            // screenTypeValue is never null here because init replaces null with "".
            if (screenTypeValue.equals("Y04") || screenTypeValue.equals("Y08") || screenTypeValue.equals("YL") || screenTypeValue.equals("Y08A") || screenTypeValue.equals("Y001")) {
                int sizeResult = changeScreenSize(Integer.parseInt(etScreenWidth.getText().toString()),
                        Integer.parseInt(etScreenHeight.getText().toString()),
                        Integer.parseInt(angle));
                if (resolutionResult == 0 && languageResult == 0 && sizeResult == 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            } else {
                if (resolutionResult == 0 && languageResult == 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    private void setOutputResolution() {
        // Preselects using the same width rule that init uses for the label.
        int selectedPosition = TextUtils.isEmpty(etScreenWidth.getText().toString()) ? 1 : etScreenWidth.getText().toString().equals("1920") ? 0 : etScreenWidth.getText().toString().equals("720") ? 2 : 1;
        RotationAnglePopup popup = new RotationAnglePopup(selectedPosition, mContext, mContext.getResources().getString(R.string.new_screen_output_resolution), "outputResolution");
        popup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The choice rewrites both the label and the width/height fields, so the next
                // confirm sends this fixed pair; for example, position 1 sets 1280 and 720.
                int clickPoition = popup.getClickPoition();
                String photo = resolutionList[clickPoition];
                tv_output_resolution.setText(photo);

                if (clickPoition == 0) {
                    etScreenWidth.setText("1920");
                    etScreenHeight.setText("1080");
                } else if (clickPoition == 1) {
                    etScreenWidth.setText("1280");
                    etScreenHeight.setText("720");
                } else if (clickPoition == 2) {
                    etScreenWidth.setText("720");
                    etScreenHeight.setText("480");
                }
                popup.dismiss();
            }
        });
        popup.showPopupWindow();
    }

    private void setRotationAngle() {
        // Preselects the last entry equal to angle, or 0 when none matches.
        int selectedPosition = 0;
        for (int i = 0; i < types.length; i++) {
            if (angle.equals(types[i])) {
                selectedPosition = i;
            }
        }
        RotationAnglePopup popup = new RotationAnglePopup(selectedPosition, mContext, mContext.getResources().getString(R.string.rotation_angle), "rotationAngle");
        popup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chosen entry becomes the rotation that executeCmd later sends.
                angle = types[popup.getClickPoition()];
                tv_rotation_angle.setText(angle + "°");
                popup.dismiss();
            }
        });
        popup.showPopupWindow();
    }

    public int changeLanguage() {
        // Country checks for mainland China and Taiwan come before the language checks, so Chinese
        // locales are told apart by region. English, Russian and Vietnamese are matched by
        // language only. The result of command 14 is returned, and executeCmd treats 0 as success.
        Locale language = MultiLanguages.getAppLanguage();
        ChangeScreenLanguageCmd.LanguageType languageType = null;
        if (MultiLanguages.equalsCountry(language, Locale.CHINA)) {
            languageType = ChangeScreenLanguageCmd.LanguageType.ZHCN;
        } else if (MultiLanguages.equalsCountry(language, Locale.TAIWAN)) {
            languageType = ChangeScreenLanguageCmd.LanguageType.ZHTW;
        } else if (MultiLanguages.equalsLanguage(language, Locale.ENGLISH)) {
            languageType = ChangeScreenLanguageCmd.LanguageType.EN;
        } else if (MultiLanguages.equalsLanguage(language, new Locale("RU"))) {
            languageType = ChangeScreenLanguageCmd.LanguageType.RU;
        } else if (MultiLanguages.equalsLanguage(language, new Locale("vi"))) {
            languageType = ChangeScreenLanguageCmd.LanguageType.VI;
        }
        return Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(14, String.valueOf(languageType));
    }

    public int changeScreenSize(int width, int height, int screenRotation) {
        // Sends each number as a decimal string; for example, 1280, 720 and 90 become "1280",
        // "720" and "90".
        return Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(15,
                String.valueOf(width), String.valueOf(height), String.valueOf(screenRotation));
    }


    private void getControlCardType() {
        // Appends every entry of Constant.control_card_type; called from data().
        Collections.addAll(controlCardType, Constant.control_card_type);
    }

    public void resetEditInfo(int width, int height) {
        // Fills both fields before init derives the resolution label from the width text.
        etScreenHeight.setText(String.valueOf(height));
        etScreenWidth.setText(String.valueOf(width));
        // A null or empty angle shows as 0°.
        if (TextUtils.isEmpty(angle)) {
            tv_rotation_angle.setText("0°");
        } else {
            tv_rotation_angle.setText(angle + "°");
        }
    }

    private boolean checkValue() {

        // Empty fields are rejected before parsing so parseInt never sees an empty string.
        if (TextUtils.isEmpty(etScreenWidth.getText().toString()) || TextUtils.isEmpty(etScreenHeight.getText().toString())) {
            ToastUtils.showToast(mContext, getString(R.string.screen_info_incomplete));
            return false;
        }

        int width = Integer.parseInt(etScreenWidth.getText().toString());
        int height = Integer.parseInt(etScreenHeight.getText().toString());
        // Limits come from the card description for screenTypeValue. The checks run in the order
        // min width, max width, min height, max height, and only the first failure's toast is
        // shown. For example, a width below the minimum returns at once without checking the
        // height.
        DeviceProperty cardInfo = DeviceList.getInstance().getCardInfo(screenTypeValue, 255);
        if (width < cardInfo.getMinWidth()) {
            ToastUtils.showToast(mContext, getString(R.string.screen_params_min_width));
            return false;
        }
        if (width > cardInfo.getMaxWidth()) {
            ToastUtils.showToast(mContext, getString(R.string.screen_params_max_width));
            return false;
        }
        if (height < cardInfo.getMinHeight()) {
            ToastUtils.showToast(mContext, getString(R.string.screen_params_min_height));
            return false;
        }
        if (height > cardInfo.getMaxHeight()) {
            ToastUtils.showToast(mContext, getString(R.string.screen_params_max_height));
            return false;
        }

        return true;
    }

    private void createTimingCheckPwdWindow() { //创建计时检查密码框
        CheckCommPwdPop popup = new CheckCommPwdPop(mContext,
                mContext.getResources().getString(R.string.password));
        // Logs in with the typed password on a pool thread. On 0 it stores the password under pid
        // so later confirms can reuse it, sends the commands and closes the prompt. Otherwise the
        // prompt stays open with its hint visible so the user can retry.
        popup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view -> {
            String pwd = popup.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                int login = Y2ScreenWrapper.getNewY2Screen().login(pwd);
                ThreadPoolUtil.excuteMain(()-> {
                    if (login == 0) {
                        CommHelper.sCommPwds.put(pid, pwd);
                        loadingPopup.dismiss();
                        executeCmd();
                        popup.dismiss();
                    } else {
                        loadingPopup.dismiss();
                        popup.setPwdHintVisible(true);
                    }
                });
            });
        });
        popup.showPopupWindow();
    }
}
