/*
 * Builds the application-level injector on top of a parent graph that the Builder must receive
 * before build(). The one field, that parent, is the only state the outer class holds, and each
 * value handed out comes from one of its getters: read directly at injection time or, inside the
 * lambda providers, the first time a factory asks for it. Each feature method checks its module
 * for null, wires that feature's bindings into providers and returns a component whose inject
 * methods write those values into the target. Providers wrapped in DoubleCheck give one instance
 * per created component; unwrapped ones give a new object on every get().
 */
package com.prilelin.di;

import com.prilelin.BlinkerApplication;
import com.prilelin.BlinkerApplication_MembersInjector;
import com.prilelin.features.bankverification.di.BankVerificationFlowComponent;
import com.prilelin.features.bankverification.di.BankVerificationFlowModule;
import com.prilelin.features.bankverification.di.BankVerificationFlowModule_ProvideBankVerificationFlowViewModelFactory;
import com.prilelin.features.bankverification.di.BankVerificationFlowModule_ProvideFlowManagerFactory;
import com.prilelin.features.bankverification.fragments.choosetype.di.BankChooseVerificationTypeComponent;
import com.prilelin.features.bankverification.fragments.choosetype.di.BankChooseVerificationTypeModule;
import com.prilelin.features.bankverification.fragments.choosetype.di.BankChooseVerificationTypeModule_ProvideBankChooseVerificationTypeViewModelFactory;
import com.prilelin.features.bankverification.fragments.choosetype.ui.BankChooseVerificationTypeFragment;
import com.prilelin.features.bankverification.fragments.choosetype.ui.BankChooseVerificationTypeFragment_MembersInjector;
import com.prilelin.features.bankverification.fragments.plaidwebview.di.BankPlaidWebviewComponent;
import com.prilelin.features.bankverification.fragments.plaidwebview.di.BankPlaidWebviewModule;
import com.prilelin.features.bankverification.fragments.plaidwebview.di.BankPlaidWebviewModule_ProvideBankPlaidWebviewViewModelFactory;
import com.prilelin.features.bankverification.fragments.plaidwebview.ui.BankPlaidWebviewFragment;
import com.prilelin.features.bankverification.fragments.plaidwebview.ui.BankPlaidWebviewFragment_MembersInjector;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.di.BankSetupMicrodepositsComponent;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.di.BankSetupMicrodepositsModule;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.di.BankSetupMicrodepositsModule_ProvideSetupMicrodepositsViewModelFactory;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui.BankSetupMicrodepositsFragment;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui.BankSetupMicrodepositsFragment_MembersInjector;
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity;
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity_MembersInjector;
import com.prilelin.features.buyingpower.BuyingPowerActivity;
import com.prilelin.features.buyingpower.BuyingPowerActivity_MembersInjector;
import com.prilelin.features.buyingpower.BuyingPowerComponent;
import com.prilelin.features.buyingpower.BuyingPowerModule;
import com.prilelin.features.income.IncomeEmploymentFlowComponent;
import com.prilelin.features.income.IncomeEmploymentFlowModule;
import com.prilelin.features.income.IncomeEmploymentFlowModule_ProvideEmploymentIncomeRepoFactory;
import com.prilelin.features.income.IncomeEmploymentFlowModule_ProvideEmploymentRepoFactory;
import com.prilelin.features.income.IncomeEmploymentFlowModule_ProvideIncomeFlowViewModelFactory;
import com.prilelin.features.income.IncomeEmploymentFlowModule_ProvideIncomeListViewModelFactory;
import com.prilelin.features.income.IncomeEmploymentFlowModule_ProvideIncomeRepoFactory;
import com.prilelin.features.income.IncomeFlowActivity;
import com.prilelin.features.income.IncomeFlowActivity_MembersInjector;
import com.prilelin.features.income.IncomeRepo;
import com.prilelin.features.income.fragments.addemployment.EmploymentRepo;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentComponent;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentFragment;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentFragment_MembersInjector;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentModule;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentModule_ProvideViewModelFactory;
import com.prilelin.features.income.fragments.addincome.AddIncomeComponent;
import com.prilelin.features.income.fragments.addincome.AddIncomeModule;
import com.prilelin.features.income.fragments.addincome.AddIncomeModule_ProvideIncomeListViewModelFactory;
import com.prilelin.features.income.fragments.addincome.ui.AddIncomeFormFragment;
import com.prilelin.features.income.fragments.addincome.ui.AddIncomeFormFragment_MembersInjector;
import com.prilelin.features.income.fragments.main.IncomeListFragment;
import com.prilelin.features.income.fragments.main.IncomeListFragment_MembersInjector;
import com.prilelin.features.income.fragments.main.domain.EmploymentIncomeRepo;
import com.prilelin.features.offer.builder.di.OfferBuilderComponent;
import com.prilelin.features.offer.builder.di.OfferBuilderModule;
import com.prilelin.features.offer.builder.di.OfferBuilderModule_ProvideOfferBuilder$app_productionReleaseFactory;
import com.prilelin.features.offer.builder.di.OfferBuilderModule_ProvidesBuilderAmountViewModelFactory;
import com.prilelin.features.offer.builder.di.OfferBuilderModule_ProvidesBuilderDownViewModelFactory;
import com.prilelin.features.offer.builder.di.OfferBuilderModule_ProvidesBuilderMonthlyViewModelFactory;
import com.prilelin.features.offer.builder.di.OfferBuilderModule_ProvidesBuilderViewModelFactory;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivity;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivity_MembersInjector;
import com.prilelin.features.offer.builder.ui.OfferBuilderAmountFragment;
import com.prilelin.features.offer.builder.ui.OfferBuilderAmountFragment_MembersInjector;
import com.prilelin.features.offer.builder.ui.OfferBuilderDownFragment;
import com.prilelin.features.offer.builder.ui.OfferBuilderDownFragment_MembersInjector;
import com.prilelin.features.offer.builder.ui.OfferBuilderMonthlyFragment;
import com.prilelin.features.offer.builder.ui.OfferBuilderMonthlyFragment_MembersInjector;
import com.prilelin.features.offer.review.OfferReviewActivity;
import com.prilelin.features.offer.review.OfferReviewActivity_MembersInjector;
import com.prilelin.features.offer.review.OfferReviewComponent;
import com.prilelin.features.offer.review.OfferReviewFragment;
import com.prilelin.features.offer.review.OfferReviewFragment_MembersInjector;
import com.prilelin.features.offer.review.OfferReviewModule;
import com.prilelin.features.offer.review.OfferReviewModule_ProvideViewModelFactory;
import com.prilelin.features.offer.review.OfferReviewViewModel;
import com.prilelin.features.posting.PostListingActivity;
import com.prilelin.features.posting.PostListingActivity_MembersInjector;
import com.prilelin.features.posting.PostListingComponent;
import com.prilelin.features.posting.PostListingModule;
import com.prilelin.features.posting.PostListingModule_ProvideViewModelFactory;

