/*
 * Runs the review step of a prequalification: requests pushed in through subscribeToRequests go
 * onto requestRelay, onRequest turns each one into a stream of responses, and those responses are
 * republished on responseRelay for getResponses subscribers. Loading reads the primary applicant,
 * the co-applicant and both SSNs from the repos together. Consent to the soft pull builds a
 * refinance or purchase-loan request, depending on mode, once the applicants' states match, and
 * then submits it. A successful submission deletes the stored prequal data before a success result
 * is set on the review flow. Navigation, cancel and reject only set flow results.
 */
package com.prilelin.features.prequal.review.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.prequal.PrequalId;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.data.PrequalAnalyticsEvents;
import com.prilelin.features.prequal.data.api.PrequalPurchaseRepo;
import com.prilelin.features.prequal.data.api.PrequalRefiRepo;
import com.prilelin.features.prequal.data.api.models.ApplicantAddressRequest;
import com.prilelin.features.prequal.data.api.models.CoApplicantRequest;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanRequest;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanResponse;
import com.prilelin.features.prequal.data.api.models.CreateRefiRequest;
import com.prilelin.features.prequal.data.api.models.CreateRefiResponse;
import com.prilelin.features.prequal.data.api.models.PrequalException;
import com.prilelin.features.prequal.data.api.models.PrimaryApplicantRequest;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.navigation.BuyingPowerSuccess;
import com.prilelin.features.prequal.navigation.RefiSuccess;
import com.prilelin.features.prequal.review.data.PrequalApplicant;
import com.prilelin.features.prequal.review.data.PrequalReviewRequest;
import com.prilelin.features.prequal.review.data.PrequalReviewResponse;
import com.prilelin.features.prequal.review.data.SoftPullException;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlow;
import com.prilelin.features.prequal.review.navigation.ReviewInfoResult;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantRepo;
import com.prilelin.features.prequal.user.info.models.CoApplicant;
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant;
import com.prilelin.features.prequal.user.info.models.UserAddress;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsn;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnRepo;
import com.prilelin.features.prequal.user.ssn.data.SoftPullAgreementTextRepo;
import com.prilelin.mvi.Loading;
import com.prilelin.mvi.base.Response;
import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.singletons.DevicePrintClient;
import com.prilelin.ssn.model.Ssn;
import com.prilelin.util.IdFormatter;
import com.prilelin.util.OptionalUtils;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import arrow.core.Either;
import arrow.core.Option;

import java.util.Date;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

import timber.log.Timber;

public final class PrequalApplicantReviewUseCaseImpl implements PrequalApplicantReviewUseCase {
   /**
    * Identifies the stored prequal: deletePrequalData deletes by it, and refinance requests carry
    * it once parsed by IdFormatter.
    */
   private final String prequalId;
   private final PrequalRefiRepo refinanceRepo;
   private final PrequalPurchaseRepo purchaseRepo;
   private final PrequalDao prequalDao;
   private final PrimaryApplicantRepo primaryAppRepo;
   private final ReviewApplicantInfoFlow reviewFlow;
   private final SoftPullAgreementTextRepo softPullLegalAgreementTextRepo;
   private final CoApplicantRepo coApplicantRepo;
   private final ApplicantSsnRepo ssnRepo;
   private final DevicePrintClient devicePrintClient;
   /**
    * Used only by deletePrequalData, which runs the DAO delete on this scheduler.
    */
   private final Scheduler databaseScheduler;
   /**
    * Completion of the delete is observed here, so onSubmitPrequal sets the flow result on this
    * scheduler.
    */
   private final Scheduler mainScheduler;
   private final AnalyticsTracker analyticsHub;
   /**
    * Chooses between a refinance request and a purchase-loan request in toPrequalRequest, and is
    * also sent with the soft-pull analytics event.
    */
   private final PrequalMode mode;
   /**
    * Holds the subscriptions made in the constructor; dispose and isDisposed act on these alone.
    */
   private final CompositeDisposable disposables;
   /**
    * Fed by subscribeToRequests; the constructor subscribes to it three times: once for the
    * response pipeline, once for Cancel and once for soft-pull analytics.
    */
   private final PublishRelay<PrequalReviewRequest> requestRelay;
   /**
    * Receives every response from onRequest; the constructor also watches it for successful
    * submissions.
    */
   private final PublishRelay<PrequalReviewResponse> responseRelay;
   private final Observable<PrequalReviewResponse> responses;

