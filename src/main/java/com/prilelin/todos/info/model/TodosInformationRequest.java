package com.prilelin.todos.info.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TodosInformationRequest {
  private TodosInformationRequest() {
  }

  public TodosInformationRequest(DefaultConstructorMarker constructorMarker) {
    this();
  }

  public static final class GetTodoType extends TodosInformationRequest {
    private final int dataHashCode;

    public final int getDataHashCode() {
      return this.dataHashCode;
    }

    public GetTodoType(int dataHashCode) {
      super(null);
      this.dataHashCode = dataHashCode;
    }

    @Override
    public String toString() {
      return "GetTodoType(dataHashCode=" + this.dataHashCode + ")";
    }

    @Override
    public int hashCode() {
      // The stored int is the hash, consistent with the int-only equals.
      return this.dataHashCode;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof TodosInformationRequest.GetTodoType) {
          TodosInformationRequest.GetTodoType request = (TodosInformationRequest.GetTodoType) other;
          if (this.dataHashCode == request.dataHashCode) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }
  }

  public static final class FetchTodos extends TodosInformationRequest {
    /**
     * The only FetchTodos value; the view model filters requests by class, so the request carries
     * no data.
     */
    public static final TodosInformationRequest.FetchTodos INSTANCE = new TodosInformationRequest.FetchTodos();

    private FetchTodos() {
      super(null);
    }
  }
}
