/*
 * Submits a payoff authorization for the lienable type and id fixed at construction. The
 * repository call is subscribed on the io scheduler and delivers its result on the main scheduler.
 */
package com.prilelin.features.todos.details.payoff;

import com.prilelin.api.models.LienableType;
import com.prilelin.repos.lienable.LienableRepository;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import okhttp3.MultipartBody;

/**
 * Signs the payoff authorization of one listing or refinance. The one who signs here is the owner, not a co-owner.
 */
public final class SignPayoffAuthorizationFragmentViewModel implements SignPayoffAuthorizationViewModel {
  private final LienableType lienableType;
  private final int lienableId;
  private final LienableRepository lienableRepo;
  private final Scheduler mainScheduler;
  private final Scheduler ioScheduler;

  public SignPayoffAuthorizationFragmentViewModel(LienableType lienableType, int lienableId, LienableRepository lienableRepo,
      Scheduler mainScheduler, Scheduler ioScheduler) {
    this.lienableType = lienableType;
    this.lienableId = lienableId;
    this.lienableRepo = lienableRepo;
    this.mainScheduler = mainScheduler;
    this.ioScheduler = ioScheduler;
  }

  @Override
  public Completable submitPayoffAuthorization(String socialSecurityNumber, MultipartBody.Part signature) {
    // The fourth argument is the string "false", not a boolean. Through subscribeOn and observeOn,
    // a caller can subscribe from the UI and handle the result there.
    return lienableRepo.signPayoffAuthorization(lienableType, lienableId, socialSecurityNumber, "false", signature)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }

  /**
   * No subscriptions are held here, so disposing has nothing to release.
   */
  @Override
  public void dispose() {
  }
}
