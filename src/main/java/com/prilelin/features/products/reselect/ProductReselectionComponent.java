/*
 * Injection entry points for product reselection, tied to its own scope.
 */
package com.prilelin.features.products.reselect;

import com.prilelin.features.products.reselect.ui.ProductReselectionActivity;
import com.prilelin.features.products.selection.ProductSelectionFragment;

@ProductReselectionScope
public abstract interface ProductReselectionComponent {

    /**
     * Fills the injected fields of the reselection activity and the selection fragment.
     */
    public abstract void inject(ProductReselectionActivity productReselectionActivity);
    public abstract void inject(ProductSelectionFragment productSelectionFragment);

}
