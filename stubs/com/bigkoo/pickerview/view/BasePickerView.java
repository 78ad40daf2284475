// Replacement for the PickerView fork's BasePickerView (com.bigkoo.pickerview.view), written from
// the project's callers: the part both pickers share. The picker is a column of views built in
// code: the custom layout (setLayoutRes, handed to the CustomListener) or, without one, a bar
// with Cancel and OK, and a row of wheels (android.widget.NumberPicker). The wheels go into the
// custom layout's ViewGroup with id "optionspicker" / "timepicker" when it has one, else below
// it. show() puts the picker in a Dialog (isDialog) or at the bottom of the decor view (the one
// given, else the activity's content) over a mask of outSideColor.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheels;
    private FrameLayout rootView;
    private Dialog mDialog;
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options, String wheelsIdName) {
        mPickerOptions = options;
        context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            int id = context.getResources().getIdentifier(wheelsIdName, "id", context.getPackageName());
            View slot = id == 0 ? null : custom.findViewById(id);
            if (slot instanceof ViewGroup) {
                ((ViewGroup) slot).addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                contentContainer.addView(wheels);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            Button cancel = new Button(context);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Button submit = new Button(context);
            submit.setText(android.R.string.ok);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            contentContainer.addView(bar);
            contentContainer.addView(wheels);
        }
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();

    /** A new wheel, styled from the options, added to the row of wheels. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has setTextColor and setTextSize only from API 29, so below that this stub
        // ignores textColorCenter and textSizeContent and the wheels keep the platform style; the
        // library draws its own wheels and applies these options on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (mPickerOptions.textColorCenter != 0) {
                wheel.setTextColor(mPickerOptions.textColorCenter);
            }
            if (mPickerOptions.textSizeContent != 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
            }
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows labels on the wheel, positions 0..labels.length-1; an empty array hides it. */
    static void fill(NumberPicker wheel, String[] labels, boolean cyclic) {
        wheel.setDisplayedValues(null);
        if (labels.length == 0) {
            wheel.setVisibility(View.INVISIBLE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(cyclic);
    }

    public void show() {
        show(true);
    }

    /**
     * withAnim is ignored in this stub, which never animates; in the library, true plays the enter
     * animation.
     */
    public void show(boolean withAnim) {
        if (mPickerOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(context);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(contentContainer);
                mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
                mDialog.setCancelable(keyBackCancelable);
                Window window = mDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mDialog.show();
            return;
        }
        if (rootView == null) {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(mPickerOptions.outSideColor);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
            rootView.setFocusableInTouchMode(true);
            rootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBackCancelable) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (rootView.getParent() == null) {
            ViewGroup decor = mPickerOptions.decorView;
            if (decor == null) {
                // Without a decorView this stub uses the activity's android.R.id.content view; the
                // library falls back to the window's decor view.
                decor = activity(context).findViewById(android.R.id.content);
            }
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.requestFocus();
        }
    }

    /**
     * The view or dialog goes away at once here; the library first plays an exit animation when
     * animation is on.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
        if (mDialog != null) {
            mDialog.setCancelable(isCancelable);
        }
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
