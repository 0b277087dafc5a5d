package com.prilelin.api.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.prilelin.api.adapters.parcel.DateParcelTypeAdapter;

import java.util.Date;
import java.util.List;

import paperparcel.a.a_2;
import paperparcel.a.b_2;
import paperparcel.a.c_2;
import paperparcel.a.d;
import paperparcel.a.e;

/**
 * Static holder for the Refinance parcel logic, never instantiated.
 */
final class PaperParcelRefinance {
  private PaperParcelRefinance() {
  }

  static final paperparcel.a_2<Refinance.Status> REFINANCE__STATUS_ENUM_ADAPTER = new a_2<Refinance.Status>(Refinance.Status.class);

  static final paperparcel.a_2<Tradeline> TRADELINE_PARCELABLE_ADAPTER = new c_2<Tradeline>(null);

  /**
   * Each list adapter wraps the element adapter declared just above it. Those pairs must keep
   * their order, or the list adapter receives null during static initialisation.
   */
  static final paperparcel.a_2<List<Tradeline>> TRADELINE_LIST_ADAPTER = new b_2<Tradeline>(TRADELINE_PARCELABLE_ADAPTER);

  static final paperparcel.a_2<CashBackOptions> CASH_BACK_OPTIONS_PARCELABLE_ADAPTER = new c_2<CashBackOptions>(null);

  static final paperparcel.a_2<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  static final paperparcel.a_2<CreditError> CREDIT_ERROR_PARCELABLE_ADAPTER = new c_2<CreditError>(null);

  static final paperparcel.a_2<NextAction> NEXT_ACTION_ENUM_ADAPTER = new a_2<NextAction>(NextAction.class);

  static final paperparcel.a_2<List<NextAction>> NEXT_ACTION_LIST_ADAPTER = new b_2<NextAction>(e.a(NEXT_ACTION_ENUM_ADAPTER));

  static final paperparcel.a_2<Product> PRODUCT_PARCELABLE_ADAPTER = new c_2<Product>(null);

  static final paperparcel.a_2<List<Product>> PRODUCT_LIST_ADAPTER = new b_2<Product>(PRODUCT_PARCELABLE_ADAPTER);

  static final paperparcel.a_2<Fee> FEE_PARCELABLE_ADAPTER = new c_2<Fee>(null);

  static final paperparcel.a_2<List<Fee>> FEE_LIST_ADAPTER = new b_2<Fee>(FEE_PARCELABLE_ADAPTER);

  @NonNull
  static final Parcelable.Creator<Refinance> CREATOR = new Parcelable.Creator<Refinance>() {
    @Override
    public Refinance createFromParcel(Parcel source) {
      // The thirty values are read strictly in the sequence writeToParcel emits them. Adding,
      // removing or moving a field means changing both methods at the same position. Otherwise
      // every later field is read from the wrong bytes.
      int id = source.readInt();
      int vehicleId = source.readInt();
      Refinance.Status status = REFINANCE__STATUS_ENUM_ADAPTER.readFromParcel(source);
      // Boxed Float, Integer and Boolean fields pass through e.a on both sides. A field switched
      // between boxed and primitive needs its read and write lines changed together.
      Float cashBackAmount = e.a(source, d.d);
      Float monthlyPayment = e.a(source, d.d);
      Float totalAmount = e.a(source, d.d);
      Float calculatedPayment = e.a(source, d.d);
      Float apr = e.a(source, d.d);
      Float interestRate = e.a(source, d.d);
      Integer term = e.a(source, d.a);
      List<Tradeline> openTradelines = e.a(source, TRADELINE_LIST_ADAPTER);
      // cashBackOptions and creditError are read straight from their adapters, not through e.a,
      // matching their lines in writeToParcel. Each field must be handled alike on both sides.
      CashBackOptions cashBackOptions = CASH_BACK_OPTIONS_PARCELABLE_ADAPTER.readFromParcel(source);
      String currentLoanTradelineIndex = d.x.readFromParcel(source);
      String currentLoanInstitution = d.x.readFromParcel(source);
      Float currentLoanApr = e.a(source, d.d);
      // This date goes through e.a, while plain Date fields elsewhere use DATE_PARCEL_TYPE_ADAPTER
      // directly. The writer makes the same choice for this field.
      Date currentLoanStartDate = e.a(source, DATE_PARCEL_TYPE_ADAPTER);
      Integer currentLoanTerm = e.a(source, d.a);
      Integer currentLoanTermRemaining = e.a(source, d.a);
      Float currentLoanStartingBalance = e.a(source, d.d);
      Float currentLoanCurrentBalance = e.a(source, d.d);
      Float currentLoanPayment = e.a(source, d.d);
      CreditError creditError = CREDIT_ERROR_PARCELABLE_ADAPTER.readFromParcel(source);
      List<NextAction> nextActions = e.a(source, NEXT_ACTION_LIST_ADAPTER);
      Boolean canBeatTerms = e.a(source, d.b);
      List<Product> products = e.a(source, PRODUCT_LIST_ADAPTER);
      Float verifiedPayoffAmount = e.a(source, d.d);
      Integer calculatedTerm = e.a(source, d.a);
      Boolean termsDidChange = e.a(source, d.b);
      String scoreDisclosure = d.x.readFromParcel(source);
      // fees is read without e.a, unlike the other lists in this method, matching its write.
      List<Fee> fees = FEE_LIST_ADAPTER.readFromParcel(source);
      return new Refinance(
          id,
          vehicleId,
          status,
          cashBackAmount,
          monthlyPayment,
          totalAmount,
          calculatedPayment,
          apr,
          interestRate,
          term,
          openTradelines,
          cashBackOptions,
          currentLoanTradelineIndex,
          currentLoanInstitution,
          currentLoanApr,
          currentLoanStartDate,
          currentLoanTerm,
          currentLoanTermRemaining,
          currentLoanStartingBalance,
          currentLoanCurrentBalance,
          currentLoanPayment,
          creditError,
          nextActions,
          canBeatTerms,
          products,
          verifiedPayoffAmount,
          calculatedTerm,
          termsDidChange,
          scoreDisclosure,
          fees
      );
    }

    @Override
    public Refinance[] newArray(int size) {
      // Elements start as null; the caller supplies the size.
      return new Refinance[size];
    }
  };

