/*
 * Connects ESignFragment to its layout: the constructor looks up four required views and stores
 * them on the fragment, then attaches a debouncing click listener on the help button that calls
 * the fragment's help method. unbind reverses this by nulling the fragment's view fields and
 * detaching that listener. The binding keeps its own reference to the help button because the
 * fragment has no field for it.
 */
package com.prilelin.features.todos.details.esign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.ui.widgets.views.DrawingView;

public final class ESignFragment_ViewBinding implements Unbinder {
  private ESignFragment target;

  /**
   * The help button view, kept only so unbind can remove its click listener.
   */
  private View view2131427808;

  @UiThread
  public ESignFragment_ViewBinding(final ESignFragment target, View source) {
    this.target = target;

    View view;
    target.drawingView = Utils.findRequiredViewAsType(source, R.id.esign_canvas, "field 'drawingView'", DrawingView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitButton'", BaseCtaButton.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", ImageButton.class);
    target.signPrompt = Utils.findRequiredViewAsType(source, R.id.sign_prompt, "field 'signPrompt'", TextView.class);
    // The help button is not stored on the fragment; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.help_button, "method 'showHelp$app_productionRelease'");
    view2131427808 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a fast double tap calls showHelp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ESignFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawingView = null;
    target.submitButton = null;
    target.clearButton = null;
    target.signPrompt = null;

    view2131427808.setOnClickListener(null);
    view2131427808 = null;
  }
}
