/*
 * Runs a LAN controller search on a pool thread and turns each reply into a BxScreen. Replies
 * whose card type fits the firmware are kept, then swapped on the main thread into the shared list
 * that ReadbackAdapter shows. The adapter's listener keeps checkpoition in step with the tapped
 * row, and the title's right icon starts a new search when none is running. The confirm button is
 * enabled only when the last search found something.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.utils.CardUtils;
import com.ralmezo.ledmedia.fragment.screen.adapter.ReadbackAdapter;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;
import com.ralmezo.ledmedia.utils.UdpUtils;
import com.ralmezo.ledmedia.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.List;

import milato.y2.message.net.SearchControllerOutput;

/**
 * Searches the LAN for controllers and lists them for one to be chosen; the caller handles
 * btn_popup_window_determine and reads getScreenList().get(getCheckpoition()). Given a firmware
 * label "TYPE-Vx.y", only controllers whose card type matches TYPE after its first "-" are listed.
 */
public class FwChooseDevPopup extends MyBasePopupWindow {

    /**
     * Shared by reference with the adapter and the caller, and changed only on the main thread, in
     * the final step of search.
     */
    private final List<BxScreen> screenList = new ArrayList<>();
    private final String mFirmware;
    /**
     * Index into screenList of the chosen row; each finished search resets it to 0.
     */
    private int checkpoition = 0;
    private ReadbackAdapter adapter;
    private View determine, loading;
    private TextView empty;

    public FwChooseDevPopup(Context context, int leftDrawable, String title, int rightDrawable, String firmware) {
        super(context);
        mFirmware = firmware;
        initClick();
        setLeftDrawable(leftDrawable);
        setPopupTitle(title);
        setRightDrawable(rightDrawable);
        setPopup(this);
    }

    @Override
    protected void init() {
        determine = findViewById(R.id.btn_popup_window_determine);
        loading = findViewById(R.id.liv_fw_choose_dev);
        empty = findViewById(R.id.tv_fw_choose_dev_empty);
        findViewById(R.id.iv_popup_window_title_right).setOnClickListener(this::click);
    }

    @Override
    protected void data() {
        // The adapter gets screenList itself, so filling the list in search and notifying is
        // enough to update the rows.
        adapter = new ReadbackAdapter(mContext, screenList, checkpoition);
        adapter.onItemClickListener((view, position) -> checkpoition = position);
        MyRecyclerView list = findViewById(R.id.mrv_fw_choose_dev);
        list.setAdapter(adapter);
        search();
    }

    @Override
    protected void click(View view) {
        // A tap while UdpUtils reports a search as running is ignored rather than starting a
        // second search.
        if (view.getId() == R.id.iv_popup_window_title_right && !UdpUtils.isIsRunning()) {
            search();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_fw_choose_dev);
    }

    public List<BxScreen> getScreenList() {
        return screenList;
    }

    public int getCheckpoition() {
        return checkpoition;
    }

    private void search() {
        loading.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // The UDP search and the reply parsing run on the pool; results go into a local list
        // first, so screenList is never changed off the main thread.
        ThreadPoolUtil.excute(() -> {
            Dictionary<String, SearchControllerOutput> cards = new UdpUtils(mContext).startUDPForSDK();
            List<BxScreen> found = new ArrayList<>();
            // A null result table is treated as no replies.
            for (Enumeration<SearchControllerOutput> e = cards == null ? null : cards.elements(); e != null && e.hasMoreElements(); ) {
                BxScreen screen = toScreen(e.nextElement());
                if (screen != null && matches(screen.getCardType())) {
                    found.add(screen);
                }
            }
            // Cleared here, after the replies are read, so the refresh icon accepts taps again.
            UdpUtils.setIsRunning(false);
            ThreadPoolUtil.excuteMain(() -> {
                screenList.clear();
                screenList.addAll(found);
                // Reset because the old index may be past the end of the new list.
                checkpoition = 0;
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.GONE);
                empty.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                // Disabled when nothing was found, so the caller cannot read
                // getScreenList().get(getCheckpoition()) on an empty list.
                determine.setEnabled(!found.isEmpty());
            });
        });
    }

    /** Same reading of a search reply as the other search lists; an unreadable reply gives null. */
    private BxScreen toScreen(SearchControllerOutput sco) {
        try {
            BxScreen screen = new BxScreen();
            // One controller type whose barcode starts with "CPY5E" is named OVP-Y5E; every other
            // reply is named by CardUtils from its type.
            boolean y5e = "10584".equals(sco.getControllerType()) && sco.getBarcode().startsWith("CPY5E");
            screen.setCardType(y5e ? "OVP-Y5E" : CardUtils.getNameByType(sco.getControllerType()));
            // A width or height given as the text "null" becomes 0; any other text that is not a
            // number throws, and the reply is dropped.
            screen.setScreenWidth(Integer.parseInt("null".equals(sco.getWidth()) ? "0" : sco.getWidth()));
            screen.setScreenHeight(Integer.parseInt("null".equals(sco.getHeight()) ? "0" : sco.getHeight()));
            screen.setIpAddr("wifi_ap".equals(sco.getNetworkDevice()) ? sco.getApIPAddress() : sco.getIp());
            screen.setBarcodeID(sco.getBarcode());
            screen.setControllerId(sco.getPid());
            screen.setAngle(sco.getScreenRotation());
            screen.setFirmwareVersion(sco.getFirmwareVersion());
            screen.setScreenName(sco.getControllerName());
            return screen;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private boolean matches(String cardType) {
        // With no firmware, or one without "-", every controller is listed.
        if (mFirmware == null || !mFirmware.contains("-")) {
            return true;
        }
        // Firmware "AB-C2-V1.0" gives "AB-C2" here and "C2" on the next line; with a single "-",
        // as in "C2-V1.0", indexOf gives -1 and the whole "C2" is kept.
        String type = mFirmware.substring(0, mFirmware.lastIndexOf("-"));
        type = type.substring(type.indexOf("-") + 1);
        // The card type's part after its last "-" must equal that type: "XY-C2" matches "C2", and
        // a card type with no "-" is compared whole.
        return cardType.substring(cardType.lastIndexOf("-") + 1).equals(type);
    }
}
