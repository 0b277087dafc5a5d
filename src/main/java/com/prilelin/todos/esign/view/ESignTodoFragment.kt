/*
 * Shows a signature canvas with submit and clear buttons and a help dialog. It turns user actions
 * into EsignStatus intents for the injected view model and draws each EsignTodoViewState it gets
 * back. All intents leave through one relay exposed by getIntents, and render sets the submit
 * button's loading and enabled state and shows or hides the help dialog. On each resume the
 * storage permissions are checked and requested unless a permission dialog is already showing, and
 * any denied result opens that dialog. The help dialog and canvas listeners are created in
 * onViewCreated, so render depends on that having run first.
 */
package com.prilelin.todos.esign.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.mvi.CachedViewMviFragment
import com.prilelin.mvi.MviContract.MviViewModel
import com.prilelin.permissions.Permission
import com.prilelin.permissions.PermissionDialogs
import com.prilelin.permissions.PermissionResponse
import com.prilelin.permissions.PermissionResponseHandler
import com.prilelin.permissions.PermissionStatus
import com.prilelin.permissions.allPermissionsGranted
import com.prilelin.permissions.handleRequestPermissionsResult
import com.prilelin.permissions.requestPermissions
import com.prilelin.todos.R
import com.prilelin.todos.esign.EsignStatus
import com.prilelin.todos.esign.EsignTodoViewState
import com.prilelin.ui.widgets.dialog.BaseDialog
import com.prilelin.ui.widgets.dialog.SimpleDialog
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_esign_todo.*
import javax.inject.Inject

class ESignTodoFragment : CachedViewMviFragment<EsignStatus, EsignTodoViewState>(), LifecycleTarget, PermissionResponseHandler {

    companion object {
        /**
         * Both permissions are checked and requested together, and a result for either one that is
         * not Allowed counts as a denial.
         */
        private val requiredPermissions = arrayOf(
                Permission.ReadExternalStorage,
                Permission.WriteExternalStorage)

        fun create() = ESignTodoFragment()
    }

    override fun getLayoutRes() = R.layout.fragment_esign_todo

    /**
     * Field-injected and handed to the drawing view in onViewCreated, so injection must happen
     * before the view is created.
     */
    @Inject
    lateinit var imageSaveListener: (String) -> Unit

    @JvmField @Inject
    var viewModel: MviViewModel<EsignStatus, EsignTodoViewState>? = null

    /**
     * Throws if injection has left viewModel null.
     */
    override fun getViewModel() = viewModel!!

    override fun render(viewState: EsignTodoViewState) {
        submitButton.setLoading(viewState.isSubmitting)
        submitButton.isEnabled = viewState.isSubmitButtonEnabled

        if (viewState.isShowingDialog) {
            helpDialog.show()
        } else {
            helpDialog.dismiss()
        }
    }

    /**
     * Assigned in onViewCreated, so a render before that would throw on the unset lateinit.
     */
    private lateinit var helpDialog: BaseDialog
    private var permissionDialog: BaseDialog? = null

    /**
     * A PublishRelay keeps no value, so intents accepted before the base class subscribes to
     * getIntents are dropped.
     */
    private val intentRelay = PublishRelay.create<EsignStatus>()
    override fun getIntents(): Observable<EsignStatus> = intentRelay

    /**
     * Every callback from the drawing view is reported as EsignStatus.Failed.
     */
    private val drawingListener = {
        intentRelay.accept(EsignStatus.Failed.INSTANCE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the help item is added.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        if (!allPermissionsGranted(*requiredPermissions)) {

            // Keeps a new system request from opening on top of the denial dialog; a null dialog
            // counts as not showing.
            if (permissionDialog?.isShowing != true) {
                requestPermissions(*requiredPermissions)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Copies the varargs array into an Array<String> for the permissions helper, which then
        // reports back through handlePermissionResponses.
        handleRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun handlePermissionResponses(responses: Array<PermissionResponse>) {
        val deniedResponses = responses.
                filter { it.permissionStatus != PermissionStatus.Allowed }
                .toTypedArray()

        // Only denials open a dialog, and nothing happens when all are Allowed. Each new dialog
        // replaces the reference that onResume checks.
        if (deniedResponses.isNotEmpty()) {
            permissionDialog = PermissionDialogs.createPermissionDialog(this, deniedResponses, true)
            permissionDialog!!.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helpDialog = SimpleDialog(context!!, null, getString(R.string.todo_esign_title), null,
                getString(R.string.todo_esign_content), null, getString(R.string.ok), null, null, null, null, null, true)
        drawingView.drawingListener = drawingListener
        drawingView.imageSaveListener = imageSaveListener
        submitButton.setOnClickListener {
            // Saving hands the signature's path to imageSaveListener before the submit is sent.
            drawingView.saveImage()
            intentRelay.accept(EsignStatus.Submitting.INSTANCE)
        }
        clearCanvasButton.setOnClickListener {
            drawingView.clear()
            // Clearing the canvas sends EsignStatus.Submitted.
            intentRelay.accept(EsignStatus.Submitted.INSTANCE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.helpButton) {
            // The help item only sends EsignStatus.Idle; the dialog opens only if the next state
            // from the view model sets isShowingDialog.
            intentRelay.accept(EsignStatus.Idle.INSTANCE)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
