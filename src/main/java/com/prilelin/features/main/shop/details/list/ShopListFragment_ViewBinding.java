/*
 * Connects three views in a fragment's layout to fragment methods: reset filters, open sort and
 * open filter. The constructor looks up each required view and attaches a debouncing click
 * listener to it. unbind detaches those listeners and drops every reference to the views and the
 * fragment.
 */
package com.prilelin.features.main.shop.details.list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  private View view2131427488;

  private View view2131428262;

  private View view2131427768;

  @UiThread
  public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found under source; the quoted text names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.button_reset_filters, "method 'resetFilters'");
    view2131427488 = view;
    // The debouncing listener ignores repeat clicks that arrive right after one another, so the
    // handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilters();
      }
    });
    view = Utils.findRequiredView(source, com.prilelin.blinkerapp.R.id.sort, "method 'openSort'");
    view2131428262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSort();
      }
    });
    view = Utils.findRequiredView(source, com.prilelin.blinkerapp.R.id.filter, "method 'openFilter'");
    view2131427768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFilter();
      }
    });
  }

  @Override
  public void unbind() {
    ShopListFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its view reference is cleared, so the views no longer call
    // back into the fragment.
    view2131427488.setOnClickListener(null);
    view2131427488 = null;
    view2131428262.setOnClickListener(null);
    view2131428262 = null;
    view2131427768.setOnClickListener(null);
    view2131427768 = null;
  }
}