   /**
    * Maps one request to its responses; the constructor's flatMap merges them into responseRelay.
    * Singleton requests match by equals, the data-carrying ones by instanceof. Any subtype not
    * listed throws NoWhenBranchMatchedException.
    */
   private final Observable<PrequalReviewResponse> onRequest(final PrequalReviewRequest request) {
      Observable<PrequalReviewResponse> result;
      if(request.equals(PrequalReviewRequest.LoadApplicantData.INSTANCE)) {
         result = this.loadDataForDisplay();
      } else if(request instanceof PrequalReviewRequest.SubmitApplicantData) {
         // Submitting only fetches the soft-pull legal text for the user to agree to; the loan
         // request is sent later, on ConsentToSoftPull.
         result = this.getLegalTextResponses();
      } else if(request instanceof PrequalReviewRequest.Navigate) {
         result = this.handleNavigation((PrequalReviewRequest.Navigate)request);
      } else if(request.equals(PrequalReviewRequest.RemoveCoApplicant.INSTANCE)) {
         result = this.removeCoApplicant();
      } else if(request.equals(PrequalReviewRequest.Cancel.INSTANCE)) {
         // Gives no responses; the Cancelled result is set by the Cancel subscription made in the
         // constructor.
         result = Observable.empty();
      } else if(request.equals(PrequalReviewRequest.Reject.INSTANCE)) {
         // Sets the result synchronously while flatMap calls onRequest, then emits nothing.
         this.setResultToRejected();
         result = Observable.empty();
      } else {
         if(!(request instanceof PrequalReviewRequest.ConsentToSoftPull)) {
            throw new NoWhenBranchMatchedException();
         }

         // Consent is what actually builds and sends the loan request; the constructor also tracks
         // an analytics event for it.
         result = this.loadDataForSubmission();
      }

      return result;
   }

   /**
    * Emits a Loading LegalText first, through startWith, and then either the text as a success or
    * the failure as an error. For example, if the repo fails with message "x", subscribers get
    * Loading and then Error(SoftPullException("x")).
    */
   private final Observable<PrequalReviewResponse> getLegalTextResponses() {
      Observable<PrequalReviewResponse> responses = this.softPullLegalAgreementTextRepo.getSoftPullAgreementText().toObservable()
            .map(new Function<String, PrequalReviewResponse.LegalText>() {
               public final PrequalReviewResponse.LegalText apply(String it) {
                  return new PrequalReviewResponse.LegalText(ResponseFactory.success(it));
               }
            })
            .onErrorReturn(new Function<Throwable, PrequalReviewResponse.LegalText>() {
               public final PrequalReviewResponse.LegalText apply(Throwable it) {
                  // The SoftPullException needs a message; a throwable without one makes this
                  // handler throw a NullPointerException instead of returning an error response.
                  String message = it.getMessage();
                  if(message == null) {
                     throw new NullPointerException();
                  }

                  return new PrequalReviewResponse.LegalText(ResponseFactory.error(new SoftPullException(message)));
               }
            })
            .startWith(new PrequalReviewResponse.LegalText(ResponseFactory.loading()))
            .map(new Function<PrequalReviewResponse.LegalText, PrequalReviewResponse>() {
               public final PrequalReviewResponse apply(PrequalReviewResponse.LegalText it) {
                  return it;
               }
            });
      return responses;
   }

   private final void setResultToRejected() {
      this.reviewFlow.setResult(ReviewInfoResult.Rejected.INSTANCE);
   }

   private final Observable<PrequalReviewResponse> submitRefiRequest(CreateRefiRequest request) {
      // startWith puts a Loading response ahead of the repo's single result, so the UI can show
      // progress before the call finishes.
      Observable<Response<CreateRefiResponse, PrequalException>> refiResponses = this.refinanceRepo.createRefi(request).toObservable().startWith(ResponseFactory.loading());
      // Each Response becomes a SubmitApplicantsResult: Loading, Success or Error.
      Observable<PrequalReviewResponse> results = refiResponses.map(this::refiToSubmitApplicantResult);
      return results;
   }

