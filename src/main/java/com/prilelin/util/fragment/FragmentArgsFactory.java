/*
 * Fragment counterpart of the activity argument factory. It rebuilds typed arguments from a
 * Bundle, preferring the saved-state bundle when one is given and otherwise using the fragment's
 * arguments.
 */
package com.prilelin.util.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public interface FragmentArgsFactory<Args extends FragmentArgs<?>> {

    Args fromBundle(Bundle bundle);

    public static final class Resolver {
        public static <Args extends FragmentArgs<?>> Args resolve(FragmentArgsFactory<Args> factory, Bundle bundle, Fragment fragment) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Args resolved;
            if (bundle != null) {
                resolved = factory.fromBundle(bundle);
            } else {
                Bundle arguments = fragment.getArguments();
                // A fragment that was created without arguments throws a NullPointerException
                // here, rather than passing null into fromBundle.
                if (arguments == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(arguments, "fragment.arguments!!");
                resolved = factory.fromBundle(arguments);
            }
            return resolved;
        }
    }
}