import com.prilelin.features.cancellisting2.CancelListingWebviewActivity;
import com.prilelin.features.cancellisting2.CancelListingWebviewComponent;
import com.prilelin.features.cancellisting2.CancelListingWebviewModule;
import com.prilelin.features.cancellisting2.CancelListingWebviewModule_ProvideCancelListingViewModelFactory;
import com.prilelin.features.cancellisting2.CancelListingWebviewModule_ProvideCancelListingWebviewUseCaseFactory;
import com.prilelin.features.cancellisting2.CancelListingWebviewModule_ProvideInitalUrlProviderFactory;
import com.prilelin.features.cancellisting2.ui.CancelListingWebviewFragment;
import com.prilelin.features.cancellisting2.ui.CancelListingWebviewFragment_MembersInjector;
import com.prilelin.features.posting.ownership.OwnershipVerificationComponent;
import com.prilelin.features.posting.ownership.OwnershipVerificationFragment;
import com.prilelin.features.posting.ownership.OwnershipVerificationFragment_MembersInjector;
import com.prilelin.features.posting.ownership.OwnershipVerificationModule;
import com.prilelin.features.posting.ownership.OwnershipVerificationModule_ProvideViewModelFactory;
import com.prilelin.features.products.reselect.ProductReselectionComponent;
import com.prilelin.features.products.reselect.ProductReselectionModule;
import com.prilelin.features.products.reselect.ProductReselectionModule_ProvideProductReselectionViewModelFactory;
import com.prilelin.features.products.reselect.ProductReselectionModule_ProvideProductReselectorFactory;
import com.prilelin.features.products.reselect.ProductReselectionModule_ProvideProductSelectionViewModelFactory;
import com.prilelin.features.products.reselect.ui.ProductReselectionActivity;
import com.prilelin.features.products.reselect.ui.ProductReselectionActivity_MembersInjector;
import com.prilelin.features.products.selection.ProductSelectionFragment;
import com.prilelin.features.products.selection.ProductSelectionFragment_MembersInjector;
import com.prilelin.features.products.workflow.ProductsModule;
import com.prilelin.features.products.workflow.ProductsModule_ProvideProductSelectionViewModelFactory;
import com.prilelin.features.products.workflow.ProductsModule_ProvideProductsSelectionManagerFactory;
import com.prilelin.features.products.workflow.ProductsModule_ProvideProductsWorkflowViewModelFactory;
import com.prilelin.features.products.workflow.ProductsModule_ProvideSubmitSelectionOptionsFactory;
import com.prilelin.features.products.workflow.ProductsSelectionWorkflowComponent;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity_MembersInjector;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeComponent;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule_ProvideNavigationManagerFactory;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule_ProvideOfferAuthorizeCopyFactory;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule_ProvideOfferAuthorizeViewModelFactory;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule_ProvideOfferAuthorizerFactory;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule_ProvideUseCaseFactory;
import com.prilelin.features.todos.details.offerauthorize.ui.OfferAuthorizeActivity;
import com.prilelin.features.todos.details.lien.LienholderInformationComponent;
import com.prilelin.features.todos.details.lien.LienholderInformationFragment;
import com.prilelin.features.todos.details.lien.LienholderInformationFragment_MembersInjector;
import com.prilelin.features.todos.details.lien.LienholderInformationModule;
import com.prilelin.features.todos.details.lien.LienholderInformationModule_ProvideViewModelFactory;
import com.prilelin.features.vehicle.PreviewVDPComponent;
import com.prilelin.features.vehicle.PreviewVDPFragment;
import com.prilelin.features.vehicle.PreviewVDPFragment_MembersInjector;
import com.prilelin.features.vehicle.PreviewVDPModule;
import com.prilelin.features.vehicle.PreviewVDPModule_ProvideViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The AppComponent (ComponentManager.getAppComponent): a component that depends on the root graph (BlinkerComponent),
 * reading every binding through its getters; it injects the application and builds the feature flows' subcomponents,
 * each from the module its caller passes.
 */
