/*
 * Hosts the app's main screen: a bottom navigation bar tied to a pager of tab fragments, plus a
 * search bar that is revealed only on the Cars tab. onCreate reads the starting tab, deeplink
 * actions and dialog flags from the state bundle, builds the pager, and then shows any pending
 * congratulation, deeplink or buying-power dialog. Between onResume and onPause it subscribes to
 * view-model streams that drive the tab badges and programmatic tab switches. The companion's
 * intent builders put in the extras that onCreate and onNewIntent read, always with CLEAR_TASK and
 * NEW_TASK set.
 */
package com.prilelin.features.main

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.app.TaskStackBuilder
import android.support.v4.view.ViewPager
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.view.animation.AccelerateInterpolator

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.analytics.shop.ShopEvents
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.BuyingPower
import com.prilelin.api.models.ListingNotification
import com.prilelin.api.models.TodoCounts
import com.prilelin.api.utils.Environment
import com.prilelin.base.BaseRxActivity
import com.prilelin.blinkersnap.activity.SnapViewModel
import com.prilelin.common.util.createCacheFile
import com.prilelin.common.util.downloadFile
import com.prilelin.common.util.IntentFactory
import com.prilelin.common.util.ioToMainTransformer
import com.prilelin.common.util.observableObserveOnMain
import com.prilelin.data.app.SessionManager
import com.prilelin.features.addcar.AddVehicleActivity
import com.prilelin.features.buyingpower.BuyingPowerActivity
import com.prilelin.features.garage.domain.GarageAnalyticsEvents
import com.prilelin.features.login.SignInActivity
import com.prilelin.features.main.MainViewPagerAdapter.MenuOption
import com.prilelin.features.main.shop.details.ShopDetailsActivity
import com.prilelin.features.prequal.PrequalFlowActivity
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.models.action.FlowAction
import com.prilelin.models.action.MyCarsAction
import com.prilelin.models.user.displayName
import com.prilelin.repos.me.SessionRepository
import com.prilelin.singletons.ConfigurationClient
import com.prilelin.singletons.rater.AppRaterClient
import com.prilelin.ui.widgets.dialog.IconDialog
import com.prilelin.ui.widgets.navigation.BlinkerBottomNavigationView
import com.prilelin.ui.widgets.navigation.BottomNavViewPager
import com.prilelin.util.AnimatorEndListener
import com.prilelin.util.DialogUtils
import com.prilelin.util.RevealAnimations
import com.prilelin.util.BuyingPowerUtilsKt

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog

import com.jakewharton.rxrelay2.BehaviorRelay

import com.trello.rxlifecycle.android.ActivityEvent

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import timber.log.Timber

import java.io.File
import java.io.Serializable

import javax.inject.Inject

/**
 * The activity that houses the bottom navigation bar and the main fragments.
 */
class MainActivity : BaseRxActivity(), LifecycleTarget, HasSupportFragmentInjector {

    /**
     * The reveal or hide animation that is running, if any. Both search-bar methods cancel it
     * first so that two animations never compete over the bar's visibility.
     */
    private var currentAnimator: Animator? = null

    /**
     * Assigned in onCreate before initViewPager runs, so it is set before any listener reads it.
     * Page selection and onNewIntent also update it, and the tab watcher filters against it.
     */
    private lateinit var currentMenuOption: MenuOption

    /**
     * These dismissal flags are written in onSaveInstanceState under the same keys that onCreate
     * reads, so a dialog the user already closed is not shown again when the state is restored.
     */
    private var hasDismissedDeeplinkInvalid = false
    private var hasDismissedDeeplinkMissing = false
    private var hasDismissedShare = false

    /**
     * Holds the latest downloaded congratulation image. Because it is a BehaviorRelay, a share tap
     * that subscribes after the download has finished still receives the file; a tap before that
     * waits until the image arrives.
     */
    private val listingImage: BehaviorRelay<File> = BehaviorRelay.create()

