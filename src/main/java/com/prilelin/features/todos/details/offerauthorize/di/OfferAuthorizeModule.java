/*
 * Captures the notification, offer and seller flag of one offer-authorize screen and turns them,
 * together with injected services, into the objects that screen uses. provideOfferAuthorizer binds
 * the offer and flag into an OfferAuthorizerImpl. provideUseCase receives that authorizer as a
 * plain function from request to Single result, alongside the copy, navigation manager and APIs.
 * provideOfferAuthorizeViewModel then wraps a use case, so the objects are built in this order:
 * authorizer and navigation manager, then use case, then view model. The three final constructor
 * values are the only state, and the provide methods read them but never change them.
 */
package com.prilelin.features.todos.details.offerauthorize.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OffersApi;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.Offer;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerImpl;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerRequest;
import com.prilelin.features.todos.details.offerauthorize.domain.OfferAuthorizerResult;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeCopy;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeCopyImpl;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeRequest;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeResponse;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeUseCase;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewModelFactory;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mvi.navigation.NavigationLogger;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.util.OfferDetailsBuilder;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Dagger module that provides the dependencies of the offer authorize screen.
 */
public final class OfferAuthorizeModule {
    /**
     * Only passed on to the use case; no other provide method reads it.
     */
    private final ListingNotification notification;
    private final Offer offer;
    /**
     * True when the current user acts as the seller; the same flag reaches both the authorizer and
     * the use case, so the two cannot disagree about which side is acting.
     */
    private final boolean isSeller;

    /**
     * Built with the values for the screen being opened; none of them is checked for null here.
     */
    public OfferAuthorizeModule(ListingNotification notification, Offer offer, boolean isSeller) {
        this.notification = notification;
        this.offer = offer;
        this.isSeller = isSeller;
    }

    /**
     * The use case argument is the one the injection graph supplies, and provideUseCase is the
     * method in this module that builds one.
     */
    public final UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest> provideOfferAuthorizeViewModel(
        OfferAuthorizeUseCase usecase,
        MviLogger logger)
    {
        return OfferAuthorizeViewModelFactory.INSTANCE.newViewModel(usecase, logger);
    }

    public final OfferAuthorizeUseCase provideUseCase(
        Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>> offerAuthorizer,
        BuyingPowerRepo buyingPowerRepo,
        OfferAuthorizeCopy authorizeCopy,
        OfferDetailsBuilder termsBuilder,
        OffersApi offerApi,
        StringProvider stringProvider,
        AnalyticsTracker analyticsHub,
        NavigationManager<OfferAuthorizeNavCommand> navManager)
    {
        // The screen values are passed in the order isSeller, notification, offer, which differs
        // from the order this module's constructor takes them.
        return new OfferAuthorizeUseCase(
            isSeller,
            notification,
            offer,
            offerAuthorizer,
            buyingPowerRepo,
            authorizeCopy,
            termsBuilder,
            offerApi,
            stringProvider,
            analyticsHub,
            navManager);
    }

    public final OfferAuthorizeCopy provideOfferAuthorizeCopy() {
        // Returns the shared singleton rather than a new object, so every caller of this method
        // gets the same copy instance.
        return OfferAuthorizeCopyImpl.INSTANCE;
    }

    public final Function1<OfferAuthorizerRequest, Single<OfferAuthorizerResult>> provideOfferAuthorizer(
        OffersApi offerApi,
        ListingsApi listingsApi)
    {
        // The authorizer receives the same offer and seller flag as the use case, but not the
        // notification.
        return new OfferAuthorizerImpl(offer, isSeller, offerApi, listingsApi);
    }

    public final NavigationManager<OfferAuthorizeNavCommand> provideNavigationManager(NavigationLogger logger) {
        // The fixed name is the same for every manager this module builds and is passed together
        // with the logger.
        return new NavigationManager<>("OfferAuthorize", logger);
    }
}
