/*
 * Sends a purchase prequalification mutation through Apollo and turns the reply into a Response.
 * createPurchaseLoan converts the request and waits at most 45 seconds for the reply. It then
 * sorts the single reply by its GraphQL errors and by the loan's approval state. Any thrown error
 * is mapped to an Unknown failure, so failures reach the caller as an error Response instead of an
 * Rx error. toBuyingPower converts the mutation's loan into the app's BuyingPower and Address
 * models and can throw; the chain's error mapping absorbs those throws. Work is subscribed on the
 * io scheduler and results are delivered on the main scheduler.
 */
package com.prilelin.features.prequal.data.api;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.State;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanRequest;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanResponse;
import com.prilelin.features.prequal.data.api.models.PrequalException;
import com.prilelin.mvi.base.Response;
import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.refi.ErrorMessages;
import com.prilelin.refi.PrequalifyBuyerMutation;
import com.prilelin.util.BuyingPowerUtilsKt;
import com.prilelin.util.helpers.PrequalifyInputKt;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

/**
 * Sends the purchase prequalification mutation and turns every result into a Response.
 */
public final class PrequalPurchaseApiRepo implements PrequalPurchaseRepo {

  private final ApolloClient apolloClient;
  /**
   * The Scheduler the network call subscribes on. mainScheduler below is where the Response is
   * observed.
   */
  private final Scheduler ioScheduler;
  private final Scheduler mainScheduler;


  @Inject
  public PrequalPurchaseApiRepo(
      ApolloClient apolloClient,
      Scheduler ioScheduler,
      Scheduler mainScheduler) {
    this.apolloClient = apolloClient;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public Single<Response<CreatePurchaseLoanResponse, PrequalException>> createPurchaseLoan(
      CreatePurchaseLoanRequest request
  ) {
    // Three steps turn failures into a PrequalException.Unknown with a message from ErrorMessages:
    // the 45-second timeout, singleOrError (which fails on zero or several emissions) and
    // onErrorReturn. This covers a slow server, a missing or extra emission, and an exception
    // thrown while mapping, such as one from toBuyingPower.
    Single<Response<CreatePurchaseLoanResponse, PrequalException>> result = Rx2Apollo
        .from(apolloClient.mutate(PrequalifyBuyerMutation.newBuilder()
                                     .setInput(PrequalifyInputKt.toPrequalifyInput(request))
                                     .build()))
        .timeout(45, TimeUnit.SECONDS)
        .flatMapSingle(response -> {
          final Single<Response<CreatePurchaseLoanResponse, PrequalException>> mappedResponse;
          // GraphQL errors take precedence. When any are present, the data part is ignored and the
          // message comes from the response.
          if (response.hasErrors()) {
            mappedResponse = Single.just(ResponseFactory.error(
                new PrequalException.Unknown(ErrorMessages.INSTANCE.messageFromResponse(response))
            ));
          } else {
            Response<CreatePurchaseLoanResponse, PrequalException> processedResponse;

            // Each level is checked because data, prequalifyBuyer and loan may each be null. A
            // reply missing any of them becomes an Unknown error in the else branch.
            if (response.data() != null && response.data().getPrequalifyBuyer() != null && response.data()
                .getPrequalifyBuyer()
                .getLoan() != null) {
              BuyingPower buyingPower = toBuyingPower(response.data().getPrequalifyBuyer().getLoan());

              // Starts as a success and is replaced only when the loan is not approved, so an
              // approved BuyingPower passes through unchanged.
              processedResponse = ResponseFactory.success(
                  new CreatePurchaseLoanResponse(buyingPower));

              if (!BuyingPowerUtilsKt.isApproved(buyingPower)) {
                // Order matters: the no-file check runs before the declined/error check. Example:
                // isApproved false and isNoFile true gives FileNotFound. isApproved false,
                // isNoFile false and isDeclined true gives CreditRejected. If none of the checks
                // is true, the result is the generic Unknown.
                if (BuyingPowerUtilsKt.isNoFile(buyingPower)) {
                  processedResponse = ResponseFactory.error(PrequalException.FileNotFound.INSTANCE);
                } else if (BuyingPowerUtilsKt.isDeclined(buyingPower)
                    || BuyingPowerUtilsKt.isError(buyingPower)) {
                  processedResponse = ResponseFactory.error(PrequalException.CreditRejected.INSTANCE);
                } else {
                  processedResponse = ResponseFactory.error(new PrequalException.Unknown("An Unknown error occurred"));
                }
              }
            } else {
              processedResponse = ResponseFactory.error(
                  new PrequalException.Unknown(ErrorMessages.INSTANCE.messageFromResponse(response)));
            }
            mappedResponse = Single.just(processedResponse);
          }
          return mappedResponse;
        })
        .singleOrError()
        .onErrorReturn(it -> ResponseFactory.error(
            new PrequalException.Unknown(ErrorMessages.INSTANCE.messageFromThrowable(it))))
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);

    return result;
  }

