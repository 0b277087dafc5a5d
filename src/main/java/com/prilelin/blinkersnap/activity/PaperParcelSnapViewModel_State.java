/*
 * Flattens a SnapViewModel.State into a Parcel and rebuilds it field by field: a SnapData result,
 * seven strings, the mode enum, then three flags and a count as ints. A Parcel carries no field
 * names, so the creator must read in exactly the order writeToParcel writes. Adding or reordering
 * a field on only one side shifts every later value.
 */
package com.prilelin.blinkersnap.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSnapViewModel_State {
  final static TypeAdapter<SnapData> snapDataAdapter = new ParcelableAdapter<SnapData>(null);
  final static TypeAdapter<SnapViewModel.Mode> viewModelEnumAdapter =
      new EnumAdapter<SnapViewModel.Mode>(SnapViewModel.Mode.class);

  @NonNull
  final static Parcelable.Creator<SnapViewModel.State> stateCreator =
      new Parcelable.Creator<SnapViewModel.State>() {
        public SnapViewModel.State createFromParcel(Parcel source) {
          SnapData result = snapDataAdapter.readFromParcel(source);
          String plate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String plateError = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String stateError = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String vin = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String vinError = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          String photoError = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          SnapViewModel.Mode mode = viewModelEnumAdapter.readFromParcel(source);
          // Booleans arrive as ints, and only exactly 1 counts as true, so any other value, 0
          // included, reads as false.
          boolean cprEnabled = source.readInt() == 1;
          int failureCount = source.readInt();
          boolean showingCameraTip = source.readInt() == 1;
          boolean cameraButtonEnabled = source.readInt() == 1;
          // Each local is passed by position, and seven of them are Strings, so a reordered
          // constructor signature would swap values with no compile error.
          return new SnapViewModel.State(
              result,
              plate,
              plateError,
              state,
              stateError,
              vin,
              vinError,
              photoError,
              mode,
              cprEnabled,
              failureCount,
              showingCameraTip,
              cameraButtonEnabled
          );
        }

        public SnapViewModel.State[] newArray(int size) {
          return new SnapViewModel.State[size];
        }
      };

  /**
   * Write order is the contract with createFromParcel above: result first, then plate, plateError,
   * state, stateError, vin, vinError, photoError and mode.
   */
  static void writeToParcel(@NonNull SnapViewModel.State value, @NonNull Parcel dest, int flags) {
    snapDataAdapter.writeToParcel(value.getResult(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPlate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPlateError(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getState(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStateError(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVin(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVinError(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhotoError(), dest, flags);
    viewModelEnumAdapter.writeToParcel(value.getMode(), dest, flags);
    // Booleans go out as 1 or 0 so the reader's == 1 test restores them; for example, cprEnabled
    // true writes 1 and reads back as true.
    dest.writeInt(value.isCprEnabled() ? 1 : 0);
    dest.writeInt(value.getFailureCount());
    dest.writeInt(value.isShowingCameraTip() ? 1 : 0);
    dest.writeInt(value.isCameraButtonEnabled() ? 1 : 0);
  }
}
