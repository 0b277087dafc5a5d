/*
 * Shows the signed-in user's profile (first and last name, phone, date of birth and a driver
 * license image) and lets the user edit it, swapping read-only text views for edit fields.
 * onViewCreated seeds the draft fields firstName, lastName, phoneNumber and dateOfBirth, and Rx
 * text-change subscriptions then keep them in step with the edit fields. Validation and saving
 * read only these drafts, never the views. The options menu item toggles between entering edit
 * mode and saving; a successful save turns the returned user into the new baseline shown in the
 * text views. Drafts and the editing flag survive recreation through the saved-state bundle, and
 * editing is refused while the user has active transactions.
 */
package com.prilelin.features.account.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.graphics.drawable.DrawableCompat
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.BlinkerDateFormat
import com.prilelin.api.models.User
import com.prilelin.common.util.DateFormats
import com.prilelin.common.util.DateUtils
import com.prilelin.common.util.IntentFactory
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.account.address.AddressFragment
import com.prilelin.features.account.bank.BaseAccountFragment
import com.prilelin.features.todos.details.license.AddDriverLicenseActivity
import com.prilelin.repos.me.SessionRepository
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.ui.widgets.dialog.SimpleDialog
import com.prilelin.util.FragmentColorUtils
import com.prilelin.util.InputValidator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.widget.RxTextView
import com.trello.rxlifecycle.kotlin.bindToLifecycle

import java.util.Date

import javax.inject.Inject

/**
 * Gets the user's name, phone, date of birth and license state from meRepo rather than from
 * fragment arguments, and sends updates and reloads through viewModel.
 */
class ProfileFragment : BaseAccountFragment(), LifecycleTarget {

    companion object {
        /**
         * Request code that onActivityResult matches, so the license is reloaded only when
         * AddDriverLicenseActivity returns RESULT_OK.
         */
        private const val REQUEST_LICENSE = 111
        @JvmField
        val TAG: String = ProfileFragment::class.java.simpleName
        /**
         * Bundle keys written in onSaveInstanceState and read back in onViewCreated, so unsaved
         * drafts and edit mode survive recreation.
         */
        private const val KEY_FIRST_NAME = "key_first_name"
        private const val KEY_LAST_NAME = "key_last_name"
        private const val KEY_PHONE_NUMBER = "key_phone_number"
        private const val KEY_DATE_OF_BIRTH = "key_date_of_birth"
        private const val KEY_IS_EDITING = "key_is_editing"
        /**
         * Takes no arguments, because the fragment reads its user from meRepo in onViewCreated.
         */
        @JvmStatic
        fun newInstance(): ProfileFragment {
            val fragment = ProfileFragment()
            return fragment
        }
    }


    @Inject
    lateinit var meRepo: SessionRepository

    @Inject
    lateinit var viewModel: ProfileViewModel

    @Inject
    lateinit var breadcrumber: Logger

    @Inject
    lateinit var configurationClient: ConfigurationClient

    @Inject
    lateinit var analyticsHub: AnalyticsTracker

    @BindView(R.id.button_add_license)
    lateinit var buttonAddLicense: Button

    @BindView(R.id.text_first_name)
    lateinit var textFirstName: TextView

    @BindView(R.id.text_last_name)
    lateinit var textLastName: TextView

    @BindView(R.id.text_phone_number)
    lateinit var textPhoneNumber: TextView

    @BindView(R.id.text_dob)
    lateinit var textDoB: TextView

    @BindView(R.id.edit_text_first_name)
    lateinit var editTextFirstName: EditText

    @BindView(R.id.edit_text_last_name)
    lateinit var editTextLastName: EditText

    @BindView(R.id.edit_text_phone_number)
    lateinit var editTextPhoneNumber: EditText

    @BindView(R.id.edit_text_dob)
    lateinit var editTextDoB: EditText

    @BindView(R.id.container_info)
    lateinit var containerInfo: View

    @BindView(R.id.container_names)
    lateinit var containerNames: View

    @BindView(R.id.container_edit_names)
    lateinit var containerEditNames: View

    @BindView(R.id.container_edit_info)
    lateinit var containerEditInfo: View

    @BindView(R.id.text_input_first_name)
    lateinit var textInputFirstName: TextInputLayout

    @BindView(R.id.text_input_last_name)
    lateinit var textInputLastName: TextInputLayout

