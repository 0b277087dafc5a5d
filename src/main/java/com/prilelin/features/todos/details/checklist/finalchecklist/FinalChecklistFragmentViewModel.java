/*
 * Holds the final-checklist screen's state as Rx streams. The latest checklist sits in one relay
 * that two sources write into: a fetch through the offer manager and live pusher events. Every
 * failure from those sources, or from item updates, goes to a single errors relay instead of
 * ending a stream. Signature upload and sale finalization are handed back to the caller
 * unsubscribed. dispose tears down the pusher, fetch and update subscriptions together.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.models.FinalChecklist;
import com.prilelin.api.models.Offer;
import com.prilelin.api.utils.FileUtils;
import com.prilelin.common.viewmodel.RxAndroidLifecycleViewModel;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.singletons.MeChannelPusherClient;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public final class FinalChecklistFragmentViewModel
    extends RxAndroidLifecycleViewModel
    implements FinalChecklistViewModel {
  /**
   * A BehaviorRelay replays the latest checklist to each new subscriber, so a screen that
   * subscribes after the fetch has finished still gets it. It never terminates, which is why
   * failures travel through a separate relay.
   */
  private final BehaviorRelay<FinalChecklist> finalChecklist;
  /**
   * A PublishRelay delivers only to subscribers present when an error is accepted, so errors
   * raised before errors() is subscribed are not replayed.
   */
  private final PublishRelay<Throwable> errors;
  private final OfferManager offerManager;
  private final MeChannelPusherClient pusherClient;
  private Disposable getFinalChecklistDisposable;
  private Disposable updateFinalChecklistDisposable;
  private final CompositeDisposable pendingUpdateDisposables = new CompositeDisposable();
  private Disposable pusherDisposable;

  @Inject
  public FinalChecklistFragmentViewModel(OfferManager offerManager, MeChannelPusherClient pusherClient) {
    this.offerManager = offerManager;
    this.pusherClient = pusherClient;
    this.finalChecklist = BehaviorRelay.create();
    this.errors = PublishRelay.create();
    // These fields start as already-disposed placeholders so the first getFinalChecklist,
    // subscribeToPusherEvents or dispose can call dispose() on them without null checks.
    this.getFinalChecklistDisposable = Disposables.disposed();
    this.updateFinalChecklistDisposable = Disposables.disposed();
    this.pusherDisposable = Disposables.disposed();
  }

  // Each call restarts the pusher subscription that feeds the same relay.
  @Override
  public Observable<FinalChecklist> finalChecklist() {
    subscribeToPusherEvents();
    return finalChecklist;
  }

  @Override
  public void getFinalChecklist(int offerId) {
    // A fetch still in flight from an earlier call is dropped, so if offer 5 and then offer 7 are
    // requested quickly, only offer 7's result reaches the relay.
    getFinalChecklistDisposable.dispose();
    getFinalChecklistDisposable = offerManager.getFinalChecklist(offerId)
        .subscribe(finalChecklist::accept, errors::accept);
  }

  @Override
  public void updateFinalChecklistItem(int offerId, int itemId, boolean isDone) {
    // A second call leaves an earlier one still in flight running, so that earlier call's change
    // is still saved and its error still reported.
    updateFinalChecklistDisposable = offerManager
        .updateFinalChecklistItem(offerId, itemId, isDone)
        .subscribe(__ -> {}, errors::accept);
    // Tracking each update here lets dispose cancel every pending update, not only the latest one
    // held in the field.
    pendingUpdateDisposables.add(updateFinalChecklistDisposable);
  }

  @Override
  public Completable submitBillOfSaleSignature(int offerId, File signatureImage) {
    // The file is turned into a multipart part when this method is called, before anyone
    // subscribes to the returned Completable.
    MultipartBody.Part imagePart = FileUtils.toImageMultipartBodyPart(signatureImage);
    return offerManager.uploadBillOfSaleSignatureImage(offerId, imagePart);
  }

  @Override
  public Single<Offer> finalizeSale(int offerId) {
    return offerManager.finalizeSaleForOffer(offerId);
  }

  @Override
  public void dispose()  {
    super.dispose();
    pusherDisposable.dispose();
    getFinalChecklistDisposable.dispose();
    updateFinalChecklistDisposable.dispose();
    // clear disposes every tracked update but leaves the composite usable, whereas
    // CompositeDisposable.dispose would make any later add dispose immediately.
    pendingUpdateDisposables.clear();
  }

  @Override
  public Observable<Throwable> errors() {
    return errors;
  }

  private void subscribeToPusherEvents() {
    pusherDisposable.dispose();
    // The pusher client exposes an RxJava 1 stream, which is converted so its events land in the
    // same relay as fetch results; a pushed checklist replaces the fetched one for later
    // subscribers.
    pusherDisposable = RxJavaInterop.toV2Observable(pusherClient.finalChecklistEvent()).subscribe(finalChecklist::accept, errors::accept);
  }
}
