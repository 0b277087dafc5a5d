/*
 * Supplies what the payoff-signing screen's view model needs. The lienable type and id are read
 * off the SignPayoffAuthorizationActivity and, tagged with qualifier annotations, feed
 * provideSignPayoffAuthorizationViewModel along with a repository and two schedulers.
 */
package com.prilelin.features.todos.details.payoff;

import com.prilelin.api.models.LienableType;
import com.prilelin.repos.lienable.LienableRepository;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class SignPayoffAuthorizationModule {
  /**
   * Single shared instance; the constructor is private and every provider method is static, so the
   * module holds no state.
   */
  public static final SignPayoffAuthorizationModule INSTANCE = new SignPayoffAuthorizationModule();

  private SignPayoffAuthorizationModule() {
  }

  @SignOffLienableType
  public static final LienableType provideLienableType(SignPayoffAuthorizationActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // Reads the activity's field at provide time, so it must be set before injection; a null value
    // fails the following check with an exception.
    LienableType lienableType = activity.lienableType;
    Intrinsics.checkExpressionValueIsNotNull(lienableType, "activity.lienableType");
    return lienableType;
  }

  @SignOffLienableId
  public static final int provideSignOffLienableId(SignPayoffAuthorizationActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    // No null check, because the field is a primitive int; a field never assigned yields 0.
    return activity.lienableId;
  }

  public static final SignPayoffAuthorizationViewModel provideSignPayoffAuthorizationViewModel(
      @SignOffLienableType LienableType lienableType,
      @SignOffLienableId int lienableId,
      LienableRepository lienableRepo,
      Scheduler mainScheduler,
      Scheduler ioScheduler) {
    Intrinsics.checkParameterIsNotNull(lienableType, "lienableType");
    Intrinsics.checkParameterIsNotNull(lienableRepo, "lienableRepo");
    Intrinsics.checkParameterIsNotNull(mainScheduler, "mainScheduler");
    Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
    // The schedulers are passed by position, main then io, so callers must keep that order.
    return new SignPayoffAuthorizationFragmentViewModel(lienableType, lienableId, lienableRepo, mainScheduler, ioScheduler);
  }
}
