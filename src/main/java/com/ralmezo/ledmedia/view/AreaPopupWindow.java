/*
 * A popup where the user edits an area's x, y, width and height within a screen of a given size,
 * then confirms to broadcast the new area. The constructor stores the values, inflates pop_area,
 * binds the views with ButterKnife, and dims the host activity window, restoring it on dismiss. It
 * then sizes the popup, fills the fields and wires the two buttons, in that order because filling
 * and wiring need the bound views. Confirm parses and checks the four fields; when every check
 * passes, it posts a ResetAreaEvent on the bus and closes. The context passed in must be an
 * EditingProgramsActivity.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wwah.common.ToastUtils;
import cn.wwah.common.event.BusFactory;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.screen.event.ResetAreaEvent;

/**
 * 描述：弹出区域信息的Popup
 */
public class AreaPopupWindow extends PopupWindow{

    /**
     * The smallest allowed width and height. It is also the margin that keeps x and y at least
     * this far from the right and bottom edges.
     */
    private static final int MIN_WIDTH = 16;

    View mContentView;
    Context mContext;

    private LayoutInflater mInflater;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_x)
    EditText et_x;
    @BindView(R.id.et_y)
    EditText et_y;
    @BindView(R.id.et_width)
    EditText et_width;
    @BindView(R.id.et_height)
    EditText et_height;

    /**
     * The screen bounds are used only for the checks. The pop fields start from the constructor
     * arguments and are overwritten on each confirm click.
     */
    private int screenWitdh;
    private int screenHeight;
    private int popX;
    private int popY;
    private int popWidth;
    private int popHeight;
    private String popTitle;

    public AreaPopupWindow(Context context, String title, int x, int y, int width, int heigth, int screenWidth, int screenHeight){
        super(context);
        mContext = context;
        popTitle = title;
        popX = x;
        popY = y;
        popWidth = width;
        popHeight = heigth;
        AreaPopupWindow.this.screenWitdh = screenWidth;
        AreaPopupWindow.this.screenHeight = screenHeight;
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_area,null);
        // Binding must come before initData and initListener, which both use the bound views.
        ButterKnife.bind(this,mContentView);
        setContentView(mContentView);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call sets the whole mode, so only ADJUST_RESIZE from this second call stays in
        // effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置PopupWindow背景
        setBackgroundDrawable(new ColorDrawable());
        //设置PopupWindow可点击
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                //这里如果返回true的话，touch事件将被拦截
                //拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                return ev.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
        //设置背景昏暗
        WindowManager.LayoutParams layoutParams =  getAttachedActivity().getWindow().getAttributes();
        // An alpha of 0.3 dims the entire activity window behind the popup. The dismiss listener
        // below sets it back to 1, so closing the popup by any path restores it.
        layoutParams.alpha = 0.3f;
        getAttachedActivity().getWindow().setAttributes(layoutParams);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams =  getAttachedActivity().getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getAttachedActivity().getWindow().setAttributes(layoutParams);
            }
        });
        initView();
        initData();
        initListener();
    }

    private void initView(){
        // The popup takes three fifths of the display in each direction; for example, a width of
        // 1080 gives 648.
        setWidth(mContext.getDisplay().getWidth()*3/5);
        setHeight(mContext.getDisplay().getHeight()*3/5);
    }

    private void initData(){
        tv_title.setText(popTitle);
        // Appending "" turns each int into text for its field.
        et_x.setText(popX+"");
        et_y.setText(popY+"");
        et_width.setText(popWidth+"");
        et_height.setText(popHeight+"");
    }

    private void initListener(){
        mtv_popup_window_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mtv_popup_window_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty or non-numeric text makes parseInt throw; a toast is shown and nothing is posted.
                try {
                    // The fields are overwritten before the checks run. After a rejected value,
                    // the popup stays open holding the numbers just typed.
                    popX = Integer.parseInt(et_x.getText().toString());
                    popY = Integer.parseInt(et_y.getText().toString());
                    popWidth = Integer.parseInt(et_width.getText().toString());
                    popHeight = Integer.parseInt(et_height.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.invalid_tip) + "," +
                            mContext.getResources().getString(R.string.parameters_tip));
                    return;
                }
                Log.i("sizeTest", "onClick: screenWitdh = "+screenWitdh+"MIN_WIDTH = "+ MIN_WIDTH);
                // The checks run in order and only the first failure is shown. With a screen width
                // of 128, x must be between 0 and 111, and width must be between 16 and 128 - x.
                if (popX < 0 || popX >= screenWitdh- MIN_WIDTH)
                    ToastUtils.showToast(mContext, "x" + mContext.getResources().getString(R.string.invalid_tip) + "," +
                            mContext.getResources().getString(R.string.parameters_tip));
                else if (popY < 0 || popY >= screenHeight- MIN_WIDTH)
                    ToastUtils.showToast(mContext, "y" + mContext.getResources().getString(R.string.invalid_tip) + "," +
                            mContext.getResources().getString(R.string.parameters_tip));
                else if (popWidth > screenWitdh - popX || popWidth < MIN_WIDTH)
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.new_screen_activity_screen_width) +
                            mContext.getResources().getString(R.string.invalid_tip) + "," +
                            mContext.getResources().getString(R.string.less_tip) + MIN_WIDTH +
                            mContext.getResources().getString(R.string.parameters_tip));
                else if (popHeight > screenHeight - popY || popHeight < MIN_WIDTH)
                    ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.new_screen_activity_screen_height) +
                            mContext.getResources().getString(R.string.invalid_tip) + "," +
                            mContext.getResources().getString(R.string.less_tip) + MIN_WIDTH +
                            mContext.getResources().getString(R.string.parameters_tip));
                else {
                    // The event carries the checked values. dismiss then triggers the listener
                    // that restores the window alpha.
                    BusFactory.getBus().post(new ResetAreaEvent(popX, popY, popWidth, popHeight));
                    dismiss();
                }
            }
        });
    }
    /**
     * This is a plain cast: a context of any other type throws ClassCastException, already in the
     * constructor when the window is dimmed.
     */
    private EditingProgramsActivity getAttachedActivity(){
        return (EditingProgramsActivity) mContext;
    }
}
