package com.prilelin.features.osnotifications

import android.content.Context
import com.prilelin.data.prefs.UnreadNotificationsCountPref

/** Unread pushes per sender. */
interface UnreadNotificationsCounter {
    /** Returns the new count. */
    fun increment(username: String): Int

    fun clear(username: String)

    fun get(username: String): Int
}

/** Kept in the "notifications" preferences file by [UnreadNotificationsCountPref]. */
class UnreadNotificationsCounterSharedPrefs(context: Context) : UnreadNotificationsCounter {
    private val pref = UnreadNotificationsCountPref(context)

    override fun increment(username: String) = pref.increment(username)

    override fun clear(username: String) = pref.clear(username)

    override fun get(username: String) = pref.get(username)
}
