package com.prilelin.features.todos.details;

import com.prilelin.analytics.event.AnalyticsEvent;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class TodosAnalyticsEvents {
   /**
    * Private events are reachable only through the getters on INSTANCE; the public fields further
    * down are read directly.
    */
   private static final AnalyticsEvent completedRefinanceFlow;
   private static final AnalyticsEvent todoAuthorizeFinalizeClicked;
   private static final AnalyticsEvent microdepositsConfirmSuccessful;
   private static final AnalyticsEvent microdepositsCofirmError;
   private static final AnalyticsEvent todoFinalChecklistRetrieveClicked;
   private static final AnalyticsEvent todoFinalChecklistSubmitBosClicked;
   private static final AnalyticsEvent plaidAddedBank;
   private static final AnalyticsEvent plaidExitedWebview;
   private static final AnalyticsEvent microdepositsAddedBank;
   /**
    * Public fields need no getter; being static and final, they give every reader the same event
    * instance.
    */
   public static final AnalyticsEvent todoMicrodepositsSubmitClicked;
   public static final AnalyticsEvent todoMicrodepositsHelpClicked;
   private static final AnalyticsEvent employmentAndIncomeSubmitted;
   private static final AnalyticsEvent todosListRefreshRequested;
   public static final AnalyticsEvent driverLicenseRetake;
   public static final AnalyticsEvent driverLicenseAccepted;
   public static final AnalyticsEvent annualIncomeSubmitClicked;
   public static final AnalyticsEvent annualIncomeHelpClicked;
   public static final AnalyticsEvent todoTitleLenderPhoneHelpClicked;
   public static final AnalyticsEvent todoTitleLenderAccountNumberHelpClicked;
   public static final AnalyticsEvent todoTitleLenderAccountOwedHelpClicked;
   public static final AnalyticsEvent todoPhoneNumberSubmitClicked;
   public static final AnalyticsEvent todoProofOfIncomePhotoHelpClicked;
   public static final AnalyticsEvent todoProofOfIncomePhotoCaptured;
   public static final AnalyticsEvent todoProofOfInsurancePhotoHelpClicked;
   public static final AnalyticsEvent todoProofOfInsurancePhotoCaptured;
   public static final AnalyticsEvent todoRegistrationPhotoHelpClicked;
   public static final AnalyticsEvent todoRegistrationPhotoCaptured;
   public static final AnalyticsEvent todoSignPayoffFinePrintClicked;
   public static final AnalyticsEvent todoSignPayoffOpenEsignClicked;
   public static final AnalyticsEvent todoSignPayoffSignClicked;
   public static final AnalyticsEvent todoDriverLicensePhotoCaptured;
   public static final AnalyticsEvent todoDriverLicenseBarcodeCaptured;
   public static final AnalyticsEvent todoDriverLicenseSkipBarcodeClicked;
   public static final AnalyticsEvent todoTitlePhotoHelpClicked;
   public static final AnalyticsEvent todoTitleBackPhotoCaptured;
   public static final AnalyticsEvent todoTitleFrontPhotoCaptured;
   public static final AnalyticsEvent todoAddressAddSubmitClicked;
   public static final AnalyticsEvent todoAddressClicked;
   public static final AnalyticsEvent todoAddressAddClicked;
   /**
    * The single instance used to reach the getters and the exchange-keys builders; with the
    * constructor private, no other instance is created.
    */
   public static final TodosAnalyticsEvents INSTANCE;

   /**
    * Getters return the shared event built at class initialization and never build a new one.
    */
   public final AnalyticsEvent getCompletedRefinanceFlow() {
      return completedRefinanceFlow;
   }

   public final AnalyticsEvent getTodoAuthorizeFinalizeClicked() {
      return todoAuthorizeFinalizeClicked;
   }

   public final AnalyticsEvent getMicrodepositsConfirmSuccessful() {
      return microdepositsConfirmSuccessful;
   }

   public final AnalyticsEvent getMicrodepositsCofirmError() {
      return microdepositsCofirmError;
   }

   public final AnalyticsEvent getTodoFinalChecklistRetrieveClicked() {
      return todoFinalChecklistRetrieveClicked;
   }

   public final AnalyticsEvent getTodoFinalChecklistSubmitBosClicked() {
      return todoFinalChecklistSubmitBosClicked;
   }

   /**
    * Builds a new event on each call with tracking preference All and one property pair; for
    * example, listingId "42" gives the pair ("Listing Id", "42"). A null id throws before the
    * event is built.
    */
   public final AnalyticsEvent exchangeKeysSell(String listingId) {
      Intrinsics.checkParameterIsNotNull(listingId, "listingId");
      return new AnalyticsEvent("Exchange keys sell", AnalyticsEvent.TrackingPreference.All, TuplesKt.to("Listing Id", listingId));
   }

   /**
    * Same shape as exchangeKeysSell; only the event name differs.
    */
   public final AnalyticsEvent exchangeKeysBuy(String listingId) {
      Intrinsics.checkParameterIsNotNull(listingId, "listingId");
      return new AnalyticsEvent("Exchange keys buy", AnalyticsEvent.TrackingPreference.All, TuplesKt.to("Listing Id", listingId));
   }

   public final AnalyticsEvent getPlaidAddedBank() {
      return plaidAddedBank;
   }

   public final AnalyticsEvent getPlaidExitedWebview() {
      return plaidExitedWebview;
   }

   public final AnalyticsEvent getMicrodepositsAddedBank() {
      return microdepositsAddedBank;
   }

   public final AnalyticsEvent getEmploymentAndIncomeSubmitted() {
      return employmentAndIncomeSubmitted;
   }

   public final AnalyticsEvent getTodosListRefreshRequested() {
      return todosListRefreshRequested;
   }

   private TodosAnalyticsEvents() {
   }

   static {
      // All assignments run once, when the class is first used, so by the time an outside caller
      // reads a field every event is set.
      INSTANCE = new TodosAnalyticsEvents();
      // This event alone sets an explicit tracking preference other than All; the events below use
      // the name-only constructor and whatever default AnalyticsEvent applies.
      completedRefinanceFlow = new AnalyticsEvent("Completed Refinance flow", AnalyticsEvent.TrackingPreference.AppsFlyer);
      // These events carry a name and no properties, unlike the exchange-keys events, which attach
      // a listing id.
      todoAuthorizeFinalizeClicked = new AnalyticsEvent("Todos - Authorize - Finalize clicked");
      // The success and the error of confirming microdeposits are two separate events, not one
      // event with a result property.
      microdepositsConfirmSuccessful = new AnalyticsEvent("Confirm microdeposits successful");
      microdepositsCofirmError = new AnalyticsEvent("Confirm microdeposits error");
      todoFinalChecklistRetrieveClicked = new AnalyticsEvent("Todos - Final Checklist - Retrieve clicked");
      todoFinalChecklistSubmitBosClicked = new AnalyticsEvent("Todos - Final Checklist - Submit BoS clicked");
      // Adding a bank through the webview flow, leaving that flow without a bank and adding a bank
      // by microdeposits are three separate events.
      plaidAddedBank = new AnalyticsEvent("Added bank account via Plaid");
      plaidExitedWebview = new AnalyticsEvent("Exited Plaid without adding bank");
      microdepositsAddedBank = new AnalyticsEvent("Added bank account");
      todoMicrodepositsSubmitClicked = new AnalyticsEvent("Todos - Microdeposits - Submit clicked");
      todoMicrodepositsHelpClicked = new AnalyticsEvent("Todos - Microdeposits - Help clicked");
      employmentAndIncomeSubmitted = new AnalyticsEvent("Todos - Proof of Employment - Submit clicked");
      todosListRefreshRequested = new AnalyticsEvent("Todos list - refresh requested");
      driverLicenseRetake = new AnalyticsEvent("Driver's license photo retake");
      driverLicenseAccepted = new AnalyticsEvent("Driver's license photo accepted");
      annualIncomeSubmitClicked = new AnalyticsEvent("Annual income - Submit clicked");
      annualIncomeHelpClicked = new AnalyticsEvent("Annual income - Help clicked");
      todoTitleLenderPhoneHelpClicked = new AnalyticsEvent("Todos - Title - Lender phone help clicked");
      todoTitleLenderAccountNumberHelpClicked = new AnalyticsEvent("Todos - Title - Account number help clicked");
      todoTitleLenderAccountOwedHelpClicked = new AnalyticsEvent("Todos - Title - Account owed help clicked");
      todoPhoneNumberSubmitClicked = new AnalyticsEvent("Todos - Phone Number - Submit clicked");
      todoProofOfIncomePhotoHelpClicked = new AnalyticsEvent("Todos - Proof of Income - Photo help clicked");
      todoProofOfIncomePhotoCaptured = new AnalyticsEvent("Todos - Proof of Income - Photo captured");
      todoProofOfInsurancePhotoHelpClicked = new AnalyticsEvent("Todos - Proof of Insurance - Photo help clicked");
      todoProofOfInsurancePhotoCaptured = new AnalyticsEvent("Todos - Proof of Insurance - Photo captured");
      todoRegistrationPhotoHelpClicked = new AnalyticsEvent("Todos - Registration - Photo help clicked");
      todoRegistrationPhotoCaptured = new AnalyticsEvent("Todos - Registration - Photo captured");
      todoSignPayoffFinePrintClicked = new AnalyticsEvent("Todos - Sign Payoff - Print clicked");
      todoSignPayoffOpenEsignClicked = new AnalyticsEvent("Todos - Sign Payoff - Open Esign clicked");
      todoSignPayoffSignClicked = new AnalyticsEvent("Todos - Sign Payoff - Sign clicked");
      todoDriverLicensePhotoCaptured = new AnalyticsEvent("Todos - Driver's License - Photo captured");
      todoDriverLicenseBarcodeCaptured = new AnalyticsEvent("Todos - Driver's License - Barcode captured");
      todoDriverLicenseSkipBarcodeClicked = new AnalyticsEvent("Todos - Driver's License - Skip barcode clicked");
      todoTitlePhotoHelpClicked = new AnalyticsEvent("Todos - Title - Photo help clicked");
      todoTitleBackPhotoCaptured = new AnalyticsEvent("Todos - Title - Back photo captured");
      todoTitleFrontPhotoCaptured = new AnalyticsEvent("Todos - Title - Front photo captured");
      todoAddressAddSubmitClicked = new AnalyticsEvent("Todos - Address - Add submit clicked");
      todoAddressClicked = new AnalyticsEvent("Todos - Address - Address selected");
      todoAddressAddClicked = new AnalyticsEvent("Todos - Address - Add clicked");
   }
}