    /**
     * These start out already disposed, so the dispose calls in onPause do nothing before the
     * first subscription, and the isDisposed check in onShareClicked passes on the first tap.
     */
    private var shareImageDisposable: Disposable = Disposables.disposed()
    private var notificationCountsDisposable: Disposable = Disposables.disposed()
    private var verificationCountDisposable: Disposable = Disposables.disposed()
    private var tabDisposable: Disposable = Disposables.disposed()
    /**
     * Kept so that initViewPager can remove the listener it added before. Without this, each run
     * from onNewIntent would add one more listener.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    @Inject
    lateinit var analyticsHub: AnalyticsTracker

    @Inject
    lateinit var appRaterClient: AppRaterClient

    @Inject
    lateinit var breadcrumber: Logger

    @Inject
    lateinit var configurationClient: ConfigurationClient

    @Inject
    @Environment
    lateinit var environment: String

    @Inject
    lateinit var meRepo: SessionRepository

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModel: MainViewModel

    @BindView(R.id.bottom_nav_view)
    lateinit var bottomNav: BlinkerBottomNavigationView

    @BindView(R.id.pager)
    lateinit var pager: BottomNavViewPager

    @BindView(R.id.search_container)
    lateinit var searchContainer: View

    @BindView(R.id.search_hint)
    lateinit var searchHintView: View

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        val state = getState(bundle)

        // The default is the Cars index when the state has no starting tab.
        currentMenuOption = MenuOption.fromPosition(
                state.getInt(KEY_STARTING_TAB, MenuOption.Cars.index))

        // This optional shop deeplink action is handed to the pager adapter, which consumes it.
        val initialShopDeeplinkAction =
                state.getSerializable("key_shop_deeplink_action") as MyCarsAction?

        initViewPager(currentMenuOption, initialShopDeeplinkAction)

        // Present only when the activity was opened through createNotificationIntent.
        val congratsTodoItem = state.getParcelable<ListingNotification>(KEY_CONGRATS_TODO_ITEM)

        hasDismissedShare = state.getBoolean(KEY_HAS_DISMISSED_SHARE, false)

        // The congratulation dialog is shown only if it has not already been dismissed.
        if (congratsTodoItem != null && !hasDismissedShare) showCongrats(congratsTodoItem)

        val showDeeplinkMissingDialog =
                state.getBoolean(KEY_SHOW_DEEPLINK_MISSING_DIALOG, false)

        hasDismissedDeeplinkMissing =
                state.getBoolean(KEY_HAS_DISMISSED_MISSING_DEEPLINK, false)

        // Shown only when createIntentForMissingDeeplink set the flag and the dialog has not been
        // dismissed yet.
        if (showDeeplinkMissingDialog && !hasDismissedDeeplinkMissing) {
            showDeeplinkMissingDialog()
        }

        val showDeeplinkInvalidDialog =
                state.getBoolean(KEY_SHOW_DEEPLINK_INVALID_DIALOG, false)

        hasDismissedDeeplinkInvalid =
                state.getBoolean(KEY_HAS_DISMISSED_INVALID_DEEPLINK, false)

        // Same rule for the invalid-deeplink flag from createIntentForInvalidDeeplink.
        if (showDeeplinkInvalidDialog && !hasDismissedDeeplinkInvalid) {
            showDeeplinkInvalidDialog()
        }

        val initialPrequalDeeplinkAction =
                state.getSerializable("key_prequal_deeplink_action") as FlowAction?

        initialPrequalDeeplinkAction?.let {
            // One of four prequal actions: three open a result dialog, and StartFlow begins the
            // buying-power flow.
            when (it) {
                FlowAction.ShowDialogErrorDeclined -> showBuyingPowerDeclinedDialog()

                FlowAction.ShowDialogErrorPending -> showBuyingPowerPendingDialog()

                FlowAction.ShowDialogApproved -> showBuyingPowerApprovedDialog()

                FlowAction.StartFlow -> {
                    // A signed-out user is sent to sign-in first. A successful sign-in comes back
                    // through onActivityResult under REQUEST_CODE_SIGN_IN_FOR_ACCOUNT.
                    if (!meRepo.isLoggedIn()) {
                        openSignUpSignIn()
                    } else {
                        // The result of this flow is handled in onActivityResult, which opens
                        // BuyingPowerActivity.
                        startActivityForResult(
                                PrequalFlowActivity.createIntent(this, null, PrequalMode.BuyingPower),
                                PrequalFlowActivity.BUYING_POWER_REQUEST_CODE
                        )
                    }
                }
            }
        }

        searchHintView = findViewById(R.id.search_hint)
        // Tapping the hint opens the search screen, the same as searchContainerClicked.
        searchHintView.setOnClickListener { searchContainerClicked() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent, so that later reads of the intent and a recreate() see the
        // new extras.
        setIntent(intent)

        // Set only by recreateIntent.
        val shouldRecreate = intent.getBooleanExtra(KEY_RECREATE_IF_EXISTS, false)

        if (!shouldRecreate) {
            currentMenuOption = MenuOption.fromPosition(
                    intent.getIntExtra(KEY_STARTING_TAB, MenuOption.Cars.index))

            // Pushes the tab into the view model so that its tab stream agrees with the pager; the
            // tab watcher then filters this value out because it equals currentMenuOption.
            viewModel.setTab(currentMenuOption)

            val action =
                    intent.extras?.getSerializable("key_shop_deeplink_action") as MyCarsAction?

            initViewPager(currentMenuOption, action)
        } else {
            // Tears the activity down and builds it again, so onCreate runs again with the intent
            // that was just set.
            recreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // These subscriptions live only while the activity is resumed; onPause disposes all three.
        initNotificationCountWatcher()
        initTabWatcher()
        // Re-applies the selected tab to the bottom bar, since currentMenuOption may have changed
        // while the activity was paused.
        bottomNav.setCurrentItem(currentMenuOption.index)
        appRaterClient.requestReviewIfReady(this)
    }

    override fun onPause() {
        super.onPause()
        verificationCountDisposable.dispose()
        notificationCountsDisposable.dispose()
        tabDisposable.dispose()
    }

    override fun onDispose() {
        super.onDispose()
        // Releases the view model, the rater client and any pending share subscription.
        viewModel.dispose()
        appRaterClient.dispose()
        shareImageDisposable.dispose()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled or failed results are never handled here; they go straight to super.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, intent)
            return
        }

        when (requestCode) {
            PrequalFlowActivity.BUYING_POWER_REQUEST_CODE -> {
                val buyingPower: BuyingPower? = intent
                        ?.extras
                        ?.getParcelable("key_buying_power")

                // The flow is expected to return key_buying_power on RESULT_OK. If that extra is
                // missing, the !! throws a NullPointerException.
                showBuyingPowerStatus(buyingPower!!)
            }

            REQUEST_CODE_SIGN_IN_FOR_ACCOUNT -> {
                // After a sign-in, the task is rebuilt around a fresh MainActivity that opens on
                // the same tab.
                rebuildBackStack()
            }

            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_HAS_DISMISSED_SHARE, hasDismissedShare)
        outState.putBoolean(KEY_HAS_DISMISSED_INVALID_DEEPLINK, hasDismissedDeeplinkInvalid)
        outState.putBoolean(KEY_HAS_DISMISSED_MISSING_DEEPLINK, hasDismissedDeeplinkMissing)
        // Saves the tab the pager is on, not currentMenuOption, so that onCreate restores the page
        // that is actually showing.
        outState.putInt(KEY_STARTING_TAB, pager.currentItem)
    }

    private fun openSignUpSignIn() {
        // The result is handled under REQUEST_CODE_SIGN_IN_FOR_ACCOUNT in onActivityResult.
        startActivityForResult(
                SignInActivity.createIntent(this),
                REQUEST_CODE_SIGN_IN_FOR_ACCOUNT)
    }

    private fun searchContainerClicked() {
        analyticsHub.track(ShopEvents.INSTANCE.searchTapped)
        startActivity(ShopDetailsActivity.createIntent(
                this,
                null,
                ShopDetailsActivity.DeepAction.Search,
                null
        ))
    }

    private fun showInboxBadge(showBadge: Boolean) {
        // Each badge helper shows or hides the badge at its tab's index on the bottom bar; the
        // three differ only in which tab they use.
        if (showBadge) bottomNav.showBadge(MenuOption.Inbox.index) else bottomNav.hideBadge(MenuOption.Inbox.index)
    }

    private fun showTodosBadge(showBadge: Boolean) {
        if (showBadge) bottomNav.showBadge(MenuOption.Todos.index) else bottomNav.hideBadge(MenuOption.Todos.index)
    }

    private fun showAccountBadge(showBadge: Boolean) {
        if (showBadge) bottomNav.showBadge(MenuOption.Account.index) else bottomNav.hideBadge(MenuOption.Account.index)
    }

    private fun showSearchBar() {
        // Cancelling first stops a running hide from later setting the bar to INVISIBLE after it
        // has been shown.
        currentAnimator?.cancel()

        // The bar becomes VISIBLE before the reveal starts. If the view is not attached to a
        // window, no animation runs and it simply stays visible.
        if (searchContainer.visibility != View.VISIBLE) {
            searchContainer.visibility = View.VISIBLE
            val centerX = (searchContainer.left + searchContainer.right)
            val centerY = searchContainer.top

            if (searchContainer.isAttachedToWindow) {
                val showBar = RevealAnimations.revealAt(searchContainer, centerX, centerY).apply {
                    interpolator = AccelerateInterpolator(2F)
                    duration = 300
                }

                currentAnimator = showBar

                // Both cancel and end leave the bar VISIBLE, so an interrupted reveal never leaves
                // it half hidden.
                showBar.addListener(object : AnimatorEndListener() {

                    override fun onAnimationCancel(animator: Animator) {
                        super.onAnimationCancel(animator)
                        searchContainer.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        super.onAnimationEnd(animator)
                        searchContainer.visibility = View.VISIBLE
                    }
                })

                showBar.start()
            }
        }
    }

    private fun hideSearchBar() {
        // Cancelling first stops a running reveal from forcing the bar back to VISIBLE.
        currentAnimator?.cancel()

        if (searchContainer.visibility == View.VISIBLE) {
            // If the view is not attached, nothing happens, and the bar stays visible.
            if (searchContainer.isAttachedToWindow) {
                val centerX = (searchContainer.left + searchContainer.right)
                val centerY = searchContainer.top
                val hideBar = RevealAnimations.hideAt(searchContainer, centerX, centerY).apply {
                    interpolator = AccelerateInterpolator(2F)
                    duration = 300
                }

                hideBar.addListener(object : AnimatorEndListener() {

                    // INVISIBLE rather than GONE, so the bar keeps its layout space. Cancel and
                    // end both finish in that state.
                    override fun onAnimationCancel(animator: Animator) {
                        super.onAnimationCancel(animator)
                        searchContainer.visibility = View.INVISIBLE
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        searchContainer.visibility = View.INVISIBLE
                    }

                    override fun onAnimationStart(animator: Animator) {}
                })

                currentAnimator = hideBar

                hideBar.start()
            }
        }
    }

    private fun initViewPager(menuOption: MenuOption, shopDeeplinkAction: MyCarsAction?) {
        // A new adapter is built on every call so that a new shop deeplink action from onNewIntent
        // reaches the tab fragments.
        val adapter = MainViewPagerAdapter(supportFragmentManager, this, shopDeeplinkAction)

        pager.adapter = adapter
        pager.offscreenPageLimit = 1
        pager.canSwipe = false
        // Returns true only for the Snap index, after tracking the add-car event and starting
        // AddVehicleActivity in camera mode. Every other index returns false.
        pager.blockListener = { index ->
            if (index == MenuOption.Snap.index) {
                analyticsHub.track(GarageAnalyticsEvents.INSTANCE.garageAddCarClicked)
                startActivity(AddVehicleActivity.createIntent(this, SnapViewModel.Mode.Camera))
                true
            } else false
        }

        bottomNav.attachViewPager(pager, true)
        // Removes the listener added by the previous call before adding a new one, then remembers
        // the new one through also.
        pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                currentMenuOption = MenuOption.fromPosition(position)
                setupToolbarForMenuOption(MenuOption.fromPosition(position))
            }
        }.also { pageChangeListener = it })

        // The pager is positioned first; the bottom bar is synced to it below.
        pager.currentItem = menuOption.index

        try {
            val maxNav = bottomNav.itemCount
            var desired = menuOption.index

            // Clamps the selection to the last bottom-bar item. For example, with itemCount 4 and
            // index 5, desired becomes 3. With itemCount 0 the range 1..desired is empty, so the
            // index is left unchanged.
            if (maxNav in 1..desired) {
                desired = maxNav - 1
            }
            bottomNav.setCurrentItem(desired)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Called directly so that the search bar matches the starting tab whether or not the page
        // listener fires for this selection.
        setupToolbarForMenuOption(menuOption)
    }

    private fun setupToolbarForMenuOption(menuOption: MenuOption) {
        when (menuOption) {
            // The search bar belongs only to the Cars tab; every other tab hides it.
            MenuOption.Cars -> showSearchBar()
            else -> hideSearchBar()
        }
    }


    /**
     * Subscribe to the counts of messages, offers, and todos. This is set up in [onResume] and
     * cancelled in [onPause].
     */
    private fun initNotificationCountWatcher() {
        notificationCountsDisposable = viewModel
                .userNotificationCounts
                .observableObserveOnMain()
                .subscribe(
                        { counts ->
                            Timber.d("onNext: " + counts)
                            onNotificationCountsUpdated(counts)
                        },
                        { it ->
                            Timber.d("onError: " + it)
                            // An error ends this stream, so the badges stop updating until the
                            // next onResume subscribes again.
                            showErrorWithToast(it, breadcrumber)
                        },
                        {
                            Timber.d("onComplete")
                        }
                )

        // Drives the account tab badge. Errors are only logged.
        verificationCountDisposable = viewModel
                .isShowingAccountBadge()
                .observableObserveOnMain()
                .subscribe(
                        this::showAccountBadge,
                        { logError(it, breadcrumber) }
                )
    }

