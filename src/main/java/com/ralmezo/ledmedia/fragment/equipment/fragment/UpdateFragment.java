/*
 * Runs a device password change form with fields for the current, new and confirmed password. A
 * button tap checks the inputs in order and posts codes 1 to 4 to the handler on the first empty
 * field or a mismatch. When the inputs pass, it shows a loading popup and calls changePwd on a
 * thread pool, then posts the returned code to the same handler. The handler dismisses the popup
 * and shows a result toast.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import cn.wwah.common.SystemUtils;
import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.fragment.equipment.view.InputLayout;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

public class UpdateFragment extends MyBaseFragment {

    @BindView(R.id.buttonPanel)
    Button button;
    @BindView(R.id.input_original)
    InputLayout originalInputLayout;
    @BindView(R.id.input_again)
    InputLayout newInputLayout;
    @BindView(R.id.input_again_again)
    InputLayout againInputLayout;

    @Override
    protected int getContentView() {
        return R.layout.equipment_fragment_password_update;
    }

    @Override
    protected void init() {
        newInputLayout.setHint(getString(R.string.update_fragment_new));
        againInputLayout.setHint(getString(R.string.update_fragment_new_again));
        originalInputLayout.setHint(getString(R.string.update_fragment_current));

        // Checks run in order and stop at the first failure; with both the current and new fields
        // empty, only code 1 is sent.
        button.setOnClickListener((v)->{
            final String originalPassword = originalInputLayout.getEditView();
            final String newPassword = newInputLayout.getEditView();
            final String againPassword = againInputLayout.getEditView();
            if(originalPassword.isEmpty()){
                handler.sendEmptyMessage(1);
                return;
            }
            else if (newPassword.isEmpty()) {
                handler.sendEmptyMessage(2);
                return;
            }
            else if(againPassword.isEmpty()){
                handler.sendEmptyMessage(3);
                return;
            }
            else if(!newPassword.equals(againPassword)){
                handler.sendEmptyMessage(4);
                return;
            }
            // Shown only once validation passes, and dismissed by the handler branches for codes
            // 0, -1, -2 and -3.
            loadingPopup.showPopupWindow();
            ThreadPoolUtil.excute(()->{
                // changePwd runs off the UI thread, and its result goes through the handler so the
                // popup and toast are handled on the handler's looper.
                int result = Y2ScreenWrapper.getNewY2Screen().changePwd(originalPassword,newPassword);
                handler.sendEmptyMessage(result);
            });
            // Runs right after the task is queued, without waiting for the result.
            SystemUtils.hideKeyBoard(mActivity);
        });
    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View v) {

    }

    // Negative codes and 0 come from changePwd, positive codes from input validation
    private final Handler handler = new Handler(Looper.myLooper(), message -> {
        // Validation codes 1 to 4 only show a toast, since no popup was opened for them.
        switch (message.what) {
            case 0:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext,mContext.getString(R.string.equipment_fragment_setup_successfully));
                break;
            case -1:
            case -3:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext, mContext.getString(R.string.equipment_fragment_setup_failed));
                break;
            case -2:
                loadingPopup.dismiss();
                ToastUtils.showToast(mContext,mContext.getString(R.string.password_error));
                break;
            case 1:
                Toast.makeText(getContext(),"原始密码为空",Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getContext(),"新密码为空",Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(getContext(),"确认密码为空",Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(getContext(),"密码和确认密码输入不相同",Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false marks the message as not handled by this callback, so Handler's own
        // handleMessage also runs.
        return false;
    });
}
