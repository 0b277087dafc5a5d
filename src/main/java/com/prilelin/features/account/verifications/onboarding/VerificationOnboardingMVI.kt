/*
 * Defines the contract for the verification onboarding flow. State names the current step together
 * with an email-verification flag. The view emits back and finish actions as an RxJava 1
 * Observable. The view model receives the view through bind, releases it through unbind and
 * publishes State updates through stateChanges.
 */
package com.prilelin.features.account.verifications.onboarding

import com.prilelin.common.viewmodel.Disposable
import com.prilelin.features.account.verifications.onboarding.fragments.GettingStartedNavigator
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingAvatarNavigator
import com.prilelin.features.account.verifications.onboarding.fragments.OnboardingLicenseNavigator
import com.prilelin.features.email.EmailVerificationNavigator
import rx.Observable

interface VerificationOnboardingMVI {
    data class State(
            val stateType: StateType,
            val emailVerificationComplete: Boolean) {
        enum class StateType {
            GettingStarted,
            ProfilePhoto,
            License,
            VerifyEmail,
            EditEmail,
            Finishing,
            Finished
        }
    }

    interface View {
        val actions: Observable<Action>

        enum class Action {
            BackClick,
            DidFinish
        }
    }

    /**
     * Extending the four navigator interfaces lets one view model receive navigation calls from
     * the getting-started, avatar, license and email verification screens.
     */
    interface ViewModel : Disposable, GettingStartedNavigator, OnboardingAvatarNavigator, OnboardingLicenseNavigator, EmailVerificationNavigator {
        fun bind(onboardingView: VerificationOnboardingMVI.View)

        fun unbind()

        val stateChanges: Observable<VerificationOnboardingMVI.State>
    }
}
