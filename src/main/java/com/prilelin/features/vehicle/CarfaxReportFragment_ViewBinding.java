/*
 * Binds the Carfax fragment's WebView and Try again button from an inflated view, routes button
 * clicks to onTryAgainClicked, and undoes all of it in unbind.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class CarfaxReportFragment_ViewBinding implements Unbinder {
  private CarfaxReportFragment target;

  private View buttonTryAgainView;

  @UiThread
  public CarfaxReportFragment_ViewBinding(final CarfaxReportFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing, so the view passed as source must contain
    // both web_view and button_try_again.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.button_try_again, "field 'buttonTryAgain' and method 'onTryAgainClicked'");
    target.buttonTryAgain = Utils.castView(view, R.id.button_try_again, "field 'buttonTryAgain'", Button.class);
    buttonTryAgainView = view;
    // The debouncing listener ignores clicks that come too close together before calling
    // onTryAgainClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarfaxReportFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.buttonTryAgain = null;

    buttonTryAgainView.setOnClickListener(null);
    buttonTryAgainView = null;
  }
}
