/*
 * Defines the state machine for the co-applicant loan-agreement signing screen as a singleton that
 * holds a single static mapper. viewModel wraps a supplied use case in a UseCaseViewModel that
 * starts in the loading state and issues CreateLoanAgreementEnvelope. After that, NEXT_MAPPER
 * turns each user intent into a request (dial support or navigate) and each use-case response into
 * loading, content or error data. Any subtype the mapper does not recognise throws
 * NoWhenBranchMatchedException.
 */
package com.prilelin.features.todos.overview.presentation;

import com.prilelin.features.prequal.user.info.models.LCEState;
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanException;
import com.prilelin.features.todos.overview.data.CoAppSignLoanIntent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.features.todos.overview.data.CoAppSignLoanRequest;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.Loading;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.Response;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.ViewState;

import io.andyfox.unions.Union2;
import io.andyfox.unions.Union3;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class CoAppSignLoanAgreementPresentation {
    public static final CoAppSignLoanAgreementPresentation INSTANCE;
    /**
     * Assigned once in the static initializer and shared by every view model that viewModel
     * builds.
     */
    private static final Function2<LCEState<CoAppSignLoanContent, CoAppSignLoanException>, Union2<? extends CoAppSignLoanIntent, Response<CoAppSignLoanContent, CoAppSignLoanException>>, ViewState<LCEState<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest>> NEXT_MAPPER;

    private CoAppSignLoanAgreementPresentation() {}

    /**
     * The initial Init pairs LCEState loading with CreateLoanAgreementEnvelope, so the screen
     * shows loading until the first response is mapped. The casts to raw types let the typed
     * mapper and view model pass through UseCaseViewModel's constructor.
     */
    public final MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> viewModel(ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest> viewModel, MviLogger mviLogger) {
        return (MviContract.MviViewModel)(new UseCaseViewModel(viewModel, (Function2) NEXT_MAPPER, Init.factory.ofStateAndRequest(LCEState.Companion.loading(), CoAppSignLoanRequest.CreateLoanAgreementEnvelope.INSTANCE), mviLogger, "CoAppSignLoanViewModel"));
    }

    public final Function2<LCEState<CoAppSignLoanContent, CoAppSignLoanException>, Union2<? extends CoAppSignLoanIntent, Response<CoAppSignLoanContent, CoAppSignLoanException>>, ViewState<LCEState<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest>> getNEXT_MAPPER() {
        return NEXT_MAPPER;
    }

    static {
        CoAppSignLoanAgreementPresentation instance = new CoAppSignLoanAgreementPresentation();
        INSTANCE = instance;
        // Implemented as an anonymous Function2. The erased invoke(Object, Object) casts its
        // arguments and forwards them to the typed overload, so a caller that passes anything
        // other than an LCEState and a Union2 gets a ClassCastException.
        NEXT_MAPPER = (Function2)(new Function2() {
            @Override
            public Object invoke(Object state, Object action) {
                return this.invoke((LCEState)state, (Union2)action);
            }

            public final ViewState<LCEState<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest> invoke(LCEState<CoAppSignLoanContent, CoAppSignLoanException> state, Union2<? extends CoAppSignLoanIntent, Response<CoAppSignLoanContent, CoAppSignLoanException>> action) {
                ViewState result;
                // A First value is a user intent. Intents produce ViewState.factory.requests
                // results, which carry a request instead of new LCE data.
                if (action instanceof Union2.First) {
                    CoAppSignLoanIntent intent = (CoAppSignLoanIntent)((Union2.First) action).getValue();
                    if (intent instanceof CoAppSignLoanIntent.ContactSupportClicked) {
                        result = ViewState.factory.requests(CoAppSignLoanRequest.DialSupport.INSTANCE);
                    } else {
                        // ContactSupportClicked and DismissErrorCreatingLoanAgreementDialog are
                        // the only intents handled; any other subtype throws.
                        if (!(intent instanceof CoAppSignLoanIntent.DismissErrorCreatingLoanAgreementDialog)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        // Dismissing the error dialog ends the flow through a Navigation request
                        // carrying the Complete command.
                        result = ViewState.factory.requests(new CoAppSignLoanRequest.Navigation(CoAppSignLoanNavigationCommand.Complete.INSTANCE));
                    }
                } else {
                    if (!(action instanceof Union2.Second)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    // A Second value is a use-case response. Its inner Union3 has three cases,
                    // traced in order: First is Loading, Second is CoAppSignLoanContent and Third
                    // is CoAppSignLoanException.
                    Union3 union = ((Response)((Union2.Second) action).getValue()).getUnion();
                    if (union instanceof Union3.First) {
                        // Only the payload's type is checked; its value is not used.
                        Loading loading = (Loading)((Union3.First)union).getValue();
                        result = ViewState.factory.data(LCEState.Companion.loading());
                    } else if (union instanceof Union3.Second) {
                        // For example, a Second holding some content c yields
                        // data(LCEState.content(c)), which replaces whatever state came before.
                        CoAppSignLoanContent content = (CoAppSignLoanContent)((Union3.Second)union).getValue();
                        result = ViewState.factory.data(LCEState.Companion.content(content));
                    } else {
                        if (!(union instanceof Union3.Third)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        // An error response becomes an error state. The request that follows from
                        // it, such as dismissing the dialog, comes from a later intent.
                        CoAppSignLoanException error = (CoAppSignLoanException)((Union3.Third)union).getValue();
                        result = ViewState.factory.data(LCEState.Companion.error(error));
                    }
                }

                // The incoming state argument is never read, so each result depends only on the
                // action.
                return result;
            }
        });
    }
}
