/*
 * Registers an injector factory for each activity listed, keyed by the activity's class. When an
 * activity is injected, its class is looked up in that map and a subcomponent is built around that
 * single instance. Only the AccountActivity entry installs an extra module,
 * AccountFragmentsModule, which gives that activity's subcomponent its own map of fragment
 * factories. Every other activity subcomponent declared here has no modules of its own and sees
 * only what its parent component offers. All of these subcomponents become children of whichever
 * component installs ActivityModule.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.AccountActivity;
import com.prilelin.features.account.publicprofile.PublicProfileActivity;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingActivity;
import com.prilelin.features.addcar.AddVehicleActivity;
import com.prilelin.features.email.VerifyEmailFlowActivity;
import com.prilelin.features.landing.LandingActivity;
import com.prilelin.features.legal.LegalDocumentActivity;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewActivity;
import com.prilelin.features.onboarding.OnBoardingActivity;
import com.prilelin.features.posting.AddPhotoActivity;
import com.prilelin.features.posting.NewListingActivity;
import com.prilelin.features.refi.loan.RefiLoanActivity;
import com.prilelin.features.refi.terms.RefiTermsActivity;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsActivity;
import com.prilelin.features.refi.terms.review.ReviewRefiTermsActivity;
import com.prilelin.features.support.SupportActivity;
import com.prilelin.features.todos.details.address.select.SelectAddressActivity;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistActivity;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleActivity;
import com.prilelin.features.todos.details.esign.ESignActivity;
import com.prilelin.features.todos.details.income.ProofOfIncomeActivity;
import com.prilelin.features.todos.details.license.AddDriverLicenseActivity;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsActivity;
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationActivity;
import com.prilelin.features.todos.details.phone.PhoneNumberTodoActivity;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;
import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity;
import com.prilelin.features.vehicle.CarfaxActivity;
import com.prilelin.features.vehicle.VehicleActivity;
import com.prilelin.features.vehicle.VehicleDetailsActivity;
import com.prilelin.features.vehicle.mileage.ConfirmVehicleMileageActivity;
import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.reusable.HtmlActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract with only abstract methods, so it is never instantiated. To register a new activity,
 * add a parameterless abstract method that returns that concrete activity type.
 */
@Module
public abstract class ActivityModule {
  /**
   * The modules list is installed only in AccountActivity's subcomponent. The fragment bindings in
   * AccountFragmentsModule can therefore reach that activity instance and its graph, and the other
   * activities' subcomponents here do not include that fragment map.
   */
  @ContributesAndroidInjector(modules = AccountFragmentsModule.class)
  public abstract AccountActivity provideAccountActivity();

  @ContributesAndroidInjector
  public abstract RefiTermsActivity provideRefiTermsActivity();

  @ContributesAndroidInjector
  public abstract VehicleActivity contributeVehicleActivity();

  @ContributesAndroidInjector
  public abstract OfferOverviewActivity provideOfferOverviewActivity();

  @ContributesAndroidInjector
  public abstract AddVehicleActivity contributeAddVehicleActivity();

  /**
   * The method name only labels the entry, and lookup goes by the returned class. The mix of
   * provide, contribute and bare names in this list therefore has no effect on which activity is
   * served.
   */
  @ContributesAndroidInjector
  public abstract MyCarsGridActivity provideMyCarsGridActivity();

  @ContributesAndroidInjector
  public abstract ReviewRefiTermsActivity provideReviewTermsActivity();

  @ContributesAndroidInjector
  public abstract AuthorizeRefiTermsActivity provideAuthorizeRefiTermsActivity();

  @ContributesAndroidInjector
  public abstract SupportActivity provideSupportActivity();

  @ContributesAndroidInjector
  public abstract LegalDocumentActivity contributeLegalDocumentAcitvity();

  @ContributesAndroidInjector
  public abstract OnBoardingActivity provideOnBoardingActivity();

  @ContributesAndroidInjector
  public abstract HtmlActivity contributeHtmlActivity();

  @ContributesAndroidInjector
  public abstract VerifyEmailFlowActivity provideVerifyEmailFlowActivity();

  @ContributesAndroidInjector
  public abstract PublicProfileActivity contributePublicProfileActivity();

  @ContributesAndroidInjector
  public abstract LandingActivity contributeLandingActivity();

  @ContributesAndroidInjector
  public abstract RefiLoanActivity provideRefiLoanActivity();

  @ContributesAndroidInjector
  public abstract NewListingActivity provideNewListingActivity();

  @ContributesAndroidInjector
  public abstract VerificationOnboardingActivity provideVerificationOnboardingActivty();

  @ContributesAndroidInjector
  public abstract MyVerificationsActivity contributeMyVerificationsActivity();

  @ContributesAndroidInjector
  public abstract ESignActivity contributeESignActivity();

  @ContributesAndroidInjector
  public abstract CoAppSignLoanAgreementActivity coAppSignLoanAgreementActivity();

  /**
   * The key is SelectAddressActivity, the returned type, whatever the method is called. A class
   * appearing twice among these return types would clash on the same key and fail the Dagger
   * build.
   */
  @ContributesAndroidInjector
  public abstract SelectAddressActivity confirmSelectAddressActivity();

  @ContributesAndroidInjector
  public abstract ProofOfIncomeActivity provideProofOfIncomeActivity();

  @ContributesAndroidInjector
  public abstract ReviewBillOfSaleActivity contributeBillOfSaleActivity();

  @ContributesAndroidInjector
  public abstract AddPhotoActivity provideAddPhotoActivity();

  @ContributesAndroidInjector
  public abstract FinalChecklistActivity contributeFinalChecklistActivity();

  @ContributesAndroidInjector
  public abstract ConfirmMicroDepositsActivity contributeConfirmMicroDepositsActivity();

  /**
   * provideConfirmMileageActivity returns ConfirmVehicleMileageActivity. Renaming the method
   * changes nothing at runtime, but changing the return type moves the map key.
   */
  @ContributesAndroidInjector
  public abstract ConfirmVehicleMileageActivity provideConfirmMileageActivity();

  @ContributesAndroidInjector
  public abstract AddDriverLicenseActivity provideAddDriversLicenseActivity();

  @ContributesAndroidInjector
  public abstract PhoneNumberTodoActivity providePhoneNumberTodoActivity();

  @ContributesAndroidInjector
  public abstract SignPayoffAuthorizationActivity provideSignPayoffAAuthorizationActivity();

  @ContributesAndroidInjector
  public abstract CarfaxActivity provideCarfaxActivity();

  @ContributesAndroidInjector
  public abstract SignWithDocusignActivity contributeSignWithDocusignActivity();

  /**
   * An activity absent from this list has no factory in the map. Its injection call then fails at
   * runtime because no injector factory is bound for its class.
   */
  @ContributesAndroidInjector
  public abstract VehicleDetailsActivity provideVehicleDetailsActivity();

}
