/*
 * Builds the app-wide object graph behind BlinkerComponent and injects activities, fragments and
 * broadcast receivers through dagger-android. The constructor first fills the memoized providers
 * in initDependencies, then the injector-factory providers in initAndroidInjectors. Getters either
 * return a DoubleCheck-held instance or build a new object tree on each call, down to a new
 * OkHttpClient per API object. getMapOfClassOfAndProviderOfFactoryOf keys one injector factory per
 * class, and DispatchingAndroidInjector looks up the injected instance's class in it. Activities
 * that host their own fragments copy that root map, then add or replace entries, and so share
 * per-activity view models, data managers or the prequal flow scope with those fragments.
 */
package com.prilelin.di;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.prilelin.abtesting.AbTestSource;
import com.prilelin.di.viewmodel.ViewModelFactory;
import com.prilelin.features.addcar.AddVehicleActivity;
import com.prilelin.features.addcar.AddVehicleActivityViewModel_Factory;
import com.prilelin.features.addcar.AddVehicleActivity_MembersInjector;
import com.prilelin.features.addcar.AddVehicleModule;
import com.prilelin.features.inbox.message.MessageActivity;
import com.prilelin.features.inbox.message.MessageActivityModule_ProvideMessageActivity;
import com.prilelin.features.inbox.message.MessageActivity_MembersInjector;
import com.prilelin.features.inbox.message.MessageFragment;
import com.prilelin.features.inbox.message.MessageFragmentViewModel_Factory;
import com.prilelin.features.inbox.message.MessageFragment_MembersInjector;
import com.prilelin.features.inbox.message.MessageFragmentsModule_ContributeMessageFragment;
import com.prilelin.features.inbox.message.MessageModule;
import com.prilelin.features.landing.LandingActivity;
import com.prilelin.features.landing.LandingActivityViewModel_Factory;
import com.prilelin.features.landing.LandingActivity_MembersInjector;
import com.prilelin.features.main.ActivityModule_ContributeAddVehicleActivity;
import com.prilelin.features.main.ActivityModule_ContributeLandingActivity;
import com.prilelin.features.main.ActivityModule_ContributeVehicleActivity;
import com.prilelin.features.main.ActivityModule_ProvideCarfaxActivity;
import com.prilelin.features.main.ActivityModule_ProvideConfirmMileageActivity;
import com.prilelin.features.main.ActivityModule_ProvideMyCarsGridActivity;
import com.prilelin.features.main.ActivityModule_ProvideOnBoardingActivity;
import com.prilelin.features.main.ActivityModule_ProvidePhoneNumberTodoActivity;
import com.prilelin.features.main.ActivityModule_ProvideProofOfIncomeActivity;
import com.prilelin.features.main.ActivityModule_ProvideSignPayoffAAuthorizationActivity;
import com.prilelin.features.main.FinalChecklistFragmentModule_CongtributeFinalChecklistFragment;
import com.prilelin.features.main.ActivityModule_ProvideVehicleDetailsActivity;
import com.prilelin.features.main.MyCarsGridFragmentModule_ProvideMyCarsGridFragment;
import com.prilelin.features.main.MyCarsGridModule;
import com.prilelin.features.main.VehicleDetailsFragmentsModule_ProvideAdjustDetailsFragment;
import com.prilelin.features.main.VehicleDetailsFragmentsModule_ProvideVehcileDetailsOverviewFragment;
import com.prilelin.features.main.VehicleFragmentsModule_ProvideLearnVDPFragment;
import com.prilelin.features.main.VehicleFragmentsModule_ProvideListingVDPFragment;
import com.prilelin.features.main.shop.details.ShopDetailsActivity;
import com.prilelin.features.main.shop.details.ShopDetailsActivity_MembersInjector;
import com.prilelin.features.main.shop.details.ShopDetailsViewModel;
import com.prilelin.features.main.shop.details.ShopDetailsViewModel_Factory;
import com.prilelin.features.main.shop.details.di.ShopDetailsActivityModule_ProvidesShopDetailsActivity;
import com.prilelin.features.main.shop.details.di.ShopDetailsModule;
import com.prilelin.features.main.shop.details.list.ShopListFragment;
import com.prilelin.features.main.shop.details.list.ShopListFragment_MembersInjector;
import com.prilelin.features.main.shop.details.list.ShopListModule;
import com.prilelin.features.main.shop.details.list.ShopListModule_ProvideShopListFragment;
import com.prilelin.features.main.shop.details.list.ShopListViewModel;
import com.prilelin.features.main.shop.details.list.ShopListViewModel_Factory;
import com.prilelin.features.main.shop.filter.ShopFilterFragment;
import com.prilelin.features.main.shop.filter.ShopFilterFragment_MembersInjector;
import com.prilelin.features.main.shop.filter.ShopFilterModule;
import com.prilelin.features.main.shop.filter.ShopFilterModule_ProvideShopFilterFragment;
import com.prilelin.features.main.shop.filter.ShopFilterViewModel;
import com.prilelin.features.main.shop.filter.ShopFilterViewModel_Factory;
import com.prilelin.features.main.shop.search.SearchEngine;
import com.prilelin.features.main.shop.search.ShopSearchFragment;
import com.prilelin.features.main.shop.search.ShopSearchFragment_MembersInjector;
import com.prilelin.features.main.shop.search.ShopSearchModule;
import com.prilelin.features.main.shop.search.ShopSearchModule_ProvideShopSearchFragment;
import com.prilelin.features.main.shop.search.ShopSearchViewModel;
import com.prilelin.features.main.shop.search.ShopSearchViewModel_Factory;
import com.prilelin.features.main.shop.sort.ShopSortFragment;
import com.prilelin.features.main.shop.sort.ShopSortFragment_MembersInjector;
import com.prilelin.features.main.shop.sort.ShopSortViewModel;
import com.prilelin.features.main.shop.sort.ShopSortViewModel_Factory;
import com.prilelin.features.onboarding.OnBoardingActivity;
import com.prilelin.features.onboarding.OnBoardingActivity_MembersInjector;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel_Factory;
import com.prilelin.features.account.overview.ui.AccountOverviewFragment;
import com.prilelin.features.account.overview.ui.AccountOverviewFragment_MembersInjector;
import com.prilelin.features.inbox2.di.InboxModule;
import com.prilelin.features.inbox2.view.InboxFragment;
import com.prilelin.features.inbox2.view.InboxFragment_MembersInjector;
import com.prilelin.features.main.MainActivity;
import com.prilelin.features.main.MainActivityModule_ProvideMainActivity;
import com.prilelin.features.main.MainActivityViewModel_Factory;
import com.prilelin.features.main.MainActivity_MembersInjector;
import com.prilelin.features.main.ActivityModule_ProvideAddDriversLicenseActivity;
import com.prilelin.features.main.ActivityModule_ProvideOfferOverviewActivity;
import com.prilelin.features.main.ActivityModule_ContributeESignActivity;
import com.prilelin.features.posting.AdjustDetailsFragment;
import com.prilelin.features.posting.AdjustDetailsFragment_MembersInjector;
import com.prilelin.features.todos.details.esign.ESignActivity;
import com.prilelin.features.todos.details.esign.ESignActivity_MembersInjector;
import com.prilelin.features.todos.details.esign.ESignFragment;
import com.prilelin.features.todos.details.esign.ESignFragment_MembersInjector;
import com.prilelin.features.todos.details.esign.ESignModule;
import com.prilelin.features.todos.details.income.ProofOfIncomeActivity;
import com.prilelin.features.todos.details.income.ProofOfIncomeActivity_MembersInjector;
import com.prilelin.features.todos.details.income.ProofOfIncomeFragment;
import com.prilelin.features.todos.details.income.ProofOfIncomeFragment_MembersInjector;
import com.prilelin.features.todos.details.income.ProofOfIncomeModule_ProvideUserIdFactory;
import com.prilelin.features.todos.details.income.ProofOfIncomeModule_ProvideViewModelFactory;
import com.prilelin.features.onboarding.ImageSwitcherFragment;
import com.prilelin.blinkersnap.activity.SnapFragment;
import com.prilelin.features.todos.details.license.AddDriverLicenseActivity;
import com.prilelin.features.todos.details.license.AddDriverLicenseActivity_MembersInjector;
import com.prilelin.features.todos.details.license.SnapDriverLicenseFragment;
import com.prilelin.features.todos.details.license.SnapDriverLicenseFragment_MembersInjector;
import com.prilelin.features.todos.details.license.SnapDriverLicenseModule;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsActivity;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsActivity_MembersInjector;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsFragment;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsFragmentViewModel;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsFragmentViewModel_Factory;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsFragment_MembersInjector;
import com.prilelin.features.todos.details.microdeposits.ConfirmMicroDepositsModule;
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationActivity;
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationActivity_MembersInjector;
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationFragment;
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationFragment_MembersInjector;
import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationModule;
import com.prilelin.features.todos.details.phone.PhoneNumberFragment;
import com.prilelin.features.todos.details.phone.PhoneNumberFragmentViewModel_Factory;
import com.prilelin.features.todos.details.phone.PhoneNumberFragment_MembersInjector;
import com.prilelin.features.todos.details.phone.PhoneNumberTodoActivity;
import com.prilelin.features.todos.details.phone.PhoneNumberTodoActivity_MembersInjector;
import com.prilelin.features.main.ActivityModule_ContributeFinalChecklistActivity;
import com.prilelin.features.todos.TodoFlowNavigatorImpl_Factory;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.features.todos.TodosDetailActivity_MembersInjector;
import com.prilelin.features.todos.TodosDetailModule;
import com.prilelin.features.todos.TodosDetailViewModelImpl_Factory;
import com.prilelin.features.todos.TodosInformationNavigatorImpl_Factory;
import com.prilelin.features.todos.details.address.SelectAddressModule;
import com.prilelin.features.todos.details.address.add.CreateAddressFragment;
import com.prilelin.features.todos.details.address.add.CreateAddressFragmentViewModel_Factory;
import com.prilelin.features.todos.details.address.add.CreateAddressFragment_MembersInjector;
import com.prilelin.features.todos.details.address.select.SelectAddressActivity;
import com.prilelin.features.todos.details.address.select.SelectAddressActivityModule;
import com.prilelin.features.todos.details.address.select.SelectAddressActivity_MembersInjector;
import com.prilelin.features.todos.details.address.select.SelectAddressFragment;
import com.prilelin.features.todos.details.address.select.SelectAddressFragment_MembersInjector;
import com.prilelin.features.todos.details.address.select.SelectAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectListingAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectListingAddressViewModel_Factory;
import com.prilelin.features.todos.details.address.select.SelectLocalAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectLocalAddressViewModel_Factory;
import com.prilelin.features.todos.details.address.select.SelectOfferAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectOfferAddressViewModel_Factory;
import com.prilelin.features.todos.details.address.select.SelectPreviousAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectPreviousAddressViewModel_Factory;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistActivity;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistActivity_MembersInjector;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistFragment;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistFragmentViewModel;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistFragmentViewModel_Factory;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistFragment_MembersInjector;
import com.prilelin.features.todos.details.checklist.finalchecklist.FinalChecklistModule;
import com.prilelin.features.main.ActivityModule_CoAppSignLoanAgreementActivity;
import com.prilelin.features.main.ActivityModule_ConfirmSelectAddressActivity;
import com.prilelin.features.main.ActivityModule_ContributeBillOfSaleActivity;
import com.prilelin.features.main.ActivityModule_ContributeConfirmMicroDepositsActivity;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleActivity;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleActivity_MembersInjector;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleFragment;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleFragmentViewModel;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleFragmentViewModel_Factory;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleFragment_MembersInjector;
import com.prilelin.features.todos.details.checklist.reviewbillofsale.ReviewBillOfSaleModule;
import com.prilelin.features.main.ActivityModule_ContributeLegalDocumentAcitvity;
import com.prilelin.features.legal.LegalDocumentActivity;
import com.prilelin.features.legal.LegalDocumentActivity_MembersInjector;
import com.prilelin.features.main.ActivityModule_ContributePublicProfileActivity;
import com.prilelin.features.account.publicprofile.PublicProfileActivity;
import com.prilelin.features.account.publicprofile.PublicProfileActivity_MembersInjector;
import com.prilelin.features.main.ActivityModule_ContributeSignWithDocusignActivity;
import com.prilelin.features.todos.details.signing.di.SignWithDocusignModule;
import com.prilelin.features.todos.details.signing.presentation.SignWithDocusignFragmentViewModel;
import com.prilelin.features.todos.details.signing.presentation.SignWithDocusignFragmentViewModel_Factory;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity_MembersInjector;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignFragment;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignFragment_MembersInjector;
import com.prilelin.features.todos.di.TodoFlowActivityModule_ContributeTodoFlowActivity;
import com.prilelin.features.todos.di.TodoFlowModule;
import com.prilelin.features.todos.di.TodosDetailActivityModule_ContributeTodosDetailActivity;
import com.prilelin.features.todos.di.TodosInformationActivityModule_ContributeTodosInformationActivity;
import com.prilelin.features.todos.di.TodosInformationModule;
import com.prilelin.features.todos.di.TodosListModule;
import com.prilelin.features.todos.di.TodosListNavigatorDelegateImpl_Factory;
import com.prilelin.features.todos.di.TodosListOutcomeCallback_Factory;
import com.prilelin.features.todos.overview.ApplicantOverviewModule;
import com.prilelin.features.todos.overview.CoAppSignLoanModule;
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.features.todos.overview.domain.ApplicantOverviewUseCaseImpl_Factory;
import com.prilelin.features.todos.overview.presentation.ApplicantOverviewNextMapperImpl_Factory;
import com.prilelin.features.todos.overview.presentation.ApplicantOverviewViewModelImpl_Factory;
import com.prilelin.features.todos.overview.ui.ApplicantOverviewTodosFragment;
import com.prilelin.features.todos.overview.ui.ApplicantOverviewTodosFragment_MembersInjector;
import com.prilelin.features.todos.overview.ui.ApplicantTodosFragment;
import com.prilelin.features.todos.overview.ui.ApplicantTodosFragment_MembersInjector;
import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity;
import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity_MembersInjector;
import com.prilelin.features.todos.overview.verifycoapp.domain.VerifyCoAppEmailUseCaseImpl_Factory;
import com.prilelin.features.todos.overview.verifycoapp.presentation.VerifyCoAppEmailPresentation;
import com.prilelin.features.todos.overview.verifycoapp.ui.VerifyCoAppEmailFragment;
import com.prilelin.features.todos.overview.verifycoapp.ui.VerifyCoAppEmailFragment_MembersInjector;
import com.prilelin.features.main.MainFragmentsModule_ContributeAccountOverviewFragment;
import com.prilelin.features.main.OfferOverviewFragmentModule_ProvideOfferOverviewFragmet;
import com.prilelin.features.main.PhoneNumberFragmentModule_ProvidePhoneNumberFragment;
import com.prilelin.features.main.ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment;
import com.prilelin.features.main.SelectAddressFragmentsModule_ContributeAddAddressFragment;
import com.prilelin.features.main.SelectAddressFragmentsModule_ContributeSelectAddressFragment;
import com.prilelin.features.main.SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment;
import com.prilelin.features.main.SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment;
import com.prilelin.features.main.SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment;
import com.prilelin.features.main.VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment;
import com.prilelin.features.notification.listing.offer.detail.OfferIdModule;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewActivity;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewActivity_MembersInjector;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewModule;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewOutcomeCallback_Factory;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewStringProviderImpl_Factory;
import com.prilelin.features.notification.listing.offer.detail.domain.OfferOverviewUseCase;
import com.prilelin.features.notification.listing.offer.detail.view.OfferOverviewFragment;
import com.prilelin.features.notification.listing.offer.detail.view.OfferOverviewFragment_MembersInjector;
import com.prilelin.features.main.MainFragmentsModule_ContributeInboxFragment;
import com.prilelin.features.main.MainFragmentsModule_ContributeMyCarsFragment;
import com.prilelin.features.main.MainFragmentsModule_ContributeShopDiscoverFragment;
import com.prilelin.features.main.MainFragmentsModule_ContributeShopFragment;
import com.prilelin.features.main.MainFragmentsModule_ContributeTodosFragment;
import com.prilelin.features.main.shop.ShopFragment;
import com.prilelin.features.main.shop.ShopModule;
import com.prilelin.features.main.shop.ShopFragment_MembersInjector;
import com.prilelin.features.main.shop.ShopViewModel_Factory;
import com.prilelin.features.main.shop.discover.ShopDiscoverFragment;
import com.prilelin.features.main.shop.discover.ShopDiscoverFragment_MembersInjector;
import com.prilelin.features.main.shop.discover.ShopDiscoverViewModel_Factory;
import com.prilelin.features.main.shop.search.SearchEngineImpl_Factory;
import com.prilelin.features.vehicle.CarfaxActivity;
import com.prilelin.features.vehicle.CarfaxActivity_MembersInjector;
import com.prilelin.features.vehicle.CarfaxReportFragment;
import com.prilelin.features.vehicle.CarfaxReportFragmentViewModel_Factory;
import com.prilelin.features.vehicle.CarfaxReportFragment_MembersInjector;
import com.prilelin.features.vehicle.LearnVDPFragment;
import com.prilelin.features.vehicle.LearnVDPFragmentViewModel_Factory;
import com.prilelin.features.vehicle.LearnVDPFragment_MembersInjector;
import com.prilelin.features.vehicle.LearnVDPProviderModule;
import com.prilelin.features.vehicle.ListingVDPFragment;
import com.prilelin.features.vehicle.ListingVDPFragmentViewModel_Factory;
import com.prilelin.features.vehicle.ListingVDPFragment_MembersInjector;
import com.prilelin.features.vehicle.VehicleActivity;
import com.prilelin.features.vehicle.VehicleActivity_MembersInjector;
import com.prilelin.features.vehicle.VehicleDetailsActivity;
import com.prilelin.features.vehicle.VehicleDetailsActivityViewModel_Factory;
import com.prilelin.features.vehicle.VehicleDetailsActivity_MembersInjector;
import com.prilelin.features.vehicle.VehicleDetailsFragment;
import com.prilelin.features.vehicle.VehicleDetailsOverviewFragment;
import com.prilelin.features.vehicle.VehicleDetailsOverviewFragment_MembersInjector;
import com.prilelin.features.vehicle.mileage.ConfirmMileageModule;
import com.prilelin.features.vehicle.mileage.ConfirmVehicleMileageActivity;
import com.prilelin.features.vehicle.mileage.ConfirmVehicleMileageActivity_MembersInjector;
import com.prilelin.features.vehicle.mileage.EnterMileageFragment;
import com.prilelin.features.vehicle.mileage.EnterMileageFragment_MembersInjector;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mycars.di.MyCarsPresenterModule;
import com.prilelin.mycars.domain.MyCarsProcessor;
import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.mycars.grid.MyCarsGridActivityMembersInjector;
import com.prilelin.mycars.grid.view2.MyCarsGridFragment;
import com.prilelin.mycars.grid.view2.MyCarsGridFragmentMembersInjector;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.mycars.navigation.MyCarsFlowRouter;
import com.prilelin.mycars.view.GarageFragment;
import com.prilelin.mycars.view.GarageFragmentMembersInjector;
import com.prilelin.todos.TodosOutcomeHandler;
import com.prilelin.todos.image.factory.TodoImageModule;
import com.prilelin.todos.image.source.ImageTodoUseCase;
import com.prilelin.todos.image.viewmodel.ImageTodoViewModel;
import com.prilelin.todos.image.viewmodel.TodoImageReducer;
import com.prilelin.todos.imagetodo.ResourceTodoTextProvider;
import com.prilelin.todos.imagetodo2.ImageTodoFragment;
import com.prilelin.todos.imagetodo2.LenderInfoInjector;
import com.prilelin.todos.info.TodosInformationActivity;
import com.prilelin.todos.info.TodosInformationActivityInjector;
import com.prilelin.todos.info.TodosInformationNavigator;
import com.prilelin.todos.info.model.TodoType;
import com.prilelin.todos.info.presentation.TodoInfoReducer;
import com.prilelin.todos.info.presentation.TodoInfoViewModel;
import com.prilelin.todos.info.presenter.TodosInformationViewModel;
import com.prilelin.todos.intro.TodoIntroStringProviderImpl;
import com.prilelin.todos.intro.di.TodoIntroPresenter;
import com.prilelin.todos.intro.di.TodoIntroTransformerImpl;
import com.prilelin.todos.intro.effects.TodoIntroActor;
import com.prilelin.todos.intro.view.TodoFlowActivity;
import com.prilelin.todos.intro.view.TodoFlowActivityInjector;
import com.prilelin.todos.intro.view.TodoIntroFragment;
import com.prilelin.todos.intro.view.TodoIntroFragmentInjector;
import com.prilelin.todos.labels.ResourceTodoStringProvider;
import com.prilelin.todos.lenderinfo.errors.LenderInfoErrorMapperImpl;
import com.prilelin.todos.lienholder.flow.LienholderInfoUseCase;
import com.prilelin.todos.lienholder.reducer.LienholderInfoReducer;
import com.prilelin.todos.lienholder.reducer.LienholderInfoViewModel;
import com.prilelin.todos.lienholder.ui.LienholderInfoFragment;
import com.prilelin.todos.lienholder.ui.LienholderInfoFragmentInjector;
import com.prilelin.todos.list.TodoListViewModel;
import com.prilelin.todos.list.notification.TodosListTransformer;
import com.prilelin.todos.list.notification.TodosListViewModel;
import com.prilelin.todos.phone.ResourcePhoneTodoStrings;
import com.prilelin.todos.presenter.TodosPresenter;
import com.prilelin.todos.view.TodosFragment;
import com.prilelin.todos.view.TodosFragment_MembersInjector;
import com.prilelin.todos.viewmodel.TodosTransformer;
import com.prilelin.todos.viewmodel.TodosViewModel;
import com.prilelin.receivers.NotificationDismissedIntentReceiver;
import com.prilelin.receivers.NotificationDismissedIntentReceiver_MembersInjector;
import com.prilelin.receivers.UrbanAirshipIntentReceiver;
import com.prilelin.receivers.UrbanAirshipIntentReceiver_MembersInjector;
import com.prilelin.analytics.abtest.AbTestAware;
import com.prilelin.analytics.client.AnalyticsClient;
import com.prilelin.analytics.deeplink.DeepLinkCallback;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.analytics.identity.IdProvider;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.android.common.resources.ColorProvider;
import com.prilelin.android.common.resources.DrawableProvider;
import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.android.fragment.ActivityLifecycleEvent;
import com.prilelin.android.fragment.FragmentLifecycleEvent;
import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.AddressApi;
import com.prilelin.api.apis.AffiliatesApi;
import com.prilelin.api.apis.AuthApi;
import com.prilelin.api.apis.BankApi;
import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ConfigurationApi;
import com.prilelin.api.apis.ConversationApi;
import com.prilelin.api.apis.EmailApi;
import com.prilelin.api.apis.FileCabinetApi;
import com.prilelin.api.apis.FinalChecklistApi;
import com.prilelin.api.apis.GarageApi;
import com.prilelin.api.apis.IncomeApi;
import com.prilelin.api.apis.LedgerableApi;
import com.prilelin.api.apis.LegalDocumentApi;
import com.prilelin.api.apis.LienableApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.LoanConfigurationApi;
import com.prilelin.api.apis.OfferEngineApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.apis.ProductsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.apis.ShopApi;
import com.prilelin.api.apis.UserApi;
import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.User;
import com.prilelin.camera.callbacks.PictureProcessor;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.common.util.HtmlConverter;
import com.prilelin.data.api.ListingsManager;
import com.prilelin.data.api.ListingsManagerImpl;
import com.prilelin.data.api.LoginManager;
import com.prilelin.data.api.LoginManagerImpl;
import com.prilelin.data.api.UserActions;
import com.prilelin.data.api.UserApiActions;
import com.prilelin.data.api.UserApiRepo;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.api.badgecount.BadgeCountManager;
import com.prilelin.data.app.SessionManager;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.data.auth.AuthTokenRepoImpl_Factory;
import com.prilelin.data.prefs.FirstSnapPref;
import com.prilelin.data.prefs.RatingRequestPrefs;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.data.prefs.guidanceprefs.AddressGuidanceEventPref;
import com.prilelin.data.prefs.guidanceprefs.PhoneNumberGuidanceEventPref;
import com.prilelin.data.prefs.guidanceprefs.SignPayoffGuidanceEventPref;
import com.prilelin.deviceprint.DevicePrintSource;
import com.prilelin.deviceprint.DevicePrintSourceImpl_Factory;
import com.prilelin.d.config.BuildNumberProvider;
import com.prilelin.d.config.FalseFlagProvider;
import com.prilelin.d.config.PlatformProvider;
import com.prilelin.d.config.TrueFlagProvider;
import com.prilelin.d.config.VersionNameProvider;
import com.prilelin.d.network.AppInfoInterceptorProvider;
import com.prilelin.d.network.BuildHeaderProvider;
import com.prilelin.d.network.EnvironmentHeaderProvider;
import com.prilelin.d.network.HeaderSetProvider;
import com.prilelin.d.network.HttpCacheProvider;
import com.prilelin.d.network.LogLevelProvider;
import com.prilelin.d.network.PlatformHeaderProvider;
import com.prilelin.d.network.VersionHeaderProvider;
import com.prilelin.domain.managers.email.EmailManager;
import com.prilelin.domain.managers.email.EmailManagerImpl;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.domain.managers.offer.OfferManagerImpl;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.domain.managers.vehicle.VehicleManagerImpl;
import com.prilelin.domain.managers.vehicle.VehicleUpdaterImpl;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;
import com.prilelin.features.account.AccountActivity;
import com.prilelin.features.account.AccountActivity_MembersInjector;
import com.prilelin.features.account.AccountFragment;
import com.prilelin.features.account.AccountFragment_MembersInjector;
import com.prilelin.features.account.AccountModule;
import com.prilelin.features.account.address.AddressFragment;
import com.prilelin.features.account.address.AddressFragment_MembersInjector;
import com.prilelin.features.account.bank.BankAccountFragment;
import com.prilelin.features.account.bank.BankAccountFragment_MembersInjector;
import com.prilelin.features.account.employment.EmploymentInformationFragment;
import com.prilelin.features.account.employment.EmploymentInformationFragmentViewModel_Factory;
import com.prilelin.features.account.employment.EmploymentInformationFragment_MembersInjector;
import com.prilelin.features.account.erecords.ElectronicRecordsFragment;
import com.prilelin.features.account.erecords.ElectronicRecordsFragment_MembersInjector;
import com.prilelin.features.account.file.FileCabinetFragment;
import com.prilelin.features.account.file.FileCabinetFragment_MembersInjector;
import com.prilelin.features.account.file.FileListFragment;
import com.prilelin.features.account.file.FileListFragment_MembersInjector;
import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.account.logininfo.LoginInformationFragmentViewModel_Factory;
import com.prilelin.features.account.logininfo.LoginInformationFragment_MembersInjector;
import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;
import com.prilelin.features.account.personal.PersonalFragment;
import com.prilelin.features.account.personal.PersonalFragment_MembersInjector;
import com.prilelin.features.account.photodocument.PhotoDocumentFragment;
import com.prilelin.features.account.photodocument.PhotoDocumentFragment_MembersInjector;
import com.prilelin.features.account.profile.ProfileFragment;
import com.prilelin.features.account.profile.ProfileFragment_MembersInjector;
import com.prilelin.features.account.publicprofile.PublicProfileFragment;
import com.prilelin.features.account.publicprofile.PublicProfileFragment_MembersInjector;
import com.prilelin.features.account.verifications.myverifications.di.MyVerificationsModule;
import com.prilelin.features.account.verifications.myverifications.domain.MyVerificationsManagerImpl_Factory;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsViewModelImpl;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsViewModelImpl_Factory;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsActivity_MembersInjector;
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigator;
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingActivity;
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingActivity_MembersInjector;
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingViewModel;
import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedFragment_MembersInjector;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarFragment_MembersInjector;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarViewModel_Factory;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseFragment;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseFragment_MembersInjector;
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseViewModel_Factory;
import com.prilelin.features.addcar.AddCarManager;
import com.prilelin.features.email.EmailVerificationNavigator;
import com.prilelin.features.email.VerifyEmailFlowActivity;
import com.prilelin.features.email.VerifyEmailFlowActivity_MembersInjector;
import com.prilelin.features.email.VerifyEmailFlowMVI;
import com.prilelin.features.email.VerifyEmailFlowModule;
import com.prilelin.features.email.verify.VerifyCoApplicantEmailModule;
import com.prilelin.features.email.verify.VerifyEmailFragment;
import com.prilelin.features.email.verify.VerifyEmailFragment_MembersInjector;
import com.prilelin.features.email.verify.VerifyEmailViewModel_Factory;
import com.prilelin.features.featureflags.FeatureFlags;
import com.prilelin.features.legal.LegalDocumentFragment;
import com.prilelin.features.legal.LegalDocumentFragmentViewModel;
import com.prilelin.features.legal.LegalDocumentFragmentViewModel_Factory;
import com.prilelin.features.legal.LegalDocumentFragment_MembersInjector;
import com.prilelin.features.legal.LegalDocumentModule;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.features.login.SignInActivity_MembersInjector;
import com.prilelin.features.login.signin.SignInFragment;
import com.prilelin.features.login.signin.SignInFragmentViewModel_Factory;
import com.prilelin.features.login.signin.SignInFragment_MembersInjector;
import com.prilelin.features.login.signup.SignUpFragment;
import com.prilelin.features.login.signup.SignUpFragmentViewModel_Factory;
import com.prilelin.features.login.signup.SignUpFragment_MembersInjector;
import com.prilelin.features.main.ActivityModule_ProvideAddPhotoActivity;
import com.prilelin.features.main.ActivityModule_ProvideAuthorizeRefiTermsActivity;
import com.prilelin.features.main.ActivityModule_ProvideNewListingActivity;
import com.prilelin.features.main.ActivityModule_ProvideRefiLoanActivity;
import com.prilelin.features.main.ActivityModule_ProvideRefiTermsActivity;
import com.prilelin.features.main.ActivityModule_ProvideReviewTermsActivity;
import com.prilelin.features.main.MainNavigator;
import com.prilelin.features.main.NewListingFragmentsModule_ProvideAdjustDetailsFragment;
import com.prilelin.features.main.NewListingFragmentsModule_ProvideAskingPriceFragment;
import com.prilelin.features.main.NewListingFragmentsModule_ProvideDescriptionFragment;
import com.prilelin.features.main.NewListingFragmentsModule_ProvidePhotosFragment;
import com.prilelin.features.main.NewListingFragmentsModule_ProvideTestDriveFragment;
import com.prilelin.features.main.RefiEditTermsFragmentsModule_ProvideEditTermsFragment;
import com.prilelin.features.main.RefiLoanActivityFragmentsModule_ProvideManualLoanInputFragment;
import com.prilelin.features.main.RefiLoanActivityFragmentsModule_ProvideSelectLoanFragment;
import com.prilelin.features.main.RefiLoanActivityFragmentsModule_ProvideVerifyLoanDetailsFramgnet;
import com.prilelin.features.main.RefiReviewTermsFragmentsModule_ProvideReviewTermsFragment;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.features.main.data.MainTabRepoImpl_Factory;
import com.prilelin.features.notification.listing.offer.detail.OfferOverviewNavigator;
import com.prilelin.features.osnotifications.BlinkerOsNotifications;
import com.prilelin.features.posting.AddPhotoActivity;
import com.prilelin.features.posting.AddPhotoActivity_MembersInjector;
import com.prilelin.features.posting.AskingPriceFragment;
import com.prilelin.features.posting.AskingPriceFragment_MembersInjector;
import com.prilelin.features.posting.DescriptionFragment;
import com.prilelin.features.posting.DescriptionFragment_MembersInjector;
import com.prilelin.features.posting.NewListingActivity;
import com.prilelin.features.posting.NewListingActivity_MembersInjector;
import com.prilelin.features.posting.NewListingAskingPriceFragmentViewModel_Factory;
import com.prilelin.features.posting.PhotosFragment;
import com.prilelin.features.posting.PhotosFragment_MembersInjector;
import com.prilelin.features.posting.TestDriveFragment;
import com.prilelin.features.posting.TestDriveFragment_MembersInjector;
import com.prilelin.features.prequal.buyingpower.BuyingPowerApiRepo;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.prequal.data.api.PrequalPurchaseApiRepo;
import com.prilelin.features.prequal.data.api.PrequalPurchaseRepo;
import com.prilelin.features.prequal.data.api.PrequalRefiApiRepo;
import com.prilelin.features.prequal.data.api.PrequalRefiRepo;
import com.prilelin.features.prequal.data.api.RefiVehicleRepo;
import com.prilelin.features.prequal.data.api.RefiVehicleRepoImpl_Factory;
import com.prilelin.features.prequal.data.sql.dao.ApplicantAddressDao;
import com.prilelin.features.prequal.data.sql.dao.ApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.CoApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.PrequalDao;
import com.prilelin.features.prequal.data.sql.dao.PrimaryApplicantDao;
import com.prilelin.features.prequal.data.sql.dao.VehicleExpirationDao;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.prequal.PrequalFlowActivity_MembersInjector;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.di.PrequalApplicantReviewModule;
import com.prilelin.features.prequal.di.PrequalApplicantReviewModule_ContributeApplicantReviewFragment;
import com.prilelin.features.prequal.di.PrequalFlowActivityModule_ContributePrequalFlowActivity;
import com.prilelin.features.prequal.di.PrequalIntroModule;
import com.prilelin.features.prequal.di.PrequalIntroModule_ContributePrequalIntroFragment;
import com.prilelin.features.prequal.di.PrequalModule;
import com.prilelin.features.prequal.di.PrequalVehicleDetailsModule;
import com.prilelin.features.prequal.di.PrequalVehicleDetailsModule_ContributeRefiVehicleDetailsFragment;
import com.prilelin.features.prequal.di.VehicleEntryModule;
import com.prilelin.features.prequal.di.VehicleEntryModule_ContributeRefiVehicleEntryFragment;
import com.prilelin.features.prequal.intro.domain.PrequalIntroUseCaseImpl_Factory;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlow;
import com.prilelin.features.prequal.intro.navigation.PrequalIntroFlowImpl_Factory;
import com.prilelin.features.prequal.intro.presentation.PrequalIntroViewModelImpl;
import com.prilelin.features.prequal.intro.ui.PrequalIntroFragment;
import com.prilelin.features.prequal.intro.ui.PrequalIntroFragment_MembersInjector;
import com.prilelin.features.prequal.navigation.PrequalFlow;
import com.prilelin.features.prequal.navigation.PrequalFlowImpl_Factory;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManagerImpl_Factory;
import com.prilelin.features.prequal.review.domain.PrequalApplicantReviewUseCaseImpl_Factory;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlow;
import com.prilelin.features.prequal.review.navigation.ReviewApplicantInfoFlowImpl_Factory;
import com.prilelin.features.prequal.review.presentation.PrequalApplicantReviewViewModelImpl;
import com.prilelin.features.prequal.review.presentation.PrequalApplicantReviewViewModelImpl_Factory;
import com.prilelin.features.prequal.review.ui.ApplicantReviewFragment;
import com.prilelin.features.prequal.review.ui.ApplicantReviewFragment_MembersInjector;
import com.prilelin.features.prequal.snap.RefiSnapActivity;
import com.prilelin.features.prequal.snap.RefiSnapActivityModule_ContributeRefiSnapActivity;
import com.prilelin.features.prequal.snap.RefiSnapActivity_MembersInjector;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressSqlRepo;
import com.prilelin.features.prequal.user.info.PrequalApplicantUserAddressSqlRepo_Factory;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantSqlRepo;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantSqlRepo_Factory;
import com.prilelin.features.prequal.user.info.coapp.domain.CoAppInfoFormValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantEmailValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.coapp.domain.CoApplicantUseCaseImpl_Factory;
import com.prilelin.features.prequal.user.info.coapp.inject.CoApplicantModule;
import com.prilelin.features.prequal.user.info.coapp.inject.CoApplicantModule_ContributeCoApplicantFragment;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlow;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlowImpl_Factory;
import com.prilelin.features.prequal.user.info.coapp.presentation.CoApplicantViewModelImpl;
import com.prilelin.features.prequal.user.info.coapp.presentation.CoApplicantViewModelImpl_Factory;
import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantFragment;
import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantFragment_MembersInjector;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantSqlRepo;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantSqlRepo_Factory;
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormUseCaseImpl_Factory;
import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.primaryapp.inject.PrimaryApplicantModule;
import com.prilelin.features.prequal.user.info.primaryapp.inject.PrimaryApplicantModule_ContributePrimaryApplicantFragment;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlow;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlowImpl_Factory;
import com.prilelin.features.prequal.user.info.primaryapp.presentation.PrimaryApplicantViewModelImpl;
import com.prilelin.features.prequal.user.info.primaryapp.presentation.PrimaryApplicantViewModelImpl_Factory;
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantFragment;
import com.prilelin.features.prequal.user.info.primaryapp.view.PrimaryApplicantFragment_MembersInjector;
import com.prilelin.features.prequal.user.info.validators.address.UserAddressValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.validators.dob.DOBValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.validators.email.EmailValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.validators.income.CoAppIncomeValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.validators.income.IncomeValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.validators.name.first.FirstNameValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.validators.name.last.LastNameValidatorImpl_Factory;
import com.prilelin.features.prequal.user.info.validators.phone.PhoneNumberValidatorImpl_Factory;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnInMemoryRepo_Factory;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnRepo;
import com.prilelin.features.prequal.user.ssn.data.SoftPullAgreementTextApiRepo_Factory;
import com.prilelin.features.prequal.user.ssn.domain.ApplicantNameProviderImpl_Factory;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormUseCaseImpl_Factory;
import com.prilelin.features.prequal.user.ssn.domain.SsnFormValidatorImpl_Factory;
import com.prilelin.features.prequal.user.ssn.inject.SsnFormFragmentModule_ContributeSsnFormFragment;
import com.prilelin.features.prequal.user.ssn.inject.SsnFormInputModule;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlow;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlowImpl_Factory;
import com.prilelin.features.prequal.user.ssn.presentation.SsnFormViewModelImpl;
import com.prilelin.features.prequal.user.ssn.presentation.SsnFormViewModelImpl_Factory;
import com.prilelin.features.prequal.user.ssn.view.SsnFormFragment;
import com.prilelin.features.prequal.user.ssn.view.SsnFormFragment_MembersInjector;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCase;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCaseImpl_Factory;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryValidatorImpl_Factory;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlow;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlowImpl_Factory;
import com.prilelin.features.prequal.vehicle.entry.presentation.RefiVehicleEntryViewModelImpl;
import com.prilelin.features.prequal.vehicle.entry.presentation.RefiVehicleEntryViewModelImpl_Factory;
import com.prilelin.features.prequal.vehicle.entry.ui.RefiVehicleEntryFragment;
import com.prilelin.features.prequal.vehicle.entry.ui.RefiVehicleEntryFragment_MembersInjector;
import com.prilelin.features.prequal.vehicle.info.domain.RefiVehicleDetailsUseCaseImpl_Factory;
import com.prilelin.features.prequal.vehicle.info.domain.RefiVehicleDetailsValidatorImpl_Factory;
import com.prilelin.features.prequal.vehicle.info.domain.VehicleExpirationUseCaseImpl_Factory;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlow;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlowImpl_Factory;
import com.prilelin.features.prequal.vehicle.info.presentation.RefiVehicleDetailsViewModelImpl;
import com.prilelin.features.prequal.vehicle.info.presentation.RefiVehicleDetailsViewModelImpl_Factory;
import com.prilelin.features.prequal.vehicle.info.ui.RefiVehicleDetailsFragment;
import com.prilelin.features.prequal.vehicle.info.ui.RefiVehicleDetailsFragment_MembersInjector;
import com.prilelin.features.refi.data.RefiAchRepo;
import com.prilelin.features.refi.data.RefiApiAchRepo;
import com.prilelin.features.refi.data.RefinanceApiRepo;
import com.prilelin.features.refi.data.RefinanceDataManager;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.RefiDatamanagerModule;
import com.prilelin.features.refi.di.refiscoped.RefiMVIViewModelsModule;
import com.prilelin.features.refi.di.refiscoped.RefiReviewTermsModule;
import com.prilelin.features.refi.loan.RefiLoanActivity;
import com.prilelin.features.refi.loan.RefiLoanActivityViewModel_Factory;
import com.prilelin.features.refi.loan.RefiLoanActivity_MembersInjector;
import com.prilelin.features.refi.loan.RefiLoanViewModel;
import com.prilelin.features.refi.loan.input.ManualLoanInputFragment;
import com.prilelin.features.refi.loan.input.ManualLoanInputFragmentViewModel_Factory;
import com.prilelin.features.refi.loan.input.ManualLoanInputFragment_MembersInjector;
import com.prilelin.features.refi.loan.select.SelectLoanFragment;
import com.prilelin.features.refi.loan.select.SelectLoanFragmentViewModel_Factory;
import com.prilelin.features.refi.loan.select.SelectLoanFragment_MembersInjector;
import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsFragment;
import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsFragmentViewModel_Factory;
import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsFragment_MembersInjector;
import com.prilelin.features.refi.terms.RefiTermsActivity;
import com.prilelin.features.refi.terms.RefiTermsActivity_MembersInjector;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsActivity;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsActivity_MembersInjector;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsFragment;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsFragment_MembersInjector;
import com.prilelin.features.refi.terms.edit.EditTermsFragment;
import com.prilelin.features.refi.terms.edit.EditTermsFragmentViewModel_Factory;
import com.prilelin.features.refi.terms.edit.EditTermsFragment_MembersInjector;
import com.prilelin.features.refi.terms.review.ReviewRefiTermsActivity;
import com.prilelin.features.refi.terms.review.ReviewRefiTermsActivity_MembersInjector;
import com.prilelin.features.refi.terms.review.ReviewTermsFragment;
import com.prilelin.features.refi.terms.review.ReviewTermsFragment_MembersInjector;
import com.prilelin.features.support.ContactFragment;
import com.prilelin.features.support.ContactFragment_MembersInjector;
import com.prilelin.features.support.SupportActivity;
import com.prilelin.features.support.SupportActivity_MembersInjector;
import com.prilelin.features.support.SupportDialogFragment;
import com.prilelin.features.support.SupportDialogFragment_MembersInjector;
import com.prilelin.features.support.SupportFragment;
import com.prilelin.features.support.SupportFragment_MembersInjector;
import com.prilelin.inbox.InboxLoader;
import com.prilelin.inbox.InboxRepository;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.navigation.NavigationLogger;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.mycars.navigation.MyCarsNavigator;
import com.prilelin.mycars.navigation.SignInNavigator;
import com.prilelin.mycars.navigation.VehicleDetailNavigator;
import com.prilelin.repos.address.AddressRepository;
import com.prilelin.repos.address.AddressRepositoryImpl;
import com.prilelin.repos.affiliates.AffiliatesRepository;
import com.prilelin.repos.bank.BankRepository;
import com.prilelin.repos.bank.BankRepositoryImpl;
import com.prilelin.repos.configuration.ConfigurationRepository;
import com.prilelin.repos.configuration.ConfigurationRepositoryImpl;
import com.prilelin.repos.conversation.ConversationRepository;
import com.prilelin.repos.conversation.ConversationRepositoryImpl;
import com.prilelin.repos.garage.GarageIdStorage;
import com.prilelin.repos.garage.GarageRepo;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.garage.GarageRepositoryImpl;
import com.prilelin.repos.legal.FileCabinetRepo;
import com.prilelin.repos.legal.FileCabinetRepoImpl;
import com.prilelin.repos.legal.LegalDocumentRepo;
import com.prilelin.repos.legal.LegalDocumentRepoImpl;
import com.prilelin.repos.lienable.LienableRepository;
import com.prilelin.repos.lienable.LienableRepositoryImpl;
import com.prilelin.repos.listing.ListingDraftPrefRepo;
import com.prilelin.repos.listing.ListingDraftRepo;
import com.prilelin.repos.loanconfig.LoanConfigurationRepository;
import com.prilelin.repos.loanconfig.LoanConfigurationRepositoryImpl;
import com.prilelin.repos.mycars.ApolloMyCarsOptionRepository;
import com.prilelin.repos.mycars.MyCarsRepo;
import com.prilelin.repos.mycars.MyCarsRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.repos.cpr.CprSettings;
import com.prilelin.repos.shop.ShopSearchRepo;
import com.prilelin.repos.shop.ShopSearchRepository;
import com.prilelin.repos.vehicle.VehicleRepository;
import com.prilelin.repos.vehicle.VehicleRepositoryImpl;
import com.prilelin.repos.vehicle2.ImagePathRepo;
import com.prilelin.repos.vehicle2.ImagePathRepoFactory;
import com.prilelin.repos.vehicle2.VehicleCacheImpl;
import com.prilelin.repos.vehicle2.VehicleRepo;
import com.prilelin.repos.vehicle2.VehicleRepoImpl;
import com.prilelin.reusable.HtmlActivity;
import com.prilelin.reusable.HtmlActivityMembersInjector;
import com.prilelin.reusable.LocationPresenter;
import com.prilelin.reusable.LocationViewModel;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.DevicePrintClient;
import com.prilelin.singletons.FeatureSwitchClient;
import com.prilelin.singletons.LifecycleSubscriptionManager;
import com.prilelin.singletons.MeChannelPusherClient;
import com.prilelin.singletons.MePrefsRepo_Factory;
import com.prilelin.singletons.MessageChannelPusherClient;
import com.prilelin.singletons.rater.AppRaterClient;
import com.prilelin.ssn.validation.SsnValidatorImpl;
import com.prilelin.todos.TodoDetailBindingModule;
import com.prilelin.todos.TodoIntroBindingModule;
import com.prilelin.todos.TodosBindingModule;
import com.prilelin.todos.TodosNavigator;
import com.prilelin.todos.screens.phone.transform.PhoneTodoTransformer;
import com.prilelin.todos.screens.phone.transform.PhoneTodoViewModel;
import com.prilelin.todos.screens.phone.view.PhoneTodoFragment;
import com.prilelin.todos.screens.phone.view.PhoneTodoFragment_MembersInjector;
import com.prilelin.todos.esign.EsignTodoReducer;
import com.prilelin.todos.esign.EsignTodoUseCase;
import com.prilelin.todos.esign.EsignTodoViewState;
import com.prilelin.todos.esign.view.ESignTodoFragment;
import com.prilelin.todos.signpayoff.SignPayoffTodoReducer;
import com.prilelin.todos.signpayoff.SignPayoffTodoUseCase;
import com.prilelin.todos.signpayoff.model.SignPayoffTodoViewState;
import com.prilelin.todos.signpayoff.view.SignPayoffTodoFragment;
import com.prilelin.api.utils.LienableUtilsKt;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.source.UserTodosDataSource;
import com.prilelin.todos.source.UserTodosRepository;
import com.prilelin.todos.status.b.TodoStatusBindings;
import com.prilelin.todos.status.b.TodoStatusModule;
import com.prilelin.todos.status.c.TodoStatusPresenter;
import com.prilelin.todos.status.view.TodoStatusActivity;
import com.prilelin.todos.status.view.TodoStatusActivityMembersInjector;
import com.prilelin.todos.update.TodoUpdateViewModel;
import com.prilelin.util.DeepLinkRouter;
import com.prilelin.util.events.FileDownloader;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Scheduler;

