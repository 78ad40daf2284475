/*
 * Base for popup windows. A constructor inflates the given layout as the content and sets focus
 * and outside-touch behaviour. A subclass then calls setPopup, which binds ButterKnife, creates an
 * SpCache named "app", registers on the event bus and runs the subclass's init() and data() in
 * that order. The show overloads measure the content and place it relative to a parent or anchor
 * view, keeping the parent weakly. initClick wires an optional title bar, and its shared listener
 * dismisses the popup on cancel.
 */
package com.ralmezo.ledmedia.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.wwah.common.cache.SpCache;
import cn.wwah.common.event.BusFactory;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

import java.lang.ref.WeakReference;

/**
 * @function 弹窗基类
 */

public abstract class HXPopupWindow extends PopupWindow {
    private String TAG = this.getClass().getSimpleName();
    /**
     * Position codes for the show overloads. OUT_LEFT has no branch of its own in show(View, int),
     * so it falls to the centred default. ABOVE is the only code the anchor overload acts on.
     */
    public static final int BOTTOM = 1;
    public static final int ABOVE = 5;
    public static final int CENTER = 2;
    public static final int OUT_LEFT = 3;
    public static final int OUT_RGIHT = 4;
    public static int showCount = 0;

    /**
     * Pixel offsets read by show(View, int). MARGIN_BOTTOM is the gap for BOTTOM and ABOVE, and
     * MARGIN_LEFT and MARGIN_TOP shift the OUT_RGIHT placement.
     */
    public int MARGIN_BOTTOM = 5;
    public int MARGIN_TOP = 0;
    public int MARGIN_LEFT = 0;
    public int MARGIN_RIGHT = 0;

    public View view;
    public CallBack callBack;
    public Context mContext;
    protected Unbinder mUnBind;
    protected SpCache spCache;
    private ImageView iv_popup_window_title_left;
    private ImageView iv_popup_window_title_right;
    private TextView tv_popup_window_title;
    private MyTextView mtv_popup_window_determine;
    private ImageView iv_popup_window_cancel;
    /**
     * Set by setPopup. The cancel button dismisses this instance, so setPopup must have run before
     * a cancel click.
     */
    private HXPopupWindow mHXPopupWindow;
    /**
     * Held weakly so a shown popup does not keep the parent hierarchy reachable; getAttchView
     * returns null once it has been collected.
     */
    private WeakReference<View> mParentRootView;//弹出框的父布局
    private int mLeftDrawable;
    private int mRightDrawable;


