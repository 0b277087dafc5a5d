package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;
import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

final class PaperParcelRefinanceNotification {
  private PaperParcelRefinanceNotification() {
  }

  static final TypeAdapter<TodoStub> TODO_STUB_PARCELABLE_ADAPTER = new ParcelableAdapter<TodoStub>(null);

  static final TypeAdapter<List<TodoStub>> TODO_STUB_LIST_ADAPTER = new ListAdapter<TodoStub>(TODO_STUB_PARCELABLE_ADAPTER);

  static final TypeAdapter<CoApplicantProfile> CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER = new ParcelableAdapter<CoApplicantProfile>(null);

  /**
   * Built the same way as the status adapter in the Refinance parcel class, from
   * Refinance.Status.class.
   */
  static final TypeAdapter<Refinance.Status> REFINANCE__STATUS_ENUM_ADAPTER = new EnumAdapter<Refinance.Status>(Refinance.Status.class);

  static final TypeAdapter<ConversationSummary> CONVERSATION_SUMMARY_PARCELABLE_ADAPTER = new ParcelableAdapter<ConversationSummary>(null);

  static final TypeAdapter<List<ConversationSummary>> CONVERSATION_SUMMARY_LIST_ADAPTER = new ListAdapter<ConversationSummary>(CONVERSATION_SUMMARY_PARCELABLE_ADAPTER);

  static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  @NonNull
  static final Parcelable.Creator<RefinanceNotification> CREATOR = new Parcelable.Creator<RefinanceNotification>() {
    @Override
    public RefinanceNotification createFromParcel(Parcel source) {
      // Three primitive ints lead the stream; since all three are ints, reading them in the wrong
      // order would not fail and would just swap the ids.
      int refinanceId = source.readInt();
      int loanId = source.readInt();
      int vehicleId = source.readInt();
      List<TodoStub> todos = TODO_STUB_LIST_ADAPTER.readFromParcel(source);
      List<TodoStub> coApplicantTodos = Utils.readNullable(source, TODO_STUB_LIST_ADAPTER);
      CoApplicantProfile coApplicantProfile = CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER.readFromParcel(source);
      Refinance.Status status = REFINANCE__STATUS_ENUM_ADAPTER.readFromParcel(source);
      List<ConversationSummary> conversationSummaries = CONVERSATION_SUMMARY_LIST_ADAPTER.readFromParcel(source);
      // createdAt and updatedAt share a type and an adapter, so their order here and in
      // writeToParcel is the only thing that keeps them apart.
      Date createdAt = DATE_PARCEL_TYPE_ADAPTER.readFromParcel(source);
      Date updatedAt = DATE_PARCEL_TYPE_ADAPTER.readFromParcel(source);
      return new RefinanceNotification(
          refinanceId,
          loanId,
          vehicleId,
          todos,
          coApplicantTodos,
          coApplicantProfile,
          status,
          conversationSummaries,
          createdAt,
          updatedAt
      );
    }

    @Override
    public RefinanceNotification[] newArray(int size) {
      return new RefinanceNotification[size];
    }
  };

  static void writeToParcel(@NonNull RefinanceNotification value_, @NonNull Parcel parcel,
      int flags) {
    parcel.writeInt(value_.getRefinanceId());
    parcel.writeInt(value_.getLoanId());
    parcel.writeInt(value_.getVehicleId());
    TODO_STUB_LIST_ADAPTER.writeToParcel(value_.getTodos(), parcel, flags);
    Utils.writeNullable(value_.getCoApplicantTodos(), parcel, flags, TODO_STUB_LIST_ADAPTER);
    CO_APPLICANT_PROFILE_PARCELABLE_ADAPTER.writeToParcel(value_.getCoApplicantProfile(), parcel, flags);
    REFINANCE__STATUS_ENUM_ADAPTER.writeToParcel(value_.getStatus(), parcel, flags);
    CONVERSATION_SUMMARY_LIST_ADAPTER.writeToParcel(value_.getConversationSummaries(), parcel, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value_.getCreatedAt(), parcel, flags);
    DATE_PARCEL_TYPE_ADAPTER.writeToParcel(value_.getUpdatedAt(), parcel, flags);
  }
}
