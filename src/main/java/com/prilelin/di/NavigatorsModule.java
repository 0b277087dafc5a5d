/*
 * Builds the navigators from an ActivityActionRunner. provideBlinkerActivityNavigator creates the
 * runner, and each of the other seven methods checks that the runner passed in is not null and
 * wraps it in a feature-specific implementation. The factories in this package call these static
 * methods, so the implementations share one runner whenever the graph hands them a single scoped
 * instance.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.features.account.overview.AccountOverviewNavigatorImpl;
import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigator;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigatorImpl;
import com.prilelin.features.login.SignInNavigatorImpl;
import com.prilelin.features.main.MainNavigator;
import com.prilelin.features.main.MainNavigatorImpl;
import com.prilelin.features.main.TodosNavigatorImpl;
import com.prilelin.features.main.navigation.MyCarsNavigatorImpl;
import com.prilelin.features.main.navigation.VDPNavigatorImpl;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewNavigator;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewNavigatorImpl;
import com.prilelin.mycars.navigation.MyCarsNavigator;
import com.prilelin.mycars.navigation.SignInNavigator;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.todos.TodosNavigator;

import javax.inject.Singleton;

public final class NavigatorsModule {
  public static final NavigatorsModule INSTANCE;

  private NavigatorsModule() {
  }
  static {
    // INSTANCE is set once in the static initializer, and none of the static provider methods read
    // it.
    NavigatorsModule module = new NavigatorsModule();
    INSTANCE = module;
  }

  @Singleton public static final ActivityActionRunner  provideBlinkerActivityNavigator() {
    // Builds a new runner on every call, so any sharing between navigators comes from scoping this
    // binding; nothing here caches it.
    return new ActivityActionRunner();
  }

  @Singleton public static final MyCarsNavigator provideMyCarsNavigator(ActivityActionRunner blinkerActivityNavigator) {
    // Each provider rejects a null runner before construction, so no navigator is ever built
    // around a missing runner.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    return new MyCarsNavigatorImpl(blinkerActivityNavigator);
  }

  @Singleton public static final VehicleDetailNavigator provideVDPNavigator(ActivityActionRunner blinkerActivityNavigator) {
    // Callers see only the VehicleDetailNavigator interface, so replacing VDPNavigatorImpl touches
    // only this line.
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    return new VDPNavigatorImpl(blinkerActivityNavigator);
  }

  @Singleton public static final AccountOverviewNavigator provideAccountOverviewNavigator(ActivityActionRunner blinkerActivityNavigator) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    return new AccountOverviewNavigatorImpl(blinkerActivityNavigator);
  }

  @Singleton public static final SignInNavigator provideSignInNavigator(ActivityActionRunner blinkerActivityNavigator) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    // The SignInNavigator interface comes from the my-cars navigation package, while its
    // implementation comes from the login feature, so code that holds only the interface needs no
    // import from login.
    return new SignInNavigatorImpl(blinkerActivityNavigator);
  }

  @Singleton public static final OfferOverviewNavigator provideOfferOverviewNavigator(ActivityActionRunner blinkerActivityNavigator) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    return new OfferOverviewNavigatorImpl(blinkerActivityNavigator);
  }

  @Singleton public static final TodosNavigator provideTodosNavigator(ActivityActionRunner blinkerActivityNavigator) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    return new TodosNavigatorImpl(blinkerActivityNavigator);
  }

  @Singleton public static final MainNavigator provideMainNavigator(ActivityActionRunner blinkerActivityNavigator) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    return new MainNavigatorImpl(blinkerActivityNavigator);
  }

  @Singleton public static final MyVerificationsNavigator provideMyVerificationsNavigator(ActivityActionRunner blinkerActivityNavigator) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(blinkerActivityNavigator, "blinkerActivityNavigator");
    return new MyVerificationsNavigatorImpl(blinkerActivityNavigator);
  }
}
