/*
 * Wires the prequal flow around PrequalFlowActivity. Static forwarders and their Companion expose
 * the activity as a FragmentActivity, read its mode and applicant type, expose the vehicle-entry
 * use case as a SnapListener and compute the prequal id string. Abstract methods pair each flow,
 * the navigation event manager and the vehicle expiration use case with their implementation
 * classes. The id is taken from the existing refi vehicle when the repo yields one and from the
 * current user otherwise; both repo reads run synchronously whenever the id is provided.
 */
package com.prilelin.features.prequal.di;

import android.support.v4.app.FragmentActivity;

import arrow.core.Option;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.User;
import com.prilelin.api.models.Vehicle;
import com.prilelin.blinkersnap.activity.SnapListener;
import com.prilelin.data.api.UserRepo;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.prequal.PrequalId;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.data.api.RefiVehicleRepo;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlow;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlowImpl;
import com.prilelin.features.prequal.navigation.PrequalFlow;
import com.prilelin.features.prequal.navigation.PrequalFlowImpl;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManagerImpl;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlow;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlowImpl;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlow;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlowImpl;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlow;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowImpl;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlow;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlowImpl;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCase;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlow;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlowImpl;
import com.prilelin.features.prequal.vehicle.info.domain.VehicleExpirationUseCase;
import com.prilelin.features.prequal.vehicle.info.domain.VehicleExpirationUseCaseImpl;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlow;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlowImpl;
import com.prilelin.util.IdFormatter;

public abstract class PrequalModule {
  /**
   * Single Companion instance; the static methods below forward to it, so callers can reach each
   * provision without an instance of this abstract class.
   */
  public static final Companion Companion = new Companion();

  /**
   * Returns the same activity object, seen through its FragmentActivity type.
   */
  public static final FragmentActivity provideActivity(PrequalFlowActivity activity) {
    return Companion.provideActivity(activity);
  }

  public static final ApplicantType provideApplicantType(PrequalFlowActivity activity) {
    return Companion.provideApplicantType(activity);
  }

  public static final PrequalMode provideMode(PrequalFlowActivity activity) {
    return Companion.provideMode(activity);
  }

  @PrequalId
  public static final String providePrequalId(RefiVehicleRepo refiVehicleRepo, UserRepo userRepo) {
    return Companion.providePrequalId(refiVehicleRepo, userRepo);
  }

  public static final SnapListener provideSnapListener(VehicleEntryUseCase useCase) {
    return Companion.provideSnapListener(useCase);
  }

  /**
   * The abstract methods from here on have no body: each takes an implementation instance as its
   * parameter and declares the interface it is exposed as.
   */
  public abstract PrequalFlow providePrequalFlow(PrequalFlowImpl flow);

  public abstract PrequalNavigationEventManager providePrequalNavigationEventManager(PrequalNavigationEventManagerImpl manager);

  public abstract SsnInputFlow provideSsnInputFlow(SsnInputFlowImpl flow);

  public abstract VehicleEntryFlow provideVehicleEntryFlow(VehicleEntryFlowImpl flow);

  public abstract VehicleDetailsFlow provideVehicleDetailsFlow(VehicleDetailsFlowImpl flow);

  public abstract PrimaryApplicantFlow providePrimaryApplicantFlow(PrimaryApplicantFlowImpl flow);

  public abstract CoApplicantFlow provideCoApplicantFlow(CoApplicantFlowImpl flow);

  public abstract ReviewApplicantInfoFlow provideReviewApplicantInfoFlow(ReviewApplicantInfoFlowImpl flow);

  public abstract PrequalIntroFlow providePrequalIntroFlow(PrequalIntroFlowImpl flow);

  /**
   * Pairs VehicleExpirationUseCaseImpl with the VehicleExpirationUseCase interface.
   */
  public abstract VehicleExpirationUseCase provideVehicleExpirationRepo(VehicleExpirationUseCaseImpl vehicleExpirationRepo);

  /**
   * Holds the real provision logic; its private constructor means the Companion field above is the
   * only instance.
   */
  public final static class Companion {
    private Companion() {}

    public final FragmentActivity provideActivity(PrequalFlowActivity activity) {
      return activity;
    }

    /**
     * Reads the mode from the host activity on each call; no value is cached here.
     */
    public final PrequalMode provideMode(PrequalFlowActivity activity) {
      return activity.getMode();
    }

    /**
     * Reads the applicant type from the host activity on each call.
     */
    public final ApplicantType provideApplicantType(PrequalFlowActivity activity) {
      return activity.getApplicantType();
    }

    /**
     * Returns the use case itself, so VehicleEntryUseCase must be a SnapListener; snap callbacks
     * reach the same object that vehicle entry uses.
     */
    public final SnapListener provideSnapListener(VehicleEntryUseCase useCase) {
      return useCase;
    }

    /**
     * Both repo reads use blockingGet, so the thread that asks for this id waits for them. The
     * placeholder Vehicle is the default for the refi read, and only its id matters for the
     * result.
     */
    @PrequalId
    public final String providePrequalId(RefiVehicleRepo refiVehicleRepo, UserRepo userRepo) {
      // A vehicle with id -1 stands for "no existing refi vehicle"; the user's id is used then.
      Vehicle refiVehicle =
          refiVehicleRepo.getExisting().blockingGet(
              new Vehicle(-1, "vin", 2016, "make", "model", null, false, null, null, null, null, null, Vehicle.OwnershipStatus.Unknown,
                  null, null, null, kotlin.collections.CollectionsKt.emptyList(), new com.prilelin.api.models.VehicleCategories(), null, null, null, null, null));

      // Example: an existing refi vehicle with id 42 goes to formatVehicleId(42); only the
      // placeholder id -1 leads to the user branch, which requires the user Option to hold a User.
      if (refiVehicle.getId() != -1) {
        return IdFormatter.INSTANCE.formatVehicleId(refiVehicle.getId());
      } else {
        // Vehicle and user ids go through different IdFormatter methods. The casts to Option and then
        // to User throw ClassCastException if the values have other types.
        return IdFormatter.INSTANCE.formatUserId(((User) ((Option) userRepo.get().blockingGet()).orNull()).getId());
      }
    }
  }
}
