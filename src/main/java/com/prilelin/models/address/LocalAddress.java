/*
 * Immutable address with Kotlin data class style value methods, which Android can send through a
 * Parcel using PaperParcel. The main constructor requires line one, city and zip to be non-null.
 * The no-arg and mask constructors default those strings to empty and state and line two to null.
 * isComplete is computed on its first call by AddressCompleteCheck through a Kotlin Lazy.
 * Parceling is handed to PaperParcelLocalAddress, which writes and reads the fields in one fixed
 * order.
 */
package com.prilelin.models.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilelin.api.models.State;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import paperparcel.PaperParcel;

@PaperParcel
public final class LocalAddress implements Parcelable {

  private final String addressLine1;
  private final String addressLine2;
  private final String city;
  private final State state;
  private final String zip;
  /**
   * Marked transient, so Java serialization skips it; every constructor builds a fresh Lazy,
   * including when an address is read back from a Parcel.
   */
  private final transient Lazy completeLazy;
  /**
   * Reflective property reference named isComplete, read at index 0 by isComplete.
   */
  static final KProperty[] propertyDelegates = {(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalAddress.class), "isComplete", "isComplete()Z"))};

  /**
   * Holds no members; its public constructor takes a marker, passed here as null.
   */
  public static final LocalAddress.Companion companion = new LocalAddress.Companion(null);

  public static final Parcelable.Creator<LocalAddress> CREATOR;

  static {
    // Takes CREATOR from PaperParcelLocalAddress and checks it is non-null, so a null creator
    // fails when the class is initialized.
    Parcelable.Creator<LocalAddress> creator = PaperParcelLocalAddress.CREATOR;
    Intrinsics.checkExpressionValueIsNotNull(creator, "PaperParcelLocalAddress.CREATOR");
    CREATOR = creator;
  }

  public final String getAddressLine1() {
    return addressLine1;
  }

  public final String getAddressLine2() {
    return addressLine2;
  }

  public final String getCity() {
    return city;
  }

  public final State getState() {
    return state;
  }

  public final String getZip() {
    return zip;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkParameterIsNotNull(dest, "dest");
    // Delegates to PaperParcelLocalAddress, whose write order must match the read order in its
    // CREATOR.
    PaperParcelLocalAddress.writeToParcel(this, dest, flags);
  }

  /**
   * Line two and state may be null; a null line one, city or zip is rejected with an exception.
   */
  public LocalAddress(String addressLine1, String addressLine2, String city, State state, String zip) {
    Intrinsics.checkParameterIsNotNull(addressLine1, "addressLine1");
    Intrinsics.checkParameterIsNotNull(city, "city");
    Intrinsics.checkParameterIsNotNull(zip, "zip");
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.state = state;
    this.zip = zip;

    // Each instance gets its own Lazy wrapping an inner AddressCompleteCheck, which reads this
    // instance's fields on first use.
    Lazy completeCheck = LazyKt.lazy(new LocalAddress.AddressCompleteCheck());


    this.completeLazy = completeCheck;
  }

  public LocalAddress(String addressLine1, String addressLine2, String city, State state, String zip
      , int mask, DefaultConstructorMarker marker) {
    // Each set mask bit replaces its argument with a default: 1 empty line one, 2 null line two, 4
    // empty city, 8 null state, 16 empty zip. Mask 31 defaults all five.
    this((mask & 1) != 0 ? "" : addressLine1,
         (mask & 2) != 0 ? null : addressLine2,
        (mask & 4) != 0 ? "" : city,
        (mask & 8) != 0 ? null : state,
        (mask & 16) != 0 ? "" : zip);
  }

  public LocalAddress() {
    // Mask 31 sets every bit, giving empty line one, city and zip with null line two and state;
    // isComplete reports such an address as incomplete.
    this(null, null, null, null, null, 31, null);
  }

  /**
   * Builds a new instance, so the copy gets its own Lazy and computes completeness again.
   */
  public final LocalAddress copy(String addressLine1, String addressLine2, String city, State state, String zip) {
    Intrinsics.checkParameterIsNotNull(addressLine1, "addressLine1");
    Intrinsics.checkParameterIsNotNull(city, "city");
    Intrinsics.checkParameterIsNotNull(zip, "zip");
    return new LocalAddress(addressLine1, addressLine2, city, state, zip);
  }

  /**
   * Each set mask bit keeps the source's field, e.g. mask 30 keeps everything except line one,
   * which takes the passed value.
   */
  public static LocalAddress copy$default(LocalAddress address, String addressLine1, String addressLine2, String city, State state, String zip, int mask, Object marker) {
    if((mask & 1) != 0) {
      addressLine1 = address.addressLine1;
    }

    if((mask & 2) != 0) {
      addressLine2 = address.addressLine2;
    }

    if((mask & 4) != 0) {
      city = address.city;
    }

    if((mask & 8) != 0) {
      state = address.state;
    }

    if((mask & 16) != 0) {
      zip = address.zip;
    }

    return address.copy(addressLine1, addressLine2, city, state, zip);
  }

  /**
   * The first call runs AddressCompleteCheck and caches the Boolean, and later calls return the
   * cached value; the fields are final, so that value stays current.
   */
  public final boolean isComplete() {
    Lazy lazy = this.completeLazy;
    KProperty property = propertyDelegates[0];
    return ((Boolean)lazy.getValue()).booleanValue();
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if(this != o) {
      if(o instanceof LocalAddress) {
        LocalAddress other = (LocalAddress)o;
        // Compares all five fields with null-aware equality; cached completeness takes no part.
        if(Intrinsics.areEqual(this.addressLine1, other.addressLine1) && Intrinsics.areEqual(this.addressLine2, other.addressLine2) && Intrinsics.areEqual(this.city, other.city) && Intrinsics.areEqual(this.state, other.state) && Intrinsics.areEqual(this.zip, other.zip)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String line1 = this.addressLine1;
    // Folds the fields in declaration order, multiplying by 31 between each and counting nulls as
    // 0, so equal addresses hash equally.
    int result = (line1 != null?line1.hashCode():0) * 31;
    String line2 = this.addressLine2;
    int hash = (line2 != null?line2.hashCode():0);
    result = (result + hash) * 31;
    String cityValue = this.city;
    hash = (cityValue != null?cityValue.hashCode():0);
    result = (result + hash) * 31;
    State stateValue = this.state;
    hash = (stateValue != null?stateValue.hashCode():0);
    result = (result + hash) * 31;
    String zipValue = this.zip;
    hash = (zipValue != null?zipValue.hashCode():0);
    return result + hash;
  }

  @Override
  public String toString() {
    return "LocalAddress(addressLine1=" + this.addressLine1 + ", addressLine2=" + this.addressLine2 + ", city=" + this.city + ", state=" + this.state + ", zip=" + this.zip + ")";
  }

  // Lazily evaluated: address line 1, city and zip are not blank and a state is set
  final class AddressCompleteCheck extends Lambda implements Function0 {
    public Object invoke() {
      // Boxes the result as the Function0 value that the Lazy caches.
      return Boolean.valueOf(this.isComplete());
    }

    public final boolean isComplete() {
      // The checks short-circuit: a blank line one skips the city, zip and state checks. For
      // example, line one 1 Main St with city Springfield and a zip made of spaces gives false.
      boolean complete = false;
      CharSequence line1 = LocalAddress.this.getAddressLine1();
      if(line1 != null && !StringsKt.isBlank(line1)) {
        CharSequence cityValue = LocalAddress.this.getCity();
        if(cityValue != null && !StringsKt.isBlank(cityValue)) {
          CharSequence zipValue = LocalAddress.this.getZip();
          if(zipValue != null && !StringsKt.isBlank(zipValue)
              && LocalAddress.this.getState() != null) {
            complete = true;
          }
        }
      }

      return complete;
    }

    AddressCompleteCheck() {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
