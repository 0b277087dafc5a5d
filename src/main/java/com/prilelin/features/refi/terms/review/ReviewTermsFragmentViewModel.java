/*
 * Drives the refinance review-terms screen from one stream of the current Refinance. setRefinance
 * pushes it into a replaying subject, and terms() and every submit-button stream map each value;
 * the button streams go through nextAction, which turns the status into ACCEPT, CANCEL or NONE.
 * Click methods forward into subjects that the view observes for dialogs and product reselection.
 * performNextAction reads the current action once and either publishes it for confirmation
 * (CANCEL) or runs performAction (ACCEPT), which calls the repository, reports progress, errors
 * and completion, and feeds the returned Refinance back into the same subject so the screen
 * re-renders.
 */
package com.prilelin.features.refi.terms.review;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.Fee;
import com.prilelin.api.models.Product;
import com.prilelin.api.models.Refinance;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.features.refi.data.RefinanceAnalyticsEvents;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.di.refiscoped.StatefulRefiRepo;
import com.prilelin.features.refi.terms.RefiTermsCellItemsMapper;
import com.prilelin.util.events.SubscriptionUtils;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class ReviewTermsFragmentViewModel extends DisposableViewModel implements ReviewTermsViewModel {

  /**
   * Replays the last Refinance returned by a successful accept or cancel.
   */
  private final BehaviorSubject<Refinance> actionCompleteSubject;
  /**
   * True while an accept or cancel call runs, false once it ends in success or error; the latest
   * value is replayed to late subscribers.
   */
  private final BehaviorSubject<Boolean> actionPendingSubject;
  /**
   * Per-action submit-button values: color and both texts come from the caller, while the enabled
   * values are fixed in the constructor.
   */
  private final ActionValues<Integer> actionColorValues;
  private final ActionValues<Boolean> actionEnabledValues;
  private final ActionValues<String> actionTextActiveValues;
  private final ActionValues<String> actionTextInactiveValues;
  private final AnalyticsTracker analyticsHub;
  private final PublishSubject<Unit> aprHelpDialogsSubject;
  private final PublishSubject<Fee> feeHelpDialogsWithTitlesSubject;
  private final PublishSubject<Throwable> errorsSubject;
  /**
   * Replays the last action awaiting user confirmation; performNextAction only ever puts CANCEL
   * here.
   */
  private final BehaviorSubject<Action> pendingConfirmationSubject;
  private final PublishSubject<Product> productReselects;
  /**
   * Read-only view of refinanceSubject; terms(), nextAction and acceptRefi all subscribe through
   * it.
   */
  private final Observable<Refinance> refinanceObservable;
  /**
   * Holds the current Refinance; its latest value is replayed to each new subscriber, and
   * cancelRefi reads it directly.
   */
  private final BehaviorSubject<Refinance> refinanceSubject;

  private final RefinanceRepo refinanceRepo;
  private final StringProvider stringProvider;

  /**
   * The in-flight subscription from performNextAction or performAction; while it is live, both
   * methods do nothing.
   */
  private Subscription actionSubscription;

  public ReviewTermsFragmentViewModel(@StatefulRefiRepo RefinanceRepo refinanceRepo,
      ActionValues<Integer> actionColorValues,
      ActionValues<String> actionTextInactiveValues,
      ActionValues<String> actionTextActiveValues,
      StringProvider stringProvider,
      AnalyticsTracker analyticsHub) {
    this.refinanceRepo = refinanceRepo;
    this.actionColorValues = actionColorValues;
    this.actionTextInactiveValues = actionTextInactiveValues;
    this.actionTextActiveValues = actionTextActiveValues;
    this.stringProvider = stringProvider;
    this.analyticsHub = analyticsHub;

    refinanceSubject = BehaviorSubject.create();
    refinanceObservable = refinanceSubject.asObservable();
    productReselects = PublishSubject.create();
    actionPendingSubject = BehaviorSubject.create();
    actionCompleteSubject = BehaviorSubject.create();
    errorsSubject = PublishSubject.create();
    // Enabled for ACCEPT and CANCEL and disabled for NONE, so any status other than Qualified or
    // Complete disables the button.
    actionEnabledValues = ActionValues.Companion.create(true, true, false);
    pendingConfirmationSubject = BehaviorSubject.create();
    feeHelpDialogsWithTitlesSubject = PublishSubject.create();
    aprHelpDialogsSubject = PublishSubject.create();
  }

  @Override public void aprHelpClicked() {
    aprHelpDialogsSubject.onNext(Unit.INSTANCE);
  }

  @Override
  public Observable<Unit> aprHelpDialogs() {
    return aprHelpDialogsSubject.asObservable();
  }

  @Override
  public Observable<Fee> feeHelpDialogs() {
    return feeHelpDialogsWithTitlesSubject.asObservable();
  }

  @Override
  public void addProductClicked(Product product) {
    productReselects.onNext(product);
  }

  /**
   * Feeds the same stream as addProductClicked, so subscribers cannot tell an add from an edit or
   * remove.
   */
  @Override
  public void editOrRemoveProductClicked(Product product) {
    productReselects.onNext(product);
  }

  @Override
  public void feeHelpClicked(Fee feeNameWithFee) {
    feeHelpDialogsWithTitlesSubject.onNext(feeNameWithFee);
  }

  @Override
  public Observable<Product> productReselects() {
    return productReselects.asObservable();
  }

  /**
   * Each value re-emits terms() and all submit streams, and it must arrive before cancelRefi runs,
   * since that reads this subject's current value.
   */
  @Override
  public void setRefinance(Refinance refinance) {
    refinanceSubject.onNext(refinance);
  }

  @Override
  public Observable<Throwable> errors() {
    return errorsSubject.asObservable();
  }

  /**
   * Rebuilds the cell list on every Refinance; isQualified is true only for Qualified status, so a
   * Complete refinance, for example, maps with false.
   */
  @Override public Observable<List<Object>> terms() {
    Observable<List<Object>> observable =
        refinanceObservable.map(new Func1<Refinance, List<Object>>() {
          @Override
          public List<Object> call(Refinance refinance) {
            Refinance.Status status = refinance.getStatus();
            boolean isQualified;
            switch (status) {
              case Qualified:
                isQualified = true;
                break;
              default:
                isQualified = false;
                break;
            }
            RefiTermsCellItemsMapper mapper = RefiTermsCellItemsMapper.INSTANCE;
            return mapper.fromRefiWithProducts(refinance, stringProvider, isQualified);
          }
        });
    return observable;
  }

  /**
   * Like the other submit streams, this re-maps on every Refinance: a Qualified one yields the
   * ACCEPT entry of actionColorValues.
   */
  @Override
  public Observable<Integer> submitColor() {
    Observable<Integer> observable =
        nextAction().map(
            new Func1<Action, Integer>() {
              @Override
              public Integer call(final Action it) {
                return actionColorValues.get(it);
              }
            });
    return observable;
  }

  @Override
  public Observable<String> submitTextInactive() {
    Observable<String> observable =
        nextAction().map(
            new Func1<Action, String>() {
              @Override
              public String call(final Action it) {
                return actionTextInactiveValues.get(it);
              }
            });
    return observable;
  }

  @Override
  public Observable<String> submitTextActive() {
    Observable<String> observable =
        nextAction().map(
            new Func1<Action, String>() {
              @Override
              public String call(final Action it) {
                return actionTextActiveValues.get(it);
              }
            });
    return observable;
  }

  @Override
  public Observable<Boolean> submitEnabled() {
    Observable<Boolean> observable =
        nextAction().map(
            new Func1<Action, Boolean>() {
              @Override
              public Boolean call(final Action it) {
                return actionEnabledValues.get(it);
              }
            });
    return observable;
  }

  /**
   * Runs the action for the current status once, because first() takes only the latest replayed
   * Refinance. CANCEL is published to pendingConfirmations instead of being run, and NONE does
   * nothing.
   */
  @Override
  public void performNextAction() {
    if (SubscriptionUtils.isNullOrUnsubscribed(actionSubscription)) {
      // If no Refinance has been set yet, this subscription stays pending and blocks further calls
      // until one arrives.
      Subscription subscription =
          nextAction().first().compose(bindToViewModel())
              .subscribe(new Action1<Action>() {
                @Override
                public void call(final Action it) {
                  if (it != null) {
                    switch (it) {
                      case CANCEL:
                        pendingConfirmationSubject.onNext(it);
                        break;
                      case ACCEPT:
                        performAction(ReviewTermsViewModel.Action.ACCEPT);
                        break;
                      case NONE:
                        break;
                    }
                  }
                }
              });
      // When a Refinance is already present, the callback runs inside subscribe, and
      // performAction(ACCEPT) may already have stored its own live subscription; this check keeps
      // that one rather than overwriting it with the finished first() subscription.
      if (SubscriptionUtils.isNullOrUnsubscribed(actionSubscription)) {
        actionSubscription = subscription;
      }
    }
  }

  /**
   * Does nothing while another action subscription is live. NONE becomes an error delivered to
   * errors() rather than a thrown exception.
   */
  @Override
  public void performAction(Action action) {
    if (SubscriptionUtils.isNullOrUnsubscribed(actionSubscription)) {
      Observable<Refinance> refinanceObservable;
      switch (action) {
        case CANCEL:
          refinanceObservable = cancelRefi();
          break;
        case ACCEPT:
          refinanceObservable = acceptRefi();
          break;
        default:
          refinanceObservable = Observable.error(
              new RuntimeException("action not supported"));
          break;
      }
      actionSubscription =
          refinanceObservable.doOnSubscribe(new Action0() {
            @Override
            public void call() {
              actionPendingSubject.onNext(true);
            }
          }).doOnTerminate(new Action0() {
            @Override
            public void call() {
              actionPendingSubject.onNext(false);
            }
          }).doOnNext(new Action1<Refinance>() {
            @Override
            public void call(final Refinance it) {
              refinanceSubject.onNext(it);
            }
          }).compose(bindToViewModel())
              .subscribe(new Action1<Refinance>() {
          @Override
          public void call(final Refinance it) {
            actionCompleteSubject.onNext(it);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(final Throwable it) {
            errorsSubject.onNext(it);
          }
        });
    }
  }

  @Override
  public Observable<Boolean> actionPending() {
    return actionPendingSubject.asObservable();
  }

  @Override
  public Observable<Refinance> actionComplete() {
    return actionCompleteSubject.asObservable();
  }

  @Override
  public Observable<Action> pendingConfirmations() {
    return pendingConfirmationSubject.asObservable();
  }

  // Maps the refinance status to the action the submit button performs.
  private final Observable<Action> nextAction() {
    Observable<Action> observable =
        refinanceObservable.map(new Func1<Refinance, Action>() {
          @Override
          public Action call(final Refinance it) {
            // component3() supplies the status here. Qualified maps to ACCEPT, Complete maps to
            // CANCEL, and every other status, including unlisted ones, maps to NONE.
            Refinance.Status status = it.component3();
            Action action;
            switch (status) {
              case Qualified:
                action = Action.ACCEPT;
                break;
              case Complete:
                action = Action.CANCEL;
                break;
              case Sold:
              case Reset:
              case Expired:
              case Rejected:
              case Closing:
              case Cancelled:
                action = Action.NONE;
                break;
              default:
                action = Action.NONE;
                break;
            }
            return action;
          }
        });
    return observable;
  }

  /**
   * Reads the id synchronously at call time, so refinanceSubject must already hold a value; the
   * repository's RxJava 2 single is turned into an RxJava 1 observable that emits one Refinance.
   */
  private final Observable<Refinance> cancelRefi() {
    int id = refinanceSubject.getValue().getId();
    return RxJavaInterop.toV1Single(refinanceRepo.cancel(id)).toObservable();
  }

  /**
   * Works on the latest Refinance once, logs the accepted quote, then calls the repository with
   * that Refinance's id, so analytics fire before the accept request.
   */
  private final Observable<Refinance> acceptRefi() {
    Observable<Refinance> observable =
        refinanceObservable.first().doOnNext(new Action1<Refinance>() {
          @Override
          public void call(final Refinance it) {
            // A null term or APR is tracked as an empty string; for example, term 36 with APR 4.5f
            // tracks as "36" and "4.5", while term 36 with a null APR tracks as "36" and "".
            Integer term = it.getTerm();
            String quoteTerm;
            if (term != null) {
              quoteTerm = String.valueOf(term.intValue());
            } else {
              quoteTerm = null;
            }

            if (quoteTerm == null) {
              quoteTerm = "";
            }

            Float apr = it.getApr();
            String quoteApr;
            if (apr != null) {
              quoteApr = String.valueOf(apr.floatValue());
            } else {
              quoteApr = null;
            }

            if (quoteApr == null) {
              quoteApr = "";
            }

            analyticsHub.track(RefinanceAnalyticsEvents.refinanceBlinkerQuoteAccepted(quoteTerm, quoteApr));
          }
        }).flatMap(new Func1<Refinance, Observable<Refinance>>() {
          @Override
          public Observable<Refinance> call(final Refinance it) {
            return RxJavaInterop.toV1Single(refinanceRepo.accept(it.getId())).toObservable();
          }
        });
    return observable;
  }

  // Holds one value for each action.
  public static final class ActionValues<T> {

    public static final ReviewTermsFragmentViewModel.ActionValues.Companion Companion =
        new ReviewTermsFragmentViewModel.ActionValues.Companion();

    /**
     * Filled with one entry per Action at construction; getData exposes this same map, so changes
     * made through it affect get.
     */
    private final HashMap<Action, T> data;

    private ActionValues(int capacity, T acceptValue, T cancelValue, T noneValue) {
      data = new HashMap<>(capacity);
      data.put(Action.ACCEPT, acceptValue);
      data.put(Action.CANCEL, cancelValue);
      data.put(Action.NONE, noneValue);
    }

    public final HashMap<Action, T> getData() {
      return data;
    }

    /**
     * Returns null for a key the map lacks, such as null.
     */
    public final T get(Action key) {
      return data.get(key);
    }

    /**
     * Delegates to Companion.create, so both entry points build the same three-entry map.
     */
    public static final <T> ReviewTermsFragmentViewModel.ActionValues<T> create(T acceptValue,
        T cancelValue, T noneValue) {
      return Companion.create(acceptValue, cancelValue, noneValue);
    }

    /**
     * Its private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {

      public final <T> ReviewTermsFragmentViewModel.ActionValues<T> create(T acceptValue,
          T cancelValue, T noneValue) {
        return new ReviewTermsFragmentViewModel.ActionValues<T>(3, acceptValue, cancelValue,
            noneValue);
      }

      private Companion() {
      }
    }
  }
}