    public HXPopupWindow(Context context, int layoutId) {
        this(context, layoutId, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public HXPopupWindow(Context context, int layoutId, int width, int height) {
        this(context, layoutId, width, height, true);//默认外部可以触摸取消
    }

    /**
     * popup_window_base布局文件
     *
     * @param context
     * @param layoutId               封装的View
     * @param width
     * @param height
     * @param isOutCancle
     */
    public HXPopupWindow(Context context, int layoutId, int width, int height, boolean isOutCancle) {
        // Inflating with a null root means the layout's root layout_* attributes are not applied;
        // the width and height arguments size the window instead.
        super(LayoutInflater.from(context).inflate(layoutId, null), width, height);
        mContext = context;
        view = getContentView();
        setOutsideTouchable(true);//外部可以触摸取消。setTouchInterceptor响应拦截事件
        setFocusable(true);
        getContentView().setFocusable(true);//获取到焦点。监听返回键。并且能够弹出输入法;for popup
        // With isOutCancle false the touch interceptor swallows outside presses, so the popup acts
        // like a modal dialog; setCancleEnable can switch this later.
        if (!isOutCancle) {//for dialog
            touchOutNoDismiss();
        }
    }

    //点击确认按钮的回调
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    //初始化点击事件
    protected void initClick() {
        // Expects the content layout to contain all four title-bar views. Each gets the same
        // listener, which switches on the view id.
        iv_popup_window_title_left = view.findViewById(R.id.iv_popup_window_title_left);//左箭头
        tv_popup_window_title = view.findViewById(R.id.tv_popup_window_title);//标题
        iv_popup_window_title_right = view.findViewById(R.id.iv_popup_window_title_right);//右箭头
        mtv_popup_window_determine = view.findViewById(R.id.mtv_popup_window_determine);//确定
        iv_popup_window_cancel = view.findViewById(R.id.iv_popup_window_cancel);//取消
        iv_popup_window_title_left.setOnClickListener(mOnClickListener);
        iv_popup_window_title_right.setOnClickListener(mOnClickListener);
        mtv_popup_window_determine.setOnClickListener(mOnClickListener);
        iv_popup_window_cancel.setOnClickListener(mOnClickListener);
    }


    /**
     * 设置左箭头资源(如果有默认值则不调用)
     *
     * @param drawable
     */
    protected void setLeftDrawable(int drawable) {
        // The id is stored even when the view is not found yet or the id is 0, so the click
        // listener can compare against it. A 0 id leaves the current image untouched.
        mLeftDrawable = drawable;
        if (iv_popup_window_title_left != null && drawable != 0) {
            iv_popup_window_title_left.setImageResource(drawable);
        }
    }

    /**
     * 设置标题(逻辑的标题不会变，弹窗内的title根据逻辑设置)
     *
     * @param title
     */
    protected void setPopupTitle(String title) {
        // A null title or a layout without the title view is ignored rather than clearing the
        // text.
        if (tv_popup_window_title != null && title != null) {
            tv_popup_window_title.setText(title);
        }
    }

    /**
     * 设置右箭头资源(如果有默认值则不调用)
     *
     * @param drawable
     */
    protected void setRightDrawable(int drawable) {
        // Same rule as setLeftDrawable: always stored, applied only to an existing view with a
        // non-zero id.
        mRightDrawable = drawable;
        if (iv_popup_window_title_right != null && drawable != 0) {
            iv_popup_window_title_right.setImageResource(drawable);
        }
    }

    protected void setPopup(HXPopupWindow hxPopupWindow) {
        mHXPopupWindow = hxPopupWindow;//子类扩展功能后的HXPopupWindow
        // Binds the subclass's annotated fields against the given popup's content, then prepares
        // the cache and bus registration before init() and data(), so both can use them.
        mUnBind = ButterKnife.bind(this, mHXPopupWindow.getContentView());
        spCache = new SpCache(mContext, "app");
        BusFactory.getBus().register(this);
        init();
        data();
    }

    /**
     * 设置最小宽度
     *
     * @param minWidth width
     */
    public void setMinWidth(int minWidth) {
        getContentView().setMinimumWidth(minWidth);
    }

    /**
     * 设置最小高度
     *
     * @param minHeight height
     */
    public void setMinHeight(int minHeight) {
        getContentView().setMinimumHeight(minHeight);
    }

    /**
     * 设置点击外部是否可以取消弹窗
     */
    public void setCancleEnable(boolean enable) {
        // false installs the same interceptor as the constructor. true removes any interceptor,
        // which restores the outside-touch dismissal enabled by setOutsideTouchable(true).
        if (!enable) {
            touchOutNoDismiss();
        } else {
            setTouchInterceptor(null);
        }

    }

    /**
     * 设置按键监听
     */
    public void setOnkeyListener(View.OnKeyListener onKeyListener) {
        view.setOnKeyListener(onKeyListener);
    }

    private void touchOutNoDismiss() {
        Log.i(TAG, "touchOutNoDismiss: ");
        //对 popwindow 设置触摸拦截:按下点在popup外时拦截事件,点击外部 dismiss popwindow 的功能就没有了
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is judged. Returning true for a press outside the content
                // consumes it before the PopupWindow can dismiss; inside presses and all later
                // events pass through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    boolean touchInView = isTouchInView(v, event);//true，popup内
                    Log.i(TAG, "onTouch: " + touchInView);
                    return !touchInView;//外部触摸被拦截，不dismiss
                } else {
                    return false;//不拦截事件
                }
            }
        });
    }

    //是否触碰到view
    private boolean isTouchInView(View view, MotionEvent event) {
        Rect rect = new Rect();//创建一个矩形
        view.getLocalVisibleRect(rect);//获取view的可视区域
        float x = event.getX();//根据触摸坐标获取x,y
        float y = event.getY();
        // The touch coordinates are relative to v and the visible rect is in v's own coordinates,
        // so both share one frame. The strict comparisons treat a press exactly on an edge as
        // outside.
        return x > rect.left && x < rect.right && y > rect.top && y < rect.bottom;//判断触摸点在可视区域内
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
    }

    public View getAttchView() {
        // Valid only after a show overload has stored the parent; before that mParentRootView is
        // null.
        return mParentRootView.get();
    }

    /**
     * 在锚布局上方显示popup(仅支持ABOVE)
     *
     * @param parentRoot
     * @param anchorRoot
     */
    public synchronized void show(View parentRoot, View anchorRoot, int position) {
        mParentRootView = new WeakReference<>(parentRoot);
        int[] location = new int[2];//x,y位置
        anchorRoot.getLocationOnScreen(location);//锚布局的位置
        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the content's natural
        // size before it is attached.
        view.measure(0, 0);//测量view-》获得测量值
        // Places the popup's bottom edge on the anchor's top edge. An anchor at screen (40, 600)
        // with content 120 px high shows at (40, 480). Any other position value only records the
        // parent and shows nothing.
        if (position == ABOVE) {
            Log.i(TAG, "show: " + location[0] + "  " + (location[1] - view.getMeasuredHeight()) + "  " + view.getMeasuredHeight());
            showAtLocation(parentRoot, Gravity.NO_GRAVITY, location[0], location[1] - view.getMeasuredHeight());
        }

    }

    /**
     * 显示popup,以AsDropDown的形式显示
     */
    public synchronized void show(View parentRoot, int position) {
        mParentRootView = new WeakReference<>(parentRoot);
        if (parentRoot != null) {
            view.measure(0, 0);//测量严格模式的测量值
        }
        // showAsDropDown offsets count from the anchor's bottom-left corner. Every branch except
        // OUT_RGIHT centres x: a parent 300 wide with content 200 wide gives an x offset of 50.
        switch (position) {
            case BOTTOM://锚视图左下角显示
                Log.i(TAG, "show: MeasuredWidth = " + view.getMeasuredWidth() + "  " + view.getWidth());
                // y = -height - MARGIN_BOTTOM pulls the popup up over the anchor. With a content
                // height of 80, the popup's bottom sits 5 px above the anchor's bottom edge.
                showAsDropDown(parentRoot, (parentRoot.getWidth() - view.getMeasuredWidth()) / 2, -view.getMeasuredHeight() - MARGIN_BOTTOM);
                break;
            case ABOVE://居上

                // y = -parentHeight - MARGIN_BOTTOM puts the popup's top 5 px above the anchor's
                // top edge.
                showAsDropDown(parentRoot, (parentRoot.getWidth() - view.getMeasuredWidth()) / 2, -parentRoot.getHeight() - MARGIN_BOTTOM);
                break;
            case CENTER://居中
                // With a parent height of 400 and a content height of 80, the popup's top lands
                // 160 px below the anchor's bottom.
                showAsDropDown(parentRoot, (parentRoot.getWidth() - view.getMeasuredWidth()) / 2, (parentRoot.getHeight() - view.getMeasuredHeight()) / 2);
                break;
            case OUT_RGIHT://right item
                // Starts just right of the anchor, shifted by MARGIN_LEFT, with its top aligned to
                // the anchor's top plus MARGIN_TOP.
                showAsDropDown(parentRoot, parentRoot.getWidth() + MARGIN_LEFT, -parentRoot.getHeight() + MARGIN_TOP);
                break;
            default:
                showAsDropDown(parentRoot, (parentRoot.getWidth() - view.getMeasuredWidth()) / 2, (parentRoot.getHeight() - view.getMeasuredHeight()) / 2);
                break;
        }


    }

    /**
     * @param parentRoot 父View-》视图显示在该布局中
     * @param gravity    显示的位置
     */
    public synchronized void showAtLocation(View parentRoot, int gravity) {
        showAtLocation(parentRoot, gravity, 0, 0);
    }

    /**
     * popup window回调：
     * 1.位置类型；2.数据；
     */
    public interface CallBack {
        void onData(int position, Object datas);
    }

    //初始化布局View及控件
    protected abstract void init();

    //初始化数据，网络请求等
    protected abstract void data();

    //点击响应事件
    protected abstract void click(View v);

    /*子类不需要通过find方法来获取view，可直接使用。此方法便于拓展*/
    public <T extends View> T findViewById(int id) {
        // Returns null for id 0 or when there is no content view, instead of searching.
        if (view != null && id != 0) {
            return view.findViewById(id);
        }
        return null;
    }

    /*封装跳页逻辑*/
    protected void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    protected void startActivity(Class activityClass) {
        mContext.startActivity(new Intent(mContext, activityClass));
    }

    /*监听此页面的view-点击事件*/
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The confirm button also has this listener but no case here, so its clicks do nothing
            // in this class.
            switch (view.getId()) {
                case R.id.iv_popup_window_title_left://左箭头
                    if (mLeftDrawable == R.drawable.popup_window_wifi) {//wifi开关

                    }
                    break;
                case R.id.iv_popup_window_title_right://右箭头
                    break;
                case R.id.iv_popup_window_cancel://取消
                    mHXPopupWindow.dismiss();
                    break;
            }
        }
    };
}
