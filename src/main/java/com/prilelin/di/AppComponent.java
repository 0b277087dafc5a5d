/*
 * Declares the application-level graph contract: one member-injection method for
 * BlinkerApplication, a set of factory methods that each take one feature module and return that
 * feature's component, and a nested builder that assembles the graph. Callers obtain an
 * AppComponent from the builder, call inject on the application, and later request each feature
 * component by passing a freshly constructed module. Three of the factory methods share the name
 * plus and are told apart only by their module parameter type.
 */
package com.prilelin.di;

import com.prilelin.BlinkerApplication;
import com.prilelin.features.bankverification.di.BankVerificationFlowComponent;
import com.prilelin.features.bankverification.di.BankVerificationFlowModule;
import com.prilelin.features.buyingpower.BuyingPowerComponent;
import com.prilelin.features.buyingpower.BuyingPowerModule;
import com.prilelin.features.cancellisting2.CancelListingWebviewComponent;
import com.prilelin.features.cancellisting2.CancelListingWebviewModule;
import com.prilelin.features.income.IncomeEmploymentFlowComponent;
import com.prilelin.features.income.IncomeEmploymentFlowModule;
import com.prilelin.features.offer.builder.di.OfferBuilderComponent;
import com.prilelin.features.offer.builder.di.OfferBuilderModule;
import com.prilelin.features.offer.review.OfferReviewComponent;
import com.prilelin.features.offer.review.OfferReviewModule;
import com.prilelin.features.posting.PostListingComponent;
import com.prilelin.features.posting.PostListingModule;
import com.prilelin.features.posting.ownership.OwnershipVerificationComponent;
import com.prilelin.features.posting.ownership.OwnershipVerificationModule;
import com.prilelin.features.products.reselect.ProductReselectionComponent;
import com.prilelin.features.products.reselect.ProductReselectionModule;
import com.prilelin.features.products.workflow.ProductsModule;
import com.prilelin.features.products.workflow.ProductsSelectionWorkflowComponent;
import com.prilelin.features.todos.details.lien.LienholderInformationComponent;
import com.prilelin.features.todos.details.lien.LienholderInformationModule;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeComponent;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule;
import com.prilelin.features.vehicle.PreviewVDPComponent;
import com.prilelin.features.vehicle.PreviewVDPModule;

/**
 * Dagger component for the application graph. Injects {@link BlinkerApplication}.
 */
public interface AppComponent {

    /**
     * Fills the application's injectable members from this graph; those members stay unset until
     * this runs.
     */
    void inject(BlinkerApplication app);

    BuyingPowerComponent createBuyingPowerComponent(BuyingPowerModule tokenModule);

    BankVerificationFlowComponent bankVerificationFlowComponent(BankVerificationFlowModule module);

    CancelListingWebviewComponent cancelListingWebviewComponent(CancelListingWebviewModule module);

    IncomeEmploymentFlowComponent incomeEmploymentFlowComponent(IncomeEmploymentFlowModule module);

    OfferReviewComponent offerReviewComponent(OfferReviewModule module);

    OfferBuilderComponent offerBuilderComponent(OfferBuilderModule module);

    /**
     * The plus overloads are picked at compile time by module type: a PostListingModule yields a
     * PostListingComponent, while the same name called with a LienholderInformationModule or a
     * PreviewVDPModule returns those features' components instead.
     */
    PostListingComponent plus(PostListingModule module);

    ProductsSelectionWorkflowComponent productsSelectionWorkflowComponent(ProductsModule module);

    OwnershipVerificationComponent ownershipVerificationComponent(OwnershipVerificationModule module);

    LienholderInformationComponent plus(LienholderInformationModule module);

    ProductReselectionComponent productReselectionComponent(ProductReselectionModule module);

    PreviewVDPComponent plus(PreviewVDPModule module);

    OfferAuthorizeComponent offerAuthorizeComponent(OfferAuthorizeModule module);

    /**
     * The builder must receive the BlinkerComponent module through appModule before build() is
     * called. Leaving the module unset leaves its bindings unsatisfied when build() runs.
     */
    interface AppComponentBuilder {

        /**
         * Supplies the BlinkerComponent instance that the graph reads its root bindings from; the
         * builder returns itself so this call can be chained straight into build().
         */
        AppComponentBuilder appModule(BlinkerComponent module);

        /**
         * Produces the assembled component from whatever modules were handed to the builder.
         */
        AppComponent build();
    }
}
