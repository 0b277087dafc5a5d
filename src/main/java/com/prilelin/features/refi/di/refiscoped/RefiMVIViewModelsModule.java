/*
 * Supplies the two view models of the refinance terms authorization flow, a navigating parent and
 * an MVI child, by delegating each static @Provides method to the matching method on the nested
 * Companion. Both Companion methods pass the same three static requester objects, created once
 * when the class initializes, so every parent and child view model built here shares those
 * instances and any state they carry. The parent receives the @StatefulRefiRepo repository, which
 * RefiDataModule binds to RefinanceDataManager; the child takes no repository but adds a
 * ResourceProvider and a RefiAchRepo.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.features.refi.data.RefiAchRepo;
import com.prilelin.features.refi.data.RefiAuthorizer;
import com.prilelin.features.refi.data.RefinanceObserver;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsDrivers;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentDrivers;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentNavigation;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentView;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentViewModelFactory;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsView;
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsViewModelFactory;
import com.prilelin.features.refi.terms.authorize.CreditScoreDisclosureHelpRequestsAndRequester;
import com.prilelin.features.refi.terms.authorize.QuitRefiAuthorizeAfterHardPullFailsObserverAndRequester;
import com.prilelin.features.refi.terms.authorize.RefiProductReselectRequestsAndRequester;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Module
public abstract class RefiMVIViewModelsModule {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so one instance serves every view model this module builds rather than one per
     * injection.
     */
    private static final CreditScoreDisclosureHelpRequestsAndRequester helpObserverAndRequester = new CreditScoreDisclosureHelpRequestsAndRequester();
    private static final QuitRefiAuthorizeAfterHardPullFailsObserverAndRequester quitObserverAndRequester = new QuitRefiAuthorizeAfterHardPullFailsObserverAndRequester();
    private static final RefiProductReselectRequestsAndRequester reselectObserverAndRequester = new RefiProductReselectRequestsAndRequester();

    @Provides
    public static final NavigatingViewModel<AuthorizeRefiTermsParentView.Intents,
            AuthorizeRefiTermsParentView.ViewState,
            AuthorizeRefiTermsParentDrivers.Response,
            AuthorizeRefiTermsParentNavigation.NavCommand>
    provideAuthorizeRefiTermsParentViewModel(RefinanceObserver refiObserver, RefiAuthorizer refiAuthorizer, @StatefulRefiRepo RefinanceRepo refiRepo) {
        // Delegates to the Companion so this static entry and the Companion-based factory produce
        // view models the same way.
        return Companion.provideAuthorizeRefiTermsParentViewModel(refiObserver, refiAuthorizer, refiRepo);
    }

    @Provides
    public static final MviViewModel<AuthorizeRefiTermsView.Intents,
            AuthorizeRefiTermsView.ViewState,
            AuthorizeRefiTermsDrivers.Response>
    provideAuthorizeRefiTermsViewModel(RefiAuthorizer refiAuthorizer,
                                       RefinanceObserver refiObserver,
                                       ResourceProvider resourceProvider,
                                       RefiAchRepo refiAchRepo) {
        return Companion.provideAuthorizeRefiTermsViewModel(refiAuthorizer, refiObserver, resourceProvider, refiAchRepo);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Accepts a marker that is ignored; the Companion field above passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavigatingViewModel<AuthorizeRefiTermsParentView.Intents,
                AuthorizeRefiTermsParentView.ViewState,
                AuthorizeRefiTermsParentDrivers.Response,
                AuthorizeRefiTermsParentNavigation.NavCommand>
        provideAuthorizeRefiTermsParentViewModel(RefinanceObserver refiObserver, RefiAuthorizer refiAuthorizer, @StatefulRefiRepo RefinanceRepo refiRepo) {
            // Argument order differs from this method's: the repository goes second and the
            // authorizer third, so any reordering here must follow the viewModel signature.
            return AuthorizeRefiTermsParentViewModelFactory.INSTANCE.viewModel(
                    refiObserver,
                    refiRepo,
                    refiAuthorizer,
                    helpObserverAndRequester,
                    quitObserverAndRequester,
                    reselectObserverAndRequester
            );
        }

        public final MviViewModel<AuthorizeRefiTermsView.Intents,
                AuthorizeRefiTermsView.ViewState,
                AuthorizeRefiTermsDrivers.Response>
        provideAuthorizeRefiTermsViewModel(RefiAuthorizer refiAuthorizer,
                                           RefinanceObserver refiObserver,
                                           ResourceProvider resourceProvider,
                                           RefiAchRepo refiAchRepo) {
            // The observer comes before the authorizer here, the reverse of this method's
            // parameters, and RefiAchRepo sits between the quit and reselect requesters.
            return AuthorizeRefiTermsViewModelFactory.INSTANCE.viewModel(
                    refiObserver,
                    refiAuthorizer,
                    resourceProvider,
                    helpObserverAndRequester,
                    quitObserverAndRequester,
                    refiAchRepo,
                    reselectObserverAndRequester);
        }
    }

}
