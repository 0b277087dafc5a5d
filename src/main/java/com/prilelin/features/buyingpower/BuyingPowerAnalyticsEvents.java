/*
 * Holds the fixed set of buying power analytics events as static AnalyticsEvent constants, each
 * built once when the class is first initialized. Most are public static fields read directly.
 * Four back-navigation events are private and reached only through getters on the INSTANCE
 * singleton. Field initializers and the static block run in textual order during class
 * initialization, so every constant is assigned before outside code can read it.
 */
package com.prilelin.features.buyingpower;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class BuyingPowerAnalyticsEvents {
    /**
     * Private and assigned only in the static block; getBuyingPowerEnterAddressBack() is its sole
     * way out, and the other three private events follow the same pattern.
     */
    private static final AnalyticsEvent buyingPowerEnterAddressBack;
    public static final AnalyticsEvent buyingPowerEnterAddressSubmit = new AnalyticsEvent("Buying power - Enter address submit clicked");
    private static final AnalyticsEvent buyingPowerIncomeInputBack;
    public static final AnalyticsEvent buyingPowerIncomeSubmit = new AnalyticsEvent("Buying power - income submit clicked");
    private static final AnalyticsEvent buyingPowerSoftCreditBack;
    /**
     * Created partway through static initialization, before the static block runs. This works
     * because the constructor reads no fields, so nothing in it depends on events assigned later.
     */
    public static final BuyingPowerAnalyticsEvents INSTANCE = new BuyingPowerAnalyticsEvents();
    public static final AnalyticsEvent buyingPowerSsnSubmit = new AnalyticsEvent("Buying power - SSN submit clicked");
    public static final AnalyticsEvent prequalApprovedWithCar = new AnalyticsEvent("Buying power - Approved with car - Make offer tapped");
    public static final AnalyticsEvent prequalApprovedWithoutCar = new AnalyticsEvent("Buying power - Approved without car - Shop tapped");
    public static final AnalyticsEvent prequalDeniedWithCar = new AnalyticsEvent("Buying power - Denied with car - Make full offer tapped");
    private static final AnalyticsEvent buyingPowerSsnInputBack;
    /**
     * These finals have no inline initializer, so each must be assigned exactly once in the static
     * block below, or the class will not compile.
     */
    public static final AnalyticsEvent buyingPowerEnterAddressAddAddress;
    public static final AnalyticsEvent buyingPowerPhoneSubmit;
    public static final AnalyticsEvent buyingPowerManualInputSubmit;
    public static final AnalyticsEvent buyingPowerEnterAddressesClicked;
    public static final AnalyticsEvent buyingPowerEnterSsn;
    public static final AnalyticsEvent buyingPowerSsnWhy;
    public static final AnalyticsEvent prequalDeniedWithoutCar;
    public static final AnalyticsEvent buyingPowerRefiInformationOpened;
    public static final AnalyticsEvent buyingPowerRefiVehicleDetailsOpened;
    public static final AnalyticsEvent buyingPowerDriversLicenseCaptureOpened;
    public static final AnalyticsEvent buyingPowerManualEntryClicked;
    public static final AnalyticsEvent buyingPowerPhoneNumberOpened;
    public static final AnalyticsEvent buyingPowerAnnualIncomeOpened;
    public static final AnalyticsEvent buyingPowerAuthorizeSoftCreditLegalDocOpened;
    public static final AnalyticsEvent buyingPowerIsCurrentAddressOpened;
    public static final AnalyticsEvent buyingPowerSelectCurrentAddressOrAddOpened;
    public static final AnalyticsEvent buyingPowerNeedMoreInfoOk;
    public static final AnalyticsEvent buyingPowerAnnualIncomeSelected;
    public static final AnalyticsEvent buyingPowerMonthlyIncomeSelected;
    static {
        prequalDeniedWithoutCar = new AnalyticsEvent("Buying power - Denied without car - Ok tapped");
        buyingPowerPhoneSubmit = new AnalyticsEvent("Buying power - phone submit clicked");
        buyingPowerManualInputSubmit = new AnalyticsEvent("Buying power - Manual input submit clicked");
        buyingPowerEnterAddressAddAddress = new AnalyticsEvent("Buying power - Enter address add address clicked");
        buyingPowerRefiInformationOpened = new AnalyticsEvent("Buying power - Refi information opened");
        buyingPowerRefiVehicleDetailsOpened = new AnalyticsEvent("Buying power - Refi vehicle details");
        buyingPowerDriversLicenseCaptureOpened = new AnalyticsEvent("Buying power - Drivers license capture");
        buyingPowerManualEntryClicked = new AnalyticsEvent("Buying power - Manual license entry clicked");
        buyingPowerPhoneNumberOpened = new AnalyticsEvent("Buying power - Phone number opened");
        buyingPowerAnnualIncomeOpened = new AnalyticsEvent("Buying power - Annual income opened");
        buyingPowerAuthorizeSoftCreditLegalDocOpened = new AnalyticsEvent("Buying power - Authorize soft credit legal doc opened");
        buyingPowerIsCurrentAddressOpened = new AnalyticsEvent("Buying power - Is current address opened");
        buyingPowerSelectCurrentAddressOrAddOpened = new AnalyticsEvent("Buying power - Select current address or add opened");
        buyingPowerEnterAddressesClicked = new AnalyticsEvent("Buying power - Enter addresses clicked");
        buyingPowerEnterSsn = new AnalyticsEvent("Buying power - Enter ssn clicked");
        buyingPowerSsnWhy = new AnalyticsEvent("Buying power - SSN why clicked");
        buyingPowerEnterAddressBack = new AnalyticsEvent("Buying power - Enter address back clicked");
        buyingPowerSsnInputBack = new AnalyticsEvent("Buying power - SSN Input back clicked");
        buyingPowerNeedMoreInfoOk = new AnalyticsEvent("Buying power - Need more info ok clicked");
        buyingPowerAnnualIncomeSelected = new AnalyticsEvent("Buying power - annual income selected");
        buyingPowerMonthlyIncomeSelected = new AnalyticsEvent("Buying power - monthly income selected");
        buyingPowerIncomeInputBack = new AnalyticsEvent("Buying power - income input back clicked");
        buyingPowerSoftCreditBack = new AnalyticsEvent("Buying power - soft credit back clicked");
    }

    /**
     * Private, so INSTANCE is the only object and the only way to call the getters.
     */
    private BuyingPowerAnalyticsEvents() {
    }

    /**
     * Instance getters return the shared static events, so any caller gets the same object on
     * every call.
     */
    public final AnalyticsEvent getBuyingPowerEnterAddressBack() {
        return buyingPowerEnterAddressBack;
    }

    public final AnalyticsEvent getBuyingPowerSsnInputBack() {
        return buyingPowerSsnInputBack;
    }

    public final AnalyticsEvent getBuyingPowerIncomeInputBack() {
        return buyingPowerIncomeInputBack;
    }

    /**
     * The last of the four getters; like the others, it returns a static value and ignores
     * instance state.
     */
    public final AnalyticsEvent getBuyingPowerSoftCreditBack() {
        return buyingPowerSoftCreditBack;
    }
}
