/*
 * Runs the sign-up screen. It collects first name, last name, email and password, validates them
 * reactively to enable the button, and needs fine-location permission and a location state before
 * signing up. onResume checks the permission and requests the state; state errors set
 * isLocationBlocking and build errorDialog, which a sign-up click shows instead of submitting.
 * Sign-up results arrive through the viewModel's signUpResponse stream, subscribed on each resume,
 * and lead to an affiliate lookup, an optional affiliate choice and finally
 * SignInActivity.onSignIn. Sign-up errors are written into textViewInstructions in the error
 * colour.
 */
package com.prilelin.features.login.signup;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.error.RetrofitException;
import com.prilelin.api.models.Affiliate;
import com.prilelin.api.models.LegalDocument;
import com.prilelin.api.models.State;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.verifications.myverifications.domain.VerificationsAnalyticsEvents;
import com.prilelin.features.legal.LegalDocumentFragment;
import com.prilelin.features.login.SignInActivity;
import com.prilelin.permissions.FragmentPermissionsKt;
import com.prilelin.permissions.Permission;
import com.prilelin.permissions.PermissionDialogs;
import com.prilelin.permissions.PermissionResponse;
import com.prilelin.permissions.PermissionResponseHandler;
import com.prilelin.permissions.PermissionStatus;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.ui.widgets.dialog.BaseDialog;
import com.prilelin.ui.widgets.dialog.SelectionDialog;
import com.prilelin.util.InputValidator;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.observables.GoogleAPIConnectionException;

import rx.Observable;

public class SignUpFragment extends BaseRxFragment implements LifecycleTarget, PermissionResponseHandler {

    public final static String TAG = SignUpFragment.class.getSimpleName();
    /**
     * onActivityResult matches this request code and retries requestLocationState when the
     * location-settings resolution returns.
     */
    private final static int REQUEST_CHECK_SETTINGS = 100;

