/*
 * Shows the signed-in user's email and a masked password, and lets the user edit either one after
 * re-entering their current password. The edit menu item opens a password prompt, and a successful
 * check sets isAuthenticated, which shows the Edit/Save labels on both cards. Tapping a card's
 * title frame switches it into edit mode. Tapping it again validates the field and sends the
 * change through the view model. Text fields feed the email, password and passwordConfirmation
 * fields through Rx subscriptions started in onResume. Validators record their result as the error
 * text on each TextInput, and isInputValid later reads that text back.
 */
package com.prilelin.features.account.logininfo

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.User
import com.prilelin.common.util.observeOnMain
import com.prilelin.common.util.subscribeOnIo
import com.prilelin.features.account.bank.BaseAccountFragment
import com.prilelin.repos.me.SessionRepository
import com.prilelin.util.InputValidator
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.jakewharton.rxbinding.widget.textChanges

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_login_information.*

class LoginInformationFragment : BaseAccountFragment(), LifecycleTarget {
    @Inject lateinit var breadcrumber: Logger
    @Inject lateinit var viewModel: LoginInformationViewModel
    @Inject lateinit var meRepo: SessionRepository
    @Inject lateinit var analyticsHub: AnalyticsTracker

    // Cached copy of the signed-in user. It is set in onViewCreated and replaced by each
    // successful update, and leaving edit mode resets the editable fields from it.
    private lateinit var user: User
    // Null until onCreateOptionsMenu runs, so setMenuState uses safe calls on it.
    private var menuItem: MenuItem? = null
    // Becomes true only in onPasswordVerified. It gates whether the Edit/Save labels are shown and
    // hides the menu item.
    private var isAuthenticated = false

    // The shown callers of setEditingState pass at most one true flag, so these two pick one of
    // three modes: credentials, password or neither.
    private var isEditingCredentials = false
    private var isEditingPassword = false

    // Pending values taken from the edit fields. The email is seeded from the user, and both
    // passwords start empty.
    private var email = ""
    private var password = ""
    private var passwordConfirmation = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the session has no user, so this screen needs a signed-in user.
        user = meRepo.getMe()!!

        // On restore, only the email and the three flags come back from the bundle; the password
        // fields keep their empty defaults.
        if (savedInstanceState != null) {
            email = savedInstanceState.getString(KEY_EMAIL)
            isAuthenticated = savedInstanceState.getBoolean(KEY_IS_AUTHENTICATED)
            isEditingCredentials = savedInstanceState.getBoolean(KEY_IS_EDITING_CREDENTIALS)
            isEditingPassword = savedInstanceState.getBoolean(KEY_IS_EDITING_PASSWORD)
        } else {
            email = user.email
            password = ""
            passwordConfirmation = ""
        }

