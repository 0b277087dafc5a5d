/*
 * Keeps one value alive across activity recreation by storing it in a fragment that retains its
 * instance, looked up by tag through a FragmentManager. Factory.getOrCreate finds or adds the
 * fragment for a tag and calls the provider only while the fragment's value is null. dispose
 * clears the value and removes the fragment.
 */
package com.prilelin.retained;

import timber.log.Timber;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Fragment kept across configuration changes that holds a single value for its tag.
public final class RetainedFragment<T> extends Fragment {
    private T value;

    public RetainedFragment() {
    }

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this object, and so value, when the host activity is
        // recreated; without it each recreation would bring a fresh empty fragment and the
        // provider would run again.
        this.setRetainInstance(true);
    }

    public final void dispose(FragmentManager fm) {
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        // Clearing first means that if this fragment is still found by its tag, the next
        // getOrCreate call runs the provider again.
        this.value = null;
        // A destroyed manager is skipped; commitAllowingStateLoss lets the removal go ahead even
        // after the host has saved its state.
        if (!fm.isDestroyed()) {
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }

        Timber.d("dispose retained fragment for tag: %1$s", this.getTag());
    }

    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    public static final RetainedFragment.Factory factory = new RetainedFragment.Factory(null);

    private HashMap cache;

    public static final class Factory {
        // Finds the fragment for the tag or adds a new one, and fills its value only when it is still empty.
        public final <T> RetainedFragment<T> getOrCreate(FragmentManager fm, String tag, Function0<? extends T> dataProvider) {
            Intrinsics.checkParameterIsNotNull(fm, "fm");
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Intrinsics.checkParameterIsNotNull(dataProvider, "dataProvider");
            RetainedFragment retainedFragment = (RetainedFragment)fm.findFragmentByTag(tag);
            if (retainedFragment == null) {
                retainedFragment = new RetainedFragment();
                // Commits are scheduled rather than run at once, so a second call right after this
                // may not yet find the fragment by tag.
                fm.beginTransaction().add(retainedFragment, tag).commitAllowingStateLoss();
            }

            // A provider that returns null leaves the value null, so the next call invokes the
            // provider again.
            if (retainedFragment.getValue() == null) {
                retainedFragment.setValue(dataProvider.invoke());
                Timber.d("create retained fragment for tag: %1$s", tag);
            } else {
                Timber.d("reuse retained fragment for tag: %1$s", tag);
            }

            return retainedFragment;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
