/*
 * Looks up the sort fragment's RecyclerView when constructed, and sets that field back to null on
 * the single allowed unbind.
 */
package com.prilelin.features.main.shop.sort;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public final class ShopSortFragment_ViewBinding implements Unbinder {
  private ShopSortFragment target;

  @UiThread
  public ShopSortFragment_ViewBinding(ShopSortFragment target, View source) {
    this.target = target;

    // Binding throws here if the layout has no RecyclerView with this id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
