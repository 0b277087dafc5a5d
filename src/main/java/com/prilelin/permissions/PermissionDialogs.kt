/*
 * Builds the dialog shown after a permission request in which some permissions were not granted.
 * The dialog lists those permissions and offers a positive and a negative button. With
 * showSettings the positive button opens the app's settings page. Otherwise it asks for the same
 * permissions again, using a callback that each public overload supplies from its Fragment or
 * Activity.
 */
package com.prilelin.permissions

import android.app.Activity
import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import com.prilelin.ui.widgets.dialog.BaseDialog
import com.prilelin.ui.widgets.dialog.SimpleDialog

/**
 * The dialog shown when permissions were refused: it names them and either asks for them again or,
 * with showSettings, opens the app's settings, where a permanently denied permission can be granted.
 */
object PermissionDialogs {
    /**
     * Same result as createDialog for a fragment. It only delegates.
     */
    @JvmStatic
    fun createPermissionDialog(fragment: Fragment, responses: Array<PermissionResponse>, showSettings: Boolean): BaseDialog =
            createDialog(fragment, responses, showSettings)

    @JvmStatic
    fun createPermissionDialog(activity: Activity, responses: Array<PermissionResponse>, showSettings: Boolean): BaseDialog =
            create(activity, responses, showSettings) { activity.requestPermissions(*it) }

    /**
     * requireContext throws if the fragment is not attached, so call this only while it is.
     */
    @JvmStatic
    fun createDialog(fragment: Fragment, responses: Array<PermissionResponse>, showSettings: Boolean): BaseDialog =
            create(fragment.requireContext(), responses, showSettings) { fragment.requestPermissions(*it) }

    private fun create(context: Context, responses: Array<PermissionResponse>, showSettings: Boolean,
                       requestAgain: (Array<Permission>) -> Unit): BaseDialog {
        // Any status other than Allowed counts as denied, and the order of responses is kept. For
        // example, two responses with one Allowed give a single-element array.
        val denied = responses.filter { it.permissionStatus != PermissionStatus.Allowed }.map { it.permission }.toTypedArray()
        // Only exactly one denied permission gets the singular title. Both zero and two or more
        // get the plural one.
        val title = if (denied.size == 1) R.string.permission_rationale_title_single else R.string.permission_rationale_title_plural
        val positive = if (showSettings) R.string.permission_denied_instruct_settings else R.string.permission_denied_positive
        return SimpleDialog(context, null, context.getString(title), null,
                context.getString(R.string.permission_rationale_content) + "\n" + denied.joinToString(", "),
                null, context.getString(positive), View.OnClickListener {
                    // The click re-requests exactly the denied array built above, not every
                    // response.
                    if (showSettings) context.startActivity(AppSettingsIntent(context.packageName)) else requestAgain(denied)
                },
                null, context.getString(R.string.permission_denied_negative), null, null, true)
    }
}
