/*
 * Turns a stream of grid requests into a stream of grid results backed by MyCarsRepository.
 * switchMap handles each request and drops the inner stream of the previous one, so a new request
 * supersedes earlier pending results. A load fetches MyCars, stores it in myCars, maps it with the
 * mapper, and emits Loading followed by Success. A delete turns its positions into vehicle ids
 * using the stored myCars, calls fetchByIds for the list type chosen in the constructor, and
 * stores and maps the result in the same way. A delete therefore needs an earlier successful load,
 * because the indexes are resolved against the stored MyCars. On both paths a failure becomes an
 * Error result through onErrorReturn.
 */
package com.prilelin.mycars.grid.interactor;

import com.prilelin.graphql.type.SavedListType;

import com.prilelin.mycars.navigation.GridType;

import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCarsRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyCarsGridInteractor implements Function1 {

  private final MyCarsRepository myCarsRepo;
  /**
   * This is the saved or the recent selector. It decides which list is shown and what the
   * DeleteCars positions point into.
   */
  private final Function1<MyCars, List<MyCars.Vehicle2>> mapper;
  /**
   * Derived once from the GridType, and sent with each fetchByIds call.
   */
  private final SavedListType listType;
  /**
   * The latest MyCars returned by either repository call. It stays unset until the first one
   * succeeds, and it is the only state shared between requests.
   */
  private MyCars myCars;

  public Observable<GridResult> process(Observable<GridRequest> requests) {
    Intrinsics.checkParameterIsNotNull(requests, "requests");
    // switchMap unsubscribes from the previous request's stream when a new request arrives, so an
    // older response is not emitted after a newer request.
    Observable results = requests.switchMap((Function) new Function<GridRequest, Observable<GridResult>>() {
      @Override
      public Observable<GridResult> apply(GridRequest gridRequest) {
        MyCarsRepository repo;
        List shorten;

        final GridRequest request = gridRequest;
        Intrinsics.checkParameterIsNotNull(request, "request");
        Observable loader;
        // LoadMyCars does not override equals, so this check is true only for its INSTANCE.
        if (Intrinsics.areEqual(request, GridRequest.LoadMyCars.INSTANCE)) {
          // doOnSuccess runs before map, so myCars is updated before Success is emitted, and a
          // delete sent in reaction to that result resolves its positions against the same list.
          loader = MyCarsGridInteractor.this.myCarsRepo.fetch().doOnSuccess((Consumer) (new Consumer() {
            @Override
            public void accept(Object item) {
              accept((MyCars) item);
            }

            public final void accept(MyCars item) {
              Intrinsics.checkExpressionValueIsNotNull(item, "it");
              myCars = item;
            }
          })).toObservable().map((Function) (new Function() {

            @Override
            public Object apply(Object t) {


              return accept((MyCars) t);
            }

            public final GridResult accept(MyCars myCars) {
              Intrinsics.checkParameterIsNotNull(myCars, "myCars");
              return new GridResult.Success(
                  (List) MyCarsGridInteractor.this.mapper.invoke(myCars));
            }
          }));

          // startWith emits Loading before the fetch is subscribed. onErrorReturn replaces a
          // failure with a single Error and then completes, so a failed request does not end the
          // outer stream.
          return loader.startWith(GridResult.Loading.INSTANCE).onErrorReturn(
              (Function) ThrowableErrorMapperA.INSTANCE);

        } else {
          // GridRequest has only these two subclasses here, so any other request type is rejected.
          if (!(request instanceof GridRequest.DeleteCars)) {
            throw new NoWhenBranchMatchedException();
          }

          repo = MyCarsGridInteractor.this.myCarsRepo;
          SavedListType savedListType = MyCarsGridInteractor.this.listType;
          Iterable data = (Iterable) ((GridRequest.DeleteCars) request).getIndexes();
          // The initial capacity is the index count when the indexes form a Collection, and 10
          // otherwise.
          Collection collection = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10)));
          Iterator items = data.iterator();

          while (items.hasNext()) {
            Number it = (Number) items.next();
            int index = it.intValue();
            // The mapper is applied to the stored MyCars for each index. For example, with a
            // mapped list [A, B, C] and indexes [0, 2], the ids collected are A's and C's.
            Function1 selector = MyCarsGridInteractor.this.mapper;
            MyCars currentCars = MyCarsGridInteractor.this.myCars;
            if (currentCars == null) {
              Intrinsics.throwUninitializedPropertyAccessException("myCars");
            }

            // List.get throws for a position outside the mapped list, so each index must be below
            // its size.
            collection.add(((MyCars.Vehicle2) ((List) selector.invoke(currentCars)).get(index)).getVehicleId());
          }

          shorten = (List) collection;
          // The returned MyCars goes through the same mapper as a load and is stored, so a later
          // delete's indexes resolve against the list the grid then shows.
          loader = repo.fetchByIds(savedListType, shorten).doOnSuccess(item -> myCars = (MyCars) item).toObservable().map((Function) (new Function() {

            @Override
            public Object apply(Object t) {
              return accept((MyCars) t);
            }

            public final GridResult accept(MyCars myCars) {
              Intrinsics.checkParameterIsNotNull(myCars, "myCars");
              return new GridResult.Success(
                  (List) MyCarsGridInteractor.this.mapper.invoke(myCars));
            }
          }));

          // Same Loading-then-result shape as a load, with delete failures mapped by the second
          // error mapper.
          return loader.startWith(GridResult.Loading.INSTANCE).onErrorReturn((Function) ThrowableErrorMapperB.INSTANCE);
        }
      }
    });
    // The string is only the label used by the null check.
    Intrinsics.checkExpressionValueIsNotNull(results, "requests.switchMap { req\u2026t wrong\") }\n      }\n    }");
    return results;
  }

  public MyCarsGridInteractor(MyCarsRepository myCarsRepo,
      Function1<? super MyCars,
          ? extends List<MyCars.Vehicle2>> mapper, GridType myCarsGridType) {
    Intrinsics.checkParameterIsNotNull(myCarsRepo, "myCarsRepo");
    Intrinsics.checkParameterIsNotNull(mapper, "mapper");
    Intrinsics.checkParameterIsNotNull(myCarsGridType, "myCarsGridType");

    this.myCarsRepo = myCarsRepo;
    this.mapper = (Function1) mapper;
    SavedListType listType;
    // Saved maps to FAVORITES and RecentlyAdded to ADD_HISTORY; any other grid type fails at
    // construction.
    switch (myCarsGridType) {
      case Saved:
        listType = SavedListType.FAVORITES;
        break;
      case RecentlyAdded:
        listType = SavedListType.ADD_HISTORY;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    this.listType = listType;
  }

  @Override
  public Object invoke(Object requests) {
    return this.process((Observable) requests);
  }
}
