package com.prilelin.singletons.rater

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.data.prefs.RatingRequestPreferencesData
import com.prilelin.data.prefs.RatingRequestPrefs
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import javax.inject.Inject

/**
 * Asks the user to rate the app once one of the rating triggers has been reached.
 */
class AppRaterClient @Inject constructor(
    private val isDebug: Boolean,
    private val versionCode: Int,
    private val versionName: String,
    private val preferences: RatingRequestPrefs,
    private val analyticsHub: AnalyticsTracker
) {

    /**
     * The dialogs are created once and reused until dispose.
     */
    private var likeTheAppDialog: MaterialStyledDialog? = null
    /**
     * Each dialog is built only while its field is null, so it keeps the context from its first
     * build even when a later call passes another one.
     */
    private var rateTheAppDialog: MaterialStyledDialog? = null
    private var sendFeedbackDialog: MaterialDialog? = null

    /**
     * An event which may trigger a rating request dialog.
     */
    enum class RaterEvent {
        ViewedListing,
        AddedCarToGarage,
        CompletedTransaction
    }

    /**
     * A method to be called when we come across an [RaterEvent].
     *
     * @param[raterEvent] A possible trigger for a rating request dialog.
     */
    fun onEvent(raterEvent: RaterEvent) {

        // get the current settings
        val settings = preferences.get()

        // increment the settings based on the event
        val newSettings = when (raterEvent) {
            // The count rises by one per view; the fifth view meets LISTING_VIEWED_THRESHOLD.
            RaterEvent.ViewedListing -> {
                val newCount = settings.listingViewCount + 1
                settings.copy(listingViewCount = newCount)
            }
            // Both flags are only ever set to true here; resetPreferences is the only way back to
            // false.
            RaterEvent.AddedCarToGarage -> settings.copy(addedCarToGarage = true)
            RaterEvent.CompletedTransaction -> settings.copy(transacted = true)
        }

        // The whole settings object is written back, so the other counters are kept as they were
        // read.
        preferences.set(newSettings)
    }

    /**
     * If there's a chance to show the rating request dialog, then be sure to call this method whenever we're on a screen that supports the dialog spawning.
     *
     * This will show a dialog if (1) the user hasn't been asked yet, and (2) one of the triggers has been reached.
     *
     * @param[context] A context to derive the dialog UI.
     */
    fun requestReviewIfReady(context: Context) {

        // get the current settings
        val settings = preferences.get()

        // ...but only if they haven't been asked yet
        if (settings.askedToReview) {
            // Showing a dialog does not set askedToReview; only the button handlers do. Until one
            // is tapped, each call while a trigger holds shows the dialog again.
            return
        }

        // check to see if we've already "met" the requirement
        if (settings.listingViewCount >= LISTING_VIEWED_THRESHOLD) {
            // The order sets priority: the view threshold wins over a transaction, which wins over
            // the garage, so only one trigger event is tracked per call.
            analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestListingViewedThreshold)
            requestReview(context)
        } else if (settings.transacted) {    // check if we should ask based on a transaction
            analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestTransacted)
            requestReview(context)
        } else if (settings.addedCarToGarage) {    // check if we should ask based on adding a car to the garage
            analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestAddedCarToGarage)
            requestReview(context)
        }
    }

    /**
     * Be sure to call this when cleaning up the screen it's being used on to clean up remaining references.
     */
    fun dispose() {
        // The fields are cleared here, so a later request builds new dialogs from its own context.
        likeTheAppDialog?.dismiss()
        rateTheAppDialog?.dismiss()
        sendFeedbackDialog?.dismiss()
        likeTheAppDialog = null
        rateTheAppDialog = null
        sendFeedbackDialog = null
    }

    /**
     * Shows the first dialog of the rating request.
     *
     * @param[context] The context to derive the dialog UI.
     */
    private fun requestReview(context: Context) {

        // This is tracked every time the dialog is shown, including when a cached one is reused.
        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestDoYouLikeTheApp)

        // check for and create the first dialog if necessary
        if (likeTheAppDialog == null) {
            likeTheAppDialog = MaterialStyledDialog.Builder(context)
                .setIcon(R.drawable.ic_blinker_star_logo)
                .setIconLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeaderColor(R.color.blue)
                .setDescription(context.getString(R.string.app_rater_dialog1_body))
                .setPositiveText(R.string.app_rater_dialog1_yes)
                .setNegativeText(R.string.app_rater_dialog1_no)
                .setNeutralText(R.string.app_rater_dialog1_dont_ask_me_again)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        showPositiveDialog(context)
                    }
                })
                .onNegative(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        showNegativeDialog(context)
                    }
                })
                .onNeutral(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        // Only askedToReview changes; the view count and flags are kept.
                        dontAskAgain()

                        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestDoYouLikeTheAppDontAskMeAgain)
                    }
                })
                .setCancelable(false)
                .build()
        }

        // show the dialog
        likeTheAppDialog?.show()
    }

    /**
     * This is what happens after the user says they love the app.
     */
    private fun showPositiveDialog(context: Context) {

        // The same event is tracked again when the rate button is tapped, so it counts both the
        // showing and the tap.
        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestWillYouGiveUsARating)

        // check for and create the second dialog if necessary
        if (rateTheAppDialog == null) {
            rateTheAppDialog = MaterialStyledDialog.Builder(context)
                .setIcon(R.drawable.ic_blinker_star_logo)
                .setIconLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeaderColor(R.color.blue)
                .setTitle(R.string.app_rater_dialog2_title)
                .setDescription(context.getString(R.string.app_rater_dialog2_body))
                .setPositiveText(R.string.app_rater_dialog2_rate)
                .setNegativeText(R.string.app_rater_dialog2_no)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestWillYouGiveUsARating)

                        sendUserToPlayStoreForReview(context)

                        // After they commit to a rating, stop asking them
                        dontAskAgain()
                    }
                })
                .onNegative(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        // Clearing everything means the triggers must be met again, such as five
                        // more listing views.
                        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestWillYouGiveUsARatingNotNow)

                        // reset, in hopes the user will change their mind next time
                        resetPreferences()
                    }
                })
                .setCancelable(false)
                .build()
        }

        // show the dialog
        rateTheAppDialog?.show()
    }

    /**
     * This is what happens after the user says they don't love the app.
     *
     * @param context A context to derive the dialog UI and perform actions.
     */
    private fun showNegativeDialog(context: Context) {

        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestSorryYouDontLikeTheApp)

        // check for and create the third dialog if necessary
        if (sendFeedbackDialog == null) {
            sendFeedbackDialog = MaterialDialog.Builder(context)
                .title(R.string.app_rater_dialog3_title)
                .content(context.getString(R.string.app_rater_dialog3_body))
                .positiveText(R.string.app_rater_dialog3_yes)
                .negativeText(R.string.app_rater_dialog3_no)
                .onPositive(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestSorryYouDontLikeTheAppSendFeedback)

                        // And since they provided feedback, don't hassle them again
                        dontAskAgain()

                        // then, send them to mail to contact us and dismiss the dialog
                        sendEmailToCustomerService(context)
                        // Preferences are updated before the mail chooser opens.
                        dialog.dismiss()
                    }
                })
                .onNegative(object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
                        analyticsHub.track(AppRatingAnalyticsEvents.INSTANCE.ratingRequestSorryYouDontLikeTheAppDontAskAgain)

                        dontAskAgain()
                        dialog.dismiss()
                    }
                })
                .cancelable(false)
                .build()
        }

        // show the dialog
        sendFeedbackDialog?.show()
    }

    private fun resetPreferences() {
        // The arguments are positional, so their order must match the RatingRequestPreferencesData
        // constructor.
        preferences.set(RatingRequestPreferencesData(false, 0, false, false))
    }

    private fun dontAskAgain() {
        // Settings are read fresh so that counts written since the dialog opened are kept.
        preferences.set(preferences.get().copy(askedToReview = true))
    }

    /**
     * Open Play Store App Rating View Directly
     *
     * @param[context] The context used to launch the store.
     */
    fun sendUserToPlayStoreForReview(context: Context) {

        // Get unique package name; if debug build then use release build package name
        val packageName = if (isDebug) "com.example.app" else context.packageName

        // Get Intent for Play Store
        val uri = Uri.parse("market://details?id=$packageName")
        // In debug builds the store page opened is the one for the fixed package name, not
        // context.packageName.
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack once it is left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )

        // Try launching Play Store Intent
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) { // If Play Store Intent fails then launch Web Browser Intent
            // This runs when nothing handles the market scheme, and it opens the same page over
            // http.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Dispatch an email prompt to customer service.
     *
     * @param[context] The context used to show the email chooser.
     */
    fun sendEmailToCustomerService(context: Context) {

        // intent for Email
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$EMAIL"))

        // get subject
        val subject = "Sample App Feedback"

        // get mail message
        val mailMessage =
            "\n\n\n\nApp Version :" + versionName + "-" + versionCode + "\n" + "Manufacturer :" + Build.MANUFACTURER + "\n" + "Model :" + Build.MODEL + "\n" + "Version Code:" + Build.VERSION.RELEASE

        // assign the subject and message
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The leading blank lines leave room to type above the device details; versionName "1.2"
        // with versionCode 34 gives "App Version :1.2-34".
        emailIntent.putExtra(Intent.EXTRA_TEXT, mailMessage)

        // show the emailer
        context.startActivity(
            Intent.createChooser(emailIntent, "Send Email")
        )
    }


    /**
     * A view count equal to LISTING_VIEWED_THRESHOLD already qualifies, because the check uses >=.
     */
    companion object {

        /**
         * The support email address.
         */
        private const val EMAIL = "feedback@support.example"

        /**
         * The number of views we need before asking for a rating, assuming other factors do not occur in the meantime.
         */
        private const val LISTING_VIEWED_THRESHOLD = 5
    }
}
