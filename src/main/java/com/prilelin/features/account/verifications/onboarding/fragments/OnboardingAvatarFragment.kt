/*
 * Runs the photo step of verification onboarding: button taps and photo results become actions on
 * a relay that the injected view model reads through `actions`, and the states it emits are
 * rendered in `onStateChanged`. The view model is bound in `onViewCreated`, state is subscribed in
 * each `onResume`, and it is unbound in `onDestroyView` and disposed in `onDestroy`. Photos from
 * the picker (request 1001 or 2002) are sent to a crop screen, and its result (3003) becomes a
 * `SavePhoto` action. The picker and the avatar uri are saved and restored across recreation.
 */
package com.prilelin.features.account.verifications.onboarding.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.OnClick
import com.prilelin.R
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxFragment
import com.prilelin.camera.CropPhotoActivity
import com.prilelin.common.util.observeOnMain
import com.prilelin.features.account.verifications.myverifications.domain.VerificationsAnalyticsEvents
import com.prilelin.ui.widgets.button.FlatButton
import com.prilelin.ui.widgets.button.MainCTA
import com.prilelin.ui.widgets.text.Body1TextView
import com.prilelin.ui.widgets.text.Headline4TextView
import com.prilelin.util.ProfilePhotoPicker
import com.jakewharton.rxrelay.PublishRelay
import com.theartofdev.edmodo.cropper.CropImageView
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import java.io.File
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

class OnboardingAvatarFragment : BaseRxFragment(), LifecycleTarget, OnboardingAvatarMVI.View {

    @Inject
    internal lateinit var viewModel: OnboardingAvatarMVI.ViewModel

    @Inject
    lateinit var analyticsHub: AnalyticsTracker

    /**
     * Read-only view of `actionRelay`, assigned in `init`; this works because `actionRelay` is
     * declared above the `init` block and so is already initialised when it runs.
     */
    override val actions: Observable<OnboardingAvatarMVI.View.Action>

    private val actionRelay = PublishRelay.create<OnboardingAvatarMVI.View.Action>()

    /**
     * Null until the photo selector dialog first opens or saved state restores it.
     */
    private var selectorUtils: ProfilePhotoPicker? = null
    private var updatedAvatar: Uri? = null

    init {
        actions = actionRelay.asObservable()
    }


