package com.prilelin.todos.image.viewmodel;

import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.TodoStub;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.imagetodo.TodoTextProvider;
import com.prilelin.todos.imagetodo.model.ImageTodoData;
import com.prilelin.todos.imagetodo.model.ImageTodoEvent;
import com.prilelin.todos.imagetodo.model.TodoAction;
import com.prilelin.todos.imagetodo.model.TodoScreenAction;
import com.prilelin.todos.intro.model.FlowOutcome;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTodoViewModel implements MviContract.MviViewModel<TodoScreenAction, ImageTodoEvent> {

    /**
     * All MVI behaviour lives in this delegate; it is created once in the constructor and never
     * replaced.
     */
    private final TransformerViewModel viewModel;
    public static final ImageTodoViewModel.Companion Companion = new ImageTodoViewModel.Companion(null);

    @Inject
    public ImageTodoViewModel(MviContract.MviWorker<TodoAction, ImageTodoData, FlowOutcome> useCase,
                              MviContract.OutcomeListener<FlowOutcome> outcomeCallback, TodoTextProvider stringProvider,
                              TodoStub.Type todoType,
                              MviFeature<TodoScreenAction, ImageTodoEvent, ImageTodoData, FlowOutcome, TodoAction> transformer) {
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(outcomeCallback, "outcomeCallback");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(todoType, "todoType");
        Intrinsics.checkParameterIsNotNull(transformer, "transformer");
        Init init = ImageTodoViewModel.Companion.createImageState(Companion, stringProvider, todoType);
        viewModel = new TransformerViewModel<>(useCase, transformer, init, outcomeCallback, null, "TitleTodoViewModel", 16, null);
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<TodoScreenAction> intentSource) {
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        // Returns the delegate's Disposable for this intent subscription unchanged.
        return viewModel.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        this.viewModel.dispose();
    }

    @Override
    public Observable<ImageTodoEvent> getViewState() {
        return this.viewModel.getViewState();
    }

    @Override
    public boolean isDisposed() {
        return this.viewModel.isDisposed();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final Init<ImageTodoEvent, TodoAction> createImageState(TodoTextProvider stringProvider,
                                                                        TodoStub.Type todoType) {
            ImageType imageType;
            switch(todoType) {
                case DriversLicense:
                    imageType = ImageType.USER_DRIVERS_LICENSE;
                    break;
                case VerifyMileage:
                    imageType = ImageType.MILEAGE_VERIFICATION;
                    break;
                case Title:
                    imageType = ImageType.DOCUMENT_TITLE_FRONT;
                    break;
                case Registration:
                    imageType = ImageType.DOCUMENT_REGISTRATION;
                    break;
                case ProofOfIncome:
                    imageType = ImageType.DOCUMENT_PROOF_OF_INCOME;
                    break;
                case ProofOfResidence:
                    imageType = ImageType.DOCUMENT_PROOF_OF_RESIDENCE;
                    break;
                case ProofOfInsurance:
                    imageType = ImageType.DOCUMENT_PROOF_OF_INSURANCE;
                    break;
                default:
                    throw new IllegalArgumentException("Todo type " + todoType + " is not a valid Image document");
            }

            // Example: DriversLicense maps to USER_DRIVERS_LICENSE, and the initial state becomes
            // a Snap holding that type's label text as title and its instruction text.
            Init.InitFactory initFactory = Init.factory;
            String instructions = stringProvider.getInstructionText(imageType);
            String title = stringProvider.getLabelText(imageType);
            return initFactory.ofState(new ImageTodoEvent.Snap(title, instructions));
        }

        /**
         * Static bridge so the constructor can reach the private instance method through the
         * Companion singleton.
         */
        public static final Init createImageState(ImageTodoViewModel.Companion companion, TodoTextProvider stringProvider,
                                                  TodoStub.Type todoType) {
            return companion.createImageState(stringProvider, todoType);
        }
    }
}
