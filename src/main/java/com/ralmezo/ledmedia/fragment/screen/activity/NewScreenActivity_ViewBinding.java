/*
 * Binds the views of a NewScreenActivity layout into the activity's fields and sends clicks on
 * three of those views to the activity's click method. The constructor finds each id under a
 * source view. If a required view is missing or has the wrong type, Utils throws, and the quoted
 * description names the field or method involved. The three clickable views are kept in fields so
 * unbind can remove their listeners. unbind nulls every bound field and also nulls target, so a
 * second unbind call throws.
 */
package com.ralmezo.ledmedia.fragment.screen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyEditText;
import com.github.fastshape.MyRelativeLayout;
import com.ralmezo.ledmedia.R;

public class NewScreenActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private NewScreenActivity target;

    /**
     * These three views are stored only so unbind can detach the click listeners attached to them.
     */
    private View view7f0a028b;
    private View view7f0a05b2;
    private View view7f0a0280;

    @UiThread
    public NewScreenActivity_ViewBinding(NewScreenActivity target){
        // Searches from the window's decor view, so ids anywhere in the activity's window are
        // found.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public NewScreenActivity_ViewBinding(final NewScreenActivity target, View source){
        this.target=target;

        View view;
        target.tvScreenType= Utils.findRequiredViewAsType(source,R.id.tv_new_screen_activity_equipment_type,"field 'tvScreenType'",TextView.class);
        target.etScreenName=Utils.findRequiredViewAsType(source,R.id.met_new_screen_activity_screen_name,"field 'etScreenName'",MyEditText.class);
        target.etScreenWidth = Utils.findRequiredViewAsType(source,R.id.met_new_screen_activity_screen_width,"field 'etScreenWidth'",MyEditText.class);
        target.etScreenHeight = Utils.findRequiredViewAsType(source,R.id.met_new_screen_activity_screen_height,"field 'etScreenHeight'",MyEditText.class);
        target.etScreenIp=Utils.findRequiredViewAsType(source,R.id.met_screen_ip_address_screen_ip_address,"field 'etScreenIp'",MyEditText.class);
        target.tv_rotation_angle=Utils.findRequiredViewAsType(source,R.id.tv_rotation_angle,"field 'tv_rotation_angle'",TextView.class);
        target.ll_screen_size=Utils.findRequiredViewAsType(source,R.id.ll_screen_size,"field 'll_screen_size'",LinearLayout.class);
        target.ll_output_resolution=Utils.findRequiredViewAsType(source,R.id.ll_output_resolution,"field 'll_output_resolution'",LinearLayout.class);
        // This view is needed both as a field and as a click source, so it is found once without a
        // type and then cast. The description mentions both uses for the error message.
        view = Utils.findRequiredView(source,R.id.tv_output_resolution,"field 'tv_output_resolution' and method 'click'");
        target.tv_output_resolution=Utils.castView(view,R.id.tv_output_resolution,"field 'tv_output_resolution'",TextView.class);
        view7f0a05b2=view;
        // A debouncing listener, so a rapid double tap does not run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward to the same target.click, which has to tell the
                // sources apart from the view it receives.
                target.click(p0);
            }
        });

        target.mMyWidthRelativeLayout = Utils.findRequiredViewAsType(source, R.id.screen_width_rl, "field 'mMyWidthRelativeLayout'", MyRelativeLayout.class);
        target.mMyHeightRelativeLayout = Utils.findRequiredViewAsType(source, R.id.screen_height_rl, "field 'mMyHeightRelativeLayout'", MyRelativeLayout.class);


        // Only a listener is attached here; no activity field holds this view.
        view=Utils.findRequiredView(source,R.id.mrl_new_screen_activity_equipment_type,"method 'click'");
        view7f0a0280=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mtv_new_screen_activity_determine, "method 'click'");
        view7f0a028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing it, so the activity's fields can still be
        // nulled afterwards.
        NewScreenActivity newActivity = target;
        if (newActivity == null){
            throw  new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind call fails on the check above.
        target = null;
        newActivity.tvScreenType = null;
        newActivity.etScreenName = null;
        newActivity.etScreenWidth = null;
        newActivity.etScreenHeight = null;
        newActivity.etScreenIp = null;
        newActivity.tv_rotation_angle = null;

        newActivity.ll_screen_size = null;
        newActivity.ll_output_resolution = null;
        newActivity.tv_output_resolution = null;

        newActivity.mMyWidthRelativeLayout = null;
        newActivity.mMyHeightRelativeLayout = null;

        // Removing the listeners drops the anonymous listeners' references to target, so these
        // views stop holding the activity.
        view7f0a05b2.setOnClickListener(null);
        view7f0a05b2 = null;

        view7f0a0280.setOnClickListener(null);
        view7f0a0280 = null;

        view7f0a028b.setOnClickListener(null);
        view7f0a028b = null;

    }
}
