/*
 * Binds LegalDocumentFragment's three view fields and two click handlers from an inflated layout,
 * and undoes both in unbind. The constructor looks up each view by id and fails if any view is
 * missing or of the wrong type. The two button views are kept in fields so their listeners can be
 * removed later. unbind may run only once: a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.prilelin.features.legal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public class LegalDocumentFragment_ViewBinding implements Unbinder {
  private LegalDocumentFragment target;

  private View view2131427497;

  private View view2131427463;

  @UiThread
  public LegalDocumentFragment_ViewBinding(final LegalDocumentFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.button_try_again, "field 'buttonTryAgain' and method 'onTryAgainClicked'");
    target.buttonTryAgain = Utils.castView(view, R.id.button_try_again, "field 'buttonTryAgain'", Button.class);
    view2131427497 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap triggers
    // onTryAgainClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_agree, "field 'buttonAgree' and method 'onAgreeClicked'");
    target.buttonAgree = Utils.castView(view, R.id.button_agree, "field 'buttonAgree'", BaseCtaButton.class);
    view2131427463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalDocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.buttonTryAgain = null;
    target.buttonAgree = null;

    // The listeners are removed before the stored views are dropped, so the buttons stop calling
    // into the released fragment.
    view2131427497.setOnClickListener(null);
    view2131427497 = null;
    view2131427463.setOnClickListener(null);
    view2131427463 = null;
  }
}
