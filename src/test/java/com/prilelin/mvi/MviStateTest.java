package com.prilelin.mvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import io.andyfox.unions.Union3;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

public class MviStateTest {
    @Test
    public void asyncResultGivesItsValueOrThrowsItsError() {
        assertEquals("ok", AsyncResultFactoryKt.getOrThrow(AsyncResultFactoryKt.success("ok")));
        IllegalStateException failure = new IllegalStateException("down");
        try {
            AsyncResultFactoryKt.getOrThrow(AsyncResultFactoryKt.error(failure));
        } catch (IllegalStateException thrown) {
            assertSame(failure, thrown);
            return;
        }
        throw new AssertionError("no error thrown");
    }

    @Test
    public void responsesHoldLoadingSuccessAndErrorCases() {
        assertTrue(ResponseFactory.loading().getUnion() instanceof Union3.First);
        assertEquals(new Union3.Second<>(5), ResponseFactory.success(5).getUnion());
        assertTrue(ResponseFactory.error("bad").getUnion() instanceof Union3.Third);
    }

    @Test
    public void behaviorStateViewModelReducesIntentsFromTheInitialState() {
        BehaviorStateViewModel<Integer, Integer> viewModel =
                new BehaviorStateViewModel<>((state, intent) -> state + intent, 0, Schedulers.trampoline());
        viewModel.attachIntents(() -> Observable.just(2, 3));
        viewModel.getViewState().test().assertValue(5);
    }

    @Test
    public void mviViewModelReducesIntentsAndDriverResponses() {
        MviViewModel<Integer, String, String> viewModel = new MviViewModel<>(
                (state, input) -> state + input, () -> "", intents -> intents.map(i -> "r" + i));
        viewModel.attachIntents(() -> Observable.just(1, 2));
        viewModel.getViewState().test().assertValue("1r12r2");
        viewModel.dispose();
        assertTrue(viewModel.isDisposed());
    }
}