public final class ActivityComponentImpl implements AppComponent {
  /**
   * Set once by the Builder and read by every inject method and provider lambda below, including
   * those of the inner flow components.
   */
  private final BlinkerComponent blinkerComponent;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * parent.
   */
  private ActivityComponentImpl(BlinkerComponent blinkerComponentParam) {
    this.blinkerComponent = blinkerComponentParam;
  }

  /**
   * Returns a new builder on each call; appModule has to be called on it before build.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  @Override
  public void inject(BlinkerApplication app) {
    // Each getter is called now, at injection time, so the application receives whatever the
    // parent returns at that moment; nothing is cached in this class.
    BlinkerApplication_MembersInjector.injectActivityInjector(app, blinkerComponent.getActivityInjector());
    BlinkerApplication_MembersInjector.injectReceiverInjector(app, blinkerComponent.getBroadcastReceiverInjector());
    // The environment URL is the only value null-checked here; a null throws NullPointerException
    // with this message after the two injectors above are set and before any of the later fields
    // are.
    BlinkerApplication_MembersInjector.injectName(app, Preconditions.checkNotNull(blinkerComponent.getEnvironmentUrl(), "Cannot return null from a non-@Nullable component method"));
    BlinkerApplication_MembersInjector.injectOsNotifications(app, blinkerComponent.getOsNotifications());
    BlinkerApplication_MembersInjector.injectAnalyticsTracker(app, blinkerComponent.getAnalyticsTracker());
    BlinkerApplication_MembersInjector.injectAbTestAware(app, blinkerComponent.getAbTestAware());
    BlinkerApplication_MembersInjector.injectAbTestSource(app, blinkerComponent.getAbTestSource());
    BlinkerApplication_MembersInjector.injectSubscriptions(app, blinkerComponent.getLifecycleSubscriptionManager());
    BlinkerApplication_MembersInjector.injectAndroidSubscribers(app, blinkerComponent.getActivityLifecycleSubscribers());
    BlinkerApplication_MembersInjector.injectSubscribers(app, blinkerComponent.getFragmentLifecycleSubscribers());
  }

  @Override
  public BuyingPowerComponent createBuyingPowerComponent(final BuyingPowerModule module) {
    // Throws NullPointerException on a null module before any component is returned, the same
    // guard every feature method below starts with.
    Preconditions.checkNotNull(module);
    return new BuyingPowerComponent() {
      @Override
      public void inject(BuyingPowerActivity activity) {
        // No provider is kept: the module is asked for the view model on every inject call, while
        // the analytics tracker comes straight from the parent.
        BuyingPowerActivity_MembersInjector.injectViewModel(activity, module.provideBuyingPowerViewModel());
        BuyingPowerActivity_MembersInjector.injectAnalyticsHub(activity, blinkerComponent.getAnalyticsTracker());
      }
    };
  }

  /** Scoped to the component: the activity and its fragment share one view model (the offer the fragment loads is the one Back reopens). */
  @Override
  public OfferReviewComponent offerReviewComponent(final OfferReviewModule module) {
    Preconditions.checkNotNull(module);
    // DoubleCheck memoizes: the first get() runs the factory, which resolves the three lambdas
    // against the parent, and every later get() on this component returns that same object.
    // Calling offerReviewComponent again builds a new provider and therefore a new view model.
    final Provider viewModelProvider = DoubleCheck.provider((Provider) OfferReviewModule_ProvideViewModelFactory.create(module,
        () -> blinkerComponent.getListingsApi(), () -> blinkerComponent.getOfferManager(), () -> blinkerComponent.getStringFormatter()));
    return new OfferReviewComponent() {
      @Override
      public void inject(OfferReviewActivity activity) {
        // The raw Provider returns Object, so this cast, like the fragment's below, fixes the type
        // the injector expects; a module returning another type fails with ClassCastException at
        // injection.
        OfferReviewActivity_MembersInjector.injectViewModel(activity, (OfferReviewViewModel) viewModelProvider.get());
      }

      @Override
      public void inject(OfferReviewFragment fragment) {
        OfferReviewFragment_MembersInjector.injectViewModel(fragment, (OfferReviewViewModel) viewModelProvider.get());
        OfferReviewFragment_MembersInjector.injectAnalyticsHub(fragment, blinkerComponent.getAnalyticsTracker());
        // The tracker and logger are read from the parent on every fragment inject, not memoized.
        OfferReviewFragment_MembersInjector.injectBreadcrumber(fragment, blinkerComponent.getLogger());
      }
    };
  }

