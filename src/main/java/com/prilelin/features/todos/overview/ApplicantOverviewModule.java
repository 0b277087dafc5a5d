package com.prilelin.features.todos.overview;

import com.prilelin.features.todos.overview.data.ApplicantOverviewRequest;
import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewIntent;
import com.prilelin.features.todos.overview.data.ApplicantOverviewViewState;
import com.prilelin.features.todos.overview.domain.ApplicantOverviewUseCaseImpl;
import com.prilelin.features.todos.overview.presentation.ApplicantOverviewNextMapperImpl;
import com.prilelin.features.todos.overview.presentation.ApplicantOverviewViewModelImpl;
import com.prilelin.mvi.base.ViewState;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.MviContract;
import com.prilelin.singletons.MeChannelPusherClient;
import com.prilelin.util.events.PusherEventStreams;

import io.andyfox.unions.Union2;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApplicantOverviewModule {

    public static final Companion Companion = new Companion();

    /**
     * Static entry point so callers need no module instance. It gives the same result as calling
     * the Companion method directly.
     */
    public static final Observable<PusherEventStreams.RealtimeUpdate> provideRealtimeUpdateRepo() {
        return Companion.provideRealtimeUpdateRepo();
    }

    /**
     * Holds the stream-building logic. Its private constructor leaves the single static field as
     * the only instance.
     */
    public static final class Companion {

        private Companion() {
        }

        public final Observable<PusherEventStreams.RealtimeUpdate> provideRealtimeUpdateRepo() {
            MeChannelPusherClient meChannelClient = MeChannelPusherClient.getInstance();
            PusherEventStreams instance = PusherEventStreams.instance;
            // Throws at once if getInstance returned null, so streamOf is never handed a null
            // client.
            Intrinsics.checkExpressionValueIsNotNull(meChannelClient, "meChannelClient");
            return instance.streamOf(meChannelClient, PusherEventStreams.RealtimeUpdate.TodosUpdated);
        }

    }

    public abstract ViewModel<ApplicantOverviewResponse, ApplicantOverviewRequest> provideApplicantOverviewUseCase(
            ApplicantOverviewUseCaseImpl impl);

    public abstract MviContract.MviViewModel<ApplicantOverviewViewIntent, ApplicantOverviewViewState> provideApplicantOverviewViewModel(
            ApplicantOverviewViewModelImpl viewModel);

    /**
     * The mapper's inputs are the current state and either a user intent or a use-case response.
     * Its output is a ViewState that carries the next state together with a request.
     */
    public abstract Function2<ApplicantOverviewViewState, Union2<ApplicantOverviewViewIntent, ApplicantOverviewResponse>, ViewState<ApplicantOverviewViewState, ApplicantOverviewRequest>> provideNextMapper(
            ApplicantOverviewNextMapperImpl impl);

}
