/*
 * Shows the signed-in user's name, verified badge and avatar, and sends the screen's buttons to
 * personal details, the file cabinet or sign-out. A new avatar goes through a chain of activity
 * results. The picker dialog starts a gallery or camera request, and either one, when it succeeds,
 * opens the crop screen. The crop result is then uploaded through the view model and the fields
 * are redrawn. The picked avatar URI and the picker survive recreation through the saved-instance
 * bundle, and updateFields shows that local URI in place of the stored profile picture URL.
 */
package com.prilelin.features.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.camera.CropPhotoActivity
import com.prilelin.common.util.subscribeIoObserveMain
import com.prilelin.data.app.SessionManager
import com.prilelin.features.account.bank.BaseAccountFragment
import com.prilelin.features.account.file.FileCabinetFragment
import com.prilelin.features.account.personal.PersonalFragment
import com.prilelin.features.onboarding.OnBoardingActivity
import com.prilelin.repos.me.SessionRepository
import com.prilelin.ui.widgets.views.AvatarImageView
import com.prilelin.util.ProfilePhotoPicker
import com.prilelin.util.helpers.ImageUtilsKt
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import javax.inject.Inject

class AccountFragment : BaseAccountFragment(), LifecycleTarget {


    companion object {
        /**
         * onCreate must read these keys exactly as onSaveInstanceState writes them, or the avatar
         * URI and the picker are lost when the fragment is recreated.
         */
        private const val KEY_UPDATED_AVATAR = "KEY_UPDATED_AVATAR"
        private const val KEY_UTILS = "KEY_UTILS"

        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }

