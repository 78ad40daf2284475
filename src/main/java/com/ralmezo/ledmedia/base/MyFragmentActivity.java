/*
 * Base activity that subclasses complete through abstract hooks: getContentView supplies the
 * layout, while init and then data run at the end of onCreate. onCreate sets the layout, binds
 * views, registers with the event bus and looks up optional title bar views, a progress layout and
 * a SmartRefreshLayout by fixed ids, skipping any the layout lacks. Title setters keep their
 * values, so a value set before its view is found is applied once onCreate finds it.
 * Pull-to-refresh and load-more each wait two seconds, adjust page and call data again. onDestroy
 * unregisters from the bus and cancels pending runnables.
 */
package com.ralmezo.ledmedia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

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

public abstract class MyFragmentActivity extends FragmentActivity {
    /**
     * Uses the runtime subclass name, so each concrete screen gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    //SharedPreferences 缓存
    protected SpCache spCache;
    //Glide 封装
    protected GlideLoader glideLoader;
    //文件
    protected File file;
    //标题
    protected TextView tv_app_title_title,tv_app_title_right;
    //标题图标
    protected ImageView iv_app_title_left,iv_app_title_right;
    //进行刷新
    protected SmartRefreshLayout srl;
    //数据未返回，无数据，数据错误提示
    protected ProgressLayout pl;
    //列表adapter
    protected BaseQuickAdapter baseQuickAdapter;
    /**
     * Kept so onDestroy can remove a refresh or load-more callback that is still waiting on the
     * layout's queue.
     */
    private Runnable refreshRunnable;
    private Runnable loadMoreRunnable;
    //弹窗
    //加载
    protected LoadingPopup loadingPopup;
    //分页
    protected int pagesize = 20;
    /**
     * Current page: starts at 1, goes back to 1 on refresh and rises by one per load-more, before
     * data runs each time.
     */
    protected int page = 1;
    /**
     * Stored title values let setters work before onCreate has found the views; onCreate passes
     * them back through the setters.
     */
    private String appTitle,appRightTitle;
    private int appRightDrawable,appLeftDrawable;
    /**
     * 数据展示
     */
    protected abstract void data();

    /**
     * 点击事件
     * @param view
     */
    protected abstract void click(View view);

    /**
     * 初始化
     */
    protected abstract void init();
    /**
     * 视图界面
     */
    protected abstract int getContentView();

    /**
     * 设置标题
     * @param appTitle 标题
     */
    protected void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
        if (tv_app_title_title != null) {
            tv_app_title_title.setText(appTitle == null ? "" : appTitle);
        }
    }
    /**
     * Shows the right text view whenever it exists, even when the title is null and shown as empty
     * text.
     */
    protected void setAppRightTitle(String MRTitle) {
        this.appRightTitle = MRTitle;
        if (tv_app_title_right != null) {
            tv_app_title_right.setText(MRTitle == null ? "" : MRTitle);
            tv_app_title_right.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A resource id of 0 is only stored and never applied, so the icon keeps the visibility set in
     * the layout.
     */
    protected void setAppRightDrawable(int MRResId) {
        this.appRightDrawable = MRResId;
        if (iv_app_title_right != null && MRResId != 0) {
            iv_app_title_right.setImageResource(MRResId);
            iv_app_title_right.setVisibility(View.VISIBLE);
        }
    }
    protected void setAppLeftDrawable(int MRResId) {
        this.appLeftDrawable = MRResId;
        if (iv_app_title_left != null && MRResId != 0) {
            iv_app_title_left.setImageResource(MRResId);
            iv_app_title_left.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with MultiLanguages before the activity uses it, so its resources
        // follow the language that library applies.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    /**
     * 启动新页面
     */
    protected void startActivity(Class activity) {
        // Builds the intent from mContext, which is assigned only in onCreate, so call this after
        // onCreate has run.
        startActivity(new Intent(mContext, activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and the findViewById lookups, or they
        // would find no views.
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the two calls stay paired.
        BusFactory.getBus().register(this);
        mContext = this;
        spCache = new SpCache(mContext, "app");
        glideLoader = new GlideLoader();
        // Each title view is optional; when found, its setter reapplies any value stored before
        // the view existed.
        if (findViewById(R.id.tv_app_title_title)!=null){
            tv_app_title_title =  findViewById(R.id.tv_app_title_title);
            setAppTitle(appTitle);
        }
        if (findViewById(R.id.tv_app_title_right)!=null){
            tv_app_title_right = (TextView) findViewById(R.id.tv_app_title_right);
            setAppRightTitle(appRightTitle);
        }
        if (findViewById(R.id.iv_app_title_right)!=null){
            iv_app_title_right = (ImageView) findViewById(R.id.iv_app_title_right);
            setAppRightDrawable(appRightDrawable);
        }
        if (findViewById(R.id.iv_app_title_back)!=null){
            iv_app_title_left = (ImageView) findViewById(R.id.iv_app_title_back);
            setAppLeftDrawable(appLeftDrawable);

            iv_app_title_left.setOnClickListener(view -> {

            });
        }
        if (findViewById(R.id.pl)!=null){
            pl = findViewById(R.id.pl);
        }
        if (findViewById(R.id.srl)!=null){
            srl = findViewById(R.id.srl);
            srl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                    // After a two second delay, ends the refresh animation, clears the
                    // no-more-data state, resets page to 1 and reloads through data.
                    refreshLayout.getLayout().postDelayed(refreshRunnable = new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                            refreshLayout.resetNoMoreData();
                            page = 1;
                            data();
                        }
                    },2000);
                }
            });
            srl.setEnableAutoLoadMore(true);
            srl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // After two seconds, page goes up by one, for example from 1 to 2, before data
                    // runs, so data reads the next page.
                    refreshLayout.getLayout().postDelayed(loadMoreRunnable = new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            data();
                            refreshLayout.finishLoadMore();
                        }
                    },2000);
                }
            });
        }
        /**
         * 数据加载等待
         */
        loadingPopup = new LoadingPopup(mContext);
        // Centred loading popup that ignores outside taps and the back key, with a scale animation
        // in and out.
        loadingPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .setBackPressEnable(false)
                .setShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                .setDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false));
        // Runs last, after views, refresh listeners and the popup are ready, so init and the first
        // data call with page 1 can use them.
        init();
        data();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
        // Only a found refresh layout can hold queued runnables, so removal is guarded on srl.
        if (srl != null) {
            srl.getLayout().removeCallbacks(refreshRunnable);
            srl.getLayout().removeCallbacks(loadMoreRunnable);
        }
    }
}
