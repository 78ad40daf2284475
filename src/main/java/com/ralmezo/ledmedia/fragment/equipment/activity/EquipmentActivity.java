/*
 * Lists the LED controllers found on the local network by a UDP search and lets the user pick one.
 * data starts loadData, which shows a loading popup and runs the search on a pool thread only when
 * Wi-Fi is on. refreshUdpUi then turns the result into BxScreen rows on another thread. It then
 * signals a main-looper Handler that gives the list to the adapter and closes the popup. The
 * chosen IP and PID live in public static fields that outlive the activity. A tap posts a
 * ChoiceEvent and closes the screen.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import cn.wwah.common.event.BusFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.utils.CardUtils;
import com.ralmezo.ledmedia.fragment.screen.event.ChoiceEvent;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.UdpUtils;
import com.ralmezo.ledmedia.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;

import milato.y2.message.net.SearchControllerOutput;

public class EquipmentActivity extends MyBaseActivity {
    @BindView(R.id.mrv_equipment_activity)
    MyRecyclerView mrv_equipment_activity;
    /**
     * Raw search result, null until the search returns; it is forwarded whole inside each
     * ChoiceEvent.
     */
    private Dictionary<String, SearchControllerOutput> mSearchCards;
    private UdpUtils udpUtils;
    /**
     * Filled by setUDPData on a worker thread and shown on the main thread. The Handler passes it
     * to the adapter only after conversion has ended.
     */
    private List<BxScreen> screenList;
    /**
     * Static, so the choice survives reopening the screen. While it is empty, the first row bound
     * claims the selection.
     */
    public static String selectIp;
    public static String selectPID;
    /**
     * The message content is ignored, so any message refreshes the list and closes the popup if it
     * is showing. Returning false still lets the Handler's own handleMessage run.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            baseQuickAdapter.setNewData(screenList);
            if (loadingPopup.isShowing()) {
                loadingPopup.dismiss();
            }
            return false;
        }
    });

    @Override
    protected void init() {
        setAppTitle(getString(R.string.screen_fragment_app_title));
        setAppLeftDrawable(R.drawable.back);
    }

    @Override
    protected void click(View v) {

    }

    @Override
    protected void data() {
        loadData();
        baseQuickAdapter = new BaseQuickAdapter<BxScreen, BaseViewHolder>(R.layout.equipment_activity_item) {
            @Override
            protected void convert(BaseViewHolder helper, BxScreen item) {
                helper.setText(R.id.tv_equipment_activity_item_equipment_name, item.getCardType());
                helper.setText(R.id.tv_equipment_activity_item_name, item.getScreenName());
                String ip = item.getIpAddr();
                // With rows A then B and no prior choice, binding A stores A's IP. A is then
                // checked and its PID stored, and B stays unchecked.
                if (TextUtils.isEmpty(selectIp)) {
                    selectIp = ip;
                }
                // selectPID follows whichever row holds the selected IP, and is refreshed each
                // time that row is bound.
                if (selectIp.equals(ip)) {
                    selectPID=item.getControllerId();
                }
                helper.setText(R.id.tv_equipment_activity_item_ip, ip);
                helper.setText(R.id.tv_equipment_activity_item_size, item.getScreenWidth() + "*" + item.getScreenHeight());
                CheckBox cbUnselected = (CheckBox) helper.itemView.findViewById(R.id.cb_equipment_activity_item_unselected);
                // Set on every bind in both directions, because recycled item views keep the
                // checked state of the row they last showed.
                if (selectIp.equals(ip)) {
                    cbUnselected.setChecked(true);
                } else {
                    cbUnselected.setChecked(false);
                }
                // A tap makes this row the selection, sends its PID as text along with the full
                // search result, and closes the list.
                helper.itemView.setOnClickListener(v -> {
                    selectIp = item.getIpAddr();
                    selectPID=item.getControllerId();
                    BusFactory.getBus().post(new ChoiceEvent(String.valueOf(item.getControllerId()),mSearchCards));
                    finish();
                });
            }
        };
        mrv_equipment_activity.setAdapter(baseQuickAdapter);

    }

    private void loadData() {
        screenList = new ArrayList<>();
        loadingPopup.showPopupWindow();
        ThreadPoolUtil.excute(() -> {
            // Without Wi-Fi no search runs. The popup is closed on the main thread and the list
            // stays empty.
            if (isWifiOpen()) {
                udpUtils = new UdpUtils(mContext);
                mSearchCards = udpUtils.startUDPForSDK();
                refreshUdpUi(mSearchCards);
            } else {
                ThreadPoolUtil.excuteMain(()-> loadingPopup.dismiss());
            }
        });
    }

    private void refreshUdpUi(Dictionary<String, SearchControllerOutput> dictionary) {
        // Conversion runs on its own thread so the main thread receives only a finished list. The
        // UdpUtils running flag is cleared only after the refresh message is sent.
        new Thread(() -> {
            setUDPData(dictionary);
            // 更新界面
            mHandler.sendEmptyMessage(0);
            UdpUtils.setIsRunning(false);
        }).start();
    }

    private void setUDPData(Dictionary<String, SearchControllerOutput> dictionary) {
        String cardNames;
        // Cleared first so a repeated search replaces the rows instead of adding to them.
        screenList.clear();
        SearchControllerOutput tmpSCO = null;

        // A null or empty result leaves the list empty, and the Handler still runs afterwards to
        // close the popup.
        if (dictionary != null && dictionary.size() > 0) {
            // 将dictionary的SearchControllerOutput类型 变成的list对象格式
            for (Enumeration<SearchControllerOutput> elements = dictionary
                    .elements(); elements.hasMoreElements(); ) {
                try {
                    tmpSCO = elements.nextElement();
                    Log.i(TAG, "setUDPData: getControllerType = "+tmpSCO.getControllerType());
                    BxScreen bxScreen = new BxScreen();
                    // A controller of type 10584 whose barcode starts with CPY5E is named OVP-Y5E,
                    // and every other controller takes its name from CardUtils. A barcode shorter
                    // than five characters throws here, and the catch drops that entry.
                    boolean y3Lite = tmpSCO.getControllerType().equals("10584")&&"CPY5E".equals(tmpSCO.getBarcode().substring(0, 5));
                    cardNames = y3Lite ? "OVP-Y5E" : CardUtils.getNameByType(tmpSCO.getControllerType());
                    bxScreen.setCardType(cardNames);
                    // Size arrives as text, and the literal "null" becomes 0. For example, "null"
                    // by "64" shows as 0*64, while any other non-numeric text throws and the entry
                    // is skipped.
                    bxScreen.setScreenWidth(Integer.parseInt("null".equals(tmpSCO.getWidth()) ? "0" : tmpSCO.getWidth()));
                    bxScreen.setScreenHeight(Integer.parseInt("null".equals(tmpSCO.getHeight()) ? "0" : tmpSCO.getHeight()));
                    // A controller whose network device is "wifi_ap" is addressed by its
                    // access-point IP, and any other by its ordinary IP.
                    bxScreen.setIpAddr(tmpSCO.getNetworkDevice().equals("wifi_ap") ? tmpSCO.getApIPAddress() : tmpSCO.getIp());
                    bxScreen.setBarcodeID(tmpSCO.getBarcode());
                    bxScreen.setControllerId(tmpSCO.getPid());
                    bxScreen.setAngle(tmpSCO.getScreenRotation());
                    bxScreen.setScreenName(tmpSCO.getControllerName());
                    // A PID already in the list is not added again, so a controller reported twice
                    // shows once and the first report found is kept.
                    boolean flag = false;
                    for (BxScreen bxScreen1 : screenList) {
                        if (bxScreen1.getControllerId().equals(tmpSCO.getPid())) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        screenList.add(bxScreen);
                    }
                    // Each controller found gets a default communication password entry under its
                    // PID, unless one is already stored.
                    if (CommHelper.sCommPwds.isEmpty() || CommHelper.sCommPwds.get(bxScreen.getControllerId()) == null) {
                        CommHelper.sCommPwds.put(bxScreen.getControllerId(), "guest");
                    }

                } catch (Exception e) {
                    // Dictionary.Object cannot be cast to SearchControllerOutput
                }
            }
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.equipment_activity;
    }
}
