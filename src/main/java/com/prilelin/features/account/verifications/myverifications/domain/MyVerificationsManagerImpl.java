package com.prilelin.features.account.verifications.myverifications.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.User;
import com.prilelin.api.models.Verification;
import com.prilelin.api.models.VerificationType;
import com.prilelin.data.api.UserRepo;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;
import com.prilelin.repos.me.SessionRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyVerificationsManagerImpl implements MyVerificationsManager {
  @Override
  public Observable<AsyncResult<List<Verification>>> getAccountTodos() {
    // singleOrError demands exactly one item; an empty stream or a second item becomes an error
    // that the error mapper rethrows. startWith sits before onErrorReturn, so subscribers see
    // loading first, then one success or error; for example, a RetrofitException gives loading
    // followed by error.
    Observable accountTodoStream =
        this.accountTodoObservable
            .singleOrError()
            .map(
                (Function) AccountTodosSuccessMapper.INSTANCE)
            .toObservable()
            .startWith(AsyncResultFactoryKt.loading())
            .onErrorReturn(
                (Function) AccountTodosErrorMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(accountTodoStream, "accountTodoObservable\n  …hrow it\n        }\n      }");
    return accountTodoStream;
  }

  @Override
  public Observable<AsyncResult<List<Verification>>> uploadAvatarAndGetAccountTodos(
      File file) {
    Intrinsics.checkParameterIsNotNull(file, "file");
    Observable avatarUpload =
        this.userRepo
            .updateUserAvatar(file)
            .toObservable()
            .subscribeOn(this.backgroundScheduler)
            .observeOn(this.backgroundScheduler)
            .flatMap(
                (Function) new Function<User, Observable<List<Verification>>>() {
                  @Override
                  public final Observable<List<Verification>> apply(User it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return accountTodoObservable;
                  }
                });

    Observable accountTodoStream =
        avatarUpload
            .singleOrError()
            .map(
                (Function) AvatarUploadTodosSuccessMapper.INSTANCE)
            .toObservable()
            .startWith(AsyncResultFactoryKt.loading())
            .onErrorReturn(
                (Function) AvatarUploadTodosErrorMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(accountTodoStream, "userRepo.updateUserAvata…hrow it\n        }\n      }");
    return accountTodoStream;
  }

  @Override
  public int getMeId() {
    User me = this.meRepo.getMe();
    // A null session user throws NullPointerException here instead of yielding a default id, so
    // callers need a user in the session.
    if ((me) == null) {
      Intrinsics.throwNpe();
    }

    return me.getId();
  }

  @Override
  public void fireAnalyticsEventCamera() {
    // Each fire method sends one fixed event from VerificationsAnalyticsEvents and keeps no state
    // between calls.
    this.analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE
        .getVerificationsUploadAvatarCameraPhotoSelected());
  }

  @Override
  public void fireAnalyticsEventGallery() {
    this.analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE
        .getVerificationsUploadAvatarGalleryPhotoSelected());
  }

  @Override
  public void fireAnalyticsUploadAvatar() {
    this.analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE
        .getVerificationsUploadAvatarCroppedImageSaved());
  }

  @Override
  public void fireAnalyticsEventBankVerification() {
    this.analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.getBankVerificationClicked());
  }

  @Override
  public void fireAnalyticsEventMicrodepositsVerification() {
    this.analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE
        .getMicrodepositsVerificationClicked());
  }

  /**
   * mainScheduler is used only while building accountTodoObservable below and is not stored in a
   * field.
   */
  @Inject
  public MyVerificationsManagerImpl(UserRepo userRepo, SessionRepository
      meRepo, Scheduler mainScheduler, Scheduler
      backgroundScheduler, AnalyticsTracker analyticsHub) {
    Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
    Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
    Intrinsics.checkParameterIsNotNull(mainScheduler, "mainScheduler");
    Intrinsics.checkParameterIsNotNull(backgroundScheduler, "backgroundScheduler");
    Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
    this.userRepo = userRepo;
    this.meRepo = meRepo;
    this.backgroundScheduler = backgroundScheduler;
    this.analyticsHub = analyticsHub;
    // The user arrives as an Option, and RequiredUserMapper fails the stream with a
    // NullPointerException when it is empty; mapping runs on the background scheduler and results
    // come out on mainScheduler.
    this.accountTodoObservable = this.userRepo
        .get()
        .toObservable()
        .observeOn(this.backgroundScheduler)
        .map((Function) RequiredUserMapper.INSTANCE)
        .map((Function) new Function<User, List<Verification>>() {
          @Override
          public final List<Verification> apply(User it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Appends the elective list after the verifications list, keeping order, then filters;
            // for example, [A, Other] plus [B] gives [A, B].
            return filterUnsupportedVerifications(CollectionsKt.plus((Collection) it.getAccountTodos()
                .getVerifications(),
                (Iterable) it.getAccountTodos().getElective()));
          }
        })
        .observeOn(mainScheduler);
  }

  // Keeps every verification whose type is not Other.
  private final List<Verification> filterUnsupportedVerifications(List<Verification>
      list) {
    // Collects into a new ArrayList instead of changing the input, so an empty input yields an
    // empty list.
    Iterable iterable = (Iterable) list;
    Collection destination = (Collection) (new ArrayList());
    Iterator iterator = iterable.iterator();

    Object element;
    boolean notOther;
    while(iterator.hasNext()) {
      element = iterator.next();
      // A null type also differs from Other, so such an entry is kept.
      notOther = ((Verification) element).getType() != VerificationType.Other;
      if(notOther) {
        destination.add(element);
      }
    }

    return (List) destination;
  }

  private final UserRepo userRepo;
  private final SessionRepository meRepo;
  private final Scheduler backgroundScheduler;
  private final AnalyticsTracker analyticsHub;
  /**
   * Set only in the constructor, and both stream methods read it, so it must be assigned before
   * either of them is called.
   */
  private Observable<List<Verification>> accountTodoObservable;
}
