/*
 * Searches the network for LED controller cards over UDP and keeps those whose width, height and
 * card type match the screen given to the constructor. The matches are listed with a checkbox
 * each. loadData shows a loading indicator and runs the search on a pool thread. Found cards
 * collect in mAllCards and setUDPData turns them into BxScreen rows. A message to the main-thread
 * handler then lets displayData switch between the list, an empty state and the indicator.
 * Dismissing the popup drops the handler, which stops further screen updates from the search
 * thread.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.event.SendEvent;
import com.ralmezo.ledmedia.fragment.equipment.utils.CardUtils;
import com.ralmezo.ledmedia.fragment.screen.activity.NewScreenActivity;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.UdpUtils;
import com.ralmezo.ledmedia.view.MyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import milato.y2.message.net.SearchControllerOutput;

public class SendEditPopup extends MyBasePopupWindow {

    @BindView(R.id.ll_readback_screen_reference_popup_window)
    LinearLayout ll_readback_screen_reference_popup_window;
    @BindView(R.id.mrv_readback_screen_reference_popup_window)
    MyRecyclerView mrv_readback_screen_reference_popup_window;
    @BindView(R.id.li_readback_screen_reference_popup_window)
    LinearLayout li_readback_screen_reference_popup_window;
    @BindView(R.id.liv_readback_screen_reference_popup_window)
    AVLoadingIndicatorView liv_readback_screen_reference_popup_window;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.iv_popup_window_cancel)
    ImageView iv_popup_window_cancel;

    private BaseQuickAdapter baseQuickAdapter;
    private UdpUtils udpUtils;

    private List<BxScreen> screenList;

    /**
     * Every card seen so far, keyed by pid. The first report for a pid is kept, and nothing here
     * clears the map, so it carries over to later searches.
     */
    Map<String, SearchControllerOutput> mAllCards = new HashMap<>();

    /**
     * Reference size and card type; only cards that match all three are listed.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    private String mScreenType;

    private Dictionary<String, SearchControllerOutput> mSearchCards;

    public SendEditPopup(Context context, String title, int screenWidth, int screenHeight, String screenType) {
        super(context);
        initClick();
        setPopupTitle(title);
        setPopup(this);
        this.mScreenWidth = screenWidth;
        this.mScreenHeight = screenHeight;
        this.mScreenType = screenType;
    }

    @Override
    protected void init() {
        // The confirm button stays disabled until displayData has matches to show.
        iv_popup_window_cancel.setVisibility(View.GONE);
        mtv_popup_window_determine.setEnabled(false);
    }

    @Override
    protected void data() {
        // The search starts before the adapter exists; handler messages run on the main thread, so
        // they are handled only after this method has set the adapter.
        loadData();
        baseQuickAdapter = new BaseQuickAdapter<BxScreen, BaseViewHolder>(R.layout.pop_send_edit_item) {

            // Keyed by object identity. setUDPData builds new BxScreen objects on every refresh,
            // so after a search update every row starts checked again.
            private final Set<BxScreen> uncheckedItems = Collections.newSetFromMap(new IdentityHashMap<>());

            @Override
            protected void convert(BaseViewHolder helper, final BxScreen item) {
                helper.setText(R.id.tv_readback_screen_reference_popup_window_item_name, item.getCardType() + "(" + item.getScreenName() + ")");
                helper.setText(R.id.tv_readback_screen_reference_popup_window_item_ip, item.getIpAddr());
                helper.setText(R.id.tv_readback_screen_reference_popup_window_item_size, item.getScreenWidth() + "X" + item.getScreenHeight());
                // Every match starts selected; a row the user unchecked stays unchecked when it is
                // bound again. The listener keeps the item's flag in step with the box.
                CheckBox checkBox = helper.getView(R.id.cb_readback_screen_reference_popup_window_item_unselected);
                // The listener is removed first so that setting the box for this item does not
                // fire the listener left on this recycled row by the item it showed before.
                checkBox.setOnCheckedChangeListener(null);
                boolean checked = !uncheckedItems.contains(item);
                helper.setChecked(R.id.cb_readback_screen_reference_popup_window_item_unselected, checked);
                item.setChecked(checked);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setChecked(isChecked);
                    if (isChecked) {
                        uncheckedItems.remove(item);
                    } else {
                        uncheckedItems.add(item);
                    }
                });
            }
        };
        mrv_readback_screen_reference_popup_window.setAdapter(baseQuickAdapter);
    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine, R.id.iv_popup_window_title_left, R.id.iv_popup_window_title_right, R.id.tv_readback_screen_reference_popup_window_offline_screening})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_determine:
                break;
            case R.id.iv_popup_window_title_left:
                // The left title icon opens the system Wi-Fi settings; the right one reruns the
                // search.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.iv_popup_window_title_right:
                // Because mAllCards is kept, a rerun after cards were found runs under the
                // three-round condition rather than the thirty-round one.
                loadData();
                break;
            case R.id.tv_readback_screen_reference_popup_window_offline_screening:
                // Offline screening opens NewScreenActivity and closes this popup.
                startActivity(NewScreenActivity.class);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_send_edit);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the handler makes the search thread's later refreshUdpUi calls skip the UI, and
        // removeCallbacksAndMessages discards messages already queued.
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Records the time of this dismissal in the shared Constant field.
        Constant.lastDismissTime = System.currentTimeMillis();
    }

    private void refreshUdpUi() {
        setUDPData(mAllCards);
        // the handler is cleared when the popup is dismissed
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    private synchronized void setUDPData(Map<String, SearchControllerOutput> map) {
        // A null or empty map leaves screenList as it was, which after loadData is an empty list.
        if (map != null && map.size() > 0) {
            List<BxScreen> newList = new ArrayList<>();
            for (SearchControllerOutput output : map.values()) {
                try {
                    BxScreen bxScreen = new BxScreen();
                    String controllerType = output.getControllerType();
                    if (controllerType.equals("10584") && output.getBarcode().startsWith("CPY5E")) {
                        bxScreen.setCardType("OVP-Y5E");
                    } else {
                        // The name set here is what the card type filter below compares with
                        // mScreenType.
                        bxScreen.setCardType(CardUtils.getNameByType(controllerType));
                    }
                    String getWidth = output.getWidth();
                    String getHeight = output.getHeight();
                    // A width or height reported as the text null counts as 0. Other non-numeric
                    // text makes parseInt throw, and the catch below skips that card.
                    if ("null".equals(getWidth)) {
                        getWidth = "0";
                    }
                    if ("null".equals(getHeight)) {
                        getHeight = "0";
                    }
                    bxScreen.setScreenWidth(Integer.parseInt(getWidth));
                    bxScreen.setScreenHeight(Integer.parseInt(getHeight));
                    // Cards on the wifi_ap network device are reached at their access-point
                    // address, others at their regular IP.
                    String ip = output.getNetworkDevice().equals("wifi_ap")
                            ? output.getApIPAddress() : output.getIp();
                    bxScreen.setIpAddr(ip);
                    bxScreen.setBarcodeID(output.getBarcode());
                    bxScreen.setControllerId(output.getPid());
                    bxScreen.setAngle(output.getScreenRotation());
                    bxScreen.setFirmwareVersion(output.getFirmwareVersion());
                    bxScreen.setScreenName(output.getControllerName());
                    // Example: with a 128 by 64 screen, a matching-type card reporting 128 and 64
                    // is kept, while one reporting null by 64 becomes 0 by 64 and is dropped.
                    if (bxScreen.getScreenWidth() == mScreenWidth && bxScreen.getScreenHeight() == mScreenHeight && bxScreen.getCardType().equals(mScreenType)) {
                        newList.add(bxScreen);
                    }
                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                }
            }
            // Replaced whole rather than edited, so a list already handed to the adapter is not
            // changed under it.
            screenList = newList;
        }
    }


    public List<BxScreen> getScreenList() {
        return screenList;
    }

    public void setScreenList(List<BxScreen> screenList) {
        this.screenList = screenList;
    }


    private void loadData() {
        // Resets the view to the loading state: indicator shown, list and empty state hidden.
        li_readback_screen_reference_popup_window.setVisibility(View.GONE);
        mtv_popup_window_determine.setVisibility(View.VISIBLE);
        liv_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
        ll_readback_screen_reference_popup_window.setVisibility(View.GONE);
        // Cleared so that displayData does not show results from an earlier search before this one
        // refreshes.
        screenList = new ArrayList<>();
        retryCount = 0;
        ThreadPoolUtil.excute(() -> {
            // Rounds continue while retryCount is below 30 with no cards found, or below 3 once
            // any card is known; this class only resets retryCount and never advances it.
            while ((mAllCards.size() == 0 && (retryCount < 30)) || (mAllCards.size() != 0
                    && (retryCount < 3))) {
                udpUtils = new UdpUtils(mContext);
                mSearchCards = udpUtils.startUDPForSDK(this);
                addCardToContainer(mSearchCards);
                // Once cards exist, each round refreshes the list so rows appear before the search
                // ends; after dismissal the handler is null and this step is skipped.
                if (mAllCards.size() != 0 && mHandler != null) {
                    refreshUdpUi();
                }
            }

            // A last refresh runs after the loop whether or not any card was found, and then the
            // running flag is cleared.
            refreshUdpUi();
            UdpUtils.setIsRunning(false);
        });

    }


    @EventSubscribe
    public void event(SendEvent e) {
        // A SendEvent redraws from the current screenList without starting a search.
        displayData();
    }

    /**
     * Shared by every instance because it is static; loadData resets it to 0.
     */
    public static volatile int retryCount;

    private synchronized void addCardToContainer(Dictionary<String, SearchControllerOutput> cardsDic) {
        if ((cardsDic != null) && (cardsDic.size() > 0)) {
            Enumeration<SearchControllerOutput> cards = cardsDic.elements();
            while (cards.hasMoreElements()) {
                try {
                    SearchControllerOutput scOut = (SearchControllerOutput) cards.nextElement();
                    Log.i(TAG, "addCardToContainer: getPid = " + scOut.getPid());
                    Log.i(TAG, "addCardToContainer: getTargetPid = " + scOut.getTargetPid());
                    String device_id = scOut.getPid();
                    // A pid already present keeps its first output; later reports for it are
                    // ignored.
                    if (!mAllCards.containsKey(device_id)) {
                        mAllCards.put(device_id, scOut);
                    }
                } catch (Exception sce) {
                }
            }
        }
    }

    private void displayData() {
        // With matches, show the list and enable the confirm button. With no matches and the
        // search finished, show the empty state and hide the button. With no matches while the
        // search still runs, leave the indicator as it is.
        if (screenList != null && screenList.size() > 0) {
            li_readback_screen_reference_popup_window.setVisibility(View.GONE);
            liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            ll_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
            baseQuickAdapter.setNewData(screenList);
            mtv_popup_window_determine.setEnabled(true);
            mtv_popup_window_determine.setVisibility(View.VISIBLE);
        } else if (!UdpUtils.isIsRunning()) {
            ll_readback_screen_reference_popup_window.setVisibility(View.GONE);
            liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            li_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
            mtv_popup_window_determine.setVisibility(View.GONE);
        }
    }

    {
        // As an instance initializer this runs after the superclass constructor and before the
        // constructor body; the mHandler declaration below has no initializer, so it does not
        // overwrite this value.
        mHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (isShowing()) {
                displayData();
            }
            return false;
        });
    }

    private Handler mHandler;
}
