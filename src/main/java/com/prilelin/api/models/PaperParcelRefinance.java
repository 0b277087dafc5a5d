/*
 * Serialises a Refinance into a Parcel and rebuilds it, field by field. writeToParcel appends
 * thirty values in a fixed order, and CREATOR.createFromParcel reads the same thirty back in that
 * order before passing them by position to the Refinance constructor. The static adapters are
 * shared by both directions. The two primitive ints go straight through Parcel; the boxed numbers
 * and booleans, three of the lists and the one date go through Utils.readNullable/writeNullable;
 * the rest use their adapters directly. A Parcel carries no field names, so any mismatch in order
 * or wrapping between the two methods shifts every later field.
 */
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
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelRefinance {
  private PaperParcelRefinance() {
  }

  /**
   * One adapter instance serves both the read and the write of status, so the enum is encoded and
   * decoded by the same object.
   */
  static final TypeAdapter<Refinance.Status> REFINANCE__STATUS_ENUM_ADAPTER = new EnumAdapter<Refinance.Status>(Refinance.Status.class);

  /**
   * Built with null instead of a Creator, as are the other ParcelableAdapters in this class.
   */
  static final TypeAdapter<Tradeline> TRADELINE_PARCELABLE_ADAPTER = new ParcelableAdapter<Tradeline>(null);

  /**
   * Wraps TRADELINE_PARCELABLE_ADAPTER, which is declared first because static fields initialise
   * in order; the product and fee list adapters below depend on their element adapters in the same
   * way.
   */
  static final TypeAdapter<List<Tradeline>> TRADELINE_LIST_ADAPTER = new ListAdapter<Tradeline>(TRADELINE_PARCELABLE_ADAPTER);

  static final TypeAdapter<CashBackOptions> CASH_BACK_OPTIONS_PARCELABLE_ADAPTER = new ParcelableAdapter<CashBackOptions>(null);

  /**
   * Used only for currentLoanStartDate, and there it is wrapped in
   * Utils.readNullable/writeNullable on both sides.
   */
  static final TypeAdapter<Date> DATE_PARCEL_TYPE_ADAPTER = new DateParcelTypeAdapter();

  static final TypeAdapter<CreditError> CREDIT_ERROR_PARCELABLE_ADAPTER = new ParcelableAdapter<CreditError>(null);

  static final TypeAdapter<NextAction> NEXT_ACTION_ENUM_ADAPTER = new EnumAdapter<NextAction>(NextAction.class);

  /**
   * Unlike the other list adapters here, this one passes its element adapter through
   * Utils.nullSafeClone before wrapping it; the enum adapter above must therefore be initialised
   * first.
   */
  static final TypeAdapter<List<NextAction>> NEXT_ACTION_LIST_ADAPTER = new ListAdapter<NextAction>(Utils.nullSafeClone(NEXT_ACTION_ENUM_ADAPTER));

  static final TypeAdapter<Product> PRODUCT_PARCELABLE_ADAPTER = new ParcelableAdapter<Product>(null);

  static final TypeAdapter<List<Product>> PRODUCT_LIST_ADAPTER = new ListAdapter<Product>(PRODUCT_PARCELABLE_ADAPTER);

  static final TypeAdapter<Fee> FEE_PARCELABLE_ADAPTER = new ParcelableAdapter<Fee>(null);

  static final TypeAdapter<List<Fee>> FEE_LIST_ADAPTER = new ListAdapter<Fee>(FEE_PARCELABLE_ADAPTER);

  /**
   * This is the reader half: each read call consumes the next entries in the parcel, so the order
   * of the statements below is the wire format.
   */
  @NonNull
  static final Parcelable.Creator<Refinance> CREATOR = new Parcelable.Creator<Refinance>() {
    @Override
    public Refinance createFromParcel(Parcel source) {
      // id and vehicleId are primitive ints, read with readInt to match the writer's writeInt and
      // carrying no null wrapping; making either a boxed Integer means switching both sides to
      // Utils.readNullable/writeNullable.
      int id = source.readInt();
      int vehicleId = source.readInt();
      Refinance.Status status = REFINANCE__STATUS_ENUM_ADAPTER.readFromParcel(source);
      // Boxed Float, Integer and Boolean fields pass through Utils.readNullable/writeNullable on both sides. A field switched
      // between boxed and primitive needs its read and write lines changed together.
      Float cashBackAmount = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Float monthlyPayment = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Float totalAmount = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Float calculatedPayment = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Float apr = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Float interestRate = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Integer term = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // openTradelines is the eleventh value, right after term; reading it through
      // Utils.readNullable pairs with writeNullable at that same position in writeToParcel.
      List<Tradeline> openTradelines = Utils.readNullable(source, TRADELINE_LIST_ADAPTER);
      // cashBackOptions and creditError are read straight from their adapters, not through Utils.readNullable/writeNullable,
      // matching their lines in writeToParcel. Each field must be handled alike on both sides.
      CashBackOptions cashBackOptions = CASH_BACK_OPTIONS_PARCELABLE_ADAPTER.readFromParcel(source);
      // These two Strings, and scoreDisclosure below, use STRING_ADAPTER directly on both sides,
      // with no Utils wrapper.
      String currentLoanTradelineIndex = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String currentLoanInstitution = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Float currentLoanApr = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      // This date goes through Utils.readNullable/writeNullable, while plain Date fields elsewhere use DATE_PARCEL_TYPE_ADAPTER
      // directly. The writer makes the same choice for this field.
      Date currentLoanStartDate = Utils.readNullable(source, DATE_PARCEL_TYPE_ADAPTER);
      Integer currentLoanTerm = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer currentLoanTermRemaining = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Float currentLoanStartingBalance = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Float currentLoanCurrentBalance = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Float currentLoanPayment = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      // Read directly, like cashBackOptions; it sits between currentLoanPayment and nextActions,
      // the same slot it takes in the writer.
      CreditError creditError = CREDIT_ERROR_PARCELABLE_ADAPTER.readFromParcel(source);
      // nextActions, canBeatTerms and products follow creditError in this exact sequence in both
      // methods; swapping two of them would hand a Boolean entry to a list adapter or the reverse.
      List<NextAction> nextActions = Utils.readNullable(source, NEXT_ACTION_LIST_ADAPTER);
      Boolean canBeatTerms = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      List<Product> products = Utils.readNullable(source, PRODUCT_LIST_ADAPTER);
      Float verifiedPayoffAmount = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      Integer calculatedTerm = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Boolean termsDidChange = Utils.readNullable(source, StaticAdapters.BOOLEAN_ADAPTER);
      String scoreDisclosure = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // fees is read without Utils.readNullable/writeNullable, unlike the other lists in this method, matching its write.
      List<Fee> fees = FEE_LIST_ADAPTER.readFromParcel(source);
      // Arguments are passed by position, so they must follow the constructor's parameter order;
      // two Float fields next to each other, such as monthlyPayment and totalAmount, would swap
      // silently if transposed, because their types agree.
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
      // This satisfies the Parcelable.Creator contract by returning an array of the requested size
      // in which every slot starts as null.
      return new Refinance[size];
    }
  };

  /**
   * This is the writer half, a static method that takes the value as a parameter; its thirty
   * writes must stay in step with the thirty reads in createFromParcel.
   */
  static void writeToParcel(@NonNull Refinance value_, @NonNull Parcel parcel, int flags) {
    parcel.writeInt(value_.getId());
    parcel.writeInt(value_.getVehicleId());
    // status goes through the enum adapter with no Utils wrapper, the same way createFromParcel
    // reads it as the third value.
    REFINANCE__STATUS_ENUM_ADAPTER.writeToParcel(value_.getStatus(), parcel, flags);
    Utils.writeNullable(value_.getCashBackAmount(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getMonthlyPayment(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getTotalAmount(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getCalculatedPayment(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getApr(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getInterestRate(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getTerm(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getOpenTradelines(), parcel, flags, TRADELINE_LIST_ADAPTER);
    // The twelfth value, written straight through its adapter, just as cashBackOptions is read.
    CASH_BACK_OPTIONS_PARCELABLE_ADAPTER.writeToParcel(value_.getCashBackOptions(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getCurrentLoanTradelineIndex(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getCurrentLoanInstitution(), parcel, flags);
    Utils.writeNullable(value_.getCurrentLoanApr(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    // The only Date in this class, wrapped in writeNullable to match its read.
    Utils.writeNullable(value_.getCurrentLoanStartDate(), parcel, flags, DATE_PARCEL_TYPE_ADAPTER);
    Utils.writeNullable(value_.getCurrentLoanTerm(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getCurrentLoanTermRemaining(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getCurrentLoanStartingBalance(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getCurrentLoanCurrentBalance(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getCurrentLoanPayment(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    CREDIT_ERROR_PARCELABLE_ADAPTER.writeToParcel(value_.getCreditError(), parcel, flags);
    Utils.writeNullable(value_.getNextActions(), parcel, flags, NEXT_ACTION_LIST_ADAPTER);
    Utils.writeNullable(value_.getCanBeatTerms(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    Utils.writeNullable(value_.getProducts(), parcel, flags, PRODUCT_LIST_ADAPTER);
    Utils.writeNullable(value_.getVerifiedPayoffAmount(), parcel, flags, StaticAdapters.FLOAT_ADAPTER);
    Utils.writeNullable(value_.getCalculatedTerm(), parcel, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value_.getTermsDidChange(), parcel, flags, StaticAdapters.BOOLEAN_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value_.getScoreDisclosure(), parcel, flags);
    // Last value written; createFromParcel also reads fees last, so a new field must be appended
    // after this line and after the fees read together.
    FEE_LIST_ADAPTER.writeToParcel(value_.getFees(), parcel, flags);
  }
}
