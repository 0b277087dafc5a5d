/*
 * Wraps the repository's RxJava 2 user streams as RxJava 1 Observables for the profile screen.
 * Each stream is converted with the DROP strategy, so items the subscriber has not requested are
 * discarded. updateUser passes all four fields straight through to the repository. reloadUser
 * unwraps the optional user.
 */
package com.prilelin.features.account.profile

import com.prilelin.api.models.User
import com.prilelin.base.viewmodel.BaseViewModel
import com.prilelin.data.api.UserRepo
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import java.util.Date

class ProfileFragmentViewModel(
        private val userRepo: UserRepo) : BaseViewModel(), ProfileViewModel {

    override fun updateUser(
            name: String?,
            email: String?,
            dateOfBirth: Date?,
            phone: String?): Observable<User?> =
            RxJavaInterop.toV1Observable(
                    userRepo.updateUser(name, email, dateOfBirth, phone).toObservable(),
                    BackpressureStrategy.DROP
            )

    /**
     * If the repository emits an absent user, orNull() returns null and the !! makes the stream
     * fail with a NullPointerException.
     */
    override fun reloadUser(): Observable<User> =
            RxJavaInterop.toV1Observable(userRepo.get().toObservable(), BackpressureStrategy.DROP)
                    .map { it.orNull()!! }

}
