package com.prilelin.todos.esign;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.base.BaseMviWorker;
import com.prilelin.todos.intro.model.FlowOutcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The e-sign to-do's worker and the drawing view's image save listener: it keeps the path of the last saved signature,
 * and each submit request hands it to signed (the flow's sign-payoff screen, which sends it with the SSN). A submit with
 * no saved signature becomes Failed data.
 */
public final class EsignTodoUseCase extends BaseMviWorker<EsignStatus, EsignStatus, FlowOutcome> implements Function1<String, Unit> {
    private String imagePath;

    public EsignTodoUseCase(final Function1<String, Unit> signed) {
        ReactiveSchedulersKt.addTo(getDisposable(), getRequestRelay().subscribe(request -> {
            if (imagePath == null) {
                getDataRelay().accept(EsignStatus.Failed.INSTANCE);
            } else {
                signed.invoke(imagePath);
            }
        }));
    }

    @Override
    public Unit invoke(String path) {
        imagePath = path;
        return Unit.INSTANCE;
    }
}
