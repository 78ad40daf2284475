/*
 * Base activity for the app. onCreate sets the layout from getContentView(), binds ButterKnife and
 * the event bus, then looks up an optional title bar, progress layout and pull-to-refresh layout
 * by id and applies any title text or icons set earlier. It then prepares a centred loading popup
 * and finally calls the subclass's init() and data(). Refresh and load-more gestures call data()
 * again after a 2 s delay, with page reset to 1 or incremented. onDestroy unregisters the bus and
 * cancels those pending calls.
 */
package com.ralmezo.ledmedia.base;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wwah.basekit.base.activity.BaseActivity;
import cn.wwah.common.cache.SpCache;
import cn.wwah.common.event.BusFactory;
import cn.wwah.common.loader.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.language.MultiLanguages;
import com.nguyenhoanglam.progresslayout.ProgressLayout;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.popup.LoadingPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.lang.reflect.Method;

import milato.y2.Y2Exception;

/**
 * @fuction 父activity类，用于初始化各种默认配置
 */

public abstract class MyBaseActivity extends BaseActivity {

    protected final String TAG = this.getClass().getSimpleName();

    //app默认标题,defualt = null
    private String appTitle;
    protected ImageView iv_app_title_left;
    protected ImageView iv_app_title_right;
    protected TextView tv_app_title_title, tv_app_title_right;

    //app默认标题功能,defualt = null
    private String appRightTitle;
    /**
     * These values are kept so that setters called before onCreate finds the title-bar views are
     * applied once onCreate finds them.
     */
    private int appRightDrawable;
    private int appLeftDrawable;