   private final Observable<PrequalReviewResponse.SubmitApplicantsResult> submitBuyingPowerRequest(CreatePurchaseLoanRequest request) {
      // Works like submitRefiRequest: Loading first, then the purchase-loan result.
      Observable<Response<CreatePurchaseLoanResponse, PrequalException>> purchaseResponses = this.purchaseRepo.createPurchaseLoan(request).toObservable().startWith(ResponseFactory.loading());
      Observable<PrequalReviewResponse.SubmitApplicantsResult> results = purchaseResponses.map(this::buyingPowerToSubmitApplicantResult);
      return results;
   }

   /**
    * Turns a refinance Response into a SubmitApplicantsResult by unpacking its three-way union;
    * the purchase-loan converter below follows the same steps.
    */
   private final PrequalReviewResponse refiToSubmitApplicantResult(Response<CreateRefiResponse, ? extends PrequalException> response) {
      io.andyfox.unions.Union3<Loading, CreateRefiResponse, ? extends PrequalException> union = response.getUnion();
      PrequalReviewResponse.SubmitApplicantsResult result;
      // Loading, success and error cases of the response union
      if(union instanceof io.andyfox.unions.Union3.First) {
         Loading state = (Loading)((io.andyfox.unions.Union3.First)union).getValue();
         result = PrequalReviewResponse.SubmitApplicantsResult.Loading.INSTANCE;
      } else if(union instanceof io.andyfox.unions.Union3.Second) {
         CreateRefiResponse res = (CreateRefiResponse)((io.andyfox.unions.Union3.Second)union).getValue();
         // Wrapped as Union2.first so toSubmitApplicantResultSuccess builds a RefiSuccess.
         result = this.toSubmitApplicantResultSuccess(io.andyfox.unions.Union2.first(res));
      } else {
         if(!(union instanceof io.andyfox.unions.Union3.Third)) {
            throw new NoWhenBranchMatchedException();
         }

         PrequalException e = (PrequalException)((io.andyfox.unions.Union3.Third)union).getValue();
         // The repo's PrequalException is passed through unchanged in the Error result.
         result = this.toSubmitApplicantResultError(e);
      }

      return result;
   }

   private final PrequalReviewResponse.SubmitApplicantsResult buyingPowerToSubmitApplicantResult(Response<CreatePurchaseLoanResponse, ? extends PrequalException> response) {
      io.andyfox.unions.Union3<Loading, CreatePurchaseLoanResponse, ? extends PrequalException> union = response.getUnion();
      PrequalReviewResponse.SubmitApplicantsResult result;
      // Loading, success and error cases of the response union
      if(union instanceof io.andyfox.unions.Union3.First) {
         Loading state = (Loading)((io.andyfox.unions.Union3.First)union).getValue();
         result = PrequalReviewResponse.SubmitApplicantsResult.Loading.INSTANCE;
      } else if(union instanceof io.andyfox.unions.Union3.Second) {
         CreatePurchaseLoanResponse res = (CreatePurchaseLoanResponse)((io.andyfox.unions.Union3.Second)union).getValue();
         // Wrapped as Union2.second so toSubmitApplicantResultSuccess builds a BuyingPowerSuccess.
         result = this.toSubmitApplicantResultSuccess(io.andyfox.unions.Union2.second(res));
      } else {
         if(!(union instanceof io.andyfox.unions.Union3.Third)) {
            throw new NoWhenBranchMatchedException();
         }

         PrequalException e = (PrequalException)((io.andyfox.unions.Union3.Third)union).getValue();
         result = this.toSubmitApplicantResultError(e);
      }

      return result;
   }

   private final PrequalReviewResponse.SubmitApplicantsResult.Success toSubmitApplicantResultSuccess(io.andyfox.unions.Union2<CreateRefiResponse, CreatePurchaseLoanResponse> input) {
      PrequalReviewResponse.SubmitApplicantsResult.Success success;
      // First case holds a refinance response, second a purchase loan response
      if(input instanceof io.andyfox.unions.Union2.First) {
         CreateRefiResponse res = (CreateRefiResponse)((io.andyfox.unions.Union2.First)input).getValue();
         // A refinance success keeps both the refinance and the vehicle from the response.
         success = new PrequalReviewResponse.SubmitApplicantsResult.Success(io.andyfox.unions.Union2.first(new RefiSuccess(res.getRefinance(), res.getVehicle())));
      } else {
         if(!(input instanceof io.andyfox.unions.Union2.Second)) {
            throw new NoWhenBranchMatchedException();
         }

         CreatePurchaseLoanResponse res = (CreatePurchaseLoanResponse)((io.andyfox.unions.Union2.Second)input).getValue();
         // A purchase-loan success keeps only the buying power.
         success = new PrequalReviewResponse.SubmitApplicantsResult.Success(io.andyfox.unions.Union2.second(new BuyingPowerSuccess(res.getBuyingPower())));
      }

      return success;
   }

