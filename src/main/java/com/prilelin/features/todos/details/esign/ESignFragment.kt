/*
 * Collects a hand-drawn signature and hands the saved image path back as the activity result under
 * `KEY_ESIGN_PATH`. Setup disables submit and builds a help dialog chosen by `eSignType`.
 * `onResume` wires the canvas and buttons only once both storage permissions are granted;
 * otherwise it asks for them. Drawing enables submit and clearing disables it. Submit makes the
 * drawing view save, and its callback sets `RESULT_OK` and finishes. A denied permission shows a
 * dialog that must be answered, leading to app settings or to closing the screen.
 */
package com.prilelin.features.todos.details.esign

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxFragment
import com.prilelin.common.util.IntentFactory
import com.prilelin.permissions.Permission
import com.prilelin.permissions.PermissionResponse
import com.prilelin.permissions.PermissionResponseHandler
import com.prilelin.permissions.PermissionStatus
import com.prilelin.permissions.allPermissionsGranted
import com.prilelin.permissions.handleRequestPermissionsResult
import com.prilelin.permissions.requestPermissions
import com.prilelin.repos.me.SessionRepository
import com.prilelin.ui.widgets.button.BaseCtaButton
import com.prilelin.ui.widgets.views.DrawingView
import com.prilelin.util.NumberFormatter
import javax.inject.Inject

class ESignFragment: BaseRxFragment(), LifecycleTarget, PermissionResponseHandler {

    companion object {
        const val TAG = "ESignFragment"
        const val KEY_ESIGN_PATH = "key_esign_path"

        fun newInstance(): ESignFragment {
            return ESignFragment()
        }
    }

    @Inject
    internal lateinit var meRepo: SessionRepository

    /**
     * Provided by injection. It decides the help dialog text and whether the payoff prompt is
     * shown.
     */
    @Inject
    lateinit var eSignType: ESignType

    @BindView(R.id.esign_canvas)
    internal lateinit var drawingView: DrawingView
    @BindView(R.id.clear_button)
    internal lateinit var clearButton: ImageButton
    @BindView(R.id.sign_prompt)
    internal lateinit var signPrompt: TextView

    @BindView(R.id.submit)
    internal lateinit var submitButton: BaseCtaButton

    private var dialog : MaterialDialog? = null

    /**
     * Stops `onResume` from issuing a second request while one is pending or its denial dialog is
     * up. Only that dialog's dismissal clears it.
     */
    private var isShowingPermissions = false

    /**
     * Any stroke on the canvas makes the signature submittable.
     */
    private val drawListener: () -> Unit = {
        submitButton.isEnabled = true
    }

    /**
     * Runs after the drawing view has stored the image. It sets the path as the activity's result
     * and closes the screen.
     */
    private val imageSaveListener: (String) -> Unit = { path ->
        val data = Intent()
        data.putExtra(KEY_ESIGN_PATH, path)
        activity!!.setResult(Activity.RESULT_OK, data)
        activity!!.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_esign, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog()
        // Submit stays disabled until `drawListener` reports a stroke.
        submitButton.isEnabled = false

        if(eSignType == ESignType.PayoffAuthorization) {
            // Builds first name plus last initial and a period, so first name Ana and last name
            // Ruiz give "Ana R.". It needs a signed-in user and a non-empty last name, or the `!!`
            // or `substring` throws.
            signPrompt.text = getString(R.string.sign_payoff_signature_label, "${meRepo.getMe()!!.firstName} ${meRepo.getMe()!!.lastName.substring(0, 1)}.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Listeners are attached only with both permissions, so until then the canvas and buttons
        // do nothing. Because this runs on every resume, coming back from settings with access
        // granted wires them then.
        if(allPermissionsGranted(Permission.ReadExternalStorage, Permission.WriteExternalStorage)) {
            initListeners()
        } else if(!isShowingPermissions) {
            isShowingPermissions = true
            requestStoragePermissions()
        }
    }

    @OnClick(R.id.help_button)
    internal fun showHelp() { dialog!!.show() }

    private fun initDialog() {
        val titleRes: Int
        val contentRes: Int
        // Only `BillOfSale` gets its own help text; every other type shares the generic e-sign
        // text.
        when(eSignType) {
            ESignType.BillOfSale -> {
                titleRes = R.string.sign_bill_of_sale_title
                contentRes = R.string.sign_bill_of_sale_content
            }
            else -> {
                titleRes = R.string.e_sign_title
                contentRes = R.string.e_sign_content
            }
        }
        dialog = MaterialDialog.Builder(context!!)
                .title(titleRes)
                .content(contentRes)
                .positiveText(R.string.ok)
                .build()
    }

    private fun initListeners() {
        clearButton.setOnClickListener { clearCanvas() }
        submitButton.setOnClickListener { submitSignature() }
        drawingView.setDrawingListener(drawListener)
        drawingView.setImageSaveListener(imageSaveListener)
    }

    private fun clearCanvas() {
        drawingView.clear()
        submitButton.isEnabled = false
    }

    private fun submitSignature() {
        // Return back with image path
        drawingView.saveImage()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Spreading into `arrayOf` turns the `Array<out String>` parameter into a plain
        // `Array<String>` for the helper.
        handleRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    override fun handlePermissionResponses(responses: Array<PermissionResponse>) {
        val deniedPermissions = responses.asList()
                // We only care when they don't all work
                .filter     { it.permissionStatus != PermissionStatus.Allowed }
                .map        { it.permission.toString() }
        // When every response is Allowed nothing happens here; the next `onResume` finds the
        // permissions and attaches the listeners.
        if(deniedPermissions.isNotEmpty()) {
            onPermissionDenied(deniedPermissions)
        }
    }

    private fun onPermissionDenied(failed: List<String>) {
        // Permission identifiers are turned into display names and joined with commas for the
        // title.
        val permissions = NumberFormatter.toPermissionNames(failed)
        val permissionsString = permissions.joinToString(", ")
        MaterialDialog.Builder(context!!)
                .title(getString(R.string.permission_denied_title, permissionsString))
                .content(R.string.permission_denied_instruct_content)
                .negativeText(R.string.cancel)
                .positiveText(R.string.permission_denied_instruct_settings)
                .onPositive(MaterialDialog.SingleButtonCallback {
                    // Opens this app's system settings so access can be granted. On return,
                    // `onResume` checks again.
                    _, _ -> startActivity(IntentFactory.appSettingsIntent(context!!))
                })
                .onNegative(MaterialDialog.SingleButtonCallback {
                    // Declining closes the signature screen without setting a result.
                    _, _ -> activity!!.finish()
                })
                .cancelable(false)
                .dismissListener(DialogInterface.OnDismissListener {
                    // Clearing the flag lets a later `onResume` request the permissions again if
                    // they are still missing.
                    isShowingPermissions = false
                })
                .show()
    }

    private fun requestStoragePermissions() {
        requestPermissions(Permission.ReadExternalStorage, Permission.WriteExternalStorage)
    }

}
