/*
 * Supplies the activity and the view model for this screen. provideActivity exposes
 * ReviewBillOfSaleActivity as a FragmentActivity, and provideViewModel$app_productionRelease uses
 * that activity as the ViewModel scope. The fragment therefore gets the view model instance kept
 * for the activity, which lives as long as the activity's ViewModel store. The nested abstract
 * module declares ReviewBillOfSaleFragmentViewModel as a ViewModel binding.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewBillOfSaleModule {
    public static final ReviewBillOfSaleModule INSTANCE = new ReviewBillOfSaleModule();

    private ReviewBillOfSaleModule() {
    }

    public static final FragmentActivity provideActivity(ReviewBillOfSaleActivity activity) {
        // Throws right away if called with null.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return activity;
    }

    public static final ReviewBillOfSaleViewModel provideViewModel$app_productionRelease(ViewModelProvider.Factory factory, FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(factory, "factory");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // get() returns the instance already stored for this activity, if there is one; otherwise
        // it asks the factory to create one. The cast to the interface holds because the class
        // implements it.
        ViewModel viewModel = ViewModelProviders.of(activity, factory).get(ReviewBillOfSaleFragmentViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…entViewModel::class.java)");
        return (ReviewBillOfSaleViewModel) viewModel;
    }


    public static abstract class ReviewBillOfSaleBindingsModule {
        public abstract ViewModel bindViewModel(ReviewBillOfSaleFragmentViewModel viewModel);
    }
}
