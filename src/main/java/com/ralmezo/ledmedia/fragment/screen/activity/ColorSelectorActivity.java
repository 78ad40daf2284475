/*
 * Shows a ten-column grid of preset colors from R.array.color_array and preselects the entry equal
 * to the "colorcontent" extra. Taps in the adapter only update checkPosition. On confirm, a sticky
 * ColorBackEvent is posted with the chosen color and the "colortype" extra, which is passed back
 * unchanged. "More" opens MoreColorSelectorActivity and closes this screen.
 */
package com.ralmezo.ledmedia.fragment.screen.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.screen.adapter.ColorSelertorAdapter;
import com.ralmezo.ledmedia.fragment.screen.event.ColorBackEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ColorSelectorActivity extends MyBaseActivity {
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    int[] color;
    private ArrayList<Integer> mList = new ArrayList<>();
    ColorSelertorAdapter adapter;
    /**
     * Index into mList of the chosen color; -1 means nothing is chosen, and confirm then posts no
     * event.
     */
    private int checkPosition = -1;
    private String colorType = "";
    private int colorContent = 0;

    @Override
    protected int getContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_color_selector;
    }

    @Override
    protected void init() {
        // The adapter is given mList while it is still empty. data() fills the same list later and
        // calls notifyDataSetChanged, so the list must not be replaced with a new one.
        adapter = new ColorSelertorAdapter(mContext, mList, checkPosition);
        adapter.onItemClickListener(new ColorSelertorAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(int position) {
                checkPosition = position;
            }
        });
        GridLayoutManager grid = new GridLayoutManager(mContext, 10);
        recyclerview.setLayoutManager(grid);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void data() {
        colorType = getIntent().getStringExtra("colortype");
        // The extra defaults to 0 when it is missing, so an entry is preselected only if the array
        // holds that value. If the array holds a value more than once, the last matching index
        // wins.
        colorContent = getIntent().getIntExtra("colorcontent",0);
        color = mContext.getResources().getIntArray(R.array.color_array);
        for (int a = 0; a < color.length; a++) {
            if (colorContent == color[a]) {
                checkPosition = a;
            }
        }
        for (int b = 0; b < color.length; b++) {
            mList.add(color[b]);
        }
        // The position has to be set on the adapter as well, because the adapter was built in init
        // while checkPosition was still -1.
        adapter.setCheckPosition(checkPosition);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_more, R.id.mtv_popup_window_cancel, R.id.mtv_popup_window_determine})
    @Override
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_cancel:
                finish();
                break;
            case R.id.mtv_popup_window_determine:
                if (checkPosition != -1) {
                    // The color value is read from mList at the chosen index, so the event carries
                    // the color value and not its position.
                    EventBus.getDefault().postSticky(new ColorBackEvent(mList.get(checkPosition), colorType));
                }
                finish();
                break;
            case R.id.tv_more:
                Intent intent = new Intent(ColorSelectorActivity.this, MoreColorSelectorActivity.class);
                intent.putExtra("colortype", colorType);
                // The current index, or -1 when nothing is chosen, is sent under the same
                // "colorcontent" key that this screen reads as a color value.
                intent.putExtra("colorcontent", checkPosition);
                startActivity(intent);
                finish();
                break;
        }
    }
}
