/*
 * Routes vehicle-entry requests to handlers and publishes their results as one stream of
 * responses. Requests from subscribeToRequests go into a publish relay, which the constructor
 * splits by request class into submit, lookup, existing-vehicle, navigation and cancel handlers.
 * Snap results come in through a separate relay. The handler outputs are merged and forwarded into
 * a response relay that getResponses exposes. All of that wiring is built in the constructor and
 * held in one CompositeDisposable, so dispose() stops every handler at once.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import arrow.core.Either;

import com.prilelin.api.models.State;
import com.prilelin.api.models.Vehicle;
import com.prilelin.blinkersnap.SnapRequest;
import com.prilelin.blinkersnap.activity.SnapData;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.prequal.data.api.RefiVehicleRepo;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleResponse;
import com.prilelin.features.prequal.vehicle.entry.data.VehicleEntryException;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlow;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryResult;
import com.prilelin.mvi.base.Response;
import com.prilelin.mvi.base.ResponseFactory;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Set;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class VehicleEntryUseCaseImpl implements VehicleEntryUseCase {

   /**
    * Repository behind every lookup: VIN or plate and state lookups, storing with put, the
    * existing vehicle and the ownership check.
    */
   final RefiVehicleRepo vehicleRepo;
   private final VehicleEntryValidator validator;
   private final VehicleEntryFlow vehicleEntryFlow;

   private final CompositeDisposable disposables;

   /**
    * Receives every request forwarded by subscribeToRequests. It is a PublishRelay, so it holds
    * nothing and only subscribers attached at that moment see a request.
    */
   private final PublishRelay<RefiVehicleRequest> requestRelay;
   /**
    * Fed only by onSnapResult. It is a BehaviorRelay that keeps the latest SetVehicle. The
    * constructor subscribes to it through setVehicle.
    */
   private final BehaviorRelay<RefiVehicleRequest.SetVehicle> snapRequestRelay;
   /**
    * PublishRelay with no replay, so a response emitted while nobody is subscribed to getResponses
    * is lost.
    */
   private final PublishRelay<RefiVehicleResponse> responseRelay;

   /**
    * Holds the same object as responseRelay, typed as Observable so that callers can only
    * subscribe to it.
    */
   private final Observable<RefiVehicleResponse> responses;

   @Override
   public Observable<RefiVehicleResponse> getResponses() {
      return responses;
   }

   /**
    * Forwards each incoming request into requestRelay. The returned Disposable belongs to the
    * caller and is not added to disposables, so dispose() does not cut this subscription.
    */
   @Override
   public Disposable subscribeToRequests(Observable<RefiVehicleRequest> requests) {
      Disposable subscription = requests.subscribe(new Consumer<RefiVehicleRequest>() {
         @Override
         public void accept(RefiVehicleRequest request) {
            VehicleEntryUseCaseImpl.this.requestRelay.accept(request);
         }
      });
      return subscription;
   }

   @Override
   public void onSnapResult(SnapData snapData) {
      this.snapRequestRelay.accept(new RefiVehicleRequest.SetVehicle(snapData.getVehicle()));
   }

   @Override
   public void onSnapEvent(SnapRequest snapEvent) {
      // Snap events need no handling here.
   }

   @Override
   public void dispose() {
      this.disposables.dispose();
   }

   @Override
   public boolean isDisposed() {
      return this.disposables.isDisposed();
   }

   @Inject
   public VehicleEntryUseCaseImpl(RefiVehicleRepo vehicleRepo, VehicleEntryValidator validator, VehicleEntryFlow vehicleEntryFlow) {
      this.vehicleRepo = vehicleRepo;
      this.validator = validator;
      this.vehicleEntryFlow = vehicleEntryFlow;
      this.disposables = new CompositeDisposable();
      this.responseRelay = PublishRelay.create();
      this.requestRelay = PublishRelay.create();
      this.snapRequestRelay = BehaviorRelay.create();
      // ofType filters the one relay by class, and each handler sees only its own kind. A request
      // that matches none of these five classes is dropped.
      Observable<RefiVehicleRequest.Submit> submitRequests = this.requestRelay.ofType(RefiVehicleRequest.Submit.class);
      Observable<RefiVehicleRequest.Navigate> navigateRequests = this.requestRelay.ofType(RefiVehicleRequest.Navigate.class);
      Observable<RefiVehicleRequest.GetVehicle> getVehicleRequests = this.requestRelay.ofType(RefiVehicleRequest.GetVehicle.class);
      Observable<RefiVehicleRequest.CheckExistingVehicle> checkExistingRequests = this.requestRelay.ofType(RefiVehicleRequest.CheckExistingVehicle.class);
      Observable<RefiVehicleRequest.Cancel> cancelRequests = this.requestRelay.ofType(RefiVehicleRequest.Cancel.class);
      Observable<RefiVehicleResponse> validated = this.validateForms(submitRequests);
      Observable<RefiVehicleResponse> vehicle = this.getVehicle(getVehicleRequests);
      Observable<RefiVehicleResponse> navigated = this.navigate(navigateRequests);
      Observable<RefiVehicleResponse> existing = this.checkExisting(checkExistingRequests);
      Observable<RefiVehicleResponse> snapVehicle = this.setVehicle(this.snapRequestRelay);
      // Cancel only sets the flow result and produces no response, so it is subscribed on its own
      // rather than merged.
      Disposable cancelSubscription = cancelRequests.subscribe(new Consumer<RefiVehicleRequest.Cancel>() {
         @Override
         public void accept(RefiVehicleRequest.Cancel it) {
            VehicleEntryUseCaseImpl.this.vehicleEntryFlow.setResult(VehicleEntryResult.Cancel.INSTANCE);
         }
      });
      ReactiveSchedulersKt.addTo(this.disposables, cancelSubscription);
      // An error from any merged handler ends the merged stream and responseSubscription. After
      // that no further responses are produced until a new instance is built.
      Observable<RefiVehicleResponse> merged = Observable.merge((Iterable) CollectionsKt.listOf(new Observable[]{navigated, validated, vehicle, existing, snapVehicle}));
      Disposable responseSubscription = merged.subscribe(new Consumer<RefiVehicleResponse>() {
         @Override
         public void accept(RefiVehicleResponse response) {
            VehicleEntryUseCaseImpl.this.responseRelay.accept(response);
         }
      });
      ReactiveSchedulersKt.addTo(this.disposables, responseSubscription);
      this.responses = this.responseRelay;
   }

   /**
    * Direct delegation to the repository's VIN lookup.
    */
   final Single<Vehicle> getVehicleFromVIN(String vin) {
      return this.vehicleRepo.get(vin);
   }

   /**
    * Calls getAbbreviatedName on state, so a null state throws a NullPointerException here.
    */
   final Single<Vehicle> getVehicleFromPlateState(String plate, State state) {
      return this.vehicleRepo.get(plate, state.getAbbreviatedName());
   }

   /**
    * A validator result of Either.Right carries the Submit to look up. A result of Either.Left carries the
    * error set, which is sent straight back as an error response without touching the repository.
    * Any other result type throws and ends the response stream.
    */
   private final Observable<RefiVehicleResponse> validateForms(Observable<RefiVehicleRequest.Submit> submitRequests) {
      Observable<RefiVehicleResponse> validated = submitRequests.ofType(RefiVehicleRequest.Submit.class).map(new Function<RefiVehicleRequest.Submit, Either>() {
         @Override
         public Either apply(RefiVehicleRequest.Submit it) {
            return VehicleEntryUseCaseImpl.this.validator.validate(it);
         }
      }).flatMap(new Function<Either, Observable<RefiVehicleResponse>>() {
         @Override
         public Observable<RefiVehicleResponse> apply(Either it) {
            Observable<RefiVehicleResponse> result;
            if (it instanceof Either.Right) {
               // The cast relies on the validator returning the same Submit inside Right.
               RefiVehicleRequest.Submit submit = (RefiVehicleRequest.Submit) ((Either.Right) it).getB();
               result = VehicleEntryUseCaseImpl.this.getVehicleFromRequest(submit);
            } else {
               if (!(it instanceof Either.Left)) {
                  throw new NoWhenBranchMatchedException();
               }

               // The Left value is used as the error set of the response without any changes.
               Set errors = (Set) ((Either.Left) it).getA();
               result = Observable.<RefiVehicleResponse>just(new RefiVehicleResponse.SubmitDataResponse(ResponseFactory.error(errors)));
            }

            return result;
         }
      });
      return validated;
   }

   /**
    * Chooses the lookup by Submit subtype: plate and state, VIN, or the repository's existing
    * vehicle. The chosen lookup then runs through the same store and ownership chain.
    */
   private final Observable<RefiVehicleResponse> getVehicleFromRequest(RefiVehicleRequest.Submit submit) {
      Single<Vehicle> vehicleSingle;
      if (submit instanceof RefiVehicleRequest.Submit.SubmitWithPlateState) {
         RefiVehicleRequest.Submit.SubmitWithPlateState plateStateSubmit = (RefiVehicleRequest.Submit.SubmitWithPlateState) submit;
         String plate = plateStateSubmit.getPlate();
         State state = plateStateSubmit.getState();
         // This throws before any onErrorReturn is attached, so it is not turned into an error
         // response. It propagates out of validateForms' flatMap and ends the merged stream.
         if (state == null) {
            throw new NullPointerException();
         }

         vehicleSingle = this.getVehicleFromPlateState(plate, state);
      } else if (submit instanceof RefiVehicleRequest.Submit.SubmitWithVIN) {
         vehicleSingle = this.getVehicleFromVIN(((RefiVehicleRequest.Submit.SubmitWithVIN) submit).getVin());
      } else {
         if (!(submit instanceof RefiVehicleRequest.Submit.SubmitWithVehicle)) {
            throw new NoWhenBranchMatchedException();
         }

         // If getExisting completes empty, toSingle fails. The outer onErrorReturn then reports
         // that failure as VehicleNotFound.
         vehicleSingle = this.vehicleRepo.getExisting().toSingle();
      }

      // Store the vehicle, then confirm the user owns it before reporting success.
      return vehicleSingle.flatMap(new Function<Vehicle, Single<RefiVehicleResponse.SubmitDataResponse>>() {
         @Override
         public Single<RefiVehicleResponse.SubmitDataResponse> apply(Vehicle it) {
            return VehicleEntryUseCaseImpl.this.vehicleRepo.put(it).flatMap(new Function<Vehicle, Single<RefiVehicleResponse.SubmitDataResponse>>() {
               @Override
               public Single<RefiVehicleResponse.SubmitDataResponse> apply(Vehicle vehicle) {
                  // This onErrorReturn is attached after verifyOwnership, so it catches only a
                  // failed ownership check and turns it into MustBeRegisteredOwner. The vehicle
                  // has already been stored by put at that point.
                  return VehicleEntryUseCaseImpl.this.vehicleRepo.verifyOwnership(vehicle.getId())
                        .andThen(Single.just(new RefiVehicleResponse.SubmitDataResponse(ResponseFactory.success(vehicle))))
                        .onErrorReturn(new Function<Throwable, RefiVehicleResponse.SubmitDataResponse>() {
                           @Override
                           public RefiVehicleResponse.SubmitDataResponse apply(Throwable error) {
                              return new RefiVehicleResponse.SubmitDataResponse(ResponseFactory.error(SetsKt.setOf(VehicleEntryException.MustBeRegisteredOwner)));
                           }
                        });
               }
            });
         }
      }).onErrorReturn(new Function<Throwable, RefiVehicleResponse.SubmitDataResponse>() {
         // Catches failures from the lookup and from put. For example, an unknown VIN and a
         // rejected store both arrive as a VehicleNotFound error.
         @Override
         public RefiVehicleResponse.SubmitDataResponse apply(Throwable it) {
            return new RefiVehicleResponse.SubmitDataResponse(ResponseFactory.error(SetsKt.setOf(VehicleEntryException.VehicleNotFound)));
         }
      }).map(new Function<RefiVehicleResponse.SubmitDataResponse, RefiVehicleResponse>() {
         // Only widens the type so the result fits the shared RefiVehicleResponse stream.
         @Override
         public RefiVehicleResponse apply(RefiVehicleResponse.SubmitDataResponse it) {
            return it;
         }
      }).toObservable();
   }

   /**
    * For each lookup request it emits a loading response, then a success or an error response.
    * Because flatMap does not keep order, responses from overlapping lookups can interleave, and a
    * slow earlier lookup can finish after a later one.
    */
   private final Observable<RefiVehicleResponse> getVehicle(Observable<RefiVehicleRequest.GetVehicle> requests) {
      Observable<RefiVehicleResponse> vehicles = requests.flatMap(new Function<RefiVehicleRequest.GetVehicle, Observable<RefiVehicleResponse>>() {
         @Override
         public Observable<RefiVehicleResponse> apply(RefiVehicleRequest.GetVehicle request) {
            Single<Vehicle> vehicleSingle;
            if (request instanceof RefiVehicleRequest.GetVehicle.FromVIN) {
               vehicleSingle = VehicleEntryUseCaseImpl.this.getVehicleFromVIN(((RefiVehicleRequest.GetVehicle.FromVIN) request).getVin());
            } else {
               if (!(request instanceof RefiVehicleRequest.GetVehicle.FromPlateState)) {
                  // This throws inside the flatMap mapper, outside the per-request onErrorReturn,
                  // so it ends the merged stream.
                  throw new NoWhenBranchMatchedException();
               }

               VehicleEntryUseCaseImpl useCase = VehicleEntryUseCaseImpl.this;
               RefiVehicleRequest.GetVehicle.FromPlateState plateStateRequest = (RefiVehicleRequest.GetVehicle.FromPlateState) request;
               // Unlike the submit path, state is passed on without a null check. A null state
               // throws in getVehicleFromPlateState, outside the per-request onErrorReturn.
               vehicleSingle = useCase.getVehicleFromPlateState(plateStateRequest.getPlate(), plateStateRequest.getState());
            }

            return vehicleSingle.flatMap(new Function<Vehicle, Single<Vehicle>>() {
               @Override
               public Single<Vehicle> apply(Vehicle it) {
                  // The looked-up vehicle is stored before it is reported, so a failed put is
                  // reported as a failed lookup.
                  return VehicleEntryUseCaseImpl.this.vehicleRepo.put(it);
               }
            }).map(new Function<Vehicle, RefiVehicleResponse.GetDataResponse>() {
               @Override
               public RefiVehicleResponse.GetDataResponse apply(Vehicle it) {
                  return new RefiVehicleResponse.GetDataResponse(ResponseFactory.success(it));
               }
            }).onErrorReturn(new Function<Throwable, RefiVehicleResponse.GetDataResponse>() {
               @Override
               public RefiVehicleResponse.GetDataResponse apply(Throwable it) {
                  // Lookup errors carry an empty error set, unlike the submit path, which names
                  // VehicleNotFound.
                  Response errorResponse = ResponseFactory.error(SetsKt.emptySet());
                  return new RefiVehicleResponse.GetDataResponse(errorResponse);
               }
            }).map(new Function<RefiVehicleResponse.GetDataResponse, RefiVehicleResponse>() {
               @Override
               public RefiVehicleResponse apply(RefiVehicleResponse.GetDataResponse it) {
                  return it;
               }
            }).toObservable().startWith(new RefiVehicleResponse.GetDataResponse(ResponseFactory.loading()));
         }
      });
      return vehicles;
   }

   /**
    * Emits one CheckExistingResponse success per vehicle. A lookup error emits nothing, the same
    * as when no vehicle exists.
    */
   private final Observable<RefiVehicleResponse> checkExisting(Observable<RefiVehicleRequest.CheckExistingVehicle> requests) {
      Observable<RefiVehicleResponse> existing = requests.flatMap(new Function<RefiVehicleRequest.CheckExistingVehicle, Observable<RefiVehicleResponse>>() {
         @Override
         public Observable<RefiVehicleResponse> apply(RefiVehicleRequest.CheckExistingVehicle it) {
            // Converts the existing-vehicle result to an Observable, which emits at most one
            // success. onErrorResumeNext keeps one failed lookup from ending the shared stream.
            return VehicleEntryUseCaseImpl.this.vehicleRepo.getExisting().toObservable().map(new Function<Vehicle, RefiVehicleResponse>() {
               @Override
               public RefiVehicleResponse apply(Vehicle vehicle) {
                  return new RefiVehicleResponse.CheckExistingResponse(ResponseFactory.success(vehicle));
               }
            }).onErrorResumeNext(Observable.<RefiVehicleResponse>empty());
         }
      });
      return existing;
   }

   private final Observable<RefiVehicleResponse> navigate(Observable<RefiVehicleRequest.Navigate> requests) {
      // Navigation is a side effect on the flow. Any Navigate subtype other than OpenSnap and Next
      // passes through with no effect.
      Observable<RefiVehicleResponse> navigated = requests.map(new Function<RefiVehicleRequest.Navigate, Unit>() {
         @Override
         public Unit apply(RefiVehicleRequest.Navigate it) {
            if (it instanceof RefiVehicleRequest.Navigate.OpenSnap) {
               VehicleEntryUseCaseImpl.this.vehicleEntryFlow.snapVehicle();
            } else if (it instanceof RefiVehicleRequest.Navigate.Next) {
               // Next completes the flow with Success. Cancel, handled in the constructor, sets
               // VehicleEntryResult.Cancel instead.
               VehicleEntryUseCaseImpl.this.vehicleEntryFlow.setResult(VehicleEntryResult.Success.INSTANCE);
            }

            return Unit.INSTANCE;
         }
      }).flatMap(new Function<Unit, Observable<RefiVehicleResponse>>() {
         @Override
         public Observable<RefiVehicleResponse> apply(Unit it) {
            // Navigation only has side effects and emits no responses.
            return Observable.empty();
         }
      });
      return navigated;
   }

   /**
    * Snap results are stored and reported as GetDataResponse, the same type as a manual lookup,
    * but without a loading step. A failed store emits nothing.
    */
   private final Observable<RefiVehicleResponse> setVehicle(Observable<RefiVehicleRequest.SetVehicle> requests) {
      Observable<RefiVehicleResponse> stored = requests.flatMap(new Function<RefiVehicleRequest.SetVehicle, Observable<Vehicle>>() {
         @Override
         public Observable<Vehicle> apply(RefiVehicleRequest.SetVehicle it) {
            // The error handler is attached to each put, so one failed store is dropped while
            // later snap results still get through.
            return VehicleEntryUseCaseImpl.this.vehicleRepo.put(it.getVehicle()).toObservable().onErrorResumeNext(Observable.<Vehicle>empty());
         }
      }).map(new Function<Vehicle, RefiVehicleResponse>() {
         @Override
         public RefiVehicleResponse.GetDataResponse apply(Vehicle it) {
            // Reuses the GetDataResponse success type, so callers handle snap results and manual
            // lookups the same way.
            return new RefiVehicleResponse.GetDataResponse(ResponseFactory.success(it));
         }
      });
      return stored;
   }
}
