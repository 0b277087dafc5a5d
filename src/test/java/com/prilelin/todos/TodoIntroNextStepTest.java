/*
 * Checks which next step the to-do intro transformer picks when a call-to-action is clicked, for
 * several to-do types. The result is either a navigation outcome or a set of requests to run. Each
 * assertion builds a fresh transformer through next and compares the returned Transition by
 * equality.
 */
package com.prilelin.todos;

import static org.junit.Assert.assertEquals;

import com.prilelin.analytics.hub.AnalyticsDispatcher;
import com.prilelin.api.models.TodoStub.Type;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.intro.di.TodoIntroTransformerImpl;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.intro.model.IntroIntent;
import com.prilelin.todos.intro.model.IntroRequest;
import com.prilelin.todos.intro.model.Screen;
import com.prilelin.todos.intro.model.TodoIntroViewState;

import java.util.Collections;

import org.junit.Test;

public class TodoIntroNextStepTest {
    /**
     * One view state serves every case, so the expected results differ only by the type and intent
     * passed to next.
     */
    private final TodoIntroViewState state = new TodoIntroViewState("Title", "info", null, "yes", "no");

    private Transition next(Type type, IntroIntent intent) {
        // Each call builds a new transformer, so no state carries from one assertion to the next.
        // Its analytics dispatcher's id supplier returns a fixed value.
        return new TodoIntroTransformerImpl(type, new AnalyticsDispatcher(() -> "id")).transformIntent(state, intent);
    }

    @Test
    public void titleOwnersGoOnToPhotographItAndOthersToTheLienholderForm() {
        assertEquals(new Transition.TransitionOutcome<>(new FlowOutcome.NavigateToScreen(Screen.Registration.INSTANCE)),
                next(Type.Title, IntroIntent.PrimaryCtaClicked.INSTANCE));
        assertEquals(new Transition.TransitionOutcome<>(new FlowOutcome.NavigateToScreen(Screen.ManageTitle.INSTANCE)),
                next(Type.Title, IntroIntent.SecondaryCtaClicked.INSTANCE));
    }

    @Test
    public void mailAndPackageStepsGoThroughTheirRequestsOrEndTheFlow() {
        // This primary click yields requests, not an outcome: a singleton set holding the
        // email-sent request, compared by equality with the set the transformer returns.
        assertEquals(new Transition.TransitionRequests<>(Collections.singleton(IntroRequest.EmailSentRequest.INSTANCE)),
                next(Type.ApplicationForTitle, IntroIntent.PrimaryCtaClicked.INSTANCE));
        assertEquals(new Transition.TransitionRequests<>(Collections.singleton(IntroRequest.FinishRequest.INSTANCE)),
                next(Type.SellerPackage, IntroIntent.PrimaryCtaClicked.INSTANCE));
        // SellerPackage maps its two buttons to different kinds of result: primary queues a finish
        // request, while secondary ends the flow directly as an outcome.
        assertEquals(new Transition.TransitionOutcome<>(FlowOutcome.EndFlow.INSTANCE),
                next(Type.SellerPackage, IntroIntent.SecondaryCtaClicked.INSTANCE));
    }
}