    @Inject
    Logger breadcrumber;
    @Inject
    AnalyticsTracker analyticsHub;
    @Inject
    SignUpViewModel viewModel;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.text_view_disclaimer)
    TextView textViewDisclaimer;
    @BindView(R.id.button_sign_up)
    BaseCtaButton buttonSignUp;
    @BindView(R.id.edit_text_first_name)
    EditText editTextFirstName;
    @BindView(R.id.edit_text_last_name)
    EditText editTextLastName;
    @BindView(R.id.edit_text_email)
    EditText editTextEmail;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    @BindView(R.id.text_view_instructions)
    TextView textViewInstructions;

    /**
     * Holds the RxJava 2 subscriptions (affiliate fetch and affiliate update), which
     * bindToLifecycle on the rx.Observable chains does not cover; cleared in onStop.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The four text fields below are filled by the text-change pipeline in initView and read by
     * signUp.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    /**
     * The most recently built location error dialog; onSignUpClicked shows it again while
     * isLocationBlocking is true.
     */
    private MaterialDialog errorDialog;
    /**
     * Set true by any state error in onStateError and reset to false only when
     * requestLocationState succeeds.
     */
    private boolean isLocationBlocking = false;
    /**
     * Mirrors setUserVisibleHint; showDialog shows errorDialog only while this is true, otherwise
     * the dialog is only stored.
     */
    private boolean isVisible = false;
    /**
     * Kept so onResume and handlePermissionResponses don't open a new permission request or dialog
     * while one is already showing.
     */
    private BaseDialog permissionsDialog;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Spans and the signUpResponse subscription are rebuilt on every resume.
        this.initSpans();
        this.initObservables();
        // With the permission granted, look up the location state and focus the first field;
        // otherwise request it, unless the denial dialog is already on screen.
        if ( this.hasLocationPermissions() ) {
            this.requestLocationState();
            this.focusFirstName();
        } else if ( permissionsDialog == null || !permissionsDialog.isShowing() ) {
            FragmentPermissionsKt.requestPermissions(this, Permission.AccessFineLocation);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() rather than dispose(), so the same composite keeps accepting subscriptions after
        // the fragment restarts.
        this.disposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // resultCode is ignored: the state lookup is retried either way, and a declined
            // resolution fails again through onStateError.
            case REQUEST_CHECK_SETTINGS:
                this.requestLocationState();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to the shared permissions helper.
        FragmentPermissionsKt.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void handlePermissionResponses(PermissionResponse[] responses) {
        // The first response that is not Allowed opens a single dialog built from the whole array,
        // and the loop stops. If all are allowed nothing happens here; the state lookup waits for
        // the next onResume.
        for ( PermissionResponse response : responses ) {
            if ( response.getPermissionStatus() != PermissionStatus.Allowed ) {
                if ( permissionsDialog == null || !permissionsDialog.isShowing() ) {
                    permissionsDialog = PermissionDialogs.createPermissionDialog(this, responses, true);
                    permissionsDialog.show();
                }
                break;
            }
        }
    }

    @OnClick(R.id.button_sign_up)
    void onSignUpClicked() {
        this.analyticsHub.track(VerificationsAnalyticsEvents.signUpAndNavigateToERecordsClicked);
        this.dismissKeyboard();
        // The dialog is shown instead of signing up only if one was built. The resolution paths in
        // onStateError set isLocationBlocking without building a dialog, so with errorDialog still
        // null the click falls through to signUp with getStateSync.
        if ( this.isLocationBlocking && this.errorDialog != null ) {
            this.errorDialog.show();
        } else {
            this.signUp(this.viewModel.getStateSync());
        }
    }

    private void handleAffiliatesRegistration(List<Affiliate> affiliateList, SignInResponse response) {
        // An empty list skips the dialog and finishes straight away.
        if ( affiliateList.isEmpty() ) {
            this.finishSignUp(response);
        } else {
            this.showAffiliatesDialogAndFinishSignup(affiliateList, response);
        }
    }

    private void showAffiliatesDialogAndFinishSignup(List<Affiliate> affiliateList, SignInResponse response) {
        List<String> affiliateStrings = new ArrayList<>();
        for ( Affiliate affiliate : affiliateList ) {
            affiliateStrings.add(affiliate.getName());
        }

        SelectionDialog dialog = new SelectionDialog(
                this.getContext(),
                R.string.affiliate_title,
                this.getString(R.string.affiliate_title),
                affiliateStrings,
                selection -> {
                    // Falls back to Affiliate(-1, "") when no name matches; with duplicate names
                    // the loop keeps the last match, since it never breaks.
                    Affiliate selectedAffiliate = new Affiliate(-1, "");
                    for ( Affiliate affiliate : affiliateList ) {
                        if ( affiliate.getName().equals(selection) ) {
                            selectedAffiliate = affiliate;
                        }
                    }
                    // finishSignUp runs only after the affiliate update succeeds; a failure is
                    // only logged.
                    this.disposable.add(this.viewModel.updateUserWithAffiliate(selectedAffiliate)
                            .subscribe(user -> this.finishSignUp(response), someError -> this.logError(someError, breadcrumber)));
                    // null satisfies the callback's non-void return type.
                    return null;
                },
                SelectionDialog.SelectionMode.Select,
                () -> null,
                false,
                R.string.dialog_default_positive,
                this.getString(R.string.dialog_default_positive),
                null,
                null,
                null,
                null);

        dialog.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    private void initView() {
        Observable<String> firstNameObservable = textChanges(this.editTextFirstName);
        Observable<String> lastNameObservable = textChanges(this.editTextLastName);
        Observable<String> emailObservable = textChanges(this.editTextEmail);
        Observable<String> passwordObservable = textChanges(this.editTextPassword);

        // Per-field validity: names need a non-whitespace character, email a valid format,
        // password a minimum length after trimming.
        Observable<Boolean> firstNameValidator = firstNameObservable.map(InputValidator::hasNonWhitespace);
        Observable<Boolean> lastNameValidator = lastNameObservable.map(InputValidator::hasNonWhitespace);
        Observable<Boolean> emailValidator = emailObservable.map(InputValidator::isValidEmail);
        Observable<Boolean> passwordValidator = passwordObservable.map(InputValidator::isMinLengthAfterTrim);

        Observable<FocusChangeEvent> firstNameFocusChanges = focusChanges(editTextFirstName);
        Observable<FocusChangeEvent> lastNameFocusChanges = focusChanges(editTextLastName);
        Observable<FocusChangeEvent> emailFocusChanges = focusChanges(editTextEmail);
        Observable<FocusChangeEvent> passwordFocusChanges = focusChanges(editTextPassword);

        // Whenever any field gains focus, scroll vertically so that field's top is at the top of
        // the view, keeping the horizontal offset.
        Observable.merge(firstNameFocusChanges, lastNameFocusChanges, emailFocusChanges, passwordFocusChanges)
                .filter(e -> e.focused)
                .compose(bindToLifecycle())
                .subscribe(e -> this.scrollView.smoothScrollTo(this.scrollView.getScrollX(), e.view.getTop()));

        // Subscribed with no consumer only so the doOnNext side effects run, keeping the four
        // cached strings equal to the latest text.
        Observable.merge(firstNameObservable.doOnNext(s -> this.firstName = s),
                lastNameObservable.doOnNext(s -> this.lastName = s),
                emailObservable.doOnNext(s -> this.email = s),
                passwordObservable.doOnNext(s -> this.password = s))
                .compose(bindToLifecycle())
                .subscribe();

        // skip(1) drops the first blur event, so the error is not shown before the user has left
        // the field once. take(1) on the replaying email validator reads the current validity once
        // per blur. For example, blurring with "abc" sets the error; fixing it and blurring again
        // clears it.
        emailFocusChanges.filter(e -> !e.focused) // fire when field is blurred
                .skip(1)
                .flatMap(b -> emailValidator.take(1))
                .compose(bindToLifecycle())
                .subscribe(b -> this.editTextEmail.setError(b ? null : "Email not valid"));

        // Emits only after all four validators have emitted once, then on every change. For
        // example, valid names and email but a too-short password give false and disable the
        // button.
        Observable.combineLatest(firstNameValidator, lastNameValidator, emailValidator, passwordValidator, (f, l, e, p) -> f && l && e && p)
                .compose(bindToLifecycle())
                .subscribe(
                        b -> this.buttonSignUp.setEnabled(b),
                        error -> this.logError(error, breadcrumber)
                );
    }

    /**
     * Each of the three phrases must occur in the disclaimer string: indexOf returns -1 otherwise,
     * and setSpan rejects a negative start. Only the first occurrence of each is linked.
     */
    private void initSpans() {
        String disclaimer = getResources().getString(R.string.sign_up_disclaimer);
        SpannableString spannableString = new SpannableString(disclaimer);

        ClickableSpan termsOfUseSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                analyticsHub.track(VerificationsAnalyticsEvents.tosFromOnBoardingClicked);
                LegalDocumentFragment
                        .newInstance(LegalDocument.Type.TermsOfService, true)
                        .show(getFragmentManager(), TAG);
            }

            // Keeps the link colouring from the parent class but drops the underline; the other
            // two spans do the same.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                analyticsHub.track(VerificationsAnalyticsEvents.privacyPolicyFromOnBoardingClicked);
                LegalDocumentFragment
                        .newInstance(LegalDocument.Type.PrivacyPolicy, true)
                        .show(getFragmentManager(), TAG);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan electronicsRecordsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LegalDocumentFragment
                        .newInstance(LegalDocument.Type.ElectronicRecordsConsent, true)
                        .show(getFragmentManager(), TAG);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        String termsOfService = this.getString(R.string.terms_of_service);
        String privacyPolicy = this.getString(R.string.privacy_policy);
        String eRecords = getString(R.string.electronics_records);

        int termsIndex = disclaimer.indexOf(termsOfService);
        int privacyIndex = disclaimer.indexOf(privacyPolicy);
        int consentIndex = disclaimer.indexOf(eRecords);

        spannableString.setSpan(termsOfUseSpan, termsIndex, termsIndex + termsOfService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, privacyIndex, privacyIndex + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(electronicsRecordsSpan, consentIndex, consentIndex + eRecords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.textViewDisclaimer.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans receive taps; the transparent
        // highlight hides the press background.
        this.textViewDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        this.textViewDisclaimer.setHighlightColor(Color.TRANSPARENT);
    }

    private void focusFirstName() {
        // Requests focus and shows the soft keyboard only when the field isn't already focused, so
        // repeated resumes don't toggle the keyboard.
        if ( !this.editTextFirstName.hasFocus() ) {
            this.editTextFirstName.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private void initObservables() {
        // The response stream is subscribed on the IO scheduler and observed on the main thread;
        // both success and error handlers touch views.
        this.viewModel.signUpResponse()
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(response -> this.onSignUpResponse(response), error -> this.onSignupError(error));
    }

    private void onSignUpResponse(SignInResponse response) {
        // getAffiliatesList is RxJava 2, so it is observed on the RxJava 2 main-thread scheduler
        // and tracked in disposable instead of bindToLifecycle.
        disposable.add(
                this.viewModel.getAffiliatesList()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(affiliates -> this.handleAffiliatesRegistration(affiliates, response),
                                error -> logError(error, breadcrumber)));
    }

    private void finishSignUp(SignInResponse response) {
        // Precondition: the host activity must be SignInActivity, or the cast throws
        // ClassCastException. Analytics and the Facebook registration event are logged before
        // handing over the response.
        this.analyticsHub.track(VerificationsAnalyticsEvents.signUpSuccess);
        com.facebook.appevents.AppEventsLogger.newLogger(this.getActivity()).logEvent("fb_mobile_complete_registration");
        ((SignInActivity) this.getActivity()).onSignIn(response, true);
    }

    private boolean hasLocationPermissions() {
        return FragmentPermissionsKt.allPermissionsGranted(this, Permission.AccessFineLocation);
    }

    /**
     * Success clears the blocking flag and logs the state. Any error marks location as blocking
     * through onStateError.
     */
    private void requestLocationState() {
        // Success clears isLocationBlocking; every error goes to onStateError.
        this.viewModel.getState(this.getContext())
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(state -> {
                    this.isLocationBlocking = false;
                    timber.log.Timber.d("current state is " + state);
                }, error -> onStateError(error));
    }

    private void onStateError(Throwable error) {
        this.isLocationBlocking = true;
        // Dispatch by error type. A connection failure gives the Play Services dialog. A
        // StatusException with a resolution launches it directly; without one it goes to
        // handleLocationStatusException. IllegalStateException gives the international-location
        // alert, and anything else the unexpected-error alert.
        if ( error instanceof GoogleAPIConnectionException ) {
            this.buildGooglePlayServicesError();
        } else if ( error instanceof pl.charmas.android.reactivelocation.observables.StatusException ) {
            pl.charmas.android.reactivelocation.observables.StatusException statusException =
                    (pl.charmas.android.reactivelocation.observables.StatusException) error;
            Status status = statusException.getStatus();
            if ( status != null && status.hasResolution() ) {
                try {
                    // If launching fails the error is only logged; no dialog is built, so
                    // errorDialog keeps its previous value, possibly null.
                    status.startResolutionForResult(this.getActivity(), 5);
                } catch (Exception e) {
                    timber.log.Timber.d("Google Play Services not workable on this device.");
                }
            } else {
                this.handleLocationStatusException(statusException);
            }
        } else if ( error instanceof IllegalStateException ) {
            this.buildAlertNoInternational();
        } else {
            this.buildAlertUnexpectedError();
        }
    }

    private void handleLocationStatusException(pl.charmas.android.reactivelocation.observables.StatusException error) {
        Status status = error.getStatus();
        // A missing status cannot be resolved, so it is treated as unexpected.
        if ( status == null ) {
            this.buildAlertUnexpectedError();
            return;
        }
        switch (status.getStatusCode()) {
            // Launched with REQUEST_CHECK_SETTINGS so that onActivityResult retries the state
            // lookup when the settings screen returns.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(this.getActivity(), REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                    timber.log.Timber.d(e);
                }
                break;
            default:
                this.buildAlertUnexpectedError();
                break;
        }
    }

    private void signUp(State state) {
        this.analyticsHub.track(VerificationsAnalyticsEvents.agreeToERecordsAndIniateSignUpRequestClicked);
        // Names and email are trimmed; the password is sent as typed. The success callback is
        // empty: onSignUpResponse is reached only through the signUpResponse stream from
        // initObservables.
        viewModel
                .signUp(this.firstName.trim(), this.lastName.trim(), this.email.trim(), this.password, state)
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(user -> {
                }, error -> this.onSignupError(error));
    }

    private void onSignupError(Throwable error) {
        this.analyticsHub.track(VerificationsAnalyticsEvents.signUpFailure);
        this.dismissKeyboard();

        // RetrofitException carries a server error whose message is shown; other errors show
        // getMessage(), which may be null and leave the text empty.
        String errorMessage = error instanceof RetrofitException ?
                ((RetrofitException) error).getBlinkerError().getMessage() : error.getMessage();

        this.textViewInstructions.setText(errorMessage);
        this.textViewInstructions.setTextColor(ResourcesExtensionsKt.getColor(getResources(), R.color.blinker_error));
    }

    private void buildGooglePlayServicesError() {
        this.dismissKeyboard();
        // Not cancelable, so only a button closes it; the positive button opens the Play Services
        // update intent.
        this.errorDialog = new MaterialDialog.Builder(this.getContext())
                .title(R.string.update_play_services_title)
                .content(R.string.update_play_services_content)
                .positiveText(R.string.update_play_services_positive)
                .onPositive((dialog, which) -> startActivity(GooglePlayServicesClient.getInstance(this.getContext()).getUpdateIntent()))
                .negativeText(R.string.update_play_services_negative)
                .cancelable(false)
                .build();
        this.showDialog();
    }

    private void buildAlertUnexpectedError() {
        this.dismissKeyboard();
        this.errorDialog = new MaterialDialog.Builder(this.getContext())
                .title(R.string.unexpected_location_error_title)
                .content(R.string.unexpected_location_error_content)
                .positiveText(R.string.ok)
                .cancelable(false)
                .build();
        this.showDialog();
    }

    private void buildAlertNoInternational() {
        this.dismissKeyboard();
        this.errorDialog = new MaterialDialog.Builder(this.getContext())
                .title(R.string.unsupported_international_location_title)
                .content(R.string.unsupported_international_location_content)
                .positiveText(R.string.ok)
                .cancelable(false)
                .build();
        this.showDialog();
    }

    private void showDialog() {
        // While hidden, the dialog is only stored; the next sign-up click shows it through
        // onSignUpClicked.
        if ( this.isVisible ) {
            this.errorDialog.show();
        }
    }

    /**
     * share() lets the scroll and email-blur pipelines use one upstream subscription, since a view
     * holds a single focus listener.
     */
    private Observable<FocusChangeEvent> focusChanges(EditText view) {
        return com.jakewharton.rxbinding.view.RxView.focusChanges(view)
                .map(focused -> new FocusChangeEvent(view, focused))
                .share();
    }

    /**
     * ReplayingShare uses one text watcher for all subscribers and replays the latest text to late
     * ones. That lets the email blur check read the current validity with take(1).
     */
    private Observable<String> textChanges(EditText view) {
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(view)
                .map(charSequence -> charSequence.toString())
                .compose(com.jakewharton.rx.transformer.ReplayingShare.instance());
    }

    /**
     * Pairs a field with its focus flag so the scroll handler knows which view to scroll to.
     */
    private class FocusChangeEvent {

        private EditText view;
        private Boolean focused;

        FocusChangeEvent(EditText view, Boolean focused) {
            this.view = view;
            this.focused = focused;
        }
    }
}
