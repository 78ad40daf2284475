/*
 * Wires a BackgroundMusicPopup to its inflated layout. The constructor looks up each required view
 * under source and stores it in the popup's fields. It sends taps on the four icon buttons and on
 * the confirm and cancel buttons to the popup's single click method. unbind undoes this once: it
 * clears the popup's view fields, detaches every listener set here and drops its own references. A
 * second unbind finds target null and throws.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class BackgroundMusicPopup_ViewBinding implements Unbinder {
  /**
   * Holds the popup until unbind; null afterwards marks the bindings as cleared.
   */
  private BackgroundMusicPopup target;

  /**
   * Each of these view references is kept only so unbind can remove the listener set on that view.
   * The confirm and cancel buttons have no field in the popup, so for them these are the only
   * handles.
   */
  private View view7f080047;

  private View view7f080048;

  private View view7f080051;

  private View view7f08005d;

  private View view7f08004b;

  private View view7f080049;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing under source, so a
   * layout lacking any of these views fails here rather than on first use. The quoted descriptions
   * only feed that error message.
   */
  public BackgroundMusicPopup_ViewBinding(final BackgroundMusicPopup target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_file, "field 'ivAddFile' and method 'click'");
    target.ivAddFile = Utils.castView(view, R.id.iv_add_file, "field 'ivAddFile'", ImageView.class);
    view7f080047 = view;
    // All six buttons call the same target.click, which must tell them apart by view id. The
    // debouncing listener drops a tap that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move_up, "field 'ivMoveUp' and method 'click'");
    target.ivMoveUp = Utils.castView(view, R.id.iv_move_up, "field 'ivMoveUp'", ImageView.class);
    view7f080051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move_down, "field 'ivMoveDown' and method 'click'");
    target.ivMoveDown = Utils.castView(view, R.id.iv_move_down, "field 'ivMoveDown'", ImageView.class);
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'click'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The volume seek bar is stored in a field but gets no listener here.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_music_volume, "field 'mSeekBar'", SeekBar.class);
    // From here on the confirm and cancel buttons are bound only for clicks; no popup field
    // receives them.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "method 'click'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackgroundMusicPopup target = this.target;
    // Stops a second unbind from dereferencing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ivAddFile = null;
    target.ivMoveUp = null;
    target.ivMoveDown = null;
    target.ivDelete = null;
    target.mSeekBar = null;

    // Detaching the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep it reachable.
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f080051.setOnClickListener(null);
    view7f080051 = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
  }
}