    /**
     * Uses `view!!`, so it must run after `onCreateView` has returned, as it does from
     * `onViewCreated`.
     */
    private fun initViews() {

        view!!.findViewById<ImageView>(R.id.iconImageView).setImageResource(R.drawable.ic_verification_camera)
        view!!.findViewById<Headline4TextView>(R.id.titleText).setText(R.string.verification_onboarding_photo_title)
        view!!.findViewById<Body1TextView>(R.id.bodyText).setText(R.string.verification_onboarding_photo_body)
        view!!.findViewById<FlatButton>(R.id.buttonSecondary).setText(R.string.verification_onboarding_photo_not_now)
        view!!.findViewById<MainCTA>(R.id.buttonPrimary).setText(R.string.verification_onboarding_photo_take_photo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            updatedAvatar = savedInstanceState.getParcelable(KEY_UPDATED_AVATAR)
            selectorUtils = savedInstanceState.getParcelable(KEY_UTILS)
            // A restored picker is reattached to this new fragment instance.
            selectorUtils?.attachFragment(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_verifications_onboarding, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            putParcelable(KEY_UPDATED_AVATAR, updatedAvatar)
            putParcelable(KEY_UTILS, selectorUtils)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs before the result-code check, so the photo permission is revoked for request 2002
        // even when the user cancels.
        if (requestCode == 2002) {
            selectorUtils?.revokePhotoPermission()
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                1001 -> {

                    // Fall back to the picker's own photo uri when the result carries none
                    val photoUri = data?.data
                            ?: selectorUtils!!.getPhotoUri()
                    // Opens the crop screen with an oval shape and a 1:1 ratio; its result comes
                    // back as request 3003.
                    startActivityForResult(CropPhotoActivity.newIntent(
                            activity,
                            photoUri,
                            CropImageView.CropShape.OVAL,
                            "Avatar",
                            Pair(1, 1),
                            400),
                            3003)
                }
                3003 -> {
                    // The cropped image's uri replaces any earlier value, and its path becomes the
                    // file to upload.
                    updatedAvatar = data!!.data

                    val uploadFile = File(updatedAvatar!!.path)
                    actionRelay.call(OnboardingAvatarMVI.View.Action.SavePhoto(uploadFile))
                }
                2002 -> {
                    // Unlike 1001, this case always uses the picker's own photo uri.
                    val photoUri = selectorUtils!!.getPhotoUri()
                    startActivityForResult(CropPhotoActivity.newIntent(
                            activity,
                            photoUri,
                            CropImageView.CropShape.OVAL,
                            "Avatar",
                            Pair(1, 1),
                            400),
                            3003)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Bound only after the texts are set.
        viewModel.bind(this)
    }

    override fun onResume() {
        super.onResume()

        activity?.setTitle(R.string.verification_onboarding_photo_activity_title)

        // `distinctUntilChanged` drops a repeat of the same state object, so a second
        // `PhotoSelectorDialog` in a row does not reopen the dialog. Errors are only logged, and
        // `bindToLifecycle` ends the subscription at the matching lifecycle event.
        viewModel.getStateChanges()
                .distinctUntilChanged()
                .observeOnMain()
                .bindToLifecycle(this)
                .subscribe({ state -> onStateChanged(state) },
                    { error -> Timber.d(error.toString()) })
    }

    override fun onDestroyView() {
        // Unbound before `super` tears down the view.
        viewModel.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Both the view model and the picker are released here.
        viewModel.dispose()
        selectorUtils?.dispose()
        super.onDestroy()
    }

    @OnClick(R.id.buttonSecondary)
    fun onSecondaryButtonClick() {
        // The analytics event is tracked before the action reaches the view model.
        analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.verificationOnboardingProfileImageIntroDefer)
        actionRelay.call(OnboardingAvatarMVI.View.Action.NotRightNow)
    }

    @OnClick(R.id.buttonPrimary)
    fun onPrimaryButtonClick() {
        analyticsHub.track(VerificationsAnalyticsEvents.INSTANCE.verificationOnboardingProfileImageIntroProceed)
        actionRelay.call(OnboardingAvatarMVI.View.Action.TakePhoto)
    }

    fun onStateChanged(state: OnboardingAvatarMVI.State) {
        // Each state maps to one UI effect: `Default` hides progress, `PhotoSelectorDialog` opens
        // the picker and `SavingPhoto` shows an upload dialog.
        when (state) {

            OnboardingAvatarMVI.State.Default -> dismissProgressDialog()

            OnboardingAvatarMVI.State.PhotoSelectorDialog -> showPhotoSelectorDialog()

            OnboardingAvatarMVI.State.SavingPhoto -> showProgressDialog(getString(R.string.uploading))

        }
    }

    private fun showPhotoSelectorDialog() {
        // `PhotoSelectorDialogShown` is sent before the dialog opens.
        actionRelay.call(OnboardingAvatarMVI.View.Action.PhotoSelectorDialogShown)
        val title = getString(R.string.set_avatar)

        if (selectorUtils == null) {
            // The picker is created lazily, once per fragment, unless it was restored.
            selectorUtils = ProfilePhotoPicker(this, "avatar_picked", analyticsHub)
        }

        // `updatedAvatar` starts as the picker's own uri and is replaced by the crop result.
        updatedAvatar = selectorUtils!!.getPhotoUri()

        selectorUtils!!.setPermissionListener(object : ProfilePhotoPicker.PermissionDeniedListener {
            override fun onPermissionDenied() {
                // A denied permission sends the same action as the "not now" button.
                actionRelay.call(OnboardingAvatarMVI.View.Action.NotRightNow)
            }
        })

        try {
            // An `IllegalArgumentException` from `showDialog` is only logged, and no dialog is
            // shown.
            selectorUtils!!.showDialog(title)
        } catch (e: IllegalArgumentException) {
            Timber.d(e.message)
        }

    }


    companion object {

        @JvmField
        val TAG = OnboardingAvatarFragment::class.java.simpleName

        private const val KEY_UPDATED_AVATAR = "KEY_UPDATED_AVATAR"
        private const val KEY_UTILS = "KEY_UTILS"

        @JvmStatic
        fun newInstance(): OnboardingAvatarFragment {
            return OnboardingAvatarFragment()
        }
    }
}
