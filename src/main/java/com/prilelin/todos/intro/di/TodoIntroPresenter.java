/*
 * Builds the intro screen's view model. It reads five strings from the string provider into a
 * starting view state and hands everything else to a TransformerViewModel delegate. Each of the
 * four overridden methods only forwards to that delegate, so intent handling, the view-state
 * stream and disposal all share the delegate's one lifecycle.
 */
package com.prilelin.todos.intro.di;

import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.intro.TodoIntroStrings;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.intro.model.IntroIntent;
import com.prilelin.todos.intro.model.TodoIntroViewState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class TodoIntroPresenter implements MviContract.MviViewModel<IntroIntent, TodoIntroViewState> {
    /**
     * Declared as a raw type, so the typed view-state stream returned below comes through an
     * unchecked conversion.
     */
    private final TransformerViewModel delegate;

    @Inject
    public TodoIntroPresenter(MviContract.MviWorker useCase, MviContract.OutcomeListener<FlowOutcome> outcomeCallback, MviFeature transformer, TodoIntroStrings stringProvider) {
        // Set the initial ViewState to be the set of copy we initially display.
        Init.InitFactory factory = Init.factory;
        String typeLabel = stringProvider.getTypeLabel();
        String content = stringProvider.getContent();
        String primaryCta = stringProvider.getPrimaryCta();
        String secondaryCta = stringProvider.getSecondaryCta();
        String footer = stringProvider.getFooter();

        // The arguments follow the view-state constructor's order (label, content, footer,
        // primary, secondary), which differs from the order the strings are read above.
        Init init = factory.ofState(new TodoIntroViewState(typeLabel, content, footer, primaryCta, secondaryCta));
        // The worker, transformer, initial state and outcome callback all go to the delegate,
        // which owns the subscriptions from here on.
        this.delegate = new TransformerViewModel<>(
                useCase,
                transformer,
                init,
                outcomeCallback,
                null,
                "TodoIntroViewModel",
                16,
                null
        );
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<IntroIntent> intentSource) {
        // The disposable returned here ends this intent stream, while dispose below tears down the
        // whole delegate.
        return delegate.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public Observable<TodoIntroViewState> getViewState() {
        return delegate.getViewState();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
