package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.a.a_2;

/**
 * The Parcel holds two enum values, type and then status. writeToParcel and createFromParcel must
 * keep this order, or the two values are read into the wrong fields.
 */
final class PaperParcelTodoStub {

  static final paperparcel.a_2<TodoStub.Type> TODO_STUB__TYPE_ENUM_ADAPTER = new a_2<TodoStub.Type>(TodoStub.Type.class);
  static final paperparcel.a_2<TodoStub.Status> TODO_STUB__STATUS_ENUM_ADAPTER = new a_2<TodoStub.Status>(TodoStub.Status.class);

  @NonNull
  static final Parcelable.Creator<TodoStub> CREATOR = new Parcelable.Creator<TodoStub>() {
    @Override
    public TodoStub createFromParcel(Parcel source) {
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
