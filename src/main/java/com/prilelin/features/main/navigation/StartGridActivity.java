/*
 * A Kotlin-style one-argument lambda that starts MyCarsGridActivity for the GridType fixed at
 * construction. The bridge invoke(Object) casts its argument to Activity, calls the typed invoke,
 * and returns Unit.
 */
package com.prilelin.features.main.navigation;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.mycars.navigation.GridType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartGridActivity extends Lambda implements Function1 {
    final GridType type;

    public final void invoke(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // An Activity is a Context, so it both builds the intent and launches it.
        Context context = activity;
        ActivityCompat.startActivity(context, MyCarsGridActivity.Companion.newIntent(context, type), null);
    }

    StartGridActivity(GridType type) {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
        this.type = type;
    }

    @Override
    public Object invoke(Object activity) {
        // A non-Activity argument fails here with ClassCastException.
        invoke((Activity)activity);
        return Unit.INSTANCE;
    }
}
