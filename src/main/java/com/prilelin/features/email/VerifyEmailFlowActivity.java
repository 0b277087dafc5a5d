/*
 * Hosts the email verification flow. It reads an optional co-applicant id from the launching
 * Intent and binds the injected view model while resumed. Each distinct state the view model emits
 * becomes a fragment swap or a finished result. Back presses are not handled directly; they go to
 * the view model as BackClick actions through a relay, so only a state emitted in reply can change
 * the screen. In the path without a co-applicant, the fragment back stack depth tells which screen
 * is on top: zero means none yet, one the verify screen, and two the login information screen
 * above it.
 */
package com.prilelin.features.email;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.email.verify.VerifyEmailFragment;
import com.prilelin.features.todos.overview.verifycoapp.ui.VerifyCoAppEmailFragment;
import com.jakewharton.rxrelay.PublishRelay;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public final class VerifyEmailFlowActivity extends BaseRxActivity
    implements LifecycleTarget, VerifyEmailFlowMVI.View, HasSupportFragmentInjector {
  public static final Companion Companion = new Companion();
  public static final int EMAIL_VERIFICATION_REQUEST = 87;
  /**
   * These two keys must match the literal extra names in onCreate, onStateChanged and Companion,
   * which repeat the strings instead of using the constants.
   */
  public static final String KEY_CO_APP_ID = "key_co_app_id";
  public static final String KEY_EMAIL_VERIFIED = "key_email_verified";
  private HashMap _$_findViewCache;
  @Inject public VerifyEmailFlowMVI.ViewModel viewModel;
  @Inject public Logger breadcrumber;
  @Inject public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  /**
   * A PublishRelay only delivers to current subscribers, so a back press made while nothing
   * subscribes to actions is dropped; a relay never completes or errors, so the stream stays open.
   */
  private final PublishRelay<Action> actionRelay;
  private final Observable<Action> actions;
  /**
   * Null unless a co-applicant id was passed; a non-null value makes navigateToVerifyEmail show
   * the co-applicant screen.
   */
  private Integer coAppId;

  public final VerifyEmailFlowMVI.ViewModel getViewModel() {
    return this.viewModel;
  }

  public final void setViewModel(VerifyEmailFlowMVI.ViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public final Logger getBreadcrumber() {
    return this.breadcrumber;
  }

  public final void setBreadcrumber(Logger breadcrumber) {
    this.breadcrumber = breadcrumber;
  }

  public final DispatchingAndroidInjector<Fragment> getSupportFragmentInjector() {
    return this.supportFragmentInjector;
  }

  public final void setSupportFragmentInjector(
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    this.supportFragmentInjector = supportFragmentInjector;
  }

  public final Integer getCoAppId() {
    return this.coAppId;
  }

  public final void setCoAppId(Integer coAppId) {
    this.coAppId = coAppId;
  }

  @Override
  public Observable<Action> getActions() {
    return this.actions;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Only present when the flow was started for a co-applicant
    this.coAppId = (Integer) this.getIntent().getSerializableExtra("key_co_app_id");
    // Runs after coAppId is stored, so anything triggered here that calls getCoAppId, such as the
    // module providers, already sees the value.
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_with_toolbar);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with unbind in onPause, so the view model only holds this view between resume and
    // pause.
    this.viewModel.bind(this);
    Observable<VerifyEmailFlowMVI.State> stateChanges = this.viewModel.getStateChanges()
        .distinctUntilChanged();
    Observable<VerifyEmailFlowMVI.State> mainStateChanges = RxSchedulersKt.observeOnMain(stateChanges);
    // The subscription ends with the lifecycle. An error is shown as a toast and logged through
    // the breadcrumber; by the Rx contract it also ends the stream, so no more states arrive until
    // the next onResume.
    com.trello.rxlifecycle.kotlin.RxlifecycleKt.bindToLifecycle(mainStateChanges, (LifecycleProvider) this)
        .subscribe(new Action1<VerifyEmailFlowMVI.State>() {
          @Override
          public void call(VerifyEmailFlowMVI.State it) {
            VerifyEmailFlowActivity.this.onStateChanged(it);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable it) {
            VerifyEmailFlowActivity.this.showErrorWithToast(it, VerifyEmailFlowActivity.this.getBreadcrumber());
          }
        });
  }

  @Override
  protected void onPause() {
    // Unbinds before super.onPause so no state reaches the view while it is pausing.
    this.viewModel.unbind();
    super.onPause();
  }

  @Override
  public void onBackPressed() {
    // Does not call super, so the system never pops fragments or finishes the activity by itself.
    this.actionRelay.call(Action.BackClick);
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return this.supportFragmentInjector;
  }

  @Override
  public void onDispose() {
    this.viewModel.dispose();
    super.onDispose();
  }

  /**
   * Maps each state to a fragment change or to finishing with a result.
   */
  private final void onStateChanged(VerifyEmailFlowMVI.State state) {
    switch (state) {
    case VerifyEmail:
      this.navigateToVerifyEmail();
      break;
    case EditEmail:
      this.navigateToEditEmail();
      break;
    // Finishes with no data Intent, so the caller sees RESULT_CANCELED and no key_email_verified
    // extra.
    case UnverifiedFinished:
      this.setResult(Activity.RESULT_CANCELED);
      this.finish();
      break;
    case VerifiedFinished:
      // The caller can read key_email_verified as true alongside RESULT_OK.
      Intent intent = new Intent();
      intent.putExtra("key_email_verified", true);
      this.setResult(Activity.RESULT_OK, intent);
      this.finish();
      break;
    // Any State value not listed above is ignored.
    default:
      break;
    }

  }

  private final void navigateToVerifyEmail() {
    FragmentManager manager;
    if (this.coAppId == null) {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      // Example: the first VerifyEmail with an empty stack pushes the verify fragment (depth 1).
      // After EditEmail pushes login information (depth 2), VerifyEmail pops back to depth 1. At
      // depth 1 or above 2, nothing happens.
      switch (supportFragmentManager.getBackStackEntryCount()) {
      case 0:
        manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        int containerId = R.id.fragment_container;
        Fragment fragment = VerifyEmailFragment.Companion.newInstance();
        // addToBackStack is what makes the depth count grow. The commit is scheduled rather than
        // run at once, so the count updates once it executes.
        transaction.replace(containerId, fragment).addToBackStack(null).commit();
        return;
      case 2:
        this.getSupportFragmentManager().popBackStack();
        break;
      default:
        return;
      }
    } else {
      // The co-applicant path ignores the depth, so each VerifyEmail state adds one more back
      // stack entry.
      manager = this.getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      int containerId = R.id.fragment_container;
      Fragment fragment = VerifyCoAppEmailFragment.Companion.newInstance();
      transaction.replace(containerId, fragment).addToBackStack(null).commit();
    }

  }

  private final void navigateToEditEmail() {
    FragmentManager supportFragmentManager = this.getSupportFragmentManager();
    // Only pushes when the verify screen is alone on the stack, which takes it to depth 2 and lets
    // the next VerifyEmail pop back.
    if (supportFragmentManager.getBackStackEntryCount() == 1) {
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      int containerId = R.id.fragment_container;
      Fragment fragment = LoginInformationFragment.Companion.newInstance();
      transaction.replace(containerId, fragment).addToBackStack(null).commit();
    }
  }

  public static final Intent createCoAppIntent(Context context, int coAppId) {
    return Companion.createCoAppIntent(context, coAppId);
  }

  public static final Intent createIntent(Context context) {
    return Companion.createIntent(context);
  }

  public VerifyEmailFlowActivity() {
    this.actionRelay = PublishRelay.create();
    this.actions = this.actionRelay.asObservable();
  }

  public void _$_clearFindViewByIdCache() {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }

  }

  /**
   * The map is created lazily. A null lookup is stored but still misses, so ids with no view are
   * searched again on every call.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  public static final class Companion {
    private Companion() {
    }

    public final Intent createIntent(Context context) {
      return new Intent(context, VerifyEmailFlowActivity.class);
    }

    /**
     * The id is boxed as an Integer, which is Serializable, so the cast in onCreate's
     * getSerializableExtra succeeds.
     */
    public final Intent createCoAppIntent(Context context, int coAppId) {
      Intent intent = this.createIntent(context);
      intent.putExtra("key_co_app_id", Integer.valueOf(coAppId));
      return intent;
    }
  }
}
