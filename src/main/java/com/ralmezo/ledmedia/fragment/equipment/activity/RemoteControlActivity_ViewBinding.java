/*
 * Connects RemoteControlActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view and stores it in the matching activity field. For the
 * nineteen keys it also keeps the view in a private field and installs a debouncing listener that
 * forwards to target.click. unbind reverses all of this in one call, clears the activity's fields
 * and installed listeners, and refuses a second call. Every lookup is required, so binding has to
 * run after the layout exists.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

/**
 * Keeps the activity and each clicked view so that unbind can still reach the views after the
 * activity's own fields are cleared.
 */
public class RemoteControlActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private RemoteControlActivity target;

    /**
     * The nineteen view fields exist only for unbind, which detaches each listener and nulls the
     * field; nothing else reads them.
     */
    private View view7f0901fd;
    private View view7f0901ff;
    private View view7f0901fe;
    private View view7f0901ad;
    private View view7f0901bd;
    private View view7f0901bb;
    private View view7f0901ba;
    private View view7f090181;
    private View view7f090180;
    private View view7f09008a;
    private View view7f090087;
    private View view7f090084;
    private View view7f090089;
    private View view7f090086;
    private View view7f090083;
    private View view7f090081;
    private View view7f090088;
    private View view7f090085;
    private View view7f090082;

    /**
     * Uses the window's decor view as the search root, so every bound id must already be inside
     * the activity's content when this runs.
     */
    public RemoteControlActivity_ViewBinding(RemoteControlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Bindings run in a different order from the field declarations. Each step is independent, so
     * the order only decides which missing id is reported first.
     */
    public RemoteControlActivity_ViewBinding(final RemoteControlActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id. The description string
        // goes into that error and names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_voice_switch, "field 'ivVoiceSwitch' and method 'click'");
        // castView checks the found view against ImageView and fails with the field description on
        // a mismatch, so the widget type in the layout must match the field.
        target.ivVoiceSwitch = Utils.castView(view, R.id.iv_voice_switch, "field 'ivVoiceSwitch'", ImageView.class);
        view7f0901fd = view;
        // ButterKnife's debouncing listener ignores a click that arrives before an earlier
        // accepted click has been re-enabled, then calls doClick. Here doClick hands the view to
        // click(), which chooses the action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Volume keys are bound the same way. click() then routes them to turnVolumeUp and
        // turnVolumeDown, called directly on the presenter.
        view = Utils.findRequiredView(source, R.id.iv_volume_up, "field 'ivVolumeUp' and method 'click'");
        target.ivVolumeUp = Utils.castView(view, R.id.iv_volume_up, "field 'ivVolumeUp'", ImageView.class);
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_volume_down, "field 'ivVolumeDown' and method 'click'");
        target.ivVolumeDown = Utils.castView(view, R.id.iv_volume_down, "field 'ivVolumeDown'", ImageView.class);
        view7f0901fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The lock key follows the same pattern. Its ivLockSwitch field is the one
        // backLockEventResolved later redraws.
        view = Utils.findRequiredView(source, R.id.iv_lock_switch, "field 'ivLockSwitch' and method 'click'");
        target.ivLockSwitch = Utils.castView(view, R.id.iv_lock_switch, "field 'ivLockSwitch'", ImageView.class);
        view7f0901ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_program_up, "field 'ivProgramUp' and method 'click'");
        target.ivProgramUp = Utils.castView(view, R.id.iv_program_up, "field 'ivProgramUp'", ImageView.class);
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_program_down, "field 'ivProgramDown' and method 'click'");
        target.ivProgramDown = Utils.castView(view, R.id.iv_program_down, "field 'ivProgramDown'", ImageView.class);
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The power key's field is the icon that switchPower and initFinished swap between on and
        // off.
        view = Utils.findRequiredView(source, R.id.iv_power_switch, "field 'ivPowerSwitch' and method 'click'");
        target.ivPowerSwitch = Utils.castView(view, R.id.iv_power_switch, "field 'ivPowerSwitch'", ImageView.class);
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Brightness keys are bound the same way. click() sends them to turnLightUp and
        // turnLightDown.
        view = Utils.findRequiredView(source, R.id.iv_bright_up, "field 'ivBrightUp' and method 'click'");
        target.ivBrightUp = Utils.castView(view, R.id.iv_bright_up, "field 'ivBrightUp'", ImageView.class);
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bright_down, "field 'ivBrightDown' and method 'click'");
        target.ivBrightDown = Utils.castView(view, R.id.iv_bright_down, "field 'ivBrightDown'", ImageView.class);
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Digit keys are cast to Button rather than ImageView but share the same handler. click()
        // tells them apart only by id.
        view = Utils.findRequiredView(source, R.id.btn_num_9, "field 'btnNum9' and method 'click'");
        target.btnNum9 = Utils.castView(view, R.id.btn_num_9, "field 'btnNum9'", Button.class);
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_6, "field 'btnNum6' and method 'click'");
        target.btnNum6 = Utils.castView(view, R.id.btn_num_6, "field 'btnNum6'", Button.class);
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_3, "field 'btnNum3' and method 'click'");
        target.btnNum3 = Utils.castView(view, R.id.btn_num_3, "field 'btnNum3'", Button.class);
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_8, "field 'btnNum8' and method 'click'");
        target.btnNum8 = Utils.castView(view, R.id.btn_num_8, "field 'btnNum8'", Button.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_5, "field 'btnNum5' and method 'click'");
        target.btnNum5 = Utils.castView(view, R.id.btn_num_5, "field 'btnNum5'", Button.class);
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_2, "field 'btnNum2' and method 'click'");
        target.btnNum2 = Utils.castView(view, R.id.btn_num_2, "field 'btnNum2'", Button.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_0, "field 'btnNum0' and method 'click'");
        target.btnNum0 = Utils.castView(view, R.id.btn_num_0, "field 'btnNum0'", Button.class);
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_7, "field 'btnNum7' and method 'click'");
        target.btnNum7 = Utils.castView(view, R.id.btn_num_7, "field 'btnNum7'", Button.class);
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_4, "field 'btnNum4' and method 'click'");
        target.btnNum4 = Utils.castView(view, R.id.btn_num_4, "field 'btnNum4'", Button.class);
        view7f090085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_num_1, "field 'btnNum1' and method 'click'");
        target.btnNum1 = Utils.castView(view, R.id.btn_num_1, "field 'btnNum1'", Button.class);
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The two value labels get no listener and therefore no private view field.
        // findRequiredViewAsType does the lookup and the type check in one step.
        target.tvVolumeValue = Utils.findRequiredViewAsType(source, R.id.tv_volume_value, "field 'tvVolumeValue'", TextView.class);
        target.tvBrightValue = Utils.findRequiredViewAsType(source, R.id.tv_bright_value, "field 'tvBrightValue'", TextView.class);
    }

    /**
     * Clears target first, so a second call throws instead of touching views again. The local copy
     * keeps the activity reachable for the nulling below.
     */
    @Override
    public void unbind() {
        RemoteControlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field of the activity, including the two labels that had no listener.
        target.ivVoiceSwitch = null;
        target.ivVolumeUp = null;
        target.ivVolumeDown = null;
        target.ivLockSwitch = null;
        target.ivProgramUp = null;
        target.ivProgramDown = null;
        target.ivPowerSwitch = null;
        target.ivBrightUp = null;
        target.ivBrightDown = null;
        target.btnNum9 = null;
        target.btnNum6 = null;
        target.btnNum3 = null;
        target.btnNum8 = null;
        target.btnNum5 = null;
        target.btnNum2 = null;
        target.btnNum0 = null;
        target.btnNum7 = null;
        target.btnNum4 = null;
        target.btnNum1 = null;
        target.tvVolumeValue = null;
        target.tvBrightValue = null;

        // Each anonymous listener captured target, so removing the listeners means a view that
        // outlives the binding no longer holds the activity.
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0901fe.setOnClickListener(null);
        view7f0901fe = null;
        view7f0901ad.setOnClickListener(null);
        view7f0901ad = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f090082.setOnClickListener(null);
        // After the last listener is removed, the binding holds no view or activity reference.
        view7f090082 = null;
    }
}