  /**
   * Writes fields in exactly the order createFromParcel reads them. flags is forwarded unchanged
   * to every nested adapter.
   */
  static void writeToParcel(@NonNull Refinance value_, @NonNull Parcel parcel, int flags) {
    parcel.writeInt(value_.getId());
    parcel.writeInt(value_.getVehicleId());
    REFINANCE__STATUS_ENUM_ADAPTER.writeToParcel(value_.getStatus(), parcel, flags);
    e.a(value_.getCashBackAmount(), parcel, flags, d.d);
    e.a(value_.getMonthlyPayment(), parcel, flags, d.d);
    e.a(value_.getTotalAmount(), parcel, flags, d.d);
    e.a(value_.getCalculatedPayment(), parcel, flags, d.d);
    e.a(value_.getApr(), parcel, flags, d.d);
    e.a(value_.getInterestRate(), parcel, flags, d.d);
    e.a(value_.getTerm(), parcel, flags, d.a);
    e.a(value_.getOpenTradelines(), parcel, flags, TRADELINE_LIST_ADAPTER);
    CASH_BACK_OPTIONS_PARCELABLE_ADAPTER.writeToParcel(value_.getCashBackOptions(), parcel, flags);
    d.x.writeToParcel(value_.getCurrentLoanTradelineIndex(), parcel, flags);
    d.x.writeToParcel(value_.getCurrentLoanInstitution(), parcel, flags);
    e.a(value_.getCurrentLoanApr(), parcel, flags, d.d);
    e.a(value_.getCurrentLoanStartDate(), parcel, flags, DATE_PARCEL_TYPE_ADAPTER);
    e.a(value_.getCurrentLoanTerm(), parcel, flags, d.a);
    e.a(value_.getCurrentLoanTermRemaining(), parcel, flags, d.a);
    e.a(value_.getCurrentLoanStartingBalance(), parcel, flags, d.d);
    e.a(value_.getCurrentLoanCurrentBalance(), parcel, flags, d.d);
    e.a(value_.getCurrentLoanPayment(), parcel, flags, d.d);
    CREDIT_ERROR_PARCELABLE_ADAPTER.writeToParcel(value_.getCreditError(), parcel, flags);
    e.a(value_.getNextActions(), parcel, flags, NEXT_ACTION_LIST_ADAPTER);
    e.a(value_.getCanBeatTerms(), parcel, flags, d.b);
    e.a(value_.getProducts(), parcel, flags, PRODUCT_LIST_ADAPTER);
    e.a(value_.getVerifiedPayoffAmount(), parcel, flags, d.d);
    e.a(value_.getCalculatedTerm(), parcel, flags, d.a);
    e.a(value_.getTermsDidChange(), parcel, flags, d.b);
    d.x.writeToParcel(value_.getScoreDisclosure(), parcel, flags);
    FEE_LIST_ADAPTER.writeToParcel(value_.getFees(), parcel, flags);
  }
}