   private final PrequalReviewResponse.SubmitApplicantsResult.Error toSubmitApplicantResultError(PrequalException e) {
      return new PrequalReviewResponse.SubmitApplicantsResult.Error(e);
   }

   /**
    * Reached only from the constructor's success chain, after deletePrequalData has completed.
    */
   private final void onSubmitPrequal(PrequalReviewResponse.SubmitApplicantsResult.Success result) {
      this.reviewFlow.setResult(new ReviewInfoResult.Success(result.getResult()));
   }

   /**
    * Removes the stored prequal for prequalId off the main thread; the delete runs only when the
    * returned Completable is subscribed.
    */
   private final Completable deletePrequalData() {
      Completable completable = Completable.fromAction(new Action() {
         public final void run() {
            PrequalApplicantReviewUseCaseImpl.this.prequalDao.delete(PrequalApplicantReviewUseCaseImpl.this.prequalId);
         }
      }).subscribeOn(this.databaseScheduler).observeOn(this.mainScheduler);
      return completable;
   }

   private final Observable<PrequalReviewResponse> loadDataForDisplay() {
      // Single.zip waits for all four reads and calls toReviewApplicantsResponse once; if any read
      // fails, the whole load fails and emits no applicants.
      Observable<PrequalReviewResponse> result = Single.zip(this.primaryAppRepo.getPrimaryUser(), this.coApplicantRepo.getCoApplicant(), this.ssnRepo.getApplicantSsn(ApplicantType.Primary), this.ssnRepo.getApplicantSsn(ApplicantType.Co), this::toReviewApplicantsResponse).toObservable();
      return result;
   }

   /**
    * The primary applicant and the primary SSN are required: getOrThrow throws with the given
    * message, and that error ends the zipped Single.
    */
   private final PrequalReviewResponse toReviewApplicantsResponse(Option<PrimaryApplicant> primaryOption, Option<CoApplicant> coApplicantOption, Option<ApplicantSsn> primarySsnOption, Option<ApplicantSsn> coSsnOption) {
      CoApplicant coApplicant = coApplicantOption.orNull();
      ApplicantSsn coSsn = coSsnOption.orNull();
      PrequalApplicant primary = new PrequalApplicant(OptionalUtils.getOrThrow(primaryOption, "Primary applicant cannot be null"), OptionalUtils.getOrThrow(primarySsnOption, "Primary social cannot be null"));
      // A co-applicant is shown only when both the co-applicant and the co SSN exist. For example,
      // a saved co-applicant with no SSN gives a secondary of null.
      PrequalApplicant secondary = coApplicant != null && coSsn != null ? new PrequalApplicant(coApplicant, coSsn) : null;
      return new PrequalReviewResponse.PrequalReviewApplicants(primary, secondary);
   }

   /**
    * Reads the same four sources as loadDataForDisplay, but zips them into a ready request or a
    * state mismatch, then flat-maps that into the submission stream.
    */
   private final Observable<PrequalReviewResponse> loadDataForSubmission() {
      Single<Either<PrequalException.StatesNotMatching, io.andyfox.unions.Union2<CreateRefiRequest, CreatePurchaseLoanRequest>>> requests = Single.zip(this.primaryAppRepo.getPrimaryUser(), this.coApplicantRepo.getCoApplicant(), this.ssnRepo.getApplicantSsn(ApplicantType.Primary), this.ssnRepo.getApplicantSsn(ApplicantType.Co), this::toPrequalRequest);
      Observable<PrequalReviewResponse> result = requests.flatMapObservable(this::toPrequalReviewResponse);
      return result;
   }

