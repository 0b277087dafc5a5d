/*
 * Drives the SSN entry form for one applicant as a request/response view model. Requests passed to
 * subscribeToRequests land on one relay, and the constructor splits them by type. A load request
 * becomes a UserData response carrying the applicant's name and any stored SSN. A submit request
 * is validated into a Validation response, and a successful one is tracked in analytics, saved,
 * and then ends the input flow with Success, while a cancel request ends it with Cancelled.
 * Validation and user-data responses are merged into the relay that getResponses exposes, and
 * dispose tears down these internal subscriptions.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import arrow.core.Either;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.data.PrequalAnalyticsEvents;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsn;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnRepo;
import com.prilelin.features.prequal.user.ssn.domain.models.SsnFormValidationError;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlow;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlowResult;
import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.ssn.model.Ssn;
import com.jakewharton.rxrelay2.PublishRelay;

import io.andyfox.unions.Union3;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Set;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class SsnFormUseCaseImpl implements ViewModel<SsnFormResponse, SsnFormRequest> {

  private final ApplicantType applicantType;
  private final ApplicantNameProvider applicantNameProvider;
  private final ApplicantSsnRepo applicantSsnRepo;
  private final AnalyticsTracker analyticsHub;
  private final SsnFormValidator ssnFormValidator;
  private final SsnInputFlow ssnInputFlow;
  private final PrequalMode mode;
  /**
   * Relays have no terminal events, so the pipelines built in the constructor keep running across
   * any number of subscribeToRequests calls.
   */
  private final PublishRelay<SsnFormResponse> responseRelay;
  private final PublishRelay<SsnFormRequest> requestRelay;
  private final CompositeDisposable disposables;
  private final Observable<SsnFormResponse> responses;

  @Inject
  public SsnFormUseCaseImpl(ApplicantType applicantType,
      ApplicantNameProvider applicantNameProvider, ApplicantSsnRepo applicantSsnRepo,
      AnalyticsTracker analyticsHub, SsnFormValidator ssnFormValidator,
      SsnInputFlow ssnInputFlow, PrequalMode mode) {
    this.applicantType = applicantType;
    this.applicantNameProvider = applicantNameProvider;
    this.applicantSsnRepo = applicantSsnRepo;
    this.analyticsHub = analyticsHub;
    this.ssnFormValidator = ssnFormValidator;
    this.ssnInputFlow = ssnInputFlow;
    this.mode = mode;
    this.responseRelay = PublishRelay.create();
    this.requestRelay = PublishRelay.create();
    this.disposables = new CompositeDisposable();
    // Responses is the relay itself, so a subscriber sees only responses emitted after it
    // subscribes; nothing is replayed.
    this.responses = this.responseRelay;
    Observable<SsnFormRequest.SubmitForm> submitFormRequests =
        this.requestRelay.ofType(SsnFormRequest.SubmitForm.class);
    Observable<SsnFormRequest.Cancel> cancelRequests =
        this.requestRelay.ofType(SsnFormRequest.Cancel.class);
    Observable<SsnFormRequest.LoadUserData> loadUserDataRequests =
        this.requestRelay.ofType(SsnFormRequest.LoadUserData.class);
    Observable<SsnFormResponse.UserData> userDataResponses = getUserDataResponses(loadUserDataRequests);
    // share lets the store pipeline and the response merge read one validation per submit; without
    // it, each subscriber would run the validator separately.
    Observable<SsnFormResponse.Validation> validationResponses = validateForms(submitFormRequests).share();
    // This fires once per successfully saved SSN; failed validations and failed saves never reach
    // it, so the flow stays open for another attempt.
    Disposable successSubscription = storeValidSsnForms(validationResponses)
        .subscribe(ssn -> this.ssnInputFlow.setResult(SsnInputFlowResult.Success));
    ReactiveSchedulersKt.addTo(this.disposables, successSubscription);
    Disposable cancelSubscription = cancelRequests
        .subscribe(cancel -> this.ssnInputFlow.setResult(SsnInputFlowResult.Cancelled));
    ReactiveSchedulersKt.addTo(this.disposables, cancelSubscription);
    ReactiveSchedulersKt.addTo(this.disposables,
        Observable.<SsnFormResponse>merge(validationResponses, userDataResponses).subscribe(this.responseRelay));
  }

  @Override
  public Observable<SsnFormResponse> getResponses() {
    return this.responses;
  }

  @Override
  public Disposable subscribeToRequests(Observable<SsnFormRequest> requests) {
    // The returned disposable is not added to disposables, so the caller must dispose it; dispose
    // here stops only the internal pipelines.
    Disposable subscription = requests.subscribe(this.requestRelay::accept);
    return subscription;
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }

  @Override
  public void dispose() {
    this.disposables.dispose();
  }

  private final Observable<SsnFormResponse.Validation> validateForms(
      Observable<SsnFormRequest.SubmitForm> requests) {
    Observable<SsnFormResponse.Validation> validations = requests.map(it -> {
      // Right carries the parsed Ssn and becomes a success response, while Left carries the set of
      // validation errors and becomes an error response.
      Either<Set<SsnFormValidationError>, Ssn> result = this.ssnFormValidator.validateForm(it.getSsn());
      SsnFormResponse.Validation validation;
      if (result instanceof Either.Right) {
        Ssn ssn = (Ssn) ((Either.Right) result).getB();
        validation = new SsnFormResponse.Validation(ResponseFactory.success(ssn));
      } else if (result instanceof Either.Left) {
        Set errors = (Set) ((Either.Left) result).getA();
        validation = new SsnFormResponse.Validation(ResponseFactory.error(errors));
      } else {
        throw new NoWhenBranchMatchedException();
      }
      return validation;
    });
    return validations;
  }

  private final Observable<SsnFormResponse.UserData> getUserDataResponses(
      Observable<SsnFormRequest.LoadUserData> userDataRequests) {
    // switchMap drops an earlier load's lookup when a newer load request arrives, so only the
    // latest one produces UserData. zip waits for both the name and the SSN, and any failure, such
    // as the name Single erroring for a missing applicant, is swallowed, so that load emits
    // nothing and later loads still work.
    Observable<SsnFormResponse.UserData> userData = userDataRequests.switchMap(it -> Single.zip(
        this.applicantNameProvider.getApplicantName(this.applicantType),
        this.applicantSsnRepo.getApplicantSsn(this.applicantType),
        this::zipApplicantNameWithSsn).toObservable()
        .onErrorResumeNext(Observable.<SsnFormResponse.UserData>empty()));
    return userData;
  }

  final SsnFormResponse.UserData zipApplicantNameWithSsn(String name, Option<ApplicantSsn> applicantSsn) {
    Ssn ssn;
    // With no stored SSN the value becomes null, so UserData still carries the name and leaves the
    // SSN empty.
    if (applicantSsn instanceof None) {
      ssn = null;
    } else if (applicantSsn instanceof Some) {
      ssn = ((Some<ApplicantSsn>) applicantSsn).getT().getSsn();
    } else {
      throw new NoWhenBranchMatchedException();
    }
    return new SsnFormResponse.UserData(name, ssn);
  }

  private final Observable<Ssn> storeValidSsnForms(Observable<SsnFormResponse.Validation> validations) {
    Observable<Ssn> storedSsns = validations
        // only a successful validation carries an SSN to store
        .flatMap(validation -> {
          // The branches other than Second emit nothing, so no analytics event and no store happen
          // for them.
          Union3<?, Ssn, Set<SsnFormValidationError>> response = validation.getResponse().getUnion();
          Observable<Ssn> result;
          if (response instanceof Union3.First) {
            result = Observable.empty();
          } else if (response instanceof Union3.Second) {
            result = Observable.just((Ssn) ((Union3.Second) response).getValue());
          } else if (response instanceof Union3.Third) {
            result = Observable.empty();
          } else {
            throw new NoWhenBranchMatchedException();
          }
          return result;
        })
        .flatMap(ssn -> {
          // Analytics is tracked before the save, so the event is recorded even when
          // putApplicantSsn fails.
          this.analyticsHub.track(
              PrequalAnalyticsEvents.INSTANCE.prequalSsnAdded(this.mode, this.applicantType));
          ApplicantSsn applicantSsn = mapSSNToApplicantSsn(ssn);
          // andThen emits the SSN only after the save completes; a failed save is replaced by an
          // empty stream, so no Success result is set and the outer stream stays alive.
          return this.applicantSsnRepo.putApplicantSsn(applicantSsn).andThen(Observable.just(ssn))
              .onErrorResumeNext(Observable.<Ssn>empty());
        });
    return storedSsns;
  }

  private final ApplicantSsn mapSSNToApplicantSsn(Ssn ssn) {
    ApplicantType applicantType;
    // The configured type is copied one-to-one into the stored record, and any other value throws.
    switch (this.applicantType) {
      case Primary:
        applicantType = ApplicantType.Primary;
        break;
      case Co:
        applicantType = ApplicantType.Co;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    return new ApplicantSsn(applicantType, ssn);
  }
}