    @BindView(R.id.text_input_phone_number)
    lateinit var textInputPhoneNumber: TextInputLayout

    @BindView(R.id.text_input_dob)
    lateinit var textInputDoB: TextInputLayout

    @BindView(R.id.image_drivers_license)
    lateinit var imageDriversLicense: ImageView

    @BindView(R.id.loading_spinner)
    lateinit var loadingSpinner: ProgressBar


    /**
     * Baseline user: set from meRepo in onViewCreated and replaced in onUserUpdated. Its
     * hasActiveTransactions and driverLicense drive editing permission and the license image.
     */
    private lateinit var user: User
    /**
     * Stays null until onCreateOptionsMenu runs, which is why setMenuState uses ?. calls.
     */
    private var menuItem: MenuItem? = null
    private var isEditing: Boolean = false
    /**
     * Unsaved drafts, nullable because Bundle.getString returns null for a missing key.
     * changesWereMade treats a null draft as unchanged.
     */
    private var phoneNumber: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    private var dateOfBirth: String? = null
    /**
     * Kept so onUserUpdateError can skip building a second dialog while one is still showing.
     */
    private var errorDialog: SimpleDialog? = null

    override fun getTitle(): String = getString(R.string.profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is never called and the edit/save item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the session repository has no current user when the view is created.
        user = meRepo.me!!

        // Restored drafts take priority over the user's stored values, so edits in progress are
        // not replaced by the saved profile after rotation.
        if (savedInstanceState != null) {
            firstName = savedInstanceState.getString(KEY_FIRST_NAME)
            lastName = savedInstanceState.getString(KEY_LAST_NAME)
            phoneNumber = savedInstanceState.getString(KEY_PHONE_NUMBER)
            dateOfBirth = savedInstanceState.getString(KEY_DATE_OF_BIRTH)
            isEditing = savedInstanceState.getBoolean(KEY_IS_EDITING)
        } else {
            firstName = user.firstName
            lastName = user.lastName
            phoneNumber = user.phone
            dateOfBirth = user.dob
        }
        // initViews fills the edit fields first. RxTextView.textChanges emits the current text on
        // subscription, so after initValidators the drafts mirror exactly what the edit fields
        // hold.
        initViews()
        initValidators()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile, menu)
        menuItem = menu.findItem(R.id.edit)
    }

    /**
     * Runs again after the menu is built or invalidated, so a restored isEditing shows the save
     * title instead of edit.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        setMenuState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit) {
            onMenuItemClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_FIRST_NAME, firstName)
        outState.putString(KEY_LAST_NAME, lastName)
        outState.putString(KEY_PHONE_NUMBER, phoneNumber)
        outState.putString(KEY_DATE_OF_BIRTH, dateOfBirth)
        outState.putBoolean(KEY_IS_EDITING, isEditing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed license flow leaves the current image as it is.
        if (requestCode == REQUEST_LICENSE && resultCode == Activity.RESULT_OK) {
            reloadLicense()
        }
    }

    private fun startDriverLicenseActivity() {
        analyticsHub.track(ProfileAnalyticsEvents.INSTANCE.getProfileEditDriversLicenseClicked())
        // Launched for a result so that onActivityResult can refresh the license image when it
        // finishes.
        val intent = AddDriverLicenseActivity.createIntent(context, false)
        startActivityForResult(intent, REQUEST_LICENSE)
    }

    /**
     * Unlike the license button, address navigation is not gated by isAllowedToEdit.
     */
    @OnClick(R.id.button_address)
    internal fun onAddressClicked() {
        navigateToAddressFragment()
    }

    @OnClick(R.id.button_add_license)
    internal fun onAddLicenseClicked() {
        // Adding a license counts as an edit, so it follows the same active-transaction rule as
        // the menu item.
        if (isAllowedToEdit()) {
            startDriverLicenseActivity()
        } else {
            showEditingDisabledDialog()
        }
    }

    /**
     * Compares the name drafts with the read-only views, which hold the last saved values. It
     * decides whether the reverification confirmation is needed; a null draft counts as unchanged.
     */
    private fun changesWereMadeToName(): Boolean {
        val firstNameChanged = firstName != null && firstName != textFirstName.text
        val lastNameChanged = lastName != null && lastName != textLastName.text
        return firstNameChanged || lastNameChanged
    }

    private fun changesWereMade(): Boolean {
        val firstNameChanged = firstName != null && firstName != textFirstName.text
        val lastNameChanged = lastName != null && lastName != textLastName.text
        // Both phone views carry a PhoneNumberFormattingTextWatcher, so the draft and the baseline
        // text are formatted the same way before this string comparison.
        val phoneChanged = phoneNumber != null && phoneNumber != textPhoneNumber.text.toString()
        // Once the edit field emits, dateOfBirth holds US-format text, while textDoB shows a long
        // date. Both go through toIsoDate before comparing.
        val dobChanged = dateOfBirth != null &&
                DateUtils.toIsoDate(dateOfBirth) != DateUtils.toIsoDate(textDoB.text.toString())

        return firstNameChanged || lastNameChanged || phoneChanged || dobChanged
    }

    private fun initViews() {
        // Tints the add icon with the primary color and places it in the top slot, the second
        // argument, of the license button.
        val drawable = resources.getDrawable(R.drawable.add_icon)
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        val color = FragmentColorUtils.getColor(this, R.color.primary)
        DrawableCompat.setTint(wrappedDrawable, color)
        buttonAddLicense.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

        // The same formatting on both views keeps the draft and the baseline comparable in
        // changesWereMade.
        editTextPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        textPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        // The read-only views show the user's saved values as the baseline, while the edit fields
        // below get the drafts, which may hold restored unsaved edits.
        textFirstName.text = user.firstName
        textLastName.text = user.lastName
        textPhoneNumber.text = user.phone
        textDoB.text = DateUtils.toLongDate(dateOfBirth)

        editTextFirstName.setText(firstName)
        editTextLastName.setText(lastName)
        editTextPhoneNumber.setText(phoneNumber)
        // dateOfBirth goes through toLongDate for display but toUsDate for the edit field,
        // matching the MM/dd/yyyy pattern that isDateOfBirthValid parses.
        editTextDoB.setText(DateUtils.toUsDate(dateOfBirth))

        setLicenseImage(user)

        // Reapplies the possibly restored edit mode and updates the menu title if the menu already
        // exists.
        setEditingState(isEditing)

    }

    private fun initValidators() {
        val firstNameObservable = RxTextView.textChanges(editTextFirstName)
                .map { charSequence -> charSequence.toString() }
        val lastNameObservable = RxTextView.textChanges(editTextLastName)
                .map { charSequence -> charSequence.toString() }
        val phoneNumberObservable = RxTextView.textChanges(editTextPhoneNumber)
                .map { charSequence -> charSequence.toString() }
        val dobObservable = RxTextView.textChanges(editTextDoB)
                .map { charSequence -> charSequence.toString() }

        // Each subscription is bound to the fragment lifecycle and ends with it. Errors are only
        // logged through breadcrumber and are not shown to the user.
        firstNameObservable.bindToLifecycle(this)
                .subscribe({ this.onFirstNameChanged(it) }, { this.logError(it, breadcrumber) })
        lastNameObservable.bindToLifecycle(this)
                .subscribe({ this.onLastNameChanged(it) }, { this.logError(it, breadcrumber) })
        phoneNumberObservable.bindToLifecycle(this)
                .subscribe({ this.onPhoneNumberChanged(it) }, { this.logError(it, breadcrumber) })
        dobObservable.bindToLifecycle(this)
                .subscribe({ this.onDateOfBirthChanged(it) }, { this.logError(it, breadcrumber) })
    }

    /**
     * With a license, this hides the add button (INVISIBLE keeps its space) and loads pathLarge
     * into the image with a placeholder. Without one, it shows the button and hides the spinner.
     */
    private fun setLicenseImage(user: User) {
        if (user.driverLicense != null) {
            loadingSpinner.visibility = View.VISIBLE
            buttonAddLicense.visibility = View.INVISIBLE
            Glide.with(context!!)
                .load(user.driverLicense?.pathLarge)
                .apply(RequestOptions().placeholder(R.drawable.rounded_border_background))
                .into(imageDriversLicense)
        } else {
            loadingSpinner.visibility = View.INVISIBLE
            buttonAddLicense.visibility = View.VISIBLE
        }
    }

    private fun isAllowedToEdit(): Boolean {
        // Editing is blocked while the user has active transactions. Both the menu item and the
        // license button check this.
        return !user.hasActiveTransactions
    }

    private fun isInputValid(): Boolean {
        // The && short-circuits, so fields after the first invalid one are not checked and their
        // error text is not refreshed. For example, a blank first name leaves the last-name error
        // untouched.
        return isFirstNameValid() && isLastNameValid() && isPhoneNumberValid() && isDateOfBirthValid()
    }

    /**
     * While editing, this validates and then chooses between a reverification prompt, a direct
     * save, or simply leaving edit mode. While not editing, it enters edit mode if allowed.
     */
    private fun onMenuItemClicked() {
        dismissKeyboard()
        if (isEditing) {
            analyticsHub.track(ProfileAnalyticsEvents.INSTANCE.getSaveProfileClicked())
            if (isInputValid()) {
                // A changed name requires the profile to be verified again, so ask first
                if (changesWereMadeToName()) {
                    // Saving happens only on the positive button. Cancel keeps the fragment in
                    // edit mode with the drafts intact.
                    MaterialDialog.Builder(context!!)
                            .title(R.string.saving_profile_will_require_reverification_title)
                            .content(R.string.saving_profile_will_require_reverification_message)
                            .negativeText(R.string.cancel)
                            .positiveText(R.string.ok)
                            .onPositive { _, _ -> saveUserData() }
                            .show()
                } else if (changesWereMade()) {
                    saveUserData()
                } else {
                    // Nothing changed, so it leaves edit mode without any network call.
                    setEditingState(false)
                }
            } else {
                // The validators have already set the per-field error texts; this dialog only
                // tells the user that they must fix them before saving.
                MaterialDialog.Builder(context!!)
                        .title(R.string.must_fix_problems_first_title)
                        .content(R.string.must_fix_problems_first_content)
                        .positiveText(R.string.ok)
                        .show()
            }
        } else {
            analyticsHub.track(ProfileAnalyticsEvents.INSTANCE.getEditProfileClicked())
            if (isAllowedToEdit()) {
                setEditingState(true)
            } else {
                showEditingDisabledDialog()
            }
        }
    }

    private fun reloadLicense() {
        // Fetches a fresh user only to refresh the license image. The user field keeps its earlier
        // snapshot.
        val observable = viewModel.reloadUser().observeOnMain()
        observable.bindToLifecycle(this)
                .subscribe({ this.setLicenseImage(it) }, { this.showErrorWithToast(it, breadcrumber) })
    }

    private fun navigateToAddressFragment() {
        analyticsHub.track(ProfileAnalyticsEvents.INSTANCE.getProfileAddressClicked())
        val fragmentManager = fragmentManager!!
        // Reuses an AddressFragment already registered under AddressFragment.TAG, or creates a new
        // one otherwise.
        val fragment: AddressFragment =
            fragmentManager.findFragmentByTag(AddressFragment.TAG) as AddressFragment? ?: AddressFragment.newInstance()

        // Replaces the content of fragment_container and adds the transaction to the back stack,
        // so Back returns to this profile.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment, TAG)
                .addToBackStack(null)
                .commit()

    }

    /**
     * The server's user becomes the new baseline: drafts and read-only views are reset from it and
     * edit mode ends. The edit fields keep whatever the user typed.
     */
    private fun onUserUpdated(user: User) {
        this.user = user
        firstName = user.firstName
        lastName = user.lastName
        phoneNumber = user.phone
        dateOfBirth = user.dob
        textPhoneNumber.setText("")
        textFirstName.text = firstName
        textLastName.text = lastName
        textPhoneNumber.text = user.phone
        textDoB.text = DateUtils.toLongDate(dateOfBirth)
        setEditingState(false)
    }

    private fun onUserUpdateError(t: Throwable) {
        // Builds a new dialog only when none exists or the previous one has been dismissed, so
        // repeated failures don't stack dialogs.
        if (errorDialog == null || errorDialog!!.isShowing.not()) {
            errorDialog = SimpleDialog(context!!,
                    R.string.api_generic_error_title,
                    null,
                    null,
                    t.message ?: getString(R.string.error_something_went_wrong),
                    R.string.contact_support_call,
                    null,
                    View.OnClickListener {
                        // The call-support action dials the support phone number from the remote
                        // configuration.
                        val intent = IntentFactory.dialIntent(configurationClient.support().supportPhone)
                        context?.startActivity(intent)
                    },
                    R.string.close,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false)
            errorDialog?.show()
        }
    }

    private fun saveUserData() {
        showProgressDialog(getString(R.string.saving_changes))
        // A blank draft sends no date. Otherwise the US-format draft is converted to ISO before
        // BlinkerDateFormat parses it into a Date.
        val date: Date? = if (dateOfBirth.isNullOrBlank()) {
            null
        } else {
            BlinkerDateFormat.from(DateUtils.toIsoDate(dateOfBirth!!))
        }
        val observable = viewModel.updateUser(
                firstName,
                lastName,
                date,
                phoneNumber)
                .observeOnMain()

        observable.bindToLifecycle(this)
                .doOnTerminate(this::dismissProgressDialog)
                .subscribe({ this.onUserUpdated(it!!) }, { this.onUserUpdateError(it) })
    }

    /**
     * The edit containers and the read-only containers are mutually exclusive, and GONE removes
     * the hidden pair from layout. The menu title follows the same flag.
     */
    private fun setEditingState(isEditing: Boolean) {
        this.isEditing = isEditing
        if (this.isEditing) {
            containerEditNames.visibility = View.VISIBLE
            containerEditInfo.visibility = View.VISIBLE
            containerNames.visibility = View.GONE
            containerInfo.visibility = View.GONE
        } else {
            containerEditNames.visibility = View.GONE
            containerEditInfo.visibility = View.GONE
            containerNames.visibility = View.VISIBLE
            containerInfo.visibility = View.VISIBLE
        }
        setMenuState()
    }

    private fun setMenuState() {
        if (isEditing) {
            menuItem?.setTitle(R.string.save)
        } else {
            menuItem?.setTitle(R.string.edit)
        }
    }

    /**
     * Each change handler stores the draft and clears the field's error, so a stale message goes
     * away as the user types. Validation sets it again on the next save.
     */
    private fun onDateOfBirthChanged(dateOfBirth: String) {
        this.dateOfBirth = dateOfBirth
        textInputDoB.error = ""
    }

    private fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName
        textInputFirstName.error = ""
    }

    private fun onLastNameChanged(lastName: String) {
        this.lastName = lastName
        textInputLastName.error = ""
    }

    private fun onPhoneNumberChanged(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        textInputPhoneNumber.error = ""
    }

    private fun isDateOfBirthValid(): Boolean {
        // An empty date of birth is allowed. Otherwise it must parse as MM/dd/yyyy and be in the
        // past, so "01/15/2999" parses but fails isPast. Any parse exception counts as invalid.
        val valid: Boolean = if (dateOfBirth.isNullOrBlank()) true
        else try {
            val date = DateFormats.parseLocal(dateOfBirth, "MM/dd/yyyy")
            InputValidator.isPast(date)
        } catch (e: Exception) {
            false
        }
        if (valid) {
            textInputDoB.error = ""
        } else {
            textInputDoB.error = getString(R.string.error_invalid_date_of_birth)
        }
        return valid
    }

    private fun isFirstNameValid(): Boolean {
        // isNullOrBlank rejects null, "" and whitespace-only input such as "   ".
        val valid = !firstName.isNullOrBlank()
        if (valid) {
            textInputFirstName.error = ""
        } else {
            textInputFirstName.error = getString(R.string.error_cannot_be_empty)
        }
        return valid
    }

    private fun isLastNameValid(): Boolean {
        val valid = !lastName.isNullOrBlank()
        if (valid) {
            textInputLastName.error = ""
        } else {
            textInputLastName.error = getString(R.string.error_cannot_be_empty)
        }
        return valid
    }

    private fun isPhoneNumberValid(): Boolean {
        // An empty phone number is accepted; any other value must satisfy
        // InputValidator.isValidPhoneNumber.
        val valid = InputValidator.isValidPhoneNumber(phoneNumber) || phoneNumber.isNullOrBlank()
        if (valid) {
            textInputPhoneNumber.error = ""
        } else {
            textInputPhoneNumber.error = getString(R.string.error_invalid_phone_number)
        }
        return valid
    }


    /**
     * Shown when hasActiveTransactions blocks entering edit mode or adding a license.
     */
    private fun showEditingDisabledDialog() {
        MaterialDialog.Builder(context!!)
                .title(R.string.error_unable_to_edit_title)
                .content(R.string.error_unable_to_edit)
                .positiveText(R.string.ok)
                .show()
    }


}
