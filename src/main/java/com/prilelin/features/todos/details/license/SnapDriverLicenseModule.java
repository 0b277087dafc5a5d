/*
 * Supplies the bindings for the driver license photo screen. The user id is read from the hosting
 * AddDriverLicenseActivity and combined with the user repository to build a
 * UserImageFragmentViewModel.
 */
package com.prilelin.features.todos.details.license;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.todos.details.userimage.UserImageFragmentViewModel;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;

public final class SnapDriverLicenseModule {

  public static final SnapDriverLicenseModule INSTANCE;

  private SnapDriverLicenseModule() {
    super();
  }

  /**
   * The qualifier keeps this Integer apart from any other Integer binding in the graph.
   */
  @SnapDriversLicenseUserId
  public static final Integer providUserId(AddDriverLicenseActivity activity) {
    return activity.userId;
  }

  /**
   * Builds a new view model on every call, so any caching is left to the graph.
   */
  public static final UserImageViewModel provideSnapDriverLicenseViewModel(
      @SnapDriversLicenseUserId Integer userId,
      UserRepo userRepo) {
    return new UserImageFragmentViewModel(userRepo, userId);
  }

  static {
    INSTANCE = new SnapDriverLicenseModule();
  }
}
