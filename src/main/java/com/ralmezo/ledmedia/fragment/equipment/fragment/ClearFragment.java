/*
 * Resets the screen's communication password to the default. The button reads the current password
 * from the InputLayout, calls changePwd on a worker thread, and posts the returned code to handler
 * as the message's what. handler runs on the main thread and shows a toast for each known code. On
 * success it also records the default password for the screen's pid in CommHelper.sCommPwds.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.view.InputLayout;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

public class ClearFragment extends MyBaseFragment {
    @BindView(R.id.input_again_again)
    InputLayout inputLayout;
    @BindView(R.id.buttonPanel)
    Button button;

    // 在主线程处理重置密码的结果
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // msg.what is the changePwd return value, or 2 when the input was empty.
        switch (msg.what) {
            case 0:
                // 成功
                CommHelper.sCommPwds.put(Y2ScreenWrapper.getNewY2Screen().getPid(), mContext.getString(R.string.default_password));
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_successfully));
                break;
            case -1:
                // 设置失败
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                break;
            case -2:
                // 密码错误
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, mContext.getString(R.string.password_error));
                break;
            case 2:
                // 空白密码
                Toast.makeText(getContext(), "原始密码为空", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // Covers the empty-input case and any unlisted code, since neither dismisses the loading
        // popup in its own branch.
        if (loadingPopup.isShowing()) loadingPopup.dismiss();
        return false;
    });

    @Override
    protected int getContentView() {
        return R.layout.equipment_fragment_password_clear;
    }

    @Override
    protected void init() {
        inputLayout.setHint(getString(R.string.update_fragment_current));
        button.setOnClickListener(view -> {
            // The popup is shown before the empty check, so the empty path depends on handler to
            // hide it again.
            loadingPopup.showPopupWindow();
            String text = inputLayout.getEditView();
            if (text.isEmpty()) {
                handler.sendEmptyMessage(2);
                return;
            }
            ThreadPoolUtil.excute(() -> {
                // changePwd blocks, so it runs on the pool. Its result goes to handler unchanged,
                // and any code not listed there falls to default.
                int result = Y2ScreenWrapper.getNewY2Screen().changePwd(text, mContext.getString(R.string.default_password));
                handler.sendEmptyMessage(result);
            });
        });
    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View view) {

    }
}