    private fun initTabWatcher() {
        // The filter runs before values are moved to the main thread, so setSelectedTab checks the
        // tab again: currentMenuOption may have changed before delivery.
        tabDisposable = viewModel
                .tab
                .filter { it != currentMenuOption }
                .observableObserveOnMain()
                .subscribe { setSelectedTab(it) }
    }

    /** Sets the selected tab. */
    private fun setSelectedTab(menuOption: MenuOption) {
        // Changing the pager fires onPageSelected, which updates currentMenuOption and the search
        // bar.
        if (currentMenuOption != menuOption) pager.currentItem = menuOption.index
    }

    /** Shows the seller or the buyer congratulations for a completed transaction. */
    private fun showCongrats(notification: ListingNotification) =
            when (meRepo.isLoggedIn() && meRepo.me!!.id == notification.sellerId) {
                // The when is over a Boolean, so it has exactly these two branches.
                true -> showSellerCongrats()
                false -> showBuyerCongrats(notification)
            }

    private fun showSellerCongrats() {
        val name = meRepo.me?.displayName()
        val title = getString(R.string.selling_congrats_title, name)
        val content = getString(R.string.selling_congrats_content)

        // Dismissing the dialog in any way marks the share as dismissed and reports a completed
        // transaction to the rater.
        MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(R.string.ok)
                .dismissListener(DialogInterface.OnDismissListener {
                    hasDismissedShare = true
                    appRaterClient.onEvent(AppRaterClient.RaterEvent.CompletedTransaction)
                })
                .show()
    }

