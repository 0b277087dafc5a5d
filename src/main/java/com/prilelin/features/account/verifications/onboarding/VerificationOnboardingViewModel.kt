/*
 * Runs a linear onboarding flow of getting started, profile photo, license, verify email and
 * finishing. It keeps one State in a relay and replaces it with copies as child-screen actions and
 * back presses arrive. The setter pushes every new State to stateChanges. bind starts a user fetch
 * whose emailConfirmed flag sets emailVerificationComplete, and a subscriber made in init turns
 * that flag into Finishing once the flow is on VerifyEmail.
 */
package com.prilelin.features.account.verifications.onboarding

import android.arch.lifecycle.ViewModel
import com.prilelin.common.util.observeOnIo
import com.prilelin.common.util.subscribeOnIo
import com.prilelin.data.api.UserRepo
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingMVI.State
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingMVI.State.StateType
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingMVI.State.StateType.*
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingMVI.View.Action.BackClick
import com.prilelin.features.account.verifications.onboarding.VerificationOnboardingMVI.View.Action.DidFinish
import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedMVI
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarMVI
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseMVI
import com.prilelin.features.email.verify.VerifyEmailMVI
import com.prilelin.repos.me.SessionRepository
import com.jakewharton.rxrelay.BehaviorRelay
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Subscription
import rx.subscriptions.Subscriptions
import timber.log.Timber
import javax.inject.Inject

class VerificationOnboardingViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val meRepo: SessionRepository
) : ViewModel(),
    VerificationOnboardingMVI.ViewModel,
    VerificationOnboardingNavigator {


    /**
     * Seeded so the first subscriber at once gets the GettingStarted screen with email not yet
     * verified.
     */
    private val stateRelay = BehaviorRelay.create(State(StateType.GettingStarted, false))
    override val stateChanges = stateRelay.asObservable()
    private var viewSub = Subscriptions.unsubscribed()
    /**
     * Starts unsubscribed so the first refreshIsEmailVerified call runs.
     */
    private var refreshUserSub: Subscription = Subscriptions.unsubscribed()
    /**
     * Every write emits to stateChanges and to the init subscriber, and reads return the relay's
     * latest value.
     */
    var state: State
        get() = stateRelay.value
        set(value) = stateRelay.call(value)


    // lifecycle


    init {

        // finish onboarding once the email is verified on the verify-email step
        stateRelay
            .subscribeOnIo()
            .observeOnIo()
            .subscribe {
                val current = state
                // Emissions are handled on the IO scheduler, so state may have moved on by now,
                // and the identity check acts only on the latest State. Example: (VerifyEmail,
                // false) becomes (VerifyEmail, true) when the fetch sets the flag, which matches
                // here and becomes (Finishing, true). If the flag was set on an earlier step,
                // reaching VerifyEmail later triggers the same move.
                if (it === current && current.stateType == StateType.VerifyEmail && current.emailVerificationComplete) {
                    state = current.copy(stateType = StateType.Finishing)
                }
            }
    }

    override fun onVerificationAction(action: VerifyEmailMVI.View.Action) {
        when (action) {
            // Close ends the flow at once, and wrong email opens the edit step, from which back
            // returns to VerifyEmail.
            VerifyEmailMVI.View.Action.CloseClicked -> state = state.copy(stateType = StateType.Finishing)
            VerifyEmailMVI.View.Action.WrongEmailClicked -> state = state.copy(stateType = StateType.EditEmail)
            VerifyEmailMVI.View.Action.ResendVerificationEmailClicked -> {

            }
            VerifyEmailMVI.View.Action.ToastShown -> {

            }
        }
    }

    override fun onAction(action: GettingStartedMVI.View.Action) {
        when (action) {
            GettingStartedMVI.View.Action.GetStarted -> state = state.copy(stateType = StateType.ProfilePhoto)
        }
    }

    override fun onAction(action: OnboardingAvatarMVI.View.Action) {
        when (action) {
            // Skipping and completing the photo step both advance to License, and the other
            // actions leave state unchanged.
            OnboardingAvatarMVI.View.Action.NotRightNow -> state = state.copy(stateType = StateType.License)
            OnboardingAvatarMVI.View.Action.Complete -> state = state.copy(stateType = StateType.License)
            OnboardingAvatarMVI.View.Action.TakePhoto -> {}
            OnboardingAvatarMVI.View.Action.PhotoSelectorDialogShown -> {}
            is OnboardingAvatarMVI.View.Action.SavePhoto -> {}
        }
    }

    override fun onAction(action: OnboardingLicenseMVI.View.Action) {

        when (action) {
            OnboardingLicenseMVI.View.Action.VerifyLicense -> {}
            // Skipping and a verified license both move on to email verification.
            OnboardingLicenseMVI.View.Action.NotRightNow -> state = state.copy(stateType = StateType.VerifyEmail)
            OnboardingLicenseMVI.View.Action.LicenseDidVerify -> {
                state = state.copy(stateType = StateType.VerifyEmail)
            }
        }
    }

    // binding

    override fun bind(
        view: VerificationOnboardingMVI.View
    ) {
        // Runs on each bind but starts a fetch only when no earlier one is still active.
        refreshIsEmailVerified()

        // Overwrites the previous reference without unsubscribing it, so an earlier view stream is
        // released only by unbind.
        viewSub = view.actions
            .subscribeOnIo()
            .subscribe { reduce(it) }
    }

    override fun unbind() {
        viewSub.unsubscribe()
    }

    /**
     * Cancels only the user fetch, and the view subscription is left to unbind.
     */
    override fun dispose() {
        refreshUserSub.unsubscribe()
    }


    // networking


    private fun refreshIsEmailVerified() {
        // In RxJava 1 a completed, failed or cancelled fetch reads as unsubscribed, so a new one
        // may start, while an active one is not duplicated.
        if (refreshUserSub.isUnsubscribed) {
            // Bridges the RxJava 2 source to RxJava 1, dropping items the subscriber cannot keep
            // up with.
            refreshUserSub = RxJavaInterop.toV1Observable(userRepo.get().toObservable(), BackpressureStrategy.DROP)
                .map {
                    it.orNull()!!
                }
                .doOnNext {
                    // The fetched user is stored in the session before its flag is checked.
                    meRepo.setMe(it)
                }
                .map { it.emailConfirmed }
                .subscribe({
                    // Only a confirmed email changes state, so this never resets the flag to
                    // false, and errors are only logged.
                    if (it) {
                        state = state.copy(emailVerificationComplete = true)
                    }
                }) { Timber.e(it) }
        }
    }


    // state reducers

    private fun reduce(action: VerificationOnboardingMVI.View.Action) {
        when (action) {
            DidFinish -> {}
            BackClick -> backClicked()
        }
    }

    private fun backClicked() {
        // Back walks one step toward the start, and from GettingStarted it ends the flow.
        when (state.stateType) {
            GettingStarted -> state = state.copy(stateType = Finishing)
            ProfilePhoto -> state = state.copy(stateType = GettingStarted)
            License -> state = state.copy(stateType = ProfilePhoto)
            VerifyEmail -> state = state.copy(stateType = License)
            EditEmail -> state = state.copy(stateType = VerifyEmail)
            Finishing -> {
                // do nothing, finished is trying to finish up
            }
            Finished -> {
                // also nothing
            }
        }
    }
}
