/*
 * A popup that inflates the share layout and, when its one clickable view is tapped, copies a
 * fixed download link to the system clipboard and confirms with a toast.
 */
package com.ralmezo.ledmedia.fragment.setting.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class SharePopup extends MyBasePopupWindow {

    public SharePopup(Context context) {
        super(context);
        initClick();
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.share_popup_window);
    }

    /**
     * The annotation makes the matching view binding route taps on the share view here, and the id
     * check ignores any other view that is passed in.
     */
    @OnClick({R.id.mtv_share_popup_window})
    @Override
    protected void click(View v) {
        if (v.getId() == R.id.mtv_share_popup_window) {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label comes from a string resource and only the link text is what gets
            // pasted, so changing the label does not change the copied content.
            ClipData data = ClipData.newPlainText(mContext.getString(R.string.share_popup_copy_download_link),
                    "https://a.app.qq.com/o/simple.jsp?pkgname=com.ralmezo.ledmedia");
            cmb.setPrimaryClip(data);
            ToastUtils.showToast(mContext, mContext.getString(R.string.share_popup_copy_success));
        }
    }

    @Override
    protected void data() {

    }
}
