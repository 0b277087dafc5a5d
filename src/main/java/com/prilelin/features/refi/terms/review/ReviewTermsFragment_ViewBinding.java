/*
 * Binds a ReviewTermsFragment's recycler and submit button from a given root view, and clears both
 * again on unbind.
 */
package com.prilelin.features.refi.terms.review;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;
import com.prilelin.ui.widgets.button.LoadingCTA;

public final class ReviewTermsFragment_ViewBinding implements Unbinder {
  private ReviewTermsFragment target;

  @UiThread
  public ReviewTermsFragment_ViewBinding(ReviewTermsFragment target, View source) {
    this.target = target;

    // Required lookups fail here if a view is missing or has the wrong type; the two ids come from
    // two different R classes.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, com.prilelin.R.id.button_submit, "field 'button'", LoadingCTA.class);
  }

  @Override
  public void unbind() {
    ReviewTermsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.button = null;
  }
}
