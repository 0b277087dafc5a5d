/*
 * Sets the text view of one filter row in the search results list onto its FilterItem holder, and
 * releases it on the one allowed unbind.
 */
package com.prilelin.features.main.shop.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class ShopSearchFragment$ResultsAdapter$FilterItem_ViewBinding implements Unbinder {
  private ShopSearchFragment.ResultsAdapter.FilterItem target;

  @UiThread
  public ShopSearchFragment$ResultsAdapter$FilterItem_ViewBinding(ShopSearchFragment.ResultsAdapter.FilterItem target,
      View source) {
    this.target = target;

    // Binding throws here when the row lacks a TextView with this id, so textView is non-null from
    // a successful bind until unbind.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchFragment.ResultsAdapter.FilterItem target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
