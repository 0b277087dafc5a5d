package com.prilelin.todos.intro;

import com.prilelin.mvi.MviContract;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.intro.view.TodoFlowActivity;

/**
 * Listens for flow outcomes and is bound to the activity that hosts the flow.
 */
public interface TodoFlowView extends MviContract.OutcomeListener<FlowOutcome> {
    void bind(TodoFlowActivity todoFlowActivity);
}
