/*
 * ButterKnife binding that wires a ShopFilterFragment to its inflated layout. The constructor
 * looks up three RangeSeekBar views into the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's filter and location methods. It keeps the target and the
 * clickable views so that unbind can null the fields and detach the listeners; unbind may run only
 * once.
 */
package com.prilelin.features.main.shop.filter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public final class ShopFilterFragment_ViewBinding implements Unbinder {
  private ShopFilterFragment target;

  private View view2131428230;

  private View view2131428559;

  @UiThread
  public ShopFilterFragment_ViewBinding(final ShopFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RangeSeekBar, naming
    // the field in its message.
    target.priceSeekBar = Utils.findRequiredViewAsType(source, R.id.priceSeekBar, "field 'priceSeekBar'", RangeSeekBar.class);
    target.yearSeekBar = Utils.findRequiredViewAsType(source, R.id.yearSeekBar, "field 'yearSeekBar'", RangeSeekBar.class);
    target.mileageSeekBar = Utils.findRequiredViewAsType(source, R.id.mileageSeekBar, "field 'mileageSeekBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, com.prilelin.blinkerapp.R.id.setFilterButton, "method 'setFilter$app_productionRelease'");
    // The button is kept so unbind can later remove its listener.
    view2131428230 = view;
    // The debouncing listener ignores repeated clicks within the same main-thread cycle, so rapid
    // taps call setFilter$app_productionRelease once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFilter$app_productionRelease();
      }
    });
    view = Utils.findRequiredView(source, com.prilelin.blinkerapp.R.id.zipCodeText, "method 'setLocation$app_productionRelease'");
    view2131428559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A click on zipCodeText calls the fragment's location setter.
        target.setLocation$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ShopFilterFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceSeekBar = null;
    target.yearSeekBar = null;
    target.mileageSeekBar = null;

    // Listeners are detached before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which capture the fragment.
    view2131428230.setOnClickListener(null);
    view2131428230 = null;
    view2131428559.setOnClickListener(null);
    view2131428559 = null;
  }
}
