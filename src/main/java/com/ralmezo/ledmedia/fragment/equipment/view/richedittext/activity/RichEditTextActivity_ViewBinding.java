/*
 * The constructor looks up the eight toolbar buttons and the RichEditText in the source view and
 * stores them in the activity's fields. It gives every button one shared click listener. buttons
 * keeps the button references so that unbind can still detach the listener after it has nulled the
 * activity's fields.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.richedittext.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.view.richedittext.view.RichEditText;

/**
 * Binds the eight tool buttons and the text field, and sends every button's click to click(), as
 * the activity's annotations ask.
 */
public class RichEditTextActivity_ViewBinding implements Unbinder {
    private RichEditTextActivity target;

    /**
     * Holds only the eight buttons; the text field gets no listener, so it is left out.
     */
    private View[] buttons;

    public RichEditTextActivity_ViewBinding(RichEditTextActivity target) {
        // Using the window's decor view means setContentView must already have run, or the lookups
        // find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public RichEditTextActivity_ViewBinding(final RichEditTextActivity target, View source) {
        this.target = target;

        // One listener serves all eight buttons. Because it debounces, a tap that comes before the
        // previous one has been handled is dropped, whichever button it hits.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        };
        // Each lookup throws if the id is missing or the view isn't of the stated type; the text
        // names the field and method for that message.
        target.btn_rich_edit_text_activity_b = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_b, "field 'btn_rich_edit_text_activity_b' and method 'click'", Button.class);
        target.btn_rich_edit_text_activity_i = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_i, "field 'btn_rich_edit_text_activity_i' and method 'click'", Button.class);
        target.btn_rich_edit_text_activity_u = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_u, "field 'btn_rich_edit_text_activity_u' and method 'click'", Button.class);
        target.btn_rich_edit_text_activity_s = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_s, "field 'btn_rich_edit_text_activity_s' and method 'click'", Button.class);
        target.btn_rich_edit_text_activity_picture = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_picture, "field 'btn_rich_edit_text_activity_picture' and method 'click'", Button.class);
        target.btn_rich_edit_text_activity_size = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_size, "field 'btn_rich_edit_text_activity_size' and method 'click'", Button.class);
        target.btn_rich_edit_text_activity_color = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_color, "field 'btn_rich_edit_text_activity_color' and method 'click'", Button.class);
        target.btn_rich_edit_text_activity_font = Utils.findRequiredViewAsType(source, R.id.btn_rich_edit_text_activity_font, "field 'btn_rich_edit_text_activity_font' and method 'click'", Button.class);
        target.ret_rich_edit_text_activity = Utils.findRequiredViewAsType(source, R.id.ret_rich_edit_text_activity, "field 'ret_rich_edit_text_activity'", RichEditText.class);
        // The array is built only after every lookup has succeeded, so a failed lookup leaves no
        // listeners attached.
        buttons = new View[]{target.btn_rich_edit_text_activity_b, target.btn_rich_edit_text_activity_i, target.btn_rich_edit_text_activity_u, target.btn_rich_edit_text_activity_s,
                target.btn_rich_edit_text_activity_picture, target.btn_rich_edit_text_activity_size, target.btn_rich_edit_text_activity_color, target.btn_rich_edit_text_activity_font};
        for (View view : buttons) {
            view.setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        RichEditTextActivity target = this.target;
        // A second unbind throws here rather than touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_rich_edit_text_activity_b = null;
        target.btn_rich_edit_text_activity_i = null;
        target.btn_rich_edit_text_activity_u = null;
        target.btn_rich_edit_text_activity_s = null;
        target.btn_rich_edit_text_activity_picture = null;
        target.btn_rich_edit_text_activity_size = null;
        target.btn_rich_edit_text_activity_color = null;
        target.btn_rich_edit_text_activity_font = null;
        target.ret_rich_edit_text_activity = null;

        // The array still holds the buttons after the activity's fields are nulled above, so their
        // listeners can be removed.
        for (View view : buttons) {
            view.setOnClickListener(null);
        }
        // Nulled last so that the binding keeps no references to the activity's views.
        buttons = null;
    }
}
