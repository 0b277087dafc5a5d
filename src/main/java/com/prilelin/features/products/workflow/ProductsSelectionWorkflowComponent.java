/*
 * An injection component in the workflow scope that fills dependencies into the product selection
 * fragment and the workflow activity.
 */
package com.prilelin.features.products.workflow;

import com.prilelin.features.products.selection.ProductSelectionFragment;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity;

@ProductWorkflowScope
public abstract interface ProductsSelectionWorkflowComponent {
    void inject(ProductSelectionFragment instance);

    void inject(ProductsWorkflowActivity instance);

}
