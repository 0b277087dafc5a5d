/*
 * Shows employments and their incomes in a vertical RecyclerView and turns user actions into view
 * intents for an MVI view model. onCreate builds the adapter with empty lists, and onViewCreated
 * attaches a layout manager, a divider decoration and that adapter to the list. getIntents merges
 * submit button clicks, four adapter click streams and an internal relay into one stream. render
 * pushes each view state into the adapter and the submit button, and when the state carries an
 * error message it shows a dialog whose dismissal feeds a DismissError intent back through the
 * relay.
 */
package com.prilelin.features.income.fragments.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.R;
import com.prilelin.features.income.Income;
import com.prilelin.features.income.models.Employment;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.dialog.SimpleDialog;
import com.prilelin.widgets.ViewTypeDividerDecoration;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment to drive the main income screen. Allows viewing, editing and adding employments
 * and incomes as well as submitting the income info.
 */
public final class IncomeListFragment
    extends MviFragment<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> {

  /**
   * Mirrors a Kotlin companion object; the static newInstance below only delegates to it.
   */
  public static final Companion Companion = new Companion();

  public static final class Companion {

    /**
     * {@link String} tag identifying {@link IncomeListFragment}
     */
    public final String getTAG() {
      return TAG;
    }

    /**
     * Constructs a new {@link IncomeListFragment} instance.
     *
     * @return A new {@link IncomeListFragment} instance
     */
    public final IncomeListFragment newInstance() {
      return new IncomeListFragment();
    }

    private Companion() {
    }
  }

  /**
   * Assigned once, in the static initializer at the end of the class.
   */
  public static final String TAG;

  public static IncomeListFragment newInstance() {
    return Companion.newInstance();
  }

  /**
   * A PublishRelay emits only to current subscribers and never terminates, so anything accepted
   * before getIntents is subscribed is dropped. It carries intents that do not come from a view
   * click, such as DismissError.
   */
  private final Relay<IncomeListFragmentMVI.ViewIntent> intentRelay = PublishRelay.create();

  private final int layoutRes = R.layout.fragment_income_list;

  /**
   * {@link IncomeListFragmentRecyclerAdapter} displays all employments and their associated incomes
   */
  public IncomeListFragmentRecyclerAdapter adapter;

  /**
   * View model serving the presentation logic
   */
  @Inject
  public MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> viewModel;

  @Override
  public int getLayoutRes() {
    return layoutRes;
  }

  /**
   * Throws UninitializedPropertyAccessException if called before onCreate has assigned the
   * adapter.
   */
  public final IncomeListFragmentRecyclerAdapter getAdapter() {
    IncomeListFragmentRecyclerAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return adapter;
  }

  public final void setAdapter(IncomeListFragmentRecyclerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> getViewModel() {
    // Fails the same way if injection has not yet set the view model.
    MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> viewModel = this.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return viewModel;
  }

  public void setViewModel(MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The adapter needs a Context, so a fragment that is not attached fails here with a
    // NullPointerException.
    Context context = this.getContext();
    if (context == null) {
      Intrinsics.throwNpe();
    }

    // The adapter starts empty; real data only arrives through render.
    List<Employment> employments = CollectionsKt.emptyList();
    List<Income> incomes = CollectionsKt.emptyList();
    this.adapter = new IncomeListFragmentRecyclerAdapter(context, employments, incomes);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView recyclerView = (RecyclerView) this.getView().findViewById(R.id.recyclerView);
    Context layoutContext = this.getContext();
    // The list is vertical and not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, LinearLayoutManager.VERTICAL, false));
    RecyclerView decoratedView = (RecyclerView) this.getView().findViewById(R.id.recyclerView);
    Context decorationContext = this.getContext();
    if (decorationContext == null) {
      Intrinsics.throwNpe();
    }

    // Dividers are limited to adapter view types 4 and 3 and drawn in the list_item_divider color.
    List<Integer> viewTypes = CollectionsKt.listOf(4, 3);
    decoratedView.addItemDecoration(new ViewTypeDividerDecoration(decorationContext, R.color.list_item_divider, 1, viewTypes));
    RecyclerView adapterView = (RecyclerView) this.getView().findViewById(R.id.recyclerView);
    IncomeListFragmentRecyclerAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    adapterView.setAdapter(adapter);
  }

  @Override
  public Observable<IncomeListFragmentMVI.ViewIntent> getIntents() {
    // Because all six sources are merged into one stream, an error from any single source ends the
    // whole stream. The submit button lookup needs the view and the adapter streams need onCreate
    // to have run, so this must not be called before both.
    return Observable.mergeArray(this.submitClicks(), this.addEmployment(), this.addIncome(),
        this.editEmployment(), this.editIncome(), this.intentRelay);
  }

  private final Observable<IncomeListFragmentMVI.ViewIntent.SubmitIncome> submitClicks() {
    LoadingCTA submitButton = (LoadingCTA) this.getView().findViewById(R.id.submitButton);
    // AnyToUnit turns RxBinding's click events into Unit, and each click then becomes the single
    // SubmitIncome instance.
    Observable<Unit> clicks = RxView.clicks(submitButton).map(AnyToUnit.INSTANCE);
    return clicks.map(it -> IncomeListFragmentMVI.ViewIntent.SubmitIncome.INSTANCE);
  }

  private final Observable<IncomeListFragmentMVI.ViewIntent.AddEmployment> addEmployment() {
    IncomeListFragmentRecyclerAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return adapter.getAddEmploymentClick().map(it -> IncomeListFragmentMVI.ViewIntent.AddEmployment.INSTANCE);
  }

  private final Observable<IncomeListFragmentMVI.ViewIntent.AddIncome> addIncome() {
    IncomeListFragmentRecyclerAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return adapter.getAddIncomeClick().map(it -> IncomeListFragmentMVI.ViewIntent.AddIncome.INSTANCE);
  }

  private final Observable<IncomeListFragmentMVI.ViewIntent.EditEmployment> editEmployment() {
    IncomeListFragmentRecyclerAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    // Edit intents carry the clicked Employment or Income, while the add intents are shared
    // singletons with no payload.
    return adapter.getEditEmploymentClick().map(employment -> new IncomeListFragmentMVI.ViewIntent.EditEmployment(employment));
  }

  private final Observable<IncomeListFragmentMVI.ViewIntent.EditIncome> editIncome() {
    IncomeListFragmentRecyclerAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return adapter.getEditIncomeClick().map(income -> new IncomeListFragmentMVI.ViewIntent.EditIncome(income));
  }

  @Override
  public void render(IncomeListFragmentMVI.ViewState viewState) {
    IncomeListFragmentRecyclerAdapter adapter = this.adapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    // Replaces the adapter's data with the state's two lists on every render rather than merging
    // changes.
    adapter.setEmploymentsAndIncomes(viewState.getEmployments(), viewState.getIncomes());
    ((LoadingCTA) this.getView().findViewById(R.id.submitButton)).setLoading(viewState.isSubmitting());
    // A null message means no error. A non-null one shows a new dialog on every render in which it
    // is still present.
    String errorMessage = viewState.getErrorMessage();
    if (errorMessage != null) {
      Context context = this.getContext();
      if (context == null) {
        Intrinsics.throwNpe();
      }

      // The dialog title is always the generic unknown error string, and the state's own message
      // is passed to the dialog separately.
      Integer titleRes = R.string.generic_unknown_error;
      Integer okRes = R.string.ok;
      // Dismissing the dialog clears the error through the view model
      Function0<Unit> onDismiss = new Function0<Unit>() {
        @Override
        public Unit invoke() {
          dismissError();
          return Unit.INSTANCE;
        }

        public final void dismissError() {
          // Sending the dismissal through intentRelay lets it reach the view model along the same
          // merged stream as click intents.
          intentRelay.accept(IncomeListFragmentMVI.ViewIntent.DismissError.INSTANCE);
        }
      };
      new SimpleDialog(context, titleRes, null, null, errorMessage, okRes, null, null, null, null, null,
          onDismiss, false, false, false, 30668, null).show();
    }
  }

  static {
    // Runs once at class load, so TAG holds the class's simple name before any instance exists.
    TAG = IncomeListFragment.class.getSimpleName();
  }
}