    private fun showBuyerCongrats(notification: ListingNotification) {
        val context = this
        // A cache file that receives the vehicle image, which can later be shared.
        val imageFile = createCacheFile(context, "congrats", ".jpg")

        // The download runs on io and is delivered on main. It is bound to DESTROY, and on success
        // the file is pushed into listingImage. The dialog below opens without waiting for it, and
        // a null vehicleImageUrl makes the !! throw.
        downloadFile(
                notification.vehicleImageUrl!!,
                imageFile
        )
                .compose(bindUntilEvent<File>(ActivityEvent.DESTROY))
                .compose(ioToMainTransformer())
                .subscribe({ listingImage.accept(it) }, { showErrorWithToast(it, breadcrumber) })

        val name = meRepo.me?.displayName()
        val title = getString(R.string.buying_congrats_title, name)
        val content = getString(R.string.buying_congrats_content, notification.headline)

        MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(getString(R.string.share))
                .negativeText(R.string.ok)
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> onShareClicked(false) })
                .dismissListener(DialogInterface.OnDismissListener {
                    hasDismissedShare = true
                    appRaterClient.onEvent(AppRaterClient.RaterEvent.CompletedTransaction)
                })
                .show()
    }

    private fun showDeeplinkMissingDialog() {
        val email = configurationClient.support().supportEmail
        val content = SpannableString(getString(R.string.deeplink_missing_content, email))
        // Turns the support email in the message into a tappable link.
        Linkify.addLinks(content, Linkify.EMAIL_ADDRESSES)

        with(MaterialStyledDialog.Builder(this)) {
            setHeaderColor(R.color.brand_accent)
            setIcon(R.drawable.cancel_refi)
            setTitle(R.string.deeplink_missing_title)
            setDescription(content)
            setPositiveText(R.string.deeplink_missing_positive)
            setNegativeText(R.string.deeplink_missing_negative)
            // The positive button opens the app-rating intent. Any dismissal sets the flag that is
            // saved in onSaveInstanceState.
            onPositive(MaterialDialog.SingleButtonCallback { _, _ -> startActivity(IntentFactory.rateAppIntent()) })
            onDismiss(DialogInterface.OnDismissListener {
                hasDismissedDeeplinkMissing = true
            })
            show()
        }
    }

    // IconDialog's full constructor, with its defaults: brand accent header, no negative button,
    // cancelable.
    private fun showBuyingPowerApprovedDialog() = IconDialog(
        this, R.color.brand_accent, ContextCompat.getColor(this, R.color.brand_accent),
        R.drawable.ic_transparent_thumbs_up, ContextCompat.getDrawable(this, R.drawable.ic_transparent_thumbs_up)!!,
        null, getString(R.string.shop_buying_power_success_title),
        null, getString(R.string.shop_buying_power_success_content), false,
        null, getString(R.string.shop_buying_power_success_positive_button), null,
        null, null, null, null, true
    ).show()

    /**
     * For a pending buying-power result, the user is offered the support phone number.
     */
    private fun showBuyingPowerPendingDialog() =
            DialogUtils.showPhoneDialog(this, configurationClient.support().supportPhone)

    private fun showBuyingPowerDeclinedDialog() = IconDialog(
        this, R.color.brand_accent, ContextCompat.getColor(this, R.color.brand_accent),
        R.drawable.ic_warning, ContextCompat.getDrawable(this, R.drawable.ic_warning)!!,
        null, getString(R.string.not_qualified_title),
        null, getString(R.string.not_qualified_text_generic), false,
        null, getString(R.string.ok), null,
        null, null, null, null, true
    ).show()

    private fun showDeeplinkInvalidDialog() {
        val email = configurationClient.support().supportEmail
        val content = SpannableString(getString(R.string.deeplink_invalid_content, email))
        // Same email linking as the missing-deeplink dialog, but with a single button; any
        // dismissal sets the invalid flag.
        Linkify.addLinks(content, Linkify.EMAIL_ADDRESSES)

        with(MaterialStyledDialog.Builder(this)) {
            setHeaderColor(R.color.brand_accent)
            setIcon(R.drawable.cancel_refi)
            setTitle(R.string.deeplink_invalid_title)
            setDescription(content)
            setPositiveText(R.string.deeplink_invalid_positive)
            onDismiss(DialogInterface.OnDismissListener { hasDismissedDeeplinkInvalid = true })
            show()
        }
    }

    private fun onNotificationCountsUpdated(notificationCounts: TodoCounts) {
        Timber.d("messages (%1\$s), offers (%2\$s), todos (%3\$s)",
                notificationCounts.messages,
                notificationCounts.offers,
                notificationCounts.todos)

        showTodosBadge(notificationCounts.todos > 0)
        showInboxBadge(notificationCounts.messages + notificationCounts.offers > 0)
    }

    private fun onShareClicked(isSeller: Boolean) {
        // Subscribes only while no share subscription is live. Because the relay never completes,
        // the first subscription stays open, so later taps add nothing and each image the relay
        // emits opens the chooser again.
        if (shareImageDisposable.isDisposed) shareImageDisposable = listingImage
                .observableObserveOnMain()
                .map { Uri.fromFile(it) }
                .subscribe(
                        { it -> openShareIntent(it, isSeller) }, { showErrorWithToast(it, breadcrumber) }
                )
    }

    private fun openShareIntent(imageUri: Uri, seller: Boolean) {
        // Seller and buyer get different share text; the shown callers always pass false.
        val contentTextResource = if (seller) {
            R.string.share_text_seller
        } else {
            R.string.share_text_buyer
        }
        val contentText = getString(contentTextResource)
        val custom = IntentFactory.shareTextIntent(contentText, imageUri)
        val chooser = Intent.createChooser(custom, getString(R.string.share_intent_title))
        startActivity(chooser)
    }

    private fun showBuyingPowerStatus(buyingPower: BuyingPower) {
        // Passes whether the result counts as approved, together with the BuyingPower object
        // itself.
        val hqProgramsActivityIntent = BuyingPowerActivity.createIntent(this,
                BuyingPowerUtilsKt.isApproved(buyingPower), buyingPower)
        startActivity(hqProgramsActivityIntent)
    }

    private fun rebuildBackStack() =
        TaskStackBuilder.create(this).addNextIntent(recreateIntent(this, MenuOption.fromPosition(pager.currentItem))).startActivities()

    companion object {

        // The same keys serve as intent extras and as saved-state entries, because onCreate reads
        // both through the one state bundle.
        private const val KEY_STARTING_TAB = "key_starting_tab"
        private const val KEY_CONGRATS_TODO_ITEM = "key_congrats_todo_item"
        private const val KEY_HAS_DISMISSED_SHARE = "key_has_dismissed_share"
        private const val KEY_SHOW_DEEPLINK_MISSING_DIALOG = "key_show_deeplink_missing_dialog"
        private const val KEY_SHOW_DEEPLINK_INVALID_DIALOG = "key_show_deeplink_invalid_dialog"
        private const val KEY_HAS_DISMISSED_MISSING_DEEPLINK = "key_has_dismissed_missing_deeplink"
        private const val KEY_HAS_DISMISSED_INVALID_DEEPLINK = "key_has_dismissed_invalid_deeplink"
        private const val KEY_RECREATE_IF_EXISTS = "key_recreate_if_exists"
        // Public, so that other code can use the same sign-in request code.
        const val REQUEST_CODE_SIGN_IN_FOR_ACCOUNT = 5

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, menuOption: MenuOption = MenuOption.Cars): Intent {
            // CLEAR_TASK together with NEW_TASK clears the existing task before this activity
            // starts. JvmOverloads gives Java callers a version without a tab argument.
            return Intent(context, MainActivity::class.java)
                    .putExtra(KEY_STARTING_TAB, menuOption.index)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The default for menuOption sits before a required parameter, so Kotlin callers can use
        // it only by passing the action by name.
        @JvmStatic
        fun createIntent(context: Context, menuOption: MenuOption = MenuOption.Cars, prequalDeeplinkAction: FlowAction): Intent =
                createIntent(context, menuOption)
                        .putExtra("key_prequal_deeplink_action", prequalDeeplinkAction as Serializable)

        // The shop action is read in onCreate and onNewIntent and handed to the pager adapter.
        @JvmStatic
        fun createIntent(context: Context, menuOption: MenuOption = MenuOption.Cars, shopDeeplinkAction: MyCarsAction): Intent =
                createIntent(context, menuOption)
                        .putExtra("key_shop_deeplink_action", shopDeeplinkAction as Serializable)

        // Opens on Cars and sets the flag that makes onCreate show the invalid-deeplink dialog.
        @JvmStatic
        fun createIntentForInvalidDeeplink(context: Context): Intent =
                createIntent(context, MenuOption.Cars)
                        .putExtra(KEY_SHOW_DEEPLINK_INVALID_DIALOG, true)

        // Opens on Cars and sets the flag that makes onCreate show the missing-deeplink dialog.
        @JvmStatic
        fun createIntentForMissingDeeplink(context: Context): Intent =
                createIntent(context, MenuOption.Cars)
                        .putExtra(KEY_SHOW_DEEPLINK_MISSING_DIALOG, true)

        @JvmStatic
        fun createNotificationIntent(
                context: Context,
                notificationResponse: ListingNotification
        ): Intent = createIntent(context, MenuOption.Todos)
                .putExtra(KEY_CONGRATS_TODO_ITEM, notificationResponse as Parcelable)

        // When this intent reaches an existing instance through onNewIntent, the recreate flag
        // makes it call recreate() instead of switching tabs. The default tab is Inbox.
        @JvmStatic
        @JvmOverloads
        fun recreateIntent(context: Context, menuOption: MenuOption = MenuOption.Inbox): Intent =
                createIntent(context, menuOption).putExtra(KEY_RECREATE_IF_EXISTS, true)
    }
}