    /**
     * Uses mContext, which is set in onCreate, so call this only after that.
     */
    protected boolean isWifiOpen() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);//接口实现类获取
        return wifiManager.isWifiEnabled();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before any resources are read, lets MultiLanguages apply
        // the chosen locale to this activity.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    //获取xml界面，ButterKnife绑定
    protected abstract int getContentView();

    protected Context mContext;
    protected SpCache spCache;

    /**
     * Paging state used by the refresh handlers: refresh sets page back to 1, load-more adds one,
     * and data() is called afterwards in both cases.
     */
    protected int pagesize = 20;//每页数量
    protected int page = 1;//开始页码
    ////////////////////////recycleView.adapter&&item&&srl&&progressive//////////////////////////////////////////
    protected BaseQuickAdapter baseQuickAdapter;//与recycleview绑定的适配器
    protected SmartRefreshLayout srl;
    protected ProgressLayout pl;
    ////////////////////////recycleView.adapter&&item&&srl&&progressive//////////////////////////////////////////

    ////////////////////////Glide_Picture//////////////////////////////////////////
    protected GlideLoader glideLoader;
    ////////////////////////Glide_Picture//////////////////////////////////////////

    protected LoadingPopup loadingPopup;

    private Runnable refreshRunnable;
    private Runnable loadMoreRunnable;

    /**
     * 数据的初始化，oncreate会加载，也可提供子类刷新数据
     */
    protected abstract void data();

    /**
     * 点击事件
     */
    protected abstract void click(View v) throws Y2Exception;

    /**
     * 初始化界面
     */
    protected abstract void init();
    protected File file;

    protected void setAppTitle(String title) {
        this.appTitle = title;
        //并且这个activity有title标题
        if (tv_app_title_title != null) {
            // null is shown as empty text rather than leaving an old title in place.
            tv_app_title_title.setText(title == null ? "" : title);
        }
    }

    protected void setAppRightTitle(String title) {
        this.appRightTitle = title;
        //并且这个activity有title标题
        if (tv_app_title_right != null) {
            tv_app_title_right.setText(title == null ? "" : title);
            // Unlike the title, the right text is made visible on every call, even with null. As a
            // result, onCreate shows it whenever the layout has this view.
            tv_app_title_right.setVisibility(View.VISIBLE);
        }
    }

    protected void setAppRightDrawable(int drawable) {
        this.appRightDrawable = drawable;
        // A 0 id changes neither the image nor the visibility, so the icon keeps the layout's
        // default state.
        if (iv_app_title_right != null && drawable != 0) {
            iv_app_title_right.setImageResource(drawable);
            iv_app_title_right.setVisibility(View.VISIBLE);
        }
    }

    protected void setAppLeftDrawable(int drawable) {
        this.appLeftDrawable = drawable;
        if (iv_app_title_left != null && drawable != 0) {
            iv_app_title_left.setImageResource(drawable);
            iv_app_title_left.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife binds and before the optional
        // views below are looked up.
        setContentView(getContentView());
        ButterKnife.bind(this);
        BusFactory.getBus().register(this);
        mContext = this;
        spCache = new SpCache(mContext, "app");
        glideLoader = new GlideLoader();//初始化Glide

        //检查是否有公共控件，若有则进行相关设置
        if (findViewById(R.id.tv_app_title_title) != null) {
            tv_app_title_title = (TextView) findViewById(R.id.tv_app_title_title);
            setAppTitle(appTitle);
        }
        if (findViewById(R.id.tv_app_title_right) != null) {
            tv_app_title_right = (TextView) findViewById(R.id.tv_app_title_right);
            setAppRightTitle(appRightTitle);
        }
        if (findViewById(R.id.iv_app_title_right) != null) {
            iv_app_title_right = (ImageView) findViewById(R.id.iv_app_title_right);
            setAppRightDrawable(appRightDrawable);
        }
        if (findViewById(R.id.iv_app_title_back) != null) {
            // The back icon has id iv_app_title_back but is held in iv_app_title_left, so
            // setAppLeftDrawable styles it.
            iv_app_title_left = (ImageView) findViewById(R.id.iv_app_title_back);
            setAppLeftDrawable(appLeftDrawable);
            iv_app_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityManagerUtil.finishActivity(mActivity);
                }
            });
        }
        if (findViewById(R.id.pl) != null) {
            pl = findViewById(R.id.pl);//progresslayout progress进度条
        }
        if (findViewById(R.id.srl) != null) {
            srl = findViewById(R.id.srl);//smartrefreshlayout 刷新控件
            srl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(final RefreshLayout refreshLayout) {
                    // The runnable is kept in a field so onDestroy can remove it if the activity
                    // ends during the 2 s delay.
                    refreshLayout.getLayout().postDelayed(refreshRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The steps run in this order: end the refresh animation, clear a
                            // no-more-data state left by an earlier load-more, reset to page 1,
                            // then reload.
                            refreshLayout.finishRefresh();
                            //防止之前是上拉加载而出现加载成功
                            refreshLayout.resetNoMoreData();//恢复上拉状态
                            page = 1;
                            data();
                        }
                    }, 2000);
                }
            });

            /***** 上拉加载相关设置 ****/
            srl.setEnableAutoLoadMore(true);
            srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(final RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(loadMoreRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Advances the page before data() runs, so page 1 becomes 2 for the
                            // next block; finishLoadMore follows the call.
                            page++;
                            data();
                            refreshLayout.finishLoadMore();
                        }
                    }, 2000);
                }
            });
        }

        loadingPopup = new LoadingPopup(this);
        // The loading popup cannot be dismissed by an outside touch or the back key, and it scales
        // in and out at the centre.
        loadingPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setBackPressEnable(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        // init() runs after all common views are found and data() runs last, so both may use those
        // views.
        init();
        data();
    }


    //窗口销毁注销bus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
        if (srl != null) {
            // Removing both runnables stops a delayed refresh or load-more from calling data()
            // after the activity is destroyed.
            srl.getLayout().removeCallbacks(refreshRunnable);
            srl.getLayout().removeCallbacks(loadMoreRunnable);
        }
    }

    protected void startActivity(Class activityClass) {
        startActivity(new Intent(mContext, activityClass));
    }

    /**
     * Looks up the high-text-contrast method on AccessibilityManager by name at runtime; any
     * failure yields false.
     */
    public boolean isHighTextContrastEnabled() {
        final AccessibilityManager am = (AccessibilityManager) mActivity.getSystemService(
                Context.ACCESSIBILITY_SERVICE);
        final Class<?> amClass = am.getClass();

        Method method = null;

        // If the lookup fails, method stays null and the invoke below throws, which the catch
        // turns into a false result.
        try {
            method = amClass.getMethod("isHighTextContrastEnabled");
        } catch (final NoSuchMethodException t) {
            Log.e(TAG, "isHighTextContrastEnabled: not found in AccessibilityManager");
        }

        Object valueObj;

        try {
            valueObj = method.invoke(am);

            // A non-Boolean result also falls through to false.
            if (valueObj instanceof Boolean) {
                return (Boolean) valueObj;
            }
        } catch (final Exception t) {
            // found nothing. fall through
        }

        return false;
    }
}
