/*
 * Assigns each bound LoadingOverlay field from source and installs the close-button click handler;
 * unbind reverses both and may run only once.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.mvi.R;

/**
 * Overlay ids come from three R classes: com.prilelin.mvi, com.prilelin and com.prilelin.api. A click
 * on close_button reaches onCloseClicked, which dismisses the overlay and notifies the listener.
 */
public class LoadingOverlay_ViewBinding implements Unbinder {
  private LoadingOverlay target;

  /**
   * Kept separately so unbind can detach the click listener after the target's closeButton field
   * has been nulled.
   */
  private View closeButtonView;

  @UiThread
  public LoadingOverlay_ViewBinding(final LoadingOverlay target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.loading_overlay, "field 'rootView'", RelativeLayout.class);
    View view;
    // Found untyped first because the same view serves both the closeButton field and the click
    // handler; castView then checks the type.
    view = Utils.findRequiredView(source, com.prilelin.R.id.close_button, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = Utils.castView(view, com.prilelin.R.id.close_button, "field 'closeButton'", ImageButton.class);
    closeButtonView = view;
    // ButterKnife's debouncing listener ignores a repeat click until it re-arms on the next
    // main-thread message, so a double tap dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // No cast is needed because progressBar is declared as a plain View.
    target.progressBar = Utils.findRequiredView(source, com.prilelin.R.id.progress_bar, "field 'progressBar'");
    target.successIcon = Utils.findRequiredViewAsType(source, com.prilelin.R.id.success_icon, "field 'successIcon'", ImageView.class);
    target.failureIcon = Utils.findRequiredViewAsType(source, com.prilelin.R.id.failure_icon, "field 'failureIcon'", ImageView.class);
    target.headline = Utils.findRequiredViewAsType(source, com.prilelin.R.id.headline, "field 'headline'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, com.prilelin.api.R.id.text, "field 'text'", TextSwitcher.class);
    target.text1 = Utils.findRequiredViewAsType(source, com.prilelin.R.id.text_view_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, com.prilelin.R.id.text_view_2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingOverlay target = this.target;
    // A second unbind throws here, before closeButtonView, already null by then, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.closeButton = null;
    target.progressBar = null;
    target.successIcon = null;
    target.failureIcon = null;
    target.headline = null;
    target.text = null;
    target.text1 = null;
    target.text2 = null;

    // Removing the listener stops the view from keeping the old target reachable through the click
    // handler.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
