/*
 * Serves the user endpoints of UserApi as RxJava Singles and keeps the session's cached user in
 * SessionRepository in step with some of them. Fetching the current user and updating the profile
 * write the returned User into the cache through saveLocalMe. The avatar upload instead patches
 * only the picture URL of the cached user and emits that cached user. The remaining calls pass
 * straight through to UserApi without touching the cache.
 */
package com.prilelin.data.api

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.prilelin.api.BlinkerDateFormat
import com.prilelin.api.apis.UserApi
import com.prilelin.api.models.Image
import com.prilelin.api.models.ImageType
import com.prilelin.api.models.LicenseData
import com.prilelin.api.models.PublicProfile
import com.prilelin.api.models.User
import com.prilelin.api.requests.user.SubmitLicenseDataRequest
import com.prilelin.api.requests.user.UpdateUserRequest
import com.prilelin.api.responses.user.LicenseDataResponse
import com.prilelin.api.utils.FileUtils
import com.prilelin.repos.me.SessionRepository

import io.reactivex.Single

import java.io.File
import java.util.Date

import javax.inject.Inject

class UserApiRepo @Inject constructor(
        private val userApi: UserApi,
        private val meRepo: SessionRepository
) : UserRepo {

    override fun getImage(imageType: ImageType): Single<Option<Image>> {
        return userApi.getImage(imageType)
                .map {
                    // Only the first image of the list is kept; an empty list, or a null first
                    // element, gives None.
                    Option.fromNullable(it.firstOrNull())
                }
    }

    override fun get(): Single<Option<User>> {
        return userApi.get()
                .doAfterSuccess {
                    // A None result leaves the cached user as it was, so an empty answer never
                    // clears the session's user.
                    when (it) {
                        is None -> {
                        }
                        is Some -> saveLocalMe(it.t)
                    }
                }
    }

    override fun getCoApp(id: Int): Single<Option<User>> {
        return userApi.getCoApp(id)
    }

    override fun updateUser(firstName: String?, lastName: String?, birthday: Date?, phone: String?, email: String?, password: String?, affiliations: List<Int>?): Single<User> {
        // A null birthday stays null rather than being formatted; any other date goes through
        // BlinkerDateFormat's short format.
        val formattedDate = if (birthday != null)
            BlinkerDateFormat.toShortFormat(birthday) else null
        // UpdateUserRequest takes email and phone before the date, unlike this method's parameter order.
        return userApi.put(UpdateUserRequest(firstName, lastName, email, phone, formattedDate, password, affiliations))
                .doAfterSuccess {
                    saveLocalMe(it)
                }
    }

    override fun updateUserAvatar(file: File): Single<User> {

        return userApi.postAvatar(FileUtils.toImageMultipartBodyPart(file))
                .doAfterSuccess {
                    // The rest of the cached user is kept. Only the picture URL comes from the response (pathSmall).
                    meRepo.setMe(meRepo.me?.copy(
                            profilePictureUrl = it?.pathSmall
                    ))
                }
                .map { meRepo.me }
    }

    /**
     * Passing a null coApplicantId uploads to the main user's image endpoint
     */
    override fun uploadUserImage(path: String, imageType: ImageType, coApplicantId: Int?): Single<User> {
        val photoFile = File(path)

        // Both branches send the same multipart part built from the file at path and the same
        // image type; only the endpoint, and the co-applicant id it carries, differs.
        return if (coApplicantId == null)
            userApi.postImage(
                    FileUtils.toImageMultipartBodyPart(photoFile),
                    imageType
            )
        else
            userApi.postImageForCoApplicant(
                    FileUtils.toImageMultipartBodyPart(photoFile),
                    imageType,
                    coApplicantId
            )
    }

    override fun submitLicenseData(licenseData: LicenseData): Single<LicenseDataResponse> {
        return userApi.postDriversLicenseData(SubmitLicenseDataRequest(licenseData))
    }

    override fun get(id: Int): Single<PublicProfile> {
        return userApi.get(id)
    }

    /**
     * Single write point for the cached user used by get() and updateUser(); updateUserAvatar
     * writes the cache directly instead.
     */
    private fun saveLocalMe(user: User) {
        meRepo.setMe(user)
    }

}
