/*
 * Executes the requests the transformer emits. The constructor splits the worker's request relay
 * by request class, runs one repository or manager call per request, and emits EndFlow when that
 * call completes. The three outcome streams are merged into the outcomes relay. The subscription
 * is added to the worker's composite disposable, so disposing that composite stops all request
 * handling.
 */
package com.prilelin.todos.intro.effects;

import com.prilelin.api.repos.AppForTitleManager;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.base.BaseMviWorker;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.intro.model.IntroRequest;
import com.prilelin.todos.source.TodosDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns intro requests into flow outcomes, each of which ends the flow.
 */
public final class TodoIntroActor extends BaseMviWorker {
  /**
   * Target of the call made for each FinishRequest.
   */
  private final TodosDataSource todoRepo;

  /**
   * Serves both the resend call and the email-sent call.
   */
  private final AppForTitleManager appForTitleManager;

  /**
   * Static accessors through which the anonymous Function classes below reach the private fields.
   */
  public static final TodosDataSource getTodoRepo(TodoIntroActor actor) {
    return actor.todoRepo;
  }

  public static final AppForTitleManager getAppForTitleManager(TodoIntroActor actor) {
    return actor.appForTitleManager;
  }

  @Inject
  public TodoIntroActor(
      TodosDataSource todoRepo,
      AppForTitleManager appForTitleManager
  ) {
    super();
    this.todoRepo = todoRepo;
    this.appForTitleManager = appForTitleManager;
    // ofType filters by class, so each request reaches exactly one of the three streams, and an
    // IntroRequest of any other subclass is dropped.
    Observable finishRequests = ((Observable) this.getRequestRelay()).ofType((Class) IntroRequest.FinishRequest.class);
    Observable resendEmailRequests = ((Observable) this.getRequestRelay()).ofType((Class) IntroRequest.ResendEmailRequest.class);
    Observable emailSentRequests =
        ((Observable) this.getRequestRelay()).ofType((Class) IntroRequest.EmailSentRequest.class);
    Observable finishOutcomes = finishFlowRequests(finishRequests);
    Observable resendOutcomes = resendEmailRequests(resendEmailRequests);
    Observable emailSentOutcomes = emailSentRequests(emailSentRequests);

    CompositeDisposable disposable = this.getDisposable();
    // All outcomes funnel into one relay. A failed call yields no outcome, and later requests of
    // every kind are still handled.
    Disposable subscription = Observable.merge((ObservableSource) finishOutcomes, (ObservableSource) resendOutcomes, (ObservableSource) emailSentOutcomes)
        .subscribe((Consumer) this.getOutcomesRelay());
    ReactiveSchedulersKt.addTo(disposable, subscription);
  }

  /**
   * flatMap subscribes to each call as its request arrives, so calls may overlap and their EndFlow
   * outcomes arrive in completion order. Two FinishRequests mean two markSellerPackageReceived
   * calls and up to two EndFlow emissions.
   */
  private final Observable<FlowOutcome> finishFlowRequests(Observable<IntroRequest.FinishRequest> requests) {
    Observable requestStream = requests;
    Observable outcomes = requestStream.flatMap((Function) (new Function() {
      public final Observable finishFlow(IntroRequest.FinishRequest it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // EndFlow is emitted only after the call completes. If the call fails, nothing is emitted
        // and the stream carries on.
        return TodoIntroActor.getTodoRepo(TodoIntroActor.this).markSellerPackageReceived().andThen((ObservableSource) Observable.just(FlowOutcome.EndFlow.INSTANCE))
            .onErrorResumeNext((ObservableSource) Observable.empty());
      }

      @Override
      public Object apply(Object request) {
        // Casts the raw request. The ofType filter upstream guarantees its type.
        return this.finishFlow((IntroRequest.FinishRequest) request);
      }
    }));
    // Asserts that flatMap returned a non-null stream; the message text is only diagnostic.
    Intrinsics.checkExpressionValueIsNotNull(outcomes, "requests.flatMap {\n    t\u2026FlowOutcome.EndFlow))\n  }");
    return outcomes;
  }

  /**
   * Same shape as finishFlowRequests but calling resendAppForTitleEmail. A failed resend emits
   * nothing and leaves the stream open for the next request.
   */
  private final Observable<FlowOutcome> resendEmailRequests(Observable<IntroRequest.ResendEmailRequest> requests) {
    Observable requestStream = requests;
    Observable outcomes = requestStream.flatMap((Function) (new Function() {
      public final Observable resendEmail(IntroRequest.ResendEmailRequest it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TodoIntroActor.getAppForTitleManager(TodoIntroActor.this).resendAppForTitleEmail().andThen((ObservableSource) Observable.just(FlowOutcome.EndFlow.INSTANCE))
            .onErrorResumeNext((ObservableSource) Observable.empty());
      }

      @Override
      public Object apply(Object request) {
        return this.resendEmail((IntroRequest.ResendEmailRequest) request);
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(outcomes, "requests.flatMap {\n     \u2026owOutcome.EndFlow))\n    }");
    return outcomes;
  }

  /**
   * Same shape again with appForTitleSentInTheMail, reached through the transformer's primary
   * button for ApplicationForTitle.
   */
  private final Observable<FlowOutcome> emailSentRequests(Observable<IntroRequest.EmailSentRequest> requests) {
    Observable requestStream = requests;
    Observable outcomes = requestStream.flatMap((Function) (new Function() {
      public final Observable emailSent(IntroRequest.EmailSentRequest it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TodoIntroActor.getAppForTitleManager(TodoIntroActor.this).appForTitleSentInTheMail().andThen((ObservableSource) Observable.just(FlowOutcome.EndFlow.INSTANCE))
            .onErrorResumeNext((ObservableSource) Observable.empty());
      }

      @Override
      public Object apply(Object request) {
        return this.emailSent((IntroRequest.EmailSentRequest) request);
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(outcomes, "requests.flatMap {\n     \u2026owOutcome.EndFlow))\n    }");
    return outcomes;
  }
}
