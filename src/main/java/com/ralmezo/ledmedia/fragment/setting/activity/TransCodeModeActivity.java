/*
 * Lets the user pick smooth or HD transcoding, saved in spCache under "code_mode" (true means HD).
 * A radio-group listener tracks the pending choice in mIsHdTranscode, and nothing is saved until
 * confirm. Confirm stores the flag, posts a ChangeTranscodeModeEvent on BusFactory's bus and
 * closes the screen. Moving from a saved smooth mode to HD first opens a HintPop that asks the
 * user to confirm. Cancel closes the screen without writing anything.
 */
package com.ralmezo.ledmedia.fragment.setting.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.event.BusFactory;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.equipment.popup.HintPop;
import com.ralmezo.ledmedia.fragment.setting.event.ChangeTranscodeModeEvent;

public class TransCodeModeActivity extends MyBaseActivity {
    
    @BindView(R.id.tv_cancel)
    MyTextView tv_cancel;
    
    @BindView(R.id.tv_determine)
    MyTextView tv_determine;
    
    @BindView(R.id.rg_transcode_mode)
    RadioGroup rg_transcode_mode;
    
    @BindView(R.id.rb_smooth_transcode)
    RadioButton rb_smooth_transcode;
    
    @BindView(R.id.rb_hd_transcode)
    RadioButton rb_hd_transcode;
    /**
     * Pending choice. init() seeds it from the saved "code_mode" value and the group listener
     * updates it, so it can differ from the saved value until confirm.
     */
    boolean mIsHdTranscode = false;
    
    @Override
    protected int getContentView() {
        return R.layout.activity_transcode_mode;
    }
    
    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);
        setAppTitle(getString(R.string.transcode_mode));
        
        // A missing key reads as false, so a first visit shows smooth checked.
        mIsHdTranscode = spCache.getSp().getBoolean("code_mode", false);
        if (mIsHdTranscode) {
            rb_hd_transcode.setChecked(true);
        } else {
            rb_smooth_transcode.setChecked(true);
        }
    }
    
    @Override
    protected void data() {
        // The listener updates only the pending field; spCache and the bus are touched only in
        // click().
        rg_transcode_mode.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_smooth_transcode -> {
                    mIsHdTranscode = false;
                }
                case R.id.rb_hd_transcode -> {
                    mIsHdTranscode = true;
                }
            }
        });
    }
    
    @OnClick({R.id.tv_cancel, R.id.tv_determine})
    @Override
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel -> {
                finish();
            }
            case R.id.tv_determine -> {
                //从流畅变为高清转码提醒用户
                if (mIsHdTranscode && !spCache.getSp().getBoolean("code_mode", false)) {
                    // Only the saved-false-to-chosen-true case opens the dialog. For example,
                    // saved true with smooth chosen, or HD reconfirmed, goes straight to the else
                    // branch.
                    HintPop hintPop = new HintPop(mContext,
                            mContext.getResources().getString(R.string.hint),
                            getString(R.string.change_transcode_mode_hint));
                    //单个确定按钮隐藏
                    hintPop.findViewById(R.id.btn_popup_window_determine).setVisibility(View.GONE);
                    //两个确定， 取消按钮显示
                    hintPop.findViewById(R.id.layout_determine_cancel).setVisibility(View.VISIBLE);
                    hintPop.findViewById(R.id.v_cancel).setVisibility(View.GONE);
                    // Dialog confirm does what the else branch does, and also dismisses the popup
                    // before finishing.
                    hintPop.findViewById(R.id.mtv_determine)
                            .setOnClickListener(view1 -> {
                                spCache.put("code_mode", mIsHdTranscode);
                                BusFactory.getBus().post(new ChangeTranscodeModeEvent(mIsHdTranscode));
                                hintPop.dismiss();
                                finish();
                            });
                    
                    hintPop.findViewById(R.id.mtv_cancel)
                            .setOnClickListener(view1 -> {
                                // The saved value is always false when this dialog opens, so the
                                // radio resets to smooth and the dialog closes. Through the group
                                // listener that also sets mIsHdTranscode back to false. The
                                // activity stays open.
                                if (!spCache.getSp().getBoolean("code_mode", false)) {
                                    rb_smooth_transcode.setChecked(true);
                                    hintPop.dismiss();
                                }
                            });
                    
                    //设置窗口位置
                    hintPop.setPopupGravity(Gravity.CENTER);
                    // With outside taps disabled, the dialog closes only through its two buttons.
                    hintPop.setOutSideDismiss(false);
                    
                    //显示窗口
                    hintPop.showPopupWindow();
                } else {
                    // The event is posted even when the mode did not change, for example smooth
                    // confirmed again, so subscribers may receive the current value.
                    spCache.put("code_mode", mIsHdTranscode);
                    BusFactory.getBus().post(new ChangeTranscodeModeEvent(mIsHdTranscode));
                    finish();
                }
            }
        }
    }
}
