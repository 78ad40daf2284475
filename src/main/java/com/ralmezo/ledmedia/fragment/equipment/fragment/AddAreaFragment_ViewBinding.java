/*
 * Binds the views of an AddAreaFragment layout to that fragment's fields and wires their taps to
 * its click method, then undoes both in unbind. The constructor looks up each view in source and
 * casts it to the field's declared type. For clickable views, it also attaches a debouncing
 * listener and keeps the view in a view field. unbind must run at most once, after the
 * constructor: it clears the fragment's fields and removes every listener that was attached, using
 * those kept view references.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class AddAreaFragment_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private AddAreaFragment     target;

    /**
     * Each view field below keeps one clickable view, fifteen in all, only so that unbind can
     * remove the listener attached to it; nothing else reads them.
     */
    private View                view2131230904;

    private View                view2131231407;

    private View                view2131230881;

    private View                view2131230882;

    private View                view2131231405;

    private View                view2131231404;

    private View                view2131231408;

    private View                view2131231406;

    private View                view2131231441;

    private View                view2131230859;

    private View                view2131230857;

    private View                view2131230853;

    private View                view2131230851;

    private View                view2131230849;

    private View                view2131296771;

    /**
     * source must contain every required view. A missing one makes findRequiredView throw an
     * exception whose message uses the description string. A view of the wrong class makes the
     * cast fail the same way, so the layout and the field types must stay in step.
     */
    public AddAreaFragment_ViewBinding(final AddAreaFragment target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_add_area_fragment_back, "field 'ivBack' and method 'click'");
        target.ivBack =  Utils.castView(view, R.id.iv_add_area_fragment_back, "field 'ivBack'", ImageView.class);
        view2131230904 = view;
        // Every listener here forwards the tapped view to the same target.click, so click receives
        // the view itself and has to tell the buttons apart by it. The debouncing base class
        // decides which taps actually reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mtv_add_area_fragment_send, "field 'ivProgramOk' and method 'click'");
        // Declared as MyTextView, unlike the ImageView buttons around it, so the layout view must
        // be a MyTextView or a subclass of it.
        target.ivProgramOk = Utils.castView(view, R.id.mtv_add_area_fragment_send, "field 'ivProgramOk'", MyTextView.class);
        view2131231407 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_add_area_fragment_save, "field 'iv_add_area_fragment_save' and method 'click'");
        target.iv_add_area_fragment_save = Utils.castView(view, R.id.iv_add_area_fragment_save, "field 'iv_add_area_fragment_save'", ImageView.class);
        view2131230881 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_add_area_fragment_setting, "field 'ivProgramProperty' and method 'click'");
        target.ivProgramProperty = Utils.castView(view, R.id.iv_add_area_fragment_setting, "field 'ivProgramProperty'", ImageView.class);
        view2131230882 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        // tvScale, iv_islock, tvLocation and tvSize are looked up without a listener, so unbind
        // only nulls them and keeps no view field for them.
        target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_add_area_fragment_percentage, "field 'tvScale'", TextView.class);
        // Optional: if the layout lacks this view, the field is set to null instead of failing, so
        // fragment code reading programContainer has to allow for null.
        target.programContainer = Utils.findOptionalViewAsType(source, R.id.rl_editing_programs_container, "field 'programContainer'", RelativeLayout.class);
        // Bound as a CheckBox with no click listener, so taps on it never reach target.click.
        target.iv_islock = Utils.findRequiredViewAsType(source, R.id.iv_islock, "field 'iv_islock'", CheckBox.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_edit_area_fragment_location, "field 'tvLocation'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_edit_area_fragment_size, "field 'tvSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit_area_fragment_setting, "field 'ivEditArea' and method 'click'");
        target.ivEditArea = Utils.castView(view, R.id.iv_edit_area_fragment_setting, "field 'ivEditArea'", ImageView.class);
        view2131231405 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_edit_area_fragment_delete, "field 'ivAreaDelete' and method 'click'");
        target.ivAreaDelete = Utils.castView(view, R.id.iv_edit_area_fragment_delete, "field 'ivAreaDelete'", ImageView.class);
        view2131231404 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_edit_area_fragment_down, "field 'ivAreaDown' and method 'click'");
        target.ivAreaDown = Utils.castView(view, R.id.iv_edit_area_fragment_down, "field 'ivAreaDown'", ImageView.class);
        view2131231408 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_edit_area_fragment_up, "field 'ivAreaUp' and method 'click'");
        target.ivAreaUp =  Utils.castView(view, R.id.iv_edit_area_fragment_up, "field 'ivAreaUp'", ImageView.class);
        view2131231406 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        // Optional like programContainer, so rightDrawer may be null in layouts that omit it.
        target.rightDrawer = Utils.findOptionalViewAsType(source, R.id.ll_editing_programs_right, "field 'rightDrawer'", LinearLayout.class);
        // A RelativeLayout rather than a button, yet it gets the same click wiring, which makes
        // the whole container tappable.
        view = Utils.findRequiredView(source, R.id.rl_location, "field 'rl_location' and method 'click'");
        target.rl_location = Utils.castView(view, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
        view2131231441 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_edit_area_fragment_rotate, "field 'iv_edit_area_fragment_rotate' and method 'click'");
        target.iv_edit_area_fragment_rotate =  Utils.castView(view, R.id.iv_edit_area_fragment_rotate, "field 'iv_edit_area_fragment_rotate'", ImageView.class);
        view2131230859 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        // From here on, the views are bound for the click method only. No target field receives
        // them, so the view fields are their only references in this class, and unbind has nothing
        // to null in target for them.
        view = Utils.findRequiredView(source, R.id.iv_add_area_fragment_enlarge, "method 'click'");
        view2131230857 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_add_area_fragment_narrow, "method 'click'");
        view2131230853 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_add_area_fragment_add, "method 'click'");
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_edit_area_fragment_enlarge, "method 'click'");
        view2131230849 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

        // This is the last listener attached; all fifteen view fields are non-null once the
        // constructor returns, which unbind relies on when it calls setOnClickListener on each.
        view = Utils.findRequiredView(source, R.id.iv_zoom_fit, "method 'click'");
        view2131296771 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });

    }

    @Override
    public void unbind()
    {
        // Read into a local before the check, so the rest of the method keeps working on the
        // fragment after this.target is cleared.
        AddAreaFragment target = this.target;
        // A second call finds target null and throws IllegalStateException instead of clearing
        // again; calling unbind twice is a caller error.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the guard above trips on any later call, even though the fields
        // below are still being reset.
        this.target = null;

        // Nulling each bound field drops the fragment's references to the views, including the
        // optional ones that may already be null.
        target.ivBack = null;
        target.ivProgramOk = null;
        target.iv_add_area_fragment_save = null;
        target.ivProgramProperty = null;
        target.tvScale = null;
        target.programContainer = null;
        target.iv_islock = null;
        target.tvLocation = null;
        target.tvSize = null;
        target.ivEditArea = null;
        target.ivAreaDelete = null;
        target.ivAreaDown = null;
        target.ivAreaUp = null;
        target.rightDrawer = null;
        target.rl_location = null;
        target.iv_edit_area_fragment_rotate = null;

        // Removing each listener matters because every anonymous listener holds the fragment as
        // target, so a view that kept its listener would keep the fragment reachable. Nulling the
        // view field afterwards then drops this binder's hold on the view.
        view2131230904.setOnClickListener(null);
        view2131230904 = null;
        view2131231407.setOnClickListener(null);
        view2131231407 = null;
        view2131230881.setOnClickListener(null);
        view2131230881 = null;
        view2131230882.setOnClickListener(null);
        view2131230882 = null;
        view2131231405.setOnClickListener(null);
        view2131231405 = null;
        view2131231404.setOnClickListener(null);
        view2131231404 = null;
        view2131231408.setOnClickListener(null);
        view2131231408 = null;
        view2131231406.setOnClickListener(null);
        view2131231406 = null;
        view2131231441.setOnClickListener(null);
        view2131231441 = null;
        view2131230859.setOnClickListener(null);
        view2131230859 = null;
        view2131230857.setOnClickListener(null);
        view2131230857 = null;
        view2131230853.setOnClickListener(null);
        view2131230853 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131296771.setOnClickListener(null);
        view2131296771 = null;
    }
}
