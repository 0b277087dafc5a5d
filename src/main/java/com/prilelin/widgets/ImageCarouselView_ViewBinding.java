/*
 * Wires an ImageCarouselView to the ViewPager and indicator TextView found under its source view,
 * and later drops those references; unbind may run only once.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class ImageCarouselView_ViewBinding implements Unbinder {
  private ImageCarouselView target;

  @UiThread
  public ImageCarouselView_ViewBinding(ImageCarouselView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // inflated layout must contain both.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.textViewIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'textViewIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCarouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.textViewIndicator = null;
  }
}
