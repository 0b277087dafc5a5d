/*
 * Unit-tests SignInFragmentViewModel with its LoginManager and AnalyticsTracker replaced by
 * dynamic proxies. A trampoline scheduler runs every stream synchronously on the test thread, so
 * each TestSubscriber has all its values by the time the setter or click returns.
 */
package com.prilelin.features.login.signin;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.data.api.LoginManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

/** Sign-in input rules (the button) and the refused sign-in path. */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentViewModelTest {
    /**
     * Implements the interface so that every method returns answer, whatever the arguments. With a
     * null answer, any method returning a primitive would throw a NullPointerException. Proxy
     * accepts only interfaces, so a class type here fails.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> answer);
    }

    @Test
    public void theButtonNeedsAValidEmailAndAPasswordOfEightCharactersAfterTrimming() {
        SignInFragmentViewModel viewModel = new SignInFragmentViewModel(fake(LoginManager.class, null), fake(AnalyticsTracker.class, null), Schedulers.trampoline());
        TestSubscriber<Boolean> enabled = new TestSubscriber<>();
        viewModel.isButtonEnabled().subscribe(enabled);
        viewModel.setEmail("ada@example.com");
        viewModel.setPassword("  short  ");
        viewModel.setPassword(" longenough ");
        viewModel.setEmail("ada@example");
        // Five values trace as follows: false on subscribe, false with only the e-mail set, and
        // false for "short" (five characters once trimmed). Then true for "longenough" (ten
        // characters) with a valid e-mail, and false once the e-mail lacks its domain suffix.
        enabled.assertValues(false, false, false, true, false);
    }

    @Test
    public void aRefusedSignInStopsLoadingAndReportsTheErrorWithoutAToken() {
        RuntimeException refused = new RuntimeException("invalid_grant");
        // Every LoginManager method answers with this failed Single, so whichever sign-in call
        // signInClicked makes fails with refused.
        SignInFragmentViewModel viewModel = new SignInFragmentViewModel(fake(LoginManager.class, Single.<SignInResponse>error(refused)), fake(AnalyticsTracker.class, null), Schedulers.trampoline());
        TestSubscriber<Throwable> errors = new TestSubscriber<>();
        TestSubscriber<Boolean> loading = new TestSubscriber<>();
        TestSubscriber<SignInResponse> tokens = new TestSubscriber<>();
        viewModel.getErrors().subscribe(errors);
        viewModel.isLoading().subscribe(loading);
        viewModel.getAuthToken().subscribe(tokens);
        viewModel.signInClicked();
        // The very exception is forwarded, not wrapped or replaced.
        errors.assertValue(refused);
        // Exactly two values: loading turns on for the call and off after the failure, with no
        // initial value before true.
        loading.assertValues(true, false);
        tokens.assertNoValues();
    }
}
