/*
 * Starts, refreshes and ends the signed-in session by handing the user and token to the token
 * store, the cached-user repository, the Pusher channel, the push alias and analytics. create and
 * delete mirror each other and both end by resetting the DI component. update refreshes the same
 * services but keeps the stored token. The push alias is an MD5 hex digest of the environment and
 * the user's email.
 */
package com.prilelin.data.app

import android.content.Context

import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.User
import com.prilelin.common.util.ReactiveSchedulersKt.completableSubscribeOnIo
import com.prilelin.data.auth.AuthTokenRepo
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref
import com.prilelin.di.ComponentManager
import com.prilelin.features.prequal.data.sql.dao.PrequalDao
import com.prilelin.repos.me.SessionRepository
import com.prilelin.singletons.MeChannelPusherClient
import com.prilelin.util.LayoutInflaterProvider
import com.prilelin.util.helpers.EnvironmentUtils
import com.urbanairship.push.PushManager

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import timber.log.Timber

class SessionManagerImpl(
        private val context: Context,
        private val environment: String,
        private val authTokenRepo: AuthTokenRepo,
        private val meRepo: SessionRepository,
        private val onBoardingPref: SkipOnBoardingForLoggedOutUserPref,
        private val pusherClient: MeChannelPusherClient,
        private val pushManager: PushManager,
        private val componentManager: ComponentManager,
        private val prequalDao: PrequalDao,
        private val analyticsHub : AnalyticsTracker
) : SessionManager {

    override fun create(user: User, accessToken: String) {
        authTokenRepo.set(accessToken)
        meRepo.setMe(user)
        onBoardingPref.set(true)
        pusherClient.initializePusher(accessToken, user.id)
        pushManager.setAlias(uaAlias(environment, user))
        analyticsHub.identify(user)
        // The reset runs last, after the token and user are stored.
        componentManager.resetAppComponent()
    }

    override fun update(user: User) {
        meRepo.setMe(user)
        // Reuses the token saved by create, since update receives no new token.
        pusherClient.initializePusher(authTokenRepo.getAuthToken(), user.id)
        pushManager.setAlias(uaAlias(environment, user))
        analyticsHub.identify(user)
    }

    override fun delete() {
        authTokenRepo.delete()
        meRepo.logout()
        onBoardingPref.set(false)
        pusherClient.disconnectPusher()
        pushManager.setAlias(null)
        // The flush runs on main whatever thread deletes the session: it resets the A/B source,
        // which requires the main thread. Errors are only logged.
        Completable.fromAction {
            analyticsHub.flush()
        }.subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, { error -> Timber.e(error) })
        // Stored prequal rows are wiped on the IO scheduler without blocking delete; errors are
        // only logged.
        completableSubscribeOnIo(Completable.fromAction {
            prequalDao.deleteAll()
        }).subscribe({
        }, { error -> Timber.e(error) })

        componentManager.resetAppComponent()
        LayoutInflaterProvider.getNotificationManager(context).cancelAll()
    }

    private fun uaAlias(environment: String, user: User): String? {
        return md5Hash("${if (EnvironmentUtils.isCustomEnvironment(environment)) "feature-$environment" else environment}:${user.email}")
    }

    private fun md5Hash(input: String): String? {
        try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(input.toByteArray())
            val number = BigInteger(1, bytes)
            // BigInteger with signum 1 reads the digest as positive, and toString(16) drops
            // leading zeros, so a digest whose first byte is 0x0f yields 31 digits and the loop
            // pads it back to the 32 that 16 bytes need.
            var md5 = number.toString(16)
            while (md5.length < 32)
                md5 = "0$md5"
            return md5
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable; the alias then becomes null, as on logout.
        return null
    }
}
