package com.prilelin.features.todos.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TransactionType;
import com.prilelin.features.todos.overview.CoApplicantTodosNavigator;
import com.prilelin.features.todos.overview.ListingPrimaryApplicantTodosNavigator;
import com.prilelin.features.todos.overview.RefiPrimaryApplicantTodosNavigator;
import com.prilelin.features.todos.overview.ui.ApplicantTodosFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.MeChannelPusherClient;
import com.prilelin.todos.labels.TodoNavigator;
import com.prilelin.todos.state.TodosSource;
import com.prilelin.todos.presenter.TodosPresenter;
import com.prilelin.todos.intent.ListEvent;
import com.prilelin.todos.intent.TodoEvent;
import com.prilelin.todos.intent.TodosListContent;
import com.prilelin.todos.intent.TodosRequest;
import com.prilelin.todos.list.notification.ApplicantInformationProvider;
import com.prilelin.todos.list.notification.CoApplicantInformationImpl;
import com.prilelin.todos.list.notification.PrimaryApplicantInformationImpl;
import com.prilelin.todos.list.notification.TodosListTransformer;
import com.prilelin.todos.list.notification.TodosListViewModel;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodosListModule {

  /**
   * The only Companion instance. The null fills the unused DefaultConstructorMarker parameter.
   */
  public static final TodosListModule.Companion Companion = new TodosListModule.Companion(null);

  public static final ApplicantInformationProvider provideApplicantInformationProvider(SessionRepository meRepo, ApplicantType applicantType) {
    return Companion.provideApplicantInformationProvider(meRepo, applicantType);
  }

  public static final ApplicantType provideApplicantType(ApplicantTodosFragment applicantTodosFragment) {
    return Companion.provideApplicantType(applicantTodosFragment);
  }

  public static final Observable<TodosRequest.Refresh> provideRealtimeUpdateSource() {
    return Companion.provideRealtimeUpdateSource();
  }

  public static final TodoNavigator provideTodosNavigator(SessionRepository meRepo, int transactionId, TransactionType transactionType, ApplicantType applicantType) {
    return Companion.provideTodosNavigator(meRepo, transactionId, transactionType, applicantType);
  }

  public abstract MviContract.MviViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>> provideViewModel(TodosListViewModel viewModel);

  public abstract MviContract.MviWorker<TodosRequest, TodosSource, TodoEvent> provideUseCase(TodosPresenter useCase);

  public abstract MviFeature<ListEvent, RefreshRecyclerViewState<TodosListContent>, TodosSource, TodoEvent, TodosRequest> providePresentation(TodosListTransformer transformer);

  public abstract MviContract.OutcomeListener<TodoEvent> provideOutcomeCallback(TodosListOutcomeCallback outcomeCallback);

  public abstract TodosListNavigatorDelegate provideTodosListNavigatorDelegate(TodosListNavigatorDelegateImpl navigatorDelegate);

  public static final class Companion {
    public final ApplicantType provideApplicantType(ApplicantTodosFragment applicantTodosFragment) {
      Intrinsics.checkParameterIsNotNull(applicantTodosFragment, "applicantTodosFragment");
      return applicantTodosFragment.getApplicantType();
    }

    public final Observable<TodosRequest.Refresh> provideRealtimeUpdateSource() {

      // Every pusher "todos updated" event becomes a refresh request.
      Observable<TodosRequest.Refresh> items = RxJavaInterop.toV2Observable(MeChannelPusherClient.getInstance().todosUpdatedEvent()).map(it -> TodosRequest.Refresh.INSTANCE);

      // Throws if the mapped Observable is null. The string is used only in that error message.
      Intrinsics.checkExpressionValueIsNotNull(items, "RxJavaInterop.toV2Observ\u2026sListRequest.FetchTodos }");
      return items;
    }

    public final ApplicantInformationProvider provideApplicantInformationProvider(SessionRepository meRepo, ApplicantType applicantType) {
      Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
      Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
      // Primary builds PrimaryApplicantInformationImpl with the SessionRepository, and Co builds
      // CoApplicantInformationImpl with no arguments. Any other ApplicantType reaches default and
      // throws NoWhenBranchMatchedException.
      switch(applicantType) {
        case Primary:
          return new PrimaryApplicantInformationImpl(meRepo);
        case Co:
          return new CoApplicantInformationImpl();
        default:
          throw new NoWhenBranchMatchedException();
      }
    }

    public final TodoNavigator provideTodosNavigator(SessionRepository meRepo, int transactionId, TransactionType transactionType, ApplicantType applicantType) {
      // The null checks run before the switches, because switching on a null enum would throw
      // NullPointerException. transactionId is an int and needs no check.
      Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
      Intrinsics.checkParameterIsNotNull(transactionType, "transactionType");
      Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
      // For example, Primary with Refi gives RefiPrimaryApplicantTodosNavigator, which gets no
      // SessionRepository. Primary with Listing gives ListingPrimaryApplicantTodosNavigator. Co
      // gives CoApplicantTodosNavigator for every transaction type.
      switch(applicantType) {
        case Primary:
          switch(transactionType) {
            case Refi:
              return new RefiPrimaryApplicantTodosNavigator(transactionId, transactionType);
            case Listing:
              return new ListingPrimaryApplicantTodosNavigator(meRepo, transactionId, transactionType);
          }
          // A Primary applicant whose transaction type is neither Refi nor Listing breaks out here
          // and falls through to the throw below.
          break;
        case Co:
          return new CoApplicantTodosNavigator(meRepo, transactionId, transactionType);
      }

      // Reached only by that Primary case or by an ApplicantType other than Primary and Co.
      throw new NoWhenBranchMatchedException();
    }

    private Companion() {
    }

    /**
     * This public constructor takes an unused marker so the static field can build the instance
     * while the no-argument constructor stays private.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
