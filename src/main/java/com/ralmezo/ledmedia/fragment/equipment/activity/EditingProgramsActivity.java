/*
 * Runs the LED program editor. It reads the screen size, rotation and program from the launching
 * Intent, loads every partition row of that program from the per-type DB singletons into the
 * shared BxCurProgramInfo, and builds one DragScaleView per row inside programContainer, which
 * sits in the pannable, zoomable containerParent. New partitions arrive as AddAreaEvent posts.
 * Each is inserted into its table first so its id is known, then put on screen by the same
 * add…Area methods used at load time. Taps select a partition for AddAreaFragment, drags and
 * pinches move or zoom the whole container, and overlay clicks and the back press write sizes,
 * positions, scale and lock state back to storage.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.BusFactory;
import cn.wwah.common.event.EventSubscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.miyouquan.library.DVPermissionUtils;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxAnimationDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDialDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxHumidityDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxLunarDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPicUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxProgramDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxSingleTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTempDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCurProgramInfo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxSingleText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.event.AddAreaEvent;
import com.ralmezo.ledmedia.fragment.equipment.fragment.AddAreaFragment;
import com.ralmezo.ledmedia.fragment.equipment.popup.ChooseWeatherPopup;
import com.ralmezo.ledmedia.fragment.equipment.popup.PermissionPopup;
import com.ralmezo.ledmedia.fragment.equipment.popup.SystemSettingHintPop;
import com.ralmezo.ledmedia.fragment.equipment.utils.ImagePlayer;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.utils.ScreenUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.LunarView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyCountClock;
import com.ralmezo.ledmedia.fragment.equipment.view.MyDial;
import com.ralmezo.ledmedia.fragment.equipment.view.MyDigitalClock;
import com.ralmezo.ledmedia.fragment.equipment.view.MyTextureVideoView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyWeather;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig2;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditor;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditor2;
import com.ralmezo.ledmedia.fragment.screen.entity.ScaleEntity;
import com.ralmezo.ledmedia.fragment.screen.entity.ScreenAreaEntity;
import com.ralmezo.ledmedia.fragment.screen.event.RefreshPictureEvent;
import com.ralmezo.ledmedia.fragment.screen.event.ReloadEvent;
import com.ralmezo.ledmedia.fragment.screen.listener.OnPermissionApplyListener;
import com.ralmezo.ledmedia.utils.BxFontUtil;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.WeatherHttpUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Editor activity. init chains initData, initWindow, initProgramFragment, the overlay touch
 * listener and immersive mode in that order: initWindow reads angle, which initData sets. loadData
 * runs later, from onAttachedToWindow, so the bound views exist by the time partitions are added
 * and the display size is read.
 */
public class EditingProgramsActivity extends MyBaseActivity {


    /**
     * Intent extra keys read by initData and initWindow. SCREEN_TYPE is read only when the screen
     * position extra is negative; otherwise the card type comes from BxScreenList.
     */
    public static final String SCREEN_IP = "screenIp";
    public static final String PROGRAM_POSITION = "programPosition";
    public static final String SCREEN_POSITION = "screenPosition";
    public static final String PROGRAM_ID = "programId";
    public static final String PROGRAM_TYPE = "programType";
    public static final String SCREEN_WIDTH = "width";
    public static final String SCREEN_HEIGHT = "height";
    public static final String COLOR_MODE = "colorMode";
    public static final String CONTROLLER_PID = "pid";
    public static final String CONTROLLER_VERSION = "firmwareVersion";
    public static final String SCREEN_TYPE = "screenType";
    public static final int LAYOUT_BORDER = 40;

    @BindView(R.id.dl_editing_programs_activity)
    DrawerLayout drawerLayout;
    @BindView(R.id.fl_editing_programs_container_parent)
    FrameLayout containerParent;
    @BindView(R.id.rl_editing_programs_container)
    RelativeLayout programContainer;
    @BindView(R.id.v_editing_programs_activity_overlay)
    View overlay;
    @BindView(R.id.v_editing_programs_activity_touch)
    View touchView;

