package com.prilelin.todos.info.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodosInformationOutcome {
  private TodosInformationOutcome() {
  }

  /**
   * Subclasses pass null here. This only delegates to the private constructor.
   */
  public TodosInformationOutcome(DefaultConstructorMarker constructorMarker) {
    this();
  }

  public static final class OpenItem extends TodosInformationOutcome {
    private final TodoItem todo;

    public final TodoItem getTodo() {
      return this.todo;
    }

    public OpenItem(TodoItem todo) {
      super(null);
      Intrinsics.checkParameterIsNotNull(todo, "todo");
      this.todo = todo;
    }

    @Override
    public String toString() {
      return "OpenItem(todo=" + this.todo + ")";
    }

    @Override
    public int hashCode() {
      TodoItem todo = this.todo;
      // An enum's hashCode is its identity hash. It is stable within one process but not across
      // runs.
      return todo != null ? todo.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof TodosInformationOutcome.OpenItem) {
          TodosInformationOutcome.OpenItem openItem = (TodosInformationOutcome.OpenItem) other;
          if (Intrinsics.areEqual(this.todo, openItem.todo)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }

  public static final class SignInRequired extends TodosInformationOutcome {
    /**
     * Carries no data, so the single INSTANCE is shared. It has no equals override, so comparison
     * is by identity.
     */
    public static final TodosInformationOutcome.SignInRequired INSTANCE = new TodosInformationOutcome.SignInRequired();

    private SignInRequired() {
      super(null);
    }
  }
}
