/*
 * Sets the fragment's viewModel field directly; DaggerSnapComponent calls this during inject.
 */
package com.prilelin.blinkersnap.activity;

public final class SnapActivityInjector {

  public static void injectViewModel(SnapFragment instance, SnapViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
