/*
 * Names ReviewBillOfSaleFragment through one abstract method and holds no fields or logic.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleFragment;

public abstract class ReviewBillOfSaleFragmentModule {
    public abstract ReviewBillOfSaleFragment provideReviewBillOfSaleFragment();
}