   /**
    * Right holds a built request and submits it by type; Left means the states did not match and
    * yields a single Error response without any repo call.
    */
   private final Observable<? extends PrequalReviewResponse> toPrequalReviewResponse(Either<PrequalException.StatesNotMatching, ? extends io.andyfox.unions.Union2<CreateRefiRequest, CreatePurchaseLoanRequest>> exceptionOrRequest) {
      Observable<? extends PrequalReviewResponse> result;
      if(exceptionOrRequest instanceof Either.Right) {
         io.andyfox.unions.Union2 input = (io.andyfox.unions.Union2)((Either.Right)exceptionOrRequest).getB();
         if(input instanceof io.andyfox.unions.Union2.First) {
            CreateRefiRequest res = (CreateRefiRequest)((io.andyfox.unions.Union2.First)input).getValue();
            result = this.submitRefiRequest(res);
         } else {
            if(!(input instanceof io.andyfox.unions.Union2.Second)) {
               throw new NoWhenBranchMatchedException();
            }

            CreatePurchaseLoanRequest res = (CreatePurchaseLoanRequest)((io.andyfox.unions.Union2.Second)input).getValue();
            result = this.submitBuyingPowerRequest(res);
         }
      } else {
         if(!(exceptionOrRequest instanceof Either.Left)) {
            throw new NoWhenBranchMatchedException();
         }

         PrequalException.StatesNotMatching error = (PrequalException.StatesNotMatching)((Either.Left)exceptionOrRequest).getA();
         result = Observable.just(new PrequalReviewResponse.SubmitApplicantsResult.Error(error));
      }

      return result;
   }

