/*
 * A fragment that collects a vehicle's mileage and hands user input to a view model, then renders
 * whatever state the view model sends back. In onResume it attaches to the view model and renders
 * each distinct state. After each render it resubscribes to text changes and submit actions, and
 * all of them flow into the events relay that getEvents exposes. In onPause it detaches, and in
 * onDispose it disposes the view model. States drive a progress dialog, a success exit and an
 * ownership dialog. That dialog either dials support or returns to the main activity's Cars tab.
 */
package com.prilelin.features.vehicle.mileage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import butterknife.BindView
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.main.MainActivity
import com.prilelin.features.main.MainViewPagerAdapter
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.ui.widgets.button.BaseCtaButton
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import javax.inject.Inject
import rx.Observable

class EnterMileageFragment :
    BaseRxFragment(),
    LifecycleTarget,
    ConfirmMileageMVVM.View {

    /**
     * The view model reads this relay through getEvents. A relay has no terminal events, so it
     * stays usable across each onResume subscription.
     */
    private val events: PublishRelay<ConfirmMileageMVVM.Event> = PublishRelay.create()

    override fun getEvents(): Observable<ConfirmMileageMVVM.Event> = events

    @Inject
    lateinit var viewModel: ConfirmMileageMVVM.ViewModel

    @Inject
    lateinit var configurationClient: ConfigurationClient

    @Inject
    lateinit var breadcrumber: Logger

    @BindView(R.id.edit_text_mileage)
    lateinit var mileageEditText: EditText

    @BindView(R.id.input_layout_mileage)
    lateinit var mileageTextInput: TextInputLayout

    @BindView(R.id.button_submit)
    lateinit var submitButton: BaseCtaButton

    private var vehicleOwnershipDialog: MaterialStyledDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_enter_mileage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mileageEditText.requestFocus()
        // Suppresses the text selection menu (copy/paste) on the mileage field.
        mileageEditText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }
        }
        mileageEditText.isLongClickable = false
        // Together with the blocked selection menu and disabled long click, this puts the cursor
        // after the last character on every tap, so edits only happen at the end of the text.
        mileageEditText.setOnClickListener {
            with (mileageEditText) {
                isCursorVisible = false
                setSelection(text.length)
                isCursorVisible = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the dialer launched from the ownership dialog uses this request code. The result
        // code is ignored, so any return from the dialer opens the main activity.
        if (requestCode == PHONE_REQUEST_CODE) {
            goToMainActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.attach(this)

        // distinctUntilChanged compares data-class states, so identical states are not
        // re-rendered. switchMap drops the previous input subscriptions on each new state and
        // subscribes again only after onStateChanged has written the field. Because of that order,
        // the text set during rendering is not echoed back as a MileageUpdated event.
        // bindToLifecycle ends the stream at the matching pause.
        viewModel.state
            .distinctUntilChanged()
            .observeOnMain()
            .switchMap { viewState ->
                Observable.just(viewState)
                    .doOnNext { state ->
                        onStateChanged(state)
                    }.flatMap {
                        Observable.merge(textChanges(), submitClicks())
                    }
            }
            .bindToLifecycle(this)
            .subscribe(events)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with attach in onResume, so the view model is attached only while the fragment is
        // resumed.
        viewModel.detach()
    }

    override fun onDispose() {
        super.onDispose()
        viewModel.dispose()
    }

    internal fun textChanges(): Observable<ConfirmMileageMVVM.Event> {
        // textChanges emits the current text as soon as it is subscribed, and skip(1) drops that
        // emission. For example, after rendering "120", that first "120" is discarded, and typing
        // a 5 sends MileageUpdated("1205").
        return RxTextView.textChanges(mileageEditText)
            .skip(1)
            .map { mileageString ->
                ConfirmMileageMVVM.Event.MileageUpdated(mileageString.toString())
            }
    }

    internal fun submitClicks(): Observable<ConfirmMileageMVVM.Event> {
        // Button taps and the keyboard's Done action both become SubmitClicked. The predicate
        // discards any other editor action.
        return Observable.merge(
            RxView.clicks(submitButton)
                .map { Unit },
            RxTextView.editorActionEvents(mileageEditText) { it.actionId() == EditorInfo.IME_ACTION_DONE }
        )
            .map { ConfirmMileageMVVM.Event.SubmitClicked }
    }

    internal fun onStateChanged(state: ConfirmMileageMVVM.ViewState) {
        // Only the first matching branch runs. A submitting state shows the dialog once. Otherwise
        // a non-null vehicle sets RESULT_OK and shows success, even if the progress dialog is up.
        // A finished submit with the dialog still showing dismisses it.
        when {
            state.isSubmitting && !isShowingProgressDialog() -> {
                showProgressDialog(getString(R.string.updating_mileage))
            }
            state.vehicle != null -> {
                activity!!.setResult(Activity.RESULT_OK)
                showProgressSuccessAndFinish(
                    getString(R.string.updating_mileage_success),
                    breadcrumber
                )
            }
            !state.isSubmitting && isShowingProgressDialog() -> dismissProgressDialog()
        }

        // The dialog is cached and shown only when it is not already visible, so repeated states
        // with this flag do not stack dialogs.
        if (state.isOwnershipDialogShowing) {
            showOwnershipDialog()
        }

        // setTextKeepState rewrites the field from state on every render, and the selection then
        // moves the cursor to the end.
        mileageEditText.setTextKeepState(state.mileage)
        mileageEditText.setSelection(mileageEditText.length())

        // The default empty error string is what the layout gets when there is no error.
        mileageTextInput.error = state.error
    }

    private fun showOwnershipDialog() {
        // The dialog is built once and cached in the field. It cannot be cancelled, so the user
        // must choose between dialing and closing.
        vehicleOwnershipDialog = vehicleOwnershipDialog ?: MaterialStyledDialog.Builder(context)
            .setIcon(R.drawable.ic_phone_copy)
            .setHeaderColor(R.color.brand_accent)
            .setHeaderDrawable(R.drawable.wallpaper as Int?)
            .setTitle(R.string.ownership_verification_failed_title)
            .setDescription(R.string.ownership_verification_failed_content)
            .setPositiveText(R.string.ownership_verification_failed_positive)
            .setNegativeText(R.string.close)
            .onPositive { _, _ ->
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    // The support number is read from the configuration client when the button is
                    // tapped, not when the dialog is built.
                    data = Uri.parse("tel:${configurationClient.support().supportPhone}")
                }
                startActivityForResult(callIntent, PHONE_REQUEST_CODE)
            }
            .setCancelable(false)
            .onNegative { _, _ ->
                goToMainActivity()
            }
            .build()
        vehicleOwnershipDialog?.let {
            if (!it.isShowing()) {
                it.show()
            }
        }
    }

    private fun goToMainActivity() {
        startActivity(MainActivity.createIntent(context!!, MainViewPagerAdapter.MenuOption.Cars))
    }

    companion object {
        /**
         * onActivityResult matches this value to recognise a return from the dialer.
         */
        private var PHONE_REQUEST_CODE = 999
        @JvmStatic
        val TAG: String = EnterMileageFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): EnterMileageFragment {
            return EnterMileageFragment()
        }
    }
}
