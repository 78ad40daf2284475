/*
 * Base popup built on HXPopup, whose subclasses call setPopup with a popup to bind its content
 * view with ButterKnife, create preferences storage, register with the event bus and run init()
 * and then data(). initClick looks up optional title-bar and button views by fixed ids and gives
 * every one that is found a single shared listener. In that listener, only the two cancel ids do
 * anything: they dismiss the popup passed to setPopup. dismiss() unbinds once and unregisters from
 * the bus.
 */
package com.ralmezo.ledmedia.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.wwah.common.cache.SpCache;
import cn.wwah.common.event.BusFactory;

import com.github.fastshape.MyTextView;
import com.nguyenhoanglam.progresslayout.ProgressLayout;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.popup.HXPopup;

@SuppressWarnings("ALL")
public abstract class MyBasePopupWindow extends HXPopup {
    protected String TAG = getClass().getSimpleName();
    public Context mContext;
    /**
     * Set only by setPopup; the cancel buttons dismiss this popup, so they need setPopup to have
     * run first.
     */
    private HXPopup basePopupWindow;
    protected Unbinder mUnBind;
    private ImageView iv_popup_window_title_left, iv_popup_window_title_right, iv_popup_window_cancel;
    public TextView tv_popup_window_title;
    private MyTextView mtv_popup_window_determine, mtv_popup_window_cancel;
    protected SpCache spCache;
    private int mLeftDrawable;
    private int mRightDrawable;
    protected ProgressLayout pl;

    /**
     * mContext is assigned only after the superclass constructor returns, so any code run during
     * super(...) sees it as null.
     */
    public MyBasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyBasePopupWindow(Context context, int width, int height) {
        super(context, width, height);
        this.mContext = context;
    }

    public MyBasePopupWindow(Context context, int width, int height, boolean focusable) {
        super(context, width, height, focusable);
        this.mContext = context;
    }

    public MyBasePopupWindow(Context context, boolean focusable) {
        super(context, focusable);
        this.mContext = context;
    }

    protected void setPopup(HXPopup basePopupWindow) {
        this.basePopupWindow = basePopupWindow;
        // Binds this object's annotated fields against the given popup's content view, which may
        // be this popup or another one.
        mUnBind = ButterKnife.bind(this, basePopupWindow.getContentView());
        spCache = new SpCache(mContext, "app");
        BusFactory.getBus().register(this);
        // init() and data() run only here, so a subclass that never calls setPopup never gets
        // them.
        init();
        data();
    }

    protected void initClick() {
        // Every view is optional; a missing id leaves its field null, and only the views that were
        // found get the listener.
        iv_popup_window_title_left = findViewById(R.id.iv_popup_window_title_left);
        tv_popup_window_title = findViewById(R.id.tv_popup_window_title);
        iv_popup_window_title_right = findViewById(R.id.iv_popup_window_title_right);
        iv_popup_window_cancel = findViewById(R.id.iv_popup_window_cancel);
        mtv_popup_window_determine = findViewById((R.id.mtv_popup_window_determine));
        mtv_popup_window_cancel = findViewById((R.id.mtv_popup_window_cancel));

        if (iv_popup_window_cancel != null) {
            iv_popup_window_cancel.setOnClickListener(mOnClickListener);
        }
        if (iv_popup_window_title_left != null) {
            iv_popup_window_title_left.setOnClickListener(mOnClickListener);
        }
        if (iv_popup_window_title_right != null) {
            iv_popup_window_title_right.setOnClickListener(mOnClickListener);
        }
        if (mtv_popup_window_determine != null) {
            mtv_popup_window_determine.setOnClickListener(mOnClickListener);
        }
        if (mtv_popup_window_cancel != null) {
            mtv_popup_window_cancel.setOnClickListener(mOnClickListener);
        }
    }

    protected void setLeftDrawable(int mLeftDrawable) {
        this.mLeftDrawable = mLeftDrawable;
        // Has an effect only after initClick has found the left icon view, and an id of 0 is
        // ignored.
        if (iv_popup_window_title_left != null && mLeftDrawable != 0) {
            iv_popup_window_title_left.setImageResource(mLeftDrawable);
        }
    }

    protected void setPopupTitle(String title) {
        // A null title, or a missing title view, leaves the current text as it is.
        if (tv_popup_window_title != null && title != null) {
            tv_popup_window_title.setText(title);
        }
    }

    protected void setRightDrawable(int mRightDrawable) {
        this.mRightDrawable = mRightDrawable;
        // Needs initClick to have run first; a resource id of 0 leaves the right icon unchanged.
        if (iv_popup_window_title_right != null && mRightDrawable != 0) {
            iv_popup_window_title_right.setImageResource(mRightDrawable);
        }
    }

    protected abstract void init();

    protected abstract void data();

    protected abstract void click(View view);

    protected void startActivity(Class c) {
        mContext.startActivity(new Intent(mContext, c));
    }

    protected void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    protected void startActivity(Class c, int id) {
        Intent intent = new Intent(mContext, c);
        // The clicked view's id picks the "type" extra: privacy_policy or user_agreement; any
        // other id starts the activity with no extra.
        if (id == R.id.tv_privacy_policy) {
            intent.putExtra("type", "privacy_policy");
        } else if (id == R.id.tv_user_agreement) {
            intent.putExtra("type", "user_agreement");
        }
        mContext.startActivity(intent);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The Unbinder is nulled after use, so a second dismiss does not unbind again; the bus
        // unregister still runs on every call.
        if (mUnBind != null) {
            mUnBind.unbind();
            mUnBind = null;
        }
        BusFactory.getBus().unregister(this);
    }

    // 两个取消按钮都关闭弹窗
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids other than the two cancel buttons fall through the switch, so taps on the title
            // icons or the confirm button do nothing here.
            switch (v.getId()) {
                case R.id.mtv_popup_window_cancel:
                case R.id.iv_popup_window_cancel:
                    basePopupWindow.dismiss();
                    break;
            }
        }
    };

}
