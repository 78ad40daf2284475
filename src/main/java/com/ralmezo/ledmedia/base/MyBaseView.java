/*
 * Base for a custom vertical LinearLayout. A subclass fills its own fields and then calls
 * initView(), which inflates getContentView() into this view, binds the annotated views, and runs
 * init() and then data() in that order.
 */
package com.ralmezo.ledmedia.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * @fuction 自定义布局View基类：子类设置好字段后调用 initView()，加载 getContentView() 布局，
 * ButterKnife 绑定，然后 init()、data()
 */
public abstract class MyBaseView extends LinearLayout {

    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext;

    public MyBaseView(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
    }

    protected void initView() {
        //getContentView()为0时没有布局
        if (getContentView() != 0) {
            // With attachToRoot true the inflated views become children of this view, so binding
            // on this finds them.
            LayoutInflater.from(mContext).inflate(getContentView(), this, true);
            ButterKnife.bind(this, this);
        }
        // init() and data() run even when there is no layout, and after binding when there is one.
        init();
        data();
    }

    //获取xml界面
    protected abstract int getContentView();

    /**
     * 初始化界面
     */
    protected abstract void init();

    /**
     * 数据的初始化
     */
    protected abstract void data();

    /**
     * 点击事件
     */
    protected abstract void click(View v);
}
