package com.prilelin.todos.signpayoff;

import com.prilelin.api.models.LienableType;
import com.prilelin.api.utils.FileUtils;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.base.BaseMviWorker;
import com.prilelin.repos.lienable.LienableRepository;
import com.prilelin.todos.intro.model.FlowOutcome;

import io.reactivex.Completable;

import java.io.File;

import kotlin.Pair;

/**
 * The sign-payoff to-do's worker: each request (normalized SSN, signature path) signs the payoff authorization of the
 * flow's listing or refinance as its owner, then ends the flow. A missing signature or a failed call becomes the error data.
 */
public final class SignPayoffTodoUseCase extends BaseMviWorker<Pair<String, String>, Throwable, FlowOutcome> {
    public SignPayoffTodoUseCase(final LienableRepository repo, final LienableType lienableType, final int lienableId) {
        ReactiveSchedulersKt.addTo(getDisposable(), getRequestRelay().flatMapCompletable(request ->
                (request.getSecond() == null ? Completable.error(new IllegalStateException("No signature saved"))
                        : repo.signPayoffAuthorization(lienableType, lienableId, request.getFirst(), "false",
                                FileUtils.toImageMultipartBodyPart(new File(request.getSecond()))))
                        .doOnComplete(() -> getOutcomesRelay().accept(FlowOutcome.EndFlow.INSTANCE))
                        .doOnError(getDataRelay()::accept)
                        .onErrorComplete()).subscribe());
    }
}
