/*
 * Dagger factory for MainTabRepoImpl. create returns one shared factory, but get and
 * newMainTabRepoImpl build a new repo on each call.
 */
package com.prilelin.features.main.data;

import dagger.internal.Factory;

public final class MainTabRepoImpl_Factory implements Factory<MainTabRepoImpl> {
  private static final MainTabRepoImpl_Factory INSTANCE = new MainTabRepoImpl_Factory();

  @Override
  public MainTabRepoImpl get() {
    return new MainTabRepoImpl();
  }

  public static MainTabRepoImpl_Factory create() {
    return INSTANCE;
  }

  public static MainTabRepoImpl newMainTabRepoImpl() {
    return new MainTabRepoImpl();
  }
}
