/*
 * Holds the process-wide dependency graph: a root component built once from the application, an
 * app component derived from it on demand, and a set of feature components. Each feature component
 * stays in its field until its clear method drops it. The static Companion keeps a single manager:
 * initialize must run once before getInstance, and a second initialize throws. Most feature
 * components come from the app component. Add-income and proof-of-employment hang off the income
 * flow component, and the microdeposit and web view bank components hang off the bank verification
 * flow component, so each parent must be created first. Depending on the feature, a create method
 * either reuses its cached component, ignoring new arguments, or always rebuilds it.
 */
package com.prilelin.di;

import com.prilelin.BlinkerApplication;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.Product;
import com.prilelin.features.bankverification.di.BankVerificationFlowComponent;
import com.prilelin.features.bankverification.di.BankVerificationFlowModule;
import com.prilelin.features.bankverification.fragments.plaidwebview.di.BankPlaidWebviewComponent;
import com.prilelin.features.bankverification.fragments.plaidwebview.di.BankPlaidWebviewModule;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.di.BankSetupMicrodepositsComponent;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.di.BankSetupMicrodepositsModule;
import com.prilelin.features.cancellisting2.CancelListingWebviewComponent;
import com.prilelin.features.cancellisting2.CancelListingWebviewModule;
import com.prilelin.features.cancellisting2.CancelListingWebviewNavigator;
import com.prilelin.features.income.Income;
import com.prilelin.features.income.IncomeActivityNavigator;
import com.prilelin.features.income.IncomeEmploymentFlowComponent;
import com.prilelin.features.income.IncomeEmploymentFlowModule;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentComponent;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentModule;
import com.prilelin.features.income.fragments.addincome.AddIncomeComponent;
import com.prilelin.features.income.fragments.addincome.AddIncomeModule;
import com.prilelin.features.income.models.Employment;
import com.prilelin.features.offer.builder.di.OfferBuilderComponent;
import com.prilelin.features.offer.builder.di.OfferBuilderModule;
import com.prilelin.features.posting.ownership.OwnershipVerificationComponent;
import com.prilelin.features.posting.ownership.OwnershipVerificationModule;
import com.prilelin.features.posting.ownership.OwnershipVerificationNavigator;
import com.prilelin.features.products.reselect.ProductReselectionComponent;
import com.prilelin.features.products.reselect.ProductReselectionModule;
import com.prilelin.features.products.workflow.ProductsModule;
import com.prilelin.features.products.workflow.ProductsSelectionWorkflowComponent;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeComponent;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentManager {
    /** The manager, once initialize has run (Kotlin callers read it as ComponentManager.component). */
    public static ComponentManager component;

    /**
     * Holds the once-only rules; its methods read and write the static component field through
     * getInstanceOrNull and setInstance.
     */
    public final static class Companion {
        private Companion() {
        }

        public final void initialize(BlinkerApplication application) {
            // Refuses to replace a live manager, which would drop every cached component and build
            // a second root graph.
            if (getInstanceOrNull() != null) {
                throw new RuntimeException("ComponentManager should only be initialized once");
            }
            setInstance(new ComponentManager(application));
        }

        public final ComponentManager getInstance() {
            // Fails with a message when initialize has not run yet, rather than returning null.
            if (getInstanceOrNull() == null) {
                throw new RuntimeException("newInstance must be called before you can get the instance");
            }
            ComponentManager instance = getInstanceOrNull();
            if (instance == null) {
                Intrinsics.throwNpe();
            }
            return instance;
        }

        /**
         * Returns the manager itself, not the root component that the instance method getComponent
         * returns.
         */
        public final ComponentManager getComponent() {
            return getInstance();
        }
    }

    /**
     * The static initialize and getInstance below forward to this object.
     */
    public static final Companion Companion = new Companion();
    /**
     * The application passed to initialize; the root component is built from it and the app
     * component injects it.
     */
    private final BlinkerApplication application;
    /**
     * Built once in the constructor and never replaced, unlike appComponent, which can be reset.
     */
    private final BlinkerComponent rootComponent;
    /**
     * Built lazily by getAppComponent and replaced by resetAppComponent. A reset leaves the
     * feature component fields untouched, so those built earlier still come from the previous app
     * component until they are cleared.
     */
    private AppComponent appComponent;
    /**
     * Each feature component field is null until its create method runs, and null again after its
     * clear method.
     */
    private OwnershipVerificationComponent ownershipVerificationComponent;
    private IncomeEmploymentFlowComponent incomeEmploymentFlowComponent;
    private AddIncomeComponent addIncomeComponent;
    private ProofOfEmploymentAddEmploymentComponent proofOfEmploymentComponent;
    private CancelListingWebviewComponent cancelListingWebviewComponent;
    private OfferBuilderComponent offerBuilderComponent;
    private ProductsSelectionWorkflowComponent productsSelectionWorkflowComponent;
    private ProductReselectionComponent productReselectionComponent;
    private BankVerificationFlowComponent bankVerificationFlowComponent;
    private BankSetupMicrodepositsComponent bankSetupMicrodepositsComponent;
    private BankPlaidWebviewComponent bankPlaidWebviewComponent;
    private OfferAuthorizeComponent offerAuthorizeComponent;

    private ComponentManager(BlinkerApplication application) {
        this.application = application;
        // The root graph is built from the application as soon as the manager exists, before any
        // app component is asked for.
        this.rootComponent = DaggerBlinkerComponent.builder().setApplication(this.application).build();
    }

    /** Kotlin callers can't reach Companion's methods (the nested class hides the field), so initialize is static too. */
    public static void initialize(BlinkerApplication application) {
        Companion.initialize(application);
    }

    public final BlinkerComponent getComponent() {
        return this.rootComponent;
    }

    /**
     * Stores the given component only when it differs, then injects the application from whatever
     * is stored. Passing null clears the field and skips injection, while passing the stored
     * component again repeats the injection.
     */
    private void initializeAppComponent(AppComponent appComponent) {
        if (this.appComponent != appComponent) {
            this.appComponent = appComponent;
        }
        if (this.appComponent != null) {
            this.appComponent.inject(this.application);
        }
    }

    /**
     * These two getters only read the cached fields: they return null before the matching create
     * call or after a clear, and never build a component.
     */
    public final ProofOfEmploymentAddEmploymentComponent getProofOfEmploymentAddEmploymentComponent() {
        return this.proofOfEmploymentComponent;
    }

    public final AddIncomeComponent getAddIncomeComponent() {
        return this.addIncomeComponent;
    }

    public final AppComponent getAppComponent() {
        // On first use, or after a reset, builds the app component from the root component and
        // injects the application into it.
        if (this.appComponent == null) {
            initializeAppComponent(ActivityComponentImpl.builder().appModule(this.rootComponent).build());
        }
        AppComponent appComponent = this.appComponent;
        if (appComponent == null) {
            Intrinsics.throwNpe();
        }
        return appComponent;
    }

    /** The name PostListingActivity calls for {@link #getAppComponent()}. */
    public final AppComponent appComponent() {
        return getAppComponent();
    }

    /**
     * Drops the current app component and at once builds and injects a new one, so later callers
     * get a fresh graph.
     */
    public final ComponentManager resetAppComponent() {
        initializeAppComponent(null);
        getAppComponent();
        return this;
    }

    public final OwnershipVerificationComponent createOwnershipVerificationComponent(OwnershipVerificationNavigator ownershipVerificationNavigator) {
        // Built only once: later calls return the cached component and ignore the navigator passed
        // in until clearOwnershipVerificationComponent runs.
        if (this.ownershipVerificationComponent == null) {
            this.ownershipVerificationComponent = getAppComponent()
                    .ownershipVerificationComponent(new OwnershipVerificationModule(ownershipVerificationNavigator));
        }
        OwnershipVerificationComponent ownershipVerificationComponent = this.ownershipVerificationComponent;
        if (ownershipVerificationComponent == null) {
            Intrinsics.throwNpe();
        }
        return ownershipVerificationComponent;
    }

    public final ComponentManager clearOwnershipVerificationComponent() {
        this.ownershipVerificationComponent = null;
        return this;
    }

    public final IncomeEmploymentFlowComponent createIncomeEmploymentFlowComponent(IncomeActivityNavigator navigator, Integer incomeForEdit) {
        // Also cached, so a second call with different arguments returns the first component. For
        // example, creating with incomeForEdit 5 and then 7 still yields the component built for 5
        // until the component is cleared.
        if (this.incomeEmploymentFlowComponent == null) {
            this.incomeEmploymentFlowComponent = getAppComponent()
                    .incomeEmploymentFlowComponent(new IncomeEmploymentFlowModule(navigator, incomeForEdit));
        }
        IncomeEmploymentFlowComponent incomeEmploymentFlowComponent = this.incomeEmploymentFlowComponent;
        if (incomeEmploymentFlowComponent == null) {
            Intrinsics.throwNpe();
        }
        return incomeEmploymentFlowComponent;
    }

    public final ComponentManager clearIncomeEmploymentFlowComponent() {
        this.incomeEmploymentFlowComponent = null;
        return this;
    }

    public final AddIncomeComponent createAddIncomeComponent(Income incomeForEdit) {
        if (this.addIncomeComponent == null) {
            // The income flow component must be created first; otherwise this throws a
            // NullPointerException.
            if (this.incomeEmploymentFlowComponent == null) {
                Intrinsics.throwNpe();
            }
            // Built as a child of the income flow component. Clearing that parent does not clear
            // this child, which keeps the old parent's graph until clearAddIncomeComponent runs.
            this.addIncomeComponent = this.incomeEmploymentFlowComponent.plus(new AddIncomeModule(incomeForEdit));
        }
        AddIncomeComponent addIncomeComponent = this.addIncomeComponent;
        if (addIncomeComponent == null) {
            Intrinsics.throwNpe();
        }
        return addIncomeComponent;
    }

    public final ComponentManager clearAddIncomeComponent() {
        this.addIncomeComponent = null;
        return this;
    }

    public final ProofOfEmploymentAddEmploymentComponent createProofOfEmploymentAddEmploymentComponent(Employment employmentForEdit) {
        if (this.proofOfEmploymentComponent == null) {
            // Needs the same parent as the add-income component and keeps it the same way.
            if (this.incomeEmploymentFlowComponent == null) {
                Intrinsics.throwNpe();
            }
            this.proofOfEmploymentComponent = this.incomeEmploymentFlowComponent
                    .plus(new ProofOfEmploymentAddEmploymentModule(employmentForEdit));
        }
        ProofOfEmploymentAddEmploymentComponent proofOfEmploymentAddEmploymentComponent = this.proofOfEmploymentComponent;
        if (proofOfEmploymentAddEmploymentComponent == null) {
            Intrinsics.throwNpe();
        }
        return proofOfEmploymentAddEmploymentComponent;
    }

    public final ComponentManager clearProofOfEmploymentAddEmploymentComponent() {
        this.proofOfEmploymentComponent = null;
        return this;
    }

    public final CancelListingWebviewComponent createCancelListingWebviewComponent(int listingId, CancelListingWebviewNavigator navigator) {
        // Cached until cleared, so a call for another listing id still returns the component built
        // for the first listing.
        if (this.cancelListingWebviewComponent == null) {
            this.cancelListingWebviewComponent = getAppComponent().cancelListingWebviewComponent(new CancelListingWebviewModule(listingId, navigator));
        }
        CancelListingWebviewComponent cancelListingWebviewComponent = this.cancelListingWebviewComponent;
        if (cancelListingWebviewComponent == null) {
            Intrinsics.throwNpe();
        }
        return cancelListingWebviewComponent;
    }

    public final ComponentManager clearCancelListingWebviewComponent() {
        this.cancelListingWebviewComponent = null;
        return this;
    }

    /**
     * Always builds a new component for this listing and buying power, as a builder opened while
     * another is still in the task must not get the other's listing and form.
     */
    public final OfferBuilderComponent createOfferBuilderComponent(int listingId, BuyingPower buyingPower) {
        // Overwrites any previous component, so getOfferBuilderComponent afterwards returns this
        // one to every caller.
        this.offerBuilderComponent = getAppComponent().offerBuilderComponent(new OfferBuilderModule(listingId, buyingPower));
        OfferBuilderComponent offerBuilderComponent = this.offerBuilderComponent;
        if (offerBuilderComponent == null) {
            Intrinsics.throwNpe();
        }
        return offerBuilderComponent;
    }

    public final OfferBuilderComponent getOfferBuilderComponent() {
        // Throws the checked Exception through sneakyThrow, so it reaches callers at runtime even
        // though the signature declares nothing.
        if (this.offerBuilderComponent == null) {
            // The throw keyword only satisfies the compiler; sneakyThrow throws first, so its
            // return value is never used.
            throw sneakyThrow(new Exception("offer builder component has not been initialized. call createOfferBuilderComponent() with a listingId first to initialize it."));
        }
        return this.offerBuilderComponent;
    }

    public final ComponentManager clearOfferBuilderComponent() {
        this.offerBuilderComponent = null;
        return this;
    }

    public final ProductsSelectionWorkflowComponent createProductsSelectionWorkflowComponent(ProductsWorkflowView.Direction direction, ProductTransactionType transactionType) {
        // Rebuilt on every call like the offer builder, so the latest direction and transaction
        // type win.
        this.productsSelectionWorkflowComponent = getAppComponent().productsSelectionWorkflowComponent(new ProductsModule(direction, transactionType));
        ProductsSelectionWorkflowComponent productsSelectionWorkflowComponent = this.productsSelectionWorkflowComponent;
        if (productsSelectionWorkflowComponent == null) {
            Intrinsics.throwNpe();
        }
        return productsSelectionWorkflowComponent;
    }

    public final ProductsSelectionWorkflowComponent getProductsSelectionWorkflowComponent() {
        if (this.productsSelectionWorkflowComponent == null) {
            throw sneakyThrow(new Exception("products selection workflow component has not been initialized. call createProductsSelectionWorkflowComponent() to initialize it."));
        }
        return this.productsSelectionWorkflowComponent;
    }

    public final ComponentManager clearProductsSelectionWorkflowComponent() {
        this.productsSelectionWorkflowComponent = null;
        return this;
    }

    public final ProductReselectionComponent createProductReselectionComponent(ProductTransactionType productTransactionType, Product product, List<Product> allProducts) {
        // Also rebuilt on each call from the given transaction type, product and full product
        // list.
        this.productReselectionComponent = getAppComponent().productReselectionComponent(new ProductReselectionModule(productTransactionType, product, allProducts));
        ProductReselectionComponent productReselectionComponent = this.productReselectionComponent;
        if (productReselectionComponent == null) {
            Intrinsics.throwNpe();
        }
        return productReselectionComponent;
    }

    public final ProductReselectionComponent getProductReselectionComponent() {
        if (this.productReselectionComponent == null) {
            throw sneakyThrow(new Exception("product reselection component has not been initialized. call createProductReselectionComponent() to initialize it."));
        }
        return this.productReselectionComponent;
    }

    public final ComponentManager clearProductReselectionComponent() {
        this.productReselectionComponent = null;
        return this;
    }

    public final BankVerificationFlowComponent createBankVerificationFlowComponent() {
        // Cached until cleared; it is the parent that the microdeposit and web view components
        // below require.
        if (this.bankVerificationFlowComponent == null) {
            this.bankVerificationFlowComponent = getAppComponent().bankVerificationFlowComponent(new BankVerificationFlowModule());
        }
        BankVerificationFlowComponent bankVerificationFlowComponent = this.bankVerificationFlowComponent;
        if (bankVerificationFlowComponent == null) {
            Intrinsics.throwNpe();
        }
        return bankVerificationFlowComponent;
    }

    public final ComponentManager clearBankVerificationFlowComponent() {
        this.bankVerificationFlowComponent = null;
        return this;
    }

    public final BankSetupMicrodepositsComponent createBankSetupMicrodepositsComponent() {
        if (this.bankSetupMicrodepositsComponent == null) {
            // Throws a NullPointerException unless the bank verification flow component has been
            // created.
            if (this.bankVerificationFlowComponent == null) {
                Intrinsics.throwNpe();
            }
            this.bankSetupMicrodepositsComponent = this.bankVerificationFlowComponent.plus(new BankSetupMicrodepositsModule());
        }
        BankSetupMicrodepositsComponent bankSetupMicrodepositsComponent = this.bankSetupMicrodepositsComponent;
        if (bankSetupMicrodepositsComponent == null) {
            Intrinsics.throwNpe();
        }
        return bankSetupMicrodepositsComponent;
    }

    public final ComponentManager clearBankSetupMicrodepositsComponent() {
        this.bankSetupMicrodepositsComponent = null;
        return this;
    }

    public final BankPlaidWebviewComponent createBankPlaidWebviewComponent() {
        if (this.bankPlaidWebviewComponent == null) {
            // Needs the same parent as the microdeposit component.
            if (this.bankVerificationFlowComponent == null) {
                Intrinsics.throwNpe();
            }
            this.bankPlaidWebviewComponent = this.bankVerificationFlowComponent.plus(new BankPlaidWebviewModule());
        }
        BankPlaidWebviewComponent bankPlaidWebviewComponent = this.bankPlaidWebviewComponent;
        if (bankPlaidWebviewComponent == null) {
            Intrinsics.throwNpe();
        }
        return bankPlaidWebviewComponent;
    }

    public final ComponentManager clearBankPlaidWebviewComponent() {
        this.bankPlaidWebviewComponent = null;
        return this;
    }

    public final OfferAuthorizeComponent createOfferAuthorizeComponent(OfferAuthorizeModule offerAuthorizeModule) {
        // Cached, so the module argument is used only on the first call after a clear, and later
        // modules are ignored.
        if (this.offerAuthorizeComponent == null) {
            this.offerAuthorizeComponent = getAppComponent().offerAuthorizeComponent(offerAuthorizeModule);
        }
        OfferAuthorizeComponent offerAuthorizeComponent = this.offerAuthorizeComponent;
        if (offerAuthorizeComponent == null) {
            Intrinsics.throwNpe();
        }
        return offerAuthorizeComponent;
    }

    /**
     * Returns nothing, unlike the other clear methods, so it cannot be chained.
     */
    public final void clearOfferAuthorizeComponent() {
        this.offerAuthorizeComponent = null;
    }

    /**
     * The Companion reads this to tell whether initialize has run.
     */
    public static final ComponentManager getInstanceOrNull() {
        return component;
    }

    /**
     * Public, so it can replace or clear the instance without the once-only check that initialize
     * performs.
     */
    public static final void setInstance(ComponentManager instance) {
        component = instance;
    }

    /**
     * Static shortcut that throws the Companion's error when initialize has not run.
     */
    public static final ComponentManager getInstance() {
        return Companion.getInstance();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased at runtime, so any Throwable, checked or not, leaves
        // here as it is and the method never returns normally.
        throw (T) throwable;
    }
}
