/*
 * Shows a form for one employment record and turns the user's edits and clicks on it into
 * ViewIntent values. The fields are employer, job title, an income amount with a monthly or annual
 * frequency, start and end month-year dates, a currently-employed checkbox and an employer phone.
 * Outbound, getIntents merges one observable per widget into a single stream for the injected view
 * model. Inbound, render copies each ViewState onto the widgets, and it writes text only when it
 * differs from what is shown. Every intent builder looks widgets up through getView(), so it can
 * only run once the layout has been inflated.
 */
package com.prilelin.features.income.fragments.addemployment;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.prilelin.R;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentMVI.ViewIntent;
import com.prilelin.features.income.fragments.addemployment.ProofOfEmploymentAddEmploymentMVI.ViewState;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.rxui.input.InputObservablesKt;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.button.OutlineCTA;
import com.prilelin.ui.widgets.input.BlinkerMonthYearEditText;
import com.prilelin.ui.widgets.input.BlinkerPhoneEditText;
import com.prilelin.ui.widgets.input.FormattedTextInput;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;
import com.prilelin.util.InputLayoutUtils;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Binds the generic MVI fragment to this form's intent and state types; the base class is given
 * the layout, the view model and the intent stream through the overrides below.
 */
public final class ProofOfEmploymentAddEmploymentFragment extends MviFragment<ViewIntent, ViewState> {

  /**
   * Holds the factory and tag accessors; the static newInstance and getTAG methods delegate to it
   * or read the same constant.
   */
  public static final Companion Companion = new Companion();
  /**
   * Simple class name, returned both by the static getTAG and by Companion.getTAG.
   */
  private static final String TAG = ProofOfEmploymentAddEmploymentFragment.class.getSimpleName();
  /**
   * Filled in by injection and returned from getViewModel; it is null until injection or
   * setViewModel runs.
   */
  @Inject
  public MviContract.MviViewModel<ViewIntent, ViewState> viewModel;
  /**
   * Layout inflated for this fragment, handed to the base class through getLayoutRes.
   */
  private final int layoutRes = R.layout.fragment_add_employment_form;

  @Override
  public MviContract.MviViewModel<ViewIntent, ViewState> getViewModel() {
    return this.viewModel;
  }

  /**
   * Lets the view model be assigned without going through injection.
   */
  public void setViewModel(MviContract.MviViewModel<ViewIntent, ViewState> viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public int getLayoutRes() {
    return this.layoutRes;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Starts the amount hint as annual before any state arrives; render later replaces it whenever
    // the state names a frequency.
    TextInputLayout incomeAmountInputLayout = (TextInputLayout) getView().findViewById(R.id.incomeAmountInputLayout);
    incomeAmountInputLayout.setHint(this.getString(R.string.employment_annual_income));
  }

  @Override
  public void render(ViewState viewState) {
    // Keeps the two radio buttons exclusive by setting both explicitly, and keeps the amount hint
    // in step with the frequency; any other frequency value leaves both radios and the hint as
    // they were.
    switch (viewState.getEmployment().getIncomeFrequency()) {
      case Monthly:
        RadioButton radioButton = (RadioButton) this.getView().findViewById(R.id.radioMonthly);
        radioButton.setChecked(true);
        radioButton = (RadioButton) this.getView().findViewById(R.id.radioAnnual);
        radioButton.setChecked(false);
        TextInputLayout incomeAmountInputLayout = (TextInputLayout) this.getView().findViewById(R.id.incomeAmountInputLayout);
        incomeAmountInputLayout.setHint(this.getString(R.string.employment_monthly_income));
        break;
      case Annual:
        radioButton = (RadioButton) this.getView().findViewById(R.id.radioMonthly);
        radioButton.setChecked(false);
        radioButton = (RadioButton) this.getView().findViewById(R.id.radioAnnual);
        radioButton.setChecked(true);

        incomeAmountInputLayout = (TextInputLayout) this.getView().findViewById(R.id.incomeAmountInputLayout);
        incomeAmountInputLayout.setHint(this.getString(R.string.employment_annual_income));
        break;
      default:
        break;
    }

    // The end date is hidden with INVISIBLE rather than GONE, so it keeps its space and the fields
    // around it do not move when the box is toggled.
    boolean currentlyEmployedHere = viewState.getEmployment().isCurrentlyEmployedHere();
    if (currentlyEmployedHere) {
      CheckBox currentlyEmployedCheckbox = (CheckBox) this.getView().findViewById(R.id.currentlyEmployedCheckbox);
      currentlyEmployedCheckbox.setChecked(true);
      BlinkerMonthYearEditText endDateInput = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.endDateEditText);
      endDateInput.setVisibility(View.INVISIBLE);
    } else {
      CheckBox currentlyEmployedCheckbox = (CheckBox) this.getView().findViewById(R.id.currentlyEmployedCheckbox);
      currentlyEmployedCheckbox.setChecked(false);
      BlinkerMonthYearEditText endDateInput = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.endDateEditText);
      endDateInput.setVisibility(View.VISIBLE);
    }

