package com.prilelin.todos.image.viewmodel;

import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.imagetodo.TodoTextProvider;
import com.prilelin.todos.imagetodo.model.ImageTodoData;
import com.prilelin.todos.imagetodo.model.ImageTodoEvent;
import com.prilelin.todos.imagetodo.model.TodoAction;
import com.prilelin.todos.imagetodo.model.TodoScreenAction;
import com.prilelin.todos.intro.model.FlowOutcome;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TodoImageReducer implements MviFeature<TodoScreenAction, ImageTodoEvent, ImageTodoData, FlowOutcome, TodoAction> {
    private final TodoTextProvider stringProvider;

    @Inject
    public TodoImageReducer(TodoTextProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.stringProvider = stringProvider;
    }

    public ImageTodoEvent reduceData(ImageTodoEvent state, ImageTodoData data) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Looks up the captured path for the type currently shown; a missing entry means nothing
        // has been captured yet.
        String imagePath = data.getImageMap().get(data.getCurrentType());
        ImageTodoEvent newState;
        // Order matters: no image always shows Snap, even while submitting; an image plus
        // isSubmitting gives Cancel; otherwise an image gives LoadImage with its path, so a map
        // holding a path for ProofOfIncome with isSubmitting false yields LoadImage of that path.
        if (imagePath == null) {
            newState = new ImageTodoEvent.Snap(this.stringProvider.getLabelText(data.getCurrentType()), this.stringProvider.getInstructionText(data.getCurrentType()));
        } else if (data.isSubmitting()) {
            newState = ImageTodoEvent.Cancel.INSTANCE;
        } else {
            newState = new ImageTodoEvent.LoadImage(imagePath);
        }

        return newState;
    }

    public Transition<ImageTodoEvent, TodoAction, FlowOutcome> handleIntent(ImageTodoEvent state, TodoScreenAction intent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (Intrinsics.areEqual(intent, TodoScreenAction.Submit.INSTANCE)) {
            Transition.TransitionFactory transitionFactory = Transition.factory;
            // Submit expects the current state to be ReviewImage; any other state makes this cast
            // throw ClassCastException.
            return transitionFactory.requests(new TodoAction.DeleteImage(((ImageTodoEvent.ReviewImage) state).getImagePath()));
        }

        if (Intrinsics.areEqual(intent, TodoScreenAction.Cancel.INSTANCE)) {
            return Transition.factory.requests(TodoAction.Dismiss.INSTANCE);
        }
        if (Intrinsics.areEqual(intent, TodoScreenAction.Retry.INSTANCE)) {
            Transition.TransitionFactory transitionFactory = Transition.factory;
            // Retry clears the path by moving to LoadImage(null), without asking the worker for
            // anything.
            return transitionFactory.state(new ImageTodoEvent.LoadImage(null));
        }
        if (Intrinsics.areEqual(intent, TodoScreenAction.Skip.INSTANCE)) {
            return Transition.factory.idle();
        }
        if (Intrinsics.areEqual(intent, TodoScreenAction.Close.INSTANCE)) {
            Transition.TransitionFactory transitionFactory = Transition.factory;
            // Close requires a LoadImage state holding a non-null path; otherwise the cast or the
            // null check throws.
            String imagePath = ((ImageTodoEvent.LoadImage) state).getImagePath();
            if (imagePath == null) {
                Intrinsics.throwNpe();
            }
            return transitionFactory.state(new ImageTodoEvent.ReviewImage(imagePath));
        }

        throw new NoWhenBranchMatchedException();
    }

    @Override
    public ImageTodoEvent onData(ImageTodoEvent state, ImageTodoData data) {
        return reduceData(state, data);
    }

    @Override
    public Transition onIntent(ImageTodoEvent state, TodoScreenAction intent) {
        return handleIntent(state, intent);
    }
}