   private final Either<PrequalException.StatesNotMatching, io.andyfox.unions.Union2<CreateRefiRequest, CreatePurchaseLoanRequest>> toPrequalRequest(Option<PrimaryApplicant> primaryOption, Option<CoApplicant> coApplicantOption, Option<ApplicantSsn> primarySsnOption, Option<ApplicantSsn> coSsnOption) {
      // The primary applicant is required, as in toReviewApplicantsResponse.
      PrimaryApplicant primary = OptionalUtils.getOrThrow(primaryOption, "");
      // The SSN is sent in its normalized form.
      String ssnString = OptionalUtils.getOrThrow(primarySsnOption, "Primary social cannot be null").getSsn().getNormalized();
      PrimaryApplicantRequest primaryRequest = this.primaryApplicantToPrimaryRequest(primary, ssnString);
      CoApplicant coApp = coApplicantOption.orNull();
      ApplicantSsn coSsn = coSsnOption.orNull();
      CoApplicantRequest coApplicantRequest = null;
      Ssn ssn;
      String coSsnString;
      // coSsnString stays null when there is no co SSN record or the record has no Ssn.
      if(coSsn != null && (ssn = coSsn.getSsn()) != null) {
         coSsnString = ssn.getNormalized();
      } else {
         coSsnString = null;
      }

      // The co-applicant goes into the request only with both its data and an SSN; otherwise
      // coApplicantRequest stays null.
      if(coApp != null && coSsnString != null) {
         coApplicantRequest = this.coApplicantToCoApplicantRequest(coApp, coSsnString);
      }

      Either result;
      // The state check uses coApp, not coApplicantRequest. A co-applicant with no SSN is
      // therefore still compared, even though it is left out of the request.
      if(this.areStatesValid(primary, coApp)) {
         Either.Companion companion = Either.Companion;
         io.andyfox.unions.Union2 input;
         switch(this.mode) {
         case BuyingPower:
            // Purchase-loan requests carry no prequal id, only the applicants and the device id.
            input = io.andyfox.unions.Union2.second(new CreatePurchaseLoanRequest(primaryRequest, coApplicantRequest, this.devicePrintClient.getDeviceId()));
            break;
         case Refinance:
            // Refinance requests also carry the prequal id, parsed from its string form.
            input = io.andyfox.unions.Union2.first(new CreateRefiRequest(IdFormatter.INSTANCE.parsePrequalId(this.prequalId), primaryRequest, coApplicantRequest, this.devicePrintClient.getDeviceId()));
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         result = companion.right(input);
      } else {
         // A state mismatch is returned as a value, not thrown, so toPrequalReviewResponse can
         // emit it as an Error response.
         result = Either.Companion.left(PrequalException.StatesNotMatching.INSTANCE);
      }

      return result;
   }

   /**
    * Copies the primary applicant's fields into the API request. Income is sent as an annual
    * figure from annualIncomeValue, and the address is converted by
    * userAddressToApplicantAddressRequest.
    */
   private final PrimaryApplicantRequest primaryApplicantToPrimaryRequest(PrimaryApplicant applicant, String ssn) {
      String firstName = applicant.getFirstName().getValue();
      String lastName = applicant.getLastName().getValue();
      Date dateOfBirth = applicant.getDob().getDate();
      String phoneNumber = applicant.getPhoneNumber().getValue();
      double annualIncome = applicant.getIncome().annualIncomeValue();
      double monthlyHousingExpense = applicant.getMonthlyHousingExpense();
      ApplicantAddressRequest address = this.userAddressToApplicantAddressRequest(applicant.getAddress());
      return new PrimaryApplicantRequest(firstName, lastName, address, phoneNumber, dateOfBirth, annualIncome, ssn, monthlyHousingExpense);
   }

   /**
    * Maps the same fields as the primary request and adds the co-applicant's email.
    */
   private final CoApplicantRequest coApplicantToCoApplicantRequest(CoApplicant app, String ssn) {
      String firstName = app.getFirstName().getValue();
      String lastName = app.getLastName().getValue();
      Date dateOfBirth = app.getDob().getDate();
      String phoneNumber = app.getPhoneNumber().getValue();
      double annualIncome = app.getIncome().annualIncomeValue();
      double monthlyHousingExpense = app.getMonthlyHousingExpense();
      ApplicantAddressRequest address = this.userAddressToApplicantAddressRequest(app.getAddress());
      String email = app.getEmail().getValue();
      return new CoApplicantRequest(firstName, lastName, address, phoneNumber, dateOfBirth, annualIncome, ssn, email, monthlyHousingExpense);
   }

   // A co-applicant must live in the same state as the primary applicant
   private final boolean areStatesValid(PrimaryApplicant primary, CoApplicant coApp) {
      // Having no co-applicant always passes. For example, a primary in one state and a
      // co-applicant in another give false, which toPrequalRequest turns into StatesNotMatching.
      return coApp == null || primary.getAddress().getState() == coApp.getAddress().getState();
   }

   /**
    * Only sets a navigation result on the review flow and returns an empty stream, so no response
    * reaches subscribers.
    */
   private final Observable<PrequalReviewResponse> handleNavigation(PrequalReviewRequest.Navigate request) {
      if(request.equals(PrequalReviewRequest.Navigate.EditPrimaryApplicant.INSTANCE)) {
         this.reviewFlow.setResult(ReviewInfoResult.EditPrimaryApplicant.INSTANCE);
      } else if(request.equals(PrequalReviewRequest.Navigate.EditCoApplicant.INSTANCE)) {
         this.reviewFlow.setResult(ReviewInfoResult.EditCoApplicant.INSTANCE);
      } else {
         if(!request.equals(PrequalReviewRequest.Navigate.AddCoApplicant.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }

         // Adding a co-applicant leads to the same EditCoApplicant result as editing one.
         this.reviewFlow.setResult(ReviewInfoResult.EditCoApplicant.INSTANCE);
      }

      Observable<PrequalReviewResponse> result = Observable.empty();
      return result;
   }

   private final Observable<PrequalReviewResponse> removeCoApplicant() {
      // andThen starts the reload only after the delete completes, so the next
      // PrequalReviewApplicants response is read after the removal.
      Observable<PrequalReviewResponse> result = this.coApplicantRepo.deleteCoApplicant().andThen(this.loadDataForDisplay());
      return result;
   }

   private final ApplicantAddressRequest userAddressToApplicantAddressRequest(UserAddress address) {
      return new ApplicantAddressRequest(address.getAddressLine1(), address.getAddressLine2(), address.getCity(), address.getState(), address.getZip());
   }

   @Override
   public Observable<PrequalReviewResponse> getResponses() {
      // This is responseRelay itself; as a PublishRelay it replays nothing, so subscribers get
      // only the responses emitted after they subscribe.
      return this.responses;
   }

   @Override
   public Disposable subscribeToRequests(Observable<PrequalReviewRequest> requests) {
      // Forwards each request into requestRelay; the relay never errors, so the internal pipeline
      // outlives any single upstream.
      Disposable disposable = requests.subscribe(new Consumer<PrequalReviewRequest>() {
         public final void accept(PrequalReviewRequest it) {
            PrequalApplicantReviewUseCaseImpl.this.requestRelay.accept(it);
         }
      }, new Consumer<Throwable>() {
         public final void accept(Throwable error) {
            // An upstream error is only logged, and it ends this subscription; later requests need
            // a new call.
            Timber.e(error);
         }
      });
      // The caller owns this disposable; it is not added to disposables, so dispose does not
      // cancel it.
      return disposable;
   }

   @Override
   public boolean isDisposed() {
      return this.disposables.isDisposed();
   }

   @Override
   public void dispose() {
      // Stops the response pipeline, the success handling, the Cancel handler and the analytics
      // subscription, all of which the constructor created.
      this.disposables.dispose();
   }

   @Inject
   public PrequalApplicantReviewUseCaseImpl(@PrequalId String prequalId, PrequalRefiRepo refinanceRepo, PrequalPurchaseRepo purchaseRepo, PrequalDao prequalDao, PrimaryApplicantRepo primaryAppRepo, ReviewApplicantInfoFlow reviewFlow, SoftPullAgreementTextRepo softPullLegalAgreementTextRepo, CoApplicantRepo coApplicantRepo, ApplicantSsnRepo ssnRepo, DevicePrintClient devicePrintClient, Scheduler databaseScheduler, Scheduler mainScheduler, AnalyticsTracker analyticsHub, PrequalMode mode) {
      this.prequalId = prequalId;
      this.refinanceRepo = refinanceRepo;
      this.purchaseRepo = purchaseRepo;
      this.prequalDao = prequalDao;
      this.primaryAppRepo = primaryAppRepo;
      this.reviewFlow = reviewFlow;
      this.softPullLegalAgreementTextRepo = softPullLegalAgreementTextRepo;
      this.coApplicantRepo = coApplicantRepo;
      this.ssnRepo = ssnRepo;
      this.devicePrintClient = devicePrintClient;
      this.databaseScheduler = databaseScheduler;
      this.mainScheduler = mainScheduler;
      this.analyticsHub = analyticsHub;
      this.mode = mode;
      this.disposables = new CompositeDisposable();
      this.requestRelay = PublishRelay.create();
      this.responseRelay = PublishRelay.create();
      // flatMap merges the streams of all requests, so responses from overlapping requests can
      // interleave on responseRelay.
      Observable<PrequalReviewResponse> requestToResponseFlow = this.requestRelay.flatMap(this::onRequest);
      Disposable disposable = requestToResponseFlow.subscribe(this.responseRelay::accept);
      ReactiveSchedulersKt.addTo(this.disposables, disposable);
      // Every Success response first triggers deletePrequalData and is passed on only once the
      // delete completes.
      Observable<PrequalReviewResponse.SubmitApplicantsResult.Success> submitApplicantResultSuccess = this.responseRelay.ofType(PrequalReviewResponse.SubmitApplicantsResult.Success.class).flatMap(new Function<PrequalReviewResponse.SubmitApplicantsResult.Success, Observable<PrequalReviewResponse.SubmitApplicantsResult.Success>>() {
         public final Observable<PrequalReviewResponse.SubmitApplicantsResult.Success> apply(PrequalReviewResponse.SubmitApplicantsResult.Success it) {
            return PrequalApplicantReviewUseCaseImpl.this.deletePrequalData().andThen(Observable.just(it));
         }
      });
      // The success result is set on the flow only after the stored prequal data is gone.
      disposable = submitApplicantResultSuccess.subscribe(this::onSubmitPrequal);
      ReactiveSchedulersKt.addTo(this.disposables, disposable);
      // Cancel is handled here, not in onRequest, which returns an empty stream for it.
      disposable = this.requestRelay.ofType(PrequalReviewRequest.Cancel.class).subscribe(new Consumer<PrequalReviewRequest.Cancel>() {
         public final void accept(PrequalReviewRequest.Cancel it) {
            PrequalApplicantReviewUseCaseImpl.this.reviewFlow.setResult(ReviewInfoResult.Cancelled.INSTANCE);
         }
      });
      ReactiveSchedulersKt.addTo(this.disposables, disposable);
      disposable = this.requestRelay.ofType(PrequalReviewRequest.ConsentToSoftPull.class).subscribe(new Consumer<PrequalReviewRequest.ConsentToSoftPull>() {
         public final void accept(PrequalReviewRequest.ConsentToSoftPull it) {
            // Tracks the soft-pull submission with the mode and whether the request has a
            // co-applicant.
            PrequalApplicantReviewUseCaseImpl.this.analyticsHub.track(PrequalAnalyticsEvents.INSTANCE.prequalSoftPullSubmit(PrequalApplicantReviewUseCaseImpl.this.mode, it.getHasCoApp()));
         }
      });
      ReactiveSchedulersKt.addTo(this.disposables, disposable);
      // Responses are exposed straight from the relay that the pipeline above feeds.
      this.responses = this.responseRelay;
   }
}