  @Override
  public PostListingComponent plus(PostListingModule module) {
    Preconditions.checkNotNull(module);
    return new PostListingComponent() {
      @Override
      public void inject(PostListingActivity activity) {
        // No provider and no scope: every inject builds a new view model from these three parent
        // values, read at that moment.
        PostListingActivity_MembersInjector.injectViewModel(activity, PostListingModule_ProvideViewModelFactory.proxyProvideViewModel(
            blinkerComponent.getListingsManager(), blinkerComponent.getStringProvider(), blinkerComponent.getVehicleUpdater()));
        // The configuration client, tracker and logger are passed through from the parent
        // unchanged.
        PostListingActivity_MembersInjector.injectConfigurationClient(activity, blinkerComponent.getConfigurationClient());
        PostListingActivity_MembersInjector.injectAnalyticsHub(activity, blinkerComponent.getAnalyticsTracker());
        PostListingActivity_MembersInjector.injectBreadcrumber(activity, blinkerComponent.getLogger());
      }
    };
  }

  /** The flow's three bindings are scoped to the component: the activity and its fragment share one view model. */
  @Override
  public CancelListingWebviewComponent cancelListingWebviewComponent(CancelListingWebviewModule module) {
    Preconditions.checkNotNull(module);
    // Built before the view model provider because it takes them as inputs; each is memoized, so
    // the use case and the start URL are made once per component.
    Provider useCaseProvider = DoubleCheck.provider((Provider) CancelListingWebviewModule_ProvideCancelListingWebviewUseCaseFactory.create(module));
    // The environment URL is read from the parent lazily, on the first get() of this provider, not
    // when the component is created.
    Provider urlProvider = DoubleCheck.provider((Provider) CancelListingWebviewModule_ProvideInitalUrlProviderFactory.create(module, () -> blinkerComponent.getEnvironmentUrl()));
    // The first get() pulls the use case and URL through their memoized providers, so one chain of
    // objects is created per component and reused after that.
    final Provider viewModelProvider = DoubleCheck.provider((Provider) CancelListingWebviewModule_ProvideCancelListingViewModelFactory.create(module, useCaseProvider, () -> blinkerComponent.getMviLogger(), urlProvider));
    return new CancelListingWebviewComponent() {
      @Override
      public void inject(CancelListingWebviewActivity activity) {
      }

      @Override
      public void inject(CancelListingWebviewFragment fragment) {
        // The fragment gets the component's single view model; the environment URL and auth token
        // repo come straight from the parent on each inject.
        CancelListingWebviewFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) viewModelProvider.get());
        CancelListingWebviewFragment_MembersInjector.injectEnvironment(fragment, blinkerComponent.getEnvironmentUrl());
        CancelListingWebviewFragment_MembersInjector.injectAuthTokenRepo(fragment, blinkerComponent.getAuthTokenRepo());
      }
    };
  }

  @Override
  public OwnershipVerificationComponent ownershipVerificationComponent(OwnershipVerificationModule module) {
    Preconditions.checkNotNull(module);
    // Memoized, so every fragment injected from one component receives the same view model; the
    // three parent values are resolved on the first get().
    final Provider viewModelProvider = DoubleCheck.provider((Provider) OwnershipVerificationModule_ProvideViewModelFactory.create(module,
        () -> blinkerComponent.getSessionRepository(), () -> blinkerComponent.getConfigurationClient(), () -> blinkerComponent.getAnalyticsTracker()));
    return new OwnershipVerificationComponent() {
      @Override
      public void inject(OwnershipVerificationFragment fragment) {
        // The cast narrows the raw Provider's Object to the MVI view model type the fragment field
        // expects.
        OwnershipVerificationFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) viewModelProvider.get());
      }
    };
  }

  @Override
  public LienholderInformationComponent plus(final LienholderInformationModule module) {
    Preconditions.checkNotNull(module);
    return new LienholderInformationComponent() {
      @Override
      public void inject(LienholderInformationFragment fragment) {
        // The module itself is passed to the factory with the lienable repository, and no provider
        // is kept, so each inject makes a new view model.
        LienholderInformationFragment_MembersInjector.injectViewModel(fragment,
            LienholderInformationModule_ProvideViewModelFactory.proxyProvideViewModel(module, blinkerComponent.getLienableRepository()));
        // The tracker and logger are read from the parent per inject.
        LienholderInformationFragment_MembersInjector.injectAnalyticsHub(fragment, blinkerComponent.getAnalyticsTracker());
        LienholderInformationFragment_MembersInjector.injectBreadcrumber(fragment, blinkerComponent.getLogger());
      }
    };
  }

  @Override
  public PreviewVDPComponent plus(PreviewVDPModule module) {
    Preconditions.checkNotNull(module);
    return new PreviewVDPComponent() {
      @Override
      public void inject(PreviewVDPFragment fragment) {
        // Three parent values, among them the Play services client, feed a view model that is
        // created anew on every inject.
        PreviewVDPFragment_MembersInjector.injectViewModel(fragment, PreviewVDPModule_ProvideViewModelFactory.proxyProvideViewModel(
            blinkerComponent.getStringProvider(), blinkerComponent.getGooglePlayServicesClient(), blinkerComponent.getSessionRepository()));
        PreviewVDPFragment_MembersInjector.injectAnalyticsHub(fragment, blinkerComponent.getAnalyticsTracker());
        PreviewVDPFragment_MembersInjector.injectBreadcrumber(fragment, blinkerComponent.getLogger());
      }
    };
  }

  /** One offer builder for the activity and its three pages; a page gets a new view model each time it is injected (on every start). */
  @Override
  public OfferBuilderComponent offerBuilderComponent(OfferBuilderModule module) {
    Preconditions.checkNotNull(module);
    // The offer builder is memoized and shared: the activity's view model and all three page view
    // models get it through this one provider, so they all work on one builder object. Its five
    // parent inputs are resolved on its first get().
    Provider offerBuilderProvider = DoubleCheck.provider((Provider) OfferBuilderModule_ProvideOfferBuilder$app_productionReleaseFactory.create(module,
        () -> blinkerComponent.getOfferEngineApi(), () -> blinkerComponent.getListingsApi(), () -> blinkerComponent.getOfferEventsTracker(),
        () -> blinkerComponent.getMainThreadScheduler(), () -> blinkerComponent.getIoScheduler()));
    // Memoized: repeated activity injections from this component reuse one view model built on the
    // shared builder.
    final Provider builderViewModelProvider = DoubleCheck.provider((Provider) OfferBuilderModule_ProvidesBuilderViewModelFactory.create(module,
        offerBuilderProvider, () -> blinkerComponent.getAnalyticsTracker(), () -> blinkerComponent.getBuyingPowerRepo()));
    // Not wrapped in DoubleCheck, so each get() makes a new page view model bound to the shared
    // builder; the Down and Monthly providers below behave the same way.
    final Provider amountViewModelProvider = (Provider) OfferBuilderModule_ProvidesBuilderAmountViewModelFactory.create(module, offerBuilderProvider);
    final Provider downViewModelProvider = (Provider) OfferBuilderModule_ProvidesBuilderDownViewModelFactory.create(module, offerBuilderProvider);
    final Provider monthlyViewModelProvider = (Provider) OfferBuilderModule_ProvidesBuilderMonthlyViewModelFactory.create(module, offerBuilderProvider);
    return new OfferBuilderComponent() {
      @Override
      public void inject(OfferBuilderActivity activity) {
        // The activity's view model is cast to a navigating type, the pages' to the core MVI type;
        // each cast must match what the module's factories return.
        OfferBuilderActivity_MembersInjector.injectViewModel(activity, (com.prilelin.mvi.viewmodel.NavigatingViewModel) builderViewModelProvider.get());
        // The configuration client is read from the parent on each activity inject.
        OfferBuilderActivity_MembersInjector.injectConfigurationClient(activity, blinkerComponent.getConfigurationClient());
      }

      @Override
      public void inject(OfferBuilderAmountFragment fragment) {
        // Each call to this inject builds a fresh page view model through the unscoped provider.
        OfferBuilderAmountFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.core.viewmodel.MviViewModel) amountViewModelProvider.get());
      }

      @Override
      public void inject(OfferBuilderDownFragment fragment) {
        OfferBuilderDownFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.core.viewmodel.MviViewModel) downViewModelProvider.get());
      }

      @Override
      public void inject(OfferBuilderMonthlyFragment fragment) {
        OfferBuilderMonthlyFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.core.viewmodel.MviViewModel) monthlyViewModelProvider.get());
      }
    };
  }

  /** One selection manager for the workflow activity and its selection pages; each page (one per product) gets a new view model. */
  @Override
  public ProductsSelectionWorkflowComponent productsSelectionWorkflowComponent(ProductsModule module) {
    Preconditions.checkNotNull(module);
    // The submit step is built first because the manager takes it; both are memoized, so the
    // workflow activity and every selection page share one manager and one submit object.
    Provider submitProvider = DoubleCheck.provider((Provider) ProductsModule_ProvideSubmitSelectionOptionsFactory.create(module,
        () -> blinkerComponent.getOfferManager(), () -> blinkerComponent.getStatelessRefinanceRepo()));
    // The products API is read from the parent lazily, when the manager is first created.
    Provider managerProvider = DoubleCheck.provider((Provider) ProductsModule_ProvideProductsSelectionManagerFactory.create(module,
        () -> blinkerComponent.getProductsApi(), submitProvider));
    // Unscoped: each selection fragment injected from this component gets its own view model, all
    // backed by the shared manager.
    final Provider selectionViewModelProvider = (Provider) ProductsModule_ProvideProductSelectionViewModelFactory.create(module,
        managerProvider, () -> blinkerComponent.getAnalyticsTracker());
    // Memoized, so the workflow activity receives one view model per component even across
    // repeated injections.
    final Provider workflowViewModelProvider = DoubleCheck.provider((Provider) ProductsModule_ProvideProductsWorkflowViewModelFactory.create(module,
        managerProvider, () -> blinkerComponent.getAnalyticsTracker()));
    return new ProductsSelectionWorkflowComponent() {
      @Override
      public void inject(ProductSelectionFragment instance) {
        ProductSelectionFragment_MembersInjector.injectViewModel(instance, (com.prilelin.mvi.MviContract.MviViewModel) selectionViewModelProvider.get());
      }

      @Override
      public void inject(ProductsWorkflowActivity instance) {
        ProductsWorkflowActivity_MembersInjector.injectViewModel(instance, (com.prilelin.mvi.viewmodel.NavigatingViewModel) workflowViewModelProvider.get());
      }
    };
  }

  @Override
  public ProductReselectionComponent productReselectionComponent(ProductReselectionModule module) {
    Preconditions.checkNotNull(module);
    // One reselector per component, shared by the activity's and the fragment's view models.
    Provider reselectorProvider = DoubleCheck.provider((Provider) ProductReselectionModule_ProvideProductReselectorFactory.create(module,
        () -> blinkerComponent.getStatelessRefinanceRepo(), () -> blinkerComponent.getOfferManager()));
    final Provider reselectionViewModelProvider = DoubleCheck.provider((Provider) ProductReselectionModule_ProvideProductReselectionViewModelFactory.create(module, reselectorProvider));
    // Unlike the products workflow above, the fragment's selection view model is memoized here, so
    // every fragment injected from one component receives the same instance.
    final Provider selectionViewModelProvider = DoubleCheck.provider((Provider) ProductReselectionModule_ProvideProductSelectionViewModelFactory.create(module, reselectorProvider));
    return new ProductReselectionComponent() {
      @Override
      public void inject(ProductReselectionActivity activity) {
        ProductReselectionActivity_MembersInjector.injectViewModel(activity, (com.prilelin.mvi.viewmodel.NavigatingViewModel) reselectionViewModelProvider.get());
      }

      @Override
      public void inject(ProductSelectionFragment fragment) {
        ProductSelectionFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) selectionViewModelProvider.get());
      }
    };
  }

  @Override
  public IncomeEmploymentFlowComponent incomeEmploymentFlowComponent(IncomeEmploymentFlowModule module) {
    // The null check runs before the inner component is constructed; all its providers are created
    // in that constructor.
    return new IncomeEmploymentFlowComponentImpl(Preconditions.checkNotNull(module));
  }

  /** The flow's repositories and view models live as long as the flow; its two form pages are children of it. */
  private final class IncomeEmploymentFlowComponentImpl implements IncomeEmploymentFlowComponent {
    /**
     * All five providers are memoized, so each repository and view model exists once per flow
     * component and is shared with the child components that plus creates.
     */
    private final Provider<IncomeRepo> incomeRepoProvider;
    private final Provider<EmploymentRepo> employmentRepoProvider;
    private final Provider<EmploymentIncomeRepo> employmentIncomeRepoProvider;
    private final Provider flowViewModelProvider;
    private final Provider listViewModelProvider;

    private IncomeEmploymentFlowComponentImpl(IncomeEmploymentFlowModule module) {
      // The three repositories are built from the module alone; of the flow's bindings, only the
      // list view model also reads from the parent.
      this.incomeRepoProvider = DoubleCheck.provider((Provider) IncomeEmploymentFlowModule_ProvideIncomeRepoFactory.create(module));
      this.employmentRepoProvider = DoubleCheck.provider((Provider) IncomeEmploymentFlowModule_ProvideEmploymentRepoFactory.create(module));
      this.employmentIncomeRepoProvider = DoubleCheck.provider((Provider) IncomeEmploymentFlowModule_ProvideEmploymentIncomeRepoFactory.create(module));
      this.flowViewModelProvider = DoubleCheck.provider((Provider) IncomeEmploymentFlowModule_ProvideIncomeFlowViewModelFactory.create(module));
      // The list view model takes the memoized employment-income repository provider, so it holds
      // the same instance that employmentIncomeRepo() returns.
      this.listViewModelProvider = DoubleCheck.provider((Provider) IncomeEmploymentFlowModule_ProvideIncomeListViewModelFactory.create(module,
          employmentIncomeRepoProvider, () -> blinkerComponent.getBlinkerApi(), () -> blinkerComponent.getAnalyticsTracker()));
    }

    @Override
    public IncomeRepo incomeRepo() {
      // Returns the same instance the add-income page's view model is built with.
      return incomeRepoProvider.get();
    }

    @Override
    public EmploymentRepo employmentRepo() {
      // Returns the same instance the add-employment page's view model is built with.
      return employmentRepoProvider.get();
    }

    @Override
    public EmploymentIncomeRepo employmentIncomeRepo() {
      return employmentIncomeRepoProvider.get();
    }

    @Override
    public void inject(IncomeFlowActivity activity) {
      // The activity gets the flow's single view model; the employment child component routes its
      // activity injection here too.
      IncomeFlowActivity_MembersInjector.injectViewModel(activity, (com.prilelin.mvi.MviContract.MviViewModel) flowViewModelProvider.get());
    }

    @Override
    public void inject(IncomeListFragment fragment) {
      // The list fragment shares the one memoized list view model for the life of this flow
      // component.
      IncomeListFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) listViewModelProvider.get());
    }

    @Override
    public AddIncomeComponent plus(AddIncomeModule module) {
      // Each plus call creates a new child with its own memoized view model, built with the flow's
      // single IncomeRepo through incomeRepoProvider.
      final Provider viewModelProvider = DoubleCheck.provider((Provider) AddIncomeModule_ProvideIncomeListViewModelFactory.create(
          Preconditions.checkNotNull(module), incomeRepoProvider));
      return new AddIncomeComponent() {
        @Override
        public void inject(AddIncomeFormFragment fragment) {
          AddIncomeFormFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) viewModelProvider.get());
        }
      };
    }

    @Override
    public ProofOfEmploymentAddEmploymentComponent plus(ProofOfEmploymentAddEmploymentModule module) {
      // Same pattern as the income form: a new memoized view model per child, built with the
      // flow's single EmploymentRepo.
      final Provider viewModelProvider = DoubleCheck.provider((Provider) ProofOfEmploymentAddEmploymentModule_ProvideViewModelFactory.create(
          Preconditions.checkNotNull(module), employmentRepoProvider));
      return new ProofOfEmploymentAddEmploymentComponent() {
        @Override
        public void inject(ProofOfEmploymentAddEmploymentFragment fragment) {
          ProofOfEmploymentAddEmploymentFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) viewModelProvider.get());
        }

        @Override
        public void inject(IncomeFlowActivity activity) {
          // Delegates to the enclosing flow component, so an activity injected through this child
          // gets the flow's memoized view model rather than a second one.
          IncomeEmploymentFlowComponentImpl.this.inject(activity);
        }
      };
    }
  }

  @Override
  public BankVerificationFlowComponent bankVerificationFlowComponent(BankVerificationFlowModule module) {
    // The module is null-checked before the inner component builds its providers.
    return new BankVerificationFlowComponentImpl(Preconditions.checkNotNull(module));
  }

  /** One flow manager for the flow's activity and its three pages. */
  private final class BankVerificationFlowComponentImpl implements BankVerificationFlowComponent {
    private final Provider managerProvider;
    private final Provider viewModelProvider;

    private BankVerificationFlowComponentImpl(BankVerificationFlowModule module) {
      // The flow manager is memoized and handed to the flow view model and to each page's view
      // model, so all of them drive one manager; the bank API and tracker are resolved on its
      // first get().
      this.managerProvider = DoubleCheck.provider((Provider) BankVerificationFlowModule_ProvideFlowManagerFactory.create(module,
          () -> blinkerComponent.getBankApi(), () -> blinkerComponent.getAnalyticsTracker()));
      // Memoized, so the activity receives one flow view model per component.
      this.viewModelProvider = DoubleCheck.provider((Provider) BankVerificationFlowModule_ProvideBankVerificationFlowViewModelFactory.create(module, managerProvider));
    }

    @Override
    public void inject(BankVerificationFlowActivity activity) {
      BankVerificationFlowActivity_MembersInjector.injectViewModel(activity, (com.prilelin.mvi.MviContract.MviViewModel) viewModelProvider.get());
    }

    @Override
    public BankChooseVerificationTypeComponent plus(BankChooseVerificationTypeModule m) {
      // Each plus call creates its own memoized page view model on the shared manager; calling
      // plus again for the same page makes another.
      final Provider fragmentViewModelProvider = DoubleCheck.provider((Provider) 
          BankChooseVerificationTypeModule_ProvideBankChooseVerificationTypeViewModelFactory.create(Preconditions.checkNotNull(m), managerProvider));
      return new BankChooseVerificationTypeComponent() {
        @Override
        public void inject(BankChooseVerificationTypeFragment fragment) {
          BankChooseVerificationTypeFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) fragmentViewModelProvider.get());
          // The tracker is read from the parent on every inject.
          BankChooseVerificationTypeFragment_MembersInjector.injectAnalyticsHub(fragment, blinkerComponent.getAnalyticsTracker());
        }
      };
    }

    @Override
    public BankPlaidWebviewComponent plus(BankPlaidWebviewModule m) {
      // Same per-child pattern as the choose-type page, again bound to the shared manager.
      final Provider fragmentViewModelProvider = DoubleCheck.provider((Provider) 
          BankPlaidWebviewModule_ProvideBankPlaidWebviewViewModelFactory.create(Preconditions.checkNotNull(m), managerProvider));
      return new BankPlaidWebviewComponent() {
        @Override
        public void inject(BankPlaidWebviewFragment fragment) {
          BankPlaidWebviewFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) fragmentViewModelProvider.get());
        }
      };
    }

    @Override
    public BankSetupMicrodepositsComponent plus(BankSetupMicrodepositsModule m) {
      // Same per-child pattern, bound to the shared manager.
      final Provider fragmentViewModelProvider = DoubleCheck.provider((Provider) 
          BankSetupMicrodepositsModule_ProvideSetupMicrodepositsViewModelFactory.create(Preconditions.checkNotNull(m), managerProvider));
      return new BankSetupMicrodepositsComponent() {
        @Override
        public void inject(BankSetupMicrodepositsFragment fragment) {
          BankSetupMicrodepositsFragment_MembersInjector.injectViewModel(fragment, (com.prilelin.mvi.MviContract.MviViewModel) fragmentViewModelProvider.get());
        }
      };
    }
  }

  /** The activity and the use case share one navigation manager (the activity has no members injector: its fields are public). */
  @Override
  public OfferAuthorizeComponent offerAuthorizeComponent(OfferAuthorizeModule module) {
    Preconditions.checkNotNull(module);
    // Memoized and read twice: it is fed into the use case and injected into the activity, so both
    // hold the same navigation manager.
    final Provider navigationProvider = DoubleCheck.provider((Provider) OfferAuthorizeModule_ProvideNavigationManagerFactory.create(module,
        () -> blinkerComponent.getNavigationLogger()));
    // One authorizer per component, built from the offers and listings APIs on its first get().
    Provider authorizerProvider = DoubleCheck.provider((Provider) OfferAuthorizeModule_ProvideOfferAuthorizerFactory.create(module,
        () -> blinkerComponent.getOffersApi(), () -> blinkerComponent.getListingsApi()));
    // The use case is memoized and gathers the authorizer, the shared navigation manager and
    // parent values; the copy factory is unscoped and comes from the module instead of the parent.
    Provider useCaseProvider = DoubleCheck.provider((Provider) OfferAuthorizeModule_ProvideUseCaseFactory.create(module, authorizerProvider,
        () -> blinkerComponent.getBuyingPowerRepo(), OfferAuthorizeModule_ProvideOfferAuthorizeCopyFactory.create(module),
        () -> blinkerComponent.getStringFormatter(), () -> blinkerComponent.getOffersApi(), () -> blinkerComponent.getStringProvider(),
        () -> blinkerComponent.getAnalyticsTracker(), navigationProvider));
    // The view model wraps the memoized use case, so its first get() builds the whole chain once
    // per component.
    final Provider viewModelProvider = DoubleCheck.provider((Provider) OfferAuthorizeModule_ProvideOfferAuthorizeViewModelFactory.create(module,
        useCaseProvider, () -> blinkerComponent.getMviLogger()));
    return new OfferAuthorizeComponent() {
      @Override
      public void inject(OfferAuthorizeActivity target) {
        // Fields are assigned directly; because the navigation provider is memoized, this is the
        // same instance the use case was built with, whichever of the two is created first.
        target.navigation = (com.prilelin.mvi.navigation.NavigationManager) navigationProvider.get();
        target.viewModel = (com.prilelin.mvi.base.UseCaseViewModel) viewModelProvider.get();
      }
    };
  }

  /**
   * Holds the parent until build; it is the only way to obtain an instance of the outer class.
   */
  private static final class Builder implements AppComponent.AppComponentBuilder {
    private BlinkerComponent blinkerComponent;

    @Override
    public AppComponent.AppComponentBuilder appModule(BlinkerComponent module) {
      // Rejects null immediately; calling it again replaces the stored parent.
      this.blinkerComponent = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when appModule was never called, so no component can exist
      // without a parent.
      Preconditions.checkBuilderRequirement(blinkerComponent, BlinkerComponent.class);
      return new ActivityComponentImpl(blinkerComponent);
    }
  }
}