        // Runs after the fields are set, because initViews copies them into the views and applies
        // the restored editing mode.
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile, menu)
        menuItem = menu.findItem(R.id.edit)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // Re-applies the menu state each time the menu is prepared, which keeps the edit item
        // hidden once the user is authenticated.
        setMenuState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.edit) {
            analyticsHub.track(LoginInfoAnalyticsEvents.INSTANCE.editLoginInformationClicked)
            // The edit item does not enter edit mode by itself. It asks for the current password
            // first.
            reAuthenticateUser()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Returns true when the press was used to leave edit mode. Leaving edit mode also discards
    // pending edits through setEditingState.
    fun onBackPressed(): Boolean = if (isEditingPassword || isEditingCredentials) {
        setEditingState(isEditingCredentials = false, isEditingPassword = false)
        true
    } else {
        false
    }

    override fun onResume() {
        super.onResume()

        // textChanges emits the field's current text on subscribe as well as each later change, so
        // every validator runs once when the fragment resumes.
        emailEditText.textChanges()
                .map { it.toString() }
                .doOnNext { validateEmail(it) }
                .compose(bindToLifecycle<String>())
                .subscribe({ email = it }, { logError(it, breadcrumber) })

        // After storing a new password, the confirmation is checked again against it, so the
        // mismatch error follows whichever field changes last.
        passwordEditText.textChanges()
                .map { it.toString() }
                .doOnNext { validatePassword(it) }
                .compose(bindToLifecycle<String>())
                .subscribe({ password = it; validateConfirmPassword(passwordConfirmation) }, { logError(it, breadcrumber) })

        passwordConfirmEditText.textChanges()
                .map { it.toString() }
                .doOnNext { validateConfirmPassword(it) }
                .compose(bindToLifecycle<String>())
                .subscribe({ passwordConfirmation = it }, { logError(it, breadcrumber) })
    }

    // Saves only the email and flags, matching what onViewCreated reads back.
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        savedInstanceState.putString(KEY_EMAIL, email)
        savedInstanceState.putBoolean(KEY_IS_AUTHENTICATED, isAuthenticated)
        savedInstanceState.putBoolean(KEY_IS_EDITING_CREDENTIALS, isEditingCredentials)
        savedInstanceState.putBoolean(KEY_IS_EDITING_PASSWORD, isEditingPassword)
    }

    override fun getTitle(): String = getString(R.string.login_information)

    // The first tap enters credential edit mode. A second tap with valid input saves, and invalid
    // input shows a dialog asking the user to fix problems first.
    @OnClick(R.id.credentialsTitleFrame) internal fun onCredentialsButtonClicked() {
        dismissKeyboard()

        if (isEditingCredentials) {
            if (isInputValid()) {
                if (changesWereMade()) {
                    analyticsHub.track(LoginInfoAnalyticsEvents.INSTANCE.saveEmailClicked)
                    saveUserData()
                } else {
                    analyticsHub.track(LoginInfoAnalyticsEvents.INSTANCE.editEmailClicked)
                    setEditingState(isEditingCredentials = true, isEditingPassword = false)
                }
            } else {
                MaterialDialog.Builder(context!!)
                        .title(R.string.must_fix_problems_first_title)
                        .content(R.string.must_fix_problems_first_content)
                        .positiveText(R.string.ok)
                        .show()
            }
        } else {
            setEditingState(isEditingCredentials = true, isEditingPassword = false)
        }
    }

    // Same flow as onCredentialsButtonClicked, but for the password card and its two fields.
    @OnClick(R.id.passwordTitleFrame) internal fun onPasswordButtonClicked() {
        dismissKeyboard()

        if (isEditingPassword) {
            if (isInputValid()) {
                if (changesWereMade()) {
                    analyticsHub.track(LoginInfoAnalyticsEvents.INSTANCE.savePasswordClicked)
                    saveUserData()
                } else {
                    analyticsHub.track(LoginInfoAnalyticsEvents.INSTANCE.editPasswordClicked)
                    setEditingState(isEditingCredentials = false, isEditingPassword = true)
                }
            } else {
                MaterialDialog.Builder(context!!)
                        .title(R.string.must_fix_problems_first_title)
                        .content(R.string.must_fix_problems_first_content)
                        .positiveText(R.string.ok)
                        .show()
            }
        } else {
            setEditingState(isEditingCredentials = false, isEditingPassword = true)
        }
    }

    private fun changesWereMade(): Boolean = if (isEditingCredentials) email != emailText.text else password != passwordText.text

    // The read-only email shows the stored user email, while the edit field shows the pending
    // email, which may be a restored value. The read-only password always shows a fixed mask.
    private fun initViews() {
        emailText.setText(user.email)

        passwordText.setText("••••••••")

        emailEditText.setText(email)
        passwordEditText.setText(password)

        setEditingState(isEditingCredentials, isEditingPassword)

        // Invisible rather than gone, so the space for the icon stays reserved.
        emailVerifiedIcon.visibility = if (user.emailConfirmed) View.VISIBLE else View.INVISIBLE
    }

    // Reads back the error text the validators set. They write "" on success, so both null and
    // empty count as valid. Only the section being edited is checked: editing the password with
    // "abc" and "abd" leaves a mismatch error, so the result is false.
    private fun isInputValid(): Boolean {
        val isEmailFieldValid = emailTextInput.error.isNullOrEmpty()
        val isPasswordFieldValid = passwordTextInput.error.isNullOrEmpty()
        val isPasswordConfirmationFieldValid = passwordConfirmTextInput.error.isNullOrEmpty()

        return if (isEditingCredentials) {
            isEmailFieldValid
        } else {
            isPasswordFieldValid && isPasswordConfirmationFieldValid
        }
    }

    private fun reAuthenticateUser() {
        // The input callback starts verification and closes the prompt at once, while the progress
        // dialog covers the request.
        val dialog = MaterialDialog.Builder(context!!).title(R.string.verify_account)
                .inputType(InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(R.string.current_password_hint, R.string.empty, { dialog, input -> verifyPassword(input); dialog.dismiss() })
                .positiveText(R.string.submit_button)
                .negativeText(R.string.cancel)
        dialog.show()
    }

    // Adopts the returned user. If its email differs from the pending email, the pending value is
    // replaced and an explanatory dialog is shown. Then the screen leaves edit mode, which resets
    // the fields from this user.
    private fun onUserUpdated(user: User) {
        this.user = user
        if (email != user.email) {
            email = user.email
            MaterialStyledDialog.Builder(context)
                    .setHeaderColor(R.color.brand_accent)
                    .setIcon(R.drawable.messaging)
                    .setTitle(R.string.email_update_title)
                    .setDescription(R.string.email_update_content)
                    .setPositiveText(R.string.ok).show()
        }
        emailVerifiedIcon.visibility = if (user.emailConfirmed) View.VISIBLE else View.INVISIBLE
        emailText.text = email
        setEditingState(isEditingCredentials = false, isEditingPassword = false)
    }

    // Errors without a message produce no dialog.
    private fun onUserUpdateError(t: Throwable) {
        if (t.message != null) {
            MaterialDialog.Builder(context!!)
                    .title(R.string.error_title)
                    .content(t.message!!)
                    .positiveText(R.string.ok)
                    .show()
        }
    }

    // Sends only the section being edited. The progress dialog closes in doOnUnsubscribe, which
    // runs when the subscription ends after success, after an error, or when it is unbound from
    // the lifecycle.
    private fun saveUserData() {
        showProgressDialog(getString(R.string.saving_changes))
        if (isEditingCredentials) {
            viewModel.updateEmail(email)
                    .subscribeOnIo()
                    .observeOnMain()
                    .compose(bindToLifecycle<User>())
                    .doOnUnsubscribe { dismissProgressDialog() }
                    .subscribe(
                            { onUserUpdated(it) },
                            { onUserUpdateError(it) })
        } else if (isEditingPassword) {
            // The confirmation is passed along with the password, so the request can check both.
            viewModel.updatePassword(password, passwordConfirmation)
                    .subscribeOnIo()
                    .observeOnMain()
                    .compose(bindToLifecycle<User>())
                    .doOnUnsubscribe { dismissProgressDialog() }
                    .subscribe(
                            { onUserUpdated(it) },
                            { onUserUpdateError(it) })
        }
    }

    // After verification, the menu is updated and the Edit labels appear, but no card enters edit
    // mode until its title frame is tapped.
    private fun onPasswordVerified() {
        analyticsHub.track(LoginInfoAnalyticsEvents.INSTANCE.editLoginInformationPasswordConfirmed)

        isAuthenticated = true
        setMenuState()
        setCardStates()
    }

    private fun onPasswordError(t: Throwable) {
        if (t.message != null) {
            MaterialDialog.Builder(context!!)
                    .title(R.string.error_title)
                    .content(t.message!!)
                    .positiveText(R.string.ok)
                    .show()
        }
    }

    private fun verifyPassword(input: CharSequence) {
        showProgressDialog(getString(R.string.verifying))

        viewModel.verifyPassword(input.toString())
                .compose(bindToLifecycle<Boolean>())
                .subscribeOnIo()
                .observeOnMain()
                .doOnUnsubscribe { dismissProgressDialog() }
                .subscribe(
                        { onPasswordVerified() },
                        { onPasswordError(it) })
    }

    // Stores the flags first because setCardStates reads them. In edit mode, the chosen card shows
    // its edit container and the other card is hidden.
    private fun setEditingState(isEditingCredentials: Boolean, isEditingPassword: Boolean) {
        this.isEditingCredentials = isEditingCredentials
        this.isEditingPassword = isEditingPassword

        if (this.isEditingCredentials) {
            credentialsCard.visibility = View.VISIBLE
            editCredentialsContainer.visibility = View.VISIBLE
            credentialsContainer.visibility = View.GONE

            passwordCard.visibility = View.GONE
        } else if (this.isEditingPassword) {
            passwordCard.visibility = View.VISIBLE
            editPasswordContainer.visibility = View.VISIBLE
            passwordContainer.visibility = View.GONE

            credentialsCard.visibility = View.GONE
        } else {
            credentialsCard.visibility = View.VISIBLE
            credentialsContainer.visibility = View.VISIBLE
            passwordCard.visibility = View.VISIBLE
            passwordContainer.visibility = View.VISIBLE

            editCredentialsContainer.visibility = View.GONE
            editPasswordContainer.visibility = View.GONE

            email = user.email
            password = ""
            passwordConfirmation = ""

            // Clearing the edit fields also fires their textChanges subscriptions, which write the
            // reset values back into the fields.
            emailEditText.setText(email)
            passwordEditText.setText(password)
            passwordConfirmEditText.setText(passwordConfirmation)
        }

        setCardStates()
    }

    // Once authenticated, the item stays hidden. Otherwise it keeps the Edit title.
    private fun setMenuState() {
        if (isAuthenticated) {
            menuItem?.isVisible = false
        } else {
            menuItem?.setTitle(R.string.edit)
        }
    }

    // Labels read Save only on the card being edited. Both labels stay hidden until the password
    // has been verified.
    private fun setCardStates() {
        if (isAuthenticated) {
            editCredentialsText.visibility = View.VISIBLE
            editPasswordText.visibility = View.VISIBLE
        } else {
            editCredentialsText.visibility = View.GONE
            editPasswordText.visibility = View.GONE
        }

        if (isEditingCredentials) {
            editCredentialsText.setText(R.string.save)
        } else {
            editCredentialsText.setText(R.string.edit)
        }

        if (isEditingPassword) {
            editPasswordText.setText(R.string.save)
        } else {
            editPasswordText.setText(R.string.edit)
        }
    }

    // The result is written into the TextInput error, which is where isInputValid later finds it.
    private fun validateEmail(input: String) = if (InputValidator.isValidEmail(input)) {
        emailTextInput.error = ""
    } else {
        emailTextInput.error = getString(R.string.error_invalid_email)
    }

    // Only an empty password is rejected; no other rule is applied here.
    private fun validatePassword(input: String) = if (input.isNotEmpty()) {
        passwordTextInput.error = ""
    } else {
        passwordTextInput.error = getString(R.string.error_password_cannot_be_empty)
    }

    // Compared with the password last recorded from its field. A later change to the password
    // re-checks this field.
    private fun validateConfirmPassword(input: String) = if (input == password) {
        passwordConfirmTextInput.error = ""
    } else {
        passwordConfirmTextInput.error = getString(R.string.error_passwords_must_match)
    }

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState and onViewCreated. They must stay paired for
         * state to be restored.
         */
        private const val KEY_EMAIL = "key_email"
        private const val KEY_IS_AUTHENTICATED = "key_is_authenticated"
        private const val KEY_IS_EDITING_CREDENTIALS = "key_is_editing_credentials"
        private const val KEY_IS_EDITING_PASSWORD = "key_is_editing_password"

        @JvmField val TAG: String = LoginInformationFragment::class.java.simpleName

        @JvmStatic fun newInstance(): LoginInformationFragment {
            return LoginInformationFragment()
        }
    }
}
