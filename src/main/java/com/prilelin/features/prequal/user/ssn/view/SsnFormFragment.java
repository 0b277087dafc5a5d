/*
 * Shows the SSN entry form as an MVI fragment: user input becomes SsnFormIntent events, and view
 * model states are drawn back onto the views. getIntents merges debounced SSN edits, Next button
 * clicks and back presses into one stream. render hides the form while loading, and for content
 * shows it with the SSN text, error, button spinner and action bar title. The view model is
 * injected into the public field before use, and keyboard visibility tracking is attached and
 * detached with the view.
 */
package com.prilelin.features.prequal.user.ssn.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.prequal.OnBackPressed;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.rxui.input.InputObservablesKt;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.input.BlinkerSSNEditText;
import com.prilelin.ui.widgets.input.FormattedTextInput;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;
import com.prilelin.util.keyboard.KeyboardVisibility;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SsnFormFragment extends MviFragment<SsnFormIntent, SsnFormViewState> implements LifecycleTarget, OnBackPressed {
  @Inject
  public MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> viewModel;
  /**
   * Layout resource returned by getLayoutRes, fixed in the constructor.
   */
  private final int layoutRes;
  /**
   * Relay fed by onBackPressed and merged into the intents, so back presses reach the view model
   * as BackClicked.
   */
  private final PublishRelay<SsnFormIntent.BackClicked> backClicks;
  public static final Companion Companion = new Companion(null);
  public static final String TAG = "SsnFormFragment";

  @Override
  public int getLayoutRes() {
    return this.layoutRes;
  }

  @Override
  public Observable<SsnFormIntent> getIntents() {
    // Both helper streams look up their views through getView(), so this must run after the view
    // is created, or the lookup fails on a null view.
    Observable intents = Observable.mergeArray(new ObservableSource[]{(ObservableSource)this.ssnChanges(), (ObservableSource)this.nextClicks(), (ObservableSource)this.backClicks});
    Intrinsics.checkExpressionValueIsNotNull(intents, "Observable.mergeArray(\n \u2026),\n      backClicks\n    )");
    return intents;
  }

  private final Observable<SsnFormIntent.SsnChanged> ssnChanges() {
    BlinkerSSNEditText ssnEditText = (BlinkerSSNEditText)this.getView().findViewById(R.id.ssnEditText);
    Intrinsics.checkExpressionValueIsNotNull(ssnEditText, "ssnEditText");
    // skip(1) drops the first event from the field. debounce then waits for 200 ms of quiet and
    // forwards only the last event, so four digits typed 50 ms apart yield one SsnChanged with the
    // final formatted text. debounce emits on RxJava's computation scheduler.
    Observable changes = InputObservablesKt.observeUserInputEvents(ssnEditText).skip(1L).debounce(200L, TimeUnit.MILLISECONDS).map((Function<FormattedTextListener.FormattedTextChangedEvent, SsnFormIntent.SsnChanged>) it -> new SsnFormIntent.SsnChanged(it.getFormatted()));
    Intrinsics.checkExpressionValueIsNotNull(changes, "ssnEditText.observeUserT\u2026snChanged(it.formatted) }");
    return changes;
  }

  private final Observable<SsnFormIntent.NextClicked> nextClicks() {
    LoadingCTA nextButton = (LoadingCTA)this.getView().findViewById(R.id.nextButton);
    Intrinsics.checkExpressionValueIsNotNull(nextButton, "nextButton");
    Observable clicks = RxView.clicks(nextButton);
    // Clicks are mapped first to Unit and then to the NextClicked singleton, so every tap emits
    // the same instance.
    Function toUnit = (Function) AnyToUnit.INSTANCE;
    clicks = clicks.map(toUnit);
    Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");

    clicks = clicks.map((Function<Unit, SsnFormIntent.NextClicked>) it -> SsnFormIntent.NextClicked.INSTANCE);

    Intrinsics.checkExpressionValueIsNotNull(clicks, "nextButton.clicks()\n    \u2026nFormIntent.NextClicked }");
    return clicks;
  }

  @Override
  public MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> getViewModel() {
    // Throws an uninitialized property error if read before injection has set the field.
    MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> viewModel = this.viewModel;
    if(viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return viewModel;
  }

  public void setViewModel(MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> viewModel) {
    Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
    this.viewModel = viewModel;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ((BlinkerSSNEditText)this.getView().findViewById(R.id.ssnEditText)).requestFocus();
    FragmentActivity activity = this.getActivity();
    // getActivity() can be null when the fragment is detached, so attach is skipped then; it is
    // paired with detach in onDestroyView.
    if(activity != null) {
      KeyboardVisibility.attach(activity);
    }

  }

  @Override
  public void onDestroyView() {
    FragmentActivity activity = this.getActivity();
    if(activity != null) {
      // Detaches before the superclass tears the view down, mirroring the attach in onViewCreated.
      KeyboardVisibility.detach(activity);
    }

    super.onDestroyView();
  }

  @Override
  public void render(SsnFormViewState viewState) {
    Intrinsics.checkParameterIsNotNull(viewState, "viewState");
    // Loading is matched by equality with its singleton and Content by type; any other state
    // leaves the views unchanged.
    if(Intrinsics.areEqual(viewState, SsnFormViewState.Loading.INSTANCE)) {
      this.renderLoading();
    } else if(viewState instanceof SsnFormViewState.Content) {
      this.renderContent((SsnFormViewState.Content)viewState);
    }

  }

  private final void renderLoading() {
    ConstraintLayout container = (ConstraintLayout)this.getView().findViewById(R.id.container);
    Intrinsics.checkExpressionValueIsNotNull(container, "container");
    // The container is hidden but keeps its layout space.
    container.setVisibility(View.INVISIBLE);
  }

  private final void renderContent(SsnFormViewState.Content content) {
    ConstraintLayout container = (ConstraintLayout)this.getView().findViewById(R.id.container);
    Intrinsics.checkExpressionValueIsNotNull(container, "container");
    // Content makes the container visible again before filling in its fields.
    container.setVisibility(View.VISIBLE);
    this.renderSSNEditText(content.getSsnInput());
    ((LoadingCTA)this.getView().findViewById(R.id.nextButton)).setLoading(content.isLoading());
    this.renderTitle(content.getTitle());
  }

  // Back presses are forwarded as intents and always consumed here.
  @Override
  public boolean onBackPressed() {
    // Delivered synchronously to whoever subscribed through getIntents; with no subscriber the
    // event is dropped.
    this.backClicks.accept(SsnFormIntent.BackClicked.INSTANCE);
    return true;
  }

  private final void renderSSNEditText(SsnFormViewState.Content.SsnInput ssnInput) {
    // The text is written only when it differs from the state's SSN, so re-rendering the same
    // state does not reset the field under the user's cursor.
    if(!Intrinsics.areEqual(((BlinkerSSNEditText)this.getView().findViewById(R.id.ssnEditText)).getText(), ssnInput.getSsn())) {
      ((BlinkerSSNEditText)this.getView().findViewById(R.id.ssnEditText)).setText(ssnInput.getSsn());
    }

      BlinkerSSNEditText ssnEditText = (BlinkerSSNEditText)this.getView().findViewById(R.id.ssnEditText);
      Intrinsics.checkExpressionValueIsNotNull(ssnEditText, "ssnEditText");
      String error;
      // An empty string is passed when no error should show, rather than null.
      if(ssnInput.isErrorShowing()) {
          error = this.getString(R.string.error_ssn);
      } else {
          error = "";
      }

      ssnEditText.setError(error);
  }

  private final void renderTitle(String title) {
    // The cast requires the host to be an AppCompatActivity; the title is skipped when there is no
    // activity or no support action bar.
    AppCompatActivity activity = (AppCompatActivity)this.getActivity();
    ActionBar supportActionBar;
      supportActionBar = activity != null ? activity.getSupportActionBar() : null;

      if(supportActionBar != null) {
          supportActionBar.setTitle(title);
      }

  }

  public SsnFormFragment() {
    super();
    this.layoutRes = R.layout.fragment_ssn_form;
    // Each fragment instance gets its own back-click relay.
    PublishRelay<SsnFormIntent.BackClicked> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
    this.backClicks = relay;
  }

  public static final class Companion {
    /**
     * Creates the fragment with no arguments bundle.
     */
    public final SsnFormFragment newInstance() {
      return new SsnFormFragment();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
  }
}
