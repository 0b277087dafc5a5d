/*
 * Connects four views in the support layout to SupportFragment's click handlers and later
 * disconnects them. The constructor looks up each view by id, keeps it in a field and installs a
 * debouncing listener that calls the matching handler. unbind clears the target, the listeners and
 * the fields, and may run only once.
 */
package com.prilelin.features.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class SupportFragment_ViewBinding implements Unbinder {
  private SupportFragment target;

  /**
   * Holds the R.id.faq view so unbind can remove its listener; the next three fields do the same
   * for contact, terms and privacy, in that order.
   */
  private View view2131427760;

  private View view2131427598;

  private View view2131428326;

  private View view2131428121;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id; the description string names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.faq, "method 'onFAQsClicked'");
    view2131427760 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFAQsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onContactClicked'");
    view2131427598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'onTermsClicked'");
    view2131428326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClicked'");
    view2131428121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran; a second call fails here instead of dereferencing
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so it is removed to stop the views keeping the
    // fragment reachable.
    view2131427760.setOnClickListener(null);
    view2131427760 = null;
    view2131427598.setOnClickListener(null);
    view2131427598 = null;
    view2131428326.setOnClickListener(null);
    view2131428326 = null;
    view2131428121.setOnClickListener(null);
    view2131428121 = null;
  }
}
