package com.prilelin.features.main;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.api.models.TransactionType;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.todos.TodosNavigator;
import com.prilelin.todos.info.TodosInformationActivity;
import com.prilelin.todos.info.model.TodoType;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements navigation actions defined by the {@link TodosNavigator} interface.
 */
public final class TodosNavigatorImpl implements TodosNavigator {

  /**
   * The only state; every navigation method routes through this runner.
   */
  private final ActivityActionRunner activityNavigator;

  @Inject
  public TodosNavigatorImpl(ActivityActionRunner activityNavigator) {
    this.activityNavigator = activityNavigator;
  }

  @Override
  public void openSignIn() {
    // Request code 5 matches OpenSignInAction, so a result handler keyed on it treats both entry
    // points alike.
    activityNavigator.runWhenActive(activity -> {
      ActivityCompat.startActivityForResult(activity, SignInActivity.createIntent(activity),
          5, null);
      // Function1 must return a value, so each lambda returns Unit.INSTANCE in place of nothing.
      return Unit.INSTANCE;
    });
  }

  @Override
  public void openSellExplanation() {
    activityNavigator.runWhenActive(activity -> {
      ActivityCompat.startActivity(activity, TodosInformationActivity.Companion.createIntent(activity, TodoType.Sell),
          null);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void openRefiExplanation() {
    activityNavigator.runWhenActive(activity -> {
      ActivityCompat.startActivity(activity, TodosInformationActivity.Companion.createIntent(activity, TodoType.Refi),
          null);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void openBuyExplanation() {
    activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
      @Override
      public Unit invoke(Activity activity) {
        ActivityCompat.startActivity(activity, TodosInformationActivity.Companion.createIntent(activity, TodoType.Buy),
            null);
        return Unit.INSTANCE;
      }
    });
  }

  @Override
  public void openRefiTodos(int id) {
    activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
      @Override
      public Unit invoke(Activity activity) {
        // The id parameter is captured by the anonymous class and read only when the runner
        // invokes it, not when openRefiTodos is called.
        ActivityCompat.startActivity(activity, TodosDetailActivity.Companion.createIntent(activity,
            TransactionType.Refi, id), null);
        return Unit.INSTANCE;
      }
    });
  }

  @Override
  public void openListingTodos(int id) {
    activityNavigator.runWhenActive(new Function1<Activity, Unit>() {
      @Override
      public Unit invoke(Activity activity) {
        // Same as openRefiTodos, but with TransactionType.Listing selecting the detail screen.
        ActivityCompat.startActivity(activity, TodosDetailActivity.Companion.createIntent(activity,
            TransactionType.Listing, id), null);
        return Unit.INSTANCE;
      }
    });
  }

}
