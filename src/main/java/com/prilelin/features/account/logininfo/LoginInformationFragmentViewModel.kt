/*
 * Checks password and email changes before passing them to the user repository, and checks a
 * password by re-authenticating. The repository and action calls return RxJava 2 types, which are
 * converted to RxJava 1 for callers. A failed check comes back as an error observable rather than
 * a thrown exception, so callers see every failure through onError.
 */
package com.prilelin.features.account.logininfo

import com.prilelin.api.models.User
import com.prilelin.base.viewmodel.BaseViewModel
import com.prilelin.data.api.UserActions
import com.prilelin.data.api.UserRepo
import com.prilelin.util.InputValidator
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import javax.inject.Inject

/**
 * View model implementing LoginInformationViewModel
 */
class LoginInformationFragmentViewModel @Inject constructor(
        private val userRepository: UserRepo,
        private val userActions: UserActions
) : BaseViewModel(), LoginInformationViewModel {


    override fun updatePassword(password: String, passwordConfirmation: String): Observable<User>? {
        return when {
            //validate password
            !InputValidator.isMinLengthAfterTrim(password) -> Observable.error(RuntimeException("Invalid password"))
            // The length check runs first, so a too-short password reports "Invalid password" even
            // when the confirmation also differs; the match is exact and case sensitive.
            password.equals(passwordConfirmation).not() -> Observable.error(RuntimeException("Passwords do not match"))
            else -> RxJavaInterop.toV1Observable(userRepository.updateUser(password = password).toObservable(), BackpressureStrategy.DROP)
        }
    }

    override fun updateEmail(email: String): Observable<User>? {
        return if (InputValidator.isValidEmail(email))
            // DROP is the backpressure strategy for the RxJava 1 conversion, so items the
            // subscriber has not requested are discarded.
            RxJavaInterop.toV1Observable(userRepository.updateUser(email = email).toObservable(), BackpressureStrategy.DROP)
        else
            Observable.error(RuntimeException("Invalid email"))
    }

    override fun verifyPassword(password: String): Observable<Boolean>? {
        // Emits true only after reAuthenticate completes; a failed re-authentication passes its
        // error on and never emits false.
        return RxJavaInterop.toV1Completable(userActions.reAuthenticate(password))
                .andThen(Observable.just(true))
    }

}
