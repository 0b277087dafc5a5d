/*
 * Builds the inbox's two layers for dependency injection: a use case wired to the inbox loader,
 * main-tab repository and main navigator, and a view model that a presentation object derives from
 * that use case. Since provideViewModel takes the use case as an argument, the use case must be
 * resolved before the view model can be built.
 */
package com.prilelin.features.inbox2.di;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.User;
import com.prilelin.features.inbox2.data.InboxRequest;
import com.prilelin.features.inbox2.data.InboxResponse;
import com.prilelin.features.inbox2.data.InboxViewIntent;
import com.prilelin.features.inbox2.data.InboxViewState;
import com.prilelin.features.inbox2.domain.InboxUseCase;
import com.prilelin.features.inbox2.presentation.InboxPresentation;
import com.prilelin.features.main.MainNavigator;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.inbox.InboxLoader;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.me.SessionRepository;

public final class InboxModule {
    public static final InboxModule INSTANCE = new InboxModule();
    
    private InboxModule() {
    }
    
    /**
     * Returns the concrete use case typed as the generic ViewModel of response and request, so
     * consumers depend only on that interface.
     */
    public static final ViewModel<InboxResponse, InboxRequest> provideUseCase(
            InboxLoader inboxRepo,
            MainTabRepo mainTabRepo,
            MainNavigator mainNavigator) {
        return new InboxUseCase(inboxRepo, mainTabRepo, mainNavigator);
    }
    
    public static final MviContract.MviViewModel<InboxViewIntent, InboxViewState> provideViewModel(
            StringProvider stringProvider,
            ViewModel<InboxResponse, InboxRequest> useCase,
            SessionRepository meRepo) {
        // The current user is read once here, so the id given to the presentation is fixed when
        // the view model is created; meRepo itself is also passed along.
        User me = meRepo.getMe();
        // -1 stands for no signed-in user
        InboxPresentation inboxPresentation = new InboxPresentation(stringProvider, me != null ? me.getId() : -1, meRepo);
        return inboxPresentation.viewModel(useCase);
    }
}
