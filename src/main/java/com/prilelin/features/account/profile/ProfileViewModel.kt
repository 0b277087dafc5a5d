/*
 * Declares the profile screen's operations as RxJava 1 Observables. All four update fields default
 * to null, so callers can name only some of them.
 */
package com.prilelin.features.account.profile

import com.prilelin.api.models.User
import com.prilelin.common.viewmodel.ViewModelDisposable
import rx.Observable
import java.util.Date

interface ProfileViewModel : ViewModelDisposable {
    fun updateUser(name: String? = null,
                   email: String? = null,
                   dateOfBirth: Date? = null,
                   phone: String? = null): Observable<User?>

    fun reloadUser(): Observable<User>
}
