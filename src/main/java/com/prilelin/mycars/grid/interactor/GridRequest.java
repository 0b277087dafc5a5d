/*
 * Defines the two requests the grid interactor accepts: reload the current car list, or delete
 * cars picked by their positions in the list the grid shows. DeleteCars is a value type compared
 * by its index list. LoadMyCars has a private constructor and one shared INSTANCE, so the
 * interactor can match a load by equality with that instance.
 */
package com.prilelin.mycars.grid.interactor;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GridRequest {
  private GridRequest() {
  }

  public GridRequest(DefaultConstructorMarker marker) {
    this();
  }


  public static final class DeleteCars extends GridRequest {


    /**
     * These are positions in the list the interactor's mapper last produced, not vehicle ids; the
     * interactor turns them into ids before calling the repository.
     */
    private final List<Integer> indexes;

    public final List<Integer> getIndexes() {
      return this.indexes;
    }

    public DeleteCars(List<Integer> indexes) {
      super();
      // A null list is rejected here, so each DeleteCars holds a list.
      Intrinsics.checkParameterIsNotNull(indexes, "indexes");
      this.indexes = indexes;
    }

    public String toString() {
      return "DeleteCars(indexes=" + this.indexes + ")";
    }

    public int hashCode() {
      return indexes != null ? indexes.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {

      if (this == other) {
        return true;
      } else if (other instanceof DeleteCars) {
        DeleteCars item = (DeleteCars) other;
        // areEqual compares the two lists with equals, so two requests for the same indexes in the
        // same order are equal.
        if (Intrinsics.areEqual(this.indexes, item.indexes)) {
          return true;
        }
      }

      return false;
    }
  }

  public static final class LoadMyCars extends GridRequest {

    /**
     * LoadMyCars does not override equals, so only this instance matches the interactor's load
     * check.
     */
    public static final GridRequest.LoadMyCars INSTANCE;

    private LoadMyCars() {
      super();
    }

    static {
      GridRequest.LoadMyCars instance = new GridRequest.LoadMyCars();
      INSTANCE = instance;
    }
  }
}
