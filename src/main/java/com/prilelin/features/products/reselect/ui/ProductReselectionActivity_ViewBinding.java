/*
 * Connects the loading overlay in the activity's view tree to its loadingView field. unbind clears
 * that field, then lets the superclass clear its own bindings. A second unbind is refused.
 */
package com.prilelin.features.products.reselect.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.prilelin.mvi.BaseMVIActivity_ViewBinding;
import com.prilelin.mvi.R;
import com.prilelin.ui.widgets.component.LoadingOverlay;

public final class ProductReselectionActivity_ViewBinding extends BaseMVIActivity_ViewBinding {

  @UiThread
  public ProductReselectionActivity_ViewBinding(ProductReselectionActivity target) {
    // With no explicit source view, the window's decor view is searched, so the overlay can be
    // anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  private ProductReselectionActivity target;

  @UiThread
  public ProductReselectionActivity_ViewBinding(ProductReselectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if no view has this id or if the view is not a LoadingOverlay.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_overlay, "field 'loadingView'", LoadingOverlay.class);
  }

  @Override
  public void unbind() {
    ProductReselectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call reaches the null check and throws.
    this.target = null;

    target.loadingView = null;
    super.unbind();
  }
}
