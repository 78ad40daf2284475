/*
 * Lists the firmware packages named in a remote JSON file and lets the user push one to a chosen
 * LED controller. data() wires the pull-to-refresh and scroll listeners and calls updateDate,
 * which downloads the JSON into the external cache as firmware.json. It then calls analysisData on
 * the main thread, which parses that file, or the older cached copy when the request fails, and
 * rebuilds the list and adapter. When the adapter reports an update request, a confirmation popup
 * leads to a login with a stored, default or typed password and then to executeUpdateFirmware.
 * Failure codes come back through dealCommRet as mHandler messages, and click() narrows the same
 * rows to the type of one chosen controller.
 */
package com.ralmezo.ledmedia.fragment.setting.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.google.gson.Gson;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.adapter.FirmwareAdapter;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.FirmwareJsonModel;
import com.ralmezo.ledmedia.fragment.equipment.entity.FirmwareModel;
import com.ralmezo.ledmedia.fragment.equipment.popup.CheckCommPwdPop;
import com.ralmezo.ledmedia.fragment.equipment.popup.HintPop;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.popup.FwChooseDevPopup;
import com.ralmezo.ledmedia.utils.GetJsonDataUtil;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.view.BounceScrollView;
import com.ralmezo.ledmedia.view.FirmwareItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirmwareActivity extends MyBaseActivity {
    private FirmwareAdapter mFirmwareAdapterY;
    @BindView(R.id.item_bx_Y)
    FirmwareItemView item_bx_Y;
    @BindView(R.id.ll_rv1)
    LinearLayout ll_rv1;
    @BindView(R.id.mRvY)
    RecyclerView mRvY;
    @BindView(R.id.ll_find_by_dev)
    LinearLayout ll_find_by_dev;
    /**
     * Rows shown by the adapter. It is a CopyOnWriteArrayList, so click() can remove entries
     * inside a for-each loop: the iterator walks a snapshot and never throws
     * ConcurrentModificationException.
     */
    private List<FirmwareModel> mResultBeanYList;
    private FirmwareJsonModel mFirmwareJsonModel;
    /**
     * First entry of the parsed result. It stays null until analysisData has parsed a non-empty
     * file, and click() checks it before opening the device chooser.
     */
    private FirmwareJsonModel.ResultBean mResultBeanY;
    @BindView(R.id.bounce_sv)
    BounceScrollView bounce_sv;
    @BindView(R.id.rv_title)
    RelativeLayout rv_title;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.tv_find_by_device)
    TextView tv_find_by_device;
    @BindView(R.id.iv_down_arrow)
    ImageView iv_down_arrow;
    //列表第一个可见项的位置
    private int mFirstItemPosition;

    /**
     * Runs on the main looper so worker threads can raise toasts and dismiss the loading popup
     * through it. The codes sent by dealCommRet are 0 and 5 for failure and 4 for a wrong
     * password. Code 1 only toasts success and leaves the popup as it is. Returning false lets the
     * Handler go on to its own handleMessage.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        switch (message.what) {
            case 5:
            case 0:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_failed));
                break;
            case 1:
                ToastUtils.showToast(mContext, getString(R.string.equipment_fragment_setup_successfully));
                break;
            case 4:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, getString(R.string.password_error));
                break;
        }
        return false;
    });

    @Override
    protected int getContentView() {
        return R.layout.firmware_activity;
    }

    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);
        setAppTitle(getString(R.string.firmware_management));
        // Must match the path updateDate writes to, so that analysisData reads the copy that was
        // just downloaded.
        LOCAL_FIRMWARE_JSON_ADDRESS = mContext.getExternalCacheDir() + "/firmware.json";
    }

    private Paint dividePaint;

    @Override
    protected void data() {
        // Created before updateDate runs, because the divider decoration added in analysisData
        // draws with this paint.
        dividePaint = new Paint();
        dividePaint.setColor(mContext.getResources().getColor(R.color.divide_color));
        //设置scrollview的下拉监听
        bounce_sv.setOnPressedListener(() -> {
            //列表第一个可见项在顶部时才刷新
            if (mFirstItemPosition == 0 || mFirstItemPosition == -1) {
                // A refresh is skipped while any row is still downloading, because analysisData
                // would replace the list and the adapter under it.
                if (!isLoading()) {
                    changeTopUi(true);
                    // Passing false makes updateDate show the success toast, which is wanted on a
                    // manual refresh but not on the first load.
                    ThreadPoolUtil.excute(() -> updateDate(false));
                }
            }
        });
        mRvY.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // mFirstItemPosition changes only when the scroll state changes, not on every
                // onScrolled call, so it holds the position from the latest state change.
                if (layoutManager instanceof LinearLayoutManager) {
                    //获取最后一个可见view的位置
                    int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    //获取第一个可见view的位置
                    mFirstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // Bouncing is allowed only at the top. Further down the list, a downward drag
                    // scrolls the list instead of starting a refresh.
                    bounce_sv.setScrollEnable(mFirstItemPosition == 0 || mFirstItemPosition == -1);
                }
            }
        });
        //打开界面时开始更新数据
        updateDate(true);
    }

    /**
     * 判断当前是否正在刷新
     */
    private boolean isLoading() {
        // Before the first parse there are no rows, so nothing counts as loading.
        if (mResultBeanYList == null) {
            return false;
        }
        for (FirmwareModel model : mResultBeanYList) {
            // A row counts as busy only when its state is exactly "loading".
            if (model.getState().equals("loading")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 顶部ui改变
     *
     * @param change true为加载中 false为非加载中
     */
    private void changeTopUi(boolean change) {
        // Called with true when a refresh starts. Both outcomes of updateDate call it with false
        // on the main thread.
        if (change) {
            iv_loading.setVisibility(View.VISIBLE);
            tv_find_by_device.setVisibility(View.GONE);
            iv_down_arrow.setVisibility(View.GONE);
        } else {
            iv_loading.setVisibility(View.GONE);
            tv_find_by_device.setVisibility(View.VISIBLE);
            iv_down_arrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.ll_find_by_dev})
    protected void click(View view) {
        // Ignored until mResultBeanY exists, because the rows are rebuilt from it.
        if (view.getId() == R.id.ll_find_by_dev && mResultBeanY != null) {
            FwChooseDevPopup popup = new FwChooseDevPopup(mContext, R.drawable.popup_window_wifi, getString(R.string.search_screen), R.drawable.popup_window_refresh, null);
            View determine = popup.findViewById(R.id.btn_popup_window_determine);
            // The rows are rebuilt from mResultBeanY instead of the current list, so choosing a
            // second device does not narrow an already filtered list. Pending adapter downloads
            // are cancelled first.
            determine.setOnClickListener(view1 -> {
                //停止之前请求的网络
                if (mFirmwareAdapterY != null) mFirmwareAdapterY.cancelHttp();
                //查看手机中是否缓存已经下载的安装包，如缓存了的话，改变状态
                if (mResultBeanYList == null)
                    mResultBeanYList = new CopyOnWriteArrayList<>();
                mResultBeanYList.clear();
                File dir = new File("" + mContext.getExternalCacheDir());
                // listFiles returns null when the directory cannot be listed, which is why files
                // is checked for null below.
                File[] files = dir.listFiles();
                for (FirmwareJsonModel.ResultBean.ListBean list : mResultBeanY.getList()) {
                    FirmwareModel firmwareModel = new FirmwareModel(list.getType(), list.getVersion(), list.getUrl(), list.getMd5());
                    if (files != null) {
                        for (File file : files) {
                            // A package counts as downloaded when the text after the last "/" of
                            // its URL equals the name of a file in the cache directory. For
                            // example, ".../fw/Y2.bin" matches a cached "Y2.bin", and that row
                            // becomes "loaded".
                            if (list.getUrl().substring(
                                    list.getUrl().lastIndexOf("/") + 1
                            ).equals(file.toString().substring(
                                    file.toString().lastIndexOf("/") + 1
                            ))) {
                                firmwareModel.setState("loaded");
                            }
                        }
                    }
                    mResultBeanYList.add(firmwareModel);
                }
                popup.dismiss();
                // The screen chosen in the popup is the one at its checked index in the popup's
                // screen list.
                BxScreen bxScreen = popup.getScreenList().get(popup.getCheckpoition());
                String controllerType = bxScreen.getCardType();
                // Only the part after the last "-" is kept: "BX-Y2" becomes "Y2", and a type with
                // no "-" is left unchanged.
                if (controllerType.contains("-")) controllerType = controllerType.substring(controllerType.lastIndexOf("-") + 1);
                for (FirmwareModel firmwareModel : mResultBeanYList) {
                    // Each firmware type is cut after its first "-": "BX-Y2" gives "Y2" and is
                    // kept for a "Y2" controller. A type with no "-" is compared whole, since
                    // indexOf returns -1 and -1 + 1 is 0.
                    if (!firmwareModel.getType().substring(firmwareModel.getType().indexOf("-") + 1).equals(controllerType)) {
                        mResultBeanYList.remove(firmwareModel);
                    }
                }
                mFirmwareAdapterY.notifyDataSetChanged();
            });
            popup.showPopupWindow();
        }
    }


    /**
     * startActivity is true when the screen opens and false on pull-to-refresh. Its only effect is
     * to suppress the success toast on the first load.
     */
    public void updateDate(boolean startActivity) {
        OkHttpClient build = new OkHttpClient();
        Request request = new Request.Builder().url(FIRMWARE_JSON_ADDRESS).build();
        try {
            build.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp callbacks run on its own threads, so view changes and parsing are
                    // posted to the main thread.
                    ThreadPoolUtil.excuteMain(() -> {
                        changeTopUi(false);
                        //服务异常的话直接用本地的
                        analysisData();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx reply goes down the failure path, so the cached JSON is not
                    // overwritten by an error body. The response is closed to release its
                    // connection.
                    if (!response.isSuccessful()) {
                        response.close();
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    byte[] datas = response.body().bytes();
                    // The whole body replaces the cached file before analysisData reads it back
                    // from this same path.
                    OutputStream outputStream = new FileOutputStream(mContext.getExternalCacheDir() + "/firmware.json");
                    outputStream.write(datas);
                    outputStream.close();
                    ThreadPoolUtil.excuteMain(() -> {
                        changeTopUi(false);
                        analysisData();
                        if (!startActivity)
                            ToastUtils.showToast(mContext, getString(R.string.update_success));
                    });
                }
            });
        } catch (Exception e) {
            // Only errors raised while enqueuing reach this catch. Exceptions inside the callbacks
            // happen later on OkHttp threads.
            System.out.println(e);
        }

    }

    /**
     * Rebuilds the header, the rows and a new adapter from the cached JSON. It touches views, so
     * callers run it on the main thread.
     */
    public void analysisData() {
        String jsonStr = GetJsonDataUtil.getFileString(LOCAL_FIRMWARE_JSON_ADDRESS);
        if (!jsonStr.equals("")) {
            Gson gson = new Gson();
            mFirmwareJsonModel = gson.fromJson(jsonStr, FirmwareJsonModel.class);
            mResultBeanYList = new CopyOnWriteArrayList<>();
            // Only the first result entry is used; its series and version fill the header item.
            mResultBeanY = mFirmwareJsonModel.getResult().get(0);


            item_bx_Y.setTitle(mResultBeanY.getSeries());
            item_bx_Y.setContent(mResultBeanY.getVersion());

            //查看手机中是否缓存已经下载的安装包，如缓存了的话，改变状态
            File dir = new File("" + mContext.getExternalCacheDir());
            File[] files = dir.listFiles();
            // Uses the same file-name match against the cache directory as click().
            for (FirmwareJsonModel.ResultBean.ListBean list : mResultBeanY.getList()) {
                FirmwareModel firmwareModel = new FirmwareModel(list.getType(), list.getVersion(), list.getUrl(), list.getMd5());
                if (files != null) {
                    for (File file : files) {
                        if (list.getUrl().substring(
                                list.getUrl().lastIndexOf("/") + 1
                        ).equals(file.toString().substring(
                                file.toString().lastIndexOf("/") + 1
                        ))) {
                            firmwareModel.setState("loaded");
                        }
                    }
                }
                mResultBeanYList.add(firmwareModel);
            }
            // The adapter calls back with the target screen, the package version and its URI. The
            // message shown and the button's behaviour depend on whether the device already runs
            // that version.
            mFirmwareAdapterY = new FirmwareAdapter(mContext, (screen, firmwareVersion, firmwareUri) -> {
                String controllerType = screen.getCardType();
                Log.i(TAG, "onFirmwareUpdate: controllerType = " + controllerType);
                String deviceFirmwareVersion = screen.getFirmwareVersion();
                String message;
                // When the versions are equal, the text only reports the current version, and the
                // determine button just closes the popup.
                if (deviceFirmwareVersion.equals(firmwareVersion)) {
                    message = getString(R.string.equipment_fragment_control_no_update_firmware_info1)
                            + controllerType
                            + "-V"
                            + deviceFirmwareVersion
                            + getString(R.string.equipment_fragment_control_no_update_firmware_info2);
                } else {
                    message = getString(R.string.equipment_fragment_control_update_firmware_info1)
                            + controllerType
                            + "-V"
                            + deviceFirmwareVersion
                            + getString(R.string.equipment_fragment_control_update_firmware_info2)
                            + controllerType
                            + "-V"
                            + firmwareVersion
                            + getString(R.string.equipment_fragment_control_update_firmware_info3);
                }
                HintPop hintPop = new HintPop(mContext, mContext.getResources().getString(R.string.hint), message);
                hintPop.findViewById(R.id.btn_popup_window_determine).setOnClickListener(view -> {
                    if (deviceFirmwareVersion.equals(firmwareVersion)) {
                        hintPop.dismiss();
                        return;
                    }
                    // The stored password is used only when one is cached for this controller id
                    // and the isCommPwdCheck preference is true (it defaults to false).
                    if (CommHelper.sCommPwds.get(screen.getControllerId()) != null && spCache.get("isCommPwdCheck", false)) {
                        ThreadPoolUtil.excute(() -> {
                            // Login blocks, so it runs on a worker thread, while showing the
                            // loading popup is posted to the main thread.
                            ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                            int ret = Y2ScreenWrapper.getNewY2Screen().login(CommHelper.sCommPwds.get(screen.getControllerId()));
                            ThreadPoolUtil.excuteMain(() -> {
                                if (ret == 0) {
                                    executeUpdateFirmware(firmwareUri, controllerType + "-V" + firmwareVersion);
                                    hintPop.dismiss();
                                    loadingPopup.dismiss();
                                } else if (ret == -2) {
                                    loadingPopup.dismiss();
                                    showCheckRemoteFirmwareCommPwd(
                                            screen.getControllerId(), firmwareUri,
                                            hintPop, controllerType + "-V" + firmwareVersion
                                    );
                                } else {
                                    loadingPopup.dismiss();
                                    ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                                }
                            });
                        });
                    } else {
                        ThreadPoolUtil.excute(() -> {
                            ThreadPoolUtil.excuteMain(() -> loadingPopup.showPopupWindow());
                            // Tries the default password from resources first. Any failure opens
                            // the password prompt instead of a toast.
                            int ret = Y2ScreenWrapper.getNewY2Screen().login(getString(R.string.default_password));
                            ThreadPoolUtil.excuteMain(() -> {
                                if (ret == 0) {
                                    hintPop.dismiss();
                                    // The loading popup stays up here until
                                    // executeUpdateFirmware's outcome dismisses it.
                                    executeUpdateFirmware(firmwareUri, controllerType + "-V" + firmwareVersion);
                                } else {
                                    loadingPopup.dismiss();
                                    showCheckRemoteFirmwareCommPwd(
                                            screen.getControllerId(), firmwareUri,
                                            hintPop, controllerType + "-V" + firmwareVersion
                                    );
                                }
                            });
                        });
                    }
                });
                hintPop.findViewById(R.id.mtv_cancel).setOnClickListener(view -> {
                    hintPop.dismiss();
                });
                hintPop.setPopupGravity(Gravity.CENTER);
                // The popup cannot be closed by tapping outside it; only its two buttons close it.
                hintPop.setOutSideDismiss(false);
                hintPop.showPopupWindow();
            });
            // The adapter receives the row list and is attached together with a fresh
            // LinearLayoutManager on every parse.
            mFirmwareAdapterY.setFirmwareBean(mResultBeanYList);
            this.mRvY.setAdapter(mFirmwareAdapterY);
            this.mRvY.setLayoutManager(new LinearLayoutManager(mContext));
            //分割线只添加一次，避免每次刷新叠加
            if (this.mRvY.getItemDecorationCount() == 0) {
                this.mRvY.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Leaves a DIVIDE_HEIGHT-pixel gap under each item, which onDraw then
                        // fills with dividePaint.
                        outRect.bottom = DIVIDE_HEIGHT;
                    }

                    @Override
                    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int right = parent.getWidth() - parent.getPaddingRight();
                        int top, bottom;
                        int childCount = parent.getChildCount();
                        // Stops one short of childCount, so no divider is drawn under the last
                        // visible child.
                        for (int i = 0; i < childCount - 1; i++) {
                            View child = parent.getChildAt(i);
                            top = child.getBottom();
                            bottom = top + DIVIDE_HEIGHT;
                            c.drawRect(parent.getPaddingLeft(), top, right, bottom, dividePaint);
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks the user for the communication password. On a successful login it is cached in
     * CommHelper.sCommPwds under the controller id, so that later updates can take the
     * stored-password path when isCommPwdCheck is on.
     */
    private void showCheckRemoteFirmwareCommPwd(String controllerId, String firmwareUri, MyBasePopupWindow hintPop, String version) {
        //固件密码
        CheckCommPwdPop pwdPop = new CheckCommPwdPop(mContext, mContext.getResources().getString(R.string.password));
        pwdPop.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(view1 -> {
            String remoteFirmwarePwd = pwdPop.getCommunicationPwd();
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(() -> {
                // Runs on a worker thread. Calling executeUpdateFirmware from here is fine because
                // it queues its own task.
                int ret = Y2ScreenWrapper.getNewY2Screen().login(remoteFirmwarePwd);
                if (ret == 0) {
                    CommHelper.sCommPwds.put(controllerId, remoteFirmwarePwd);
                    executeUpdateFirmware(firmwareUri, version);
                    ThreadPoolUtil.excuteMain(() -> {
                        hintPop.dismiss();
                        pwdPop.dismiss();
                    });
                } else {
                    ThreadPoolUtil.excuteMain(() -> {
                        loadingPopup.dismiss();
                        // On failure the prompt stays open and shows its hint so the user can
                        // retry.
                        pwdPop.setPwdHintVisible(true);
                    });
                }
            });
        });
        pwdPop.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        // Cancels the adapter's pending HTTP work before the activity is torn down.
        if (mFirmwareAdapterY != null) mFirmwareAdapterY.cancelHttp();
        super.onDestroy();
    }

    /**
     * version is a label such as "Y2-V1.2", appended to the success text. Login and the command
     * run on a worker thread.
     */
    private void executeUpdateFirmware(String firmwareUri, String version) {
        ThreadPoolUtil.excute(() -> {
            // Sends firmwareUri with command code 4; a return value of 0 counts as success.
            int ret = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(4, firmwareUri);
            if (ret != 0) {
                // Non-zero results reach the UI through mHandler, which dismisses the loading
                // popup and shows a toast.
                dealCommRet(ret);
            } else {
                ThreadPoolUtil.excuteMain(() -> {
                    loadingPopup.dismiss();
                    MyBasePopupWindow window = new HintPop(mContext, mContext.getResources().getString(R.string.hint),
                            getString(R.string.upgrade_succussful) + version
                    );
                    window.setPopupGravity(Gravity.CENTER);
                    window.findViewById(R.id.btn_popup_window_determine).setOnClickListener(view ->
                            window.dismiss()
                    );
                    window.showPopupWindow();
                });
            }
        });

    }

    /**
     * Maps -1 to message 5 and -2 to message 4 (password error). -3 and every other value map to
     * 0, and 0 and 5 both show the failure toast.
     */
    private void dealCommRet(int ret) {
        if (ret == -1) {
            mHandler.sendEmptyMessage(5);
        } else if (ret == -2) {
            mHandler.sendEmptyMessage(4);
        } else if (ret == -3) {
            mHandler.sendEmptyMessage(0);
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The base URL comes from the ledmedia.firmware.url system property, with a built-in default;
     * the path after it is fixed.
     */
    private final String FIRMWARE_JSON_ADDRESS = System.getProperty("ledmedia.firmware.url", "https://vendor.example") + "/upload/download/ledmedia update.json";
    /**
     * Empty until init fills it with the external cache path.
     */
    private String LOCAL_FIRMWARE_JSON_ADDRESS = "";
    //分割线高度
    private final int DIVIDE_HEIGHT = 3;

    public void updateFirmware(String version, String firmwareUri) {
    }

}
