/*
 * Searches for controllers over UDP on a background thread, lists the screens found and opens the
 * chosen one in NewScreenActivity. loadData runs the search loop, which merges each result into
 * mAllCards through addCardToContainer and posts to mHandler. The handler runs on the thread that
 * built the popup; it rebuilds screenList from mAllCards with setUDPData, then displayData shows
 * either the list or the empty image. Tapping a row records checkpoition and confirm opens that
 * screen, while dismiss drops the handler so later posts from the search are ignored.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.equipment.utils.CardUtils;
import com.ralmezo.ledmedia.fragment.screen.activity.NewScreenActivity;
import com.ralmezo.ledmedia.fragment.screen.adapter.ReadbackAdapter;
import com.ralmezo.ledmedia.fragment.screen.adapter.TextItemAdapter;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.UdpUtils;
import com.ralmezo.ledmedia.view.MyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import milato.y2.message.net.SearchControllerOutput;

public class ReadbackScreenReferencePopup extends MyBasePopupWindow {

    @BindView(R.id.ll_readback_screen_reference_popup_window)
    LinearLayout ll_readback_screen_reference_popup_window;
    @BindView(R.id.liv_readback_screen_reference_popup_window)
    AVLoadingIndicatorView liv_readback_screen_reference_popup_window;
    @BindView(R.id.iv_readback_screen_reference_popup_window)
    ImageView iv_readback_screen_reference_popup_window;
    @BindView(R.id.mrv_readback_screen_reference_popup_window)
    MyRecyclerView mrv_readback_screen_reference_popup_window;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    private BaseQuickAdapter baseQuickAdapter;
    private List<BxScreen> screenList;
    private UdpUtils udpUtils;
    /**
     * Index of the selected row, set by the adapter's item click and read by confirm; it starts at
     * 0, so confirming without a tap picks the first row.
     */
    int checkpoition=0;
    ReadbackAdapter readbackAdapter;
    /**
     * Static, so every instance shares it; loadData resets it to 0 and the search loop compares it
     * with its limits.
     */
    public static volatile int retryCount = 0;
    /**
     * Every controller found so far, keyed by pid; loadData does not clear it, so a refresh keeps
     * earlier results.
     */
    Map<String, SearchControllerOutput>  mAllCards = new HashMap<>();

    public ReadbackScreenReferencePopup(Context context,
      int LeftDrawable, String titlestr, int RightDrawable) {
        super(context);
        initClick();
        setLeftDrawable(LeftDrawable);
        setPopupTitle(titlestr);
        setRightDrawable(RightDrawable);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Confirm stays disabled until displayData shows a non-empty list.
        mtv_popup_window_determine.setEnabled(false);
    }

    @Override
    protected void data() {
        // The search starts before screenList and the adapter exist; results reach screenList only
        // through mHandler.
        loadData();
        screenList = new ArrayList<>();
        readbackAdapter=new ReadbackAdapter(mContext,screenList,checkpoition);
        readbackAdapter.onItemClickListener(new TextItemAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(View view, int oldpostion) {
                checkpoition=oldpostion;
            }
        });
        mrv_readback_screen_reference_popup_window.setAdapter(readbackAdapter);

    }

    @Override
    @OnClick({R.id.tv_readback_screen_reference_popup_window_offline_screening,
            R.id.mtv_popup_window_determine,
            R.id.iv_popup_window_title_right,
            R.id.iv_popup_window_title_left
    })
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.tv_readback_screen_reference_popup_window_offline_screening:
                startActivity(NewScreenActivity.class);
                dismiss();
                break;
            case R.id.mtv_popup_window_determine:
                // Only the row at checkpoition is marked checked and all others are cleared, so at
                // most one screen is launched; if checkpoition is past the end of the list, none
                // is.
                for (int i =0;i < screenList.size();i++){
                    BxScreen bx = screenList.get(i);
                    if(i == checkpoition){
                        bx.setChecked(true);
                    }else {
                        bx.setChecked(false);
                    }
                    if (bx.isChecked()) {
                        // The new screen is named from the screen string plus the number of
                        // screens already in BxScreenList plus one: with 2 saved, the suffix is 3.
                        int count = BxScreenList.getInstance().getScreenList().size() + 1;
                        bx.setScreenName(mContext.getString(R.string.screen) + count);
                        Intent intent = new Intent(mContext, NewScreenActivity.class);
                        Log.i(TAG, "click: getAngle = "+bx.getAngle());
                        intent.putExtra("isData", true);
                        intent.putExtra("bxScreen", bx);
                        intent.putExtra("isFindMode", true);
                        startActivity(intent);
                    }
                }
                dismiss();
                break;
            case R.id.iv_popup_window_title_right:
                // Runs the search again; since mAllCards still holds earlier cards, the loop uses
                // the lower limit of 3.
                loadData();
                break;
            case R.id.iv_popup_window_title_left:
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                this.startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.readback_screen_reference_popup_window);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing queued messages and nulling mHandler turns refreshUdpUi into a no-op for a
        // search thread that is still running.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        Constant.lastDismissTime = System.currentTimeMillis();
    }

    private void refreshUdpUi() {
        // the popup may have been dismissed while the search thread was still running
        Handler handler = mHandler;
        // Reading the field once into a local means dismiss cannot null it between the check and
        // the send.
        if (handler != null) handler.sendEmptyMessage(0);
    }

    /**
     * Rebuilds screenList from the cards. Each card becomes a BxScreen, a later card whose
     * controller id is already listed is dropped, and each controller gets a password entry if it
     * has none. If one card fails, the error is logged and only that card is skipped; a null or
     * empty map returns before the clear and leaves screenList as it was.
     */
    private synchronized void setUDPData(Map<String, SearchControllerOutput> cards) {
        if (cards == null || cards.size() <= 0) {
            return;
        }

        screenList.clear();
        Collection<SearchControllerOutput> values = cards.values();
        for (Iterator it = values.iterator() ; it.hasNext(); ) {
            Object o = it.next();
            SearchControllerOutput sco = (SearchControllerOutput)o;
            Log.i(TAG, "setUDPData: getControllerType2 = "+sco.getControllerType() );
            try {
                Log.i(TAG, "setUDPData: getBarcode = "+sco.getBarcode() );
                Log.i(TAG, "setUDPData: getNetworkDevice = "+sco.getNetworkDevice() );
                BxScreen bxScreen = new BxScreen();
                // The barcode prefix is checked only when the controller type matches, because &&
                // short-circuits; a barcode shorter than five characters then throws and the card
                // is skipped.
                if(sco.getControllerType().equals("10584") && sco.getBarcode().substring(0,5).equals("CPY5E")){
                    bxScreen.setCardType("OVP-Y5E");
                }else {
                    bxScreen.setCardType(CardUtils.getNameByType(sco.getControllerType()));
                }
                Log.i(TAG, "setUDPData: 1111111111" );
                // A width or height given as the literal text "null" becomes 0; any other
                // non-numeric text makes parseInt throw, and the card is skipped.
                bxScreen.setScreenWidth(Integer.parseInt("null".equals(sco.getWidth()) ? "0" : sco.getWidth()));
                bxScreen.setScreenHeight(Integer.parseInt("null".equals(sco.getHeight()) ? "0" : sco.getHeight()));
                // Cards that report wifi_ap are addressed through their access-point IP; all
                // others use getIp.
                String s = sco.getNetworkDevice().equals("wifi_ap") ? sco.getApIPAddress(): sco.getIp();
                Log.i(TAG, "setUDPData: 1111111111" );
                bxScreen.setIpAddr(s);
                bxScreen.setBarcodeID(sco.getBarcode());
                bxScreen.setControllerId(sco.getPid());
                bxScreen.setAngle(sco.getScreenRotation());
                bxScreen.setFirmwareVersion(sco.getFirmwareVersion());
                boolean b = false;
                // Linear scan by controller id, so the first card with a given pid is the one
                // kept.
                for (int i = 0; i < screenList.size(); i++) {
                    BxScreen bx = screenList.get(i);
                    if (bx.getControllerId().equals(sco.getPid())) b = true;
                }
                Log.i(TAG, "setUDPData: b = "+b);

                if (!b) {
                    screenList.add(bxScreen);
                }

                // Only a missing entry is filled with "guest"; a password already stored for this
                // controller is left as it is.
                if (CommHelper.sCommPwds.isEmpty() || CommHelper.sCommPwds.get(bxScreen.getControllerId()) == null) {
                    CommHelper.sCommPwds.put(bxScreen.getControllerId(), "guest");
                }
            } catch (Exception e) {
                Log.i(TAG, "setUDPData: exception = "+e);
            }
        }
    }

    private void loadData() {
        // Shows only the spinner while the search runs.
        iv_readback_screen_reference_popup_window.setVisibility(View.GONE);
        liv_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
        ll_readback_screen_reference_popup_window.setVisibility(View.GONE);
        retryCount = 0;
        ThreadPoolUtil.excute(() -> {
            // Keeps searching while no card has been found and retryCount is below 30, or while
            // cards exist and retryCount is below 3; each pass creates a new UdpUtils and merges
            // its results.
            while (mAllCards.size() == 0 && retryCount < 30 || mAllCards.size() != 0 && retryCount < 3) {
                udpUtils = new UdpUtils(mContext);
                    Dictionary<String, SearchControllerOutput> cards = udpUtils.startUDPForSDK(this);
                    addCardToContainer(cards);
                // Each pass that has results refreshes the UI, so the list fills in while the
                // search goes on.
                if (mAllCards.size() != 0) refreshUdpUi();
            }
            // A final refresh runs even when nothing was found, so the handler replaces the
            // spinner with the empty image.
            refreshUdpUi();
            UdpUtils.setIsRunning(false);
        });
    }


    /**
     * Adds each card under its pid unless that pid is already present, so data from the first
     * sighting is kept; an element that fails the cast is skipped silently. It is synchronized on
     * the popup, as setUDPData is, so the merge and the rebuild never run at the same time.
     */
    private synchronized void addCardToContainer(Dictionary<String, SearchControllerOutput> cards) {
        if(cards == null || cards.size() <= 0) {
            return;
        }

        Enumeration<SearchControllerOutput> enumeration = cards.elements();
        while (enumeration.hasMoreElements()) {
            Object o = enumeration.nextElement();
            try {
            SearchControllerOutput sco =  (SearchControllerOutput)o;
            if (!mAllCards.containsKey(sco.getPid())) mAllCards.put(sco.getPid(), sco);
            }catch (Exception e){

            }
        }
    }

    private void displayData() {
        Log.i(TAG, "displayData: screenList.size = "+screenList.size());
        // An empty list hides both the spinner and the list and shows the image instead.
        if (null == screenList || screenList.size() <= 0) {
            ll_readback_screen_reference_popup_window.setVisibility(View.GONE);
            liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            iv_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
        } else {
            iv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            liv_readback_screen_reference_popup_window.setVisibility(View.GONE);
            ll_readback_screen_reference_popup_window.setVisibility(View.VISIBLE);
            // Confirm is enabled only here, once a non-empty list is shown.
            mtv_popup_window_determine.setEnabled(true);
            readbackAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * constructs the popup.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Messages that arrive after the popup is hidden do nothing.
            if (isShowing()) {
                // screenList is emptied and refilled from mAllCards here, on the UI thread.
                screenList.clear();
                setUDPData(mAllCards);
                displayData();
            }
            return false;
        }
    });
}
