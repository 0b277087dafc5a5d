/*
 * Reacts to fragment lifecycle events by injecting dependencies into fragments. accept forwards
 * each event, only Created events go further, and only fragments that implement LifecycleTarget
 * are handed to dagger.android's support injection.
 */
package com.prilelin.di;

import android.support.v4.app.Fragment;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.android.fragment.FragmentLifecycleEvent;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.functions.Consumer;

public final class FragmentInjectionConsumer implements Consumer<FragmentLifecycleEvent> {
  public static final FragmentInjectionConsumer INSTANCE = new FragmentInjectionConsumer();

  private FragmentInjectionConsumer() {
  }

  @Override public void accept(FragmentLifecycleEvent fragmentLifecycleEvent) {
    onFragmentLifecycleEvent(fragmentLifecycleEvent);
  }

  // Injects fragments as soon as they are created.
  public void onFragmentLifecycleEvent(FragmentLifecycleEvent fragmentLifecycleEvent) {
    // A null event throws here instead of being silently skipped.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragmentLifecycleEvent, "fragmentLifecycleEvent");
    if ((fragmentLifecycleEvent instanceof FragmentLifecycleEvent.Created)) {
      injectFragment(((FragmentLifecycleEvent.Created)fragmentLifecycleEvent).getFragment());
    }
  }

  private void injectFragment(Fragment fragment) {
    // Fragments that do not implement LifecycleTarget are left alone, so this consumer never
    // injects them.
    if ((fragment instanceof LifecycleTarget)) {
      AndroidSupportInjection.inject(fragment);
    }
  }
}
