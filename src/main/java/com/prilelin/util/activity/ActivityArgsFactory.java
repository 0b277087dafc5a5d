/*
 * Converts typed activity arguments to and from a Bundle or Intent extras, and decides where to
 * read them when an activity starts. Implementers supply the three abstract conversions. The
 * default methods delegate to Resolver, which reads a non-null saved-state bundle first and
 * otherwise falls back to the launching intent's extras, so restored state takes precedence over
 * the original launch arguments.
 */
package com.prilelin.util.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public interface ActivityArgsFactory<Args extends IntentFactory> {

    Args fromBundle(Bundle bundle);

    void toBundle(Bundle outBundle, Args args);

    void toIntentExtras(Intent intent, Args args);

    default Args fromIntentExtras(Intent intent) {
        return Resolver.resolveFromIntent(this, intent);
    }

    default Args fromOnCreate(Bundle bundle, Activity activity) {
        return Resolver.resolve(this, bundle, activity);
    }

    public static final class Resolver {
        /**
         * The bundle is meant to be the saved state from onCreate. A null bundle means a fresh
         * start, so the arguments are read from the activity's intent extras instead.
         */
        public static <Args extends IntentFactory> Args resolve(ActivityArgsFactory<Args> factory, Bundle bundle, Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Args resolved;
            if (bundle != null) {
                resolved = factory.fromBundle(bundle);
            } else {
                Intent intent = activity.getIntent();
                Intrinsics.checkExpressionValueIsNotNull(intent, "activity.intent");
                resolved = factory.fromIntentExtras(intent);
            }
            return resolved;
        }

        public static <Args extends IntentFactory> Args resolveFromIntent(ActivityArgsFactory<Args> factory, Intent intent) {
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            Bundle extras = intent.getExtras();
            // An intent started without any extras fails this check and throws, rather than
            // passing null into fromBundle.
            Intrinsics.checkExpressionValueIsNotNull(extras, "intent.extras");
            return factory.fromBundle(extras);
        }
    }
}
