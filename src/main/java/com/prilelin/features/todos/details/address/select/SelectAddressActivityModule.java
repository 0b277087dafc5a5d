/*
 * Supplies SelectAddressActivity itself as the FragmentActivity binding and the update method
 * stored on it, using static provider methods on a singleton with a private constructor. Both
 * methods throw on a null activity, and provideUpdateAddressMethod also throws if the activity's
 * method field is null. The activity must therefore set that field before these providers run.
 */
package com.prilelin.features.todos.details.address.select;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.todos.details.address.SelectAddressModule;

import kotlin.jvm.internal.Intrinsics;

public final class SelectAddressActivityModule {
    public static final SelectAddressActivityModule INSTANCE = new SelectAddressActivityModule();

    private SelectAddressActivityModule() {
    }

    public static final FragmentActivity provideActivity(SelectAddressActivity selectAddressActivity) {
        Intrinsics.checkParameterIsNotNull(selectAddressActivity, "selectAddressActivity");
        return selectAddressActivity;
    }

    public static final SelectAddressModule.UpdateAddressMethod provideUpdateAddressMethod(SelectAddressActivity selectAddressActivity) {
        Intrinsics.checkParameterIsNotNull(selectAddressActivity, "selectAddressActivity");
        SelectAddressModule.UpdateAddressMethod updateAddressMethod = selectAddressActivity.method;
        Intrinsics.checkExpressionValueIsNotNull(updateAddressMethod, "selectAddressActivity.method");
        return updateAddressMethod;
    }
}