        const val TAG = "AccountFragment"
    }

    @Inject
    internal lateinit var analyticsHub: AnalyticsTracker

    @Inject
    internal lateinit var sessionManager: SessionManager

    @Inject
    internal lateinit var meRepo: SessionRepository

    @Inject
    internal lateinit var viewModel: AccountViewModel

    @Inject
    internal lateinit var breadcrumber: Logger

    /**
     * This is set only from a crop result. While it is non-null, updateFields shows it instead of
     * the profile picture URL read from meRepo.
     */
    private var updatedAvatar: Uri? = null
    /**
     * A new picker is created on each avatar click and kept across recreation. onActivityResult
     * dereferences it with !! for requests 1001 and 2002, so it must be set before those results
     * arrive.
     */
    private var selectorUtils: ProfilePhotoPicker? = null

    override fun getTitle(): String {
        return getString(R.string.account_title)
    }

    @BindView(R.id.image_avatar)
    internal lateinit var imageAvatar: AvatarImageView

    @BindView(R.id.text_name)
    internal lateinit var textName: TextView

    @OnClick(R.id.image_avatar)
    internal fun onAvatarClicked() {
        analyticsHub.track(AccountAnalyticsEvents.avatarClicked)
        showPhotoSelectorDialog()
    }

    @OnClick(R.id.button_personal)
    internal fun onPersonalClicked() {
        analyticsHub.track(AccountAnalyticsEvents.personalClicked)
        navigateToPersonal()
    }

    @OnClick(R.id.button_file_cabinet)
    internal fun onFileCabinetClicked() {
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetClicked)
        navigateToFileCabinet()
    }

    @OnClick(R.id.button_sign_out)
    internal fun onSignOutClicked() {
        analyticsHub.track(AccountAnalyticsEvents.signOutClicked)
        sessionManager.delete()
        navigateToOnBoardingActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateFields()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These are restored in onCreate, before onViewCreated, so updatedAvatar is in place when
        // updateFields first runs.
        if (savedInstanceState != null) {
            updatedAvatar = savedInstanceState.getParcelable(KEY_UPDATED_AVATAR)
            selectorUtils = savedInstanceState.getParcelable(KEY_UTILS)

            // Binds the picker restored from the bundle to this new fragment instance.
            selectorUtils?.attachFragment(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(KEY_UPDATED_AVATAR, updatedAvatar)
        outState.putParcelable(KEY_UTILS, selectorUtils)
    }

    /**
     * The picker is null if the avatar was never clicked, so it is disposed only when present.
     */
    override fun onDispose() {
        super.onDispose()
        viewModel.dispose()
        selectorUtils?.dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Permission for request 2002 is revoked before the result-code check, so this happens on
        // cancel as well as on success.
        if (requestCode == 2002)
            selectorUtils!!.revokePhotoPermission()

        // A cancelled or failed result stops here and leaves updatedAvatar and the screen
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // selected image, falling back to the picker's photo URI
            1001 -> {
                // A result that carries a URI crops that URI. A null intent or null data falls
                // back to the picker's photo URI.
                var uri = data?.data ?: selectorUtils!!.getPhotoUri()
                startActivityForResult(
                        CropPhotoActivity.newIntent(activity, uri, CropImageView.CropShape.OVAL, "Avatar", Pair(1, 1), 400),
                        3003)
            }

            // photo taken into the picker's photo URI
            2002 -> {
                val uri = selectorUtils!!.getPhotoUri()
                startActivityForResult(
                        CropPhotoActivity.newIntent(activity, uri, CropImageView.CropShape.OVAL, "Avatar", Pair(1, 1), 400),
                        3003)
            }

            // cropped avatar
            3003 -> {
                // The cropped URI is stored before the upload, so every later updateFields call
                // shows it. This step needs an intent whose data URI has a path, which becomes the
                // file to upload.
                updatedAvatar = data!!.data

                val uri = updatedAvatar!!.path

                initiateUploadAvatar(File(uri!!))
            }
        }
    }

    private fun initiateUploadAvatar(file: File) {
        // Work runs on IO and is delivered on main, and bindToLifecycle ties it to this fragment's
        // lifecycle. The progress dialog appears at subscribe time. On success it is dismissed and
        // the fields are redrawn; errors go to showError along with the breadcrumb logger.
        viewModel.updateAvatarImage(file).subscribeIoObserveMain()
                .compose(bindToLifecycle())
                .doOnSubscribe { showProgressDialog(getString(R.string.uploading)) }
                .subscribe({
                    dismissProgressDialog()
                    updateFields()
                }, { err -> showError(err, breadcrumber) })
    }

    @SuppressLint("SetTextI18n")
    private fun updateFields() {
        // Requires a current user from meRepo.getMe(), which is read again for each field. For
        // example, a first name A and last name B gives the label "A B".
        textName.text = "${meRepo.getMe()!!.firstName} ${meRepo.getMe()!!.lastName}"
        imageAvatar.setVerified(meRepo.getMe()!!.verified)
        // The locally cropped avatar takes priority over the profile picture URL.
        if (updatedAvatar != null)
            ImageUtilsKt.loadAvatar(imageAvatar, updatedAvatar)
        else
            ImageUtilsKt.loadAvatar(imageAvatar, meRepo.getMe()!!.profilePictureUrl)
    }

    private fun navigateToOnBoardingActivity() {
        val intent = OnBoardingActivity.createIntent(context).apply {
            // Sign-out deletes the session first. These flags then start onboarding in a fresh
            // task and clear the existing one, and finish() closes the hosting activity, so
            // pressing back cannot return to the account screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        activity!!.finish()
    }

    private fun navigateToPersonal() {
        // Reuses a fragment already registered under the tag, or creates a new one. The replace is
        // added to the back stack so that back returns to this screen.
        val fragment = fragmentManager!!.findFragmentByTag(PersonalFragment.TAG) as PersonalFragment?
                ?: PersonalFragment.newInstance()

        fragmentManager!!
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment, PersonalFragment.TAG)
                .addToBackStack(null)
                .commit()
    }

    private fun navigateToFileCabinet() {
        // Follows the same reuse-or-create and back-stack steps as navigateToPersonal, keyed by
        // FileCabinetFragment.TAG.
        val fragment = fragmentManager!!.findFragmentByTag(FileCabinetFragment.TAG) as FileCabinetFragment?
                ?: FileCabinetFragment.newInstance()

        fragmentManager!!
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment, FileCabinetFragment.TAG)
                .addToBackStack(null)
                .commit()
    }

    private fun showPhotoSelectorDialog() {
        val title = getString(R.string.set_avatar)
        // Each click replaces any earlier picker, so later activity results and the saved state
        // use the picker from the latest dialog.
        selectorUtils = ProfilePhotoPicker(this, "avatar_picked", analyticsHub)
        selectorUtils?.showDialog(title)
    }
}