/**
 * Implements BlinkerComponent for the whole app. Fields wrapped in DoubleCheck hold one instance per
 * component, created on the first get() and reused after that. Every build* method and every
 * getter that calls a factory does the work again on each call, so holders of those results do not
 * share them.
 */
public final class DaggerBlinkerComponent implements BlinkerComponent {
  /**
   * Memoized CprSettings from PreferencesRepoFactory, built over the shared preferences, the
   * context and the configuration client. getCprSettings returns it, so RefiSnapActivity's
   * settings repo and AddVehicleActivity's CPR check (AddVehicleModule.provideIsCPREnabled) read
   * the same object.
   */
  private Provider<CprSettings> prefsRepoProvider;

  /**
   * Memoized Boolean taken from FalseFlagProvider. It is handed to MePrefsRepo_Factory and to
   * every AppRaterClient that getAppRaterClient builds, so both read one value for the component's
   * lifetime.
   */
  private Provider<Boolean> loggedOutFlagProvider;

  /**
   * Unscoped: a get() on this field would call the factory again and make a new MePrefsRepo. Code
   * in this class reads it only through userRepoProvider, whose DoubleCheck makes the session repo
   * exist once; reading this field directly would lose that sharing.
   */
  private Provider<com.prilelin.singletons.MePrefsRepo> mePrefsRepoProvider;

  /**
   * The component's single SessionRepository, typed by interface but holding the MePrefsRepo
   * instance through a raw cast. getSessionRepository, getBaseUrl, getMe, getAppVersionCode, the
   * session manager, several repositories and many view models all receive this one object.
   */
  private Provider<com.prilelin.repos.me.SessionRepository> userRepoProvider;

  /**
   * Memoized String from EnvironmentFactory over the context and the true flag. getEnvironmentUrl
   * returns it, and the message pusher client, the environment header, the Apollo client,
   * BlinkerApi and AuthApi all take it, so the network setup built at different times uses one
   * value.
   */
  private Provider<String> apiTokenProvider;

  private Provider<com.prilelin.singletons.MessageChannelPusherClient> messageChannelPusherProvider;

  /**
   * Memoized GoogleApiClient from GoogleApiClientFactory, used as it stands despite the field
   * name. buildLocationPresenter passes it to each LocationPresenter it builds, so the presenters
   * made per call share this one client.
   */
  private Provider<com.google.android.gms.common.api.GoogleApiClient> okHttpRequestProvider;

  private Provider<com.prilelin.storage.StringPreference> stringPreferenceProvider;

  /**
   * Unscoped AuthTokenRepoImpl factory over the string preference. It is reached through
   * authTokenRepoProvider, whose DoubleCheck keeps one token repo.
   */
  private Provider<com.prilelin.data.auth.AuthTokenRepoImpl> authTokenRepoImplProvider;

  /**
   * The token repo shared by the session manager, getAuthTokenRepo, MessageFragmentViewModel and
   * each OkHttpClient that buildOkHttpClient makes, so clients created long after sign-in still
   * receive the same instance.
   */
  private Provider<com.prilelin.data.auth.AuthTokenRepo> authTokenRepoProvider;

  private Provider<com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref>
      skipOnBoardingForLoggedOutUserPrefProvider;

  /**
   * Memoized pusher client from MeChannelPusherClientFactory. The session manager,
   * getMeChannelPusherClient and FinalChecklistFragmentViewModel all receive this one object.
   */
  private Provider<com.prilelin.singletons.MeChannelPusherClient> meChannelPusherProvider;

  /**
   * One PrequalRefiDatabase per component, created from the context on the first get(). The six
   * DAO providers and the session manager draw from it, so DAO reads and the session manager work
   * on the same database object.
   */
  private Provider<com.prilelin.features.prequal.data.sql.PrequalRefiDatabase>
      prequalDatabaseProvider;

  /**
   * Memoized; its factory takes eight providers (context, environment string, token repo, session
   * repo, skip-onboarding pref, me-channel pusher, prequal database and analytics tracker), which
   * is why all eight are assigned earlier in initDependencies.
   */
  private Provider<com.prilelin.data.app.SessionManager> sessionManagerProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * Resource chain: resourceProvider wraps resourcesProvider, and stringProvider, drawableProvider
   * and colorProvider each wrap resourceProvider. All are memoized, so each kind of lookup goes
   * through one object for the component's lifetime.
   */
  private Provider<ResourceProvider> resourceProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<DrawableProvider> drawableProvider;

  private Provider<ColorProvider> colorProvider;

  private Provider<com.prilelin.common.util.Provider2> commonUtilsProvider;

  private Provider<GooglePlayServicesClient> googlePlayServicesClientProvider;

  private Provider<HtmlConverter> htmlConverterProvider;

  /**
   * Memoized FeatureFlags from the configuration client; getFeatureFlags returns it and
   * ListingVDPFragment receives it.
   */
  private Provider<FeatureFlags> featureFlagsProvider;

  private Provider<DevicePrintClient> devicePrintClientProvider;

  /**
   * getStringFormatter returns this OfferDetailsBuilder, built once from the memoized string
   * provider and HtmlConverter.
   */
  private Provider<com.prilelin.util.OfferDetailsBuilder> offerDetailsBuilderProvider;

  /**
   * Build number and version name are memoized values; both feed the version and build headers and
   * each AppRaterClient.
   */
  private Provider<Integer> buildNumberProvider;

  private Provider<String> versionNameProvider;

  /**
   * Unscoped ImagePathRepoImpl factory over the shared preferences; imagePathRepoProvider wraps it
   * so getPaymentDetails and buildGarageRepo read one instance.
   */
  private Provider<com.prilelin.repos.vehicle2.ImagePathRepoImpl> imagePathRepoImplProvider;

  private Provider<com.prilelin.repos.vehicle2.ImagePathRepo> imagePathRepoProvider;

  private Provider<MainTabRepo> mainTabRepoProvider;

  /**
   * io.reactivex schedulers, each memoized. The io and main-thread ones are passed to repositories
   * and view models built later, so a scheduler obtained through two different getters is the same
   * object.
   */
  private Provider<io.reactivex.Scheduler> ioSchedulerProvider;

  private Provider<io.reactivex.Scheduler> mainThreadSchedulerProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<io.reactivex.Scheduler> computationSchedulerProvider;

  /**
   * Unscoped DevicePrintSourceImpl factory; devicePrintSourceProvider wraps it so
   * getOfferEventsTracker and buildListingsManager share one device print source.
   */
  private Provider<com.prilelin.deviceprint.DevicePrintSourceImpl> devicePrintSourceImplProvider;

  private Provider<DevicePrintSource> devicePrintSourceProvider;

  private Provider<io.reactivex.Scheduler> newThreadSchedulerProvider;

  /**
   * Schedulers of the rx package (RxJava 1), next to the io.reactivex ones above. getRxScheduler
   * returns the main-thread one, which LearnVDPFragmentViewModel receives.
   */
  private Provider<Scheduler> rxMainThreadSchedulerProvider;

  private Provider<Scheduler> rxIoSchedulerProvider;

  private Provider<Scheduler> rxComputationSchedulerProvider;

  /**
   * Memoized ReactiveLocationProvider from the context, passed to every LocationPresenter built by
   * buildLocationPresenter.
   */
  private Provider<pl.charmas.android.reactivelocation.ReactiveLocationProvider> reactiveLocationProvider;

  /**
   * Eight navigators follow, each memoized and each built from the single ActivityActionRunner, so
   * all of them hand their work to one runner.
   */
  private Provider<MyCarsNavigator> myCarsNavigatorProvider;

  private Provider<VehicleDetailNavigator> vehicleDetailNavigatorProvider;

  private Provider<AccountOverviewNavigator> accountOverviewNavigatorProvider;

  private Provider<SignInNavigator> signInNavigatorProvider;

  private Provider<OfferOverviewNavigator> offerOverviewNavigatorProvider;

  private Provider<TodosNavigator> todosNavigatorProvider;

  private Provider<MainNavigator> mainNavigatorProvider;

  private Provider<MyVerificationsNavigator> myVerificationsNavigatorProvider;

  /**
   * The six DAO providers are memoized and all come from prequalDatabaseProvider, so the prequal
   * repositories and use cases built per call still work over the same DAO objects.
   */
  private Provider<PrequalDao> prequalDaoProvider;

  private Provider<VehicleExpirationDao> vehicleExpirationDaoProvider;

  private Provider<ApplicantDao> applicantDaoProvider;

  private Provider<CoApplicantDao> coApplicantDaoProvider;

  private Provider<PrimaryApplicantDao> primaryApplicantDaoProvider;

  private Provider<ApplicantAddressDao> applicantAddressDaoProvider;

  /**
   * Memoized DeepLinkCallback built from the logging analytics client; getDeepLinkCallback returns
   * it to the landing view model.
   */
  private Provider<com.prilelin.analytics.deeplink.DeepLinkCallback> deepLinkCallbackProvider;

  private Provider<String> platformProvider;

  /**
   * Memoized okhttp3.Cache from the context. Each OkHttpClient built by buildOkHttpClient receives
   * this one cache object.
   */
  private Provider<okhttp3.Cache> cacheProvider;

  /**
   * Header name/value pairs. headerSetProvider gathers the four of them (platform, version, build,
   * environment) into one Set, and appInfoInterceptorProvider turns that set into the interceptor
   * each OkHttpClient receives.
   */
  private Provider<kotlin.Pair<String, String>> platformHeaderProvider;

  private Provider<kotlin.Pair<String, String>> versionHeaderProvider;

  private Provider<kotlin.Pair<String, String>> buildHeaderProvider;

  private Provider<kotlin.Pair<String, String>> environmentHeaderProvider;

  private Provider<Set<kotlin.Pair<String, String>>> headerSetProvider;

  private Provider<okhttp3.Interceptor> appInfoInterceptorProvider;

  /**
   * Memoized HttpLoggingInterceptor level, derived from the true flag by LogLevelProvider.
   */
  private Provider<okhttp3.logging.HttpLoggingInterceptor.Level> logLevelProvider;

  /**
   * Two image loaders from different factories: getImageLoader returns this one (used by the
   * fragments injected here), getAltImageLoader the other.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<ImageLoader> commonImageLoaderProvider;

  /**
   * Filled by InstanceFactory in initDependencies; every get() returns the Application passed to
   * the builder.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<com.mixpanel.android.mpmetrics.MixpanelAPI> mixpanelApiProvider;

  /**
   * Mixpanel-backed AnalyticsClient; the A/B test hook, the id provider and the tracker all build
   * on this one client.
   */
  private Provider<AnalyticsClient> mixpanelClientProvider;

  private Provider<AbTestAware> abTestAwareProvider;

  private Provider<Logger> breadcrumberProvider;

  private Provider<AbTestSource> abTestSourceProvider;

  private Provider<IdProvider> idProvider;

  /**
   * Three more AnalyticsClient providers (application, no-op, logging); with the Mixpanel client
   * they make the four clients the tracker receives.
   */
  private Provider<AnalyticsClient> applicationClientProvider;

  private Provider<AnalyticsClient> noOpClientProvider;

  private Provider<AnalyticsClient> loggingClientProvider;

  /**
   * The one AnalyticsTracker; every getAnalyticsTracker call, and so every analyticsHub injection,
   * returns it.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ActivityActionRunner> activityActionRunnerProvider;

  /**
   * Memoized consumer sets; the getters copy them into new Set objects but the consumer objects
   * inside stay shared.
   */
  private Provider<Set<io.reactivex.functions.Consumer<ActivityLifecycleEvent>>> activityConsumersProvider;

  private Provider<Set<io.reactivex.functions.Consumer<FragmentLifecycleEvent>>> fragmentConsumersProvider;

  /**
   * Memoized Observables of activity and fragment lifecycle events from the Application; the
   * lifecycle subscription manager is built from both.
   */
  private Provider<io.reactivex.Observable<ActivityLifecycleEvent>> activityLifecycleEventsProvider;

  private Provider<io.reactivex.Observable<FragmentLifecycleEvent>> fragmentLifecycleEventsProvider;

  private Provider<LifecycleSubscriptionManager> lifecycleSubscriptionManagerProvider;

  private Provider<BlinkerOsNotifications> osNotificationsProvider;

  private Provider<Boolean> trueFlagProvider;

  private Provider<MviLogger> mviLoggerProvider;

  private Provider<NavigationLogger> navigationLoggerProvider;

  /**
   * Memoized SharedPreferences from the Application; the pref wrappers and caches built per call
   * all read this one instance.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Memoized ConfigurationClient from the context; feature flags, the CPR settings repo and many
   * screens read it.
   */
  private Provider<ConfigurationClient> configurationClientProvider;

  private DaggerBlinkerComponent(Application applicationParam) {
    // Both init methods run before the Builder returns the component, so callers never see an
    // unassigned provider field. Dependency providers go first because the injector code assigned
    // in initAndroidInjectors calls getters that read them when an injection runs.
    initDependencies(applicationParam);
    initAndroidInjectors();
  }

  public static BlinkerComponent.Builder builder() {
    // Usage is builder().application(app).build(). Each Builder yields a separate component, so
    // two components would hold two sets of memoized singletons.
    return new Builder();
  }

  private VehicleManagerImpl buildVehicleManager() {
    // New VehicleManagerImpl per call over a new VehicleApi (one new OkHttpClient);
    // getVehicleManager, getAddCarManager and several view models each get their own.
    return new VehicleManagerImpl(getVehicleApi());
  }

  private UserTodosRepository buildTodosRepository() {
    // New UserTodosRepository per call over a new UserApi; getUserTodosDataSource,
    // getBadgeCountManager and getDeepLinkRouter each receive a separate one.
    return new UserTodosRepository(getUserApi());
  }

  private InboxRepository buildInboxRepository() {
    // New InboxRepository per call: a new UserApi plus the single session repo. getInboxLoader
    // returns it typed as an InboxLoader.
    return new InboxRepository(getUserApi(), userRepoProvider.get());
  }

  private UserApiRepo buildUserApiRepository() {
    // New UserApiRepo per call with its own UserApi and the shared session repo; getUserRepo
    // returns it, so two getUserRepo calls give two repos.
    return new UserApiRepo(getUserApi(), userRepoProvider.get());
  }

  private AddressRepositoryImpl buildAddressRepository() {
    // New AddressRepositoryImpl over a new AddressApi; getAddressRepository and the buying-power
    // repo each build one.
    return new AddressRepositoryImpl(buildAddressApi());
  }

  /**
   * Builds a fresh user repo and address repo for each buying-power repo; neither is shared with
   * getUserRepo() or getAddressRepository().
   */
  private BuyingPowerApiRepo buildBuyingPowerRepository() {
    // Counting clients: getBuyingPowerApi, buildUserApiRepository and buildAddressRepository each
    // reach buildOkHttpClient once, so one call makes three OkHttpClients and three BlinkerApi
    // objects.
    return new BuyingPowerApiRepo(getBuyingPowerApi(), buildUserApiRepository(), buildAddressRepository());
  }

  private GarageRepositoryImpl buildGarageRepository() {
    // GarageRepositoryImpl over a new GarageApi; getGarageRepository builds one next to a
    // GarageRepo on each call.
    return new GarageRepositoryImpl(buildGarageApi());
  }

  private GarageIdStorage buildGarageIdStorage() {
    // New GarageIdStorage per call over the memoized application context.
    return new GarageIdStorage(contextProvider.get());
  }

  private GarageRepo buildGarageRepo() {
    // Combines a new GarageApi, a new GarageIdStorage and the memoized image path repo;
    // getGarageRepository passes it to RepoFactory together with GarageRepositoryImpl.
    return new GarageRepo(buildGarageApi(), buildGarageIdStorage(), imagePathRepoProvider.get());
  }

  private ListingDraftPrefRepo buildListingDraftPrefRepo() {
    // New ListingDraftPrefRepo per call, each over the one SharedPreferences instance; listings
    // manager, offer manager, vehicle updater and NewListingActivity each build their own.
    return new ListingDraftPrefRepo(sharedPreferencesProvider.get());
  }

  private LoanConfigurationRepositoryImpl buildLoanConfigurationRepository() {
    return new LoanConfigurationRepositoryImpl(buildLoanConfigurationApi());
  }

  private ApolloMyCarsOptionRepository buildApolloMyCarsOptionRepository() {
    // Wraps a new Apollo client, so each call also makes one new OkHttpClient; buildMyCarsRepo
    // uses it.
    return new ApolloMyCarsOptionRepository(buildApolloClient());
  }

  private MyCarsRepo buildMyCarsRepo() {
    return new MyCarsRepo(buildApolloMyCarsOptionRepository());
  }

  private com.prilelin.repos.affiliates.AffiliatesRepositoryImpl buildAffiliatesRepository() {
    // Takes two API objects, a UserApi and an AffiliatesApi, so one call builds two OkHttpClients.
    return new com.prilelin.repos.affiliates.AffiliatesRepositoryImpl(getUserApi(), buildAffiliatesApi());
  }

  private LegalDocumentRepoImpl buildLegalDocumentRepository() {
    return new LegalDocumentRepoImpl(getLegalDocumentApi());
  }

  private LienableRepositoryImpl buildLienableRepository() {
    return new LienableRepositoryImpl(buildLienableApi());
  }

  private FileCabinetRepoImpl buildFileCabinetRepository() {
    return new FileCabinetRepoImpl(buildFileCabinetApi());
  }

  private VehicleRepositoryImpl buildVehicleRepository() {
    return new VehicleRepositoryImpl(getVehicleApi());
  }

  private ConversationRepositoryImpl buildConversationRepository() {
    return new ConversationRepositoryImpl(buildConversationApi());
  }

  private VehicleRepoImpl buildVehicleRepoImpl() {
    return new VehicleRepoImpl(getVehicleApi());
  }

  private RefinanceApiRepo buildRefinanceApiRepo() {
    return new RefinanceApiRepo(getRefinanceApi());
  }

