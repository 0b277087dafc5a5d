/*
 * Abstract method whose return type names MainActivity for injection.
 */
package com.prilelin.features.main;

public abstract class MainActivityModule {

  public abstract MainActivity provideMainActivity();
}
