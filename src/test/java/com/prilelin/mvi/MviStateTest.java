/*
 * Exercises the MVI base view models with integer and string states. Each test attaches a fixed
 * intent stream and then subscribes to getViewState. assertValue proves a new subscriber gets
 * exactly one value: the state after every intent and response has been folded. Another test
 * checks which union slot each kind of ResponseFactory response fills.
 */
package com.prilelin.mvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.NoOpViewModelLogger;
import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.ViewState;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import com.jakewharton.rxrelay2.PublishRelay;

import io.andyfox.unions.Union2;
import io.andyfox.unions.Union3;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

public class MviStateTest {
    @Test
    public void useCaseViewModelRunsTheInitialRequestAndFoldsIntentsAndResponses() {
        // Every request the use case is given is sent straight back out as a response.
        PublishRelay<Integer> responses = PublishRelay.create();
        ViewModel<Integer, Integer> echoUseCase = new ViewModel<Integer, Integer>() {
            public Observable<Integer> getResponses() { return responses; }
            public Disposable subscribeToRequests(Observable<Integer> requests) { return requests.subscribe(responses); }
            public void dispose() {}
            public boolean isDisposed() { return false; }
        };
        // An intent adds itself and asks for ten times itself; a response adds itself.
        UseCaseViewModel<Integer, Integer, Integer, Integer> viewModel = new UseCaseViewModel<>(echoUseCase,
                (state, input) -> input instanceof Union2.First
                        ? ViewState.factory.dataAndRequests(state + (Integer) ((Union2.First<?>) input).getValue(), 10 * (Integer) ((Union2.First<?>) input).getValue())
                        : ViewState.factory.data(state + (Integer) ((Union2.Second<?>) input).getValue()),
                Init.factory.ofStateAndRequest(0, 1), new NoOpViewModelLogger(), "test");
        // Trace: the state starts at 0 and request 1 gives response 1; intent 2 gives 0 + 2 and
        // asks for 20, whose response adds 20; 2 + 1 + 20 = 23 in either order.
        viewModel.attachIntents(() -> Observable.just(2));
        viewModel.getViewState().test().assertValue(23);
    }

    @Test
    public void responsesHoldLoadingSuccessAndErrorCases() {
        // Loading, success and error fill the first, second and third union slots, and success
        // carries its value.
        assertTrue(ResponseFactory.loading().getUnion() instanceof Union3.First);
        assertEquals(new Union3.Second<>(5), ResponseFactory.success(5).getUnion());
        assertTrue(ResponseFactory.error("bad").getUnion() instanceof Union3.Third);
    }

    @Test
    public void behaviorStateViewModelReducesIntentsFromTheInitialState() {
        // The trampoline scheduler reduces on the calling thread, so the state is final once
        // attachIntents returns.
        BehaviorStateViewModel<Integer, Integer> viewModel =
                new BehaviorStateViewModel<>((state, intent) -> state + intent, 0, Schedulers.trampoline());
        viewModel.attachIntents(() -> Observable.just(2, 3));
        // 0 + 2 + 3 = 5.
        viewModel.getViewState().test().assertValue(5);
    }

    @Test
    public void mviViewModelReducesIntentsAndDriverResponses() {
        // The third argument turns each intent into the response "r" + intent, and the reducer
        // appends both intents and responses to the string.
        MviViewModel<Integer, String, String> viewModel = new MviViewModel<>(
                (state, input) -> state + input, () -> "", intents -> intents.map(i -> "r" + i));
        viewModel.attachIntents(() -> Observable.just(1, 2));
        // "1r12r2" shows each intent's response is folded before the next intent.
        viewModel.getViewState().test().assertValue("1r12r2");
        viewModel.dispose();
        assertTrue(viewModel.isDisposed());
    }
}