    // Add mode shows only the add button, and UpdateDelete shows only the update/delete pair.
    // INVISIBLE keeps both areas sized, and any other form state leaves visibility unchanged.
    switch (viewState.getFormState()) {
      case Add:
        MainCTA addButton = (MainCTA) this.getView().findViewById(R.id.addButton);
        addButton.setVisibility(View.VISIBLE);
        LinearLayout updateDeleteButtonContainer = (LinearLayout) this.getView().findViewById(R.id.updateDeleteButtonContainer);
        updateDeleteButtonContainer.setVisibility(View.INVISIBLE);
        break;
      case UpdateDelete:
        addButton = (MainCTA) this.getView().findViewById(R.id.addButton);
        addButton.setVisibility(View.INVISIBLE);
        updateDeleteButtonContainer = (LinearLayout) this.getView().findViewById(R.id.updateDeleteButtonContainer);
        updateDeleteButtonContainer.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }

    // Only push state text into a field when it differs, keeping the cursor at the end
    EditText employerName = (EditText) this.getView().findViewById(R.id.employerName);
    // Intrinsics.areEqual is a null-tolerant equals. Skipping setText when the text already
    // matches stops a state echoed back from the user's own typing from rewriting the field under
    // the cursor.
    if (!Intrinsics.areEqual(employerName.getText().toString(), viewState.getEmployment().getEmployerName())) {
      ((EditText) this.getView().findViewById(R.id.employerName)).setText(viewState.getEmployment().getEmployerName());
      EditText selectionTarget = (EditText) this.getView().findViewById(R.id.employerName);
      EditText selectionSource = (EditText) this.getView().findViewById(R.id.employerName);
      Editable currentText = selectionSource.getText();

      // Moves the cursor past the last character, so after setting "abc" the selection sits at 3
      // instead of wherever setText left it.
      selectionTarget.setSelection(currentText.length());
    }

    TextInputEditText jobTitle = (TextInputEditText) getView().findViewById(R.id.jobTitle);

    // Same compare-then-set pattern as the employer name; String.valueOf turns the Editable into a
    // String so the comparison is String to String.
    if (!Intrinsics.areEqual(String.valueOf(jobTitle.getText()), viewState.getEmployment().getJobTitle())) {
      ((TextInputEditText) getView().findViewById(R.id.jobTitle)).setText(viewState.getEmployment().getJobTitle());
      TextInputEditText selectionTarget = (TextInputEditText) this.getView().findViewById(R.id.jobTitle);
      TextInputEditText selectionSource = (TextInputEditText) this.getView().findViewById(R.id.jobTitle);
      Editable currentText = selectionSource.getText();

      selectionTarget.setSelection(currentText.length());
    }

