/*
 * Lets an argument object build the Intent for its own activity; Launcher.launch passes the
 * activity as the Context and starts the Intent it gets back.
 */
package com.prilelin.util.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public interface IntentFactory {

    Intent intent(Context context);

    public static final class Launcher {
        public static void launch(IntentFactory factory, Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            activity.startActivity(factory.intent(activity));
        }
    }
}
