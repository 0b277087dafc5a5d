/*
 * Writes a ListingDraftImageBucket into a Parcel and rebuilds it. The bucket holds a local Uri, a
 * remote Image, a stock photo URL string, an ImageType enum and a delete flag. writeToParcel and
 * CREATOR share the static adapters and must visit these five fields in the same order.
 */
package com.prilelin.api.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelListingDraftImageBucket {
  private PaperParcelListingDraftImageBucket() {
  }

  @SuppressWarnings("unused")
  static final TypeAdapter<Uri> URI_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  @SuppressWarnings("unused")
  static final TypeAdapter<Image> IMAGE_PARCELABLE_ADAPTER = new ParcelableAdapter(null);

  /**
   * EnumAdapter is given ImageType.class so it can turn the stored value back into an ImageType
   * constant.
   */
  @SuppressWarnings("unused")
  static final TypeAdapter<ImageType> IMAGE_TYPE_ENUM_ADAPTER = new EnumAdapter(ImageType.class);

  @SuppressWarnings({"unchecked", "UnusedAssignment"})
  static void writeToParcel(@android.support.annotation.NonNull ListingDraftImageBucket modelObject, @android.support.annotation.NonNull Parcel out, int flags) {
    URI_PARCELABLE_ADAPTER.writeToParcel(modelObject.getLocalUri(), out, flags);
    IMAGE_PARCELABLE_ADAPTER.writeToParcel(modelObject.getRemoteImage(), out, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(modelObject.getStockPhotoUrl(), out, flags);
    IMAGE_TYPE_ENUM_ADAPTER.writeToParcel(modelObject.getType(), out, flags);
    // The boolean is stored as an int: true writes 1 and false writes 0.
    out.writeInt(modelObject.getDeleteRemote() ? 1 : 0);
  }

  @android.support.annotation.NonNull
  static final Parcelable.Creator<ListingDraftImageBucket> CREATOR =
      new Parcelable.Creator<ListingDraftImageBucket>() {
        @Override
        public ListingDraftImageBucket createFromParcel(Parcel in) {
          return new ListingDraftImageBucket(
            URI_PARCELABLE_ADAPTER.readFromParcel(in),
IMAGE_PARCELABLE_ADAPTER.readFromParcel(in),
StaticAdapters.STRING_ADAPTER.readFromParcel(in),
IMAGE_TYPE_ENUM_ADAPTER.readFromParcel(in),
            in.readInt() == 1
          );
        }

        @Override
        public ListingDraftImageBucket[] newArray(int size) {
          return new ListingDraftImageBucket[size];
        }
      };
}
