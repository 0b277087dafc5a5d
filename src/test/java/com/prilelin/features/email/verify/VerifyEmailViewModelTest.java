/*
 * Tests VerifyEmailViewModel by pushing view actions through a PublishSubject and idling the main
 * looper after each one. RxJava 1 IO work is routed to the immediate scheduler, so results land
 * before the assertions. EmailManager is a proxy whose every method returns the Completable the
 * test passes in, so each test decides whether a resend succeeds or fails. Navigator calls and
 * tracker events go into lists that the tests inspect.
 */
package com.prilelin.features.email.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.domain.managers.email.EmailManager;
import com.prilelin.features.account.verifications.myverifications.domain.VerificationsAnalyticsEvents;
import com.prilelin.features.email.EmailVerificationNavigator;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/** The email verification screen's states: resend gives a toast (sent or failed), the toast shown gives plain content. */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailViewModelTest {
    /**
     * Shared by the view model each test binds; bind reads the actions from it.
     */
    private final PublishSubject<VerifyEmailMVI.View.Action> actions = PublishSubject.create();
    /**
     * Every action handed to the navigator, in order.
     */
    private final List<VerifyEmailMVI.View.Action> navigated = new ArrayList<>();
    /**
     * The first argument of every tracker call.
     */
    private final List<Object> tracked = new ArrayList<>();

    /**
     * Undoes the IO scheduler hook set in bound, so it does not reach other tests.
     */
    @After
    public void resetSchedulers() {
        RxJavaHooks.reset();
    }

    private VerifyEmailViewModel bound(Completable resend) {
        // Makes work the view model puts on RxJava 1's IO scheduler run inline on the calling
        // thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        EmailManager emails = (EmailManager) Proxy.newProxyInstance(EmailManager.class.getClassLoader(), new Class<?>[]{EmailManager.class}, (proxy, method, args) -> resend);
        AnalyticsTracker tracker = (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(), new Class<?>[]{AnalyticsTracker.class}, (proxy, method, args) -> { tracked.add(args[0]); return null; });
        // The navigator is the list's add method cast to EmailVerificationNavigator, so each
        // navigation appends its action.
        VerifyEmailViewModel viewModel = new VerifyEmailViewModel("ada@example.com", emails, (EmailVerificationNavigator) navigated::add, tracker);
        viewModel.bind(() -> actions);
        return viewModel;
    }

    private void send(VerifyEmailMVI.View.Action action) {
        actions.onNext(action);
        // Runs whatever was posted to the main looper, so the new state is in place before it is
        // read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aResentEmailShowsTheSentToastUntilItIsShown() {
        VerifyEmailViewModel viewModel = bound(Completable.complete());
        send(VerifyEmailMVI.View.Action.ResendVerificationEmailClicked);
        // A completed resend gives a toast state with the text Email Sent.
        assertEquals(new VerifyEmailMVI.State.ContentWithToast("ada@example.com", "Email Sent"), viewModel.getState());
        send(VerifyEmailMVI.View.Action.ToastShown);
        assertEquals(new VerifyEmailMVI.State.Content("ada@example.com"), viewModel.getState());
        // The resend click also reaches the navigator, as its first action.
        assertEquals(VerifyEmailMVI.View.Action.ResendVerificationEmailClicked, navigated.get(0));
    }

    @Test
    public void aFailedResendShowsTheErrorToast() {
        VerifyEmailViewModel viewModel = bound(Completable.error(new RuntimeException("offline")));
        send(VerifyEmailMVI.View.Action.ResendVerificationEmailClicked);
        // An errored Completable gives the error toast instead of the sent one.
        assertEquals(new VerifyEmailMVI.State.ContentWithToast("ada@example.com", "Error sending email"), viewModel.getState());
    }

    @Test
    public void onlyCloseTracksDoneWhileEveryActionReachesTheNavigator() {
        bound(Completable.complete());
        send(VerifyEmailMVI.View.Action.WrongEmailClicked);
        send(VerifyEmailMVI.View.Action.ToastShown);
        // Neither Wrong email nor Toast shown tracks the email-done event.
        assertFalse(tracked.contains(VerificationsAnalyticsEvents.INSTANCE.getDoneEmail()));
        send(VerifyEmailMVI.View.Action.CloseClicked);
        // Close tracks the event exactly once.
        assertEquals(1, Collections.frequency(tracked, VerificationsAnalyticsEvents.INSTANCE.getDoneEmail()));
        assertEquals(Arrays.asList(VerifyEmailMVI.View.Action.WrongEmailClicked, VerifyEmailMVI.View.Action.ToastShown, VerifyEmailMVI.View.Action.CloseClicked), navigated);
    }
}
