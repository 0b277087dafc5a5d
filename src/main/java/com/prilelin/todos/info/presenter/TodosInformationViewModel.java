package com.prilelin.todos.info.presenter;

import com.prilelin.api.models.TodoStub;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.base.BaseMviWorker;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.todos.info.model.TodoType;
import com.prilelin.todos.info.model.TodosInformationOutcome;
import com.prilelin.todos.info.model.TodosInformationRequest;

import io.andyfox.unions.Union2;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TodosInformationViewModel extends BaseMviWorker<TodosInformationRequest, List<Union2<TodoStub, TodoItem>>, TodosInformationOutcome> {

  /**
   * Fixed at construction; it picks which of the three static type lists the fetch mapping uses.
   */
  private final TodoType todoType;
  /**
   * Only isLoggedIn is used, and it is read when a row is resolved, not when the list is built.
   */
  private final SessionRepository meRepo;
  public static final TodosInformationViewModel.Companion Companion = new TodosInformationViewModel.Companion(null);
  /**
   * Each type becomes one upcoming stub in this order. Sell has 7 types, buy has 7 and refi has 8.
   */
  private static final List<TodoStub.Type> sellTodos = CollectionsKt.listOf(new TodoStub.Type[]{TodoStub.Type.DriversLicense, TodoStub.Type.BankAccount, TodoStub.Type.Registration, TodoStub.Type.Title, TodoStub.Type.Authorize, TodoStub.Type.SellerPackage, TodoStub.Type.FinalChecklist});
  private static final List<TodoStub.Type> buyTodos = CollectionsKt.listOf(new TodoStub.Type[]{TodoStub.Type.DriversLicense, TodoStub.Type.BankAccount, TodoStub.Type.ProofOfInsurance, TodoStub.Type.ProofOfEmployment, TodoStub.Type.SignLoanAgreement, TodoStub.Type.Authorize, TodoStub.Type.FinalChecklist});
  private static final List<TodoStub.Type> refiTodos = CollectionsKt.listOf(new TodoStub.Type[]{TodoStub.Type.DriversLicense, TodoStub.Type.ProofOfInsurance, TodoStub.Type.ProofOfEmployment, TodoStub.Type.SignLoanAgreement, TodoStub.Type.VerifyMileage, TodoStub.Type.Registration, TodoStub.Type.ApplicationForTitle, TodoStub.Type.Authorize});

  /**
   * Maps every FetchTodos, whose content is ignored, to a whole new list in which each stub is
   * created with status Upcoming.
   */
  private final Observable<List<Union2<TodoStub, TodoItem>>> onFetchRequest(Observable<TodosInformationRequest.FetchTodos> fetchRequests) {
    Observable mapped = fetchRequests.map((Function) (new Function() {
      @Override
      public Object apply(Object request) {
        return mapToTodos((TodosInformationRequest.FetchTodos) request);
      }

      // Upcoming todos for the chosen flow, followed by the navigation item of that flow
      public final List mapToTodos(TodosInformationRequest.FetchTodos it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        List todos;
        switch (TodosInformationViewModel.this.todoType) {
          case Sell: {
            Iterable<TodoStub.Type> types = TodosInformationViewModel.Companion.getSellTodos();
            // Preallocates to the list's size (7 for sell); 10 would be used only for an Iterable
            // that is not a Collection.
            Collection upcoming = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10)));
            for (TodoStub.Type type : types) {
              TodoStub todo = new TodoStub(type, TodoStub.Status.Upcoming);
              upcoming.add(Union2.first(todo));
            }

            todos = CollectionsKt.plus(upcoming, Union2.second(TodoItem.Sell));
            break;
          }
          case Buy: {
            Iterable<TodoStub.Type> types = TodosInformationViewModel.Companion.getBuyTodos();
            Collection upcoming = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10)));
            for (TodoStub.Type type : types) {
              TodoStub todo = new TodoStub(type, TodoStub.Status.Upcoming);
              upcoming.add(Union2.first(todo));
            }

            todos = CollectionsKt.plus(upcoming, Union2.second(TodoItem.Shop));
            break;
          }
          case Refi: {
            Iterable<TodoStub.Type> types = TodosInformationViewModel.Companion.getRefiTodos();
            Collection upcoming = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10)));
            for (TodoStub.Type type : types) {
              TodoStub todo = new TodoStub(type, TodoStub.Status.Upcoming);
              upcoming.add(Union2.first(todo));
            }

            todos = CollectionsKt.plus(upcoming, Union2.second(TodoItem.Refi));
            break;
          }
          default:
            throw new NoWhenBranchMatchedException();
        }

        return todos;
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(mapped, "requests.map {\n      whe\u2026)\n        }\n      }\n    }");
    return mapped;
  }

  private final Observable<TodosInformationOutcome> onGetTypeRequest(Observable<TodosInformationRequest.GetTodoType> getTypeRequests) {
    Observable mapped = getTypeRequests.map((Function) (new Function() {
      @Override
      public Object apply(Object request) {
        return toOutcome((TodosInformationRequest.GetTodoType) request);
      }

      public final TodosInformationOutcome toOutcome(TodosInformationRequest.GetTodoType request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Reads the latest list at the moment of the request. If no fetch has filled the relay
        // yet, throwNpe raises a NullPointerException inside this map.
        Object data = TodosInformationViewModel.this.getDataRelay().getValue();
        if (data == null) {
          Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(data, "dataRelay.value!!");

        // first item whose wrapped value has the requested hash code
        Union2 match = null;
        for (Object element : (Iterable) data) {
          Union2 item = (Union2) element;
          int itemHash;
          if (item instanceof Union2.First) {
            itemHash = ((TodoStub) ((Union2.First) item).getValue()).hashCode();
          } else {
            if (!(item instanceof Union2.Second)) {
              throw new NoWhenBranchMatchedException();
            }

            itemHash = ((TodoItem) ((Union2.Second) item).getValue()).hashCode();
          }

          if (itemHash == request.getDataHashCode()) {
            match = item;
            break;
          }
        }

        TodosInformationOutcome outcome = null;
        if (match != null) {
          if (match instanceof Union2.First) {
            TodoStub stub = (TodoStub) ((Union2.First) match).getValue();
            // A stub is a plain checklist row. Matching one throws IllegalArgumentException inside
            // the map instead of producing an outcome.
            throw (new IllegalArgumentException("Upcoming todos should not trigger navigation events"));
          }

          if (!(match instanceof Union2.Second)) {
            throw new NoWhenBranchMatchedException();
          }

          TodoItem todo = (TodoItem) ((Union2.Second) match).getValue();
          outcome = TodosInformationViewModel.this.meRepo.isLoggedIn() ? (new TodosInformationOutcome.OpenItem(todo)) : TodosInformationOutcome.SignInRequired.INSTANCE;
        }

        // Still null here when no row's hash matched the request.
        return outcome;
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(mapped, "requests.map { request -\u2026   outcome\n      })\n    }");
    return mapped;
  }

  @Inject
  public TodosInformationViewModel(TodoType todoType, SessionRepository meRepo) {
    super();
    Intrinsics.checkParameterIsNotNull(todoType, "todoType");
    Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
    this.todoType = todoType;
    this.meRepo = meRepo;
    // Each stream sees only its own request class; both drop requests of any other class.
    Observable fetchRequests = ((Observable) this.getRequestRelay()).ofType(TodosInformationRequest.FetchTodos.class);
    Intrinsics.checkExpressionValueIsNotNull(fetchRequests, "this.ofType(S::class.java)");
    Observable getTypeRequests = ((Observable) this.getRequestRelay()).ofType(TodosInformationRequest.GetTodoType.class);
    Intrinsics.checkExpressionValueIsNotNull(getTypeRequests, "this.ofType(S::class.java)");
    CompositeDisposable disposables = this.getDisposable();
    // Fetch results feed the data relay, which the GetTodoType stream later reads.
    Disposable subscription = this.onFetchRequest(fetchRequests).subscribe((Consumer) this.getDataRelay());
    Intrinsics.checkExpressionValueIsNotNull(subscription, "onFetchRequest(fetchRequ\u2026    .subscribe(dataRelay)");
    ReactiveSchedulersKt.addTo(disposables, subscription);
    disposables = this.getDisposable();
    subscription = this.onGetTypeRequest(getTypeRequests).subscribe((Consumer) this.getOutcomesRelay());
    Intrinsics.checkExpressionValueIsNotNull(subscription, "onGetTypeRequest(getType\u2026.subscribe(outcomesRelay)");
    ReactiveSchedulersKt.addTo(disposables, subscription);
  }

  /**
   * Read-only access to the three static type lists, used by the fetch mapping.
   */
  public static final class Companion {
    public final List<TodoStub.Type> getSellTodos() {
      return TodosInformationViewModel.sellTodos;
    }

    public final List<TodoStub.Type> getBuyTodos() {
      return TodosInformationViewModel.buyTodos;
    }

    public final List<TodoStub.Type> getRefiTodos() {
      return TodosInformationViewModel.refiTodos;
    }

    private Companion() {
      super();
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
