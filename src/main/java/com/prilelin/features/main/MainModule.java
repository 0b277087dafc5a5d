/*
 * Binds MainActivityViewModel to the MainViewModel interface through one abstract provider method.
 */
package com.prilelin.features.main;

public abstract class MainModule {
   public abstract MainViewModel provideViewModel(MainActivityViewModel viewModel);
}
