package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;

final class PaperParcelTodoStub {

  static final TypeAdapter<TodoStub.Type> TODO_STUB__TYPE_ENUM_ADAPTER = new EnumAdapter<TodoStub.Type>(TodoStub.Type.class);
  static final TypeAdapter<TodoStub.Status> TODO_STUB__STATUS_ENUM_ADAPTER = new EnumAdapter<TodoStub.Status>(TodoStub.Status.class);

  @NonNull
  static final Parcelable.Creator<TodoStub> CREATOR = new Parcelable.Creator<TodoStub>() {
    @Override
    public TodoStub createFromParcel(Parcel source) {
      // Type is read first because writeToParcel writes it first. Swapping the order on one side
      // only would hand each stored value to the other enum's adapter.
      TodoStub.Type type = TODO_STUB__TYPE_ENUM_ADAPTER.readFromParcel(source);
      TodoStub.Status status = TODO_STUB__STATUS_ENUM_ADAPTER.readFromParcel(source);
      return new TodoStub(type, status);
    }

    @Override
    public TodoStub[] newArray(int size) {
      return new TodoStub[size];
    }
  };

  private PaperParcelTodoStub() {
  }

  static void writeToParcel(@NonNull TodoStub value, @NonNull Parcel dest, int flags) {
    TODO_STUB__TYPE_ENUM_ADAPTER.writeToParcel(value.getType(), dest, flags);
    TODO_STUB__STATUS_ENUM_ADAPTER.writeToParcel(value.getStatus(), dest, flags);
  }
}
