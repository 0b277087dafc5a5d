/*
 * Hosts the sign-payoff fragment in a plain activity, with its fields set by hand. It gets an
 * image loader and a view model built from the use case, the reducer and an initial state pointing
 * at a temporary signature file. The repository is a dynamic proxy that records the first four
 * arguments of each call and completes at once. Outcomes go to a list, so the test sees what was
 * sent and how the flow ended without any server.
 */
package com.prilelin.todos.signpayoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.prilelin.api.models.LienableType;
import com.prilelin.di.ProvideCommonCFactory;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.repos.lienable.LienableRepository;
import com.prilelin.todos.R;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.signpayoff.model.SignPayoffTodoViewState;
import com.prilelin.todos.signpayoff.view.SignPayoffTodoFragment;
import com.prilelin.ui.widgets.input.BlinkerSSNEditText;

import io.reactivex.Completable;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-payoff to-do, its fields set as its injector sets them: a bad SSN is refused, a good one signs and ends the flow. */
@RunWith(RobolectricTestRunner.class)
public class SignPayoffTodoTest {
  @Test
  public void aValidSsnSignsThePayoffAuthorizationAsTheOwnerAndEndsTheFlow() throws Exception {
    List<Object> calls = new ArrayList<>();
    List<Object> outcomes = new ArrayList<>();
    // Any call on the repository records arguments 0 to 3 and returns an already-complete
    // Completable, so the sign step ends as soon as the looper runs.
    LienableRepository repo = (LienableRepository) Proxy.newProxyInstance(LienableRepository.class.getClassLoader(), new Class<?>[]{LienableRepository.class},
        (proxy, method, args) -> {
          calls.addAll(Arrays.asList(args).subList(0, 4));
          return Completable.complete();
        });
    // The temporary file only gives the state a real signature path; it stays empty.
    File signature = File.createTempFile("signature", ".png");
    SignPayoffTodoFragment fragment = SignPayoffTodoFragment.FACTORY.create();
    fragment.imageLoader = ProvideCommonCFactory.create().get();
    // "bad ssn" is the reducer's error text asserted below. Refinancing and 7 come back as the
    // first two recorded arguments.
    fragment.viewModel = new TransformerViewModel(new SignPayoffTodoUseCase(repo, LienableType.Refinancing, 7), new SignPayoffTodoReducer("bad ssn"),
        Init.factory.ofState(new SignPayoffTodoViewState(signature.getPath(), false, "")), outcomes::add, null, "SignPayoffTodoViewModel", 16, null);
    AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
    // commitNow attaches the fragment right away, so its view exists for the lookups below.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    BlinkerSSNEditText ssn = fragment.getView().findViewById(R.id.ssnInput);

    submit(fragment, ssn, "12-34");
    // The five-character SSN is refused with the reducer's message, and the repository is never
    // called.
    assertEquals("bad ssn", String.valueOf(ssn.getError()));
    assertTrue(calls.isEmpty());
    submit(fragment, ssn, "123-45-6789");
    // The recorded values are the lien type, the id, the SSN with its dashes removed, and the
    // string "false".
    assertEquals(Arrays.asList(LienableType.Refinancing, 7, "123456789", "false"), calls);
    // Exactly one outcome is emitted, EndFlow.
    assertEquals(Collections.singletonList(FlowOutcome.EndFlow.INSTANCE), outcomes);
  }

  /**
   * Sets the text, clicks submit, then drains the main looper so the view model's work and
   * rendering finish before the asserts.
   */
  private static void submit(SignPayoffTodoFragment fragment, BlinkerSSNEditText ssn, String text) {
    ssn.setText(text);
    fragment.getView().findViewById(R.id.submitButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
