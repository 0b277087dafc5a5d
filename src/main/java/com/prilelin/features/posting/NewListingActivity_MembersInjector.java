/*
 * Fills the four @Inject fields of a NewListingActivity from Dagger providers. injectMembers takes
 * one value from each provider per call and passes it to a static method that assigns the matching
 * field, in the order repo, analytics tracker, logger, fragment injector. The static methods write
 * the fields directly. That works only because those fields are package-private and this class is
 * in the same package; making one private would stop this class from compiling.
 */
package com.prilelin.features.posting;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.listing.ListingDraftRepo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewListingActivity_MembersInjector implements MembersInjector<NewListingActivity> {
  private final Provider<ListingDraftRepo> listingDraftRepoProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public NewListingActivity_MembersInjector(
      Provider<ListingDraftRepo> listingDraftRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.listingDraftRepoProvider = listingDraftRepoProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Only forwards the four providers to the constructor. The parameter order is repo, tracker,
   * logger, fragment injector, which differs from the field order in the activity, so callers must
   * follow this signature.
   */
  public static MembersInjector<NewListingActivity> create(
      Provider<ListingDraftRepo> listingDraftRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {  
      return new NewListingActivity_MembersInjector(listingDraftRepoProvider, analyticsHubProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  /**
   * Every call invokes get on each provider. Whether that returns a shared or a new instance is
   * decided by the provider's binding, not here.
   */
  @Override
  public void injectMembers(NewListingActivity instance) {
    injectListingDraftRepo(instance, listingDraftRepoProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectListingDraftRepo(NewListingActivity instance, ListingDraftRepo listingDraftRepo) {
    instance.listingDraftRepo = listingDraftRepo;
  }

  public static void injectAnalyticsHub(NewListingActivity instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(NewListingActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  /**
   * Like the other inject methods, this assigns directly with no null check, so a null from the
   * provider is stored as is.
   */
  public static void injectSupportFragmentInjector(
      NewListingActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
