/*
 * Declares the user data operations as RxJava Singles; UserApiRepo is the implementation shown
 * here.
 */
package com.prilelin.data.api

import arrow.core.Option

import com.prilelin.api.models.Image
import com.prilelin.api.models.ImageType
import com.prilelin.api.models.LicenseData
import com.prilelin.api.models.PublicProfile
import com.prilelin.api.models.User
import com.prilelin.api.responses.user.LicenseDataResponse

import io.reactivex.Single

import java.io.File
import java.util.Date

interface UserRepo {
    fun getImage(imageType: ImageType): Single<Option<Image>>

    fun get(): Single<Option<User>>

    fun getCoApp(id: Int): Single<Option<User>>

    /**
     * coApplicantId defaults to null, which targets the main user's image endpoint.
     */
    fun uploadUserImage(path: String, imageType: ImageType, coApplicantId: Int? = null): Single<User>

    /**
     * Every field defaults to null, so callers can name only the fields they change.
     */
    fun updateUser(firstName: String? = null, lastName: String? = null, birthday: Date? = null,
                   phone: String? = null, email: String? = null, password: String? = null,
                   affiliations: List<Int>? = null): Single<User>

    fun updateUserAvatar(file: File): Single<User>

    /**
     * Looks up another user's public profile by id, unlike the no-argument get(), which loads the
     * session's own user.
     */
    fun get(id: Int): Single<PublicProfile>

    fun submitLicenseData(licenseData: LicenseData) : Single<LicenseDataResponse>
}
