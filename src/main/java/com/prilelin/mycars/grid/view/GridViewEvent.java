/*
 * Events the grid view raises: a click at an index, refresh, add car, edit done, dismiss, and the
 * edit-mode events StartEditing, StopEditing and DeleteSelected. ItemClicked is the only event
 * that carries data, and it is compared by its index. Each other event has a private constructor
 * and one shared INSTANCE, and none of them overrides equals, so each matches only itself.
 */
package com.prilelin.mycars.grid.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class GridViewEvent {


  public static final class ItemClicked extends GridViewEvent {
    /**
     * The clicked item's position in the grid.
     */
    private final int index;

    public final int getIndex() {
      return this.index;
    }

    public ItemClicked(int index) {
      this.index = index;
    }

    public String toString() {
      return "ItemClicked(index=" + this.index + ")";
    }

    /**
     * The index itself is the hash, which matches equals because that compares only the index.
     */
    public int hashCode() {
      return this.index;
    }

    @Override
    public boolean equals(Object other) {

      if(this == other){
        return true;
      } else if (other instanceof ItemClicked){
        ItemClicked item = (ItemClicked) other;
        // Two clicks at the same index are equal, so a stream that skips repeated equal values
        // would drop a repeated tap on the same item.
        if(this.index == item.index){
          return true;
        }
      }

      return false;
    }
  }

  private GridViewEvent() {
  }

  public GridViewEvent(DefaultConstructorMarker marker) {
    this();
  }

  public static final class Refresh extends GridViewEvent {

    /**
     * Refresh, AddCar, EditDone and Dismiss below all follow this pattern: a private constructor
     * and one INSTANCE, compared by identity.
     */
    public static final Refresh INSTANCE;

    private Refresh() {
      super();
    }

    static {
      Refresh instance = new Refresh();
      INSTANCE = instance;
    }
  }


  public static final class AddCar extends GridViewEvent {

    public static final AddCar INSTANCE;

    private AddCar() {
      super();
    }

    static {
      AddCar instance = new AddCar();
      INSTANCE = instance;
    }
  }

  public static final class EditDone extends GridViewEvent {

    public static final EditDone INSTANCE;

    private EditDone() {
      super();
    }

    static {
      EditDone instance = new EditDone();
      INSTANCE = instance;
    }
  }

  public static final class Dismiss extends GridViewEvent {

    public static final Dismiss INSTANCE;

    private Dismiss() {
      super();
    }

    static {
      Dismiss instance = new Dismiss();
      INSTANCE = instance;
    }
  }

  /**
   * The action mode opened: cells can be selected.
   */
  public static final class StartEditing extends GridViewEvent {

    /**
     * The only instance, so a handler can compare against it directly.
     */
    public static final StartEditing INSTANCE;

    private StartEditing() {
      super();
    }

    static {
      StartEditing instance = new StartEditing();
      INSTANCE = instance;
    }
  }

  /**
   * The action mode closed: the selection is cleared.
   */
  public static final class StopEditing extends GridViewEvent {

    public static final StopEditing INSTANCE;

    private StopEditing() {
      super();
    }

    static {
      StopEditing instance = new StopEditing();
      INSTANCE = instance;
    }
  }

  /**
   * Delete the selected cells' cars.
   */
  public static final class DeleteSelected extends GridViewEvent {

    /**
     * Carries no indexes; the handler must take the selection from state it already holds.
     */
    public static final DeleteSelected INSTANCE;

    private DeleteSelected() {
      super();
    }

    static {
      DeleteSelected instance = new DeleteSelected();
      INSTANCE = instance;
    }
  }

}
