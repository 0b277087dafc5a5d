/*
 * Runs the sign-in screen by linking an injected view model to its views through Rx streams. When
 * the fragment resumes, it subscribes to the view model's button state, loading state, errors and
 * auth token. It also feeds text edits and button clicks back into the view model. Each
 * subscription is bound to the lifecycle, so it ends at the matching event (pause) and the next
 * resume does not stack duplicates. Field text is kept in the instance-state bundle across
 * recreation. Unauthorized errors appear on the password field instead of as a toast.
 */
package com.prilelin.features.login.signin

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.error.RetrofitException
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.IntentFactory
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.login.SignInActivity
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.ui.widgets.button.LoadingCTA
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SignInFragment : BaseRxFragment(), LifecycleTarget {

    @Inject
    internal lateinit var viewModel: SignInViewModel
    @Inject
    lateinit var breadcrumber: Logger
    @Inject
    lateinit var analyticsHub: AnalyticsTracker
    @Inject
    internal lateinit var configurationClient: ConfigurationClient

    companion object {
        /**
         * Bundle keys for the raw email and password text, written in onSaveInstanceState and read
         * back in onViewCreated.
         */
        private const val KEY_EMAIL = "key_email"
        private const val KEY_PASSWORD = "key_password"
        @JvmField
        val TAG: String = SignInFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A bundle exists only on recreation, so a fresh screen starts with empty fields. The
        // restored text reaches the view model later, because RxBinding's textChanges emits the
        // current text as soon as onResume subscribes.
        if (savedInstanceState != null) {
            view.findViewById<TextInputEditText>(R.id.editTextEmail).setText(savedInstanceState.getString(KEY_EMAIL))
            view.findViewById<TextInputEditText>(R.id.editTextPassword).setText(savedInstanceState.getString(KEY_PASSWORD))
        }
    }

    override fun onResume() {
        super.onResume()

        // The view model decides when sign-in is allowed; this only mirrors its value onto the
        // button.
        viewModel.isButtonEnabled
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe(
                { view!!.findViewById<LoadingCTA>(R.id.buttonSignIn).isEnabled = it },
                { logError(it, breadcrumber) }
            )
        viewModel.isLoading
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe(
                { view!!.findViewById<LoadingCTA>(R.id.buttonSignIn).setLoading(it) },
                { logError(it, breadcrumber) }
            )
        // Errors go through the override below, so an Unauthorized failure marks the password
        // field instead of raising a toast.
        viewModel.errors
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe(
                { this.showErrorWithToast(it, breadcrumber) },
                { logError(it, breadcrumber) }
            )
        // A successful token is handed to the host activity. The cast throws if the fragment is
        // hosted by anything other than SignInActivity.
        viewModel.authToken
            .observeOnMain()
            .bindToLifecycle(this)
            .subscribe(
                { (activity as SignInActivity).onSignIn(it, false) },
                { logError(it, breadcrumber) }
            )

        // Any edit clears the error shown on the password field
        view!!.findViewById<TextInputEditText>(R.id.editTextEmail).textChanges()
            .map { it.toString() }
            .bindToLifecycle(this)
            .doOnNext { view!!.findViewById<TextInputLayout>(R.id.inputLayoutPassword).error = "" }
            .subscribe(
                { viewModel.setEmail(it) },
                { logError(it, breadcrumber) }
            )
        // Same pipeline as the email field, so editing either field clears the password error and
        // updates the view model.
        view!!.findViewById<TextInputEditText>(R.id.editTextPassword).textChanges()
            .map { it.toString() }
            .bindToLifecycle(this)
            .doOnNext { view!!.findViewById<TextInputLayout>(R.id.inputLayoutPassword).error = "" }
            .subscribe(
                { viewModel.setPassword(it) },
                { logError(it, breadcrumber) }
            )
        view!!.findViewById<Button>(R.id.buttonForgotPassword).clicks()
            .bindToLifecycle(this)
            .subscribe(
                { onClickForgotPassword() },
                { logError(it, breadcrumber) }
            )
        view!!.findViewById<LoadingCTA>(R.id.buttonSignIn).clicks()
            .bindToLifecycle(this)
            .subscribe(
                { onClickSignIn() },
                { logError(it, breadcrumber) }
            )
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, so the keyboard does not stay open when the screen leaves the
        // foreground.
        dismissKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current text of both fields is stored as plain strings, mirroring the restore in
        // onViewCreated.
        outState.putString(KEY_EMAIL, view!!.findViewById<TextInputEditText>(R.id.editTextEmail).text.toString())
        outState.putString(KEY_PASSWORD, view!!.findViewById<TextInputEditText>(R.id.editTextPassword).text.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released when the fragment itself is destroyed, not when its view is.
        // This means it survives view recreation within the same fragment.
        viewModel.dispose()
    }

    override fun showErrorWithToast(e: Throwable?, breadcrumber: Logger) {
        // Only the Unauthorized kind of RetrofitException is shown inline. Any other kind, or a
        // non-Retrofit error, falls through to the base toast handling. The inline error stays
        // until the next edit of either field clears it.
        if (e is RetrofitException && e.kind == RetrofitException.Kind.Unauthorized) {
            view!!.findViewById<TextInputLayout>(R.id.inputLayoutPassword).error = e.message
        } else {
            super.showErrorWithToast(e, breadcrumber)
        }
    }

    /**
     * Passing false for empty input disables the positive button while the field is blank. The
     * input callback does nothing, because the send handler reads the dialog's edit text directly.
     * With autoDismiss off, the dialog closes only through the explicit dismiss calls. Both onNext
     * and onCompleted dismiss, so an emitting stream and an empty one close it alike. An error
     * leaves the dialog open so the address can be corrected and sent again. The request is bound
     * to the fragment lifecycle and ends if the screen pauses.
     */
    private fun onClickForgotPassword() {
        analyticsHub.track(SignInAnalyticsEvents.INSTANCE.forgotPasswordClicked)
        // The dialog is prefilled with the email field's current text and cannot be cancelled by
        // tapping outside. Send closes it only once the server takes the address; its error shows
        // under the field.
        MaterialDialog.Builder(context!!)
            .title(R.string.forgot_password_title)
            .content(R.string.forgot_password_content)
            .input(getString(R.string.email_hint), view!!.findViewById<TextInputEditText>(R.id.editTextEmail).text, false, { _, _ -> })
            .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            .positiveText(R.string.forgot_password_action)
            .cancelable(false)
            .autoDismiss(false)
            .onPositive { dialog, _ ->
                viewModel.sendEmail(dialog.inputEditText!!.text.toString())
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { dialog.dismiss() },
                        { dialog.inputEditText!!.error = it.message },
                        { dialog.dismiss() }
                    )
            }
            .negativeText(R.string.cancel)
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun onClickSignIn() {
        // The click is tracked before the view model acts. The view model owns validation and the
        // request, and its results come back through the streams subscribed in onResume.
        analyticsHub.track(SignInAnalyticsEvents.INSTANCE.initiateSignInRequestClicked)
        viewModel.signInClicked()
    }

    private fun sendEmail() {
        analyticsHub.track(SignInAnalyticsEvents.INSTANCE.sendForgotEmailToBlinkerClicked)
        val email = configurationClient.support().supportEmail
        val subject = getString(R.string.forgot_email_subject)
        startActivity(Intent.createChooser(IntentFactory.emailIntent(email, subject), getString(R.string.send_email_action)))
    }
}
