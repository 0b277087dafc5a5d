/*
 * Builds named analytics events for refinance steps, each pairing an event name with string
 * properties. The singleton holds one prebuilt event for the signed loan agreement, and the other
 * methods build a new AnalyticsEvent on each call. The static methods pass TrackingPreference.All
 * explicitly, while the instance methods use the constructor without a preference. Params gathers
 * the property keys and values as constants.
 */
package com.prilelin.features.refi.data;

import com.prilelin.analytics.event.AnalyticsEvent;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class RefinanceAnalyticsEvents {
   public static final RefinanceAnalyticsEvents INSTANCE;
   private static final AnalyticsEvent refinanceSignLoanAgreementCompleted;

   static {
      RefinanceAnalyticsEvents instance = new RefinanceAnalyticsEvents();
      INSTANCE = instance;
      // Built once at class initialization and shared by every caller of its getter.
      refinanceSignLoanAgreementCompleted = new AnalyticsEvent("Refinance - Sign loan agreement completed");
   }

   private RefinanceAnalyticsEvents() {
   }

   public final AnalyticsEvent getRefinanceSignLoanAgreementCompleted() {
      return refinanceSignLoanAgreementCompleted;
   }

   /**
    * The Boolean arguments may be null and go through String.valueOf. For example, owner true with
    * otherPerson null gives Owner "true" and Other_person "null".
    */
   public final AnalyticsEvent refinanceAddCarPlate(Boolean owner, Boolean otherPerson) {
      return new AnalyticsEvent("Refi add car", new Pair[]{TuplesKt.to("Owner", String.valueOf(owner)), TuplesKt.to("Other_person", String.valueOf(otherPerson)), TuplesKt.to("Method", "Plate")});
   }

   /**
    * Uses the same event name and keys as the plate variant; only the Method value, Vin, tells
    * them apart.
    */
   public final AnalyticsEvent refinanceAddCarVin(Boolean owner, Boolean otherPerson) {
      return new AnalyticsEvent("Refi add car", new Pair[]{TuplesKt.to("Owner", String.valueOf(owner)), TuplesKt.to("Other_person", String.valueOf(otherPerson)), TuplesKt.to("Method", "Vin")});
   }

   /**
    * Follows the same pattern, with Method set to Photo.
    */
   public final AnalyticsEvent refinanceAddCarPhoto(Boolean owner, Boolean otherPerson) {
      return new AnalyticsEvent("Refi add car", new Pair[]{TuplesKt.to("Owner", String.valueOf(owner)), TuplesKt.to("Other_person", String.valueOf(otherPerson)), TuplesKt.to("Method", "Photo")});
   }

   /**
    * All four values must be non-null strings and are recorded exactly as given, with no
    * formatting.
    */
   public static final AnalyticsEvent refinanceVehicleDetailsCompleted(String mileage, String year, String make, String model) {
      Intrinsics.checkParameterIsNotNull(mileage, "mileage");
      Intrinsics.checkParameterIsNotNull(year, "year");
      Intrinsics.checkParameterIsNotNull(make, "make");
      Intrinsics.checkParameterIsNotNull(model, "model");
      return new AnalyticsEvent("Refinance - Vehicle details completed", AnalyticsEvent.TrackingPreference.All, new Pair[]{TuplesKt.to("Mileage", mileage), TuplesKt.to("Year", year), TuplesKt.to("Make", make), TuplesKt.to("Model", model)});
   }

   /**
    * Uses the same event name as refinanceVehicleDetailsCompleted, but carries only Mileage and no
    * explicit tracking preference.
    */
   public final AnalyticsEvent refinanceVehicleDetailsAdded(String mileage) {
      Intrinsics.checkParameterIsNotNull(mileage, "mileage");
      return new AnalyticsEvent("Refinance - Vehicle details completed", new Pair[]{TuplesKt.to("Mileage", mileage)});
   }

   /**
    * Each of the four strings must be non-null. The property keys contain spaces, for example
    * "Estimated Balance".
    */
   public static final AnalyticsEvent refinanceCurrentLoanSelected(String estimatedBalance, String monthlyPayment, String interestRate, String remainingTerm) {
      Intrinsics.checkParameterIsNotNull(estimatedBalance, "estimatedBalance");
      Intrinsics.checkParameterIsNotNull(monthlyPayment, "monthlyPayment");
      Intrinsics.checkParameterIsNotNull(interestRate, "interestRate");
      Intrinsics.checkParameterIsNotNull(remainingTerm, "remainingTerm");
      return new AnalyticsEvent("Refinance - Current loan selected", AnalyticsEvent.TrackingPreference.All, new Pair[]{TuplesKt.to("Estimated Balance", estimatedBalance), TuplesKt.to("Monthly Payment", monthlyPayment), TuplesKt.to("Interest Rate", interestRate), TuplesKt.to("Remaining Term", remainingTerm)});
   }

   public static final AnalyticsEvent refinanceBlinkerQuoteAccepted(String remainingTerm, String interestRate) {
      Intrinsics.checkParameterIsNotNull(remainingTerm, "remainingTerm");
      Intrinsics.checkParameterIsNotNull(interestRate, "interestRate");
      return new AnalyticsEvent("Refinance - Blinker quote accepted", AnalyticsEvent.TrackingPreference.All, new Pair[]{TuplesKt.to("Remaining Term", remainingTerm), TuplesKt.to("Interest Rate", interestRate)});
   }

   /**
    * These constants repeat the keys and values that the methods above write as literals, so
    * renaming one does not change the other; edit both together.
    */
   public static final class Params {
      public static final String ADD_VEHICLE_METHOD = "Method";
      public static final String ADD_VEHICLE_METHOD_PHOTO = "Photo";
      public static final String ADD_VEHICLE_METHOD_PLATE = "Plate";
      public static final String ADD_VEHICLE_METHOD_VIN = "Vin";
      public static final String CO = "co";
      public static final String ESTIMATED_BALANCE = "Estimated Balance";
      public static final String INTEREST_RATE = "Interest Rate";
      public static final String MAKE = "Make";
      public static final String MILEAGE = "Mileage";
      public static final String MODEL = "Model";
      public static final String MONTHLY_PAYMENT = "Monthly Payment";
      public static final String OTHER_PERSON = "Other_person";
      public static final String OWNER = "Owner";
      public static final String REMAINING_TERM = "Remaining Term";
      public static final String YEAR = "Year";
      public static final RefinanceAnalyticsEvents.Params INSTANCE;

      static {
         RefinanceAnalyticsEvents.Params instance = new RefinanceAnalyticsEvents.Params();
         INSTANCE = instance;
      }

      private Params() {
      }
   }
}