    /**
     * Pixels of the container that moveLedScreen keeps on screen at each edge when the zoom is
     * exactly 1. Other zoom levels adjust this margin by the container size, as traced in
     * moveLedScreen.
     */
    private final int SCREEN_MARGIN = 20;
    /**
     * Unrotated screen size from the Intent. New partitions are sized as fractions of it: on a
     * 128x64 screen a text partition starts at 32x16 and a picture, clock or video at 64x32.
     */
    public int screenW;
    public int screenH;
    /**
     * Screen size after rotation. For angles 90 and 270 the width and height extras are swapped.
     * These sizes set the container layout, the fit scale and the size passed to AddAreaFragment.
     */
    public int angleW;
    public int angleH;
    /**
     * Defaults to "0" but is overwritten in initData by the "angle" extra. initWindow then calls
     * equals on it, so it must be set by then.
     */
    private String angle = "0";
    /**
     * Pieces of the selected partition's bounds: currAreaLocation is "(left,top" and currAreaSize
     * is ",width,height)", so together they read "(left,top,width,height)". Both are refreshed on
     * partition click and on window focus change.
     */
    private String currAreaSize;
    private String currAreaLocation;
    /**
     * Zoom applied to containerParent. loadData starts it at fitScale, replaces it with a saved
     * ScaleEntity for this program if one exists, and a pinch stores it again rounded to one
     * decimal.
     */
    private float scale = 1;//软件程序缩放
    /**
     * Zoom that makes the rotated screen fit the display, computed once in loadData and rounded to
     * one decimal.
     */
    public float fitScale = 1;//适配屏幕的缩放
    public long programId;
    /**
     * Position in convertList that startConvert, sendBroadcast, stopConvert and stopAllConvert
     * treat as the entry being converted.
     */
    private int index = 0;
    /**
     * Selected partition. It is set by partitionClickListener and by loadData, and read by the
     * overlay click, the back press and window focus changes.
     */
    private DragScaleView currentView = null;
    /**
     * Fragment shown in the top container. onBackPressed saves fragment state only when this is
     * addAreaFragment.
     */
    private Fragment currFragment;
    /**
     * Recomputed by every addViewToScreen call. It is false when the added view's z order equals
     * the partition count minus one, meaning it is the newest and topmost view and should be
     * auto-selected.
     */
    private boolean firstBoot = true;
    /**
     * Gesture state for touchLedScreen: NONE, MOVE_MODE after one finger goes down, ZOOM_MODE
     * after a second finger lands more than 10 px away.
     */
    private int touchMode = 0;
    /**
     * Ratio of the current to the starting finger distance during a pinch. It multiplies scale for
     * live preview only; scale itself changes on pointer up.
     */
    private float endScale;
    /**
     * Raw coordinates at ACTION_DOWN. ACTION_UP compares against them exactly to tell a tap from a
     * drag.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Distance between the first two pointers at ACTION_POINTER_DOWN. It is the denominator of the
     * pinch ratio.
     */
    private float startPoint;
    /**
     * Last raw pointer position. moveLedScreen advances it after every move, so each move applies
     * only the delta since the previous event.
     */
    private float oldX;
    private float oldY;
    private final int NONE = 0;
    private final int MOVE_MODE = 1;
    private final int ZOOM_MODE = 2;
    /**
     * Rich text settings passed in the Intent. When present, loadData creates a multi-line text
     * partition from them right after loading.
     */
    RichEditConfig editConfig;
    private String mProgramType;
    /**
     * Set true when a rich text editor is launched for a new partition. onActivityResult uses it
     * to decide between creating a partition and forwarding the result to AddAreaFragment, and
     * resets it.
     */
    private boolean isNewAre = false;
    /**
     * View waiting to be auto-clicked so it becomes the selection. selectedAddView clears it after
     * clicking.
     */
    private View mAddView;
    /**
     * Guard that stops startConvert from starting a second conversion while one is running.
     */
    private boolean isConverting;//判断是正在转换
    /**
     * Last AddAreaEvent handled. If the same event instance is delivered again, it is ignored.
     */
    Object tmpEvent;
    private AddAreaFragment addAreaFragment;
    /**
     * Firmware version from the Intent, handed to ChooseWeatherPopup when a weather partition is
     * created.
     */
    private String mFirmwareVersion = "";
    /**
     * Card type of the current program, copied from BxCurProgramInfo in initData and passed to
     * AddAreaFragment.
     */
    public String screenType;
    /**
     * Container bounds from the last moveLedScreen call, after clamping. savePosition persists
     * them only when all four are nonzero, so a program that was never panned stores no position.
     */
    int top;
    int bottom;
    int right;
    int left;
    /**
     * Screen IP from the Intent, passed to AddAreaFragment in its argument bundle.
     */
    String ipAddr = "";
    public String getAngle(){
        return this.angle;
    }
    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long id){
        this.programId = id;
    }

    public DragScaleView getCurrentView() {
        return currentView;
    }

    public void setCurrentView(DragScaleView currentView) {
        this.currentView = currentView;
    }

    public RelativeLayout getProgramContainer() {
        return programContainer;
    }

    public String getCurrAreaLocation() {
        return currAreaLocation;
    }

    public String getCurrAreaSize() {
        return currAreaSize;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public int getScreenW() {
        return screenW;
    }

    public int getScreenH() {
        return screenH;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getFitScale() {
        return fitScale;
    }

    public void setFitScale(float fitScale) {
        this.fitScale = fitScale;
    }

    public FrameLayout getContainerParent() {
        return containerParent;
    }

    /**
     * Every program list, counter and video view used here lives in this shared instance rather
     * than in activity fields, so AddAreaFragment and this activity work on the same data.
     */
    public BxCurProgramInfo getCurProgram() {
        return BxCurProgramInfo.getInstance();
    }

    @Override
    protected int getContentView() {
        // Android accepts window features only before content is added, so the no-title feature
        // and fullscreen flag are set here, ahead of the layout id being used.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.editing_programs_activity;
    }

    @Override
    protected void init() {
        // initData must run first: initWindow needs angle, and initProgramFragment needs angleW,
        // angleH, ipAddr and screenType.
        initData();
        initWindow();
        initProgramFragment();
        initOverlayTouchListener();
        goneSystemUi();
    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video views are registered in addPartitionToUI and createVideoPartition. Null entries
        // are skipped, and the same loop shape is used in onPause, onDestroy and onBackPressed.
        for (MyTextureVideoView view : getCurProgram().videoViews) {
            if (view != null) view.resume();
        }
        // Shown on every resume while the system high-contrast text setting is on, because that
        // setting is checked again each time.
        if(isHighTextContrastEnabled())
            showRemindPop();
    }

    /**
     * Centered hint popup with a title and the high-contrast message from resources.
     */
    private void showRemindPop() {
        String hint = getString(R.string.highContrastHint);
        SystemSettingHintPop popup = new SystemSettingHintPop(this, getResources().getString(R.string.hint), hint);
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
    }

    /**
     * Centered permission explanation popup. The listener's onApply is expected to run the pending
     * add action once the user agrees.
     */
    private void showPermissionPop(OnPermissionApplyListener onPermissionApplyListener) {
        PermissionPopup popup = new PermissionPopup(this, onPermissionApplyListener);
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every registered video so playback stops while the editor is in the background.
        for (MyTextureVideoView view : getCurProgram().videoViews) {
            if (view != null) view.pause();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Loads partitions once the window is attached, after init has bound views and sized the
        // containers. loadData also reads the display size here.
        super.onAttachedToWindow();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every registered video. onBackPressed has already stopped them on a normal exit
        // and cleared the shared instance.
        for (MyTextureVideoView view : getCurProgram().videoViews) {
            if (view != null) view.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results not tied to a new rich-text partition go to AddAreaFragment. Otherwise the flag
        // is cleared before the request code is checked, so a cancelled editor also resets it.
        if(!isNewAre)addAreaFragment.onActivityResult(requestCode, resultCode, data);
        else {
            isNewAre = false;
            if (resultCode == RESULT_OK) {
                // Request 1298 creates a multi-line text partition, 598 a single-line one and 4132
                // a dazzle partition. Text sizes are reset to a quarter of the screen and dazzle
                // to half: on a 128x64 screen that gives 32x16 and 64x32.
                if (requestCode == 1298) {
                    RichEditConfig config = data
                            .getParcelableExtra("richEditorConfig");
                    config.setTextWidth(screenW / 4);
                    config.setTextHeight(screenH / 4);
                    createTextPartition(config);
                }
                if (requestCode == 598) {
                    RichEditConfig config = data
                            .getParcelableExtra("richEditorConfig");
                    config.setTextWidth(screenW / 4);
                    config.setTextHeight(screenH / 4);
                    createSingleTextPartition(config);
                }
                if (requestCode == 4132) {
                    RichEditConfig2 config = data
                            .getParcelableExtra("richEditorConfig");
                    config.setTextWidth(screenW / 2);
                    config.setTextHeight(screenH / 2);
                    createDazzlePartition(config);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Fragment state is saved only while the partition editor fragment is shown. Saved items
        // are the program snapshot, the zoom, the container position and the lock flag under a
        // per-program key.
        if (currFragment == addAreaFragment) {
            addAreaFragment.saveProgramSnap();
            addAreaFragment.saveScale();
            drawerLayout.closeDrawers();
            BusFactory.getBus().post(new RefreshPictureEvent());
            savePosition();
            spCache.put("isLock"+programId,addAreaFragment.isLock);
            // Stores where the selected video or picture partition is in its playlist, such as
            // video index 2, so addPartitionToUI and addPictureArea resume there next time.
            if (getCurrentView() != null) {
                if ("video".equals(getCurrentView().getPartitionType())) {
                    BxVideo video = BxVideoDB.getInstance(mContext).getEntity(getCurrentView().getDataBaseId());
                    video.setCurVideoIndex(getCurrentView().getTextureVideoView().getCurVideoIndex());
                    BxVideoDB.getInstance(mContext).updateEntity(video);
                } else if ("picture".equals(getCurrentView().getPartitionType())) {
                    BxPicture picture = BxPictureDB.getInstance(mContext).getEntity(getCurrentView().getDataBaseId());
                    picture.setCuImageIndex(getCurrentView().getImagePlayer().getPlayPosition());
                    BxPictureDB.getInstance(mContext).updateEntity(picture);
                }
            }
        }
        // Videos are stopped before the shared instance is cleared, because the list of video
        // views lives inside that instance.
        for (MyTextureVideoView view : getCurProgram().videoViews) {
            if (view != null) view.stop();
        }
        // Clears the shared program state, then posts ReloadEvent(false) so other screens refresh
        // before this activity finishes.
        BxCurProgramInfo.setInstance(null);
        BusFactory.getBus().post(new ReloadEvent(false));
        mActivity.finish();
    }
    public void savePosition(){
        // Writes the container bounds under "screenAreaEntity" plus the program id. initContainer
        // reads them back on the next load.
        if(left!=0&&top!=0&&right!=0&&bottom!=0){
            ScreenAreaEntity bean=new ScreenAreaEntity(programId,left,top,right,bottom);
            spCache.putBean("screenAreaEntity"+programId,bean);
        }
    }

    /**
     * 点击覆盖层时，保存当前控件尺寸并设置为未选中
     */
    @OnClick(R.id.v_editing_programs_activity_overlay)
    public void onClickOverlay() {
        // updatePartitionSize persists the view's current position, size and z order to its own
        // table before the selection is dropped.
        if (currentView != null) {
            updatePartitionSize(currentView);
            currentView.setSelected(false);
        }
    }

    public AddAreaFragment getAddFragment() {
        // Creates the fragment lazily. initProgramFragment reuses an existing instance, so both
        // paths share one object.
        if (addAreaFragment != null) return addAreaFragment;
        return addAreaFragment = new AddAreaFragment();
    }

    private void initData() {

        // Reads every launch extra. Width, height and program id default to 0 and color mode to
        // 255 when absent.
        Intent intent = ((Activity) mContext).getIntent();
        angle = intent.getStringExtra("angle");
        Log.i(TAG, "initData: angle = "+angle);
        screenW = intent.getIntExtra(SCREEN_WIDTH, 0);
        screenH = intent.getIntExtra(SCREEN_HEIGHT, 0);
        int mColorMode = intent.getIntExtra(COLOR_MODE, 255);
        programId = intent.getLongExtra(PROGRAM_ID, 0);
        int mProgramPosition = intent.getIntExtra(PROGRAM_POSITION, 0);
        int mScreenPosition = intent.getIntExtra(SCREEN_POSITION, 0);
        ipAddr = intent.getStringExtra(SCREEN_IP);
        mFirmwareVersion = intent.getStringExtra(CONTROLLER_VERSION);

        // A negative screen position means the program is loaded by id from BxProgramDB and the
        // card type comes from the Intent. Otherwise both come from the in-memory screen list at
        // the given screen and program indices.
        if (mScreenPosition < 0) {
            getCurProgram().curProgram = BxProgramDB.getInstance(mContext).getEntity(programId);
            getCurProgram().cardType = intent.getStringExtra(SCREEN_TYPE);
        } else {
            getCurProgram().curProgram = BxScreenList.getInstance().getScreenList().get(mScreenPosition).getmProgramList().getProgramList().get(mProgramPosition);
            getCurProgram().cardType = BxScreenList.getInstance().getScreenList().get(mScreenPosition).getCardType();
        }
        screenType = getCurProgram().cardType;
        BxCurProgramInfo.getInstance().colorMode = mColorMode;
        // Optional rich text settings. When present, loadData turns them into a text partition.
        editConfig = intent.getParcelableExtra("RichEditConfig");
        // Media picker thumbnails are loaded with Glide. Both listener callbacks return false, so
        // Glide still applies its own failure handling and sets the image on success; failures are
        // only logged with their path.
        MediaSelectorManager.getInstance().initImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {

                Glide.with(context)
                        .load(path)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger.e("Log", "加载失败--》" + e.getMessage() + "\t加载地址-->" + path);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageView);
            }
        });
    }

    private void loadData() {
        // Hides the container while partitions are built, then shows it again before sizing and
        // zooming.
        containerParent.setVisibility(View.INVISIBLE);
        if (getCurProgram().curProgram != null) {
            // Loads all thirteen partition types for the program from their tables into the shared
            // instance. addPartitionToUI and addViewToScreen both read these lists, so they must
            // be filled first.
            long pid = getCurProgram().curProgram.getId();
            getCurProgram().pictureList = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().videoList = (ArrayList<BxVideo>) BxVideoDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().textList = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().clockList = (ArrayList<BxClock>) BxClockDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().countList = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().singleTextList = (ArrayList<BxSingleText>) BxSingleTextDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().lunarList = (ArrayList<BxLunar>) BxLunarDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().tempList = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().humidityList = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().dialList = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().dazzleList = (ArrayList<BxDazzle>) BxDazzleDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().animationList = (ArrayList<BxAnimation>) BxAnimationDB.getInstance(mContext).getByProgramId(pid);
            getCurProgram().weatherList = (ArrayList<BxWeather>) BxWeatherDB.getInstance(mContext).getByProgramId(pid);
            addPartitionToUI();
        }
        if (containerParent != null)
            containerParent.setVisibility(View.VISIBLE);
        // Restores the saved container position before the zoom is applied.
        initContainer();
        // Fit scale is the smaller of (display − 310) / rotated size per axis. On a 1920x1080
        // display with a 128x64 screen: width 1610/128 ≈ 12.58, height 770/64 ≈ 12.03, so the
        // height ratio wins. A zero ratio falls back to the other axis.
        float widthPixels = getWindowManager().getDefaultDisplay().getWidth();
        float heightPixels = getWindowManager().getDefaultDisplay().getHeight();
        float widthScale = (widthPixels - 310) / angleW;
        float heightScale = (heightPixels - 310) / angleH;
        if (widthScale < heightScale) {
            fitScale = widthScale == 0 ? heightScale : widthScale;
        } else {
            fitScale = heightScale == 0 ? widthScale : heightScale;
        }

        // Rounds to one decimal, half up, so 12.03 becomes 12.0. The pinch code rounds the same
        // way, so both zooms use the same steps.
        fitScale = new BigDecimal(fitScale).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        scale = fitScale;
        // A zoom saved for this program overrides the fit scale. The program id is checked again
        // because the key already includes it.
        ScaleEntity scaleEntity = (ScaleEntity) spCache.getBean("scaleEntity"+programId);
        if(scaleEntity!=null&&scaleEntity.getProgramId()==programId){
            scale = scaleEntity.getScale();
        }
        // Lets the fragment pick up the new scale and fitScale before containerParent is scaled.
        if (addAreaFragment != null) {
            addAreaFragment.setInitScale();
        }
        containerParent.setScaleX(scale);
        containerParent.setScaleY(scale);
        // Needs the program row because createTextPartition reads its id.
        if (editConfig != null && getCurProgram().curProgram != null) {
            editConfig.setTextWidth(screenW / 4);
            editConfig.setTextHeight(screenH / 4);
            createTextPartition(editConfig);

        }
        // A view still waiting for auto-selection becomes currentView and is clicked, which runs
        // partitionClickListener.
        if (mAddView != null) {
            currentView = (DragScaleView) mAddView;
            currentView.callOnClick();
        }
    }

    private void initContainer() {
        // Applies saved bounds directly with layout, then rebuilds the layout params with matching
        // margins. Without the params, the next layout pass would put the container back at its
        // XML position.
        ScreenAreaEntity areaEntity = (ScreenAreaEntity) spCache.getBean("screenAreaEntity"+programId);
        if(areaEntity!=null&&areaEntity.getProgramId()==programId){
            containerParent.layout(areaEntity.getLeft(), areaEntity.getTop(), areaEntity.getRight(), areaEntity.getBottom());
            containerParent.invalidate();

            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(containerParent.getWidth(), containerParent.getHeight());
            layout.leftMargin = containerParent.getLeft();
            layout.topMargin = containerParent.getTop();
            containerParent.setLayoutParams(layout);
        }
    }

    private void initWindow() {
        Intent intent = ((Activity) mContext).getIntent();
        mProgramType = intent.getStringExtra(PROGRAM_TYPE);
        // Rotated screens swap axes: with width 128 and height 64 at angle 90, angleW is 64 and
        // angleH is 128.
        if (!angle.equals("90") && !angle.equals("270")) {
            angleW = intent.getIntExtra(SCREEN_WIDTH, 0);
            angleH = intent.getIntExtra(SCREEN_HEIGHT, 0);
        } else {
            angleH = intent.getIntExtra(SCREEN_WIDTH, 0);
            angleW = intent.getIntExtra(SCREEN_HEIGHT, 0);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) programContainer.getLayoutParams();
        // When the rotated screen fits the display, the outer container fills the parent and only
        // the program container gets the exact size. Otherwise both get the screen size, so the
        // container is larger than the display and is reached by panning or zooming out.
        if (angleW <= mContext.getResources().getDisplayMetrics().widthPixels && angleH <= mContext.getResources().getDisplayMetrics().heightPixels) {
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) containerParent.getLayoutParams();
            params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            containerParent.setLayoutParams(params1);
            params.width = angleW;
            params.height = angleH;
        } else {
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) containerParent.getLayoutParams();
            params1.width = angleW;
            params1.height = angleH;
            containerParent.setLayoutParams(params1);
            params.width = angleW;
            params.height = angleH;
        }
        programContainer.setLayoutParams(params);
    }

    private void initProgramFragment() {
        if (addAreaFragment == null) {
            addAreaFragment = new AddAreaFragment();
        }

        // Arguments for AddAreaFragment: IP and card type from the Intent, plus the rotated width
        // and height.
        Bundle bundle = new Bundle();
        bundle.putString("screenIp", ipAddr);
        bundle.putString("screenType", screenType);
        Log.i(TAG, "initProgramFragment: angleW = "+angleW);
        Log.i(TAG, "initProgramFragment: angleH = "+angleH);
        bundle.putInt("width", angleW);
        bundle.putInt("height", angleH);
        addAreaFragment.setArguments(bundle);
        // The fragment replaces whatever is in the top container. currFragment is set so
        // onBackPressed knows to save its state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_editing_programs_top, addAreaFragment)
                .commit();
        currFragment = addAreaFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initOverlayTouchListener() {
        // Full-screen touch view that forwards every event to touchLedScreen, so panning and
        // pinching work outside partitions too.
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchLedScreen(v, event);
            }
        });
    }

    /**
     * Upper limit for items picked at once in both the picture and the video pickers.
     */
    public static final int MAX_PICS = 20;//最大图片数量

    //初始化分区
    public void addPartitionToUI() {
        //创建图片分区
        if (getCurProgram().pictureList.size() > 0) {
            // Runs at load. It builds the on-screen view for every stored row, one type at a time,
            // and adds to totalPartitionNum, totalPicNum and totalVideoNum in the shared instance.
            // New partitions are placed and stacked using these counters.
            for (int i = 0; i < getCurProgram().pictureList.size(); i++) {
                BxPicture picture = getCurProgram().pictureList.get(i);
                ArrayList<BxPicUnit> listUnit = (ArrayList<BxPicUnit>) BxPicUnitDB.getInstance(mContext).getByPictureId(picture.getId());
                addPictureArea(picture, listUnit);
                getCurProgram().totalPicNum += listUnit.size();
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建多行文字
        if (getCurProgram().textList.size() > 0) {
            for (int i = 0; i < getCurProgram().textList.size(); i++) {
                BxText text = getCurProgram().textList.get(i);
                // Only the first text unit is rendered into the preview bitmap at the partition's
                // stored size. A text with no units gets the plain bar color placeholder.
                ArrayList<BxTextUnit> units = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getByTextIdNone(text.getId());
                if (units.size() > 0) {
                    BxTextUnit unit = units.get(0);
                    //创建并获取bitmap
                    Bitmap bm = ProgramTextUtils.getDisplayText(mContext, unit, text.getWidth(), text.getHeight(), true);
                    addTextArea(text, bm);
                } else {
                    addTextArea(text, null);
                }
                getCurProgram().totalPartitionNum++;
            }
        }
        //单行文字
        if (getCurProgram().singleTextList.size() > 0) {
            for (int i = 0; i < getCurProgram().singleTextList.size(); i++) {
                BxSingleText stext = getCurProgram().singleTextList.get(i);
                // Single-line text units come from the same unit table, queried by the single
                // text's id.
                ArrayList<BxTextUnit> sunits = (ArrayList<BxTextUnit>) BxTextUnitDB.getInstance(mContext).getSingleById(stext.getId());
                if (sunits.size() > 0) {
                    BxTextUnit sunit = sunits.get(0);
                    //创建并获取bitmap
                    Bitmap bm = ProgramTextUtils.getDisplayText(mContext, sunit, stext.getWidth(), stext.getHeight(), true);
                    addSingleTextArea(stext, bm);
                } else {
                    addSingleTextArea(stext, null);
                }
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建时钟分区
        if (getCurProgram().clockList.size() > 0) {
            for (int i = 0; i < getCurProgram().clockList.size(); i++) {
                // Clocks, countdowns, lunar calendars, temperature, humidity, dials, animations
                // and weather partitions build their content from the row alone.
                BxClock clock = getCurProgram().clockList.get(i);
                addClockArea(clock);
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建倒计时分区
        if (getCurProgram().countList.size() > 0) {
            for (int i = 0; i < getCurProgram().countList.size(); i++) {
                BxCount count = getCurProgram().countList.get(i);
                addCountArea(count);
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建视频分区
        if (getCurProgram().videoList.size() > 0) {
            for (int i = 0; i < getCurProgram().videoList.size(); i++) {
                BxVideo video = getCurProgram().videoList.get(i);
                // The unit list is cleared before reloading so a repeated load does not append the
                // same units twice.
                video.getVideoUnits().clear();
                ArrayList<BxVideoUnit> listUnit = (ArrayList<BxVideoUnit>) BxVideoUnitDB.getInstance(mContext).getByVideoId(video.getId());
                video.getVideoUnits().addAll(listUnit);
                // The video view starts at the saved playlist index and is registered for
                // lifecycle pause, resume and stop.
                MyTextureVideoView videoView = new MyTextureVideoView(mContext, video.getVideoUnits(), video.getCurVideoIndex());
                videoView.setPartitionSize(video.getWidth(), video.getHeight());
                getCurProgram().videoViews.add(videoView);
                addVideoArea(video, videoView, true);
                // Counts video files, not video partitions. totalPartitionNum is counted
                // separately.
                getCurProgram().totalVideoNum += listUnit.size();
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建农历日历分区
        if (getCurProgram().lunarList.size() > 0) {
            for (int i = 0; i < getCurProgram().lunarList.size(); i++) {
                BxLunar lunar = getCurProgram().lunarList.get(i);
                addLunarArea(lunar);
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建温度分区
        if (getCurProgram().tempList.size() > 0) {
            for (int i = 0; i < getCurProgram().tempList.size(); i++) {
                BxTemp temp = getCurProgram().tempList.get(i);
                addTempArea(temp);
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建湿度分区
        if (getCurProgram().humidityList.size() > 0) {
            for (int i = 0; i < getCurProgram().humidityList.size(); i++) {
                BxHumidity humidity = getCurProgram().humidityList.get(i);
                addHumidityArea(humidity);
                getCurProgram().totalPartitionNum++;
            }
        }
        //表盘
        if (getCurProgram().dialList.size() > 0) {
            for (int i = 0; i < getCurProgram().dialList.size(); i++) {
                BxDial dial = getCurProgram().dialList.get(i);
                addDialArea(dial);
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建绚丽醒目字符
        if (getCurProgram().dazzleList.size() > 0) {
            for (int i = 0; i < getCurProgram().dazzleList.size(); i++) {
                BxDazzle dazzle = getCurProgram().dazzleList.get(i);
                // Dazzle units are read from the dazzle table itself by the dazzle id. The first
                // one is rendered with the card type, which getDisplayDazzle receives.
                ArrayList<BxDazzle> units = (ArrayList<BxDazzle>) BxDazzleDB.getInstance(mContext).getByTextIdNone(dazzle.getId());
                if (units.size() > 0) {
                    BxDazzle unit = units.get(0);
                    //创建并获取bitmap
                    Bitmap bm = ProgramTextUtils.getDisplayDazzle(mContext, unit, dazzle.getWidth(), dazzle.getHeight(), getCurProgram().cardType);
                    addDazzleArea(dazzle, bm);
                } else {
                    addDazzleArea(dazzle, null);
                }
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建炫彩背景分区
        if (getCurProgram().animationList.size() > 0) {
            for (int i = 0; i < getCurProgram().animationList.size(); i++) {
                BxAnimation animation = getCurProgram().animationList.get(i);
                addAnimationArea(animation);
                getCurProgram().totalPartitionNum++;
            }
        }
        //创建天气分区
        if (getCurProgram().weatherList.size() > 0) {
            for (int i = 0; i < getCurProgram().weatherList.size(); i++) {
                BxWeather weather = getCurProgram().weatherList.get(i);
                addWeatherArea(weather);
                getCurProgram().totalPartitionNum++;
            }
        }
    }

    /**
     * Column count of the media picker grid.
     */
    public static final int GRID_COLUMN = 5;

    /**
     * 添加图片分区
     *
     * @param picture  分区对应数据库图片
     * @param listUnit 分区对应数据库图片播放单元
     */
    public void addPictureArea(BxPicture picture, ArrayList<BxPicUnit> listUnit) {
        // Every add…Area method follows this pattern. It wraps content in a clickable
        // DragScaleView, tags it with the row id and a type string, positions it at the row's x
        // and y, sizes it to the row's width and height, and hands it to addViewToScreen.
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.initScreenW_H(screenH, screenW);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(picture.getZOrder());
        // Elevation follows the stored z order, so rows with higher z order draw above lower ones,
        // matching the stacking on the LED screen.
        dragView.setZ(picture.getZOrder());

        // Position and size are in programContainer pixels, the same units updatePictureToDb
        // writes back from the view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(picture.getWidth(), picture.getHeight());
        params.leftMargin = picture.getX();
        params.topMargin = picture.getY();

        dragView.setDataBaseId(picture.getId());
        dragView.setPartitionType("picture");
        dragView.setOnTouchListener(partitionTouchListener);
        // The image player cycles the picture units inside this drag view using the program's
        // color mode and card type.
        ImagePlayer view = new ImagePlayer(mContext, picture, listUnit, dragView, BxCurProgramInfo.getInstance().colorMode, BxCurProgramInfo.getInstance().cardType);
        view.setScreenHeight(picture.getHeight());
        view.setScreenWidth(picture.getWidth());
        // Resumes at the stored picture index, saved on back press while this partition is
        // selected.
        view.play(picture.getCuImageIndex());
        dragView.setImagePlayer(view);
        // addViewToScreen auto-selects the view if its z order makes it the newest partition.
        addViewToScreen(true, dragView, params);
    }

    /**
     * @param text        分区对应数据库文字
     * @param textBitmaps 通过文字合成的bitmap
     */
    public void addSingleTextArea(BxSingleText text, Bitmap textBitmaps) {
        DragScaleView dragView = new DragScaleView(mContext);
        // Text content is an ImageView showing a pre-rendered bitmap. FIT_XY stretches the bitmap
        // to the partition's bounds.
        dragView.setContent(new ImageView(mContext), text);
        Matrix matrix = new Matrix();
        dragView.initScreenW_H(screenH, screenW);
        ((ImageView) dragView.getContent()).setScaleType(ImageView.ScaleType.FIT_XY);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(text.getZOrder());
        dragView.setZ(text.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(text.getWidth(), text.getHeight());
        params.leftMargin = text.getX();
        params.topMargin = text.getY();

        dragView.setDataBaseId(text.getId());
        // A missing bitmap still leaves a visible colored block so the empty partition can be
        // selected and moved.
        if (textBitmaps != null) {
            ((ImageView) dragView.getContent()).setImageBitmap(textBitmaps);
        } else {
            ((ImageView) dragView.getContent()).setImageResource(R.color.bar_color);
        }
        // The type string must match a case in updatePartitionSize; otherwise size and position
        // changes are not written back.
        dragView.setPartitionType("singleText");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    public void addTextArea(BxText text, Bitmap textBitmaps) {
        // Same as addSingleTextArea except the type tag "text", which routes saves to BxTextDB
        // instead of BxSingleTextDB.
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.setContent(new ImageView(mContext), text);
        Matrix matrix = new Matrix();
        dragView.initScreenW_H(screenH, screenW);
        ((ImageView) dragView.getContent()).setScaleType(ImageView.ScaleType.FIT_XY);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(text.getZOrder());
        dragView.setZ(text.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(text.getWidth(), text.getHeight());
        params.leftMargin = text.getX();
        params.topMargin = text.getY();

        dragView.setDataBaseId(text.getId());
        if (textBitmaps != null) {
            ((ImageView) dragView.getContent()).setImageBitmap(textBitmaps);
        } else {
            ((ImageView) dragView.getContent()).setImageResource(R.color.bar_color);
        }
        dragView.setPartitionType("text");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    public void addTempArea(BxTemp temp) {
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.setContent(new ImageView(mContext), temp);
        dragView.initScreenW_H(screenH, screenW);
        ((ImageView) dragView.getContent()).setScaleType(ImageView.ScaleType.FIT_XY);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(temp.getZOrder());
        dragView.setZ(temp.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(temp.getWidth(), temp.getHeight());
        params.leftMargin = temp.getX();
        params.topMargin = temp.getY();

        dragView.setDataBaseId(temp.getId());
        // The temperature preview is rendered once at the stored size. A null bitmap falls back to
        // the bar color.
        Bitmap bmTemp = ProgramTextUtils.getDisplayTemp(mContext, temp, temp.getWidth(), temp.getHeight());
        if (bmTemp != null) {
            ((ImageView) dragView.getContent()).setImageBitmap(bmTemp);
        } else {
            ((ImageView) dragView.getContent()).setImageResource(R.color.bar_color);
        }
        dragView.setPartitionType("temp");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    public void addHumidityArea(BxHumidity humidity) {
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.setContent(new ImageView(mContext), humidity);
        dragView.initScreenW_H(screenH, screenW);
        ((ImageView) dragView.getContent()).setScaleType(ImageView.ScaleType.FIT_XY);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(humidity.getZOrder());
        dragView.setZ(humidity.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(humidity.getWidth(), humidity.getHeight());
        params.leftMargin = humidity.getX();
        params.topMargin = humidity.getY();

        dragView.setDataBaseId(humidity.getId());
        // The humidity preview is rendered the same way as temperature, at the stored width and
        // height.
        Bitmap bmhumidity = ProgramTextUtils.getDisplayHumidity(mContext, humidity, humidity.getWidth(), humidity.getHeight());
        if (bmhumidity != null) {
            ((ImageView) dragView.getContent()).setImageBitmap(bmhumidity);
        } else {
            ((ImageView) dragView.getContent()).setImageResource(R.color.bar_color);
        }
        dragView.setPartitionType("humidity");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    public void addDazzleArea(BxDazzle dazzle, Bitmap bitmap) {
        // The dazzle bitmap is rendered by the caller; a null bitmap shows the bar color.
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.setContent(new ImageView(mContext), dazzle);
        Matrix matrix = new Matrix();
        dragView.initScreenW_H(screenH, screenW);
        ((ImageView) dragView.getContent()).setScaleType(ImageView.ScaleType.FIT_XY);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(dazzle.getZOrder());
        dragView.setZ(dazzle.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dazzle.getWidth(), dazzle.getHeight());
        params.leftMargin = dazzle.getX();
        params.topMargin = dazzle.getY();
        dragView.setDataBaseId(dazzle.getId());
        if (bitmap != null) {
            ((ImageView) dragView.getContent()).setImageBitmap(bitmap);
        } else {
            ((ImageView) dragView.getContent()).setImageResource(R.color.bar_color);
        }
        dragView.setPartitionType("dazzle");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    public void addAnimationArea(BxAnimation animation) {
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.setContent(new ImageView(mContext), animation);
        dragView.initScreenW_H(screenH, screenW);
        ((ImageView) dragView.getContent()).setScaleType(ImageView.ScaleType.FIT_XY);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(animation.getZOrder());
        dragView.setZ(animation.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(animation.getWidth(), animation.getHeight());
        params.leftMargin = animation.getX();
        params.topMargin = animation.getY();

        dragView.setDataBaseId(animation.getId());
        // The animated background shows one rendered frame sized to the partition.
        Bitmap bmAniamtion = ProgramTextUtils.getDisplayAnimation(mContext, animation, animation.getWidth(), animation.getHeight());
        if (bmAniamtion != null) {
            ((ImageView) dragView.getContent()).setImageBitmap(bmAniamtion);
        } else {
            ((ImageView) dragView.getContent()).setImageResource(R.color.bar_color);
        }
        dragView.setPartitionType("animation");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    /**
     * addClick true adds the view like every other partition. false also makes it the selection
     * immediately; createVideoPartition uses that when a video is created in place of an existing
     * partition.
     */
    public void addVideoArea(BxVideo video, MyTextureVideoView videoView, boolean addClick) {
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.setContent(videoView, video);
        dragView.setTextureVideoView(videoView);
        dragView.initScreenW_H(screenH, screenW);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(video.getZOrder());
        dragView.setZ(video.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(video.getWidth(), video.getHeight());
        params.leftMargin = video.getX();
        params.topMargin = video.getY();

        dragView.setDataBaseId(video.getId());
        dragView.setPartitionType("video");
        dragView.setOnTouchListener(partitionTouchListener);

        addViewToScreen(true, dragView, params);
        if (!addClick) {
            mAddView = dragView;
            selectedAddView();
        }
    }

    public void addClockArea(BxClock clock) {
        DragScaleView dragView = new DragScaleView(mContext);
        // Only style 0 gets a digital clock as content. Other styles get an empty drag view with
        // the same position, size and type tag.
        if (clock.getStyle() == 0) {
            BxFontUtil fontUtil = new BxFontUtil(mContext);
            MyDigitalClock dClock = new MyDigitalClock(mContext, clock, true, fontUtil);
            dragView.setContent(dClock, clock);
        }
        dragView.initScreenW_H(screenH, screenW);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(clock.getZOrder());
        dragView.setZ(clock.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(clock.getWidth(), clock.getHeight());
        params.leftMargin = clock.getX();
        params.topMargin = clock.getY();

        dragView.setDataBaseId(clock.getId());
        dragView.setPartitionType("clock");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    public void addDialArea(BxDial dial) {
        DragScaleView dragView = new DragScaleView(mContext);
        BxFontUtil fontUtil = new BxFontUtil(mContext);
        // The dial view is built from the row and a font helper, like the other clock-style
        // partitions.
        MyDial dClock = new MyDial(mContext, dial, true, fontUtil);
        dragView.setContent(dClock, dial);
        dragView.initScreenW_H(screenH, screenW);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(dial.getZOrder());
        dragView.setZ(dial.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dial.getWidth(), dial.getHeight());
        params.leftMargin = dial.getX();
        params.topMargin = dial.getY();

        dragView.setDataBaseId(dial.getId());
        dragView.setPartitionType("dial");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }
    /**
     * Returns the weather view so the caller can redraw it once the weather request finishes.
     */
    public MyWeather addWeatherArea(BxWeather weather) {
        DragScaleView dragView = new DragScaleView(mContext);
        BxFontUtil fontUtil = new BxFontUtil(mContext);
        MyWeather dClock = new MyWeather(mContext,weather,true,fontUtil,dragView);
        dragView.setContent(dClock, weather);
        dragView.initScreenW_H(screenH, screenW);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(weather.getZOrder());
        dragView.setZ(weather.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(weather.getWidth(), weather.getHeight());
        params.leftMargin = weather.getX();
        params.topMargin = weather.getY();

        dragView.setDataBaseId(weather.getId());
        dragView.setPartitionType("weather");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
        return dClock;
    }

    private void addCountArea(final BxCount newCount) {
        DragScaleView dragView = new DragScaleView(mContext);
        dragView.initScreenW_H(screenH, screenW);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(newCount.getZOrder());
        dragView.setZ(newCount.getZOrder());
        BxFontUtil fontUtil = new BxFontUtil(mContext);
        // The countdown view lays out its day and fixed-text parts itself. The task below reads
        // those positions back.
        final MyCountClock countClock = new MyCountClock(mContext, newCount, true, fontUtil);
        dragView.setContent(countClock, newCount);
        //延时将各部分位置写入数据库
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer's thread 500 ms later, after the countdown view has had time
                // to lay itself out. Each part is saved as "x,y,width,height", for example
                // "0,0,64,16".
                newCount.setDayLocation(countClock.getDayLocation().getX() + "," + countClock.getDayLocation().getY() + "," + countClock.getDayLocation().getWidth() + "," + countClock.getDayLocation().getHeight());
                newCount.setFixedTextLocation(countClock.getFixedTextLocation().getX() + "," + countClock.getFixedTextLocation().getY() + "," + countClock.getFixedTextLocation().getWidth() + "," + countClock.getFixedTextLocation().getHeight());
                BxCountDB.getInstance(mContext).updateEntity(newCount);
            }
        };
        // The timer fires once and is not cancelled if the activity closes first.
        Timer timer = new Timer();
        timer.schedule(task, 500);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newCount.getWidth(), newCount.getHeight());
        params.leftMargin = newCount.getX();
        params.topMargin = newCount.getY();

        dragView.setDataBaseId(newCount.getId());
        dragView.setPartitionType("count");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    public void addLunarArea(BxLunar lunar) {
        DragScaleView dragView = new DragScaleView(mContext);
        BxFontUtil fontUtil = new BxFontUtil(mContext);
        // The lunar calendar view renders from the row, sized by the layout params below.
        LunarView lunarView = new LunarView(mContext, lunar, true, fontUtil);
        dragView.setContent(lunarView, lunar);
        dragView.initScreenW_H(screenH, screenW);
        dragView.setClickable(true);
        dragView.setOnClickListener(partitionClickListener);
        dragView.setzOrder(lunar.getZOrder());
        dragView.setZ(lunar.getZOrder());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lunar.getWidth(), lunar.getHeight());
        params.leftMargin = lunar.getX();
        params.topMargin = lunar.getY();

        dragView.setDataBaseId(lunar.getId());
        dragView.setPartitionType("lunar");
        dragView.setOnTouchListener(partitionTouchListener);
        addViewToScreen(true, dragView, params);
    }

    /**
     * Replaces the top container with the given fragment. commitAllowingStateLoss lets the
     * transaction go through even after the state has been saved.
     */
    private void addOrShowFragment(Fragment currFragment) {
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fl_editing_programs_top, currFragment)
                .commitAllowingStateLoss();
        this.currFragment = currFragment;
    }

    /**
     * Shared by the overlay touch view and every partition. Dragging moves and pinching zooms the
     * whole containerParent, never a single partition.
     */
    private boolean touchLedScreen(View v, MotionEvent event) {
        boolean isMove = false;

        // Masking the action keeps the pointer index out of it, so second-finger down and up
        // arrive as ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getRawX();              //触摸之后初始位置
                oldY = event.getRawY();
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                touchMode = MOVE_MODE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Distance between the first two pointers, for example dx 120 and dy 160 gives 200
                // px.
                float disX = Math.abs(event.getX(0) - event.getX(1));
                float disY = Math.abs(event.getY(0) - event.getY(1));
                startPoint = (float) Math.sqrt(disX * disX + disY * disY);
                // Zoom starts only when the fingers are more than 10 px apart, which keeps the
                // later ratio away from a tiny denominator.
                if (startPoint > 10f) {
                    touchMode = ZOOM_MODE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE_MODE) {//移动
                    // Panning is skipped while the fragment's lock flag is set; zooming still
                    // works.
                    if (!addAreaFragment.isLock)
                        moveLedScreen(event);//移动屏幕
                } else if (touchMode == ZOOM_MODE) {//缩放
                    float disX1 = Math.abs(event.getX(0) - event.getX(1));
                    float disY1 = Math.abs(event.getY(0) - event.getY(1));
                    float endPoint = (float) Math.sqrt(disX1 * disX1 + disY1 * disY1);

                    // Live zoom preview: fingers moving from 200 px to 300 px apart give endScale
                    // 1.5, so a stored scale of 2.0 shows as 3.0.
                    if (endPoint > 10f) {
                        endScale = endPoint / startPoint;
                        containerParent.setScaleX(endScale * scale);
                        containerParent.setScaleY(endScale * scale);
                    }
                }
                // Any move marks the gesture as a drag. For partitions, returning true keeps the
                // view's own handler from treating the gesture as a click.
                isMove = true;
                break;
            case MotionEvent.ACTION_UP:
                // Exactly the same raw position on up counts as a tap. Returning false then lets
                // the partition's click listener fire, which selects it.
                if (touchDownX == event.getRawX() && touchDownY == event.getRawY()) {
                    isMove = false;
                } else {
                    isMove = true;
                }
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The zoom is kept with a floor of 0.1 and rounded to one decimal: 2.96 becomes
                // round(29.6)/10 = 3.0. The fragment then rescales the container to that value.
                if (touchMode == ZOOM_MODE) {
                    if (containerParent.getScaleX() < 0.1f) {
                        scale = 0.1f;
                    } else {
                        scale = containerParent.getScaleX();
                    }
                    float scaleFloat = scale = Math.round(scale * 10) / 10f;
                    addAreaFragment.scaleProgramContainer(scaleFloat);

                }
                touchMode = NONE;
                break;
        }
        // The overlay touch view consumes every event. Partitions consume only drags, so taps
        // still reach their click listener.
        if (v.getId() == R.id.v_editing_programs_activity_touch) {
            return true;
        }
        return isMove;
    }

    /**
     * 移动屏幕
     */
    private void moveLedScreen(MotionEvent event) {
        FrameLayout containerParent1 = containerParent;

        // Moves by the raw delta since the last event, for example 15 px right and 8 px up.
        int disX = (int) (event.getRawX() - oldX);
        int disY = (int) (event.getRawY() - oldY);

        left = containerParent.getLeft() + disX;
        top = containerParent.getTop() + disY;
        right = containerParent.getRight() + disX;
        bottom = containerParent.getBottom() + disY;
        int leftMargin;
        int topMargin;
        // Margins account for zoom around the view's centre. At scale 2 a 400 px wide container
        // spills 400·(2−1)/2 = 200 px past each layout edge, so leftMargin is 20 − 200 = −180;
        // keeping the layout right edge at −180 or more keeps 20 visible pixels on screen.
        if (scale < 1) {
            leftMargin = SCREEN_MARGIN + containerParent.getWidth() / 4;
            topMargin = SCREEN_MARGIN + containerParent.getHeight() / 4;
        } else if (scale > 1) {
            leftMargin = (int) (SCREEN_MARGIN - containerParent.getWidth() * (scale - 1) / 2f);
            topMargin = (int) (SCREEN_MARGIN - containerParent.getHeight() * (scale - 1) / 2f);
        } else {
            leftMargin = SCREEN_MARGIN;
            topMargin = SCREEN_MARGIN;
        }
        // If the container would leave past the left or top, it is pinned so exactly the margin
        // stays visible, and the opposite edge is recomputed from the width or height.
        if (right < leftMargin) {
            right = leftMargin;
            left = 0 - containerParent.getWidth() + leftMargin;
        }
        if (bottom < topMargin) {
            bottom = topMargin;
            top = 0 - containerParent.getHeight() + topMargin;
        }
        // Limits on the far side are the screen size minus the same margin, so the container can
        // slide off right or down only until the margin remains.
        int rightMargin = ScreenUtils.getScreenWidth(this) - leftMargin;
        int bottomMargin = ScreenUtils.getScreenHeight(this) - topMargin;
        if (left > rightMargin) {
            left = rightMargin;
            right = containerParent.getWidth() + rightMargin;
        }
        if (top > bottomMargin) {
            top = bottomMargin;
            bottom = containerParent.getHeight() + bottomMargin;
        }
        // Lays the container out at the clamped bounds and rebuilds its layout params with
        // matching margins. Without the params, the next layout pass would undo the move.
        containerParent1.layout(
                left,
                top,
                right,
                bottom);
        containerParent1.invalidate();
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(containerParent1.getWidth(), containerParent1.getHeight());
        layout.leftMargin = containerParent1.getLeft();
        layout.topMargin = containerParent1.getTop();
        containerParent1.setLayoutParams(layout);


        // Updates the reference point so the next move event applies only its own delta.
        oldX = event.getRawX();
        oldY = event.getRawY();
    }

    /**
     * Applies the same zoom on both axes.
     */
    private void setContainerScale(float scale) {
        containerParent.setScaleX(scale);
        containerParent.setScaleY(scale);
    }

    /**
     * The newest partition has z order equal to the number of rows across all lists minus one.
     * Creators insert the row and reload its list before calling here: with 4 existing partitions,
     * the new one has z order 4 and the lists hold 5 rows, so it is selected.
     */
    public void addViewToScreen(boolean addClick, View view, ViewGroup.LayoutParams params) {
        programContainer.addView(view, params);
        int zOrder = getCurProgram().pictureList.size()
                + getCurProgram().videoList.size()
                + getCurProgram().textList.size()
                + getCurProgram().clockList.size()
                + getCurProgram().countList.size()
                + getCurProgram().singleTextList.size()
                + getCurProgram().lunarList.size()
                + getCurProgram().tempList.size()
                + getCurProgram().humidityList.size()
                + getCurProgram().animationList.size()
                + getCurProgram().dazzleList.size()
                + getCurProgram().dialList.size()
                + getCurProgram().weatherList.size();
        // Z is compared as a float to an int count, so only whole-number z orders can match.
        if (view.getZ() == zOrder - 1) {
            firstBoot = false;
        } else {
            firstBoot = true;
        }
        if (!firstBoot && addClick) {
            mAddView = view;
            selectedAddView();
        }
    }

    /**
     * Clicking runs partitionClickListener, which sets currentView and tells the fragment. The
     * pending view is cleared either way.
     */
    private void selectedAddView() {
        if (mAddView != null) {
            mAddView.callOnClick();
        }
        mAddView = null;
    }

    /**
     * Returns early while a conversion is running or when there is nothing queued. Otherwise it
     * marks conversion as started and reads the entry at index.
     */
    public void startConvert() {
        if (isConverting) return;
        if (getCurProgram().convertList.size() == 0) return;

        isConverting = true;
        getCurProgram().convertList.get(index).getLocalPath();
    }

    /**
     * Broadcasts the video conversion action carrying the timestamp of the entry at index.
     */
    private void sendBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.ralmezo.ledmedia.action.VIDEO_CONVERT");
        intent.putExtra("timeStamp", getCurProgram().convertList.get(index).getTimeStamp());
        mContext.sendBroadcast(intent);
    }

    //开始下一个转换
    private void startNext() {
        // Starts the next conversion; the same guards as startConvert apply.
        startConvert();
    }


    /**
     * 结束转换
     * 删除转换后产生的文件，并从转换列表中移除
     */
    public void stopConvert(long timeStamp) {
        // Finds the entry by timestamp. With timestamps [100, 200] and 200 requested, index is 1;
        // an unknown timestamp leaves it at −1 and nothing is removed.
        if (getCurProgram().convertList != null) {
            //索引为多少
            int index = -1;
            for (int i = 0; i < getCurProgram().convertList.size(); i++) {
                if (getCurProgram().convertList.get(i).getTimeStamp() == timeStamp) {
                    index = i;
                    break;
                }
            }
            //如果正在转的是要删除的
            if (this.index == index) {
                File file = new File(getDestName(getCurProgram().convertList.get(index).getLocalPath()));
                if (file.exists()) file.delete();
                isConverting = false;
            }
            if (index >= 0) getCurProgram().convertList.remove(index);
        }
    }

    /**
     * 清空所有转换
     */
    public void stopAllConvert() {
        // An empty list returns before isConverting is reset. Otherwise the current entry's
        // converted file is deleted and the list is emptied.
        if (getCurProgram().convertList != null) {
            if (getCurProgram().convertList.size() == 0) return;
            File file = new File(getDestName(getCurProgram().convertList.get(index).getLocalPath()));
            if (file.exists()) file.delete();
            getCurProgram().convertList.clear();
        }
        isConverting = false;
    }

    /**
     * Inserts "_convert" before the last extension: "/sdcard/a.b.mp4" splits into "/sdcard/a", "b"
     * and "mp4" and becomes "/sdcard/a.b_convert.mp4". A path with no dot comes back unchanged.
     */
    private String getDestName(String path) {
        String destName = "";
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            if (i == names.length - 2) {
                destName += names[i] + "_convert.";
            } else if (i == names.length - 1) {
                destName += names[i];
            } else {
                destName += names[i] + ".";
            }
        }
        return destName;
    }

    //创建新的图片分区
    public void createPicturePartition(ArrayList<String> images) {
        ArrayList<BxPicUnit> listUnit = new ArrayList<>();

        // An empty selection creates nothing, not even the picture row.
        if (images.size() == 0) return;
        BxPicture picture = new BxPicture();
        // New partitions are offset by the partition count and stacked above the rest: with 3
        // partitions the new one sits at (3,3) with z order 3, half the screen in size.
        picture.setX(getCurProgram().totalPartitionNum);
        picture.setY(getCurProgram().totalPartitionNum);
        picture.setZOrder(getCurProgram().totalPartitionNum);
        picture.setHeight(screenH / 2);
        picture.setWidth(screenW / 2);
        picture.setProgramId(getCurProgram().curProgram.getId());
        // The row is inserted first because every picture unit stores the new row id.
        long id = BxPictureDB.getInstance(mContext).addEntity(picture);
        picture.setId(id);
        for (int i = 0; i < images.size(); i++) {
            BxPicUnit unit = new BxPicUnit();
            unit.setOrder(i);
            unit.setLocalPath(images.get(i));
            unit.setSendPath(images.get(i));
            Log.i(TAG, "createPicturePartition: getSendPath = " + unit.getSendPath());
            unit.setPictureId(id);//暂定用图片的id为唯一标识
            BxPicUnitDB.getInstance(mContext).addEntity(unit);
            listUnit.add(unit);
        }
        // The list is reloaded before addPictureArea so addViewToScreen counts the new row and
        // auto-selects it.
        getCurProgram().pictureList = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        addPictureArea(picture, listUnit);
        getCurProgram().totalPicNum += listUnit.size();
        getCurProgram().totalPartitionNum++;
    }

    /**
     * @param addClick true：点击图标创建，false：在原位置创建
     * @return 是否创建了分区
     */
    public boolean createVideoPartition(ArrayList<String> videos, boolean addClick, DragScaleView dragView, BxVideo video1) {
        // An empty video list returns false and adds nothing. The caller checks the result to see
        // whether a partition was made.
        firstBoot = false;
        if (videos.size() == 0) return false;
        BxVideo video = new BxVideo();
        // A new partition starts at the counter offset with half the screen's size. An in-place
        // one takes the given drag view's position, size and z order, plus the border settings of
        // video1 when it is given.
        if (addClick) {
            video.setX(getCurProgram().totalPartitionNum);
            video.setY(getCurProgram().totalPartitionNum);
            video.setZOrder(getCurProgram().totalPartitionNum);
            video.setWidth(screenW / 2);
            video.setHeight(screenH / 2);
        } else {

            video.setX(dragView.getLeft());
            video.setY(dragView.getTop());
            video.setZOrder(dragView.getzOrder());
            video.setWidth(dragView.getWidth());
            video.setHeight(dragView.getHeight());
            if (video1 != null) {
                video.setBordersEnable(video1.getBordersEnable());
                video.setBordersType(video1.getBordersType());
                video.setBordersHeight(video1.getBordersHeight());
                video.setBordersStunt(video1.getBordersStunt());
                video.setBordersSpeed(video1.getBordersSpeed());
            }
        }

        video.setProgramId(getCurProgram().curProgram.getId());
        // The row id is needed first, because each video unit stores it as its owner id.
        long id = BxVideoDB.getInstance(mContext).addEntity(video);
        video.setId(id);
        for (int i = 0; i < videos.size(); i++) {
            BxVideoUnit unit = new BxVideoUnit();
            unit.setOrder(i);
            unit.setLocalPath(videos.get(i));
            unit.setVideoId(id);//暂定用视频的id为唯一标识
            // Each unit's database id is written back so later updates address the same row.
            unit.setId(BxVideoUnitDB.getInstance(mContext).addEntity(unit));
            video.getVideoUnits().add(unit);
        }
        MyTextureVideoView videoView = new MyTextureVideoView(mContext, video.getVideoUnits(), 0);
        videoView.setPartitionSize(video.getWidth(), video.getHeight());
        getCurProgram().videoViews.add(videoView);
        // The added entry is replaced at once by a fresh database read, so the list holds the
        // stored rows, new one included, when addViewToScreen counts them.
        getCurProgram().videoList.add(video);
        getCurProgram().videoList = (ArrayList<BxVideo>) BxVideoDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        addVideoArea(video, videoView, addClick);
        // startConvert is called after the view is added.
        startConvert();
        getCurProgram().totalPartitionNum++;
        return true;
    }


    /**
     * The text row is always a quarter of the screen, whatever size the config carries.
     */
    public void createTextPartition(RichEditConfig config) {
        BxText text = new BxText();
        text.setX(getCurProgram().totalPartitionNum);
        text.setY(getCurProgram().totalPartitionNum);
        text.setZOrder(getCurProgram().totalPartitionNum);
        text.setWidth(screenW / 4);
        text.setHeight(screenH / 4);
        text.setProgramId(getCurProgram().curProgram.getId());
        long id = BxTextDB.getInstance(mContext).addEntity(text);
        text.setId(id);

        // The first and only text unit copies font, alignment and spacing from the config and is
        // linked to the new text row. The display effect is set to 5.
        BxTextUnit unit = new BxTextUnit(config);
        unit.setOrder(0);
        unit.setFontSize(config.getFontSize());
        unit.setTextId(id);
        unit.setAlignment(config.getAlignment());
        unit.setAlignments(config.getAlignments());
        unit.setWordSpacing(config.getWordSpacing());
        unit.setRowSpacing(config.getRowSpacing());
        unit.setSingleLine(config.isSingleLine());
        unit.setDisplayEffects(5);
        id = BxTextUnitDB.getInstance(mContext).addEntity(unit);
        // The preview is rendered from the unit at the partition's size, as addPartitionToUI does
        // on load.
        Bitmap textBitmaps = ProgramTextUtils.getDisplayText(mContext, unit, text.getWidth(), text.getHeight(), true);
        // The text list is reloaded so addViewToScreen sees the new row and auto-selects it.
        getCurProgram().textList = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        addTextArea(text, textBitmaps);
        getCurProgram().totalPartitionNum++;
    }

    //创建单行文字分区
    public void createSingleTextPartition(RichEditConfig config) {
        // Same flow as createTextPartition, saved to the single-text table and tagged
        // "singleText".
        BxSingleText text = new BxSingleText();
        text.setX(getCurProgram().totalPartitionNum);
        text.setY(getCurProgram().totalPartitionNum);
        text.setZOrder(getCurProgram().totalPartitionNum);
        text.setWidth(screenW / 4);
        text.setHeight(screenH / 4);
        text.setProgramId(getCurProgram().curProgram.getId());
        long id = BxSingleTextDB.getInstance(mContext).addEntity(text);
        text.setId(id);

        BxTextUnit unit = new BxTextUnit(config);
        // The unit is forced to single-line whatever the config says.
        unit.setSingleLine(true);
        unit.setOrder(0);
        unit.setFontSize(config.getFontSize());
        unit.setAlignment(config.getAlignment());
        unit.setAlignments(config.getAlignments());
        unit.setWordSpacing(config.getWordSpacing());
        unit.setRowSpacing(config.getRowSpacing());
        unit.setTextId(id);
        id = BxTextUnitDB.getInstance(mContext).addEntity(unit);
        Bitmap textBitmaps = ProgramTextUtils.getDisplayText(mContext, unit, text.getWidth(), text.getHeight(), true);
        getCurProgram().singleTextList = (ArrayList<BxSingleText>) BxSingleTextDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        addSingleTextArea(text, textBitmaps);
        getCurProgram().totalPartitionNum++;
    }

    public void createDazzlePartition(RichEditConfig2 config) {
        // The dazzle row holds its own text settings instead of separate units. It is half the
        // screen in size, at the usual offset and z order.
        BxDazzle dazzle = new BxDazzle(config);
        dazzle.setX(getCurProgram().totalPartitionNum);
        dazzle.setY(getCurProgram().totalPartitionNum);
        dazzle.setZOrder(getCurProgram().totalPartitionNum);
        dazzle.setWidth(screenW / 2);
        dazzle.setHeight(screenH / 2);
        dazzle.setProgramId(getCurProgram().curProgram.getId());
        // The row is inserted, then updated after its id is known, because the row's text id is
        // set to its own id.
        long id = BxDazzleDB.getInstance(mContext).addEntity(dazzle);
        dazzle.setId(id);
        dazzle.setOrder(0);
        dazzle.setFontSize(config.getFontSize());
        dazzle.setTextId(id);
        dazzle.setAlignment(config.getAlignment());
        dazzle.setAlignments(config.getAlignments());
        dazzle.setWordSpacing(config.getWordSpacing());
        dazzle.setRowSpacing(config.getRowSpacing());
        dazzle.setSingleLine(config.isSingleLine());
        dazzle.setDisplayEffects(3);
        BxDazzleDB.getInstance(mContext).updateEntity(dazzle);
        // The preview depends on the card type as well as the row and its size.
        Bitmap textBitmaps = ProgramTextUtils.getDisplayDazzle(mContext, dazzle, dazzle.getWidth(), dazzle.getHeight(), getCurProgram().cardType);
        getCurProgram().dazzleList = (ArrayList<BxDazzle>) BxDazzleDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        addDazzleArea(dazzle, textBitmaps);
        getCurProgram().totalPartitionNum++;
    }


    /**
     * 根据视图类型及时更新对应数据库内容防止内容错乱
     */
    public void updatePartitionSize(DragScaleView view) {
        // Writes the view's current bounds to the table matching its type tag. A type string with
        // no case here is ignored.
        if (view == null) return;
        switch (view.getPartitionType()) {
            case "picture":
                updatePictureToDb(view);
                break;
            case "video":
                updateVideoToDb(view);
                break;
            case "text":
                updateTextToDb(view);
                break;
            case "clock":
                updateClockToDb(view);
                break;
            case "count":
                updateCountToDb(view);
                break;
            case "singleText":
                updateSingleTextToDb(view);
                break;
            case "lunar":
                updateLunarToDb(view);
                break;
            case "temp":
                updateTempToDb(view);
                break;
            case "humidity":
                updateHumidityToDb(view);
                break;
            case "dazzle":
                updateDazzleToDb(view);
                break;
            case "animation":
                updateAnimationToDb(view);
                break;
            case "dial":
                updateDialToDb(view);
                break;
            case "weather":
                updateWeatherToDb(view);
                break;
        }
    }

    private void updateSingleTextToDb(DragScaleView view) {
        // Each update method reloads the program's rows of one type, finds the one whose id
        // matches the view's, and writes the view's x, y, width, height and z order back. X and Y
        // are floats truncated to whole pixels.
        ArrayList<BxSingleText> sinngList = (ArrayList<BxSingleText>) BxSingleTextDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < sinngList.size(); i++) {
            if (sinngList.get(i).getId() == view.getDataBaseId()) {
                BxSingleText text = sinngList.get(i);
                text.setX((int) view.getX());
                text.setY((int) view.getY());
                text.setWidth(view.getWidth());
                text.setHeight(view.getHeight());
                text.setZOrder(view.getzOrder());
                BxSingleTextDB.getInstance(mContext).updateEntity(text);
            }
        }
    }

    private void updateTextToDb(DragScaleView view) {
        // Same write-back for multi-line text rows.
        ArrayList<BxText> textList = (ArrayList<BxText>) BxTextDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < textList.size(); i++) {
            if (textList.get(i).getId() == view.getDataBaseId()) {
                BxText text = textList.get(i);
                text.setX((int) view.getX());
                text.setY((int) view.getY());
                text.setWidth(view.getWidth());
                text.setHeight(view.getHeight());
                text.setZOrder(view.getzOrder());
                BxTextDB.getInstance(mContext).updateEntity(text);
            }
        }
    }

    private void updatePictureToDb(DragScaleView view) {
        // Same write-back for picture rows; playlist position is saved separately on back press.
        ArrayList<BxPicture> pictureList = (ArrayList<BxPicture>) BxPictureDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).getId() == view.getDataBaseId()) {
                BxPicture picture = pictureList.get(i);
                picture.setX((int) view.getX());
                picture.setY((int) view.getY());
                picture.setWidth(view.getWidth());
                picture.setHeight(view.getHeight());
                picture.setZOrder(view.getzOrder());
                BxPictureDB.getInstance(mContext).updateEntity(picture);
            }
        }
    }

    private void updateVideoToDb(DragScaleView view) {
        // Same write-back for video rows.
        ArrayList<BxVideo> videoList = (ArrayList<BxVideo>) BxVideoDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == view.getDataBaseId()) {
                BxVideo video = videoList.get(i);
                video.setX((int) view.getX());
                video.setY((int) view.getY());
                video.setWidth(view.getWidth());
                video.setHeight(view.getHeight());
                video.setZOrder(view.getzOrder());
                BxVideoDB.getInstance(mContext).updateEntity(video);
            }
        }
    }

    private void updateCountToDb(DragScaleView view) {
        // Same write-back for countdown rows; the part positions are written by the timer in
        // addCountArea.
        ArrayList<BxCount> countList = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < countList.size(); i++) {
            if (countList.get(i).getId() == view.getDataBaseId()) {
                BxCount count = countList.get(i);
                count.setX((int) view.getX());
                count.setY((int) view.getY());
                count.setWidth(view.getWidth());
                count.setHeight(view.getHeight());
                count.setZOrder(view.getzOrder());
                BxCountDB.getInstance(mContext).updateEntity(count);
            }
        }
    }

    private void updateLunarToDb(DragScaleView view) {
        // Same write-back for lunar calendar rows.
        ArrayList<BxLunar> lunarList = (ArrayList<BxLunar>) BxLunarDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < lunarList.size(); i++) {
            if (lunarList.get(i).getId() == view.getDataBaseId()) {
                BxLunar lunar = lunarList.get(i);
                lunar.setX((int) view.getX());
                lunar.setY((int) view.getY());
                lunar.setWidth(view.getWidth());
                lunar.setHeight(view.getHeight());
                lunar.setZOrder(view.getzOrder());
                BxLunarDB.getInstance(mContext).updateEntity(lunar);
            }
        }
    }

    private void updateClockToDb(DragScaleView view) {
        // Same write-back for clock rows.
        ArrayList<BxClock> clockList = (ArrayList<BxClock>) BxClockDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < clockList.size(); i++) {
            if (clockList.get(i).getId() == view.getDataBaseId()) {
                BxClock clock = clockList.get(i);
                clock.setX((int) view.getX());
                clock.setY((int) view.getY());
                clock.setWidth(view.getWidth());
                clock.setHeight(view.getHeight());
                clock.setZOrder(view.getzOrder());
                BxClockDB.getInstance(mContext).updateEntity(clock);
            }
        }
    }

    private void updateDialToDb(DragScaleView view) {
        // Same write-back for dial rows.
        ArrayList<BxDial> dialList = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < dialList.size(); i++) {
            if (dialList.get(i).getId() == view.getDataBaseId()) {
                BxDial dial = dialList.get(i);
                dial.setX((int) view.getX());
                dial.setY((int) view.getY());
                dial.setWidth(view.getWidth());
                dial.setHeight(view.getHeight());
                dial.setZOrder(view.getzOrder());
                BxDialDB.getInstance(mContext).updateEntity(dial);
            }
        }
    }
    private void updateWeatherToDb(DragScaleView view) {
        // Same write-back for weather rows.
        ArrayList<BxWeather> weatherList = (ArrayList<BxWeather>) BxWeatherDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < weatherList.size(); i++) {
            if (weatherList.get(i).getId() == view.getDataBaseId()) {
                BxWeather weather = weatherList.get(i);
                weather.setX((int) view.getX());
                weather.setY((int) view.getY());
                weather.setWidth(view.getWidth());
                weather.setHeight(view.getHeight());
                weather.setZOrder(view.getzOrder());
                BxWeatherDB.getInstance(mContext).updateEntity(weather);
            }
        }
    }

    private void updateTempToDb(DragScaleView view) {
        // Same write-back for temperature rows.
        ArrayList<BxTemp> tempList = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).getId() == view.getDataBaseId()) {
                BxTemp temp = tempList.get(i);
                temp.setX((int) view.getX());
                temp.setY((int) view.getY());
                temp.setWidth(view.getWidth());
                temp.setHeight(view.getHeight());
                temp.setZOrder(view.getzOrder());
                BxTempDB.getInstance(mContext).updateEntity(temp);
            }
        }
    }

    private void updateHumidityToDb(DragScaleView view) {
        // Same write-back for humidity rows.
        ArrayList<BxHumidity> humidityList = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < humidityList.size(); i++) {
            if (humidityList.get(i).getId() == view.getDataBaseId()) {
                BxHumidity humidity = humidityList.get(i);
                humidity.setX((int) view.getX());
                humidity.setY((int) view.getY());
                humidity.setWidth(view.getWidth());
                humidity.setHeight(view.getHeight());
                humidity.setZOrder(view.getzOrder());
                BxHumidityDB.getInstance(mContext).updateEntity(humidity);
            }
        }
    }

    private void updateDazzleToDb(DragScaleView view) {
        // Same write-back for dazzle rows.
        ArrayList<BxDazzle> dazzleList = (ArrayList<BxDazzle>) BxDazzleDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < dazzleList.size(); i++) {
            if (dazzleList.get(i).getId() == view.getDataBaseId()) {
                BxDazzle dazzle = dazzleList.get(i);
                dazzle.setX((int) view.getX());
                dazzle.setY((int) view.getY());
                dazzle.setWidth(view.getWidth());
                dazzle.setHeight(view.getHeight());
                dazzle.setZOrder(view.getzOrder());
                BxDazzleDB.getInstance(mContext).updateEntity(dazzle);
            }
        }
    }

    private void updateAnimationToDb(DragScaleView view) {
        // Same write-back for animated background rows.
        ArrayList<BxAnimation> animationList = (ArrayList<BxAnimation>) BxAnimationDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
        for (int i = 0; i < animationList.size(); i++) {
            if (animationList.get(i).getId() == view.getDataBaseId()) {
                BxAnimation animation = animationList.get(i);
                animation.setX((int) view.getX());
                animation.setY((int) view.getY());
                animation.setWidth(view.getWidth());
                animation.setHeight(view.getHeight());
                animation.setZOrder(view.getzOrder());
                BxAnimationDB.getInstance(mContext).updateEntity(animation);
            }
        }
    }

    //判断分区数量是否超出限制
    private boolean isPartitionOverNum(boolean addVideo) {
        // Video limits depend on the card type. Y5E and OVP-Y5E allow 3 video partitions; Y3A,
        // Y2E, Y3E and any type starting with "C" allow 2; YL allows 4; every other type allows 1.
        // A toast explains the refusal.
        if (addVideo) {
            int size = BxCurProgramInfo.getInstance().videoList.size();
            if ("Y5E".equals(getCurProgram().cardType) || "OVP-Y5E".equals(getCurProgram().cardType)) {
                if (size >= 3) {
                    ToastUtils.showToast(mContext, getString(R.string.partition_over_num));
                    return true;
                }
            } else if ("Y3A".equals(getCurProgram().cardType) || "Y2E".equals(getCurProgram().cardType)
                    || "Y3E".equals(getCurProgram().cardType) || getCurProgram().cardType.startsWith("C")) {
                if (size >= 2) {
                    ToastUtils.showToast(mContext, getString(R.string.partition_over_num));
                    return true;
                }
            } else if ("YL".equals(getCurProgram().cardType)) {
                if (size >= 4) {
                    ToastUtils.showToast(mContext, getString(R.string.partition_over_num));
                    return true;
                }
            } else if (size >= 1) {
                ToastUtils.showToast(mContext, getString(R.string.partition_over_num));
                return true;
            }
        }
        // Caps every program at 16 child views in programContainer, whatever their type.
        if (programContainer.getChildCount() >= 16) {
            ToastUtils.showToast(mContext, getString(R.string.partition_over_num));
            return true;
        }
        return false;
    }

    private void addAreaPicture() {
        // Opens the multi-select photo picker with 1 to MAX_PICS items. The chosen paths become
        // one picture partition.
        MediaSelectorManager.openSelectMediaWithConfig(
                this,
                MediaSelectorManager.getDefaultListConfigBuilder()
                        .multiSelect(true)
                        .maxNum(MAX_PICS) //最多选择图片数量
                        .minNum(1) //最少选置图片数量
                        .listSpanCount(GRID_COLUMN)
                        .mediaType(DVMediaType.PHOTO)
                        .fileCachePath(getCacheDir().getPath())
                        .hasPreview(true) //是否预览照片
                        .build(),
                new OnSelectMediaListener() {
                    @Override
                    public void onSelectMedia(List<String> list) {
                        isNewAre = false;
                        createPicturePartition((ArrayList<String>) list);
                    }
                });
        // Set as soon as the picker opens, before any selection arrives.
        firstBoot = false;
    }

    private void addAreaVideo() {
        // Same picker set to videos; the selection becomes a new video partition added with
        // addClick true.
        MediaSelectorManager.openSelectMediaWithConfig(
                this,
                MediaSelectorManager.getDefaultListConfigBuilder()
                        .multiSelect(true)
                        .maxNum(MAX_PICS) //最多选择数量
                        .minNum(1) //最少选择数量
                        .listSpanCount(GRID_COLUMN)
                        .mediaType(DVMediaType.VIDEO)
                        .fileCachePath(getCacheDir().getPath())
                        .hasPreview(true) //是否预览
                        .build(),
                list -> {
                    isNewAre = false;
                    createVideoPartition((ArrayList<String>) list, true, null, null);
                });
        firstBoot = false;
    }

    boolean checkStoragePermission() {
        // Below Android 13 the general file storage permissions are checked. From Android 13 only
        // the image and video read permissions are checked, since those replace storage access for
        // media.
        final String[] stage = DVPermissionUtils.arrayConcatAll(DVPermissionUtils.PERMISSION_FILE_STORAGE);
        String[] current = stage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            current = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        }
        return DVPermissionUtils.verifyHasPermission(mContext, current);
    }


    @EventSubscribe
    public void event(AddAreaEvent event) {
        // The same event object delivered twice is ignored. A video request refused by the limit
        // returns before tmpEvent is stored.
        if(event==tmpEvent){return;}
        switch (event.getAddArea()) {
            //添加图片
            case R.id.ll_popup_window_area_picture: {
                // With storage access the picker opens at once. Otherwise the permission popup
                // opens the picker from onApply.
                if (checkStoragePermission()) {
                    addAreaPicture();
                } else {
                    showPermissionPop(new OnPermissionApplyListener() {
                        @Override
                        public void onApply() {
                            addAreaPicture();
                        }
                    });
                }
                break;
            }
            case R.id.ll_popup_window_area_video: {
                // The video limit is checked before any permission prompt, so a full program never
                // opens the picker.
                if (isPartitionOverNum(true)) return;
                if (checkStoragePermission()) {
                    addAreaVideo();
                } else {
                    showPermissionPop(new OnPermissionApplyListener() {
                        @Override
                        public void onApply() {
                            addAreaVideo();
                        }
                    });
                }

                break;
            }
            case R.id.ll_popup_window_area_text: {

                // Opens the rich text editor with red, 16-point, single-line defaults. The
                // partition is created later in onActivityResult, so isNewAre marks the result as
                // belonging to this path.
                RichEditor config = new RichEditor();
                config.setIsBold(false)
                        .setIsItalic(false).setIsUnderline(false)
                        .setStrikethrough(false).setSingleLine(true)
                        .setFontSize(16).setFontName(getString(R.string.default_font))
                        .setFontColor(Color.RED).setBackColor(Color.TRANSPARENT)
                        .setAlignment(1).setHintText(getString(R.string.default_text))
                        .setAlignments(1)
                        .setTextWidth(screenW / 4)
                        .setTextHeight(screenH / 4)
                        .setWordSpacing(0)
                        .setRowSpacing(1);
                config.startRichEditor(mContext);
                this.isNewAre = true;
                firstBoot = false;
                break;
            }
            case R.id.ll_popup_window_area_colourful_characters: {

                // The dazzle editor starts with white multi-line text at half the screen. Its
                // result arrives with request code 4132.
                RichEditor2 config = new RichEditor2();
                config.setIsBold(false)
                        .setIsItalic(false).setIsUnderline(false)
                        .setStrikethrough(false).setSingleLine(false)
                        .setFontSize(16).setFontName(getString(R.string.default_font))
                        .setFontColor(Color.WHITE).setBackColor(Color.TRANSPARENT)
                        .setAlignment(1).setHintText(getString(R.string.default_text))
                        .setAlignments(2)
                        .setTextWidth(screenW / 2)
                        .setTextHeight(screenH / 2)
                        .setWordSpacing(0)
                        .setRowSpacing(1);
                config.startRichEditor(mContext);
                this.isNewAre = true;
                firstBoot = false;
                break;
            }
            case R.id.ll_popup_window_area_time: {
                // A countdown partition is half the screen in size, shows days with units, and
                // uses yellow text.
                final BxCount count = new BxCount();
                count.setX(getCurProgram().totalPartitionNum);
                count.setY(getCurProgram().totalPartitionNum);
                count.setZOrder(getCurProgram().totalPartitionNum);
                count.setWidth(screenW / 2);
                count.setHeight(screenH / 2);
                count.setProgramId(getCurProgram().curProgram.getId());
                count.setSingleLine(false);
                count.setFontSize(12);
                // Target is 30 days from now at 18:00:00. The L on the last factor makes the
                // product long: 86,400,000 ms per day × 30 = 2,592,000,000, which would overflow
                // an int.
                count.setTargetDate(DateFormat.format("yyyy-MM-dd", System.currentTimeMillis() + 3600 * 1000 * 24 * 30L).toString(), "18:00:00");
                count.setFixedTextEnable(false);
                count.setDayEnable(true);
                count.setHourEnable(false);
                count.setMinuteEnable(false);
                count.setSecondEnable(false);
                count.setUnitEnable(true);
                count.setTimeEnable(true);
                count.setDayStr(mContext.getResources().getString(R.string.day));
                count.setHourStr(mContext.getResources().getString(R.string.hour));
                count.setSecondStr(mContext.getResources().getString(R.string.second));
                count.setMinuteStr(mContext.getResources().getString(R.string.minute));
                count.setCountColor(Color.YELLOW);
                count.setFixedTextColor(mContext.getResources().getColor(R.color.yellow));
                // Inserted first for its id, then the countdown list is reloaded so
                // addViewToScreen counts the new row.
                long id = BxCountDB.getInstance(mContext).addEntity(count);
                count.setId(id);
                firstBoot = false;
                getCurProgram().countList = (ArrayList<BxCount>) BxCountDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                addCountArea(count);
                getCurProgram().totalPartitionNum++;
                break;
            }
            case R.id.ll_popup_window_area_lunar_calendar: {

                // Lunar calendar with the heavenly-stem, lunar and solar lines all enabled, each
                // in its own color, using the first font type from resources.
                final BxLunar lunar = new BxLunar();
                lunar.setX(getCurProgram().totalPartitionNum);
                lunar.setY(getCurProgram().totalPartitionNum);
                lunar.setZOrder(getCurProgram().totalPartitionNum);
                lunar.setWidth(screenW / 2);
                lunar.setHeight(screenH / 2);
                lunar.setProgramId(getCurProgram().curProgram.getId());
                lunar.setSingleLine(false);
                lunar.setFontSize(12);
                lunar.setHeavenlyEnable(true);
                lunar.setLunarEnable(true);
                lunar.setSolarEnable(true);
                lunar.setFontType(mContext.getResources().getStringArray(R.array.counttextType)[0]);
                lunar.setHeavenlyColor(mContext.getResources().getColor(R.color.rose_red));
                lunar.setLunarColor(mContext.getResources().getColor(R.color.yellow));
                lunar.setSolarColor(mContext.getResources().getColor(R.color.green));
                lunar.setFixedTextColor(mContext.getResources().getColor(R.color.yellow));
                long id = BxLunarDB.getInstance(mContext).addEntity(lunar);
                lunar.setId(id);
                firstBoot = false;
                getCurProgram().lunarList = (ArrayList<BxLunar>) BxLunarDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                addLunarArea(lunar);
                getCurProgram().totalPartitionNum++;
                firstBoot = false;
                break;
            }
            case R.id.ll_popup_window_area_clock_dial: {

                // Clock partition with only the time line enabled. Date and week colors are still
                // stored for when they are turned on.
                BxClock clock = new BxClock();
                clock.setX(getCurProgram().totalPartitionNum);
                clock.setY(getCurProgram().totalPartitionNum);
                clock.setZOrder(getCurProgram().totalPartitionNum);
                clock.setWidth(screenW / 2);
                clock.setHeight(screenH / 2);
                clock.setProgramId(getCurProgram().curProgram.getId());
                clock.setSingleLine(false);
                clock.setFontSize(12);

                clock.setDateEnable(false);
                clock.setWeekEnable(false);
                clock.setTimeEnable(true);

                clock.setFontType(mContext.getResources().getStringArray(R.array.counttextType)[0]);
                clock.setDateColor(mContext.getResources().getColor(R.color.rose_red));
                clock.setWeekColor(mContext.getResources().getColor(R.color.yellow));
                clock.setTimeColor(mContext.getResources().getColor(R.color.green));
                clock.setFixedTextColor(mContext.getResources().getColor(R.color.yellow));
                clock.setClockColor(Color.GREEN);

                long id = BxClockDB.getInstance(mContext).addEntity(clock);
                clock.setId(id);
                firstBoot = false;
                getCurProgram().clockList = (ArrayList<BxClock>) BxClockDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                addClockArea(clock);
                getCurProgram().totalPartitionNum++;
                break;
            }
            case R.id.ll_popup_window_area_temperature: {

                // Temperature partition at half screen with font size 12. Its preview bitmap is
                // rendered in addTempArea.
                BxTemp temp = new BxTemp();
                temp.setX(getCurProgram().totalPartitionNum);
                temp.setY(getCurProgram().totalPartitionNum);
                temp.setZOrder(getCurProgram().totalPartitionNum);
                temp.setWidth(screenW / 2);
                temp.setHeight(screenH / 2);
                temp.setProgramId(getCurProgram().curProgram.getId());
                temp.setFontSize(12);
                long id = BxTempDB.getInstance(mContext).addEntity(temp);
                temp.setId(id);
                firstBoot = false;
                getCurProgram().tempList = (ArrayList<BxTemp>) BxTempDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                addTempArea(temp);
                getCurProgram().totalPartitionNum++;
                break;
            }
            case R.id.ll_popup_window_area_humidity: {

                // Humidity partition at half screen with font size 12, created the same way as
                // temperature.
                BxHumidity humidity = new BxHumidity();
                humidity.setX(getCurProgram().totalPartitionNum);
                humidity.setY(getCurProgram().totalPartitionNum);
                humidity.setZOrder(getCurProgram().totalPartitionNum);
                humidity.setWidth(screenW / 2);
                humidity.setHeight(screenH / 2);
                humidity.setProgramId(getCurProgram().curProgram.getId());
                humidity.setFontSize(12);
                long id = BxHumidityDB.getInstance(mContext).addEntity(humidity);
                humidity.setId(id);
                firstBoot = false;
                getCurProgram().humidityList = (ArrayList<BxHumidity>) BxHumidityDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                addHumidityArea(humidity);
                getCurProgram().totalPartitionNum++;
                break;
            }
            case R.id.ll_popup_window_area_dial: {

                // Dials are square at the smaller half-dimension: a 128x64 screen gives a 32x32
                // dial.
                BxDial dial = new BxDial();
                dial.setX(getCurProgram().totalPartitionNum);
                dial.setY(getCurProgram().totalPartitionNum);
                dial.setZOrder(getCurProgram().totalPartitionNum);
                dial.setWidth(Math.min(screenW / 2, screenH / 2));
                dial.setHeight(Math.min(screenW / 2, screenH / 2));
                dial.setProgramId(getCurProgram().curProgram.getId());
                dial.setFontSize(12);
                dial.setFontType(mContext.getResources().getStringArray(R.array.counttextType)[0]);
                dial.setFixedTextColor(mContext.getResources().getColor(R.color.yellow));
                long id = BxDialDB.getInstance(mContext).addEntity(dial);
                dial.setId(id);
                firstBoot = false;
                getCurProgram().dialList = (ArrayList<BxDial>) BxDialDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                addDialArea(dial);
                getCurProgram().totalPartitionNum++;
                break;
            }
            case R.id.ll_popup_window_area_brilliant_background: {

                // Animated background at half screen. It has no text settings, so only geometry
                // and the program id are stored.
                BxAnimation animation = new BxAnimation();
                animation.setX(getCurProgram().totalPartitionNum);
                animation.setY(getCurProgram().totalPartitionNum);
                animation.setZOrder(getCurProgram().totalPartitionNum);
                animation.setWidth(screenW / 2);
                animation.setHeight(screenH / 2);
                animation.setProgramId(getCurProgram().curProgram.getId());
                long id = BxAnimationDB.getInstance(mContext).addEntity(animation);
                animation.setId(id);
                firstBoot = false;
                getCurProgram().animationList = (ArrayList<BxAnimation>) BxAnimationDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                addAnimationArea(animation);
                getCurProgram().totalPartitionNum++;
                break;
            }

            case R.id.ll_popup_window_area_noise: {
                // Placeholder action: shows a toast and creates no partition.
                ToastUtils.showToast(mContext, "暂未开放");
                firstBoot = false;
                break;
            }
            case R.id.ll_popup_window_area_weather: {

                // Weather partition with fixed default location strings from resources. The fixed
                // text is the area name.
                BxWeather weather = new BxWeather();
                weather.setX(getCurProgram().totalPartitionNum);
                weather.setY(getCurProgram().totalPartitionNum);
                weather.setZOrder(getCurProgram().totalPartitionNum);
                weather.setWidth(screenW / 2);
                weather.setHeight(screenH / 2);
                weather.setProgramId(getCurProgram().curProgram.getId());
                weather.setFontSize(12);
                weather.setFontType(mContext.getResources().getStringArray(R.array.counttextType)[0]);
                weather.setDisplayStyle(1);
                weather.setCountry(mContext.getResources().getString(R.string.china));
                weather.setProvince(mContext.getResources().getString(R.string.beijing));
                weather.setCity(mContext.getResources().getString(R.string.beijing));
                weather.setArea(mContext.getResources().getString(R.string.beijing));
                weather.setCityId("WX4FBXXFKE4F");
                weather.setFixedText(weather.getArea());
                weather.setTextColor(Color.WHITE);
                // httpRet is the request status polled below: it stays 0 while waiting, 1 triggers
                // a redraw and −1 shows a failure toast.
                weather.httpRet = 0;

                final long wid = BxWeatherDB.getInstance(mContext).addEntity(weather);
                weather.setId(wid);

                // The row is inserted before the requests are sent. Air quality is requested only
                // when the country equals the resource string compared here.
                WeatherHttpUtils.getWeatherState(weather, mContext);//更新天气
                if (weather.getCountry().equals(mContext.getResources().getString(R.string.china))) {
                    WeatherHttpUtils.getAirQuality(weather, mContext);//更新空气质量
                }

                firstBoot = false;
                getCurProgram().weatherList = (ArrayList<BxWeather>) BxWeatherDB.getInstance(mContext).getByProgramId(getCurProgram().curProgram.getId());
                MyWeather weatherView = addWeatherArea(weather);
                getCurProgram().totalPartitionNum++;

                // Update mode choice: position 0 stores "auto", any other position stores
                // "manuel". The popup cannot be dismissed by tapping outside it.
                ChooseWeatherPopup popup = new ChooseWeatherPopup(mContext, "选择更新方式", mFirmwareVersion, new ChooseWeatherPopup.UpdatePopupListener() {
                    @Override
                    public void onConfirm(int position) {
                        weather.setUpdateType(position == 0 ? "auto" : "manuel");
                    }
                });
                popup.setPopupGravity(Gravity.CENTER);
                popup.setOutSideDismiss(false);
                popup.showPopupWindow();

                // 最多等待3秒天气请求结果，再刷新视图或提示失败
                ThreadPoolUtil.excute(()->{
                    // Polls every 50 ms on a pool thread for at most 60 polls, about 3 seconds,
                    // and stops early once httpRet changes.
                    for (int i = 0; weather.httpRet == 0 && i < 3000; i += 50) {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // View and toast work is moved back to the main thread. A status still at 0
                    // after the wait does nothing.
                    ThreadPoolUtil.excuteMain(() -> {
                        if (weather.httpRet == 1) {
                            weatherView.invalidate();
                        } else if (weather.httpRet == -1) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.weather_failure));
                        }
                    });
                });



                break;
            }
        }
        // Stored last so a repeated delivery of this event is skipped.
        this.tmpEvent = event;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Refreshes the selected partition's bounds text and the fragment, because sizes can
        // change while focus is elsewhere.
        if (currentView != null) {
            currAreaLocation = "(" + currentView.getLeft() + "," + currentView.getTop();
            currAreaSize = "," + (currentView.getRight() - currentView.getLeft()) + "," + (currentView.getBottom() - currentView.getTop()) + ")";
            addAreaFragment.initDragView();
        }
    }

    //分区点击事件
    private View.OnClickListener partitionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Marks the tapped partition selected and makes it currentView. Its bounds are
            // formatted as in currAreaLocation and currAreaSize: left 10, top 5, right 74, bottom
            // 37 gives "(10,5" and ",64,32)".
            view.setSelected(true);
            currentView = (DragScaleView) view;
            currAreaLocation = "(" + currentView.getLeft() + "," + currentView.getTop();
            currAreaSize = "," + (currentView.getRight() - currentView.getLeft()) + "," + (currentView.getBottom() - currentView.getTop()) + ")";
            addAreaFragment.initDragView();

        }
    };
    /**
     * Partitions share the overlay's gesture handling, so dragging on a partition pans the whole
     * container.
     */
    View.OnTouchListener partitionTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return touchLedScreen(view, event);

        }
    };
    /**
     * Hides the navigation and status bars. Sticky immersive mode brings them back only briefly on
     * an edge swipe.
     */
    public void goneSystemUi(){
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Returns the Intent key for the screen width, not a width value.
     */
    public static String getScreenWidth() {
        return SCREEN_WIDTH;
    }
}
