/*
 * Describes what the grid interactor emits for each request: Loading first, then either Success
 * with the vehicle list to show or Error with a message. Success and Error are value types
 * compared by their single field, so equal results compare equal. Loading has a private
 * constructor and one shared INSTANCE.
 */
package com.prilelin.mycars.grid.interactor;

import com.prilelin.repos.mycars.MyCars;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GridResult {
  private GridResult() {
  }

  public GridResult(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Success extends GridResult {

    /**
     * The mapper's output for the latest MyCars; its order is the basis for the positions a later
     * DeleteCars sends.
     */
    private final List<MyCars.Vehicle2> vehicles;

    public final List<MyCars.Vehicle2> getVehicles() {
      return this.vehicles;
    }

    public Success(List<MyCars.Vehicle2> vehicles) {
      super();
      // Null is rejected, so getVehicles never returns null.
      Intrinsics.checkParameterIsNotNull(vehicles, "vehicles");
      this.vehicles = vehicles;
    }

    public String toString() {
      return "Success(vehicles=" + this.vehicles + ")";
    }

    public int hashCode() {
      return vehicles != null ? vehicles.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {

      if (this == other) {
        return true;
      } else if (other instanceof Success) {
        Success item = (Success) other;
        // List equality is element by element, so two snapshots with the same vehicles in the same
        // order count as the same result.
        if (Intrinsics.areEqual(this.vehicles, item.vehicles)) {
          return true;
        }
      }

      return false;
    }
  }

  public static final class Error extends GridResult {
 /**
  * Either the throwable's message or the fixed fallback text that the error mappers use when that
  * message is null.
  */
 private final String message;

    public final String getMessage() {
      return this.message;
    }

    public Error(String message) {
      super();
      Intrinsics.checkParameterIsNotNull(message, "message");
      this.message = message;
    }

    public String toString() {
      return "Error(message=" + this.message + ")";
    }

    public int hashCode() {
      return message != null ? message.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {

      if (this == other) {
        return true;
      } else if (other instanceof Error) {
        Error item = (Error) other;
        if (Intrinsics.areEqual(this.message, item.message)) {
          return true;
        }
      }

      return false;
    }
  }

  public static final class Loading extends GridResult {

    /**
     * Emitted through startWith before every load or delete, so each request yields Loading first.
     */
    public static final GridResult.Loading INSTANCE;

    private Loading() {
      super();
    }

    static {
      GridResult.Loading instance = new GridResult.Loading();
      INSTANCE = instance;
    }
  }
}