  private PrequalRefiApiRepo buildPrequalRefiApiRepo() {
    // Three new OkHttpClients per call: one in buildApolloClient, one behind
    // buildVehicleRepoImpl's VehicleApi and one behind buildRefinanceApiRepo's RefinanceApi. The
    // schedulers are the memoized io and main-thread ones.
    return new PrequalRefiApiRepo(buildApolloClient(), buildVehicleRepoImpl(), buildRefinanceApiRepo(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get());
  }

  private PrequalPurchaseApiRepo buildPrequalPurchaseApiRepo() {
    // One new OkHttpClient per call, through buildApolloClient, plus the memoized io and
    // main-thread schedulers.
    return new PrequalPurchaseApiRepo(buildApolloClient(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get());
  }

  private VehicleCacheImpl buildVehicleCache() {
    // VehicleCacheImpl reads and writes the shared preferences; getVehicleRepo returns it, and
    // buildVehicleUpdaterImpl pairs it with the network-backed VehicleRepoImpl.
    return new VehicleCacheImpl(sharedPreferencesProvider.get());
  }

  private VehicleUpdaterImpl buildVehicleUpdaterImpl() {
    // Combines a new VehicleRepoImpl (one new OkHttpClient), a new VehicleCacheImpl and a new
    // ListingDraftPrefRepo; getVehicleUpdater and buildListingsManager each get one.
    return new VehicleUpdaterImpl(buildVehicleRepoImpl(), buildVehicleCache(), buildListingDraftPrefRepo());
  }

  private RefiApiAchRepo buildRefiApiAchRepo() {
    return new RefiApiAchRepo(buildLedgerableApi());
  }

  private ConfigurationRepositoryImpl buildConfigurationRepository() {
    return new ConfigurationRepositoryImpl(buildConfigurationApi());
  }

  private EmailManagerImpl buildEmailManager() {
    return new EmailManagerImpl(buildEmailApi());
  }

  private ShopSearchRepository buildShopSearchRepository() {
    return new ShopSearchRepository(buildShopApi());
  }

  private LocationPresenter buildLocationPresenter() {
    // New LocationPresenter per call, over the memoized context, GoogleApiClient and
    // ReactiveLocationProvider; getLocationViewModel returns it, and the shop screens ask for it
    // more than once per injection.
    return new LocationPresenter(contextProvider.get(), okHttpRequestProvider.get(), reactiveLocationProvider.get());
  }

  private UserApiActions buildUserActions() {
    return new UserApiActions(getUserApi());
  }

  /**
   * getGarageRepository() and buildVehicleUpdaterImpl() each build their own object graph here.
   * Only the device print source is the scoped instance.
   */
  private ListingsManagerImpl buildListingsManager() {
    // Counting clients: getListingsApi one, getGarageRepository two, buildVehicleUpdaterImpl one
    // through its VehicleApi, so each call builds four OkHttpClients.
    return new ListingsManagerImpl(getListingsApi(), buildListingDraftPrefRepo(), getGarageRepository(), devicePrintSourceProvider.get(), buildVehicleUpdaterImpl());
  }

  private LoginManagerImpl buildLoginManager() {
    // buildAuthApi does not go through getBlinkerApi: it builds AuthApi straight from the Gson
    // factory, a new OkHttpClient and the environment string. The session manager and tracker are
    // memoized.
    return new LoginManagerImpl(buildAuthApi(), sessionManagerProvider.get(), analyticsTrackerProvider.get());
  }

  private OfferManagerImpl buildOfferManager() {
    // Three new OkHttpClients per call (offers, final checklist and listings APIs) plus a new
    // listing-draft pref repo over the shared preferences.
    return new OfferManagerImpl(getOffersApi(), buildFinalChecklistApi(), getListingsApi(), buildListingDraftPrefRepo());
  }

  private BankRepositoryImpl buildBankRepository() {
    return new BankRepositoryImpl(getBankApi());
  }

  /**
   * The raw (Provider) casts below expose an implementation provider under its interface type;
   * this annotation silences the unchecked warnings they produce.
   */
  @SuppressWarnings("unchecked")
  private void initDependencies(Application applicationParam) {
    // Assignment order matters: each create(...) receives the provider objects passed to it at
    // that moment, so a provider must be assigned before a later line hands it on; a reordered
    // line would pass null into a factory.
    this.imageLoaderProvider = DoubleCheck.provider(ProvideCommonCFactory.create());
    this.commonImageLoaderProvider = DoubleCheck.provider(ProvideCommonBFactory.create());
    // The Builder has already rejected a null Application, so this InstanceFactory holds a real
    // instance and returns it on each get().
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The application context is memoized here and feeds many later factories, which is why it is
    // among the first assignments.
    this.contextProvider = DoubleCheck.provider(ProvideAppContextFactory.create(applicationProvider));
    // The Mixpanel API needs the context; the Mixpanel client, the A/B test source and, through
    // them, the tracker depend on it.
    this.mixpanelApiProvider =
        DoubleCheck.provider(com.prilelin.analytics.di.MixpanelApiFactory.create(contextProvider));
    this.mixpanelClientProvider =
        DoubleCheck.provider(com.prilelin.analytics.di.MixpanelClientFactory.create(mixpanelApiProvider));
    // AbTestAware is built by EventTrackerFactory over the Mixpanel client; getAbTestAware returns
    // it.
    this.abTestAwareProvider =
        DoubleCheck.provider(com.prilelin.analytics.di.EventTrackerFactory.create(mixpanelClientProvider));
    this.breadcrumberProvider =
        DoubleCheck.provider(com.prilelin.analytics.di.BreadcrumberFactory.create(contextProvider));
    // The A/B test source combines the Mixpanel API with the breadcrumb logger, so both must
    // already be assigned above; LearnVDPFragmentViewModel receives it through getAbTestSource.
    this.abTestSourceProvider =
        DoubleCheck.provider(
            com.prilelin.analytics.di.MixpanelTrackerFactory.create(
                mixpanelApiProvider, breadcrumberProvider));
    this.idProvider = DoubleCheck.provider(com.prilelin.analytics.di.IdProviderFactory.create(mixpanelClientProvider));
    this.applicationClientProvider =
        DoubleCheck.provider(com.prilelin.analytics.di.ApplicationClientFactory.create(applicationProvider));
    // provideNoOpClient() is called here, during construction, and its result goes straight into
    // DoubleCheck.provider, so the no-op client itself is created on the first get().
    this.noOpClientProvider = DoubleCheck.provider(com.prilelin.analytics.di.NoOpClientFactory.provideNoOpClient());
    this.loggingClientProvider =
        DoubleCheck.provider(com.prilelin.analytics.di.LoggingClientFactory.create(contextProvider));
    // On the first get() the tracker's factory obtains the id provider and the four clients
    // through their own DoubleChecks, then builds the tracker; later get() calls return that
    // tracker without touching the clients again.
    this.analyticsTrackerProvider =
        DoubleCheck.provider(
            com.prilelin.analytics.di.TrackingServiceFactory.create(
                idProvider,
                mixpanelClientProvider,
                applicationClientProvider,
                noOpClientProvider,
                loggingClientProvider));
    this.activityActionRunnerProvider =
        DoubleCheck.provider(BlinkerActivityNavigatorFactory.create());
    // The breadcrumb logger and action runner are scoped. The consumer set built here therefore
    // refers to the same instances that getLogger() and getActivityActionRunner() return.
    this.activityConsumersProvider =
        DoubleCheck.provider(
            ActivityConsumersFactory.create(
                breadcrumberProvider, activityActionRunnerProvider));
    // The fragment consumer set takes only the breadcrumb logger, while the activity set above
    // also takes the action runner.
    this.fragmentConsumersProvider =
        DoubleCheck.provider(FragmentConsumersFactory.create(breadcrumberProvider));
    this.activityLifecycleEventsProvider =
        DoubleCheck.provider(ActivityLifecycleEventsFactory.create(applicationProvider));
    this.fragmentLifecycleEventsProvider =
        DoubleCheck.provider(FragmentLifecycleEventsFactory.create(applicationProvider));
    // The subscription manager is built from the two lifecycle Observables above;
    // getLifecycleSubscriptionManager returns this single instance.
    this.lifecycleSubscriptionManagerProvider =
        DoubleCheck.provider(
            LifecycleSubscriptionManagerFactory.create(
                activityLifecycleEventsProvider, fragmentLifecycleEventsProvider));
    this.osNotificationsProvider =
        DoubleCheck.provider(OsNotificationsFactory.create(contextProvider));
    // DoubleCheck still wraps the shared TrueFlagProvider instance, so the flag's value is read
    // once; the MVI logger, navigation logger, environment string and log level all derive from
    // it.
    this.trueFlagProvider = DoubleCheck.provider(TrueFlagProvider.getInstance());
    this.mviLoggerProvider =
        DoubleCheck.provider(BoolStateFactory.create(trueFlagProvider));
    this.navigationLoggerProvider =
        DoubleCheck.provider(SwitchStateFactory.create(trueFlagProvider));
    // The shared preferences are assigned before the CPR settings, MePrefsRepo, string preference
    // and image path factories below, which all receive this provider.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(com.prilelin.di.prefs.SharedPreferencesFactory.create(applicationProvider));
    this.configurationClientProvider =
        DoubleCheck.provider(ProvideConfigurationClientFactory.create(contextProvider));
    // PreferencesRepoFactory takes three providers that are all assigned above by now: shared
    // preferences, context and configuration client.
    this.prefsRepoProvider =
        DoubleCheck.provider(
            PreferencesRepoFactory.create(
                sharedPreferencesProvider, contextProvider, configurationClientProvider));
    this.loggedOutFlagProvider = DoubleCheck.provider(FalseFlagProvider.getInstance());
    this.mePrefsRepoProvider =
        MePrefsRepo_Factory.create(loggedOutFlagProvider, sharedPreferencesProvider);
    // Scoped implementations are exposed under their interface types.
    this.userRepoProvider = DoubleCheck.provider((Provider) mePrefsRepoProvider);
    // EnvironmentFactory reads the context and the true flag; the string it yields becomes the
    // component's environment value used by the network setup.
    this.apiTokenProvider =
        DoubleCheck.provider(EnvironmentFactory.create(contextProvider, trueFlagProvider));
    this.messageChannelPusherProvider =
        DoubleCheck.provider(MessageChannelPusherClientFactory.create(apiTokenProvider));
    this.okHttpRequestProvider =
        DoubleCheck.provider(GoogleApiClientFactory.create(contextProvider));
    // The string preference store (SettingsStoreFactory) sits over the shared preferences and is
    // the only input of the token repo below.
    this.stringPreferenceProvider =
        DoubleCheck.provider(SettingsStoreFactory.create(sharedPreferencesProvider));
    this.authTokenRepoImplProvider =
        AuthTokenRepoImpl_Factory.create(stringPreferenceProvider);
    this.authTokenRepoProvider = DoubleCheck.provider((Provider) authTokenRepoImplProvider);
    // Unscoped, so the session manager receives whatever instance the factory creates when it is
    // first built. getSkipOnBoardingForLoggedOutUserPref() makes a separate call.
    this.skipOnBoardingForLoggedOutUserPrefProvider =
        com.prilelin.di.prefs.SkipOnBoardingForLoggedOutUserPrefFactory.create(sharedPreferencesProvider);
    this.meChannelPusherProvider =
        DoubleCheck.provider(MeChannelPusherClientFactory.create());
    this.prequalDatabaseProvider =
        DoubleCheck.provider(PrequalDatabaseFactory.create(contextProvider));
    // Assigned after all eight inputs exist; the session manager is created on its first get() and
    // kept, so getSessionManager and every screen share it.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            SessionManagerFactory.create(
                contextProvider,
                apiTokenProvider,
                authTokenRepoProvider,
                userRepoProvider,
                skipOnBoardingForLoggedOutUserPrefProvider,
                meChannelPusherProvider,
                prequalDatabaseProvider,
                analyticsTrackerProvider));
    this.resourcesProvider =
        DoubleCheck.provider(ProvideResourcesFactory.create(contextProvider));
    this.resourceProvider =
        DoubleCheck.provider(ProvideResourceProviderFactory.create(resourcesProvider));
    this.stringProvider =
        DoubleCheck.provider(CommonServiceFactory.create(resourceProvider));
    this.drawableProvider =
        DoubleCheck.provider(ProvideFResourceFactory.create(resourceProvider));
    this.colorProvider =
        DoubleCheck.provider(ProvideEResourceFactory.create(resourceProvider));
    // Memoized Provider2 from ProvideCommonUFactory.
    this.commonUtilsProvider = DoubleCheck.provider(ProvideCommonUFactory.create());
    this.googlePlayServicesClientProvider =
        DoubleCheck.provider(ProvideGooglePlayClientFactory.create(contextProvider));
    this.htmlConverterProvider =
        DoubleCheck.provider(ProvideHtmlSpanConverterFactory.create());
    this.featureFlagsProvider =
        DoubleCheck.provider(ProvideFeatureFlagsFactory.create(configurationClientProvider));
    this.devicePrintClientProvider =
        DoubleCheck.provider(ProvideDevicePrintClientFactory.create(contextProvider));
    // Built from two memoized providers assigned just above (string provider and HtmlConverter).
    this.offerDetailsBuilderProvider =
        DoubleCheck.provider(ProvideBlinkerStringsFactory.create(stringProvider, htmlConverterProvider));
    this.buildNumberProvider = DoubleCheck.provider(BuildNumberProvider.getInstance());
    this.versionNameProvider = DoubleCheck.provider(VersionNameProvider.getInstance());
    this.imagePathRepoImplProvider =
        ImagePathRepoFactory.create(sharedPreferencesProvider);
    this.imagePathRepoProvider = DoubleCheck.provider((Provider) imagePathRepoImplProvider);
    // MainTabRepoImpl_Factory.create() is not kept in a field, so this DoubleCheck is the only way
    // to reach the tab repo; MainActivity's view model and the inbox use case share it.
    this.mainTabRepoProvider = DoubleCheck.provider((Provider) MainTabRepoImpl_Factory.create());
    this.ioSchedulerProvider = DoubleCheck.provider(IoSchedulerFactory.create());
    this.mainThreadSchedulerProvider =
        DoubleCheck.provider(MainThreadSchedulerFactory.create());
    this.gsonConverterFactoryProvider = DoubleCheck.provider(com.prilelin.d.api.GsonConverterFactoryProvider.getInstance());
    this.computationSchedulerProvider =
        DoubleCheck.provider(ComputationSchedulerFactory.create());
    // newInstance here takes the three providers and returns the unscoped provider that the next
    // line wraps; the device print source is built with the computation and main-thread
    // schedulers.
    this.devicePrintSourceImplProvider =
        DevicePrintSourceImpl_Factory.newInstance(
            contextProvider, computationSchedulerProvider, mainThreadSchedulerProvider);
    this.devicePrintSourceProvider =
        DoubleCheck.provider((Provider) devicePrintSourceImplProvider);
    this.newThreadSchedulerProvider =
        DoubleCheck.provider(NewThreadSchedulerFactory.create());
    this.rxMainThreadSchedulerProvider =
        DoubleCheck.provider(RxMainThreadSchedulerFactory.create());
    this.rxIoSchedulerProvider = DoubleCheck.provider(RxIoSchedulerFactory.create());
    this.rxComputationSchedulerProvider =
        DoubleCheck.provider(RxComputationSchedulerFactory.create());
    this.reactiveLocationProvider =
        DoubleCheck.provider(ReactiveLocationFactory.create(contextProvider));
    // Each navigator factory takes only the action runner, which is therefore assigned near the
    // top of this method.
    this.myCarsNavigatorProvider =
        DoubleCheck.provider(MyCarsNavigatorFactory.create(activityActionRunnerProvider));
    this.vehicleDetailNavigatorProvider =
        DoubleCheck.provider(MyCarsCoordinatorFactory.create(activityActionRunnerProvider));
    this.accountOverviewNavigatorProvider =
        DoubleCheck.provider(AccountOverviewNavigatorFactory.create(activityActionRunnerProvider));
    // The SignInNavigator comes from MyCarsFactory and the VehicleDetailNavigator from
    // MyCarsCoordinatorFactory; the names differ but the input is the same runner.
    this.signInNavigatorProvider =
        DoubleCheck.provider(MyCarsFactory.create(activityActionRunnerProvider));
    this.offerOverviewNavigatorProvider =
        DoubleCheck.provider(OfferOverviewNavigatorFactory.create(activityActionRunnerProvider));
    this.todosNavigatorProvider =
        DoubleCheck.provider(TodosFactory.create(activityActionRunnerProvider));
    this.mainNavigatorProvider =
        DoubleCheck.provider(MainNavigatorFactory.create(activityActionRunnerProvider));
    this.myVerificationsNavigatorProvider =
        DoubleCheck.provider(MyVerificationsNavigatorFactory.create(activityActionRunnerProvider));
    // All six DAO factories receive prequalDatabaseProvider, so they resolve against the one
    // database on their first get().
    this.prequalDaoProvider =
        DoubleCheck.provider(PrequalDaoFactory.create(prequalDatabaseProvider));
    this.vehicleExpirationDaoProvider =
        DoubleCheck.provider(VehicleExpirationDaoFactory.create(prequalDatabaseProvider));
    this.applicantDaoProvider =
        DoubleCheck.provider(ApplicantDaoFactory.create(prequalDatabaseProvider));
    this.coApplicantDaoProvider =
        DoubleCheck.provider(CoApplicantDaoFactory.create(prequalDatabaseProvider));
    this.primaryApplicantDaoProvider =
        DoubleCheck.provider(PrimaryApplicantDaoFactory.create(prequalDatabaseProvider));
    this.applicantAddressDaoProvider =
        DoubleCheck.provider(ApplicantAddressDaoFactory.create(prequalDatabaseProvider));
    // Uses loggingClientProvider, assigned in the analytics block above.
    this.deepLinkCallbackProvider =
        DoubleCheck.provider(com.prilelin.analytics.di.DeepLinkCallbackFactory.create(loggingClientProvider));
    this.platformProvider = DoubleCheck.provider(PlatformProvider.getInstance());
    this.cacheProvider = DoubleCheck.provider(HttpCacheProvider.create(contextProvider));
    // Each header pair wraps a value provider assigned earlier: platform, version name, build
    // number and, for the environment header, the environment string.
    this.platformHeaderProvider = DoubleCheck.provider(PlatformHeaderProvider.create(platformProvider));
    this.versionHeaderProvider = DoubleCheck.provider(VersionHeaderProvider.create(versionNameProvider));
    this.buildHeaderProvider = DoubleCheck.provider(BuildHeaderProvider.create(buildNumberProvider));
    this.environmentHeaderProvider =
        DoubleCheck.provider(EnvironmentHeaderProvider.create(apiTokenProvider));
    // Collects the four header pairs into one Set; the interceptor on the next line is built from
    // it.
    this.headerSetProvider =
        DoubleCheck.provider(
            HeaderSetProvider.create(
                platformHeaderProvider,
                versionHeaderProvider,
                buildHeaderProvider,
                environmentHeaderProvider));
    this.appInfoInterceptorProvider =
        DoubleCheck.provider(AppInfoInterceptorProvider.create(headerSetProvider));
    // The last assignment; every provider that buildOkHttpClient reads (cache, log level,
    // interceptor, token repo) is set by the end of this method.
    this.logLevelProvider = DoubleCheck.provider(LogLevelProvider.create(trueFlagProvider));
  }

  @Override
  public com.prilelin.android.common.image.ImageLoader getImageLoader() {
    // Memoized loader from ProvideCommonCFactory; the fragments injected in this class receive
    // this one rather than getAltImageLoader's.
    return imageLoaderProvider.get();
  }

  @Override
  public com.prilelin.android.common.image.ImageLoader getAltImageLoader() {
    return commonImageLoaderProvider.get();
  }

  @Override
  public com.prilelin.analytics.abtest.AbTestAware getAbTestAware() {
    return abTestAwareProvider.get();
  }

  @Override
  public com.prilelin.abtesting.AbTestSource getAbTestSource() {
    // The same A/B test source instance goes to each LearnVDPFragmentViewModel.
    return abTestSourceProvider.get();
  }

  @Override
  public com.prilelin.analytics.hub.AnalyticsTracker getAnalyticsTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public Set<io.reactivex.functions.Consumer<ActivityLifecycleEvent>> getActivityLifecycleSubscribers() {
    // Copies the memoized consumer set into a new Set on each call. The size hint 1 only sets the
    // starting capacity; addAll takes in however many consumers the factory supplied.
    return SetBuilder.<io.reactivex.functions.Consumer<ActivityLifecycleEvent>>newSetBuilder(1).addAll(activityConsumersProvider.get()).build();
  }

  /**
   * Same as getActivityLifecycleSubscribers(): a new Set on each call holding shared consumer objects.
   */
  @Override
  public Set<io.reactivex.functions.Consumer<FragmentLifecycleEvent>> getFragmentLifecycleSubscribers() {
    return SetBuilder.<io.reactivex.functions.Consumer<FragmentLifecycleEvent>>newSetBuilder(1).addAll(fragmentConsumersProvider.get()).build();
  }

  @Override
  public LifecycleSubscriptionManager getLifecycleSubscriptionManager() {
    // The single subscription manager built from the activity and fragment lifecycle Observables.
    return lifecycleSubscriptionManagerProvider.get();
  }

  @Override
  public BlinkerOsNotifications getOsNotifications() {
    return osNotificationsProvider.get();
  }

  @Override
  public Logger getLogger() {
    return breadcrumberProvider.get();
  }

  @Override
  public MviLogger getMviLogger() {
    return mviLoggerProvider.get();
  }

  @Override
  public NavigationLogger getNavigationLogger() {
    return navigationLoggerProvider.get();
  }

  @Override
  public CprSettings getCprSettings() {
    return prefsRepoProvider.get();
  }

  @Override
  public AddCarManager getAddCarManager() {
    // A new AddCarManager per call: getGarageRepository makes two OkHttpClients and
    // buildVehicleManager one, three in all. AddVehicleActivity's view model gets one at each
    // injection.
    return AddCarManagerFactory.provideAddCarManager(getGarageRepository(), buildVehicleManager());
  }

  @Override
  public BadgeCountManager getBadgeCountManager() {
    return BadgeCountManagerFactory.provideBadgeCountManager(userRepoProvider.get(), buildTodosRepository(), buildInboxRepository(), breadcrumberProvider.get());
  }

  @Override
  public MessageChannelPusherClient getMessageChannelPusherClient() {
    // MessageFragmentViewModel receives this same pusher client at each injection.
    return messageChannelPusherProvider.get();
  }

  @Override
  public FeatureSwitchClient getFeatureSwitchClient() {
    // A new FeatureSwitchClient per call over the session repo and configuration client.
    // ListingVDPFragment calls this twice per injection, so its view model and its own field hold
    // two separate clients.
    return FeatureSwitchClientFactory.provideFeatureSwitchClient(userRepoProvider.get(), configurationClientProvider.get());
  }

  @Override
  public SessionManager getSessionManager() {
    // The memoized session manager; MainActivity, LandingActivityViewModel, AccountFragment and
    // AccountOverviewViewModel all receive this one.
    return sessionManagerProvider.get();
  }

  @Override
  public MeChannelPusherClient getMeChannelPusherClient() {
    return meChannelPusherProvider.get();
  }

  @Override
  public StringProvider getStringProvider() {
    return stringProvider.get();
  }

  @Override
  public ColorProvider getColorProvider() {
    return colorProvider.get();
  }

  @Override
  public ResourceProvider getResourceProvider() {
    return resourceProvider.get();
  }

  @Override
  public GooglePlayServicesClient getGooglePlayServicesClient() {
    return googlePlayServicesClientProvider.get();
  }

  @Override
  public ConfigurationClient getConfigurationClient() {
    return configurationClientProvider.get();
  }

  @Override
  public FeatureFlags getFeatureFlags() {
    return featureFlagsProvider.get();
  }

  @Override
  public DevicePrintClient getDevicePrintClient() {
    return devicePrintClientProvider.get();
  }

  @Override
  public com.prilelin.util.OfferDetailsBuilder getStringFormatter() {
    // Returns the memoized OfferDetailsBuilder.
    return offerDetailsBuilderProvider.get();
  }

  @Override
  public AppRaterClient getAppRaterClient() {
    // A new AppRaterClient per call from the logged-out flag, build number, version name, a new
    // RatingRequestPrefs and the tracker; MainActivity, AddVehicleActivity and ListingVDPFragment
    // each get their own.
    return ProvideAppRaterClientFactory.proxyCreateAppRaterClient(loggedOutFlagProvider.get(), buildNumberProvider.get(), versionNameProvider.get(), ratingRequestPrefs(), analyticsTrackerProvider.get());
  }

  @Override
  public BuyingPowerRepo getBuyingPowerRepo() {
    // A new BuyingPowerApiRepo per call, with three OkHttpClients of its own (see
    // buildBuyingPowerRepository).
    return buildBuyingPowerRepository();
  }

  @Override
  public GarageRepository getGarageRepository() {
    // RepoFactory receives both garage implementations and the session repo. Each call builds
    // both, so two GarageApi objects and two OkHttpClients per call; callers that call this twice
    // get two garage repositories.
    return RepoFactory.proxyProvideRepo(buildGarageRepository(), buildGarageRepo(), userRepoProvider.get());
  }

  @Override
  public SessionRepository getSessionRepository() {
    // Returns the component's one session repo; compare getUserRepo, which builds a new
    // UserApiRepo each time.
    return userRepoProvider.get();
  }

  @Override
  public AuthTokenRepo getAuthTokenRepo() {
    return authTokenRepoProvider.get();
  }

  @Override
  public MainTabRepo getMainTabRepo() {
    // Memoized tab repo shared by MainActivity's view model and the inbox use case.
    return mainTabRepoProvider.get();
  }

  @Override
  public ImagePathRepo getPaymentDetails() {
    // Returns the memoized image path repo under the method name as it stands.
    return imagePathRepoProvider.get();
  }

  @Override
  public InboxLoader getInboxLoader() {
    // The inbox loader is a new InboxRepository, so each inbox injection loads through its own
    // repository and UserApi.
    return buildInboxRepository();
  }

  @Override
  public UserTodosDataSource getUserTodosDataSource() {
    return buildTodosRepository();
  }

  @Override
  public UserRepo getUserRepo() {
    // A new UserApiRepo, with its own UserApi and OkHttpClient, per call; the prequal view models
    // call this several times per build through getPrequalId.
    return buildUserApiRepository();
  }

  @Override
  public ListingDraftRepo getListingDraftRepo() {
    // A new ListingDraftPrefRepo per call over the one SharedPreferences.
    return buildListingDraftPrefRepo();
  }

  @Override
  public AddressRepository getAddressRepository() {
    return buildAddressRepository();
  }

  @Override
  public LoanConfigurationRepository getLoanConfigurationRepository() {
    return buildLoanConfigurationRepository();
  }

  @Override
  public MyCarsRepository getMyCarsRepository() {
    // A new MyCarsRepo per call over a new Apollo client, so each call makes one OkHttpClient.
    return buildMyCarsRepo();
  }

  @Override
  public AffiliatesRepository getAffiliatesRepository() {
    return buildAffiliatesRepository();
  }

  @Override
  public LegalDocumentRepo getLegalDocumentRepo() {
    return buildLegalDocumentRepository();
  }

  @Override
  public LienableRepository getLienableRepository() {
    return buildLienableRepository();
  }

  @Override
  public FileCabinetRepo getFileCabinetRepo() {
    return buildFileCabinetRepository();
  }

  @Override
  public VehicleRepository getVehicleRepository() {
    // VehicleRepositoryImpl over a new VehicleApi; this type differs from getVehicleRepo's cache
    // and from the VehicleRepoImpl that buildVehicleRepoImpl makes.
    return buildVehicleRepository();
  }

  @Override
  public ConversationRepository getConversationRepository() {
    return buildConversationRepository();
  }

  @Override
  public PrequalRefiRepo getPrequalRefiRepo() {
    // Three OkHttpClients per call, see buildPrequalRefiApiRepo.
    return buildPrequalRefiApiRepo();
  }

  @Override
  public PrequalPurchaseRepo getPrequalPurchaseRepo() {
    return buildPrequalPurchaseApiRepo();
  }

  @Override
  public VehicleRepo getVehicleRepo() {
    // Returns a VehicleCacheImpl over the shared preferences, not a network-backed repo;
    // VehicleDetailsActivityViewModel receives it.
    return buildVehicleCache();
  }

  @Override
  public VehicleUpdater getVehicleUpdater() {
    // New updater per call: one OkHttpClient for its VehicleApi plus new cache and draft wrappers
    // over the shared preferences.
    return buildVehicleUpdaterImpl();
  }

  @Override
  public RefinanceRepo getStatelessRefinanceRepo() {
    // A new RefinanceApiRepo per call; getRefinanceDataManager wraps one of these in each stateful
    // data manager.
    return buildRefinanceApiRepo();
  }

  @Override
  public RefiAchRepo getRefiAchRepo() {
    return buildRefiApiAchRepo();
  }

  @Override
  public ConfigurationRepository getConfigurationRepository() {
    return buildConfigurationRepository();
  }

  @Override
  public OfferEngineApi getOfferEngineApi() {
    // Built over a new BlinkerApi, so one new OkHttpClient per call.
    return com.prilelin.d.api.OfferEngineApiProvider.createOfferEngineApi(getBlinkerApi());
  }

  public com.apollographql.apollo.ApolloClient buildApolloClient() {
    // Not part of BlinkerComponent's overrides. Each call makes a new OkHttpClient, which shares
    // the memoized cache, interceptor and token repo; the my-cars and prequal repositories call
    // it.
    return com.prilelin.d.api.ApolloClientFactory.create(buildOkHttpClient(), apiTokenProvider.get());
  }

  @Override
  public BlinkerApi getBlinkerApi() {
    // Most API getters below start here: each call builds a new OkHttpClient and a new BlinkerApi
    // from the memoized Gson converter factory and environment string. Example: getUserApi() calls
    // UserApiFactory.create(getBlinkerApi()), so one UserApi costs one BlinkerApi and one
    // OkHttpClient.
    return com.prilelin.d.api.BlinkerApiFactory.create(gsonConverterFactoryProvider.get(), buildOkHttpClient(), apiTokenProvider.get());
  }

  public AuthApi buildAuthApi() {
    // AuthApi is built beside BlinkerApi rather than from it, with its own new OkHttpClient.
    return com.prilelin.d.api.AuthApiFactory.create(gsonConverterFactoryProvider.get(), buildOkHttpClient(), apiTokenProvider.get());
  }

  @Override
  public IncomeApi getIncomeApi() {
    return com.prilelin.d.api.IncomeApiFactory.create(getBlinkerApi());
  }

  public EmailApi buildEmailApi() {
    return com.prilelin.d.api.EmailApiFactory.create(getBlinkerApi());
  }

  @Override
  public ListingsApi getListingsApi() {
    return com.prilelin.d.api.ListingsApiProvider.createListingsApi(getBlinkerApi());
  }

  @Override
  public BuyingPowerApi getBuyingPowerApi() {
    return com.prilelin.d.api.BuyingPowerApiFactory.create(getBlinkerApi());
  }

  @Override
  public OffersApi getOffersApi() {
    return com.prilelin.d.api.OffersApiProvider.createOffersApi(getBlinkerApi());
  }

  public FinalChecklistApi buildFinalChecklistApi() {
    return com.prilelin.d.api.FinalChecklistApiFactory.create(getBlinkerApi());
  }

  public GarageApi buildGarageApi() {
    return com.prilelin.d.api.GarageApiFactory.create(getBlinkerApi());
  }

  @Override
  public UserApi getUserApi() {
    // A new UserApi per call; several repositories and view models call this, and each receives
    // its own.
    return com.prilelin.d.api.UserApiFactory.create(getBlinkerApi());
  }

  public AddressApi buildAddressApi() {
    return com.prilelin.d.api.AddressApiFactory.create(getBlinkerApi());
  }

  public LoanConfigurationApi buildLoanConfigurationApi() {
    return com.prilelin.d.api.LoanConfigurationApiProvider.createLoanConfigurationApi(getBlinkerApi());
  }

  public AffiliatesApi buildAffiliatesApi() {
    return com.prilelin.d.api.AffiliatesApiFactory.create(getBlinkerApi());
  }

  @Override
  public RefinanceApi getRefinanceApi() {
    return com.prilelin.d.api.RefinanceApiProvider.createRefinanceApi(getBlinkerApi());
  }

  @Override
  public VehicleApi getVehicleApi() {
    return com.prilelin.d.api.VehicleApiFactory.create(getBlinkerApi());
  }

  public LedgerableApi buildLedgerableApi() {
    return com.prilelin.d.api.LedgerableApiFactory.create(getBlinkerApi());
  }

  @Override
  public LegalDocumentApi getLegalDocumentApi() {
    return com.prilelin.d.api.LegalDocumentApiFactory.create(getBlinkerApi());
  }

  public FileCabinetApi buildFileCabinetApi() {
    return com.prilelin.d.api.FileCabinetApiFactory.create(getBlinkerApi());
  }

  public LienableApi buildLienableApi() {
    return com.prilelin.d.api.LienableApiFactory.create(getBlinkerApi());
  }

  @Override
  public BankApi getBankApi() {
    return com.prilelin.d.api.BankApiFactory.create(getBlinkerApi());
  }

  public ConversationApi buildConversationApi() {
    return com.prilelin.d.api.ConversationApiFactory.create(getBlinkerApi());
  }

  public ShopApi buildShopApi() {
    return com.prilelin.d.api.ShopApiProvider.createShopApi(getBlinkerApi());
  }

  public ConfigurationApi buildConfigurationApi() {
    return com.prilelin.d.api.ConfigurationApiFactory.create(getBlinkerApi());
  }

  @Override
  public ProductsApi getProductsApi() {
    return com.prilelin.d.api.ProductsApiProvider.createProductsApi(getBlinkerApi());
  }

  @Override
  public DevicePrintSource getOfferEventsTracker() {
    // Returns the memoized DevicePrintSource under the method name as it stands;
    // buildListingsManager passes the same object.
    return devicePrintSourceProvider.get();
  }

  @Override
  public io.reactivex.Scheduler getIoScheduler() {
    return ioSchedulerProvider.get();
  }

  @Override
  public io.reactivex.Scheduler getMainThreadScheduler() {
    return mainThreadSchedulerProvider.get();
  }

  @Override
  public io.reactivex.Scheduler getComputationScheduler() {
    return computationSchedulerProvider.get();
  }

  @Override
  public Scheduler getRxScheduler() {
    // Returns the RxJava 1 main-thread scheduler, not the io.reactivex one from
    // getMainThreadScheduler.
    return rxMainThreadSchedulerProvider.get();
  }

  @Override
  public EmailManager getEmailManager() {
    return buildEmailManager();
  }

  @Override
  public ShopSearchRepo getShopSearchRepo() {
    return buildShopSearchRepository();
  }

  @Override
  public LocationViewModel getLocationViewModel() {
    // A new LocationPresenter per call; ShopDetailsActivity's injection asks for two, one for the
    // search request and one for the filter view model.
    return buildLocationPresenter();
  }

  @Override
  public UserActions getUserActions() {
    return buildUserActions();
  }

  @Override
  public ListingsManager getListingsManager() {
    // Four new OkHttpClients per call, see buildListingsManager.
    return buildListingsManager();
  }

  @Override
  public LoginManager getLoginManager() {
    return buildLoginManager();
  }

  @Override
  public OfferManager getOfferManager() {
    return buildOfferManager();
  }

  @Override
  public VehicleManager getVehicleManager() {
    return buildVehicleManager();
  }

  @Override
  public BankRepository getBankRepository() {
    return buildBankRepository();
  }

  @Override
  public ActivityActionRunner getActivityActionRunner() {
    return activityActionRunnerProvider.get();
  }

  @Override
  public MyCarsNavigator getMyCarsNavigator() {
    return myCarsNavigatorProvider.get();
  }

  @Override
  public VehicleDetailNavigator getVehicleDetailNavigator() {
    return vehicleDetailNavigatorProvider.get();
  }

  @Override
  public AccountOverviewNavigator getAccountOverviewNavigator() {
    return accountOverviewNavigatorProvider.get();
  }

  @Override
  public SignInNavigator getSignInNavigator() {
    return signInNavigatorProvider.get();
  }

  @Override
  public OfferOverviewNavigator getOfferOverviewNavigator() {
    return offerOverviewNavigatorProvider.get();
  }

  @Override
  public TodosNavigator getTodosNavigator() {
    return todosNavigatorProvider.get();
  }

  @Override
  public MainNavigator getMainNavigator() {
    return mainNavigatorProvider.get();
  }

  @Override
  public MyVerificationsNavigator getMyVerificationsNavigator() {
    return myVerificationsNavigatorProvider.get();
  }

