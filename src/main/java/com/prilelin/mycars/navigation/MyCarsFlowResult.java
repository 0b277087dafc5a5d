/*
 * Closed set of outcomes that the MyCars flow reports to a MyCarsFlowHandler. Two variants carry
 * an id string, and three stateless requests are each exposed as one shared INSTANCE. The private
 * constructor means only the nested classes can extend this type, and each of them is final, so a
 * handler can branch over exactly these five cases.
 */
package com.prilelin.mycars.navigation;

import kotlin.jvm.internal.Intrinsics;

/** Results of the MyCars flow. */
public abstract class MyCarsFlowResult {

  private MyCarsFlowResult() {
  }

  public static final class VehicleIdResult extends MyCarsFlowResult {

    private final String vehicleId;

    public VehicleIdResult(String value) {
      super();
      this.vehicleId = value;
    }

    public final String getVehicleId() {
      return this.vehicleId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Equality is by id value. Intrinsics.areEqual treats two null ids as equal, which matches
      // hashCode returning 0 for a null id.
      return o instanceof VehicleIdResult
          && Intrinsics.areEqual(this.vehicleId, ((VehicleIdResult) o).vehicleId);
    }

    @Override
    public int hashCode() {
      return this.vehicleId != null ? this.vehicleId.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "VehicleId(value=" + this.vehicleId + ")";
    }

  }

  public static final class ListingIdResult extends MyCarsFlowResult {

    private final String listingId;

    public ListingIdResult(String value) {
      super();
      this.listingId = value;
    }

    public final String getListingId() {
      return this.listingId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      return o instanceof ListingIdResult
          && Intrinsics.areEqual(this.listingId, ((ListingIdResult) o).listingId);
    }

    @Override
    public int hashCode() {
      return this.listingId != null ? this.listingId.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ListingId(value=" + this.listingId + ")";
    }

  }

  public static final class SavedRequested extends MyCarsFlowResult {

    /**
     * This is the only instance, since the constructor is private. The router matches it with
     * equals, which falls back to identity because this class does not override it.
     */
    public static final SavedRequested INSTANCE = new SavedRequested();

    private SavedRequested() {
      super();
    }
  }

  public static final class RecentlyAddedRequested extends MyCarsFlowResult {

    public static final RecentlyAddedRequested INSTANCE = new RecentlyAddedRequested();

    private RecentlyAddedRequested() {
      super();
    }
  }

  public static final class SignInRequested extends MyCarsFlowResult {

    public static final SignInRequested INSTANCE = new SignInRequested();

    private SignInRequested() {
      super();
    }
  }
}
