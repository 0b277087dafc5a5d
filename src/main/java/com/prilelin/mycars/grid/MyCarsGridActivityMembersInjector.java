package com.prilelin.mycars.grid;

import android.support.v4.app.Fragment;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MyCarsGridActivityMembersInjector
  implements MembersInjector<MyCarsGridActivity>
{
  /**
   * Assigns the field directly, so viewModel must stay non-private in MyCarsGridActivity.
   */
  public static void injectViewModel(MyCarsGridActivity instance, MviContract.MviViewModel viewModel)
  {
    instance.viewModel = viewModel;
  }

  /**
   * Same rule: fragmentInjector must stay non-private.
   */
  public static void injectAndroidInjector(MyCarsGridActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector)
  {
    instance.fragmentInjector = fragmentInjector;
  }
}
