package com.prilelin.permissions

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View
import com.prilelin.ui.widgets.dialog.BaseDialog
import com.prilelin.ui.widgets.dialog.SimpleDialog

/**
 * The dialog shown when permissions were refused: it names the refused ones (PermissionResponseToString) and,
 * with showSettings, offers the app's system settings page.
 */
object PermissionDialogs {
    @JvmStatic
    fun createPermissionDialog(fragment: Fragment, responses: Array<PermissionResponse>, showSettings: Boolean): BaseDialog =
            createPermissionDialog(fragment.requireActivity(), responses, showSettings)

    @JvmStatic
    fun createPermissionDialog(activity: Activity, responses: Array<PermissionResponse>, showSettings: Boolean): BaseDialog {
        val names = responses.filter { it.permissionStatus != PermissionStatus.Allowed }
                .joinToString(", ") { PermissionResponseToString.INSTANCE.permissionNameOf(it) }
        val openSettings = View.OnClickListener { activity.startActivity(AppSettingsIntent(activity.packageName)) }
        return SimpleDialog(activity, null, activity.getString(R.string.permission_denied_title, names),
                null, activity.getString(R.string.permission_denied_instruct_content),
                null, activity.getString(if (showSettings) R.string.permission_denied_instruct_settings else R.string.permission_denied_positive),
                if (showSettings) openSettings else null,
                null, activity.getString(R.string.permission_denied_negative), null, null, true)
    }
}
