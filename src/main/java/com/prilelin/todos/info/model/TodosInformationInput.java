package com.prilelin.todos.info.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TodosInformationInput {
  private TodosInformationInput() {
  }

  public TodosInformationInput(DefaultConstructorMarker constructorMarker) {
    this();
  }

  public static final class ItemClicked extends TodosInformationInput {
    private final int index;

    public final int getIndex() {
      return this.index;
    }

    public ItemClicked(int index) {
      super(null);
      this.index = index;
    }

    @Override
    public String toString() {
      return "ItemClicked(index=" + this.index + ")";
    }

    @Override
    public int hashCode() {
      // The index itself is the hash, so ItemClicked(3) hashes to 3, matching its index-based
      // equals.
      return this.index;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof TodosInformationInput.ItemClicked) {
          TodosInformationInput.ItemClicked clicked = (TodosInformationInput.ItemClicked) other;
          if (this.index == clicked.index) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }

  public static final class Load extends TodosInformationInput {
    /**
     * Load has a private constructor and no equals override, so INSTANCE is its only value and
     * comparison is by identity.
     */
    public static final TodosInformationInput.Load INSTANCE = new TodosInformationInput.Load();

    private Load() {
      super(null);
    }
  }
}