  @Override
  public Context getContext() {
    // The memoized application context, not an activity context.
    return contextProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public FirstSnapPref getFirstSnapPref() {
    // A new pref wrapper per call over the one SharedPreferences; VehicleActivity receives one at
    // each injection.
    return com.prilelin.di.prefs.FirstSnapPrefFactory.proxyProvideFirstSnapPref(sharedPreferencesProvider.get());
  }

  @Override
  public SkipOnBoardingForLoggedOutUserPref getSkipOnBoardingForLoggedOutUserPref() {
    return com.prilelin.di.prefs.SkipOnBoardingForLoggedOutUserPrefFactory.proxyProvideSkipOnBoardingForLoggedOutUserPref(sharedPreferencesProvider.get());
  }

  @Override
  public AddressGuidanceEventPref getAddressGuidanceEventPref() {
    // Like the other guidance prefs here, a new wrapper per call over the one SharedPreferences.
    return com.prilelin.di.prefs.AddressGuidanceEventPrefFactory.proxyProvideAddressGuidanceEventPref(sharedPreferencesProvider.get());
  }

  @Override
  public PhoneNumberGuidanceEventPref getPhoneNumberGuidanceEventPref() {
    return com.prilelin.di.prefs.PhoneNumberGuidanceEventPrefFactory.proxyProvidePhoneNumberGuidanceEventPref(sharedPreferencesProvider.get());
  }

  @Override
  public SignPayoffGuidanceEventPref getSignPayoffGuidanceEventPref() {
    return com.prilelin.di.prefs.SignPayoffGuidanceEventPrefFactory.proxyProvideSignPayoffGuidanceEventPref(sharedPreferencesProvider.get());
  }

  /**
   * Not part of BlinkerComponent's overrides; used by getAppRaterClient().
   */
  public RatingRequestPrefs ratingRequestPrefs() {
    return com.prilelin.di.prefs.RatingRequestPrefsFactory.proxyProvideRatingRequestPrefs(sharedPreferencesProvider.get());
  }

  @Override
  public PrequalDao getPrequalDao() {
    // The DAO getters return memoized DAOs from the one prequal database.
    return prequalDaoProvider.get();
  }

  @Override
  public VehicleExpirationDao getVehicleExpirationDao() {
    return vehicleExpirationDaoProvider.get();
  }

  @Override
  public ApplicantDao getApplicantDao() {
    return applicantDaoProvider.get();
  }

  @Override
  public CoApplicantDao getCoApplicantDao() {
    return coApplicantDaoProvider.get();
  }

  @Override
  public PrimaryApplicantDao getPrimaryApplicantDao() {
    return primaryApplicantDaoProvider.get();
  }

  @Override
  public ApplicantAddressDao getApplicantAddressDao() {
    return applicantAddressDaoProvider.get();
  }

  @Override
  public DeepLinkRouter getDeepLinkRouter() {
    // A new router per call. Counting clients: buying-power repo three, getListingsApi one,
    // buildRefinanceApiRepo one, buildTodosRepository one, so six OkHttpClients per call;
    // LandingActivity's view model gets one at each injection.
    return com.prilelin.d.services.ServicesProvider.createServices(buildBuyingPowerRepository(), userRepoProvider.get(), getListingsApi(), buildRefinanceApiRepo(), buildTodosRepository());
  }

  @Override
  public DeepLinkCallback getDeepLinkCallback() {
    // The memoized callback built over the logging client.
    return deepLinkCallbackProvider.get();
  }

  public okhttp3.OkHttpClient buildOkHttpClient() {
    // Each call makes a new client from four memoized parts: HTTP cache, log level, app-info
    // interceptor with the four headers, and token repo. The client counts given in this class's
    // comments come from counting calls that reach this method.
    return com.prilelin.d.network.HttpClientProvider.createHttpClient(cacheProvider.get(), logLevelProvider.get(), appInfoInterceptorProvider.get(), authTokenRepoProvider.get());
  }

  @Override
  public FileDownloader getFileDownloader() {
    // One new OkHttpClient per call; ReviewBillOfSaleFragmentViewModel gets one at each injection.
    return com.prilelin.d.network.FileDownloaderProvider.createFileDownloader(buildOkHttpClient());
  }

  @Override
  public String getBaseUrl() {
    // Evaluated on each call through ProvideUserEmailFactory.proxyGetMeEmail over the session
    // repo; nothing is cached here.
    return ProvideUserEmailFactory.proxyGetMeEmail(userRepoProvider.get());
  }

  @Override
  public User getMe() {
    // Read from the session repo on each call through ProvideUserFactory; nothing is cached here.
    return ProvideUserFactory.proxyGetMe(userRepoProvider.get());
  }

  @Override
  public int getAppVersionCode() {
    // Computed by ApplicationModule.getMeId over the session repo on each call; it does not read
    // the build number provider.
    return ApplicationModule.getMeId(userRepoProvider.get());
  }

  @Override
  public String getEnvironmentUrl() {
    // Returns the memoized environment string, the same value each network object was built with.
    return apiTokenProvider.get();
  }

  /**
   * The providers from here down are assigned in initAndroidInjectors and read when the root map
   * is built. Those that return a new builder per get() keep no state from one injection to the
   * next.
   */
  private Provider<ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder>
      landingActivitySubcomponentBuilderProvider;

  private Provider<PrequalFlowActivityModule_ContributePrequalFlowActivity.PrequalFlowActivitySubcomponent.Builder>
      prequalFlowActivitySubcomponentBuilderProvider;

  private Provider<RefiSnapActivityModule_ContributeRefiSnapActivity.RefiSnapActivitySubcomponent.Builder>
      refiSnapActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideRefiLoanActivity.RefiLoanActivitySubcomponent.Builder>
      refiLoanActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideRefiTermsActivity.RefiTermsActivitySubcomponent.Builder>
      refiTermsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideReviewTermsActivity.ReviewRefiTermsActivitySubcomponent.Builder>
      reviewRefiTermsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideAuthorizeRefiTermsActivity.AuthorizeRefiTermsActivitySubcomponent.Builder>
      authorizeRefiTermsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideNewListingActivity.NewListingActivitySubcomponent.Builder>
      newListingActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideAddPhotoActivity.AddPhotoActivitySubcomponent.Builder>
      addPhotoActivitySubcomponentBuilderProvider;

  /** The prequal flow's shared state, new for each PrequalFlowActivity started anew (see PrequalFlowScope). */
  private Provider<PrequalFlowScope> prequalFlowScopeProvider;

  private Provider<ActivityModule_ProvideOnBoardingActivity.OnBoardingActivitySubcomponent.Builder>
      onBoardingActivitySubcomponentBuilderProvider;

  private Provider<MainActivityModule_ProvideMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<MainFragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder>
      shopFragmentSubcomponentBuilderProvider;

  private Provider<MainFragmentsModule_ContributeShopDiscoverFragment.ShopDiscoverFragmentSubcomponent.Builder>
      shopDiscoverFragmentSubcomponentBuilderProvider;

  private Provider<MainFragmentsModule_ContributeMyCarsFragment.MyCarsFragmentSubcomponent.Builder>
      myCarsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeVehicleActivity.VehicleActivitySubcomponent.Builder>
      vehicleActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideVehicleDetailsActivity.VehicleDetailsActivitySubcomponent.Builder>
      vehicleDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideCarfaxActivity.CarfaxActivitySubcomponent.Builder>
      carfaxActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideConfirmMileageActivity.ConfirmVehicleMileageActivitySubcomponent.Builder>
      confirmVehicleMileageActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeAddVehicleActivity.AddVehicleActivitySubcomponent.Builder>
      addVehicleActivitySubcomponentBuilderProvider;

  private Provider<ShopDetailsActivityModule_ProvidesShopDetailsActivity.ShopDetailsActivitySubcomponent.Builder>
      shopDetailsActivitySubcomponentBuilderProvider;

  private Provider<MessageActivityModule_ProvideMessageActivity.MessageActivitySubcomponent.Builder>
      messageActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideMyCarsGridActivity.MyCarsGridActivitySubcomponent.Builder>
      myCarsGridActivitySubcomponentBuilderProvider;

  private Provider<MainFragmentsModule_ContributeInboxFragment.InboxFragmentSubcomponent.Builder>
      inboxFragmentSubcomponentBuilderProvider;

  private Provider<MainFragmentsModule_ContributeTodosFragment.TodosFragmentSubcomponent.Builder>
      todosFragmentSubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideAddDriversLicenseActivity.AddDriverLicenseActivitySubcomponent.Builder>
      addDriverLicenseActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvidePhoneNumberTodoActivity.PhoneNumberTodoActivitySubcomponent.Builder>
      phoneNumberTodoActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideProofOfIncomeActivity.ProofOfIncomeActivitySubcomponent.Builder>
      proofOfIncomeActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ConfirmSelectAddressActivity.SelectAddressActivitySubcomponent.Builder>
      selectAddressActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ProvideSignPayoffAAuthorizationActivity.SignPayoffAuthorizationActivitySubcomponent.Builder>
      signPayoffAuthorizationActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeConfirmMicroDepositsActivity.ConfirmMicroDepositsActivitySubcomponent.Builder>
      confirmMicroDepositsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CoAppSignLoanAgreementActivity.CoAppSignLoanAgreementActivitySubcomponent.Builder>
      coAppSignLoanAgreementActivitySubcomponentBuilderProvider;

  private Provider<TodosDetailActivityModule_ContributeTodosDetailActivity.TodosDetailActivitySubcomponent.Builder>
      todosDetailActivitySubcomponentBuilderProvider;

  private Provider<TodosInformationActivityModule_ContributeTodosInformationActivity.TodosInformationActivitySubcomponent.Builder>
      todosInformationActivitySubcomponentBuilderProvider;

  private Provider<TodoFlowActivityModule_ContributeTodoFlowActivity.TodoFlowActivitySubcomponent.Builder>
      todoFlowActivitySubcomponentBuilderProvider;

  private Provider<TodoStatusBindings.Subcomponent.SubcomponentBuilder>
      todoStatusActivitySubcomponentBuilderProvider;

  private Provider<SelectAddressFragmentsModule_ContributeAddAddressFragment.CreateAddressFragmentSubcomponent.Builder>
      createAddressFragmentSubcomponentBuilderProvider;

  private Provider<SelectAddressFragmentsModule_ContributeSelectAddressFragment.SelectAddressFragmentSubcomponent.Builder>
      selectAddressFragmentSubcomponentBuilderProvider;

  private Provider<ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment.ReviewBillOfSaleFragmentSubcomponent.Builder>
      reviewBillOfSaleFragmentSubcomponentBuilderProvider;

  /**
   * Typed as AndroidInjector.Builder because ESignFragmentSubcomponentBuilder extends it directly;
   * the root map stores it through a raw cast like the others.
   */
  private Provider<AndroidInjector.Builder<ESignFragment>>
      eSignFragmentSubcomponentBuilderProvider;

  private Provider<SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment.SnapDriverLicenseFragmentSubcomponent.Builder>
      snapDriverLicenseFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<ConfirmMicroDepositsFragment>>
      confirmMicroDepositsFragmentSubcomponentBuilderProvider;

  private Provider<PhoneNumberFragmentModule_ProvidePhoneNumberFragment.PhoneNumberFragmentSubcomponent.Builder>
      phoneNumberFragmentSubcomponentBuilderProvider;

  private Provider<SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment.SignPayoffAuthorizationFragmentSubcomponent.Builder>
      signPayoffAuthorizationFragmentSubcomponentBuilderProvider;

  private Provider<FinalChecklistFragmentModule_CongtributeFinalChecklistFragment.FinalChecklistFragmentSubcomponent.Builder>
      finalChecklistFragmentSubcomponentBuilderProvider;

  private Provider<SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment.SignWithDocusignFragmentSubcomponent.Builder>
      signWithDocusignFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<ApplicantOverviewTodosFragment>>
      applicantOverviewTodosFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<ApplicantTodosFragment>>
      applicantTodosFragmentSubcomponentBuilderProvider;

  private Provider<VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment.VerifyCoAppEmailFragmentSubcomponent.Builder>
      verifyCoAppEmailFragmentSubcomponentBuilderProvider;

  /**
   * Holds the ImageTodoFragment builder under its binding module's builder type.
   */
  private Provider<TodosBindingModule.TodosSubcomponent.TodosSubcomponentBuilder>
      imageTodoFragmentSubcomponentBuilderProvider;

  private Provider<TodoIntroBindingModule.TodoIntroSubcomponent.TodoIntroSubcomponentBuilder>
      todoIntroFragmentSubcomponentBuilderProvider;

  private Provider<TodoDetailBindingModule.TodoDetailSubcomponent.TodoDetailSubcomponentBuilder>
      lienholderInfoFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Builder<PhoneTodoFragment>>
      phoneTodoFragmentSubcomponentBuilderProvider;

  private Provider<MainFragmentsModule_ContributeAccountOverviewFragment.AccountOverviewFragmentSubcomponent.Builder>
      accountOverviewFragmentSubcomponentBuilderProvider;
  /**
   * Account, sign-in, e-mail, legal, support and verification screens: each provider hands out the injector factory
   * (AndroidInjector.Builder) of one class that ActivityModule, AccountFragmentsModule, SignInActivityModule,
   * SignInFragmentsModule, PublicProfileFramgnetModule, LegalDocumentFragmentModule, SupportFragmentsModule and
   * SupportDialogFragmentModule contribute (see injectorFactory).
   */
  private Provider<AndroidInjector.Factory<?>> accountActivityInjectorProvider;

  /**
   * Built by injectorFactory in initAndroidInjectors; each get() returns a new builder whose
   * build() hands back the members-injecting lambda.
   */
  private Provider<AndroidInjector.Factory<?>> signInActivityInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> supportActivityInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> htmlActivityInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> myVerificationsActivityInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> verifyEmailFlowActivityInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> verificationOnboardingActivityInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> signInFragmentInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> signUpFragmentInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> publicProfileFragmentInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> legalDocumentFragmentInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> supportFragmentInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> contactFragmentInjectorProvider;

  private Provider<AndroidInjector.Factory<?>> supportDialogFragmentInjectorProvider;

  /**
   * Receiver builders live in the same root map as activity and fragment builders, since
   * getBroadcastReceiverInjector wraps that map.
   */
  private Provider<UrbanAirshipReceiverModule.UrbanAirshipReceiverSubcomponent.Builder>
      urbanAirshipReceiverSubcomponentBuilderProvider;

  private Provider<NotificationDismissedReceiverModule.NotificationDismissedReceiverSubcomponent.Builder>
      notificationDismissedReceiverSubcomponentBuilderProvider;

  /**
   * dagger-android: one injector factory per activity, fragment and receiver class that the modules contribute, keyed
   * by the exact class (DispatchingAndroidInjector looks the instance's own class up, not its supertypes). MainActivity
   * hands the fragments of its tabs (MainFragmentsModule) to this same map.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Rebuilt on each call; 76 is only the capacity hint. supportFragmentOnlyActivityProvider and
    // injectorFactory make new Provider objects per rebuild. Activities, fragments and receivers
    // share one map because getActivityInjector and getBroadcastReceiverInjector both wrap it.
    // Example: injecting a LandingActivity finds landingActivitySubcomponentBuilderProvider, gets
    // a new LandingActivitySubcomponentBuilder, seeds it with the activity, builds
    // LandingActivitySubcomponentImpl and calls inject. A class missing here, such as
    // OfferOverviewFragment, can only be injected by an activity that adds it to its own copy.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(76)
        .put(OfferOverviewActivity.class, (Provider) offerOverviewActivitySubcomponentBuilderProvider)
        .put(ESignActivity.class, (Provider) supportFragmentOnlyActivityProvider(ESignActivity.class))
        .put(FinalChecklistActivity.class, (Provider) supportFragmentOnlyActivityProvider(FinalChecklistActivity.class))
        .put(ReviewBillOfSaleActivity.class, (Provider) supportFragmentOnlyActivityProvider(ReviewBillOfSaleActivity.class))
        .put(LegalDocumentActivity.class, (Provider) supportFragmentOnlyActivityProvider(LegalDocumentActivity.class))
        .put(PublicProfileActivity.class, (Provider) supportFragmentOnlyActivityProvider(PublicProfileActivity.class))
        .put(SignWithDocusignActivity.class, (Provider) supportFragmentOnlyActivityProvider(SignWithDocusignActivity.class))
        .put(LandingActivity.class, (Provider) landingActivitySubcomponentBuilderProvider)
        .put(PrequalFlowActivity.class, (Provider) prequalFlowActivitySubcomponentBuilderProvider)
        .put(RefiSnapActivity.class, (Provider) refiSnapActivitySubcomponentBuilderProvider)
        .put(RefiLoanActivity.class, (Provider) refiLoanActivitySubcomponentBuilderProvider)
        .put(RefiTermsActivity.class, (Provider) refiTermsActivitySubcomponentBuilderProvider)
        .put(ReviewRefiTermsActivity.class, (Provider) reviewRefiTermsActivitySubcomponentBuilderProvider)
        .put(AuthorizeRefiTermsActivity.class, (Provider) authorizeRefiTermsActivitySubcomponentBuilderProvider)
        .put(NewListingActivity.class, (Provider) newListingActivitySubcomponentBuilderProvider)
        .put(AddPhotoActivity.class, (Provider) addPhotoActivitySubcomponentBuilderProvider)
        .put(OnBoardingActivity.class, (Provider) onBoardingActivitySubcomponentBuilderProvider)
        .put(ImageSwitcherFragment.class, injectorFactory((ImageSwitcherFragment arg0) -> {}))
        .put(SnapFragment.class, injectorFactory((SnapFragment arg0) -> {})) // its members: DaggerSnapComponent
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(ShopFragment.class, (Provider) shopFragmentSubcomponentBuilderProvider)
        .put(ShopDiscoverFragment.class, (Provider) shopDiscoverFragmentSubcomponentBuilderProvider)
        .put(GarageFragment.class, (Provider) myCarsFragmentSubcomponentBuilderProvider)
        .put(VehicleActivity.class, (Provider) vehicleActivitySubcomponentBuilderProvider)
        .put(VehicleDetailsActivity.class, (Provider) vehicleDetailsActivitySubcomponentBuilderProvider)
        .put(CarfaxActivity.class, (Provider) carfaxActivitySubcomponentBuilderProvider)
        .put(ConfirmVehicleMileageActivity.class, (Provider) confirmVehicleMileageActivitySubcomponentBuilderProvider)
        .put(AddVehicleActivity.class, (Provider) addVehicleActivitySubcomponentBuilderProvider)
        .put(ShopDetailsActivity.class, (Provider) shopDetailsActivitySubcomponentBuilderProvider)
        .put(MessageActivity.class, (Provider) messageActivitySubcomponentBuilderProvider)
        .put(MyCarsGridActivity.class, (Provider) myCarsGridActivitySubcomponentBuilderProvider)
        .put(InboxFragment.class, (Provider) inboxFragmentSubcomponentBuilderProvider)
        .put(TodosFragment.class, (Provider) todosFragmentSubcomponentBuilderProvider)
        .put(AddDriverLicenseActivity.class, (Provider) addDriverLicenseActivitySubcomponentBuilderProvider)
        .put(PhoneNumberTodoActivity.class, (Provider) phoneNumberTodoActivitySubcomponentBuilderProvider)
        .put(ProofOfIncomeActivity.class, (Provider) proofOfIncomeActivitySubcomponentBuilderProvider)
        .put(SelectAddressActivity.class, (Provider) selectAddressActivitySubcomponentBuilderProvider)
        .put(SignPayoffAuthorizationActivity.class, (Provider) signPayoffAuthorizationActivitySubcomponentBuilderProvider)
        .put(ConfirmMicroDepositsActivity.class, (Provider) confirmMicroDepositsActivitySubcomponentBuilderProvider)
        .put(CoAppSignLoanAgreementActivity.class, (Provider) coAppSignLoanAgreementActivitySubcomponentBuilderProvider)
        .put(TodosDetailActivity.class, (Provider) todosDetailActivitySubcomponentBuilderProvider)
        .put(TodosInformationActivity.class, (Provider) todosInformationActivitySubcomponentBuilderProvider)
        .put(TodoFlowActivity.class, (Provider) todoFlowActivitySubcomponentBuilderProvider)
        .put(TodoStatusActivity.class, (Provider) todoStatusActivitySubcomponentBuilderProvider)
        .put(CreateAddressFragment.class, (Provider) createAddressFragmentSubcomponentBuilderProvider)
        .put(SelectAddressFragment.class, (Provider) selectAddressFragmentSubcomponentBuilderProvider)
        .put(ReviewBillOfSaleFragment.class, (Provider) reviewBillOfSaleFragmentSubcomponentBuilderProvider)
        .put(ESignFragment.class, (Provider) eSignFragmentSubcomponentBuilderProvider)
        .put(SnapDriverLicenseFragment.class, (Provider) snapDriverLicenseFragmentSubcomponentBuilderProvider)
        .put(ConfirmMicroDepositsFragment.class, (Provider) confirmMicroDepositsFragmentSubcomponentBuilderProvider)
        .put(PhoneNumberFragment.class, (Provider) phoneNumberFragmentSubcomponentBuilderProvider)
        .put(SignPayoffAuthorizationFragment.class, (Provider) signPayoffAuthorizationFragmentSubcomponentBuilderProvider)
        .put(FinalChecklistFragment.class, (Provider) finalChecklistFragmentSubcomponentBuilderProvider)
        .put(SignWithDocusignFragment.class, (Provider) signWithDocusignFragmentSubcomponentBuilderProvider)
        .put(ApplicantOverviewTodosFragment.class, (Provider) applicantOverviewTodosFragmentSubcomponentBuilderProvider)
        .put(ApplicantTodosFragment.class, (Provider) applicantTodosFragmentSubcomponentBuilderProvider)
        .put(VerifyCoAppEmailFragment.class, (Provider) verifyCoAppEmailFragmentSubcomponentBuilderProvider)
        .put(ImageTodoFragment.class, (Provider) imageTodoFragmentSubcomponentBuilderProvider)
        .put(TodoIntroFragment.class, (Provider) todoIntroFragmentSubcomponentBuilderProvider)
        .put(LienholderInfoFragment.class, (Provider) lienholderInfoFragmentSubcomponentBuilderProvider)
        .put(PhoneTodoFragment.class, (Provider) phoneTodoFragmentSubcomponentBuilderProvider)
        .put(ESignTodoFragment.class, injectorFactory(DaggerBlinkerComponent.this::injectESignTodoFragment))
        .put(SignPayoffTodoFragment.class, injectorFactory(DaggerBlinkerComponent.this::injectSignPayoffTodoFragment))
        .put(AuthorizeRefiTermsFragment.class, injectorFactory(DaggerBlinkerComponent.this::injectAuthorizeRefiTermsFragment))
        .put(AccountOverviewFragment.class, (Provider) accountOverviewFragmentSubcomponentBuilderProvider)
        .put(AccountActivity.class, accountActivityInjectorProvider)
        .put(SignInActivity.class, signInActivityInjectorProvider)
        .put(SupportActivity.class, supportActivityInjectorProvider)
        .put(HtmlActivity.class, htmlActivityInjectorProvider)
        .put(MyVerificationsActivity.class, myVerificationsActivityInjectorProvider)
        .put(VerifyEmailFlowActivity.class, verifyEmailFlowActivityInjectorProvider)
        .put(VerificationOnboardingActivity.class, verificationOnboardingActivityInjectorProvider)
        .put(SignInFragment.class, signInFragmentInjectorProvider)
        .put(SignUpFragment.class, signUpFragmentInjectorProvider)
        .put(PublicProfileFragment.class, publicProfileFragmentInjectorProvider)
        .put(LegalDocumentFragment.class, legalDocumentFragmentInjectorProvider)
        .put(SupportFragment.class, supportFragmentInjectorProvider)
        .put(ContactFragment.class, contactFragmentInjectorProvider)
        .put(SupportDialogFragment.class, supportDialogFragmentInjectorProvider)
        .put(UrbanAirshipIntentReceiver.class, (Provider) urbanAirshipReceiverSubcomponentBuilderProvider)
        .put(NotificationDismissedIntentReceiver.class, (Provider) notificationDismissedReceiverSubcomponentBuilderProvider)
        .build();
  }

  /**
   * The activities whose only injected member is their fragment injector (ActivityModule's entries without modules): each
   * gets its subcomponent, which hands it the root map.
   */
  private Provider<?> supportFragmentOnlyActivityProvider(Class<?> activityClass) {
    // Compares by class identity and returns a new anonymous Provider for the six activities
    // listed; any other class reaches the IllegalArgumentException at the end, carrying the class
    // name. The root map calls this six times per rebuild.
    if (activityClass == ESignActivity.class) {
      // get() returns a new builder each time; seedInstance ignores the activity because inject
      // receives it again and needs nothing else from it.
      return new Provider<ActivityModule_ContributeESignActivity.ESignActivitySubcomponent.Builder>() {
        @Override
        public ActivityModule_ContributeESignActivity.ESignActivitySubcomponent.Builder get() {
          return new ActivityModule_ContributeESignActivity.ESignActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(ESignActivity arg0) {}

            @Override
            public ActivityModule_ContributeESignActivity.ESignActivitySubcomponent build() {
              return new ActivityModule_ContributeESignActivity.ESignActivitySubcomponent() {
                @Override
                public void inject(ESignActivity arg0) {
                  // The fragment injector handed over is a fresh DispatchingAndroidInjector over a
                  // freshly built root map, so this activity's fragments resolve through the root
                  // entries alone.
                  ESignActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
                }
              };
            }
          };
        }
      };
    }
    // Same shape as the ESignActivity branch; only the subcomponent and members-injector types
    // change.
    if (activityClass == FinalChecklistActivity.class) {
      return new Provider<ActivityModule_ContributeFinalChecklistActivity.FinalChecklistActivitySubcomponent.Builder>() {
        @Override
        public ActivityModule_ContributeFinalChecklistActivity.FinalChecklistActivitySubcomponent.Builder get() {
          return new ActivityModule_ContributeFinalChecklistActivity.FinalChecklistActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(FinalChecklistActivity arg0) {}

            @Override
            public ActivityModule_ContributeFinalChecklistActivity.FinalChecklistActivitySubcomponent build() {
              return new ActivityModule_ContributeFinalChecklistActivity.FinalChecklistActivitySubcomponent() {
                @Override
                public void inject(FinalChecklistActivity arg0) {
                  // FinalChecklistFragment is in the root map, so the activity needs nothing
                  // beyond the root injector to reach it.
                  FinalChecklistActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
                }
              };
            }
          };
        }
      };
    }
    if (activityClass == ReviewBillOfSaleActivity.class) {
      return new Provider<ActivityModule_ContributeBillOfSaleActivity.ReviewBillOfSaleActivitySubcomponent.Builder>() {
        @Override
        public ActivityModule_ContributeBillOfSaleActivity.ReviewBillOfSaleActivitySubcomponent.Builder get() {
          return new ActivityModule_ContributeBillOfSaleActivity.ReviewBillOfSaleActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(ReviewBillOfSaleActivity arg0) {}

            @Override
            public ActivityModule_ContributeBillOfSaleActivity.ReviewBillOfSaleActivitySubcomponent build() {
              return new ActivityModule_ContributeBillOfSaleActivity.ReviewBillOfSaleActivitySubcomponent() {
                @Override
                public void inject(ReviewBillOfSaleActivity arg0) {
                  // ReviewBillOfSaleFragment is in the root map; its injection casts the
                  // fragment's host to ReviewBillOfSaleActivity.
                  ReviewBillOfSaleActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
                }
              };
            }
          };
        }
      };
    }
    if (activityClass == LegalDocumentActivity.class) {
      return new Provider<ActivityModule_ContributeLegalDocumentAcitvity.LegalDocumentActivitySubcomponent.Builder>() {
        @Override
        public ActivityModule_ContributeLegalDocumentAcitvity.LegalDocumentActivitySubcomponent.Builder get() {
          return new ActivityModule_ContributeLegalDocumentAcitvity.LegalDocumentActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(LegalDocumentActivity arg0) {}

            @Override
            public ActivityModule_ContributeLegalDocumentAcitvity.LegalDocumentActivitySubcomponent build() {
              return new ActivityModule_ContributeLegalDocumentAcitvity.LegalDocumentActivitySubcomponent() {
                @Override
                public void inject(LegalDocumentActivity arg0) {
                  // LegalDocumentFragment is in the root map, with its view model kept by the host
                  // activity.
                  LegalDocumentActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
                }
              };
            }
          };
        }
      };
    }
    if (activityClass == PublicProfileActivity.class) {
      return new Provider<ActivityModule_ContributePublicProfileActivity.PublicProfileActivitySubcomponent.Builder>() {
        @Override
        public ActivityModule_ContributePublicProfileActivity.PublicProfileActivitySubcomponent.Builder get() {
          return new ActivityModule_ContributePublicProfileActivity.PublicProfileActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(PublicProfileActivity arg0) {}

            @Override
            public ActivityModule_ContributePublicProfileActivity.PublicProfileActivitySubcomponent build() {
              return new ActivityModule_ContributePublicProfileActivity.PublicProfileActivitySubcomponent() {
                @Override
                public void inject(PublicProfileActivity arg0) {
                  // The root map holds no PublicProfileFragment entry other than
                  // publicProfileFragmentInjectorProvider, which this injector reaches.
                  PublicProfileActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
                }
              };
            }
          };
        }
      };
    }
    if (activityClass == SignWithDocusignActivity.class) {
      return new Provider<ActivityModule_ContributeSignWithDocusignActivity.SignWithDocusignActivitySubcomponent.Builder>() {
        @Override
        public ActivityModule_ContributeSignWithDocusignActivity.SignWithDocusignActivitySubcomponent.Builder get() {
          return new ActivityModule_ContributeSignWithDocusignActivity.SignWithDocusignActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(SignWithDocusignActivity arg0) {}

            @Override
            public ActivityModule_ContributeSignWithDocusignActivity.SignWithDocusignActivitySubcomponent build() {
              return new ActivityModule_ContributeSignWithDocusignActivity.SignWithDocusignActivitySubcomponent() {
                @Override
                public void inject(SignWithDocusignActivity arg0) {
                  // SignWithDocusignFragment is in the root map; its injection casts the host to
                  // SignWithDocusignActivity.
                  SignWithDocusignActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
                }
              };
            }
          };
        }
      };
    }
    // Reached only when the class matches none of the six branches above.
    throw new IllegalArgumentException(activityClass.getName());
  }

  private <T> DispatchingAndroidInjector<T> getDispatchingAndroidInjector() {
    // Builds the root map again on each call and wraps it; the empty second map means lookups go
    // by Class keys alone. The type parameter is unchecked, so one map serves Activity, Fragment
    // and BroadcastReceiver injectors alike.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public DispatchingAndroidInjector<Activity> getActivityInjector() {
    // A new injector per call, over a new copy of the root map.
    return getDispatchingAndroidInjector();
  }

  @Override
  public DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
    // Same map as the activity injector; receivers are found by their exact class like the
    // activities.
    return getDispatchingAndroidInjector();
  }

  private Provider<ActivityModule_ProvideOfferOverviewActivity.OfferOverviewActivitySubcomponent.Builder>
      offerOverviewActivitySubcomponentBuilderProvider;

  /**
   * Only assigns providers; no subcomponent is built until an injector asks the root map for one.
   * The exception is prequalFlowScopeProvider, a DoubleCheck whose first get() creates a
   * PrequalFlowScope and so builds the scope's repositories.
   */
  private void initAndroidInjectors() {
    this.offerOverviewActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideOfferOverviewActivity.OfferOverviewActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideOfferOverviewActivity.OfferOverviewActivitySubcomponent.Builder get() {
            // A new builder per get(); its build() creates the activity's fragment provider,
            // closed over the seeded activity.
            return new OfferOverviewActivitySubcomponentBuilder();
          }
        };
    this.landingActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder get() {
            return new LandingActivitySubcomponentBuilder();
          }
        };
    this.prequalFlowActivitySubcomponentBuilderProvider =
        new Provider<PrequalFlowActivityModule_ContributePrequalFlowActivity.PrequalFlowActivitySubcomponent.Builder>() {
          @Override
          public PrequalFlowActivityModule_ContributePrequalFlowActivity.PrequalFlowActivitySubcomponent.Builder get() {
            return new PrequalFlowActivitySubcomponentBuilder();
          }
        };
    this.refiSnapActivitySubcomponentBuilderProvider =
        new Provider<RefiSnapActivityModule_ContributeRefiSnapActivity.RefiSnapActivitySubcomponent.Builder>() {
          @Override
          public RefiSnapActivityModule_ContributeRefiSnapActivity.RefiSnapActivitySubcomponent.Builder get() {
            return new RefiSnapActivitySubcomponentBuilder();
          }
        };
    this.refiLoanActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideRefiLoanActivity.RefiLoanActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideRefiLoanActivity.RefiLoanActivitySubcomponent.Builder get() {
            return new RefiLoanActivitySubcomponentBuilder();
          }
        };
    this.refiTermsActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideRefiTermsActivity.RefiTermsActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideRefiTermsActivity.RefiTermsActivitySubcomponent.Builder get() {
            return new RefiTermsActivitySubcomponentBuilder();
          }
        };
    this.reviewRefiTermsActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideReviewTermsActivity.ReviewRefiTermsActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideReviewTermsActivity.ReviewRefiTermsActivitySubcomponent.Builder get() {
            return new ReviewRefiTermsActivitySubcomponentBuilder();
          }
        };
    this.authorizeRefiTermsActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideAuthorizeRefiTermsActivity.AuthorizeRefiTermsActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideAuthorizeRefiTermsActivity.AuthorizeRefiTermsActivitySubcomponent.Builder get() {
            return new AuthorizeRefiTermsActivitySubcomponentBuilder();
          }
        };
    this.newListingActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideNewListingActivity.NewListingActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideNewListingActivity.NewListingActivitySubcomponent.Builder get() {
            return new NewListingActivitySubcomponentBuilder();
          }
        };
    this.addPhotoActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideAddPhotoActivity.AddPhotoActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideAddPhotoActivity.AddPhotoActivitySubcomponent.Builder get() {
            return new AddPhotoActivitySubcomponentBuilder();
          }
        };
    // Initial scope, created on its first get(). PrequalFlowActivitySubcomponentImpl may replace
    // this field with a new DoubleCheck, and RefiSnapActivity reads whichever provider is current
    // at its injection, so a snap before any prequal activity builds this initial scope.
    this.prequalFlowScopeProvider = DoubleCheck.provider(new Provider<PrequalFlowScope>() {
      @Override
      public PrequalFlowScope get() {
        return new PrequalFlowScope();
      }
    });
    this.onBoardingActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideOnBoardingActivity.OnBoardingActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideOnBoardingActivity.OnBoardingActivitySubcomponent.Builder get() {
            return new OnBoardingActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityModule_ProvideMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule_ProvideMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.shopFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder get() {
            return new ShopFragmentSubcomponentBuilder();
          }
        };
    this.shopDiscoverFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentsModule_ContributeShopDiscoverFragment.ShopDiscoverFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentsModule_ContributeShopDiscoverFragment.ShopDiscoverFragmentSubcomponent.Builder get() {
            return new ShopDiscoverFragmentSubcomponentBuilder();
          }
        };
    this.myCarsFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentsModule_ContributeMyCarsFragment.MyCarsFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentsModule_ContributeMyCarsFragment.MyCarsFragmentSubcomponent.Builder get() {
            return new MyCarsFragmentSubcomponentBuilder();
          }
        };
    // Constructor references serve as Providers because these builder classes take no arguments;
    // each get() still makes a new builder, as the anonymous classes above do.
    this.vehicleActivitySubcomponentBuilderProvider = VehicleActivitySubcomponentBuilder::new;
    this.vehicleDetailsActivitySubcomponentBuilderProvider = VehicleDetailsActivitySubcomponentBuilder::new;
    this.carfaxActivitySubcomponentBuilderProvider = CarfaxActivitySubcomponentBuilder::new;
    this.confirmVehicleMileageActivitySubcomponentBuilderProvider = ConfirmVehicleMileageActivitySubcomponentBuilder::new;
    this.addVehicleActivitySubcomponentBuilderProvider = AddVehicleActivitySubcomponentBuilder::new;
    this.shopDetailsActivitySubcomponentBuilderProvider = ShopDetailsActivitySubcomponentBuilder::new;
    this.messageActivitySubcomponentBuilderProvider = MessageActivitySubcomponentBuilder::new;
    this.myCarsGridActivitySubcomponentBuilderProvider = MyCarsGridActivitySubcomponentBuilder::new;
    this.inboxFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentsModule_ContributeInboxFragment.InboxFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentsModule_ContributeInboxFragment.InboxFragmentSubcomponent.Builder get() {
            return new InboxFragmentSubcomponentBuilder();
          }
        };
    this.todosFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentsModule_ContributeTodosFragment.TodosFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentsModule_ContributeTodosFragment.TodosFragmentSubcomponent.Builder get() {
            return new TodosFragmentSubcomponentBuilder();
          }
        };
    this.addDriverLicenseActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideAddDriversLicenseActivity.AddDriverLicenseActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideAddDriversLicenseActivity.AddDriverLicenseActivitySubcomponent.Builder get() {
            return new AddDriverLicenseActivitySubcomponentBuilder();
          }
        };
    this.phoneNumberTodoActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvidePhoneNumberTodoActivity.PhoneNumberTodoActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvidePhoneNumberTodoActivity.PhoneNumberTodoActivitySubcomponent.Builder get() {
            return new PhoneNumberTodoActivitySubcomponentBuilder();
          }
        };
    this.proofOfIncomeActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideProofOfIncomeActivity.ProofOfIncomeActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideProofOfIncomeActivity.ProofOfIncomeActivitySubcomponent.Builder get() {
            return new ProofOfIncomeActivitySubcomponentBuilder();
          }
        };
    this.selectAddressActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ConfirmSelectAddressActivity.SelectAddressActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ConfirmSelectAddressActivity.SelectAddressActivitySubcomponent.Builder get() {
            return new SelectAddressActivitySubcomponentBuilder();
          }
        };
    this.signPayoffAuthorizationActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ProvideSignPayoffAAuthorizationActivity.SignPayoffAuthorizationActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ProvideSignPayoffAAuthorizationActivity.SignPayoffAuthorizationActivitySubcomponent.Builder get() {
            return new SignPayoffAuthorizationActivitySubcomponentBuilder();
          }
        };
    this.confirmMicroDepositsActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeConfirmMicroDepositsActivity.ConfirmMicroDepositsActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributeConfirmMicroDepositsActivity.ConfirmMicroDepositsActivitySubcomponent.Builder get() {
            return new ConfirmMicroDepositsActivitySubcomponentBuilder();
          }
        };
    this.coAppSignLoanAgreementActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_CoAppSignLoanAgreementActivity.CoAppSignLoanAgreementActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_CoAppSignLoanAgreementActivity.CoAppSignLoanAgreementActivitySubcomponent.Builder get() {
            return new CoAppSignLoanAgreementActivitySubcomponentBuilder();
          }
        };
    this.todosDetailActivitySubcomponentBuilderProvider =
        new Provider<TodosDetailActivityModule_ContributeTodosDetailActivity.TodosDetailActivitySubcomponent.Builder>() {
          @Override
          public TodosDetailActivityModule_ContributeTodosDetailActivity.TodosDetailActivitySubcomponent.Builder get() {
            return new TodosDetailActivitySubcomponentBuilder();
          }
        };
    this.todosInformationActivitySubcomponentBuilderProvider =
        new Provider<TodosInformationActivityModule_ContributeTodosInformationActivity.TodosInformationActivitySubcomponent.Builder>() {
          @Override
          public TodosInformationActivityModule_ContributeTodosInformationActivity.TodosInformationActivitySubcomponent.Builder get() {
            return new TodosInformationActivitySubcomponentBuilder();
          }
        };
    this.todoFlowActivitySubcomponentBuilderProvider =
        new Provider<TodoFlowActivityModule_ContributeTodoFlowActivity.TodoFlowActivitySubcomponent.Builder>() {
          @Override
          public TodoFlowActivityModule_ContributeTodoFlowActivity.TodoFlowActivitySubcomponent.Builder get() {
            return new TodoFlowActivitySubcomponentBuilder();
          }
        };
    this.todoStatusActivitySubcomponentBuilderProvider =
        new Provider<TodoStatusBindings.Subcomponent.SubcomponentBuilder>() {
          @Override
          public TodoStatusBindings.Subcomponent.SubcomponentBuilder get() {
            return new TodoStatusActivitySubcomponentBuilder();
          }
        };
    this.createAddressFragmentSubcomponentBuilderProvider =
        new Provider<SelectAddressFragmentsModule_ContributeAddAddressFragment.CreateAddressFragmentSubcomponent.Builder>() {
          @Override
          public SelectAddressFragmentsModule_ContributeAddAddressFragment.CreateAddressFragmentSubcomponent.Builder get() {
            return new CreateAddressFragmentSubcomponentBuilder();
          }
        };
    this.selectAddressFragmentSubcomponentBuilderProvider =
        new Provider<SelectAddressFragmentsModule_ContributeSelectAddressFragment.SelectAddressFragmentSubcomponent.Builder>() {
          @Override
          public SelectAddressFragmentsModule_ContributeSelectAddressFragment.SelectAddressFragmentSubcomponent.Builder get() {
            return new SelectAddressFragmentSubcomponentBuilder();
          }
        };
    this.reviewBillOfSaleFragmentSubcomponentBuilderProvider =
        new Provider<ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment.ReviewBillOfSaleFragmentSubcomponent.Builder>() {
          @Override
          public ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment.ReviewBillOfSaleFragmentSubcomponent.Builder get() {
            return new ReviewBillOfSaleFragmentSubcomponentBuilder();
          }
        };
    this.eSignFragmentSubcomponentBuilderProvider =
        new Provider<AndroidInjector.Builder<ESignFragment>>() {
          @Override
          public AndroidInjector.Builder<ESignFragment> get() {
            return new ESignFragmentSubcomponentBuilder();
          }
        };
    this.snapDriverLicenseFragmentSubcomponentBuilderProvider =
        new Provider<SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment.SnapDriverLicenseFragmentSubcomponent.Builder>() {
          @Override
          public SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment.SnapDriverLicenseFragmentSubcomponent.Builder get() {
            return new SnapDriverLicenseFragmentSubcomponentBuilder();
          }
        };
    this.confirmMicroDepositsFragmentSubcomponentBuilderProvider =
        new Provider<AndroidInjector.Builder<ConfirmMicroDepositsFragment>>() {
          @Override
          public AndroidInjector.Builder<ConfirmMicroDepositsFragment> get() {
            return new ConfirmMicroDepositsFragmentSubcomponentBuilder();
          }
        };
    this.phoneNumberFragmentSubcomponentBuilderProvider =
        new Provider<PhoneNumberFragmentModule_ProvidePhoneNumberFragment.PhoneNumberFragmentSubcomponent.Builder>() {
          @Override
          public PhoneNumberFragmentModule_ProvidePhoneNumberFragment.PhoneNumberFragmentSubcomponent.Builder get() {
            return new PhoneNumberFragmentSubcomponentBuilder();
          }
        };
    this.signPayoffAuthorizationFragmentSubcomponentBuilderProvider =
        new Provider<SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment.SignPayoffAuthorizationFragmentSubcomponent.Builder>() {
          @Override
          public SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment.SignPayoffAuthorizationFragmentSubcomponent.Builder get() {
            return new SignPayoffAuthorizationFragmentSubcomponentBuilder();
          }
        };
    this.finalChecklistFragmentSubcomponentBuilderProvider =
        new Provider<FinalChecklistFragmentModule_CongtributeFinalChecklistFragment.FinalChecklistFragmentSubcomponent.Builder>() {
          @Override
          public FinalChecklistFragmentModule_CongtributeFinalChecklistFragment.FinalChecklistFragmentSubcomponent.Builder get() {
            return new FinalChecklistFragmentSubcomponentBuilder();
          }
        };
    this.signWithDocusignFragmentSubcomponentBuilderProvider =
        new Provider<SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment.SignWithDocusignFragmentSubcomponent.Builder>() {
          @Override
          public SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment.SignWithDocusignFragmentSubcomponent.Builder get() {
            return new SignWithDocusignFragmentSubcomponentBuilder();
          }
        };
    this.applicantOverviewTodosFragmentSubcomponentBuilderProvider =
        new Provider<AndroidInjector.Builder<ApplicantOverviewTodosFragment>>() {
          @Override
          public AndroidInjector.Builder<ApplicantOverviewTodosFragment> get() {
            return new ApplicantOverviewTodosFragmentSubcomponentBuilder();
          }
        };
    this.applicantTodosFragmentSubcomponentBuilderProvider =
        new Provider<AndroidInjector.Builder<ApplicantTodosFragment>>() {
          @Override
          public AndroidInjector.Builder<ApplicantTodosFragment> get() {
            return new ApplicantTodosFragmentSubcomponentBuilder();
          }
        };
    this.verifyCoAppEmailFragmentSubcomponentBuilderProvider =
        new Provider<VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment.VerifyCoAppEmailFragmentSubcomponent.Builder>() {
          @Override
          public VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment.VerifyCoAppEmailFragmentSubcomponent.Builder get() {
            return new VerifyCoAppEmailFragmentSubcomponentBuilder();
          }
        };
    this.imageTodoFragmentSubcomponentBuilderProvider =
        new Provider<TodosBindingModule.TodosSubcomponent.TodosSubcomponentBuilder>() {
          @Override
          public TodosBindingModule.TodosSubcomponent.TodosSubcomponentBuilder get() {
            return new ImageTodoFragmentSubcomponentBuilder();
          }
        };
    this.todoIntroFragmentSubcomponentBuilderProvider =
        new Provider<TodoIntroBindingModule.TodoIntroSubcomponent.TodoIntroSubcomponentBuilder>() {
          @Override
          public TodoIntroBindingModule.TodoIntroSubcomponent.TodoIntroSubcomponentBuilder get() {
            return new TodoIntroFragmentSubcomponentBuilder();
          }
        };
    this.lienholderInfoFragmentSubcomponentBuilderProvider =
        new Provider<TodoDetailBindingModule.TodoDetailSubcomponent.TodoDetailSubcomponentBuilder>() {
          @Override
          public TodoDetailBindingModule.TodoDetailSubcomponent.TodoDetailSubcomponentBuilder get() {
            return new LienholderInfoFragmentSubcomponentBuilder();
          }
        };
    this.phoneTodoFragmentSubcomponentBuilderProvider =
        new Provider<AndroidInjector.Builder<PhoneTodoFragment>>() {
          @Override
          public AndroidInjector.Builder<PhoneTodoFragment> get() {
            return new PhoneTodoFragmentSubcomponentBuilder();
          }
        };
    this.accountOverviewFragmentSubcomponentBuilderProvider =
        new Provider<MainFragmentsModule_ContributeAccountOverviewFragment.AccountOverviewFragmentSubcomponent.Builder>() {
          @Override
          public MainFragmentsModule_ContributeAccountOverviewFragment.AccountOverviewFragmentSubcomponent.Builder get() {
            return new AccountOverviewFragmentSubcomponentBuilder();
          }
        };
    this.accountActivityInjectorProvider = injectorFactory((AccountActivity arg0) -> {
      // AccountActivity's view model comes from AccountModule over a new UserApiRepo. Its fragment
      // injector is the root map overlaid with getAccountFragmentsMap, whose CreateAddressFragment
      // entry replaces the root one because MapBuilder keeps the last value put for a key.
      AccountActivity_MembersInjector.injectViewModel(arg0, AccountModule.provideAccountViewModel(getUserRepo()));
      AccountActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjectorWith(getAccountFragmentsMap()));
    });
    this.signInActivityInjectorProvider = injectorFactory((SignInActivity arg0) -> {
      // SignInActivity's fragments (SignInFragment, SignUpFragment) are in the root map, so the
      // plain root injector serves them.
      SignInActivity_MembersInjector.injectSupportFragmentManager(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
      SignInActivity_MembersInjector.injectSkipSkipOnBoardingForLoggedOutUserPref(arg0, getSkipOnBoardingForLoggedOutUserPref());
    });
    // SupportActivity's fragments are root entries, so the plain root injector is enough.
    this.supportActivityInjectorProvider = injectorFactory((SupportActivity arg0) ->
        SupportActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector()));
    this.htmlActivityInjectorProvider = injectorFactory((HtmlActivity arg0) ->
        HtmlActivityMembersInjector.injectFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector()));
    this.myVerificationsActivityInjectorProvider = injectorFactory((MyVerificationsActivity arg0) -> {
      // The three getAnalyticsTracker calls return the one memoized tracker. The view model lambda
      // runs when the factory is asked for MyVerificationsViewModelImpl, and then builds a manager
      // over a new UserApiRepo with the memoized session repo, schedulers and tracker.
      MyVerificationsActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
      MyVerificationsActivity_MembersInjector.injectViewModel(arg0, MyVerificationsModule.myVerificationsViewModel(
          viewModelFactoryOf(MyVerificationsViewModelImpl.class, () -> MyVerificationsViewModelImpl_Factory.newMyVerificationsViewModelImpl(
              getAnalyticsTracker(), MyVerificationsManagerImpl_Factory.newMyVerificationsManagerImpl(getUserRepo(), getSessionRepository(),
                  getMainThreadScheduler(), getIoScheduler(), getAnalyticsTracker()), getMyVerificationsNavigator())), arg0));
    });
    // One flow view model per activity: it is both the activity's view model and its fragments' navigator.
    this.verifyEmailFlowActivityInjectorProvider = injectorFactory((VerifyEmailFlowActivity arg0) -> {
      // provideIsdCoApplicant reads this activity, so one flow view model is built per injection.
      // The same object is passed on below through provideNavigator to both e-mail fragments.
      final VerifyEmailFlowMVI.ViewModel viewModel = VerifyEmailFlowModule.provideVerifyEmailFlowViewModel(getUserRepo(),
          getSessionRepository(), VerifyEmailFlowModule.provideIsdCoApplicant(arg0));
      VerifyEmailFlowActivity_MembersInjector.injectViewModel(arg0, viewModel);
      VerifyEmailFlowActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
      // Capacity 3 for three own entries. The VerifyCoAppEmailFragment entry here replaces the
      // root one, so under this activity that fragment's use case gets the navigator from this
      // injection's view model instead of reading activity.viewModel.
      VerifyEmailFlowActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjectorWith(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
              .put(LoginInformationFragment.class, loginInformationFragmentInjector())
              .put(VerifyEmailFragment.class, verifyEmailFragmentInjector(VerifyEmailFlowModule.provideNavigator(viewModel)))
              .put(VerifyCoAppEmailFragment.class, injectorFactory((VerifyCoAppEmailFragment fragment) ->
                  VerifyCoAppEmailFragment_MembersInjector.injectViewModel(fragment, VerifyCoApplicantEmailModule.provideCoAppVerifyEmailViewModel(
                      VerifyCoAppEmailUseCaseImpl_Factory.newVerifyCoAppEmailUseCaseImpl(VerifyEmailFlowModule.provideCoApplicantId(arg0),
                          getUserRepo(), getEmailManager(), VerifyEmailFlowModule.provideNavigator(viewModel)), getMviLogger()))))
              .build()));
    });
    // One onboarding view model per activity: it is the navigator of every step (VerificationOnboardingNavigator).
    this.verificationOnboardingActivityInjectorProvider = injectorFactory((VerificationOnboardingActivity arg0) -> {
      // Built per injection and used as navigator by every step fragment below;
      // VerifyEmailFragment also takes it directly as its EmailVerificationNavigator.
      final VerificationOnboardingViewModel viewModel = new VerificationOnboardingViewModel(getUserRepo(), getSessionRepository());
      VerificationOnboardingActivity_MembersInjector.injectViewModel(arg0, viewModel);
      VerificationOnboardingActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
      // Capacity 5 for five own entries; none of these five classes is in the root map, so these
      // step fragments inject only under this activity.
      VerificationOnboardingActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjectorWith(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
              .put(GettingStartedFragment.class, injectorFactory((GettingStartedFragment fragment) -> {
                GettingStartedFragment_MembersInjector.injectNavigator(fragment, viewModel);
                GettingStartedFragment_MembersInjector.injectMeRepo(fragment, getSessionRepository());
              }))
              .put(OnboardingAvatarFragment.class, injectorFactory((OnboardingAvatarFragment fragment) -> {
                OnboardingAvatarFragment_MembersInjector.injectViewModel(fragment,
                    OnboardingAvatarViewModel_Factory.newOnboardingAvatarViewModel(viewModel, getUserRepo()));
                OnboardingAvatarFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
              }))
              .put(OnboardingLicenseFragment.class, injectorFactory((OnboardingLicenseFragment fragment) -> {
                OnboardingLicenseFragment_MembersInjector.injectViewModel(fragment, OnboardingLicenseViewModel_Factory.newOnboardingLicenseViewModel(viewModel));
                OnboardingLicenseFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
              }))
              .put(LoginInformationFragment.class, loginInformationFragmentInjector())
              .put(VerifyEmailFragment.class, verifyEmailFragmentInjector(viewModel))
              .build()));
    });
    this.signInFragmentInjectorProvider = injectorFactory((SignInFragment arg0) -> {
      // A new LoginManager per injection, which builds a new AuthApi with its own OkHttpClient.
      SignInFragment_MembersInjector.injectViewModel(arg0, SignInFragmentViewModel_Factory.newSignInFragmentViewModel(getLoginManager(),
          getAnalyticsTracker(), getMainThreadScheduler()));
      SignInFragment_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
      SignInFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
      SignInFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
    });
    this.signUpFragmentInjectorProvider = injectorFactory((SignUpFragment arg0) -> {
      // Three fresh objects per injection: login manager, affiliates repository (two
      // OkHttpClients) and user repo.
      SignUpFragment_MembersInjector.injectViewModel(arg0, SignUpFragmentViewModel_Factory.newSignUpFragmentViewModel(getLoginManager(),
          getAffiliatesRepository(), getUserRepo()));
      SignUpFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
      SignUpFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
    });
    this.publicProfileFragmentInjectorProvider = injectorFactory((PublicProfileFragment arg0) -> {
      // The profile view model takes a new UserApiRepo plus the shared session repo.
      PublicProfileFragment_MembersInjector.injectViewModel(arg0, AccountModule.providePublicProfileViewModel(getUserRepo(), getSessionRepository()));
      PublicProfileFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
      PublicProfileFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
    });
    // LegalDocumentActivity, HtmlActivity and ElectronicRecordsFragment host it: the view model lives in its activity.
    this.legalDocumentFragmentInjectorProvider = injectorFactory((LegalDocumentFragment arg0) ->
        LegalDocumentFragment_MembersInjector.injectViewModel(arg0, LegalDocumentModule.provideViewModel(arg0.getActivity(),
            viewModelFactoryOf(LegalDocumentFragmentViewModel.class,
                () -> LegalDocumentFragmentViewModel_Factory.newLegalDocumentFragmentViewModel(getLegalDocumentRepo())))));
    this.supportFragmentInjectorProvider = injectorFactory((SupportFragment arg0) -> {
      // Support, contact and support dialog fragments all read the one configuration client.
      SupportFragment_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
      SupportFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
    });
    this.contactFragmentInjectorProvider = injectorFactory((ContactFragment arg0) -> {
      ContactFragment_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
      ContactFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
    });
    this.supportDialogFragmentInjectorProvider = injectorFactory((SupportDialogFragment arg0) -> {
      SupportDialogFragment_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
      SupportDialogFragment_MembersInjector.injectMeRepo(arg0, getSessionRepository());
    });
    this.urbanAirshipReceiverSubcomponentBuilderProvider =
        new Provider<UrbanAirshipReceiverModule.UrbanAirshipReceiverSubcomponent.Builder>() {
          @Override
          public UrbanAirshipReceiverModule.UrbanAirshipReceiverSubcomponent.Builder get() {
            // Receiver builders, like the activity ones, are new per get() and keep the seeded
            // receiver only for the null check.
            return new UrbanAirshipReceiverSubcomponentBuilder();
          }
        };
    this.notificationDismissedReceiverSubcomponentBuilderProvider =
        new Provider<NotificationDismissedReceiverModule.NotificationDismissedReceiverSubcomponent.Builder>() {
          @Override
          public NotificationDismissedReceiverModule.NotificationDismissedReceiverSubcomponent.Builder get() {
            return new NotificationDismissedReceiverSubcomponentBuilder();
          }
        };
  }

  private final class LandingActivitySubcomponentBuilder
      extends ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent.Builder {
    private LandingActivity seedInstance;

    @Override
    public void seedInstance(LandingActivity arg0) {
      // checkNotNull throws NullPointerException on a null activity; build then calls
      // checkBuilderRequirement, which throws IllegalStateException if seedInstance was never
      // called. The impl does not keep the seed: inject receives the activity again.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LandingActivity.class);
      return new LandingActivitySubcomponentImpl();
    }
  }

  /** LandingModule binds LandingActivityViewModel as the LandingViewModel; the activity hosts no injected fragments. */
  /**
   * The activity's own fragment injector adds OfferOverviewFragment to the root map; the fragment's view model reads the
   * offer id from the activity (OfferIdModule) and builds OfferOverviewUseCase over it (OfferOverviewDomainModule).
   */
  private final class OfferOverviewActivitySubcomponentBuilder
      extends ActivityModule_ProvideOfferOverviewActivity.OfferOverviewActivitySubcomponent.Builder {
    private OfferOverviewActivity seedInstance;

    @Override
    public void seedInstance(OfferOverviewActivity arg0) {
      // The seed is kept here because build() captures it for the fragment's offer id.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideOfferOverviewActivity.OfferOverviewActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OfferOverviewActivity.class);
      // Captured so the fragment's injector reads the offer id from the activity that seeded this
      // builder, not from the fragment.
      final OfferOverviewActivity activity = seedInstance;
      final Provider<AndroidInjector.Factory<?>> offerOverviewFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new OfferOverviewFragmentModule_ProvideOfferOverviewFragmet.OfferOverviewFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(OfferOverviewFragment arg0) {}

                @Override
                public OfferOverviewFragmentModule_ProvideOfferOverviewFragmet.OfferOverviewFragmentSubcomponent build() {
                  return new OfferOverviewFragmentModule_ProvideOfferOverviewFragmet.OfferOverviewFragmentSubcomponent() {
                    @Override
                    public void inject(OfferOverviewFragment arg0) {
                      // OfferOverviewUseCase is constructed directly here. Per injection its offer
                      // manager builds three OkHttpClients, and getUserApi and getListingsApi add
                      // one each, five in all.
                      OfferOverviewFragment_MembersInjector.injectViewModel(arg0, OfferOverviewModule.provideRequestResponseViewModel(
                          OfferOverviewStringProviderImpl_Factory.newOfferOverviewStringProviderImpl(getStringProvider()),
                          getSessionRepository(),
                          new OfferOverviewUseCase(getOfferManager(), getUserApi(), getListingsApi(), getSessionRepository(),
                              OfferIdModule.provideOfferId(activity)),
                          OfferOverviewOutcomeCallback_Factory.newOfferOverviewOutcomeCallback(getOfferOverviewNavigator())));
                    }
                  };
                }
              };
            }
          };
      return new ActivityModule_ProvideOfferOverviewActivity.OfferOverviewActivitySubcomponent() {
        @Override
        public void inject(OfferOverviewActivity arg0) {
          // Capacity 19 is only a hint; the root map is copied in first and the
          // OfferOverviewFragment entry is added on top, so only this activity can inject that
          // fragment.
          OfferOverviewActivity_MembersInjector.injectSupportFragmentInjector(arg0, DispatchingAndroidInjector_Factory.<Fragment>newInstance(
              MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19)
                  .putAll(getMapOfClassOfAndProviderOfFactoryOf())
                  .put(OfferOverviewFragment.class, offerOverviewFragmentSubcomponentBuilderProvider)
                  .build(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
        }
      };
    }
  }

  private final class LandingActivitySubcomponentImpl
      implements ActivityModule_ContributeLandingActivity.LandingActivitySubcomponent {
    @Override
    public void inject(LandingActivity arg0) {
      // Counting clients for one landing injection: the deep link router builds six, the
      // configuration repository one and the user repo one, eight in all.
      LandingActivity_MembersInjector.injectViewModel(arg0, LandingActivityViewModel_Factory.newLandingActivityViewModel(
          getDeepLinkRouter(), getConfigurationRepository(), getUserRepo(), getSessionManager(), getLogger(),
          getDeepLinkCallback()));
      LandingActivity_MembersInjector.injectSkipOnBoardingForLoggedOutUserPref(arg0, getSkipOnBoardingForLoggedOutUserPref());
      LandingActivity_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
      LandingActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
      LandingActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
      // LandingActivity's fragments, if any, go through the plain root injector.
      LandingActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
    }
  }

  /**
   * One prequal flow's state that outlives one PrequalFlowActivity (the fragments' view models stay in the activity's
   * ViewModelStore when it is recreated) and that RefiSnapActivity shares: the navigation event manager, the flows that
   * the view models' use cases report to and PrequalFlowImpl awaits, the refi vehicle (PrequalDataModule), the vehicle
   * entry use case that is RefiSnapActivity's SnapListener (PrequalModule.provideSnapListener), the SSNs kept in memory
   * and PrequalFlowImpl, which holds no activity: a recreated one attaches its navigator to the same manager.
   */
  private final class PrequalFlowScope {
    /**
     * The flows below each receive this one manager, and PrequalFlowActivity receives it too, so
     * events from any step reach the same manager the activity holds.
     */
    final PrequalNavigationEventManager navigationEventManager =
        PrequalNavigationEventManagerImpl_Factory.newPrequalNavigationEventManagerImpl();
    final PrequalIntroFlow introFlow = PrequalIntroFlowImpl_Factory.newPrequalIntroFlowImpl(navigationEventManager);
    final PrimaryApplicantFlow primaryApplicantFlow = PrimaryApplicantFlowImpl_Factory.newPrimaryApplicantFlowImpl(navigationEventManager);
    final CoApplicantFlow coApplicantFlow = CoApplicantFlowImpl_Factory.newCoApplicantFlowImpl(navigationEventManager);
    final SsnInputFlow ssnInputFlow = SsnInputFlowImpl_Factory.newSsnInputFlowImpl(navigationEventManager);
    final ReviewApplicantInfoFlow reviewApplicantInfoFlow =
        ReviewApplicantInfoFlowImpl_Factory.newReviewApplicantInfoFlowImpl(navigationEventManager);
    final VehicleEntryFlow vehicleEntryFlow = VehicleEntryFlowImpl_Factory.newVehicleEntryFlowImpl(navigationEventManager);
    final VehicleDetailsFlow vehicleDetailsFlow = VehicleDetailsFlowImpl_Factory.newVehicleDetailsFlowImpl(navigationEventManager);
    /**
     * Built when the scope is created: getVehicleApi makes one OkHttpClient and
     * getGarageRepository two. getPrequalDao returns the same memoized DAO both times.
     */
    final RefiVehicleRepo vehicleRepo = RefiVehicleRepoImpl_Factory.newRefiVehicleRepoImpl(getVehicleApi(), getGarageRepository(),
        getPrequalDao(), VehicleExpirationUseCaseImpl_Factory.newVehicleExpirationUseCaseImpl(getPrequalDao(), getVehicleExpirationDao()),
        getIoScheduler());
    /**
     * The scope's single vehicle entry use case; RefiVehicleEntryViewModelImpl and
     * RefiSnapActivity's snap listener both receive it.
     */
    final VehicleEntryUseCase vehicleEntryUseCase = VehicleEntryUseCaseImpl_Factory.newVehicleEntryUseCaseImpl(vehicleRepo,
        VehicleEntryValidatorImpl_Factory.newVehicleEntryValidatorImpl(), vehicleEntryFlow);
    /**
     * Kept by the scope, so the SSN form's use case and the review use case share one in-memory
     * store that lasts as long as the scope.
     */
    final ApplicantSsnRepo applicantSsnRepo = ApplicantSsnInMemoryRepo_Factory.newApplicantSsnInMemoryRepo();
    /** The flow itself, built by the first activity with its mode and awaited again by a recreated one. */
    PrequalFlow prequalFlow;
  }

  private final class PrequalFlowActivitySubcomponentBuilder
      extends PrequalFlowActivityModule_ContributePrequalFlowActivity.PrequalFlowActivitySubcomponent.Builder {
    private PrequalFlowActivity seedInstance;

    @Override
    public void seedInstance(PrequalFlowActivity arg0) {
      // The seed is kept because the subcomponent impl reads the activity's mode, applicant type
      // and started-anew flag.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PrequalFlowActivityModule_ContributePrequalFlowActivity.PrequalFlowActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PrequalFlowActivity.class);
      // The activity is passed in, so the constructor can pick or replace the scope before any
      // view model is built.
      return new PrequalFlowActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * PrequalModule reads the mode and the applicant type off the activity. The fragments' modules (PrequalIntroModule,
   * PrimaryApplicantModule, CoApplicantModule, SsnFormInputModule, PrequalApplicantReviewModule, VehicleEntryModule,
   * PrequalVehicleDetailsModule) get their view models from ViewModelProviders through one ViewModelFactory, whose
   * providers build them lazily (the prequal id needs a signed-in user) with ValidatorModule's and PrequalDataModule's
   * bindings; the activity's own fragment injector adds the fragments to the root map.
   */
  private final class PrequalFlowActivitySubcomponentImpl
      implements PrequalFlowActivityModule_ContributePrequalFlowActivity.PrequalFlowActivitySubcomponent {
    private final PrequalFlowActivity activity;
    private final PrequalFlowScope scope;
    private final ViewModelProvider.Factory viewModelFactory;

    private PrequalFlowActivitySubcomponentImpl(PrequalFlowActivity activity) {
      this.activity = activity;
      // True replaces the component-wide provider and drops the previous scope; false reuses the
      // current one. Example: a first launch reporting true gets scope A, and a recreated activity
      // reporting false gets A back with its already built flow.
      if (activity.getStartedAnew()) {
        prequalFlowScopeProvider = DoubleCheck.provider(PrequalFlowScope::new);
      }
      // Read after the possible replacement, so this subcomponent and its view model providers
      // bind to the scope chosen above.
      this.scope = prequalFlowScopeProvider.get();
      // Seven view model classes, capacity 7. Each anonymous Provider runs only when the factory
      // is asked for its class, and reads the scope through the final field.
      this.viewModelFactory = new ViewModelFactory(MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(7)
          .put(PrequalIntroViewModelImpl.class, new Provider<ViewModel>() {
            @Override
            public ViewModel get() {
              // The intro use case reports to the scope's intro flow; getMode reads the activity
              // on each call.
              return PrequalIntroModule.providePrequalIntroViewModel(
                  PrequalIntroUseCaseImpl_Factory.newPrequalIntroUseCaseImpl(scope.introFlow), getConfigurationClient(),
                  getAnalyticsTracker(), getMviLogger(), getResourceProvider(), getMode());
            }
          })
          .put(PrimaryApplicantViewModelImpl.class, new Provider<ViewModel>() {
            @Override
            public ViewModel get() {
              // Validators are new per build. getPrimaryApplicantRepo calls getPrequalId, which
              // needs the scope's vehicle repo and a new UserApiRepo; getUserRepo adds another.
              return PrimaryApplicantViewModelImpl_Factory.newPrimaryApplicantViewModelImpl(
                  PrimaryApplicantFormUseCaseImpl_Factory.newPrimaryApplicantFormUseCaseImpl(
                      PrimaryApplicantFormValidatorImpl_Factory.newPrimaryApplicantFormValidatorImpl(
                          FirstNameValidatorImpl_Factory.newFirstNameValidatorImpl(), LastNameValidatorImpl_Factory.newLastNameValidatorImpl(),
                          PhoneNumberValidatorImpl_Factory.newPhoneNumberValidatorImpl(), DOBValidatorImpl_Factory.newDOBValidatorImpl(),
                          UserAddressValidatorImpl_Factory.newUserAddressValidatorImpl(), IncomeValidatorImpl_Factory.newIncomeValidatorImpl()),
                      getPrimaryApplicantRepo(), getUserRepo(), scope.primaryApplicantFlow, getAnalyticsTracker(), getMode()),
                  getMviLogger());
            }
          })
          .put(CoApplicantViewModelImpl.class, new Provider<ViewModel>() {
            @Override
            public ViewModel get() {
              // The co-applicant view model needs both applicant repos, each calling getPrequalId
              // separately; the e-mail validator checks against the shared session repo.
              return CoApplicantViewModelImpl_Factory.newCoApplicantViewModelImpl(
                  CoApplicantUseCaseImpl_Factory.newCoApplicantUseCaseImpl(
                      CoAppInfoFormValidatorImpl_Factory.newCoAppInfoFormValidatorImpl(
                          FirstNameValidatorImpl_Factory.newFirstNameValidatorImpl(), LastNameValidatorImpl_Factory.newLastNameValidatorImpl(),
                          PhoneNumberValidatorImpl_Factory.newPhoneNumberValidatorImpl(), DOBValidatorImpl_Factory.newDOBValidatorImpl(),
                          UserAddressValidatorImpl_Factory.newUserAddressValidatorImpl(), CoAppIncomeValidatorImpl_Factory.newCoAppIncomeValidatorImpl(),
                          CoApplicantEmailValidatorImpl_Factory.newCoApplicantEmailValidatorImpl(
                              EmailValidatorImpl_Factory.newEmailValidatorImpl(), getSessionRepository())),
                      getCoApplicantRepo(), getPrimaryApplicantRepo(), scope.coApplicantFlow, getAnalyticsTracker(), getMode()),
                  getMviLogger());
            }
          })
          .put(SsnFormViewModelImpl.class, new Provider<ViewModel>() {
            @Override
            public ViewModel get() {
              // PrequalModule.provideApplicantType reads the activity this subcomponent was built
              // for; the SSN store is the scope's, shared with the review use case.
              return SsnFormViewModelImpl_Factory.newSsnFormViewModelImpl(
                  SsnFormUseCaseImpl_Factory.newSsnFormUseCaseImpl(PrequalModule.provideApplicantType(activity),
                      ApplicantNameProviderImpl_Factory.newApplicantNameProviderImpl(getPrimaryApplicantRepo(), getCoApplicantRepo()),
                      scope.applicantSsnRepo, getAnalyticsTracker(),
                      SsnFormValidatorImpl_Factory.newSsnFormValidatorImpl(new SsnValidatorImpl()), scope.ssnInputFlow, getMode()),
                  getMviLogger(), getStringProvider());
            }
          })
          .put(PrequalApplicantReviewViewModelImpl.class, new Provider<ViewModel>() {
            @Override
            public ViewModel get() {
              // Counting clients: getPrequalRefiRepo three, getPrequalPurchaseRepo one,
              // getLegalDocumentApi one, plus one UserApiRepo for each getPrequalId, both
              // applicant repos included. The SSN store is the scope's.
              return PrequalApplicantReviewViewModelImpl_Factory.newPrequalApplicantReviewViewModelImpl(
                  PrequalApplicantReviewUseCaseImpl_Factory.newPrequalApplicantReviewUseCaseImpl(getPrequalId(), getPrequalRefiRepo(),
                      getPrequalPurchaseRepo(), getPrequalDao(), getPrimaryApplicantRepo(), scope.reviewApplicantInfoFlow,
                      SoftPullAgreementTextApiRepo_Factory.newSoftPullAgreementTextApiRepo(getLegalDocumentApi()), getCoApplicantRepo(),
                      scope.applicantSsnRepo, getDevicePrintClient(), getIoScheduler(), getMainThreadScheduler(), getAnalyticsTracker(),
                      getMode()),
                  getAnalyticsTracker(), getMviLogger(), getMode());
            }
          })
          .put(RefiVehicleEntryViewModelImpl.class, new Provider<ViewModel>() {
            @Override
            public ViewModel get() {
              // Receives the scope's vehicle entry use case, the same one RefiSnapActivity's snap
              // listener gets.
              return RefiVehicleEntryViewModelImpl_Factory.newRefiVehicleEntryViewModelImpl(scope.vehicleEntryUseCase,
                  getAnalyticsTracker(), getMviLogger());
            }
          })
          .put(RefiVehicleDetailsViewModelImpl.class, new Provider<ViewModel>() {
            @Override
            public ViewModel get() {
              // Works over the scope's vehicle repo and vehicle details flow, so entry and details
              // screens see one vehicle repo.
              return RefiVehicleDetailsViewModelImpl_Factory.newRefiVehicleDetailsViewModelImpl(
                  RefiVehicleDetailsUseCaseImpl_Factory.newRefiVehicleDetailsUseCaseImpl(scope.vehicleRepo,
                      RefiVehicleDetailsValidatorImpl_Factory.newRefiVehicleDetailsValidatorImpl(), scope.vehicleDetailsFlow),
                  getAnalyticsTracker(), getMviLogger());
            }
          })
          .build());
    }

    private PrequalMode getMode() {
      // Reads the activity on each call rather than storing the mode.
      return PrequalModule.provideMode(activity);
    }

    private String getPrequalId() {
      // Evaluated on each call, not stored: a new UserApiRepo each time plus the scope's vehicle
      // repo.
      return PrequalModule.providePrequalId(scope.vehicleRepo, getUserRepo());
    }

    private PrequalApplicantUserAddressSqlRepo getPrequalApplicantUserAddressRepo() {
      // A new address repo per call; each applicant repo below builds one.
      return PrequalApplicantUserAddressSqlRepo_Factory.newPrequalApplicantUserAddressSqlRepo(getApplicantAddressDao(),
          getIoScheduler(), getMainThreadScheduler());
    }

    private PrimaryApplicantSqlRepo getPrimaryApplicantRepo() {
      // Builds a new repo per call with the current prequal id; view models that call this twice
      // get two repos over the same DAOs.
      return PrimaryApplicantSqlRepo_Factory.newPrimaryApplicantSqlRepo(getPrequalId(), getPrequalDao(), getApplicantDao(),
          getPrimaryApplicantDao(), getPrequalApplicantUserAddressRepo(), getIoScheduler(), getMainThreadScheduler());
    }

    private CoApplicantSqlRepo getCoApplicantRepo() {
      // Same inputs as the primary applicant repo apart from the co-applicant DAO.
      return CoApplicantSqlRepo_Factory.newCoApplicantSqlRepo(getPrequalId(), getPrequalDao(), getApplicantDao(), getCoApplicantDao(),
          getPrequalApplicantUserAddressRepo(), getIoScheduler(), getMainThreadScheduler());
    }

    @Override
    public void inject(PrequalFlowActivity arg0) {
      // The seven fragment factories are created per inject and ignore their seed. Each fragment's
      // module asks ViewModelProviders with this subcomponent's viewModelFactory, so a fragment
      // recreated with its store can get its view model back instead of a new one.
      final Provider<AndroidInjector.Factory<?>> prequalIntroFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new PrequalIntroModule_ContributePrequalIntroFragment.PrequalIntroFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(PrequalIntroFragment arg0) {}

                @Override
                public PrequalIntroModule_ContributePrequalIntroFragment.PrequalIntroFragmentSubcomponent build() {
                  return new PrequalIntroModule_ContributePrequalIntroFragment.PrequalIntroFragmentSubcomponent() {
                    @Override
                    public void inject(PrequalIntroFragment arg0) {
                      // PrequalIntroModule receives the activity and the factory, so the intro
                      // view model is tied to the activity's store.
                      PrequalIntroFragment_MembersInjector.injectViewModel(arg0, PrequalIntroModule.providePrequalIntroViewModelImpl(activity, viewModelFactory));
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> primaryApplicantFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new PrimaryApplicantModule_ContributePrimaryApplicantFragment.PrimaryApplicantFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(PrimaryApplicantFragment arg0) {}

                @Override
                public PrimaryApplicantModule_ContributePrimaryApplicantFragment.PrimaryApplicantFragmentSubcomponent build() {
                  return new PrimaryApplicantModule_ContributePrimaryApplicantFragment.PrimaryApplicantFragmentSubcomponent() {
                    @Override
                    public void inject(PrimaryApplicantFragment arg0) {
                      // This module takes the factory before the activity, unlike its siblings.
                      PrimaryApplicantFragment_MembersInjector.injectViewModel(arg0, PrimaryApplicantModule.providePrimaryApplicantViewModel(viewModelFactory, activity));
                      PrimaryApplicantFragment_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> coApplicantFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new CoApplicantModule_ContributeCoApplicantFragment.CoApplicantFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(CoApplicantFragment arg0) {}

                @Override
                public CoApplicantModule_ContributeCoApplicantFragment.CoApplicantFragmentSubcomponent build() {
                  return new CoApplicantModule_ContributeCoApplicantFragment.CoApplicantFragmentSubcomponent() {
                    @Override
                    public void inject(CoApplicantFragment arg0) {
                      CoApplicantFragment_MembersInjector.injectViewModel(arg0, CoApplicantModule.provideCoAppInfoViewModel(activity, viewModelFactory));
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> ssnFormFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new SsnFormFragmentModule_ContributeSsnFormFragment.SsnFormFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(SsnFormFragment arg0) {}

                @Override
                public SsnFormFragmentModule_ContributeSsnFormFragment.SsnFormFragmentSubcomponent build() {
                  return new SsnFormFragmentModule_ContributeSsnFormFragment.SsnFormFragmentSubcomponent() {
                    @Override
                    public void inject(SsnFormFragment arg0) {
                      // Unlike its siblings, SsnFormInputModule receives the fragment, not the
                      // activity, along with the factory.
                      SsnFormFragment_MembersInjector.injectViewModel(arg0, SsnFormInputModule.provideSsnFormViewModel(viewModelFactory, arg0));
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> applicantReviewFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new PrequalApplicantReviewModule_ContributeApplicantReviewFragment.ApplicantReviewFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(ApplicantReviewFragment arg0) {}

                @Override
                public PrequalApplicantReviewModule_ContributeApplicantReviewFragment.ApplicantReviewFragmentSubcomponent build() {
                  return new PrequalApplicantReviewModule_ContributeApplicantReviewFragment.ApplicantReviewFragmentSubcomponent() {
                    @Override
                    public void inject(ApplicantReviewFragment arg0) {
                      // ApplicantReviewFragment also gets the one configuration client.
                      ApplicantReviewFragment_MembersInjector.injectViewModel(arg0, PrequalApplicantReviewModule.provideViewModel(activity, viewModelFactory));
                      ApplicantReviewFragment_MembersInjector.injectConfigClient(arg0, getConfigurationClient());
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> refiVehicleEntryFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new VehicleEntryModule_ContributeRefiVehicleEntryFragment.RefiVehicleEntryFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(RefiVehicleEntryFragment arg0) {}

                @Override
                public VehicleEntryModule_ContributeRefiVehicleEntryFragment.RefiVehicleEntryFragmentSubcomponent build() {
                  return new VehicleEntryModule_ContributeRefiVehicleEntryFragment.RefiVehicleEntryFragmentSubcomponent() {
                    @Override
                    public void inject(RefiVehicleEntryFragment arg0) {
                      // The entry view model comes through the activity's store; the fragment also
                      // gets the breadcrumb logger.
                      RefiVehicleEntryFragment_MembersInjector.injectViewModel(arg0, VehicleEntryModule.provideVehicleEntryViewModel(activity, viewModelFactory));
                      RefiVehicleEntryFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> refiVehicleDetailsFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new PrequalVehicleDetailsModule_ContributeRefiVehicleDetailsFragment.RefiVehicleDetailsFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(RefiVehicleDetailsFragment arg0) {}

                @Override
                public PrequalVehicleDetailsModule_ContributeRefiVehicleDetailsFragment.RefiVehicleDetailsFragmentSubcomponent build() {
                  return new PrequalVehicleDetailsModule_ContributeRefiVehicleDetailsFragment.RefiVehicleDetailsFragmentSubcomponent() {
                    @Override
                    public void inject(RefiVehicleDetailsFragment arg0) {
                      RefiVehicleDetailsFragment_MembersInjector.injectViewModel(arg0, PrequalVehicleDetailsModule.provideViewModel(activity, viewModelFactory));
                    }
                  };
                }
              };
            }
          };
      // A null check instead of a DoubleCheck because the flow needs getMode(), which reads this
      // activity and is not known when the scope is created.
      if (scope.prequalFlow == null) {
        scope.prequalFlow = PrequalFlowImpl_Factory.newPrequalFlowImpl(getSessionRepository(),
            scope.navigationEventManager, scope.introFlow, scope.primaryApplicantFlow, scope.coApplicantFlow, scope.ssnInputFlow,
            scope.reviewApplicantInfoFlow, scope.vehicleEntryFlow, scope.vehicleDetailsFlow, getAnalyticsTracker(), getMode());
      }
      // The activity receives the scope's flow, manager and vehicle repo, the same objects the
      // view models above use.
      PrequalFlowActivity_MembersInjector.injectPrequalFlow(arg0, scope.prequalFlow);
      PrequalFlowActivity_MembersInjector.injectNavigationEventManager(arg0, scope.navigationEventManager);
      PrequalFlowActivity_MembersInjector.injectVehicleRepo(arg0, scope.vehicleRepo);
      // rootMapAnd(7) sizes the builder for the root entries plus these seven. None of the seven
      // classes is in the root map, so the prequal fragments inject only under a
      // PrequalFlowActivity.
      PrequalFlowActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(7)
              .put(PrequalIntroFragment.class, prequalIntroFragmentSubcomponentBuilderProvider)
              .put(PrimaryApplicantFragment.class, primaryApplicantFragmentSubcomponentBuilderProvider)
              .put(CoApplicantFragment.class, coApplicantFragmentSubcomponentBuilderProvider)
              .put(SsnFormFragment.class, ssnFormFragmentSubcomponentBuilderProvider)
              .put(ApplicantReviewFragment.class, applicantReviewFragmentSubcomponentBuilderProvider)
              .put(RefiVehicleEntryFragment.class, refiVehicleEntryFragmentSubcomponentBuilderProvider)
              .put(RefiVehicleDetailsFragment.class, refiVehicleDetailsFragmentSubcomponentBuilderProvider)));
    }
  }

  /** RefiSnapActivity's snap result goes to the prequal flow's vehicle entry use case (PrequalModule.provideSnapListener). */
  private final class RefiSnapActivitySubcomponentBuilder
      extends RefiSnapActivityModule_ContributeRefiSnapActivity.RefiSnapActivitySubcomponent.Builder {
    /**
     * The seed is ignored and build() does no check, because the activity reaches inject directly.
     */
    @Override
    public void seedInstance(RefiSnapActivity arg0) {}

    @Override
    public RefiSnapActivityModule_ContributeRefiSnapActivity.RefiSnapActivitySubcomponent build() {
      return new RefiSnapActivityModule_ContributeRefiSnapActivity.RefiSnapActivitySubcomponent() {
        @Override
        public void inject(RefiSnapActivity arg0) {
          RefiSnapActivity_MembersInjector.injectSettingsRepo(arg0, getCprSettings());
          RefiSnapActivity_MembersInjector.injectEnvironment(arg0, getEnvironmentUrl());
          // Reads prequalFlowScopeProvider at injection time, whichever scope is current; if no
          // PrequalFlowActivity has started anew, the initial scope is used or created now.
          RefiSnapActivity_MembersInjector.injectSnapListener(arg0,
              PrequalModule.provideSnapListener(prequalFlowScopeProvider.get().vehicleEntryUseCase));
          RefiSnapActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          RefiSnapActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
          // RefiSnapActivity's fragments go through the plain root injector.
          RefiSnapActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
        }
      };
    }
  }

  /**
   * The refi activities' stateful repo (RefiDataModule over RefiDatamanagerModule's RefinanceDataManager, which is also
   * their RefinanceObserver and RefiAuthorizer) is one per activity, shared with the fragments that it hosts through
   * the activity's own fragment injector. RefiViewModelsModule binds the loan screens' view models; the fragments' wrap
   * the activity's.
   */
  private RefinanceDataManager getRefinanceDataManager() {
    // A new RefinanceDataManager per call, over a new stateless repo and a new RefinanceApi, two
    // OkHttpClients. Callers that need shared state keep the returned object instead of calling
    // again.
    return RefiDatamanagerModule.provideRefiDataManager(getStatelessRefinanceRepo(), getRefinanceApi());
  }

  private final class RefiLoanActivitySubcomponentBuilder
      extends ActivityModule_ProvideRefiLoanActivity.RefiLoanActivitySubcomponent.Builder {
    /**
     * The seed is ignored; everything this subcomponent needs is made in build().
     */
    @Override
    public void seedInstance(RefiLoanActivity arg0) {}

    @Override
    public ActivityModule_ProvideRefiLoanActivity.RefiLoanActivitySubcomponent build() {
      // Built in build(), so one view model per injection of a RefiLoanActivity. The three
      // fragment providers below close over it, and the SelectLoan and ManualLoanInput view models
      // are made from it.
      final RefiLoanViewModel viewModel =
          RefiLoanActivityViewModel_Factory.newRefiLoanActivityViewModel(getRefinanceDataManager(), getAnalyticsTracker());
      final Provider<AndroidInjector.Factory<?>> selectLoanFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new RefiLoanActivityFragmentsModule_ProvideSelectLoanFragment.SelectLoanFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(SelectLoanFragment arg0) {}

                @Override
                public RefiLoanActivityFragmentsModule_ProvideSelectLoanFragment.SelectLoanFragmentSubcomponent build() {
                  return new RefiLoanActivityFragmentsModule_ProvideSelectLoanFragment.SelectLoanFragmentSubcomponent() {
                    @Override
                    public void inject(SelectLoanFragment arg0) {
                      // The select-loan view model wraps the activity's view model.
                      SelectLoanFragment_MembersInjector.injectViewModel(arg0, SelectLoanFragmentViewModel_Factory.newSelectLoanFragmentViewModel(viewModel));
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> manualLoanInputFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new RefiLoanActivityFragmentsModule_ProvideManualLoanInputFragment.ManualLoanInputFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(ManualLoanInputFragment arg0) {}

                @Override
                public RefiLoanActivityFragmentsModule_ProvideManualLoanInputFragment.ManualLoanInputFragmentSubcomponent build() {
                  return new RefiLoanActivityFragmentsModule_ProvideManualLoanInputFragment.ManualLoanInputFragmentSubcomponent() {
                    @Override
                    public void inject(ManualLoanInputFragment arg0) {
                      ManualLoanInputFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                      // The manual-input view model also wraps the activity's view model.
                      ManualLoanInputFragment_MembersInjector.injectViewModel(arg0, ManualLoanInputFragmentViewModel_Factory.newManualLoanInputFragmentViewModel(viewModel));
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> verifyLoanDetailsFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new RefiLoanActivityFragmentsModule_ProvideVerifyLoanDetailsFramgnet.VerifyLoanDetailsFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(VerifyLoanDetailsFragment arg0) {}

                @Override
                public RefiLoanActivityFragmentsModule_ProvideVerifyLoanDetailsFramgnet.VerifyLoanDetailsFragmentSubcomponent build() {
                  return new RefiLoanActivityFragmentsModule_ProvideVerifyLoanDetailsFramgnet.VerifyLoanDetailsFragmentSubcomponent() {
                    @Override
                    public void inject(VerifyLoanDetailsFragment arg0) {
                      // This factory takes no arguments, so the verify view model is not built
                      // from the activity's one.
                      VerifyLoanDetailsFragment_MembersInjector.injectViewModel(arg0, VerifyLoanDetailsFragmentViewModel_Factory.newVerifyLoanDetailsFragmentViewModel());
                      VerifyLoanDetailsFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                    }
                  };
                }
              };
            }
          };
      return new ActivityModule_ProvideRefiLoanActivity.RefiLoanActivitySubcomponent() {
        @Override
        public void inject(RefiLoanActivity arg0) {
          RefiLoanActivity_MembersInjector.injectViewModel(arg0, viewModel);
          RefiLoanActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
          // Three own entries on top of the root map; none of the three classes is in the root
          // map.
          RefiLoanActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(3)
                  .put(SelectLoanFragment.class, selectLoanFragmentSubcomponentBuilderProvider)
                  .put(ManualLoanInputFragment.class, manualLoanInputFragmentSubcomponentBuilderProvider)
                  .put(VerifyLoanDetailsFragment.class, verifyLoanDetailsFragmentSubcomponentBuilderProvider)));
        }
      };
    }
  }

  /** RefiReviewTermsModule's view model over the activity's stateful repo. */
  private Provider<AndroidInjector.Factory<?>> getReviewTermsFragmentSubcomponentBuilderProvider(final RefinanceRepo refiRepo) {
    // Returns a new Provider per call, closed over the given repo; RefiTermsActivity and
    // ReviewRefiTermsActivity each pass the data manager they built, so the review fragment's view
    // model shares it with its host.
    final Provider<AndroidInjector.Factory<?>> reviewTermsFragmentSubcomponentBuilderProvider =
        new Provider<AndroidInjector.Factory<?>>() {
          @Override
          public AndroidInjector.Factory<?> get() {
            return new RefiReviewTermsFragmentsModule_ProvideReviewTermsFragment.ReviewTermsFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(ReviewTermsFragment arg0) {}

              @Override
              public RefiReviewTermsFragmentsModule_ProvideReviewTermsFragment.ReviewTermsFragmentSubcomponent build() {
                return new RefiReviewTermsFragmentsModule_ProvideReviewTermsFragment.ReviewTermsFragmentSubcomponent() {
                  @Override
                  public void inject(ReviewTermsFragment arg0) {
                    // RefiReviewTermsModule builds the view model over the host's repo, the
                    // resource provider and the tracker.
                    ReviewTermsFragment_MembersInjector.injectViewModel(arg0, RefiReviewTermsModule.provideViewModel(refiRepo, getResourceProvider(), getAnalyticsTracker()));
                    ReviewTermsFragment_MembersInjector.injectStringProvider(arg0, getStringProvider());
                    ReviewTermsFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
                    ReviewTermsFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                  }
                };
              }
            };
          }
        };
    return reviewTermsFragmentSubcomponentBuilderProvider;
  }

  private final class RefiTermsActivitySubcomponentBuilder
      extends ActivityModule_ProvideRefiTermsActivity.RefiTermsActivitySubcomponent.Builder {
    @Override
    public void seedInstance(RefiTermsActivity arg0) {}

    @Override
    public ActivityModule_ProvideRefiTermsActivity.RefiTermsActivitySubcomponent build() {
      // One data manager per build; EditTermsFragment's and ReviewTermsFragment's view models both
      // receive this same object.
      final RefinanceDataManager refiRepo = getRefinanceDataManager();
      final Provider<AndroidInjector.Factory<?>> editTermsFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new RefiEditTermsFragmentsModule_ProvideEditTermsFragment.EditTermsFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(EditTermsFragment arg0) {}

                @Override
                public RefiEditTermsFragmentsModule_ProvideEditTermsFragment.EditTermsFragmentSubcomponent build() {
                  return new RefiEditTermsFragmentsModule_ProvideEditTermsFragment.EditTermsFragmentSubcomponent() {
                    @Override
                    public void inject(EditTermsFragment arg0) {
                      // The edit view model takes the activity's data manager directly.
                      EditTermsFragment_MembersInjector.injectViewModel(arg0, EditTermsFragmentViewModel_Factory.newEditTermsFragmentViewModel(refiRepo));
                      EditTermsFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                    }
                  };
                }
              };
            }
          };
      return new ActivityModule_ProvideRefiTermsActivity.RefiTermsActivitySubcomponent() {
        @Override
        public void inject(RefiTermsActivity arg0) {
          RefiTermsActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
          // Two own entries; neither EditTermsFragment nor ReviewTermsFragment is in the root map.
          RefiTermsActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(2)
                  .put(EditTermsFragment.class, editTermsFragmentSubcomponentBuilderProvider)
                  .put(ReviewTermsFragment.class, getReviewTermsFragmentSubcomponentBuilderProvider(refiRepo))));
        }
      };
    }
  }

  private final class ReviewRefiTermsActivitySubcomponentBuilder
      extends ActivityModule_ProvideReviewTermsActivity.ReviewRefiTermsActivitySubcomponent.Builder {
    @Override
    public void seedInstance(ReviewRefiTermsActivity arg0) {}

    @Override
    public ActivityModule_ProvideReviewTermsActivity.ReviewRefiTermsActivitySubcomponent build() {
      // The activity and its ReviewTermsFragment receive this same data manager.
      final RefinanceDataManager refiRepo = getRefinanceDataManager();
      return new ActivityModule_ProvideReviewTermsActivity.ReviewRefiTermsActivitySubcomponent() {
        @Override
        public void inject(ReviewRefiTermsActivity arg0) {
          ReviewRefiTermsActivity_MembersInjector.injectRefiRepo(arg0, refiRepo);
          ReviewRefiTermsActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
          ReviewRefiTermsActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(1)
              .put(ReviewTermsFragment.class, getReviewTermsFragmentSubcomponentBuilderProvider(refiRepo))));
        }
      };
    }
  }

  /** RefiMVIViewModelsModule's parent and fragment view models over the activity's stateful repo. */
  private final class AuthorizeRefiTermsActivitySubcomponentBuilder
      extends ActivityModule_ProvideAuthorizeRefiTermsActivity.AuthorizeRefiTermsActivitySubcomponent.Builder {
    @Override
    public void seedInstance(AuthorizeRefiTermsActivity arg0) {}

    @Override
    public ActivityModule_ProvideAuthorizeRefiTermsActivity.AuthorizeRefiTermsActivitySubcomponent build() {
      // One data manager per build. Every argument in the two provide calls below is this object
      // or a shared helper: refiRepo goes twice to the fragment's view model and three times to
      // the parent's.
      final RefinanceDataManager refiRepo = getRefinanceDataManager();
      final Provider<AndroidInjector.Factory<?>> authorizeRefiTermsFragmentInjectorFactoryProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new AndroidInjector.Factory<AuthorizeRefiTermsFragment>() {
                @Override
                public AndroidInjector<AuthorizeRefiTermsFragment> create(AuthorizeRefiTermsFragment instance) {
                  return new AndroidInjector<AuthorizeRefiTermsFragment>() {
                    @Override
                    public void inject(AuthorizeRefiTermsFragment arg0) {
                      AuthorizeRefiTermsFragment_MembersInjector.injectViewModel(arg0,
                          RefiMVIViewModelsModule.provideAuthorizeRefiTermsViewModel(refiRepo, refiRepo, getResourceProvider(), getRefiAchRepo()));
                      AuthorizeRefiTermsFragment_MembersInjector.injectColorProvider(arg0, getColorProvider());
                    }
                  };
                }
              };
            }
          };
      return new ActivityModule_ProvideAuthorizeRefiTermsActivity.AuthorizeRefiTermsActivitySubcomponent() {
        @Override
        public void inject(AuthorizeRefiTermsActivity arg0) {
          // This entry replaces the root map's AuthorizeRefiTermsFragment entry, which would build
          // a separate data manager; under this activity the fragment and parent view model share
          // refiRepo.
          AuthorizeRefiTermsActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(1)
              .put(AuthorizeRefiTermsFragment.class, authorizeRefiTermsFragmentInjectorFactoryProvider)));
          // The parent view model receives refiRepo in all three of its slots.
          AuthorizeRefiTermsActivity_MembersInjector.injectViewModel(arg0,
              RefiMVIViewModelsModule.provideAuthorizeRefiTermsParentViewModel(refiRepo, refiRepo, refiRepo));
        }
      };
    }
  }

  /** NewListingAskingPriceModule binds the asking price view model; the listing's fragments (NewListingFragmentsModule) are the activity's. */
  private final class NewListingActivitySubcomponentBuilder
      extends ActivityModule_ProvideNewListingActivity.NewListingActivitySubcomponent.Builder {
    @Override
    public void seedInstance(NewListingActivity arg0) {}

    @Override
    public ActivityModule_ProvideNewListingActivity.NewListingActivitySubcomponent build() {
      final Provider<AndroidInjector.Factory<?>> askingPriceFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new NewListingFragmentsModule_ProvideAskingPriceFragment.AskingPriceFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(AskingPriceFragment arg0) {}

                @Override
                public NewListingFragmentsModule_ProvideAskingPriceFragment.AskingPriceFragmentSubcomponent build() {
                  return new NewListingFragmentsModule_ProvideAskingPriceFragment.AskingPriceFragmentSubcomponent() {
                    @Override
                    public void inject(AskingPriceFragment arg0) {
                      // The asking price view model reads a new loan configuration repository, one
                      // OkHttpClient per injection.
                      AskingPriceFragment_MembersInjector.injectViewModel(arg0,
                          NewListingAskingPriceFragmentViewModel_Factory.newNewListingAskingPriceFragmentViewModel(getLoanConfigurationRepository()));
                      AskingPriceFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
                      AskingPriceFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> photosFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new NewListingFragmentsModule_ProvidePhotosFragment.PhotosFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(PhotosFragment arg0) {}

                @Override
                public NewListingFragmentsModule_ProvidePhotosFragment.PhotosFragmentSubcomponent build() {
                  return new NewListingFragmentsModule_ProvidePhotosFragment.PhotosFragmentSubcomponent() {
                    @Override
                    public void inject(PhotosFragment arg0) {
                      // The photos fragment receives only the tracker.
                      PhotosFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> adjustDetailsFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new NewListingFragmentsModule_ProvideAdjustDetailsFragment.AdjustDetailsFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(AdjustDetailsFragment arg0) {}

                @Override
                public NewListingFragmentsModule_ProvideAdjustDetailsFragment.AdjustDetailsFragmentSubcomponent build() {
                  return new NewListingFragmentsModule_ProvideAdjustDetailsFragment.AdjustDetailsFragmentSubcomponent() {
                    @Override
                    public void inject(AdjustDetailsFragment arg0) {
                      // The same members are injected when VehicleDetailsActivity hosts
                      // AdjustDetailsFragment; the fragment is not in the root map.
                      AdjustDetailsFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
                      AdjustDetailsFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> testDriveFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new NewListingFragmentsModule_ProvideTestDriveFragment.TestDriveFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(TestDriveFragment arg0) {}

                @Override
                public NewListingFragmentsModule_ProvideTestDriveFragment.TestDriveFragmentSubcomponent build() {
                  return new NewListingFragmentsModule_ProvideTestDriveFragment.TestDriveFragmentSubcomponent() {
                    @Override
                    public void inject(TestDriveFragment arg0) {
                      TestDriveFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
                    }
                  };
                }
              };
            }
          };
      final Provider<AndroidInjector.Factory<?>> descriptionFragmentSubcomponentBuilderProvider =
          new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new NewListingFragmentsModule_ProvideDescriptionFragment.DescriptionFragmentSubcomponent.Builder() {
                @Override
                public void seedInstance(DescriptionFragment arg0) {}

                @Override
                public NewListingFragmentsModule_ProvideDescriptionFragment.DescriptionFragmentSubcomponent build() {
                  return new NewListingFragmentsModule_ProvideDescriptionFragment.DescriptionFragmentSubcomponent() {
                    @Override
                    public void inject(DescriptionFragment arg0) {
                      DescriptionFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
                    }
                  };
                }
              };
            }
          };
      return new ActivityModule_ProvideNewListingActivity.NewListingActivitySubcomponent() {
        @Override
        public void inject(NewListingActivity arg0) {
          // A new listing draft wrapper per injection over the shared preferences.
          NewListingActivity_MembersInjector.injectListingDraftRepo(arg0, getListingDraftRepo());
          NewListingActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          NewListingActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
          // Five own entries; none of the five fragment classes is in the root map.
          NewListingActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(5)
                  .put(AskingPriceFragment.class, askingPriceFragmentSubcomponentBuilderProvider)
                  .put(PhotosFragment.class, photosFragmentSubcomponentBuilderProvider)
                  .put(AdjustDetailsFragment.class, adjustDetailsFragmentSubcomponentBuilderProvider)
                  .put(TestDriveFragment.class, testDriveFragmentSubcomponentBuilderProvider)
                  .put(DescriptionFragment.class, descriptionFragmentSubcomponentBuilderProvider)));
        }
      };
    }
  }

  private final class AddPhotoActivitySubcomponentBuilder
      extends ActivityModule_ProvideAddPhotoActivity.AddPhotoActivitySubcomponent.Builder {
    @Override
    public void seedInstance(AddPhotoActivity arg0) {}

    @Override
    public ActivityModule_ProvideAddPhotoActivity.AddPhotoActivitySubcomponent build() {
      return new ActivityModule_ProvideAddPhotoActivity.AddPhotoActivitySubcomponent() {
        @Override
        public void inject(AddPhotoActivity arg0) {
          // AddPhotoActivity receives no fragment injector, only strings and the logger.
          AddPhotoActivity_MembersInjector.injectStringProvider(arg0, getStringProvider());
          AddPhotoActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  private final class OnBoardingActivitySubcomponentBuilder
      extends ActivityModule_ProvideOnBoardingActivity.OnBoardingActivitySubcomponent.Builder {
    private OnBoardingActivity seedInstance;

    @Override
    public void seedInstance(OnBoardingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideOnBoardingActivity.OnBoardingActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OnBoardingActivity.class);
      return new ActivityModule_ProvideOnBoardingActivity.OnBoardingActivitySubcomponent() {
        @Override
        public void inject(OnBoardingActivity arg0) {
          // OnBoardingActivity's fragments, such as ImageSwitcherFragment with its no-op entry,
          // come from the root map.
          OnBoardingActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
          OnBoardingActivity_MembersInjector.injectSkipOnBoardingForLoggedOutUserPref(arg0, getSkipOnBoardingForLoggedOutUserPref());
        }
      };
    }
  }

  /** ProofOfIncomeFragmentModule's fragment, in its ProofOfIncomeActivity's map: ProofOfIncomeModule's view model of that activity's user. */
  private Provider<AndroidInjector.Factory<?>> proofOfIncomeFragmentInjector(ProofOfIncomeActivity activity) {
    // Closes over the activity, so ProofOfIncomeModule's user id comes from the host that built
    // this entry, not from the fragment.
    return injectorFactory((ProofOfIncomeFragment arg0) -> {
      ProofOfIncomeFragment_MembersInjector.injectViewModel(arg0, ProofOfIncomeModule_ProvideViewModelFactory.proxyProvideViewModel(
          getUserRepo(), ProofOfIncomeModule_ProvideUserIdFactory.proxyProvideUserId(activity)));
      ProofOfIncomeFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
      ProofOfIncomeFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
    });
  }

  /** MainModule binds MainActivityViewModel as the MainViewModel, AccountOverviewModule the account view model it reads. */
  private final class MainActivitySubcomponentBuilder extends MainActivityModule_ProvideMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainActivityModule_ProvideMainActivity.MainActivitySubcomponent build() {
      // The seed is checked for null here and not used further; inject receives the activity
      // again.
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivityModule_ProvideMainActivity.MainActivitySubcomponent() {
        @Override
        public void inject(MainActivity arg0) {
          MainActivity_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
          MainActivity_MembersInjector.injectMeRepo(arg0, getSessionRepository());
          MainActivity_MembersInjector.injectEnvironment(arg0, getEnvironmentUrl());
          // Built once per injection and passed to the main view model and to the Account tab
          // fragment; the root map's own AccountOverviewFragment entry would build a second one.
          final AccountOverviewViewModel accountViewModel = AccountOverviewViewModel_Factory.newAccountOverviewViewModel(getAccountOverviewNavigator(), getUserRepo(),
              getSessionRepository(), getStringProvider(), getLogger(), getAnalyticsTracker(), getSessionManager());
          // A new badge count manager per injection, with the memoized tab repo.
          MainActivity_MembersInjector.injectViewModel(arg0, MainActivityViewModel_Factory.newMainActivityViewModel(
              getBadgeCountManager(), accountViewModel, getMainTabRepo()));
          // Each MainActivity injection gets a new AppRaterClient.
          MainActivity_MembersInjector.injectAppRaterClient(arg0, getAppRaterClient());
          MainActivity_MembersInjector.injectSessionManager(arg0, getSessionManager());
          MainActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          MainActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
          // the Account tab's fragment shares the activity's account view model, whose states feed the tab's badge
          MainActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjectorWith(Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
              AccountOverviewFragment.class, injectorFactory((AccountOverviewFragment fragment) -> AccountOverviewFragment_MembersInjector.injectViewModel(fragment, accountViewModel)))));
        }
      };
    }
  }

  /** ShopModule binds ShopViewModel as the Cars tab's view model. */
  private final class ShopFragmentSubcomponentBuilder extends MainFragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent.Builder {
    private ShopFragment seedInstance;

    @Override
    public void seedInstance(ShopFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainFragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ShopFragment.class);
      return new MainFragmentsModule_ContributeShopFragment.ShopFragmentSubcomponent() {
        @Override
        public void inject(ShopFragment arg0) {
          // ShopViewModel takes only the tracker.
          ShopFragment_MembersInjector.injectViewModel(arg0, ShopViewModel_Factory.newShopViewModel(getAnalyticsTracker()));
        }
      };
    }
  }

  /** ShopModule binds ShopDiscoverViewModel and SearchEngineImpl. */
  private final class ShopDiscoverFragmentSubcomponentBuilder extends MainFragmentsModule_ContributeShopDiscoverFragment.ShopDiscoverFragmentSubcomponent.Builder {
    private ShopDiscoverFragment seedInstance;

    @Override
    public void seedInstance(ShopDiscoverFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainFragmentsModule_ContributeShopDiscoverFragment.ShopDiscoverFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ShopDiscoverFragment.class);
      return new MainFragmentsModule_ContributeShopDiscoverFragment.ShopDiscoverFragmentSubcomponent() {
        @Override
        public void inject(ShopDiscoverFragment arg0) {
          // The discover view model receives nine inputs. Counting clients: the search repo one,
          // getUserRepo one, getVehicleApi one, getBuyingPowerRepo three and getGarageRepository
          // two, eight per injection.
          ShopDiscoverFragment_MembersInjector.injectViewModel(arg0, ShopDiscoverViewModel_Factory.newShopDiscoverViewModel(
              SearchEngineImpl_Factory.newSearchEngineImpl(getShopSearchRepo(), ShopModule.provideShopRequest()), getLocationViewModel(), getFeatureSwitchClient(),
              getUserRepo(), getSessionRepository(), getConfigurationClient(), getVehicleApi(), getBuyingPowerRepo(),
              getGarageRepository()));
          ShopDiscoverFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
          ShopDiscoverFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          ShopDiscoverFragment_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
        }
      };
    }
  }

  /** MyCarsPresenterModule makes the garage's view model from the my-cars processor and flow router. */
  private final class MyCarsFragmentSubcomponentBuilder extends MainFragmentsModule_ContributeMyCarsFragment.MyCarsFragmentSubcomponent.Builder {
    private GarageFragment seedInstance;

    @Override
    public void seedInstance(GarageFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainFragmentsModule_ContributeMyCarsFragment.MyCarsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GarageFragment.class);
      return new MainFragmentsModule_ContributeMyCarsFragment.MyCarsFragmentSubcomponent() {
        @Override
        public void inject(GarageFragment arg0) {
          // MyCarsProcessor and MyCarsFlowRouter are constructed directly; the router gets three
          // of the memoized navigators.
          GarageFragmentMembersInjector.injectViewModel(arg0, MyCarsPresenterModule.createPresenter(getStringProvider(),
              new MyCarsProcessor(getMyCarsRepository()),
              new MyCarsFlowRouter(getMyCarsNavigator(), getSignInNavigator(), getVehicleDetailNavigator()), getMviLogger(),
              getSessionRepository(), getAnalyticsTracker()));
        }
      };
    }
  }

  /** The root map, then the injected fragments of an activity's own subcomponent (their modules read the activity). */
  private MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> rootMapAnd(int activityFragments) {
    // Builds the root map once and sizes the new builder for root plus the activity's extras, e.g.
    // rootMapAnd(3) for RefiLoanActivity. Entries put after putAll replace root entries with the
    // same class.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> root = getMapOfClassOfAndProviderOfFactoryOf();
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(root.size() + activityFragments).putAll(root);
  }

  private static DispatchingAndroidInjector<Fragment> fragmentInjector(MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    // Static: the caller's builder already holds everything, and the result is a
    // DispatchingAndroidInjector for fragments over the built map.
    return DispatchingAndroidInjector_Factory.<Fragment>newInstance(map.build(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /** VehicleFragmentsModule's fragments: LearnVDPFragment's view model reads the vehicle id from the activity (LearnVDPProviderModule). */
  private final class VehicleActivitySubcomponentBuilder extends ActivityModule_ContributeVehicleActivity.VehicleActivitySubcomponent.Builder {
    private VehicleActivity seedInstance;

    @Override
    public void seedInstance(VehicleActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ContributeVehicleActivity.VehicleActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VehicleActivity.class);
      // Captured so the LearnVDP view model reads the vehicle id from the activity that built this
      // subcomponent.
      final VehicleActivity activity = seedInstance;
      return arg0 -> {
        // A new first-snap pref wrapper per injection.
        VehicleActivity_MembersInjector.injectFirstSnapPref(arg0, getFirstSnapPref());
        // Two own entries on top of the root map; neither fragment class is in the root map.
        VehicleActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(2)
            .put(ListingVDPFragment.class, () -> new VehicleFragmentsModule_ProvideListingVDPFragment.ListingVDPFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(ListingVDPFragment fragment) {}

              @Override
              public VehicleFragmentsModule_ProvideListingVDPFragment.ListingVDPFragmentSubcomponent build() {
                return fragment -> {
                  // Per injection this view model builds its own garage repo, buying power repo,
                  // user repo, listings API, vehicle manager and feature switch client; the
                  // fragment then receives a second feature switch client and its own
                  // AppRaterClient.
                  ListingVDPFragment_MembersInjector.injectViewModel(fragment, ListingVDPFragmentViewModel_Factory.newListingVDPFragmentViewModel(
                      getGooglePlayServicesClient(), getGarageRepository(), getStringProvider(), getListingsApi(), getBuyingPowerRepo(),
                      getSessionRepository(), getUserRepo(), getPaymentDetails(), getVehicleManager(), getFeatureSwitchClient(),
                      getConfigurationClient(), getAnalyticsTracker()));
                  ListingVDPFragment_MembersInjector.injectMeRepo(fragment, getSessionRepository());
                  ListingVDPFragment_MembersInjector.injectFeatureSwitchClient(fragment, getFeatureSwitchClient());
                  ListingVDPFragment_MembersInjector.injectEnvironment(fragment, getEnvironmentUrl());
                  ListingVDPFragment_MembersInjector.injectAppRaterClient(fragment, getAppRaterClient());
                  ListingVDPFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                  ListingVDPFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                  ListingVDPFragment_MembersInjector.injectConfigurationClient(fragment, getConfigurationClient());
                  ListingVDPFragment_MembersInjector.injectFeatureFlags(fragment, getFeatureFlags());
                };
              }
            })
            .put(LearnVDPFragment.class, () -> new VehicleFragmentsModule_ProvideLearnVDPFragment.LearnVDPFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(LearnVDPFragment fragment) {}

              @Override
              public VehicleFragmentsModule_ProvideLearnVDPFragment.LearnVDPFragmentSubcomponent build() {
                return fragment -> {
                  // The vehicle id is read from the captured activity at each fragment injection.
                  LearnVDPFragment_MembersInjector.injectViewModel(fragment, LearnVDPFragmentViewModel_Factory.newLearnVDPFragmentViewModel(
                      LearnVDPProviderModule.provideVehicleId(activity), getStringProvider(), getSessionRepository(), getUserRepo(),
                      getPaymentDetails(), getStatelessRefinanceRepo(), getVehicleUpdater(), getVehicleManager(), getAbTestSource(),
                      getRxScheduler(), getConfigurationClient(), getAnalyticsTracker()));
                  LearnVDPFragment_MembersInjector.injectConfigurationClient(fragment, getConfigurationClient());
                  LearnVDPFragment_MembersInjector.injectFeatureSwitchClient(fragment, getFeatureSwitchClient());
                  LearnVDPFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                  LearnVDPFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                };
              }
            })));
      };
    }
  }

  /** VehicleDetailsModule binds VehicleDetailsActivityViewModel; VehicleDetailsFragmentsModule's injected fragments. */
  private final class VehicleDetailsActivitySubcomponentBuilder extends ActivityModule_ProvideVehicleDetailsActivity.VehicleDetailsActivitySubcomponent.Builder {
    private VehicleDetailsActivity seedInstance;

    @Override
    public void seedInstance(VehicleDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideVehicleDetailsActivity.VehicleDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VehicleDetailsActivity.class);
      return arg0 -> {
        // The activity's view model reads the VehicleCacheImpl that getVehicleRepo returns.
        VehicleDetailsActivity_MembersInjector.injectViewModel(arg0, VehicleDetailsActivityViewModel_Factory.newVehicleDetailsActivityViewModel(getVehicleRepo()));
        VehicleDetailsActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
        // The no-op entry gives VehicleDetailsFragment a factory, so its injection finds a match
        // instead of failing the class lookup.
        VehicleDetailsActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(3)
            .put(VehicleDetailsFragment.class, injectorFactory((VehicleDetailsFragment fragment) -> {}))
            .put(VehicleDetailsOverviewFragment.class, () -> new VehicleDetailsFragmentsModule_ProvideVehcileDetailsOverviewFragment.VehicleDetailsOverviewFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(VehicleDetailsOverviewFragment fragment) {}

              @Override
              public VehicleDetailsFragmentsModule_ProvideVehcileDetailsOverviewFragment.VehicleDetailsOverviewFragmentSubcomponent build() {
                return fragment -> VehicleDetailsOverviewFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
              }
            })
            .put(AdjustDetailsFragment.class, () -> new VehicleDetailsFragmentsModule_ProvideAdjustDetailsFragment.AdjustDetailsFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(AdjustDetailsFragment fragment) {}

              @Override
              public VehicleDetailsFragmentsModule_ProvideAdjustDetailsFragment.AdjustDetailsFragmentSubcomponent build() {
                return fragment -> {
                  AdjustDetailsFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                  AdjustDetailsFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                };
              }
            })));
      };
    }
  }

  /** CarfaxReportModule binds CarfaxReportFragmentViewModel for the report fragment (which no module lists). */
  private final class CarfaxActivitySubcomponentBuilder extends ActivityModule_ProvideCarfaxActivity.CarfaxActivitySubcomponent.Builder {
    private CarfaxActivity seedInstance;

    @Override
    public void seedInstance(CarfaxActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideCarfaxActivity.CarfaxActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CarfaxActivity.class);
      return arg0 -> {
        CarfaxActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
        // One own entry; CarfaxReportFragment is not in the root map.
        CarfaxActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(1)
            .put(CarfaxReportFragment.class, () -> new AndroidInjector.Builder<CarfaxReportFragment>() {
              @Override
              public void seedInstance(CarfaxReportFragment fragment) {}

              @Override
              public AndroidInjector<CarfaxReportFragment> build() {
                return fragment -> {
                  CarfaxReportFragment_MembersInjector.injectViewModel(fragment,
                      CarfaxReportFragmentViewModel_Factory.newCarfaxReportFragmentViewModel(getVehicleRepository()));
                  CarfaxReportFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                  CarfaxReportFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                };
              }
            })));
      };
    }
  }

  /** ConfirmMileageModule reads the vehicle from the activity for its EnterMileageFragment (which no module lists). */
  private final class ConfirmVehicleMileageActivitySubcomponentBuilder
      extends ActivityModule_ProvideConfirmMileageActivity.ConfirmVehicleMileageActivitySubcomponent.Builder {
    private ConfirmVehicleMileageActivity seedInstance;

    @Override
    public void seedInstance(ConfirmVehicleMileageActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideConfirmMileageActivity.ConfirmVehicleMileageActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConfirmVehicleMileageActivity.class);
      final ConfirmVehicleMileageActivity activity = seedInstance;
      // The activity receives only its fragment injector; EnterMileageFragment is not in the root
      // map.
      return arg0 -> ConfirmVehicleMileageActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(1)
          .put(EnterMileageFragment.class, () -> new AndroidInjector.Builder<EnterMileageFragment>() {
            @Override
            public void seedInstance(EnterMileageFragment fragment) {}

            @Override
            public AndroidInjector<EnterMileageFragment> build() {
              return fragment -> {
                EnterMileageFragment_MembersInjector.injectConfigurationClient(fragment, getConfigurationClient());
                // The vehicle comes from the captured activity; updater and manager are new per
                // fragment injection.
                EnterMileageFragment_MembersInjector.injectViewModel(fragment, ConfirmMileageModule.provideConfirmMileageViewModel(
                    ConfirmMileageModule.provideConfirmMileageVehicle(activity), getVehicleUpdater(), getVehicleManager()));
                EnterMileageFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
              };
            }
          })));
    }
  }

  /** AddVehicleBindingsModule binds AddVehicleActivityViewModel; AddVehicleModule reads CPR from the settings. */
  private final class AddVehicleActivitySubcomponentBuilder extends ActivityModule_ContributeAddVehicleActivity.AddVehicleActivitySubcomponent.Builder {
    private AddVehicleActivity seedInstance;

    @Override
    public void seedInstance(AddVehicleActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ContributeAddVehicleActivity.AddVehicleActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddVehicleActivity.class);
      return arg0 -> {
        // The view model gets the environment string, the CPR flag read from the settings, the
        // shared preferences, a new add-car manager (three OkHttpClients), a new garage repo (two)
        // and the image path repo.
        AddVehicleActivity_MembersInjector.injectViewModel(arg0, AddVehicleActivityViewModel_Factory.newAddVehicleActivityViewModel(
            getEnvironmentUrl(), AddVehicleModule.provideIsCPREnabled(getCprSettings()), getSharedPreferences(), getAddCarManager(),
            getGarageRepository(), getPaymentDetails()));
        AddVehicleActivity_MembersInjector.injectAppRaterClient(arg0, getAppRaterClient());
        AddVehicleActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
        AddVehicleActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
        AddVehicleActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
      };
    }
  }

  /**
   * ShopDetailsModule with the list, filter, search and sort modules: one SearchEngineImpl per activity, over the request
   * it was started with, behind the five view models that the activity's ViewModelFactory keeps in its store; the
   * activity hands its fragments theirs, so they get only analytics and the logger.
   */
  private final class ShopDetailsActivitySubcomponentBuilder
      extends ShopDetailsActivityModule_ProvidesShopDetailsActivity.ShopDetailsActivitySubcomponent.Builder {
    private ShopDetailsActivity seedInstance;

    @Override
    public void seedInstance(ShopDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ShopDetailsActivityModule_ProvidesShopDetailsActivity.ShopDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ShopDetailsActivity.class);
      final ShopDetailsActivity activity = seedInstance;
      return arg0 -> {
        // One search engine per injection, over a new search repo and the request built from the
        // activity and a new LocationPresenter.
        SearchEngine searchEngine = SearchEngineImpl_Factory.newSearchEngineImpl(getShopSearchRepo(),
            ShopDetailsModule.provideShopSearchRequest(activity, getLocationViewModel()));
        // The factory is made over the still empty map and the five puts follow; nothing asks the
        // factory for a view model until injectViewModel below, after all five puts.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
        ViewModelFactory factory = new ViewModelFactory(viewModels);
        viewModels.put(ShopListViewModel.class, () -> ShopListViewModel_Factory.newShopListViewModel(searchEngine));
        viewModels.put(ShopFilterViewModel.class, () -> ShopFilterViewModel_Factory.newShopFilterViewModel(searchEngine, getLocationViewModel()));
        viewModels.put(ShopSearchViewModel.class, () -> ShopSearchViewModel_Factory.newShopSearchViewModel(searchEngine, getLogger()));
        viewModels.put(ShopSortViewModel.class, () -> ShopSortViewModel_Factory.newShopSortViewModel(searchEngine));
        // ShopDetailsViewModel's provider fetches the other four through the factory; the sort one
        // goes through ViewModelProviders.of(activity, factory), so the activity's store keeps it.
        viewModels.put(ShopDetailsViewModel.class, () -> ShopDetailsViewModel_Factory.newShopDetailsViewModel(
            ShopListModule.provideViewModel(activity, factory), ShopFilterModule.provideViewModel(factory, activity),
            ViewModelProviders.of(activity, factory).get(ShopSortViewModel.class), ShopSearchModule.provideViewModel(factory, activity),
            ShopDetailsModule.provideDeepAction(activity)));
        // ShopDetailsViewModel is requested first; because its provider put the sort view model in
        // the activity's store, the injectSortViewModel fetch on the next line returns that same
        // instance.
        ShopDetailsActivity_MembersInjector.injectViewModel(arg0, ShopDetailsModule.provideViewModel(factory, activity));
        // The same store lookup as inside ShopDetailsViewModel's provider, so the activity and
        // ShopDetailsViewModel hold one sort view model.
        ShopDetailsActivity_MembersInjector.injectSortViewModel(arg0, ViewModelProviders.of(activity, factory).get(ShopSortViewModel.class));
        ShopDetailsActivity_MembersInjector.injectFilterViewModel(arg0, ShopFilterModule.provideViewModel(factory, activity));
        ShopDetailsActivity_MembersInjector.injectSearchViewModel(arg0, ShopSearchModule.provideViewModel(factory, activity));
        ShopDetailsActivity_MembersInjector.injectShopListViewModel(arg0, ShopListModule.provideViewModel(activity, factory));
        ShopDetailsActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
        ShopDetailsActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
        // Four own entries; the fragments get only analytics and the logger here, as their view
        // models come from the activity.
        ShopDetailsActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjector(rootMapAnd(4)
            .put(ShopListFragment.class, () -> new ShopListModule_ProvideShopListFragment.ShopListFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(ShopListFragment fragment) {}

              @Override
              public ShopListModule_ProvideShopListFragment.ShopListFragmentSubcomponent build() {
                return fragment -> {
                  ShopListFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                  ShopListFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                };
              }
            })
            .put(ShopFilterFragment.class, () -> new ShopFilterModule_ProvideShopFilterFragment.ShopFilterFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(ShopFilterFragment fragment) {}

              @Override
              public ShopFilterModule_ProvideShopFilterFragment.ShopFilterFragmentSubcomponent build() {
                return fragment -> {
                  ShopFilterFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                  ShopFilterFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                };
              }
            })
            .put(ShopSearchFragment.class, () -> new ShopSearchModule_ProvideShopSearchFragment.ShopSearchFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(ShopSearchFragment fragment) {}

              @Override
              public ShopSearchModule_ProvideShopSearchFragment.ShopSearchFragmentSubcomponent build() {
                return fragment -> {
                  ShopSearchFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                  ShopSearchFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                };
              }
            })
            .put(ShopSortFragment.class, () -> new AndroidInjector.Builder<ShopSortFragment>() {
              @Override
              public void seedInstance(ShopSortFragment fragment) {}

              @Override
              public AndroidInjector<ShopSortFragment> build() {
                return fragment -> {
                  ShopSortFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                  ShopSortFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                };
              }
            })));
      };
    }
  }

  /** MessageModule reads the conversation, listing and refinance ids from the activity for its MessageFragment. */
  private final class MessageActivitySubcomponentBuilder extends MessageActivityModule_ProvideMessageActivity.MessageActivitySubcomponent.Builder {
    private MessageActivity seedInstance;

    @Override
    public void seedInstance(MessageActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MessageActivityModule_ProvideMessageActivity.MessageActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MessageActivity.class);
      final MessageActivity activity = seedInstance;
      // The activity's only injected member is its fragment injector, under the name
      // injectSupportFragmentManager.
      return arg0 -> MessageActivity_MembersInjector.injectSupportFragmentManager(arg0, fragmentInjector(rootMapAnd(1)
          .put(MessageFragment.class, () -> new MessageFragmentsModule_ContributeMessageFragment.MessageFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(MessageFragment fragment) {}

            @Override
            public MessageFragmentsModule_ContributeMessageFragment.MessageFragmentSubcomponent build() {
              return fragment -> {
                // Nine inputs per injection; the listings API, stateless refinance repo, garage
                // repo (two) and conversation repository each build new OkHttpClients, five in
                // all.
                MessageFragment_MembersInjector.injectViewModel(fragment, MessageFragmentViewModel_Factory.newMessageFragmentViewModel(
                    getSessionRepository(), getMessageChannelPusherClient(), getListingsApi(), getStatelessRefinanceRepo(),
                    getGarageRepository(), getAuthTokenRepo(), getOsNotifications(), getConversationRepository(), getAnalyticsTracker()));
                MessageFragment_MembersInjector.injectMeRepo(fragment, getSessionRepository());
                MessageFragment_MembersInjector.injectAnalyticsHub(fragment, getAnalyticsTracker());
                MessageFragment_MembersInjector.injectBreadcrumber(fragment, getLogger());
                // Conversation, listing and refinance ids are read from the captured activity at
                // each fragment injection.
                MessageFragment_MembersInjector.injectConversationId(fragment, MessageModule.provideConversationId(activity));
                MessageFragment_MembersInjector.injectListingId(fragment, MessageModule.provideListingId(activity));
                MessageFragment_MembersInjector.injectRefiId(fragment, MessageModule.provideRefiId(activity));
              };
            }
          })));
    }
  }

  /** MyCarsGridModule: the grid type comes from the activity; the title is the activity's state, the vehicles the fragment's. */
  private final class MyCarsGridActivitySubcomponentBuilder extends ActivityModule_ProvideMyCarsGridActivity.MyCarsGridActivitySubcomponent.Builder {
    private MyCarsGridActivity seedInstance;

    @Override
    public void seedInstance(MyCarsGridActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideMyCarsGridActivity.MyCarsGridActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MyCarsGridActivity.class);
      final MyCarsGridActivity activity = seedInstance;
      return arg0 -> {
        // The title is computed from the grid type read from the captured activity.
        MyCarsGridActivityMembersInjector.injectViewModel(arg0, MyCarsGridModule.provideMyCarsDetailsViewModel(
            MyCarsGridModule.provideMyCarsGridTitle(getStringProvider(), MyCarsGridModule.provideMyCarsGridType(activity))));
        MyCarsGridActivityMembersInjector.injectAndroidInjector(arg0, fragmentInjector(rootMapAnd(1)
            .put(MyCarsGridFragment.class, () -> new MyCarsGridFragmentModule_ProvideMyCarsGridFragment.MyCarsGridFragmentSubcomponent.Builder() {
              @Override
              public void seedInstance(MyCarsGridFragment fragment) {}

              @Override
              public MyCarsGridFragmentModule_ProvideMyCarsGridFragment.MyCarsGridFragmentSubcomponent build() {
                return fragment -> {
                  // Read once per fragment injection and passed to both the mapper and the view
                  // model, so both see the same grid type.
                  GridType gridType = MyCarsGridModule.provideMyCarsGridType(activity);
                  MyCarsGridFragmentMembersInjector.injectImageLoader(fragment, getImageLoader());
                  MyCarsGridFragmentMembersInjector.injectViewModel(fragment, MyCarsGridModule.provideMyCarsTwoUpRefreshingViewModel(
                      getMyCarsRepository(), getMviLogger(), getVehicleDetailNavigator(), MyCarsGridModule.provideMyCarsGridMapper(gridType),
                      gridType));
                };
              }
            })));
      };
    }
  }

  /** InboxModule makes the inbox's use case and view model. */
  private final class InboxFragmentSubcomponentBuilder extends MainFragmentsModule_ContributeInboxFragment.InboxFragmentSubcomponent.Builder {
    private InboxFragment seedInstance;

    @Override
    public void seedInstance(InboxFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainFragmentsModule_ContributeInboxFragment.InboxFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InboxFragment.class);
      return new MainFragmentsModule_ContributeInboxFragment.InboxFragmentSubcomponent() {
        @Override
        public void inject(InboxFragment arg0) {
          InboxFragment_MembersInjector.injectImageLoader(arg0, getImageLoader());
          InboxFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          // The use case takes a new inbox loader with the memoized tab repo and main navigator.
          InboxFragment_MembersInjector.injectViewModel(arg0, InboxModule.provideViewModel(getStringProvider(),
              InboxModule.provideUseCase(getInboxLoader(), getMainTabRepo(), getMainNavigator()), getSessionRepository()));
        }
      };
    }
  }

  /** The to-dos list: its worker reloads the user's to-dos, its outcomes go to the TodosNavigator. */
  private final class TodosFragmentSubcomponentBuilder extends MainFragmentsModule_ContributeTodosFragment.TodosFragmentSubcomponent.Builder {
    private TodosFragment seedInstance;

    @Override
    public void seedInstance(TodosFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainFragmentsModule_ContributeTodosFragment.TodosFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TodosFragment.class);
      return new MainFragmentsModule_ContributeTodosFragment.TodosFragmentSubcomponent() {
        @Override
        public void inject(TodosFragment arg0) {
          TodosFragment_MembersInjector.injectViewModel(arg0, new TodosViewModel((MviContract.MviWorker) new TodoListViewModel(getUserTodosDataSource()),
              new TodosOutcomeHandler(getTodosNavigator()), new TodosTransformer(getAnalyticsTracker())));
          TodosFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
        }
      };
    }
  }

  /** ActivityModule: its fragment (SnapDriverLicenseFragment) is served by the root map. */
  private final class AddDriverLicenseActivitySubcomponentBuilder extends ActivityModule_ProvideAddDriversLicenseActivity.AddDriverLicenseActivitySubcomponent.Builder {
    private AddDriverLicenseActivity seedInstance;

    @Override
    public void seedInstance(AddDriverLicenseActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideAddDriversLicenseActivity.AddDriverLicenseActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddDriverLicenseActivity.class);
      return new ActivityModule_ProvideAddDriversLicenseActivity.AddDriverLicenseActivitySubcomponent() {
        @Override
        public void inject(AddDriverLicenseActivity arg0) {
          // SnapDriverLicenseFragment is a root entry, so the plain root injector reaches it.
          AddDriverLicenseActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
        }
      };
    }
  }

  /** ActivityModule: its fragment (PhoneNumberFragment) is served by the root map. */
  private final class PhoneNumberTodoActivitySubcomponentBuilder extends ActivityModule_ProvidePhoneNumberTodoActivity.PhoneNumberTodoActivitySubcomponent.Builder {
    private PhoneNumberTodoActivity seedInstance;

    @Override
    public void seedInstance(PhoneNumberTodoActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvidePhoneNumberTodoActivity.PhoneNumberTodoActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PhoneNumberTodoActivity.class);
      return new ActivityModule_ProvidePhoneNumberTodoActivity.PhoneNumberTodoActivitySubcomponent() {
        @Override
        public void inject(PhoneNumberTodoActivity arg0) {
          // PhoneNumberFragment is a root entry; the activity also receives a new guidance pref
          // wrapper per injection.
          PhoneNumberTodoActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
          PhoneNumberTodoActivity_MembersInjector.injectPhoneNumberGuidanceEventPref(arg0, getPhoneNumberGuidanceEventPref());
        }
      };
    }
  }

  /** ActivityModule: its ProofOfIncomeFragment (ProofOfIncomeFragmentModule) in its own map. */
  private final class ProofOfIncomeActivitySubcomponentBuilder extends ActivityModule_ProvideProofOfIncomeActivity.ProofOfIncomeActivitySubcomponent.Builder {
    private ProofOfIncomeActivity seedInstance;

    @Override
    public void seedInstance(ProofOfIncomeActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideProofOfIncomeActivity.ProofOfIncomeActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProofOfIncomeActivity.class);
      return new ActivityModule_ProvideProofOfIncomeActivity.ProofOfIncomeActivitySubcomponent() {
        @Override
        public void inject(ProofOfIncomeActivity arg0) {
          // One own entry; ProofOfIncomeFragment is not in the root map, so it injects only under
          // this activity, with arg0's user id.
          ProofOfIncomeActivity_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjectorWith(
              Collections.singletonMap(ProofOfIncomeFragment.class, proofOfIncomeFragmentInjector(arg0))));
          ProofOfIncomeActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** SelectAddressActivityModule and SelectAddressModule: the view model of the activity's update method, kept by its ViewModelStore. */
  private final class SelectAddressActivitySubcomponentBuilder extends ActivityModule_ConfirmSelectAddressActivity.SelectAddressActivitySubcomponent.Builder {
    private SelectAddressActivity seedInstance;

    @Override
    public void seedInstance(SelectAddressActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ConfirmSelectAddressActivity.SelectAddressActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SelectAddressActivity.class);
      return new ActivityModule_ConfirmSelectAddressActivity.SelectAddressActivitySubcomponent() {
        @Override
        public void inject(SelectAddressActivity arg0) {
          SelectAddressActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
          SelectAddressActivity_MembersInjector.injectAddressGuidanceEventPref(arg0, getAddressGuidanceEventPref());
          // This activity and SelectAddressFragment both call getSelectAddressViewModel with the
          // same activity, each building a new factory of four providers.
          SelectAddressActivity_MembersInjector.injectViewModel(arg0, getSelectAddressViewModel(arg0));
          SelectAddressActivity_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** ActivityModule: its fragment (SignPayoffAuthorizationFragment) is served by the root map. */
  private final class SignPayoffAuthorizationActivitySubcomponentBuilder extends ActivityModule_ProvideSignPayoffAAuthorizationActivity.SignPayoffAuthorizationActivitySubcomponent.Builder {
    private SignPayoffAuthorizationActivity seedInstance;

    @Override
    public void seedInstance(SignPayoffAuthorizationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ProvideSignPayoffAAuthorizationActivity.SignPayoffAuthorizationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SignPayoffAuthorizationActivity.class);
      return new ActivityModule_ProvideSignPayoffAAuthorizationActivity.SignPayoffAuthorizationActivitySubcomponent() {
        @Override
        public void inject(SignPayoffAuthorizationActivity arg0) {
          SignPayoffAuthorizationActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
        }
      };
    }
  }

  /** ActivityModule: its fragment (ConfirmMicroDepositsFragment) is served by the root map. */
  private final class ConfirmMicroDepositsActivitySubcomponentBuilder extends ActivityModule_ContributeConfirmMicroDepositsActivity.ConfirmMicroDepositsActivitySubcomponent.Builder {
    private ConfirmMicroDepositsActivity seedInstance;

    @Override
    public void seedInstance(ConfirmMicroDepositsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_ContributeConfirmMicroDepositsActivity.ConfirmMicroDepositsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConfirmMicroDepositsActivity.class);
      return new ActivityModule_ContributeConfirmMicroDepositsActivity.ConfirmMicroDepositsActivitySubcomponent() {
        @Override
        public void inject(ConfirmMicroDepositsActivity arg0) {
          ConfirmMicroDepositsActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
        }
      };
    }
  }

  /** CoAppSignLoanModule: the use case posts to the same NavigationManager the activity observes. */
  private final class CoAppSignLoanAgreementActivitySubcomponentBuilder extends ActivityModule_CoAppSignLoanAgreementActivity.CoAppSignLoanAgreementActivitySubcomponent.Builder {
    private CoAppSignLoanAgreementActivity seedInstance;

    @Override
    public void seedInstance(CoAppSignLoanAgreementActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivityModule_CoAppSignLoanAgreementActivity.CoAppSignLoanAgreementActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CoAppSignLoanAgreementActivity.class);
      return new ActivityModule_CoAppSignLoanAgreementActivity.CoAppSignLoanAgreementActivitySubcomponent() {
        @Override
        public void inject(CoAppSignLoanAgreementActivity arg0) {
          // One NavigationManager per injection, created first so the same instance goes to the
          // activity and into the use case.
          NavigationManager<CoAppSignLoanNavigationCommand> navigationManager = CoAppSignLoanModule.provideNavigationManager(getNavigationLogger());
          CoAppSignLoanAgreementActivity_MembersInjector.injectNavigationManager(arg0, navigationManager);
          // Loan id, profile and dialer are read from this activity; a new buying-power repo adds
          // three OkHttpClients.
          CoAppSignLoanAgreementActivity_MembersInjector.injectViewModel(arg0, CoAppSignLoanModule.provideViewModel(CoAppSignLoanModule.provideUseCase(
              getBuyingPowerRepo(), getConfigurationClient(), CoAppSignLoanModule.provideDialer(arg0), navigationManager,
              CoAppSignLoanModule.provideLoanId(arg0), CoAppSignLoanModule.provideProfile(arg0)), getMviLogger()));
        }
      };
    }
  }

  /** TodosDetailModule: the transaction's to-dos source; its fragments (the applicant lists) are served by the root map. */
  private final class TodosDetailActivitySubcomponentBuilder extends TodosDetailActivityModule_ContributeTodosDetailActivity.TodosDetailActivitySubcomponent.Builder {
    private TodosDetailActivity seedInstance;

    @Override
    public void seedInstance(TodosDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TodosDetailActivityModule_ContributeTodosDetailActivity.TodosDetailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TodosDetailActivity.class);
      return new TodosDetailActivityModule_ContributeTodosDetailActivity.TodosDetailActivitySubcomponent() {
        @Override
        public void inject(TodosDetailActivity arg0) {
          // A new to-dos source per injection; the applicant fragments build their own through the
          // same helper with the same activity.
          TodosDetailActivity_MembersInjector.injectViewModel(arg0, TodosDetailViewModelImpl_Factory.newTodosDetailViewModelImpl(getTodosDetailSource(arg0)));
          TodosDetailActivity_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          TodosDetailActivity_MembersInjector.injectSupportFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
        }
      };
    }
  }

  /** TodosInformationModule: one navigator serves the activity and the view model's outcome handler. */
  private final class TodosInformationActivitySubcomponentBuilder extends TodosInformationActivityModule_ContributeTodosInformationActivity.TodosInformationActivitySubcomponent.Builder {
    private TodosInformationActivity seedInstance;

    @Override
    public void seedInstance(TodosInformationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TodosInformationActivityModule_ContributeTodosInformationActivity.TodosInformationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TodosInformationActivity.class);
      return new TodosInformationActivityModule_ContributeTodosInformationActivity.TodosInformationActivitySubcomponent() {
        @Override
        public void inject(TodosInformationActivity arg0) {
          // Created first because the activity and the outcome handler inside the view model both
          // receive it.
          TodosInformationNavigator navigator = TodosInformationNavigatorImpl_Factory.newTodosInformationNavigatorImpl(getActivityActionRunner());
          // Read once and passed to both the information view model and the reducer.
          TodoType todoType = TodosInformationModule.provideTodoType(arg0);
          TodosInformationActivityInjector.injectNavigator(arg0, navigator);
          // The cast to MviFeature is raw; the reducer gets a new string provider wrapper over the
          // memoized StringProvider.
          TodosInformationActivityInjector.injectViewModelFactory(arg0, new TodoInfoViewModel(new TodosInformationViewModel(todoType, getSessionRepository()),
              new com.prilelin.todos.info.TodosOutcomeHandler(navigator), (MviFeature) new TodoInfoReducer(new ResourceTodoStringProvider(getStringProvider()), todoType)));
          TodosInformationActivityInjector.injectFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
        }
      };
    }
  }

  /** TodoFlowModule: the activity's navigator is the outcome listener of the flow's fragments (they read it from their host). */
  private final class TodoFlowActivitySubcomponentBuilder extends TodoFlowActivityModule_ContributeTodoFlowActivity.TodoFlowActivitySubcomponent.Builder {
    private TodoFlowActivity seedInstance;

    @Override
    public void seedInstance(TodoFlowActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TodoFlowActivityModule_ContributeTodoFlowActivity.TodoFlowActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TodoFlowActivity.class);
      return new TodoFlowActivityModule_ContributeTodoFlowActivity.TodoFlowActivitySubcomponent() {
        @Override
        public void inject(TodoFlowActivity arg0) {
          TodoFlowActivityInjector.injectAndroidInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
          TodoFlowActivityInjector.injectNavigator(arg0, TodoFlowNavigatorImpl_Factory.newTodoFlowNavigatorImpl());
        }
      };
    }
  }

  /** TodoStatusModule: the status text of the activity's to-do type and status. */
  private final class TodoStatusActivitySubcomponentBuilder extends TodoStatusBindings.Subcomponent.SubcomponentBuilder {
    private TodoStatusActivity seedInstance;

    @Override
    public void seedInstance(TodoStatusActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TodoStatusBindings.Subcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TodoStatusActivity.class);
      return new TodoStatusBindings.Subcomponent() {
        @Override
        public void inject(TodoStatusActivity arg0) {
          // Type and status are read from the activity at injection.
          TodoStatusActivityMembersInjector.injectPresenterFactory(arg0, new TodoStatusPresenter(
              new com.prilelin.todos.status.TodoStringProvider(TodoStatusModule.provideType(arg0), TodoStatusModule.provideStatus(arg0))));
          TodoStatusActivityMembersInjector.injectFragmentInjector(arg0, DaggerBlinkerComponent.this.<Fragment>getDispatchingAndroidInjector());
        }
      };
    }
  }

  /** CreateAddressModule binds CreateAddressFragmentViewModel. */
  private final class CreateAddressFragmentSubcomponentBuilder extends SelectAddressFragmentsModule_ContributeAddAddressFragment.CreateAddressFragmentSubcomponent.Builder {
    private CreateAddressFragment seedInstance;

    @Override
    public void seedInstance(CreateAddressFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SelectAddressFragmentsModule_ContributeAddAddressFragment.CreateAddressFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CreateAddressFragment.class);
      return new SelectAddressFragmentsModule_ContributeAddAddressFragment.CreateAddressFragmentSubcomponent() {
        @Override
        public void inject(CreateAddressFragment arg0) {
          // The same members are injected for CreateAddressFragment under AccountActivity, whose
          // map replaces this root entry.
          CreateAddressFragment_MembersInjector.injectViewModel(arg0, CreateAddressFragmentViewModel_Factory.newCreateAddressFragmentViewModel(getAddressRepository()));
          CreateAddressFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          CreateAddressFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** SelectAddressModule: the host activity's view model. */
  private final class SelectAddressFragmentSubcomponentBuilder extends SelectAddressFragmentsModule_ContributeSelectAddressFragment.SelectAddressFragmentSubcomponent.Builder {
    private SelectAddressFragment seedInstance;

    @Override
    public void seedInstance(SelectAddressFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SelectAddressFragmentsModule_ContributeSelectAddressFragment.SelectAddressFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SelectAddressFragment.class);
      return new SelectAddressFragmentsModule_ContributeSelectAddressFragment.SelectAddressFragmentSubcomponent() {
        @Override
        public void inject(SelectAddressFragment arg0) {
          // The cast throws ClassCastException if another activity hosts the fragment.
          SelectAddressFragment_MembersInjector.injectViewModel(arg0, getSelectAddressViewModel((SelectAddressActivity) arg0.getActivity()));
          SelectAddressFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
          SelectAddressFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
        }
      };
    }
  }

  /** ReviewBillOfSaleModule: the view model kept by the host activity. */
  private final class ReviewBillOfSaleFragmentSubcomponentBuilder extends ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment.ReviewBillOfSaleFragmentSubcomponent.Builder {
    private ReviewBillOfSaleFragment seedInstance;

    @Override
    public void seedInstance(ReviewBillOfSaleFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment.ReviewBillOfSaleFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ReviewBillOfSaleFragment.class);
      return new ReviewBillOfSaleFragmentModule_ProvideReviewBillOfSaleFragment.ReviewBillOfSaleFragmentSubcomponent() {
        @Override
        public void inject(ReviewBillOfSaleFragment arg0) {
          // Per injection the offer manager makes three OkHttpClients and the file downloader one;
          // the activity cast requires a ReviewBillOfSaleActivity host.
          ReviewBillOfSaleFragment_MembersInjector.injectViewModel(arg0, ReviewBillOfSaleModule.provideViewModel$app_productionRelease(
              viewModelFactoryOf(ReviewBillOfSaleFragmentViewModel.class, () -> ReviewBillOfSaleFragmentViewModel_Factory.newReviewBillOfSaleFragmentViewModel(
                  getContext(), getOfferManager(), getFileDownloader())),
              ReviewBillOfSaleModule.provideActivity((ReviewBillOfSaleActivity) arg0.getActivity())));
          ReviewBillOfSaleFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** No module lists it; ESignModule gives the host activity's e-sign type. */
  private final class ESignFragmentSubcomponentBuilder extends AndroidInjector.Builder<ESignFragment> {
    private ESignFragment seedInstance;

    @Override
    public void seedInstance(ESignFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AndroidInjector<ESignFragment> build() {
      Preconditions.checkBuilderRequirement(seedInstance, ESignFragment.class);
      return new AndroidInjector<ESignFragment>() {
        @Override
        public void inject(ESignFragment arg0) {
          ESignFragment_MembersInjector.injectMeRepo(arg0, getSessionRepository());
          // The e-sign type comes from the host, cast to ESignActivity.
          ESignFragment_MembersInjector.injectESignType(arg0, ESignModule.provideESignType((ESignActivity) arg0.getActivity()));
        }
      };
    }
  }

  /** SnapDriverLicenseModule: the image view model of the host activity's user. */
  private final class SnapDriverLicenseFragmentSubcomponentBuilder extends SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment.SnapDriverLicenseFragmentSubcomponent.Builder {
    private SnapDriverLicenseFragment seedInstance;

    @Override
    public void seedInstance(SnapDriverLicenseFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment.SnapDriverLicenseFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SnapDriverLicenseFragment.class);
      return new SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment.SnapDriverLicenseFragmentSubcomponent() {
        @Override
        public void inject(SnapDriverLicenseFragment arg0) {
          // The user id comes from the host, cast to AddDriverLicenseActivity.
          SnapDriverLicenseFragment_MembersInjector.injectViewModel(arg0, SnapDriverLicenseModule.provideSnapDriverLicenseViewModel(
              SnapDriverLicenseModule.providUserId((AddDriverLicenseActivity) arg0.getActivity()), getUserRepo()));
          SnapDriverLicenseFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          SnapDriverLicenseFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** No module lists it; ConfirmMicroDepositsModule: the view model kept by the host (ConfirmMicroDepositsActivity or TodoFlowActivity). */
  private final class ConfirmMicroDepositsFragmentSubcomponentBuilder extends AndroidInjector.Builder<ConfirmMicroDepositsFragment> {
    private ConfirmMicroDepositsFragment seedInstance;

    @Override
    public void seedInstance(ConfirmMicroDepositsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AndroidInjector<ConfirmMicroDepositsFragment> build() {
      Preconditions.checkBuilderRequirement(seedInstance, ConfirmMicroDepositsFragment.class);
      return new AndroidInjector<ConfirmMicroDepositsFragment>() {
        @Override
        public void inject(ConfirmMicroDepositsFragment arg0) {
          // A new guidance pref per injection, from ConfirmMicroDepositsModule over the shared
          // preferences.
          ConfirmMicroDepositsFragment_MembersInjector.injectConfirmMicroDepositGuidanceEventPref(arg0,
              ConfirmMicroDepositsModule.provideConfirmMicroDepositGuidanceEventPref$app_productionRelease(getSharedPreferences()));
          // getActivity() is not cast here, so any host the module accepts works.
          ConfirmMicroDepositsFragment_MembersInjector.injectViewModel(arg0, ConfirmMicroDepositsModule.provideConfirmMicrDepositsViewModel$app_productionRelease(
              viewModelFactoryOf(ConfirmMicroDepositsFragmentViewModel.class, () -> ConfirmMicroDepositsFragmentViewModel_Factory.newConfirmMicroDepositsFragmentViewModel(
                  getBankRepository(), getAnalyticsTracker())), arg0.getActivity()));
          ConfirmMicroDepositsFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
          ConfirmMicroDepositsFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
        }
      };
    }
  }

  /** PhoneNumberModule binds PhoneNumberFragmentViewModel. */
  private final class PhoneNumberFragmentSubcomponentBuilder extends PhoneNumberFragmentModule_ProvidePhoneNumberFragment.PhoneNumberFragmentSubcomponent.Builder {
    private PhoneNumberFragment seedInstance;

    @Override
    public void seedInstance(PhoneNumberFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PhoneNumberFragmentModule_ProvidePhoneNumberFragment.PhoneNumberFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PhoneNumberFragment.class);
      return new PhoneNumberFragmentModule_ProvidePhoneNumberFragment.PhoneNumberFragmentSubcomponent() {
        @Override
        public void inject(PhoneNumberFragment arg0) {
          // The view model takes a new UserApiRepo.
          PhoneNumberFragment_MembersInjector.injectViewModel(arg0, PhoneNumberFragmentViewModel_Factory.newPhoneNumberFragmentViewModel(getUserRepo()));
          PhoneNumberFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          PhoneNumberFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** SignPayoffAuthorizationModule: the view model of the host activity's lienable. */
  private final class SignPayoffAuthorizationFragmentSubcomponentBuilder extends SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment.SignPayoffAuthorizationFragmentSubcomponent.Builder {
    private SignPayoffAuthorizationFragment seedInstance;

    @Override
    public void seedInstance(SignPayoffAuthorizationFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment.SignPayoffAuthorizationFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SignPayoffAuthorizationFragment.class);
      return new SignPayoffAuthorizationFragmentModule_ProvideSignPayoffAuthorizationFragment.SignPayoffAuthorizationFragmentSubcomponent() {
        @Override
        public void inject(SignPayoffAuthorizationFragment arg0) {
          // The cast requires a SignPayoffAuthorizationActivity host; type and id come from it.
          SignPayoffAuthorizationActivity activity = (SignPayoffAuthorizationActivity) arg0.getActivity();
          // A new lienable repository per injection, with the memoized schedulers.
          SignPayoffAuthorizationFragment_MembersInjector.injectViewModel(arg0, SignPayoffAuthorizationModule.provideSignPayoffAuthorizationViewModel(
              SignPayoffAuthorizationModule.provideLienableType(activity), SignPayoffAuthorizationModule.provideSignOffLienableId(activity),
              getLienableRepository(), getMainThreadScheduler(), getIoScheduler()));
          SignPayoffAuthorizationFragment_MembersInjector.injectMeRepo(arg0, getSessionRepository());
          SignPayoffAuthorizationFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          SignPayoffAuthorizationFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** FinalChecklistModule: the view model kept by the host activity. */
  private final class FinalChecklistFragmentSubcomponentBuilder extends FinalChecklistFragmentModule_CongtributeFinalChecklistFragment.FinalChecklistFragmentSubcomponent.Builder {
    private FinalChecklistFragment seedInstance;

    @Override
    public void seedInstance(FinalChecklistFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FinalChecklistFragmentModule_CongtributeFinalChecklistFragment.FinalChecklistFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FinalChecklistFragment.class);
      return new FinalChecklistFragmentModule_CongtributeFinalChecklistFragment.FinalChecklistFragmentSubcomponent() {
        @Override
        public void inject(FinalChecklistFragment arg0) {
          FinalChecklistFragment_MembersInjector.injectMeRepo(arg0, getSessionRepository());
          // Offer manager new per injection (three OkHttpClients); the pusher client is the
          // memoized one.
          FinalChecklistFragment_MembersInjector.injectViewModel(arg0, FinalChecklistModule.provideViewModel(
              viewModelFactoryOf(FinalChecklistFragmentViewModel.class, () -> FinalChecklistFragmentViewModel_Factory.newFinalChecklistFragmentViewModel(
                  getOfferManager(), getMeChannelPusherClient())), (FinalChecklistActivity) arg0.getActivity()));
          FinalChecklistFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          FinalChecklistFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** SignWithDocusignModule: the signing URI fetcher of the host activity's document. */
  private final class SignWithDocusignFragmentSubcomponentBuilder extends SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment.SignWithDocusignFragmentSubcomponent.Builder {
    private SignWithDocusignFragment seedInstance;

    @Override
    public void seedInstance(SignWithDocusignFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment.SignWithDocusignFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SignWithDocusignFragment.class);
      return new SignWithDocusignFragmentModule_ContributeSignWithDocusignFragment.SignWithDocusignFragmentSubcomponent() {
        @Override
        public void inject(SignWithDocusignFragment arg0) {
          // Cast once and used for the document type, the document id and the activity argument.
          SignWithDocusignActivity activity = (SignWithDocusignActivity) arg0.getActivity();
          // The URI fetcher is built inside the view model provider, so it is created only when
          // the factory builds the view model.
          SignWithDocusignFragment_MembersInjector.injectViewModel(arg0, SignWithDocusignModule.provideViewModel(
              viewModelFactoryOf(SignWithDocusignFragmentViewModel.class, () -> SignWithDocusignFragmentViewModel_Factory.newSignWithDocusignFragmentViewModel(
                  SignWithDocusignModule.provideDocusignUriFetcher(getBuyingPowerRepo(), getOffersApi(), SignWithDocusignModule.provideDocumentType(activity),
                      SignWithDocusignModule.provideDocumentId(activity), SignWithDocusignModule.provideCallbackUrl()))),
              SignWithDocusignModule.proivideActivity(activity)));
          // provideCallbackUrl is called again for the fragment's own field.
          SignWithDocusignFragment_MembersInjector.injectCallbackUrl(arg0, SignWithDocusignModule.provideCallbackUrl());
          SignWithDocusignFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }
      };
    }
  }

  /** No module lists it; ApplicantOverviewModule over the host TodosDetailActivity's source and navigator. */
  private final class ApplicantOverviewTodosFragmentSubcomponentBuilder extends AndroidInjector.Builder<ApplicantOverviewTodosFragment> {
    private ApplicantOverviewTodosFragment seedInstance;

    @Override
    public void seedInstance(ApplicantOverviewTodosFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AndroidInjector<ApplicantOverviewTodosFragment> build() {
      Preconditions.checkBuilderRequirement(seedInstance, ApplicantOverviewTodosFragment.class);
      return new AndroidInjector<ApplicantOverviewTodosFragment>() {
        @Override
        public void inject(ApplicantOverviewTodosFragment arg0) {
          TodosDetailActivity activity = (TodosDetailActivity) arg0.getActivity();
          ApplicantOverviewTodosFragment_MembersInjector.injectImageLoader(arg0, getImageLoader());
          // The mapper goes in through a raw Function2 cast; the use case takes a new to-dos
          // source of this activity's transaction.
          ApplicantOverviewTodosFragment_MembersInjector.injectViewModel(arg0, ApplicantOverviewViewModelImpl_Factory.newApplicantOverviewViewModelImpl(
              ApplicantOverviewUseCaseImpl_Factory.newApplicantOverviewUseCaseImpl(getTodosDetailSource(activity),
                  TodosDetailModule.provideApplicantOverviewNavigator(activity), ApplicantOverviewModule.provideRealtimeUpdateRepo()),
              (Function2) ApplicantOverviewNextMapperImpl_Factory.newApplicantOverviewNextMapperImpl(getStringProvider(), getSessionRepository())));
        }
      };
    }
  }

  /** No module lists it; TodosListModule over the host TodosDetailActivity's transaction and the fragment's applicant type. */
  private final class ApplicantTodosFragmentSubcomponentBuilder extends AndroidInjector.Builder<ApplicantTodosFragment> {
    private ApplicantTodosFragment seedInstance;

    @Override
    public void seedInstance(ApplicantTodosFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AndroidInjector<ApplicantTodosFragment> build() {
      Preconditions.checkBuilderRequirement(seedInstance, ApplicantTodosFragment.class);
      return new AndroidInjector<ApplicantTodosFragment>() {
        @Override
        public void inject(ApplicantTodosFragment arg0) {
          TodosDetailActivity activity = (TodosDetailActivity) arg0.getActivity();
          // Read once from the fragment and used for the information provider, the transformer and
          // the navigator.
          ApplicantType applicantType = TodosListModule.provideApplicantType(arg0);
          // Counting clients: the to-dos source builds three, through the refinance, buying-power
          // and listings APIs.
          ApplicantTodosFragment_MembersInjector.injectViewModel(arg0, new TodosListViewModel(new TodosListTransformer(
              new ResourceTodoStringProvider(getStringProvider()), TodosListModule.provideApplicantInformationProvider(getSessionRepository(), applicantType),
              applicantType, getAnalyticsTracker()), new TodosPresenter(getTodosDetailSource(activity), TodosListModule.provideRealtimeUpdateSource()),
              TodosListOutcomeCallback_Factory.newTodosListOutcomeCallback(TodosListNavigatorDelegateImpl_Factory.newTodosListNavigatorDelegateImpl(
                  getActivityActionRunner()), TodosListModule.provideTodosNavigator(getSessionRepository(), TodosDetailModule.provideTransactionId(activity),
                  TodosDetailModule.provideTransactionType(activity), applicantType))));
          ApplicantTodosFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
        }
      };
    }
  }

  /** VerifyEmailFlowModule: the host VerifyEmailFlowActivity's co-applicant and its flow view model as the navigator. */
  private final class VerifyCoAppEmailFragmentSubcomponentBuilder extends VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment.VerifyCoAppEmailFragmentSubcomponent.Builder {
    private VerifyCoAppEmailFragment seedInstance;

    @Override
    public void seedInstance(VerifyCoAppEmailFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment.VerifyCoAppEmailFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, VerifyCoAppEmailFragment.class);
      return new VerifyEmailFlowFragmentsModule_ProvideVerifyCoApplicantEmailFragment.VerifyCoAppEmailFragmentSubcomponent() {
        @Override
        public void inject(VerifyCoAppEmailFragment arg0) {
          // Under VerifyEmailFlowActivity's own injector this root entry is replaced by the one
          // built in initAndroidInjectors; this one reads the activity's viewModel field at
          // injection.
          VerifyEmailFlowActivity activity = (VerifyEmailFlowActivity) arg0.getActivity();
          // The field read here is the activity's, so it holds whatever the activity was injected
          // with when this fragment is injected.
          VerifyCoAppEmailFragment_MembersInjector.injectViewModel(arg0, VerifyCoAppEmailPresentation.INSTANCE.viewModel(
              VerifyCoAppEmailUseCaseImpl_Factory.newVerifyCoAppEmailUseCaseImpl(VerifyEmailFlowModule.provideCoApplicantId(activity), getUserRepo(),
                  getEmailManager(), VerifyEmailFlowModule.provideNavigator(activity.viewModel)), getMviLogger()));
        }
      };
    }
  }

  /** TodoImageModule over the host TodoFlowActivity's to-do. */
  private final class ImageTodoFragmentSubcomponentBuilder extends TodosBindingModule.TodosSubcomponent.TodosSubcomponentBuilder {
    private ImageTodoFragment seedInstance;

    @Override
    public void seedInstance(ImageTodoFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TodosBindingModule.TodosSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ImageTodoFragment.class);
      return new TodosBindingModule.TodosSubcomponent() {
        @Override
        public void inject(ImageTodoFragment arg0) {
          TodoFlowActivity activity = (TodoFlowActivity) arg0.getActivity();
          TodoStub.Type todoType = TodoFlowModule.provideTodoType(activity);
          // One picture processor per injection, passed both to the use case and to the fragment.
          PictureProcessor<String> pictureCallback = TodoImageModule.provideImageCache(getContext());
          ResourceTodoTextProvider textProvider = new ResourceTodoTextProvider(getStringProvider());
          // Two data sources: the flow's transaction source and a new user to-dos repository.
          LenderInfoInjector.injectStateStream(arg0, new ImageTodoViewModel(new ImageTodoUseCase(TodoImageModule.provideImageSource(
              getTodoFlowSource(activity), getUserTodosDataSource(), todoType, TodoFlowModule.provideCoAppProfile(activity)), todoType, pictureCallback),
              activity.getNavigator(), textProvider, todoType, new TodoImageReducer(textProvider)));
          LenderInfoInjector.injectStringProvider(arg0, getImageLoader());
          LenderInfoInjector.injectNameSource(arg0, pictureCallback);
        }
      };
    }
  }

  /** TodoFlowModule: the intro of the host TodoFlowActivity's to-do. */
  private final class TodoIntroFragmentSubcomponentBuilder extends TodoIntroBindingModule.TodoIntroSubcomponent.TodoIntroSubcomponentBuilder {
    private TodoIntroFragment seedInstance;

    @Override
    public void seedInstance(TodoIntroFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TodoIntroBindingModule.TodoIntroSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TodoIntroFragment.class);
      return new TodoIntroBindingModule.TodoIntroSubcomponent() {
        @Override
        public void inject(TodoIntroFragment arg0) {
          TodoFlowActivity activity = (TodoFlowActivity) arg0.getActivity();
          TodoStub.Type todoType = TodoFlowModule.provideTodoType(activity);
          // The actor reads the flow's source and the title manager built from the activity's
          // transaction id.
          TodoIntroFragmentInjector.injectViewModel(arg0, new TodoIntroPresenter(new TodoIntroActor(getTodoFlowSource(activity),
              TodoFlowModule.provideAppForTitleManager(getRefinanceApi(), TodoFlowModule.provideTransactionId(activity))), activity.getNavigator(),
              new TodoIntroTransformerImpl(todoType, getAnalyticsTracker()), new TodoIntroStringProviderImpl(getStringProvider(), todoType)));
          TodoIntroFragmentInjector.injectImageLoader(arg0, getImageLoader());
        }
      };
    }
  }

  /** The lienholder form of the host TodoFlowActivity's transaction. */
  private final class LienholderInfoFragmentSubcomponentBuilder extends TodoDetailBindingModule.TodoDetailSubcomponent.TodoDetailSubcomponentBuilder {
    private LienholderInfoFragment seedInstance;

    @Override
    public void seedInstance(LienholderInfoFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TodoDetailBindingModule.TodoDetailSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LienholderInfoFragment.class);
      return new TodoDetailBindingModule.TodoDetailSubcomponent() {
        @Override
        public void inject(LienholderInfoFragment arg0) {
          TodoFlowActivity activity = (TodoFlowActivity) arg0.getActivity();
          // The use case reads the flow's transaction source; the reducer maps errors with the
          // string provider.
          LienholderInfoFragmentInjector.injectViewModel(arg0, new LienholderInfoViewModel(new LienholderInfoUseCase(getTodoFlowSource(activity)),
              activity.getNavigator(), new LienholderInfoReducer(new LenderInfoErrorMapperImpl(getStringProvider()))));
        }
      };
    }
  }

  /** No module lists it; the phone update of the host TodoFlowActivity's flow. */
  private final class PhoneTodoFragmentSubcomponentBuilder extends AndroidInjector.Builder<PhoneTodoFragment> {
    private PhoneTodoFragment seedInstance;

    @Override
    public void seedInstance(PhoneTodoFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AndroidInjector<PhoneTodoFragment> build() {
      Preconditions.checkBuilderRequirement(seedInstance, PhoneTodoFragment.class);
      return new AndroidInjector<PhoneTodoFragment>() {
        @Override
        public void inject(PhoneTodoFragment arg0) {
          // One strings object per injection, shared by the transformer and the view model.
          ResourcePhoneTodoStrings strings = new ResourcePhoneTodoStrings(getStringProvider());
          PhoneTodoFragment_MembersInjector.injectViewModel(arg0, new PhoneTodoViewModel(new TodoUpdateViewModel(getUserApi()),
              ((TodoFlowActivity) arg0.getActivity()).getNavigator(), new PhoneTodoTransformer(strings), strings));
        }
      };
    }
  }

  /** No module lists it; the signature of the host TodoFlowActivity's flow: EsignTodoUseCase is also the drawing's save listener, and a submitted signature goes back to the flow's sign-payoff screen. */
  private void injectESignTodoFragment(ESignTodoFragment arg0) {
    TodoFlowActivity activity = (TodoFlowActivity) arg0.getActivity();
    // The save callback stores the signature path on the host and rebinds the navigator to it;
    // injectSignPayoffTodoFragment reads that path when the sign-payoff fragment is injected.
    EsignTodoUseCase useCase = new EsignTodoUseCase(path -> {
      activity.setSignaturePath(path);
      activity.getNavigator().bind(activity);
      return kotlin.Unit.INSTANCE;
    });
    // The same use case is the fragment's save listener and the view model's use case, so a save
    // reaches the callback above.
    arg0.setImageSaveListener(useCase);
    // The fragment's viewModel field is set directly, not through a members injector, starting
    // from a new EsignTodoViewState.
    arg0.viewModel = new TransformerViewModel(useCase, new EsignTodoReducer(), Init.factory.ofState(new EsignTodoViewState()),
        ((TodoFlowActivity) arg0.getActivity()).getNavigator(), null, "EsignTodoViewModel", 16, null);
  }

  /** No module lists it; the payoff authorization of the host TodoFlowActivity's transaction, signed as its owner. */
  private void injectSignPayoffTodoFragment(SignPayoffTodoFragment arg0) {
    TodoFlowActivity activity = (TodoFlowActivity) arg0.getActivity();
    // The signature path is read once here into the initial state; a path set on the activity
    // later does not change this state.
    arg0.viewModel = new TransformerViewModel(new SignPayoffTodoUseCase(getLienableRepository(),
        LienableUtilsKt.toLienableType(TodoFlowModule.provideTransactionType(activity)), TodoFlowModule.provideTransactionId(activity)),
        new SignPayoffTodoReducer(getStringProvider().getString(com.prilelin.R.string.invalid_ssn)),
        Init.factory.ofState(new SignPayoffTodoViewState(activity.getSignaturePath(), false, "")), activity.getNavigator(), null, "SignPayoffTodoViewModel", 16, null);
    // The fragment's imageLoader field is set directly.
    arg0.imageLoader = getImageLoader();
  }

  /** The Authorize to-do of TodoFlowActivity: built as AuthorizeRefiTermsActivity's fragment is, over its own stateful repo. */
  private void injectAuthorizeRefiTermsFragment(AuthorizeRefiTermsFragment arg0) {
    // A new data manager per injection; unlike under AuthorizeRefiTermsActivity, nothing shares
    // it.
    RefinanceDataManager refiRepo = getRefinanceDataManager();
    AuthorizeRefiTermsFragment_MembersInjector.injectViewModel(arg0,
        RefiMVIViewModelsModule.provideAuthorizeRefiTermsViewModel(refiRepo, refiRepo, getResourceProvider(), getRefiAchRepo()));
    AuthorizeRefiTermsFragment_MembersInjector.injectColorProvider(arg0, getColorProvider());
  }

  /** The ViewModelProvider.Factory of a subcomponent whose view model map holds one class. */
  private ViewModelFactory viewModelFactoryOf(Class<? extends ViewModel> viewModelClass, Provider<ViewModel> viewModelProvider) {
    // Collections.singletonMap holds just the one class; a new factory per call.
    return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(viewModelClass, viewModelProvider));
  }

  /** SelectAddressModule over SelectAddressBindingsModule's four view models, kept by the activity's ViewModelStore. */
  private SelectAddressViewModel getSelectAddressViewModel(SelectAddressActivity activity) {
    // A new factory of four providers per call; each provider builds its view model over a new
    // address repository.
    return SelectAddressModule.provideSelectAddressViewModel(SelectAddressActivityModule.provideActivity(activity), new ViewModelFactory(
        MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4)
            .put(SelectListingAddressViewModel.class, () -> SelectListingAddressViewModel_Factory.newSelectListingAddressViewModel(getAddressRepository(), getListingsApi()))
            .put(SelectLocalAddressViewModel.class, () -> SelectLocalAddressViewModel_Factory.newSelectLocalAddressViewModel(getAddressRepository()))
            .put(SelectOfferAddressViewModel.class, () -> SelectOfferAddressViewModel_Factory.newSelectOfferAddressViewModel(getAddressRepository(), getOfferManager(),
                getSessionRepository()))
            .put(SelectPreviousAddressViewModel.class, () -> SelectPreviousAddressViewModel_Factory.newSelectPreviousAddressViewModel(getAddressRepository(),
                getBuyingPowerRepo(), getSessionRepository()))
            .build()), SelectAddressActivityModule.provideUpdateAddressMethod(activity));
  }

  /** TodosDetailModule: the to-dos of the activity's transaction. */
  private TodosDataSource getTodosDetailSource(TodosDetailActivity activity) {
    // Three OkHttpClients per call, through the refinance, buying-power and listings APIs.
    return TodosDetailModule.provideTodoSource(getRefinanceApi(), getBuyingPowerApi(), getListingsApi(),
        TodosDetailModule.provideTransactionType(activity), TodosDetailModule.provideTransactionId(activity));
  }

  /** TodoFlowModule: the to-dos of the flow's transaction. */
  private TodosDataSource getTodoFlowSource(TodoFlowActivity activity) {
    // Same three APIs as getTodosDetailSource, read from the flow activity's transaction.
    return TodoFlowModule.provideTodoSource(getRefinanceApi(), getBuyingPowerApi(), getListingsApi(),
        TodoFlowModule.provideTransactionType(activity), TodoFlowModule.provideTransactionId(activity));
  }

  /** AccountOverviewModule binds AccountOverviewViewModel. */
  private final class AccountOverviewFragmentSubcomponentBuilder extends MainFragmentsModule_ContributeAccountOverviewFragment.AccountOverviewFragmentSubcomponent.Builder {
    private AccountOverviewFragment seedInstance;

    @Override
    public void seedInstance(AccountOverviewFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainFragmentsModule_ContributeAccountOverviewFragment.AccountOverviewFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountOverviewFragment.class);
      return new MainFragmentsModule_ContributeAccountOverviewFragment.AccountOverviewFragmentSubcomponent() {
        @Override
        public void inject(AccountOverviewFragment arg0) {
          // The root entry's view model is separate from the one MainActivity builds; under
          // MainActivity this entry is replaced.
          AccountOverviewFragment_MembersInjector.injectViewModel(arg0, AccountOverviewViewModel_Factory.newAccountOverviewViewModel(getAccountOverviewNavigator(), getUserRepo(),
              getSessionRepository(), getStringProvider(), getLogger(), getAnalyticsTracker(), getSessionManager()));
        }
      };
    }
  }

  /**
   * The injector factory of one class whose subcomponent does only its members injection: a fresh builder per use, as
   * the generated XSubcomponent.Builder classes of the modules above are.
   */
  private <T> Provider<AndroidInjector.Factory<?>> injectorFactory(final MembersInjector<T> membersInjector) {
    // Each get() returns a new builder whose seed is checked for null; build() returns a method
    // reference, so inject(x) runs membersInjector.injectMembers(x) on the instance given to
    // inject.
    return () -> new AndroidInjector.Builder<T>() {
      private T seedInstance;

      @Override
      public void seedInstance(T arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public AndroidInjector<T> build() {
        // Object.class only labels the error; through create, seedInstance has already passed
        // checkNotNull.
        Preconditions.checkBuilderRequirement(seedInstance, Object.class);
        return membersInjector::injectMembers;
      }
    };
  }

  /** An activity's fragment injector: the root map plus the fragments its own modules contribute. */
  private DispatchingAndroidInjector<Fragment> fragmentInjectorWith(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> own) {
    // Sizes for root plus own entries; own entries replace root ones with the same class.
    return fragmentInjector(rootMapAnd(own.size()).putAll(own));
  }

  private Provider<AndroidInjector.Factory<?>> loginInformationFragmentInjector() {
    // A new provider per call; the account map, the verify-email flow and the onboarding flow each
    // get one.
    return injectorFactory((LoginInformationFragment arg0) -> {
      LoginInformationFragment_MembersInjector.injectViewModel(arg0, LoginInformationFragmentViewModel_Factory.newLoginInformationFragmentViewModel(
          getUserRepo(), getUserActions()));
      LoginInformationFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
      LoginInformationFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
      LoginInformationFragment_MembersInjector.injectMeRepo(arg0, getSessionRepository());
    });
  }

  /** VerifyEmailModule binds VerifyEmailViewModel; the e-mail is the session user's, the navigator the host flow's. */
  private Provider<AndroidInjector.Factory<?>> verifyEmailFragmentInjector(final EmailVerificationNavigator navigator) {
    // The e-mail is read from the session repo at injection; the navigator is the one passed in.
    return injectorFactory((VerifyEmailFragment arg0) ->
        VerifyEmailFragment_MembersInjector.injectViewModel(arg0, VerifyEmailViewModel_Factory.newVerifyEmailViewModel(
            ProvideUserEmailFactory.proxyGetMeEmail(getSessionRepository()), getEmailManager(), navigator, getAnalyticsTracker())));
  }

  /** AccountFragmentsModule: the fragments of AccountActivity's subcomponent (AccountModule makes their view models). */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getAccountFragmentsMap() {
    // Capacity 12 for twelve entries; several fragments here each get a new account view model
    // from AccountModule.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12)
        .put(AccountFragment.class, injectorFactory((AccountFragment arg0) -> {
          AccountFragment_MembersInjector.injectViewModel(arg0, AccountModule.provideAccountViewModel(getUserRepo()));
          AccountFragment_MembersInjector.injectSessionManager(arg0, getSessionManager());
          AccountFragment_MembersInjector.injectMeRepo(arg0, getSessionRepository());
          AccountFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          AccountFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }))
        .put(AddressFragment.class, injectorFactory((AddressFragment arg0) -> {
          AddressFragment_MembersInjector.injectViewModel(arg0, AccountModule.provideAddressViewModel(getAddressRepository()));
          AddressFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
          // getAccountFragmentsMap is called here only when an AddressFragment is injected, so
          // building the map does not recurse; each such injection builds the account map and the
          // root map again.
          AddressFragment_MembersInjector.injectChildFragmentInjector(arg0, fragmentInjectorWith(getAccountFragmentsMap()));
        }))
        .put(BankAccountFragment.class, injectorFactory((BankAccountFragment arg0) ->
            BankAccountFragment_MembersInjector.injectViewModel(arg0, AccountModule.provideBankAccountViewModel(getBankRepository()))))
        .put(ElectronicRecordsFragment.class, injectorFactory((ElectronicRecordsFragment arg0) -> {
          ElectronicRecordsFragment_MembersInjector.injectViewModel(arg0, AccountModule.provideAccountViewModel(getUserRepo()));
          ElectronicRecordsFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
          // The same deferred call as AddressFragment's: the child injector's map is built at
          // injection, not when this entry is made.
          ElectronicRecordsFragment_MembersInjector.injectSupportFragmentInjector(arg0, fragmentInjectorWith(getAccountFragmentsMap()));
        }))
        .put(EmploymentInformationFragment.class, injectorFactory((EmploymentInformationFragment arg0) ->
            EmploymentInformationFragment_MembersInjector.injectViewModel(arg0,
                EmploymentInformationFragmentViewModel_Factory.newEmploymentInformationFragmentViewModel(getIncomeApi()))))
        .put(ProfileFragment.class, injectorFactory((ProfileFragment arg0) -> {
          ProfileFragment_MembersInjector.injectViewModel(arg0, AccountModule.provideProfileViewModel(getUserRepo()));
          ProfileFragment_MembersInjector.injectMeRepo(arg0, getSessionRepository());
          ProfileFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          ProfileFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
          ProfileFragment_MembersInjector.injectConfigurationClient(arg0, getConfigurationClient());
        }))
        .put(PhotoDocumentFragment.class, injectorFactory((PhotoDocumentFragment arg0) -> {
          PhotoDocumentFragment_MembersInjector.injectViewModel(arg0, AccountModule.providePhotoDocumentViewModel(getContext(), getUserRepo()));
          PhotoDocumentFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }))
        .put(PersonalFragment.class, injectorFactory((PersonalFragment arg0) -> {
          PersonalFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          PersonalFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }))
        .put(LoginInformationFragment.class, loginInformationFragmentInjector())
        .put(FileCabinetFragment.class, injectorFactory((FileCabinetFragment arg0) -> {
          FileCabinetFragment_MembersInjector.injectViewModel(arg0, AccountModule.provideFileCabinetViewModel(getFileCabinetRepo()));
          FileCabinetFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          FileCabinetFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }))
        .put(FileListFragment.class, injectorFactory((FileListFragment arg0) -> {
          FileListFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          FileListFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }))
        .put(CreateAddressFragment.class, injectorFactory((CreateAddressFragment arg0) -> {
          CreateAddressFragment_MembersInjector.injectViewModel(arg0,
              CreateAddressFragmentViewModel_Factory.newCreateAddressFragmentViewModel(getAddressRepository()));
          CreateAddressFragment_MembersInjector.injectAnalyticsHub(arg0, getAnalyticsTracker());
          CreateAddressFragment_MembersInjector.injectBreadcrumber(arg0, getLogger());
        }))
        .build();
  }

  private final class UrbanAirshipReceiverSubcomponentBuilder
      extends UrbanAirshipReceiverModule.UrbanAirshipReceiverSubcomponent.Builder {
    private UrbanAirshipIntentReceiver seedInstance;

    @Override
    public void seedInstance(UrbanAirshipIntentReceiver arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public UrbanAirshipReceiverModule.UrbanAirshipReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, UrbanAirshipIntentReceiver.class);
      return new UrbanAirshipReceiverModule.UrbanAirshipReceiverSubcomponent() {
        @Override
        public void inject(UrbanAirshipIntentReceiver arg0) {
          // The receiver gets the memoized OS notifications object.
          UrbanAirshipIntentReceiver_MembersInjector.injectBlinkerOsNotifications(arg0, getOsNotifications());
        }
      };
    }
  }

  private final class NotificationDismissedReceiverSubcomponentBuilder
      extends NotificationDismissedReceiverModule.NotificationDismissedReceiverSubcomponent.Builder {
    private NotificationDismissedIntentReceiver seedInstance;

    @Override
    public void seedInstance(NotificationDismissedIntentReceiver arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public NotificationDismissedReceiverModule.NotificationDismissedReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NotificationDismissedIntentReceiver.class);
      return new NotificationDismissedReceiverModule.NotificationDismissedReceiverSubcomponent() {
        @Override
        public void inject(NotificationDismissedIntentReceiver arg0) {
          // Same memoized OS notifications object as the other receiver.
          NotificationDismissedIntentReceiver_MembersInjector.injectBlinkerOsNotifications(arg0, getOsNotifications());
        }
      };
    }
  }

  private static final class Builder implements BlinkerComponent.Builder {
    private Application application;

    public BlinkerComponent.Builder application(Application application) {
      // Delegates to setApplication, which returns this Builder, so the caller's chain continues
      // with build().
      return setApplication(application);
    }

    @Override
    public BlinkerComponent build() {
      // Throws IllegalStateException if no application was set; otherwise constructs the
      // component, which runs both init methods.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerBlinkerComponent(application);
    }

    public Builder setApplication(Application application) {
      // Throws NullPointerException on null, so build() later only needs to check that the method
      // was called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