    // The amount is compared against the state's income text rather than a field of the employment
    // record, so the shown text is whatever string the state carries.
    TextInputEditText incomeAmount = (TextInputEditText) this.getView().findViewById(R.id.incomeAmount);
    if (!Intrinsics.areEqual(String.valueOf(incomeAmount.getText()), viewState.getIncomeText())) {
      ((TextInputEditText) this.getView().findViewById(R.id.incomeAmount)).setText(viewState.getIncomeText());
      TextInputEditText selectionTarget = (TextInputEditText) this.getView().findViewById(R.id.incomeAmount);
      TextInputEditText selectionSource = (TextInputEditText) this.getView()
              .findViewById(R.id.incomeAmount);
      Editable currentText = selectionSource.getText();

      selectionTarget.setSelection(currentText.length());
    }
    // The date fields are only compared and set, and no cursor position is restored afterwards.
    BlinkerMonthYearEditText startDateEditText = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.startDateEditText);
    if (!Intrinsics.areEqual(String.valueOf(startDateEditText.getText()), viewState.getStartDateText())) {
      ((BlinkerMonthYearEditText) this.getView().findViewById(R.id.startDateEditText)).setText(viewState.getStartDateText());
    }
    BlinkerMonthYearEditText endDateEditText = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.endDateEditText);
    if (!Intrinsics.areEqual(String.valueOf(endDateEditText.getText()), viewState.getEndDateText())) {
      ((BlinkerMonthYearEditText) this.getView().findViewById(R.id.endDateEditText)).setText(viewState.getEndDateText());
    }

    BlinkerPhoneEditText employerPhone = (BlinkerPhoneEditText) this.getView().findViewById(R.id.employerPhone);

    // The phone is compared against the record's phone number as a plain string, using the same
    // guard against redundant setText calls.
    if (!Intrinsics.areEqual(String.valueOf(employerPhone.getText()), viewState.getEmployment().getEmployerPhoneNumber())) {
      ((BlinkerPhoneEditText) this.getView().findViewById(R.id.employerPhone)).setText(viewState.getEmployment().getEmployerPhoneNumber());
    }

    // errorField and errorMessage are reused for employer name, job title and amount in turn. An
    // empty message is passed whenever the matching flag in the state is off.
    EditText errorField = (EditText) this.getView().findViewById(R.id.employerName);
    String errorMessage;
    if (viewState.isEmployerNameErrorShown()) {
      errorMessage = this.getString(R.string.employment_employer_name_error);
    } else {
      errorMessage = "";
    }

    InputLayoutUtils.showInputError(errorField, errorMessage);
    TextInputEditText textInput = (TextInputEditText) this.getView().findViewById(R.id.jobTitle);
    errorField = textInput;

    if (viewState.isJobTitleErrorShown()) {
      errorMessage = this.getString(R.string.employment_job_title_error);
    } else {
      errorMessage = "";
    }

    InputLayoutUtils.showInputError(errorField, errorMessage);
    textInput = (TextInputEditText) this.getView().findViewById(R.id.incomeAmount);
    errorField = textInput;
    if (viewState.isIncomeAmountErrorShown()) {
      errorMessage = this.getString(R.string.employment_income_error);
    } else {
      errorMessage = "";
    }

    InputLayoutUtils.showInputError(errorField, errorMessage);

    BlinkerMonthYearEditText startDateInput = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.startDateEditText);

    // Null is what the None case passes to setError for both date fields.
    CharSequence noError = null;
    // There is no default branch, so an error value outside these three leaves the field's
    // previous error in place.
    switch (viewState.getStartDateError()) {
      case None:
        startDateInput.setError(noError);
        break;
      case Invalid:
        startDateInput.setError(this.getString(R.string.employment_start_date_invalid_error));
        break;
      case Incomplete:
        startDateInput.setError(this.getString(R.string.employment_start_date_error));
        break;
    }

    BlinkerMonthYearEditText endDateInput = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.endDateEditText);

    // Mirrors the start-date mapping, with end-date strings for Invalid and Incomplete.
    switch (viewState.getEndDateError()) {
      case None:
        endDateInput.setError(noError);
        break;
      case Invalid:
        endDateInput.setError(this.getString(R.string.employment_end_date_invalid_error));
        break;
      case Incomplete:
        endDateInput.setError(this.getString(R.string.employment_end_date_error));
        break;
    }

    BlinkerPhoneEditText employerPhoneInput = (BlinkerPhoneEditText) this.getView().findViewById(R.id.employerPhone);
    // Unlike the date fields, the phone field gets an empty string rather than null when there is
    // no error.
    employerPhoneInput.setError(viewState.isEmployerPhoneErrorShown() ? this.getString(R.string.employment_employer_phone_error) : "");
  }

  /**
   * Waits for 200 ms without a new text event before emitting. Typing "0", "03", "03/2" quickly
   * gives one StartDateChanged carrying only the last text. RxJava's timed debounce emits on its
   * computation scheduler.
   */
  private final Observable<ViewIntent.StartDateChanged> startDateChanged() {
    BlinkerMonthYearEditText startDateInput = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.startDateEditText);
    return InputObservablesKt.observeTextChanges(startDateInput).debounce(200L, TimeUnit.MILLISECONDS).map(new Function<TextEventListener.TextChangedEvent, ViewIntent.StartDateChanged>() {
      @Override
      public ViewIntent.StartDateChanged apply(TextEventListener.TextChangedEvent it) {
        return new ViewIntent.StartDateChanged(it.getText());
      }
    });
  }

  /**
   * Same shape as startDateChanged, fed by the end-date widget.
   */
  private final Observable<ViewIntent.EndDateChanged> endDateChanged() {

    BlinkerMonthYearEditText endDateInput = (BlinkerMonthYearEditText) this.getView().findViewById(R.id.endDateEditText);
    return InputObservablesKt.observeTextChanges(endDateInput).debounce(200L, TimeUnit.MILLISECONDS).map(new Function<TextEventListener.TextChangedEvent, ViewIntent.EndDateChanged>() {
      @Override
      public ViewIntent.EndDateChanged apply(TextEventListener.TextChangedEvent it) {
        return new ViewIntent.EndDateChanged(it.getText());
      }
    });
  }

  /**
   * Each field emits only its settled text after 200 ms of quiet, converted to a String for the
   * intent.
   */
  private final Observable<ViewIntent.EmployerNameChanged> employerNameDataChanged() {
    EditText employerName = (EditText) this.getView().findViewById(R.id.employerName);
    InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(employerName);
    // skip(1) drops the initial value emitted on subscription
    return textChanges.skip(1L).debounce(200L, TimeUnit.MILLISECONDS).map(new Function<CharSequence, ViewIntent.EmployerNameChanged>() {
      @Override
      public ViewIntent.EmployerNameChanged apply(CharSequence it) {
        return new ViewIntent.EmployerNameChanged(it.toString());
      }
    });
  }

  private final Observable<ViewIntent.JobTitleChanged> jobTitleChanged() {

    TextInputEditText jobTitle = (TextInputEditText) this.getView().findViewById(R.id.jobTitle);

    InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(jobTitle);

    // skip(1) drops the value the binding emits at subscription, so only real edits become
    // JobTitleChanged.
    return textChanges.skip(1L).debounce(200L, TimeUnit.MILLISECONDS).map(new Function<CharSequence, ViewIntent.JobTitleChanged>() {
      @Override
      public ViewIntent.JobTitleChanged apply(CharSequence it) {
        return new ViewIntent.JobTitleChanged(it.toString());
      }
    });
  }

  /**
   * Sends the raw amount text; this method does no parsing or validation.
   */
  private final Observable<ViewIntent.IncomeAmountChanged> incomeAmountChanged() {

    TextInputEditText incomeAmount = (TextInputEditText) this.getView().findViewById(R.id.incomeAmount);

    InitialValueObservable<CharSequence> textChanges = RxTextView.textChanges(incomeAmount);

    return textChanges.skip(1L).debounce(200L, TimeUnit.MILLISECONDS).map(new Function<CharSequence, ViewIntent.IncomeAmountChanged>() {
      @Override
      public ViewIntent.IncomeAmountChanged apply(CharSequence it) {
        return new ViewIntent.IncomeAmountChanged(it.toString());
      }
    });
  }

  /**
   * Uses the widget's formatted-text events and sends the formatted form of the phone number, not
   * the raw keystrokes.
   */
  private final Observable<ViewIntent.EmployerPhoneChanged> employerPhoneChanged() {
    BlinkerPhoneEditText employerPhone = (BlinkerPhoneEditText) this.getView().findViewById(R.id.employerPhone);
    return InputObservablesKt.observeInputEvents(employerPhone).debounce(200L, TimeUnit.MILLISECONDS).map(new Function<FormattedTextListener.FormattedTextChangedEvent, ViewIntent.EmployerPhoneChanged>() {
      @Override
      public ViewIntent.EmployerPhoneChanged apply(FormattedTextListener.FormattedTextChangedEvent it) {
        return new ViewIntent.EmployerPhoneChanged(it.getFormatted());
      }
    });
  }

  /**
   * Clicks are not debounced or filtered, so tapping an already-checked Monthly button still emits
   * MonthlySelected.
   */
  private final Observable<ViewIntent.MonthlySelected> monthlyButtonClicked() {
    RadioButton radioMonthly = (RadioButton) this.getView().findViewById(R.id.radioMonthly);
    // AnyToUnit maps each click event to Unit before it is replaced by the singleton intent.
    Observable<Unit> clicks = RxView.clicks(radioMonthly).map(AnyToUnit.INSTANCE);
    return clicks.map(new Function<Unit, ViewIntent.MonthlySelected>() {
      @Override
      public ViewIntent.MonthlySelected apply(Unit it) {
        return ViewIntent.MonthlySelected.INSTANCE;
      }
    });
  }

  /**
   * Same as monthlyButtonClicked for the Annual radio; every tap yields the shared AnnualSelected
   * instance.
   */
  private final Observable<ViewIntent.AnnualSelected> annualButtonClicked() {
    RadioButton radioAnnual = (RadioButton) this.getView().findViewById(R.id.radioAnnual);
    Observable<Unit> clicks = RxView.clicks(radioAnnual).map(AnyToUnit.INSTANCE);
    return clicks.map(new Function<Unit, ViewIntent.AnnualSelected>() {
      @Override
      public ViewIntent.AnnualSelected apply(Unit it) {
        return ViewIntent.AnnualSelected.INSTANCE;
      }
    });
  }

  /**
   * Returns the base ViewIntent type because the checked flag picks one of two intents. skip(1)
   * drops the current checked state emitted at subscription, so only user toggles are reported.
   */
  private final Observable<ViewIntent> currentlyEmployedSelected() {
    CheckBox currentlyEmployedCheckbox = (CheckBox) this.getView().findViewById(R.id.currentlyEmployedCheckbox);
    InitialValueObservable<Boolean> checkedChanges = RxCompoundButton.checkedChanges(currentlyEmployedCheckbox);
    // Not debounced: checking and then unchecking quickly yields CurrentlyEmployedSelected
    // followed by CurrentlyEmployedUnselected.
    return checkedChanges.skip(1L).map(new Function<Boolean, ViewIntent>() {
      @Override
      public ViewIntent apply(Boolean isChecked) {
        return isChecked ? ViewIntent.CurrentlyEmployedSelected.INSTANCE :
                ViewIntent.CurrentlyEmployedUnselected.INSTANCE;
      }
    });
  }

  /**
   * Each tap on the add button emits the shared AddClicked instance; tapping twice quickly gives
   * two intents.
   */
  private final Observable<ViewIntent.AddClicked> addButtonClicked() {
    MainCTA addButton = (MainCTA) this.getView().findViewById(R.id.addButton);
    Observable<Unit> clicks = RxView.clicks(addButton).map(AnyToUnit.INSTANCE);
    return clicks.map(new Function<Unit, ViewIntent.AddClicked>() {
      @Override
      public ViewIntent.AddClicked apply(Unit it) {
        return ViewIntent.AddClicked.INSTANCE;
      }
    });
  }

  /**
   * The update button is cast to MainCTA, while the delete button below is an OutlineCTA.
   */
  private final Observable<ViewIntent.UpdateClicked> updateButtonClicked() {
    MainCTA updateButton = (MainCTA) this.getView().findViewById(R.id.updateButton);
    Observable<Unit> clicks = RxView.clicks(updateButton).map(AnyToUnit.INSTANCE);
    return clicks.map(new Function<Unit, ViewIntent.UpdateClicked>() {
      @Override
      public ViewIntent.UpdateClicked apply(Unit it) {
        return ViewIntent.UpdateClicked.INSTANCE;
      }
    });
  }

  /**
   * Emits DeleteClicked for every tap, whether or not the update/delete container is visible at
   * the time.
   */
  private final Observable<ViewIntent.DeleteClicked> deleteButtonClicked() {
    OutlineCTA deleteButton = (OutlineCTA) this.getView().findViewById(R.id.deleteButton);
    Observable<Unit> clicks = RxView.clicks(deleteButton).map(AnyToUnit.INSTANCE);
    return clicks.map(new Function<Unit, ViewIntent.DeleteClicked>() {
      @Override
      public ViewIntent.DeleteClicked apply(Unit it) {
        return ViewIntent.DeleteClicked.INSTANCE;
      }
    });
  }

  @Override
  public Observable<ViewIntent> getIntents() {
    // mergeArray subscribes to all twelve sources and forwards events from any of them as they
    // arrive. Each call rebuilds every source from the current view, so calling it before the view
    // exists fails inside the first getView() lookup.
    Observable<ViewIntent> intents = Observable.<ViewIntent>mergeArray(startDateChanged(),
            endDateChanged(),
            employerNameDataChanged(),
            jobTitleChanged(),
            incomeAmountChanged(),
            employerPhoneChanged(),
            monthlyButtonClicked(),
            annualButtonClicked(),
            currentlyEmployedSelected(),
            addButtonClicked(),
            updateButtonClicked(),
            deleteButtonClicked()).doOnNext(new Consumer<ViewIntent>() {
      @Override
      public void accept(ViewIntent intent) {
        // Logs every merged intent at info level through Timber before it reaches the subscriber.
        Timber.i("intent: " + intent);
      }
    });
    return intents;
  }

  /**
   * Static access to the same tag that Companion.getTAG returns.
   */
  public static final String getTAG() {
    return TAG;
  }

  /**
   * Creates the fragment with no arguments bundle; all form content comes later from the view
   * model's states.
   */
  public static final ProofOfEmploymentAddEmploymentFragment newInstance() {
    return Companion.newInstance();
  }

  public static final class Companion {

    public final String getTAG() {
      return ProofOfEmploymentAddEmploymentFragment.TAG;
    }

    /**
     * Builds a plain instance; the view model still has to be injected or set before use.
     */
    public final ProofOfEmploymentAddEmploymentFragment newInstance() {
      return new ProofOfEmploymentAddEmploymentFragment();
    }

    /**
     * Private, so the static Companion field is the only instance.
     */
    private Companion() {
    }
  }
}
