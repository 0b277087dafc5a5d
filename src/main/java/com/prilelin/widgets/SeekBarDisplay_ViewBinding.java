/*
 * Fills SeekBarDisplay's bound fields by looking up each required view by id in the source view
 * and casting it. It also wires the less and more buttons' clicks to the target's handlers. unbind
 * reverses all of this exactly once.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class SeekBarDisplay_ViewBinding implements Unbinder {
  private SeekBarDisplay target;

  private View buttonLessView;

  private View buttonMoreView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so
   * construction fails instead of leaving a field null.
   */
  @UiThread
  public SeekBarDisplay_ViewBinding(final SeekBarDisplay target, View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.toolTip = Utils.findRequiredViewAsType(source, R.id.layout_tooltip, "field 'toolTip'", SeekBarToolTip.class);
    target.seekbarContainer = Utils.findRequiredViewAsType(source, R.id.seekbar_container, "field 'seekbarContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_less, "field 'buttonLess' and method 'onLessClicked'");
    target.buttonLess = Utils.castView(view, R.id.button_less, "field 'buttonLess'", ImageButton.class);
    // The button views are kept so unbind can detach their click listeners.
    buttonLessView = view;
    // The debouncing listener drops taps that come in too quickly after one it has just handled,
    // so fast double taps step only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLessClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_more, "field 'buttonMore' and method 'onMoreClicked'");
    target.buttonMore = Utils.castView(view, R.id.button_more, "field 'buttonMore'", ImageButton.class);
    buttonMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekBarDisplay target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the target even if a later line throws.
    this.target = null;

    target.seekBar = null;
    target.toolTip = null;
    target.seekbarContainer = null;
    target.buttonLess = null;
    target.buttonMore = null;

    // Removing the listeners stops the buttons from reaching back to the cleared target.
    buttonLessView.setOnClickListener(null);
    buttonLessView = null;
    buttonMoreView.setOnClickListener(null);
    buttonMoreView = null;
  }
}
