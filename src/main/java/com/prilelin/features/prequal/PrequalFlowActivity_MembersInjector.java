/*
 * Fills the four injectable fields of a PrequalFlowActivity from providers it holds from
 * construction. injectMembers calls the four static setters in a fixed order: prequal flow,
 * navigation event manager, vehicle repo, then fragment injector. Each value is taken by calling
 * get on its provider at that moment, so whether the activity shares an instance with other
 * objects depends on how each provider is scoped. Each static setter only assigns one field, so it
 * can also be called alone to replace a single dependency.
 */
package com.prilelin.features.prequal;

import android.support.v4.app.Fragment;

import com.prilelin.features.prequal.data.api.RefiVehicleRepo;
import com.prilelin.features.prequal.navigation.PrequalFlow;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PrequalFlowActivity_MembersInjector implements MembersInjector<PrequalFlowActivity> {
  private final Provider<PrequalFlow> prequalFlowProvider;

  private final Provider<PrequalNavigationEventManager> navigationEventManagerProvider;

  private final Provider<RefiVehicleRepo> vehicleRepoProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public PrequalFlowActivity_MembersInjector(
      Provider<PrequalFlow> prequalFlowProvider,
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider,
      Provider<RefiVehicleRepo> vehicleRepoProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.prequalFlowProvider = prequalFlowProvider;
    this.navigationEventManagerProvider = navigationEventManagerProvider;
    this.vehicleRepoProvider = vehicleRepoProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static alternative to the constructor that keeps the same argument order.
   */
  public static MembersInjector<PrequalFlowActivity> create(
      Provider<PrequalFlow> prequalFlowProvider,
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider,
      Provider<RefiVehicleRepo> vehicleRepoProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new PrequalFlowActivity_MembersInjector(prequalFlowProvider, navigationEventManagerProvider, vehicleRepoProvider, supportFragmentInjectorProvider);
  }

  /**
   * Values are resolved when an activity is injected, not when the injector is built. If a later
   * provider throws, the fields set before it keep their new values.
   */
  @Override
  public void injectMembers(PrequalFlowActivity instance) {
    injectPrequalFlow(instance, prequalFlowProvider.get());
    injectNavigationEventManager(instance, navigationEventManagerProvider.get());
    injectVehicleRepo(instance, vehicleRepoProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectPrequalFlow(PrequalFlowActivity instance, PrequalFlow prequalFlow) {
    instance.prequalFlow = prequalFlow;
  }

  public static void injectNavigationEventManager(PrequalFlowActivity instance,
      PrequalNavigationEventManager navigationEventManager) {
    instance.navigationEventManager = navigationEventManager;
  }

  public static void injectVehicleRepo(PrequalFlowActivity instance, RefiVehicleRepo vehicleRepo) {
    instance.vehicleRepo = vehicleRepo;
  }

  /**
   * Stores the DispatchingAndroidInjector for support-library Fragments on the activity.
   */
  public static void injectSupportFragmentInjector(PrequalFlowActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
