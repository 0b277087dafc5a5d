/*
 * Holds the account feature's analytics events as shared constants, each an AnalyticsEvent built
 * once at class load with a fixed display name. Callers use the static fields directly, and the
 * private constructor means INSTANCE is the only holder object.
 */
package com.prilelin.features.account;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class AccountAnalyticsEvents {
    /**
     * The only instance, since the constructor is private; the events are static, so it holds no
     * state of its own.
     */
    public static final AccountAnalyticsEvents INSTANCE = new AccountAnalyticsEvents();
    /**
     * The two profile-image events tell apart picking from the library and taking a new photo.
     */
    public static final AnalyticsEvent accountProfileImageChooseFromLibrary = new AnalyticsEvent("Profile Image - Choose from Library");
    public static final AnalyticsEvent accountProfileImageTakePhoto = new AnalyticsEvent("Profile Image - Take Photo");
    /**
     * The avatar tap is tracked on its own, separate from the later choice between the two image
     * sources.
     */
    public static final AnalyticsEvent avatarClicked = new AnalyticsEvent("Avatar clicked");
    /**
     * File-cabinet events: one general click plus one per document kind. The string is the event
     * name that gets recorded, so changing it changes what the analytics data shows.
     */
    public static final AnalyticsEvent fileCabinetAdverseActionLetterClicked = new AnalyticsEvent("File cabinet - adverse action letter clicked");
    public static final AnalyticsEvent fileCabinetBillOfSaleClicked = new AnalyticsEvent("File cabinet - bill of sale clicked");
    public static final AnalyticsEvent fileCabinetBorrowerLoanAgreementSignatureClicked = new AnalyticsEvent("File cabinet - borrower loan agreement signature clicked");
    public static final AnalyticsEvent fileCabinetClicked = new AnalyticsEvent("File cabinet clicked");
    public static final AnalyticsEvent fileCabinetEmissonsClicked = new AnalyticsEvent("File cabinet - emissions clicked");
    public static final AnalyticsEvent fileCabinetEmploymentClicked = new AnalyticsEvent("File cabinet - employment clicked");
    /**
     * This field records the generic name File cabinet - item clicked, not one that names a
     * vehicle.
     */
    public static final AnalyticsEvent fileCabinetForVehicleClicked = new AnalyticsEvent("File cabinet - item clicked");
    public static final AnalyticsEvent fileCabinetInsuranceClicked = new AnalyticsEvent("File cabinet - insurance clicked");
    public static final AnalyticsEvent fileCabinetLoanAgreementClicked = new AnalyticsEvent("File cabinet - loan agreement clicked");
    public static final AnalyticsEvent fileCabinetLoanApplicationClicked = new AnalyticsEvent("File cabinet - loan application clicked");
    public static final AnalyticsEvent fileCabinetOtherClicked = new AnalyticsEvent("File cabinet - other clicked");
    public static final AnalyticsEvent fileCabinetPoaClicked = new AnalyticsEvent("File cabinet - power of attorney clicked");
    public static final AnalyticsEvent fileCabinetRegistrationClicked = new AnalyticsEvent("File cabinet - registration clicked");
    /**
     * Title front and title back are tracked as two separate events.
     */
    public static final AnalyticsEvent fileCabinetTitleBackClicked = new AnalyticsEvent("File cabinet - title-back clicked");
    public static final AnalyticsEvent fileCabinetTitleFrontClicked = new AnalyticsEvent("File cabinet - title-front clicked");
    public static final AnalyticsEvent fileCabinetWarrantyContractClicked = new AnalyticsEvent("File cabinet - warranty-contract clicked");
    /**
     * Personal-section events: one general click plus one per settings entry, in the same naming
     * pattern as the file cabinet.
     */
    public static final AnalyticsEvent personalBankAccountClicked = new AnalyticsEvent("Personal - bank account clicked");
    public static final AnalyticsEvent personalClicked = new AnalyticsEvent("Personal clicked");
    public static final AnalyticsEvent personalEletronicRecordsClicked = new AnalyticsEvent("Personal - electronic records clicked");
    public static final AnalyticsEvent personalEmploymentInformationClicked = new AnalyticsEvent("Personal - employment information clicked");
    public static final AnalyticsEvent personalLoginInformationClicked = new AnalyticsEvent("Personal - login Information clicked");
    public static final AnalyticsEvent personalPayStubClicked = new AnalyticsEvent("Personal - pay stub clicked");
    public static final AnalyticsEvent personalProfileClicked = new AnalyticsEvent("Personal - profile clicked");
    public static final AnalyticsEvent personalProofOfIncomeClicked = new AnalyticsEvent("Personal - proof of income clicked");
    public static final AnalyticsEvent personalProofOfInsuranceClicked = new AnalyticsEvent("Personal - proof of insurance clicked");
    /**
     * Sign-out and sign-up success sit here with the click events even though sign-up success is
     * an outcome, not a tap.
     */
    public static final AnalyticsEvent signOutClicked = new AnalyticsEvent("Sign out clicked");
    public static final AnalyticsEvent signUpSuccess = new AnalyticsEvent("Sign up success");

    private AccountAnalyticsEvents() {
    }
}
