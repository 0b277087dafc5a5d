/*
 * Drives the add-income view model through a subject of view intents on the trampoline scheduler,
 * so each intent is handled on the calling thread before onNext returns. It then checks the view
 * state, the navigator's exit and a local repository.
 */
package com.prilelin.features.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilelin.api.models.Income.IncomeType;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI.ViewIntent;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormViewModel;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeNavigator;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/** The income form's rules: an empty form is refused field by field; a complete one is saved and the form closes. */
public class IncomeEntryRulesTest {

  @Test
  public void incompleteIncomeShowsErrorsAndCompleteOneIsSaved() {
    LocalIncomeRepo repo = new LocalIncomeRepo();
    AddIncomeFormViewModel viewModel = new AddIncomeFormViewModel(repo, null, Schedulers.trampoline());
    AtomicBoolean exited = new AtomicBoolean();
    viewModel.setNavigator(new AddIncomeNavigator() {
      @Override public void exitAddIncome() { exited.set(true); }
    });
    PublishSubject<ViewIntent> intents = PublishSubject.create();
    // A PublishSubject does not replay, so intents must be sent only after this attach.
    viewModel.attachIntents(() -> intents);

    intents.onNext(ViewIntent.AddClicked.INSTANCE);
    // Read right after the empty submit; every required field should report an error.
    AddIncomeFormMVI.ViewState refused = viewModel.getViewState().blockingFirst();
    assertTrue(refused.isIncomeErrorShowing());
    assertTrue(refused.isIncomeTypeErrorShowing());
    assertEquals(AddIncomeFormMVI.ViewState.DateFieldErrorType.Incomplete, refused.getStartDateError());

    intents.onNext(new ViewIntent.DropdownSelectionChanged(IncomeType.Alimony));
    intents.onNext(new ViewIntent.IncomeAmountChanged("1200"));
    // The start date is given as month/year text.
    intents.onNext(new ViewIntent.StartDateChanged("01/2015"));
    intents.onNext(ViewIntent.AddClicked.INSTANCE);
    assertTrue(exited.get());
    // Exactly one income must be stored by the complete submit.
    assertEquals(1, repo.getAllIncomes().blockingGet().size());
  }
}
