/*
 * Defines the states, user intents and driver functions for a verifications screen built on Rx
 * streams. Refresh and dismiss intents, and avatar uploads, each call the manager and wrap its
 * AsyncResult in the single result type AccountTodosChanged. The other drivers only run analytics
 * or navigation side effects per intent, and their emitted values are not meant as state input.
 * Every driver returns a cold Observable, so nothing runs until it is subscribed.
 */
package com.prilelin.features.account.verifications.myverifications.presentation

import android.content.Intent
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.error.BlinkerError
import com.prilelin.api.models.Verification
import com.prilelin.api.models.VerificationType
import com.prilelin.features.account.profile.ProfileAnalyticsEvents
import com.prilelin.features.account.verifications.myverifications.domain.MyVerificationsManager
import com.prilelin.features.account.verifications.myverifications.ui.MyVerificationsNavigator
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder
import io.reactivex.Observable
import java.io.File

interface MyVerificationsMVI {
    sealed class ViewState : DefaultStateHolder() {
        /**
         * The one concrete state, so a loaded list, an open dialog and a busy flag can all be
         * present in the same value.
         */
        data class Active(
                val verifications: List<Verification>?,
                val internetDialog: InternetDialog?,
                val workingAsync: Boolean
        ) : ViewState()

        sealed class InternetDialog {
            object NoInternet : InternetDialog()
            /**
             * The error itself may be null, so a dialog can be shown without details.
             */
            data class ApiProblem(val blinkerError: BlinkerError?) : InternetDialog()
        }
    }

    sealed class ViewIntent : DefaultDataHolder() {
        data class VerificationClicked(val verification: Verification) : ViewIntent()
        data class UploadAvatarInitiated(val file: File) : ViewIntent()
        data class GalleryPhotoSelected(val intentToStart: Intent, val requestCode: Int) : ViewIntent()
        data class CameraPhotoSelected(val intentToStart: Intent, val requestCode: Int) : ViewIntent()
        object ViewMyPublicProfileClicked : ViewIntent()
        object DismissDialog : ViewIntent()
        object LifecycleRefresh : ViewIntent()
    }

    object Drivers {

        sealed class DriverResult {
            /**
             * Both the refresh driver and the upload driver emit this type, so the rest of the
             * screen handles fresh and post-upload data the same way.
             */
            data class AccountTodosChanged(val networkResult: AsyncResult<List<Verification>>) : DriverResult()
        }

        fun lifecycleRefreshDriver(
                refreshIntents: Observable<ViewIntent.LifecycleRefresh>,
                dismissIntents: Observable<ViewIntent.DismissDialog>,
                verificationsManager: MyVerificationsManager
        ): Observable<DriverResult.AccountTodosChanged> {
            // Dismissing a dialog also refetches. flatMap does not cancel earlier calls, so two
            // quick refreshes each emit a result, and those results may arrive in either order.
            return Observable.merge(refreshIntents, dismissIntents)
                    .flatMap { verificationsManager.getAccountTodos() }
                    .map { DriverResult.AccountTodosChanged(it) }
        }

        fun uploadAvatarDriver(
                intents: Observable<ViewIntent.UploadAvatarInitiated>,
                verificationsManager: MyVerificationsManager
        ): Observable<DriverResult.AccountTodosChanged> {
            // A single manager call uploads and then refetches, and overlapping uploads run side
            // by side under flatMap.
            return intents
                    .flatMap { verificationsManager.uploadAvatarAndGetAccountTodos(it.file) }
                    .map { DriverResult.AccountTodosChanged(it) }
        }

        /**
         * Accepts any stream. Unmatched intents map to Unit, and other items become whatever the
         * manager's fire method returns, so subscribers should ignore the values.
         */
        fun analyticsDriver(intents: Observable<out Any>, manager: MyVerificationsManager): Observable<out Any> {
            return intents.map { intent ->
                when (intent) {
                    is ViewIntent.UploadAvatarInitiated -> manager.fireAnalyticsUploadAvatar()
                    is ViewIntent.GalleryPhotoSelected -> manager.fireAnalyticsEventGallery()
                    is ViewIntent.CameraPhotoSelected -> manager.fireAnalyticsEventCamera()
                    is ViewIntent.VerificationClicked -> {
                        // Only Bank and Microdeposits clicks are tracked, and every other
                        // verification type maps to Unit.
                        when (intent.verification.getType()) {
                            VerificationType.Bank -> manager.fireAnalyticsEventBankVerification()
                            VerificationType.Microdeposits -> manager.fireAnalyticsEventMicrodepositsVerification()
                            else -> Unit
                        }
                    }
                    else -> Unit
                }
            }
        }

        /**
         * Gallery and camera intents share one path, and the request code is passed on unchanged
         * so the caller can match the returned result.
         */
        fun navStartCropActivityForResult(intents: Observable<out ViewIntent>, navigator: MyVerificationsNavigator): Observable<out Any> {
            return intents
                    .map { intent ->
                        when (intent) {
                            is ViewIntent.GalleryPhotoSelected -> navigator.startActivityForResult(intent.intentToStart, intent.requestCode)
                            is ViewIntent.CameraPhotoSelected -> navigator.startActivityForResult(intent.intentToStart, intent.requestCode)
                            else -> Unit
                        }
                    }
        }

        fun navStartPublicProfileDriver(
                intents: Observable<ViewIntent.ViewMyPublicProfileClicked>,
                verificationsManager: MyVerificationsManager,
                navigator: MyVerificationsNavigator,
                analyticsHub: AnalyticsTracker
        ): Observable<out Any> {
            // doOnNext re-emits each click unchanged after tracking the event and then navigating,
            // in that order.
            return intents.doOnNext {
                analyticsHub.track(ProfileAnalyticsEvents.INSTANCE.verificationsPublicProfile)
                // The id is read on each click, not when the stream is built.
                navigator.navigateToPublicProfile(verificationsManager.getMeId())
            }
        }

        fun navVerificationClickedDriver(
                intents: Observable<ViewIntent.VerificationClicked>,
                navigator: MyVerificationsNavigator
        ): Observable<out Any> {
            // Types without a branch still pass through the stream but cause no navigation.
            return intents.doOnNext { clicked ->
                when(clicked.verification.getType()){
                    VerificationType.License -> navigator.startAddDriverLicenseActivity()
                    VerificationType.Email -> navigator.startVerifyEmailActivity()
                    VerificationType.Avatar -> navigator.openPhotoSelectorForProfilePhoto()
                    VerificationType.Bank -> navigator.startAddBankAccountActivity()
                    VerificationType.Microdeposits -> navigator.startConfirmMicrodepositsActivity()
                    else -> Unit
                }
            }
        }

    }
}
