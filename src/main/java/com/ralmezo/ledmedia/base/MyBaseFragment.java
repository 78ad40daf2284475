/*
 * Base fragment that inflates the layout a subclass names, binds it with ButterKnife and registers
 * with the event bus, then in onViewCreated picks up optional title-bar, progress, refresh and
 * loading-indicator views by fixed ids before calling init() and then data(). Title setters keep
 * their value in a field, so a value set before the view exists is shown once the matching view is
 * found. Pull-to-refresh and load-more each wait 2000 ms, then move the shared page counter and
 * call data() again. onDestroy undoes the binding and bus registration and drops the most recently
 * posted refresh and load-more callbacks.
 */
package com.ralmezo.ledmedia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.wwah.common.DrawerToast;
import cn.wwah.common.cache.SpCache;
import cn.wwah.common.event.BusFactory;
import cn.wwah.common.loader.GlideLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nguyenhoanglam.progresslayout.ProgressLayout;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.popup.SimpleAnimationUtils;
import com.ralmezo.ledmedia.popup.LoadingPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;

@SuppressWarnings("ALL")
public abstract class MyBaseFragment extends Fragment {
    protected String TAG;
    protected Context mContext;
    protected Activity mActivity;
    protected Unbinder mUnBind;
    protected SpCache spCache;
    protected GlideLoader glideLoader;
    protected SmartRefreshLayout srl;
    protected AVLoadingIndicatorView avi;
    protected ProgressLayout pl;
    protected LoadingPopup loadingPopup;
    public DrawerToast mToast;
    protected TextView tv_app_title_title;
    protected TextView tv_app_title_left;
    protected TextView tv_app_title_right;
    protected ImageView iv_app_title_right;
    private String appTitle;
    private String appLeftTitle;
    private String appRightTitle;
    private int appRightDrawable;
    /**
     * Page size and 1-based page number for subclasses' data(); refresh resets page to 1 and each
     * load-more adds one.
     */
    protected int pagesize = 20;
    protected int page = 1;
    protected BaseQuickAdapter baseQuickAdapter;
    /**
     * Holds only the most recently posted callback, since each gesture overwrites it; onDestroy
     * removes these two from the refresh layout.
     */
    private Runnable refreshRunnable;
    private Runnable loadMoreRunnable;

    /**
     * Taken from the runtime class, so each subclass gets its own simple name rather than this
     * base class's.
     */
    public MyBaseFragment() {
        TAG = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        // Binds the subclass's annotated fields to the new view; the Unbinder is kept for
        // onDestroy.
        mUnBind = ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroy.
        BusFactory.getBus().register(this);
        // Context and activity are captured here, so SpCache, LoadingPopup, startActivity(Class)
        // and isWifiOpen all depend on this having run.
        mContext = getContext();
        mActivity = getActivity();
        mToast = DrawerToast.getInstance(mContext);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spCache = new SpCache(mContext, "app");
        glideLoader = new GlideLoader();

        // Each title view is optional; when present, the stored value is applied again so a setter
        // called before the view existed still takes effect.
        if (view.findViewById(R.id.tv_app_title_title) != null) {
            tv_app_title_title = view.findViewById(R.id.tv_app_title_title);
            setAppTitle(appTitle);
        }
        if (view.findViewById(R.id.tv_app_title_left) != null) {
            tv_app_title_left = view.findViewById(R.id.tv_app_title_left);
            setAppLeftTitle(appLeftTitle);
        }
        if (view.findViewById(R.id.tv_app_title_right) != null) {
            tv_app_title_right = view.findViewById(R.id.tv_app_title_right);
            setAppRightTitle(appRightTitle);
        }
        if (view.findViewById(R.id.iv_app_title_right) != null) {
            iv_app_title_right = view.findViewById(R.id.iv_app_title_right);
            setAppRightDrawable(appRightDrawable);
        }

        if (view.findViewById(R.id.pl) != null) {
            pl = view.findViewById(R.id.pl);
        }

        if (view.findViewById(R.id.srl) != null) {
            srl = view.findViewById(R.id.srl);
            // After a 2000 ms delay the refresh spinner is finished and the no-more-data state
            // cleared before page is reset to 1 and data() reloads from the start.
            srl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(refreshRunnable = new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                            page = 1;
                            data();
                        }
                    }, 2000);
                }
            });
            // Lets the layout start load-more by itself when the list is scrolled to the end.
            srl.setEnableAutoLoadMore(true);
            srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Example: after the first load page is 1, the first load-more makes it 2
                    // before data() runs, and finishLoadMore is called only after data() returns.
                    refreshLayout.getLayout().postDelayed(loadMoreRunnable = new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            data();
                            refreshLayout.finishLoadMore();
                        }
                    }, 2000);
                }
            });
        }

        if (view.findViewById(R.id.avi) != null) {
            avi = view.findViewById(R.id.avi);
        }

        // 加载中...
        loadingPopup = new LoadingPopup(mContext);
        // Outside taps and the back key are disabled, so the loading popup closes only when code
        // dismisses it; it scales in on show and out on dismiss.
        loadingPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false).setBackPressEnable(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));

        // init() runs before data(), so views and adapters a subclass sets up in init() already
        // exist when the first load runs.
        init();
        data();
    }

    protected void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
        if (tv_app_title_title != null) {
            // A null title is shown as empty text; visibility is left as the layout sets it.
            tv_app_title_title.setText(appTitle == null ? "" : appTitle);
        }
    }

    protected void setAppLeftTitle(String appLeftTitle) {
        this.appLeftTitle = appLeftTitle;
        if (tv_app_title_left != null) {
            // Unlike the centre title, setting a side title also makes the view visible, even when
            // the text is null.
            tv_app_title_left.setText(appLeftTitle == null ? "" : appLeftTitle);
            tv_app_title_left.setVisibility(View.VISIBLE);
        }
    }

    protected void setAppRightTitle(String appRightTitle) {
        this.appRightTitle = appRightTitle;
        if (tv_app_title_right != null) {
            tv_app_title_right.setText(appRightTitle == null ? "" : appRightTitle);
            tv_app_title_right.setVisibility(View.VISIBLE);
        }
    }

    protected void setAppRightDrawable(int appRightDrawable) {
        this.appRightDrawable = appRightDrawable;
        // A resource id of 0 means no icon: the image view stays as laid out.
        if (iv_app_title_right != null && appRightDrawable != 0) {
            iv_app_title_right.setImageResource(appRightDrawable);
            iv_app_title_right.setVisibility(View.VISIBLE);
        }
    }

    protected abstract int getContentView();

    protected abstract void init();

    protected abstract void data();

    protected abstract void click(View view);

    protected void startActivity(Class c) {
        startActivity(new Intent(mContext, c));
    }

    protected boolean isWifiOpen() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前本地apk的版本(versionCode)
     */
    public static int getLocalVersion(Context mContext) {
        // 0 is returned when the package lookup throws NameNotFoundException.
        int localVersion = 0;
        try {
            PackageInfo packageInfo = mContext.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 获取当前本地apk的版本(versionName)
     */
    public static String getLocalVersionName(Context mContext) {
        // An empty string is returned when the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            PackageInfo packageInfo = mContext.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnBind.unbind();
        BusFactory.getBus().unregister(this);
        if (srl != null) {
            // Removing the pending callbacks keeps a delayed refresh or load-more from calling
            // data() after the fragment is destroyed.
            srl.getLayout().removeCallbacks(refreshRunnable);
            srl.getLayout().removeCallbacks(loadMoreRunnable);
        }
    }

}
