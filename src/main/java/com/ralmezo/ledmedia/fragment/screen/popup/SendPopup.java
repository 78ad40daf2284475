/*
 * Shows a popup that scans the local network over UDP for LED controller cards and lists those
 * whose width, height and card type match ScreenFragment.screen, each with a checkbox that starts
 * checked. loadData runs the scan on a pool thread and merges results into mAllCards by pid.
 * refreshUdpUi converts that map into screenList and posts to a main-looper Handler, whose
 * callback calls displayData to replace the loading indicator with the list or the empty icon.
 * dismiss drops the Handler, so results that arrive afterwards are converted but never shown.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.event.EventSubscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.event.SendEvent;
import com.ralmezo.ledmedia.fragment.equipment.utils.CardUtils;
import com.ralmezo.ledmedia.fragment.screen.activity.NewScreenActivity;
import com.ralmezo.ledmedia.fragment.screen.fragment.ScreenFragment;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.UdpUtils;
import com.ralmezo.ledmedia.view.MyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import milato.y2.message.net.SearchControllerOutput;

public class SendPopup extends MyBasePopupWindow {
    @BindView(R.id.iv_readback_screen_reference_popup_window)
    ImageView iv_readback_screen_reference_popup_window;
    @BindView(R.id.ll_readback_screen_reference_popup_window)
    LinearLayout ll_readback_screen_reference_popup_window;
    @BindView(R.id.mrv_readback_screen_reference_popup_window)
    MyRecyclerView mrv_readback_screen_reference_popup_window;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.liv_readback_screen_reference_popup_window)
    AVLoadingIndicatorView liv_readback_screen_reference_popup_window;
    /**
     * Filtered result of the latest conversion. setUDPData replaces it as a whole and never edits
     * it in place. It stays null until a conversion runs on a non-empty card map.
     */
    private List<BxScreen> screenList;
    /**
     * Screens the user has unchecked. Every screen not in this set is shown as checked, so newly
     * found screens start selected.
     */
    private final Set<BxScreen> uncheckedScreens = new HashSet<>();
    private BaseQuickAdapter baseQuickAdapter;

    public List<BxScreen> getScreenList() {
        return screenList;
    }

    private UdpUtils udpUtils;
    //udp发现
    public static volatile int retryCount;

    /**
     * Every card found since the popup was created, keyed by pid. Entries are only ever added, so
     * a rescan keeps the cards from earlier scans.
     */
    Map<String, SearchControllerOutput> mAllCards = new HashMap<>();
    /**
     * Bound to the main looper so displayData can touch views, while the worker thread only posts
     * an empty message. The isShowing check keeps a closed popup from being drawn into.
     */
    private Handler mHandler = new Handler(
            Looper.getMainLooper(),
            message -> {
                if (isShowing()) {
                    displayData();
                }
                return false;
            });

    public SendPopup(Context mContext, String title, int screenWidth, int screenHigh, String Temp) {
        super(mContext);
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Confirm stays disabled until displayData has a non-empty list to show.
        mtv_popup_window_determine.setEnabled(false);
    }

    @Override
    protected void data() {
        loadData();
        baseQuickAdapter = new BaseQuickAdapter<BxScreen, BaseViewHolder>(R.layout.readback_screen_reference_popup_window_item) {
            @Override
            protected void convert(BaseViewHolder helper, BxScreen item) {
                helper.setText(R.id.tv_readback_screen_reference_popup_window_item_name, item.getCardType());//控制卡类型
                helper.setText(R.id.tv_readback_screen_reference_popup_window_item_ip, item.getIpAddr());//控制卡Ip地址
                helper.setText(R.id.tv_readback_screen_reference_popup_window_item_size, item.getScreenWidth() + "X" + item.getScreenHeight());//屏幕宽高
                // Each bind shows the item's current selection; an item starts checked until the
                // user unchecks it.
                final CheckBox cbScreenFragmentRecyclerViewItem = helper.getView(R.id.cb_readback_screen_reference_popup_window_item_unselected);
                // Clear the listener first. A recycled row still holds the previous item's
                // listener, and the setChecked below would otherwise fire it and move that other
                // item in or out of uncheckedScreens.
                cbScreenFragmentRecyclerViewItem.setOnCheckedChangeListener(null);
                boolean checked = !uncheckedScreens.contains(item);
                helper.setChecked(R.id.cb_readback_screen_reference_popup_window_item_unselected, checked);
                // The model flag is synced from the set on every bind, so a freshly converted
                // BxScreen matches its checkbox.
                item.setChecked(checked);
                cbScreenFragmentRecyclerViewItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        //屏幕选择监听，unselected指的是未选择状态，true指已经选择状态
                        item.setChecked(isChecked);
                        if (isChecked) {
                            uncheckedScreens.remove(item);
                        } else {
                            uncheckedScreens.add(item);
                        }
                    }
                });

            }
        };
        mrv_readback_screen_reference_popup_window.setAdapter(baseQuickAdapter);

    }

    @Override
    @OnClick({R.id.iv_popup_window_title_left, R.id.iv_popup_window_title_right, R.id.mtv_popup_window_determine, R.id.tv_readback_screen_reference_popup_window_offline_screening})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_popup_window_title_left:
                Intent openWifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(openWifi);
                break;
            case R.id.iv_popup_window_title_right:
                // Rescan. Because mAllCards keeps earlier cards, this pass runs under the 3-pass
                // limit once anything has been found.
                loadData();
                break;
            case R.id.tv_readback_screen_reference_popup_window_offline_screening:
                startActivity(NewScreenActivity.class);
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.send_popup_window);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Removes pending display messages and nulls the Handler. refreshUdpUi checks for null, so
        // a scan still running on the pool thread stops posting after this.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        Constant.lastDismissTime = System.currentTimeMillis();
    }

    /**
     * 将搜索到的控制卡转换为屏幕列表并通知界面刷新
     */
    private void refreshUdpUi() {
        setUDPData(mAllCards);
        // Copied to a local because dismiss can null mHandler on the main thread between the check
        // and the send.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(0x00);
        }

    }

    /**
     * 将搜索到的控制卡转换为屏幕，只保留与当前屏幕参数一致的
     */
    private synchronized void setUDPData(Map<String, SearchControllerOutput> mAllCards) {
        // An empty map returns early and leaves the previous screenList unchanged.
        if (mAllCards == null || mAllCards.size() <= 0) {
            return;
        }

        List<BxScreen> newList = new ArrayList<>();
        for (SearchControllerOutput record : mAllCards.values()) {
            try {
                BxScreen bxScreen = new BxScreen();
                // The && keeps substring from running unless the type is 10584. A barcode shorter
                // than 5 characters then throws, and the catch below skips that record.
                if (record.getControllerType().equals("10584") && record.getBarcode().substring(0, 5).equals("CPY5E")) {
                    bxScreen.setCardType("OVP-Y5E");
                } else {
                    bxScreen.setCardType(CardUtils.getNameByType(record.getControllerType()));
                }
                // The literal string "null" becomes 0, and other non-numeric text throws and drops
                // the record. For example, width "null" with height "64" gives 0X64, which matches
                // only a reference screen that is also 0 wide.
                bxScreen.setScreenWidth(Integer.parseInt("null".equals(record.getWidth()) ? "0" : record.getWidth()));
                bxScreen.setScreenHeight(Integer.parseInt("null".equals(record.getHeight()) ? "0" : record.getHeight()));
                // Cards whose network device is wifi_ap are listed with their AP address, and all
                // others with their reported IP.
                bxScreen.setIpAddr(
                        record.getNetworkDevice().equals("wifi_ap") ?
                                record.getApIPAddress() :
                                record.getIp());
                bxScreen.setBarcodeID(record.getBarcode());
                bxScreen.setControllerId(record.getPid());
                bxScreen.setAngle(record.getScreenRotation());
                // Stores the default password guest for a pid that has no entry yet, leaving
                // existing entries untouched. This runs before the filter below, so cards that get
                // filtered out still receive an entry.
                if (CommHelper.sCommPwds.isEmpty() || CommHelper.sCommPwds.get(bxScreen.getControllerId()) == null) {
                    CommHelper.sCommPwds.put(bxScreen.getControllerId(), "guest");
                }
                //按当前全局变量控制卡类型过滤屏幕
                if (bxScreen.getScreenWidth() != ScreenFragment.screen.getScreenWidth() ||
                        bxScreen.getScreenHeight() != ScreenFragment.screen.getScreenHeight() ||
                        !bxScreen.getCardType().equals(ScreenFragment.screen.getCardType()))
                    continue;
                newList.add(bxScreen);
            } catch (Exception ex) {

            }
        }
        // A fresh list is built and swapped in, so the list last handed to the adapter is never
        // modified from the pool thread.
        screenList = newList;

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // During a scan only the loading indicator is visible.
        iv_readback_screen_reference_popup_window.setVisibility(View.GONE);
        liv_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
        ll_readback_screen_reference_popup_window.setVisibility(View.GONE);
        retryCount = 0;
        //为了保证尽量多的发现设备，保证过滤设备之后也会有设备
        ThreadPoolUtil.excute(() -> {
            // Keeps scanning while no card is known and retryCount is under 30, or while cards are
            // known and it is under 3. The loop ends only through retryCount.
            while ((mAllCards.size() == 0 && retryCount < 30) || (mAllCards.size() != 0 && retryCount < 3)) {
                udpUtils = new UdpUtils(mContext);
                //触发udp扫描
                addCardToContainer(udpUtils.startUDPForSDK(this));
                if (mAllCards.size() != 0) {
                    //通知数据显示
                    refreshUdpUi();
                }
            }

            // Final refresh after the loop. If nothing was found, screenList stays null and
            // displayData shows the empty icon.
            refreshUdpUi();
            UdpUtils.setIsRunning(false);
        });

    }

    /**
     * 将搜索到的控制卡加入集合
     */
    private synchronized void addCardToContainer(Dictionary<String, SearchControllerOutput> cards) {
        if (cards == null || cards.size() <= 0) {
            return;
        }

        Enumeration<SearchControllerOutput> enumeration = cards.elements();
        while (enumeration.hasMoreElements()) {
            Object obj = enumeration.nextElement();
            try {
                SearchControllerOutput card = (SearchControllerOutput) obj;
                // A duplicate pid keeps the first card seen, so a later report from the same
                // controller does not replace it even if its data changed.
                if (!mAllCards.containsKey(card.getPid())) {
                    mAllCards.put(card.getPid(), card);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * 显示数据
     */
    private void displayData() {
        // A non-empty list hides the indicator and the empty icon, shows the list and enables
        // confirm. The null checks cover views that unbind has cleared.
        if (screenList != null && screenList.size() > 0) {
            if (iv_readback_screen_reference_popup_window != null) {
                iv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            }
            if (liv_readback_screen_reference_popup_window != null) {
                liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            }
            if (ll_readback_screen_reference_popup_window != null) {
                ll_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
            }
            baseQuickAdapter.setNewData(screenList);
            mtv_popup_window_determine.setEnabled(true);
        } else {
            // Otherwise the empty icon replaces both the indicator and the list. Confirm is not
            // disabled again here.
            if (iv_readback_screen_reference_popup_window != null) {
                ll_readback_screen_reference_popup_window.setVisibility(View.GONE);
            }
            if (liv_readback_screen_reference_popup_window != null) {
                liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            }
            if (iv_readback_screen_reference_popup_window != null) {
                iv_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
            }
        }

    }

    @EventSubscribe
    public void event(SendEvent event) {
        // Redraws from the current screenList when a SendEvent arrives, without starting a new
        // scan.
        displayData();
    }
}
