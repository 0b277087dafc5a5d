/*
 * Fills the two injected fields of MyCarsGridActivity from providers given at construction: the
 * MVI view model and the fragment injector. injectMembers asks each provider for a value on every
 * call and hands it to the matching static setter, view model first. The static setters assign the
 * activity's fields directly, so those fields must stay visible to this package.
 */
package com.prilelin.mycars.grid;

import android.support.v4.app.Fragment;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyCarsGridActivityMembersInjector
  implements MembersInjector<MyCarsGridActivity>
{
  private final Provider<MviContract.MviViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public MyCarsGridActivityMembersInjector(Provider<MviContract.MviViewModel> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider)
  {
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MyCarsGridActivity> create(Provider<MviContract.MviViewModel> viewModelProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider)
  {
    return new MyCarsGridActivityMembersInjector(viewModelProvider, fragmentInjectorProvider);
  }

  /**
   * Calling this again on the same activity overwrites both fields with whatever the providers
   * return next.
   */
  @Override
  public void injectMembers(MyCarsGridActivity instance)
  {
    injectViewModel(instance, viewModelProvider.get());
    injectAndroidInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(MyCarsGridActivity instance, MviContract.MviViewModel viewModel)
  {
    instance.viewModel = viewModel;
  }

  public static void injectAndroidInjector(MyCarsGridActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector)
  {
    instance.fragmentInjector = fragmentInjector;
  }
}