  /**
   * Maps the mutation's loan to a BuyingPower with a nested Address. It throws on an unlisted
   * status, a null State, or a non-numeric loan or user id, and createPurchaseLoan reports these
   * throws through onErrorReturn.
   */
  private BuyingPower toBuyingPower(PrequalifyBuyerMutation.Loan body) {
    BuyingPower.Status status;

    // Each listed Apollo constant maps one-to-one to a BuyingPower.Status, and $UNKNOWN becomes
    // Status.Unknown.
    switch (body.getStatus()) {
      case PENDING:
        status = BuyingPower.Status.Pending;
        break;
      case EXPLORING:
        status = BuyingPower.Status.Exploring;
        break;
      case PREAPPROVED:
        status = BuyingPower.Status.PreApproved;
        break;
      case APPROVED:
        status = BuyingPower.Status.Approved;
        break;
      case DECLINED:
        status = BuyingPower.Status.Declined;
        break;
      case SIGNED:
        status = BuyingPower.Status.Signed;
        break;
      case RESET:
        status = BuyingPower.Status.Reset;
        break;
      case CONTRACTED:
        status = BuyingPower.Status.Contracted;
        break;
      case BOOKED:
        status = BuyingPower.Status.Booked;
        break;
      case EXPIRED:
        status = BuyingPower.Status.Expired;
        break;
      case $UNKNOWN:
        status = BuyingPower.Status.Unknown;
        break;
      // Reached only by constants this switch does not list.
      default:
        throw new NoWhenBranchMatchedException();
    }

    PrequalifyBuyerMutation.CurrentAddress currentAddress = body.getApplicant().getCurrentAddress();
    // A missing address, state code or raw value falls back to an empty state code
    String stateCode = null;
    if (currentAddress != null && currentAddress.getState() != null) {
      stateCode = currentAddress.getState().rawValue();
    }
    State state = State.Companion.from(stateCode != null ? stateCode : "");
    // A null State is turned into an exception here instead of being stored in the Address.
    if (state == null) {
      throw new NullPointerException();
    }
    // The address id is fixed at 0. The user id is parsed from the applicant's string id, so a
    // non-numeric id throws NumberFormatException.
    Address address = new Address(
        0,
        currentAddress.getLine1(),
        currentAddress.getLine2(),
        currentAddress.getCity(),
        state,
        currentAddress.getZip(),
        Integer.parseInt(body.getApplicant().getUser().getId()),
        false,
        null,
        null,
        null,
        currentAddress.getVehicleTaxRate(),
        currentAddress.getTitleFee(),
        currentAddress.getLienFee()
        );

    // Nullable numeric fields default to zero. For example, a null apr gives 0.0 and a null
    // maxLoanTerm gives 0, so a missing value looks the same as a real zero.
    return new BuyingPower(
        Integer.parseInt(body.getId()),
        body.getApr() != null ? body.getApr() : 0.0,
        body.getMaxPayment() != null ? body.getMaxPayment() : 0.0,
        body.getMaxFinanceAmount() != null ? body.getMaxFinanceAmount() : 0.0,
        body.getMaxLoanTerm() != null ? body.getMaxLoanTerm() : 0,
        status,
        body.getDecision(),
        address
    );
  }
}
