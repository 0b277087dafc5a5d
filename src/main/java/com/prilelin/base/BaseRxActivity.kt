/*
 * Base activity that gives subclasses shared setup: portrait orientation, an offline watcher that
 * shows a blocking dialog and recreates the screen when connectivity returns, toolbar binding, a
 * component kept in a retained fragment, and a loading overlay for progress and result states.
 * onCreate starts the orientation and connectivity logic. setContentView binds views and
 * configures the action bar. The overlay is created lazily and attached over the content root, and
 * every show method shares it. The retained component is released only when the activity is really
 * finishing, so it outlives configuration changes.
 */
package com.prilelin.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import butterknife.BindView
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.mvi.R
import com.prilelin.retained.RetainedFragment
import com.prilelin.singletons.MeChannelPusherClient
import com.prilelin.util.NetworkUtils
import com.prilelin.util.events.IntentObservable
import com.prilelin.widgets.FrenchToast
import com.prilelin.widgets.LoadingOverlay
import com.trello.rxlifecycle.components.support.RxAppCompatActivity
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import rx.Observable

abstract class BaseRxActivity : RxAppCompatActivity() {
    /**
     * Built on the first offline signal, then cleared on reconnect and in onDestroy.
     */
    private var dialogNoInternet: MaterialDialog? = null

    /**
     * Cached result of initComponent; null before the first call and again after dispose.
     */
    private var component: Any? = null
    private var retainFragment: RetainedFragment<*>? = null

    private var isShowingProgressDialog = false

    /**
     * Filled by ButterKnife in setContentView, so it is still null during onCreate before that
     * call.
     */
    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    protected var loadingOverlay: LoadingOverlay? = null

    /**
     * Used when callers pass no listener: closing the overlay hides it without a fade.
     */
    private val DEFAULT_LISTENER = object : LoadingOverlay.OnCloseListener {
        override fun onClose() {
            dismissProgressDialog(false)
        }
    }

    open fun onDispose() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDefaultOrientation()
        setupOfflineCheck()
    }

    /**
     * Views are bound here rather than in onCreate because they exist only once the layout is
     * inflated, and initActionBar needs the bound toolbar.
     */
    override fun setContentView(layoutResId: Int) {
        super.setContentView(layoutResId)
        ButterKnife.bind(this)

        initActionBar()
    }

    /**
     * isFinishing is false on a configuration change, so the retained component survives rotation
     * and is disposed only on a real finish.
     */
    override fun onDestroy() {
        if (isFinishing)
            dispose()

        super.onDestroy()

        dialogNoInternet = null
    }

    /**
     * Back first closes a visible overlay with a fade instead of leaving the screen; the keyboard
     * is dismissed in both cases.
     */
    override fun onBackPressed() {
        if (isShowingProgressDialog())
            dismissProgressDialog(true)
        else
            super.onBackPressed()

        dismissKeyboard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // Up goes through onBackPressed, so it gets the same overlay handling as the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns the cached component, or on first use fetches it from a retained fragment tagged
     * with the class name plus "Component", so com.x.FooActivity uses tag
     * "com.x.FooActivityComponent". The cast is unchecked, so callers must ask for the same type
     * that was stored under that tag.
     */
    fun <T : Any> initComponent(dataProvider: () -> T): T {
        if (component == null) {
            retainFragment =
                    RetainedFragment.factory.getOrCreate(supportFragmentManager,
                            javaClass.name + "Component",
                            dataProvider)
            @Suppress("UNCHECKED_CAST")
            component = (retainFragment as RetainedFragment<T>).value!!
        }

        @Suppress("UNCHECKED_CAST")
        return component as T
    }

    /**
     * The fragment is released before the subclass hook runs, so onDispose sees the component
     * already cleared.
     */
    private fun dispose() {
        retainFragment?.dispose(supportFragmentManager)
        retainFragment = null
        component = null

        onDispose()
    }

    /**
     * The toolbar is installed only when one was bound, but Up is enabled on whatever action bar
     * exists.
     */
    protected open fun initActionBar() {
        if (toolbar != null)
            setSupportActionBar(toolbar!!)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun hideActionBarShadow() {
        supportActionBar?.setElevation(0f)
    }

    fun showActionBarShadow() {
        supportActionBar?.setElevation(resources.getDimension(com.prilelin.R.dimen.margin_half_small))
    }

    protected open fun setupOfflineCheck() {
        // fromCallable reads connectivity again on each subscription; flatMap subscribes to it
        // once per broadcast, so every broadcast yields a fresh reading.
        val isConnected = Observable.fromCallable { NetworkUtils.isConnected(this) }
        // The current state is emitted first, then one state per connectivity broadcast. Repeats
        // are dropped and leading true values are skipped, so starting online shows nothing. For
        // example, true,true,false,true becomes false,true, which shows the dialog and then hides
        // it. Errors are swallowed, and the subscription ends with the lifecycle.
        Observable.concat(isConnected, IntentObservable(IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)).observeBroadcasts(this)
                .flatMap({ isConnected }))
                .distinctUntilChanged()
                .skipWhile { connected -> connected }
                .bindToLifecycle(this)
                .subscribe({ connected -> handleInternetConnection(connected) }, {})
    }

    private fun handleInternetConnection(connected: Boolean) {
        if (connected)
            hideNoInternetDialog()
        else
            showNoInternetDialog()
    }

    /**
     * The dialog is built once and cannot be cancelled. Its dismiss listener reads connectivity
     * again, so pressing OK while still offline shows the same dialog again.
     */
    private fun showNoInternetDialog() {
        if (dialogNoInternet == null)
            dialogNoInternet = MaterialDialog.Builder(this)
                    .title(com.prilelin.R.string.no_connection_dialog_title)
                    .content(com.prilelin.R.string.no_connection_dialog_text)
                    .positiveText(com.prilelin.R.string.ok)
                    .dismissListener(DialogInterface.OnDismissListener { handleInternetConnection(NetworkUtils.isConnected(this)) })
                    .cancelable(false)
                    .build()

        // Guards against calling show on a dialog that is already on screen.
        if (dialogNoInternet == null || !dialogNoInternet!!.isShowing)
            dialogNoInternet?.show()
    }

    /**
     * The push client reconnects only if the dialog was visible. recreate runs on every reconnect
     * signal, and also when dismissing the dialog finds the device back online.
     */
    private fun hideNoInternetDialog() {
        if (dialogNoInternet != null && dialogNoInternet!!.isShowing) {
            MeChannelPusherClient.getInstance().connectPusher()
            dialogNoInternet?.dismiss()
            dialogNoInternet = null
        }

        recreate()
    }

    @JvmOverloads
    protected open fun initProgressDialog(onCloseListener: LoadingOverlay.OnCloseListener = DEFAULT_LISTENER) {
        loadingOverlay = LoadingOverlay.Builder(this).setCloseListener(onCloseListener).build()
        findViewById<ViewGroup>(android.R.id.content).addView(loadingOverlay)
    }

    @JvmOverloads
    fun showProgressDialog(message: String, onCloseListener: LoadingOverlay.OnCloseListener = DEFAULT_LISTENER) {
        if (loadingOverlay == null)
            initProgressDialog(onCloseListener)
        else
            loadingOverlay?.setOnCloseListener(onCloseListener)
        fadeInOverlay()
        loadingOverlay?.setText(message)
    }

    private fun reportError(throwable: Throwable?, breadcrumber: Logger) {
        breadcrumber.logException(throwable)
    }

    /**
     * Unlike showError, this only records and prints the error and changes no UI.
     */
    fun logError(e: Throwable?, breadcrumber: Logger) {
        reportError(e, breadcrumber)
        e?.printStackTrace()
    }

    /**
     * A null error is ignored; otherwise the overlay shows a failure state with the exception
     * message.
     */
    open fun showError(e: Throwable?, breadcrumber: Logger) {
        if (e != null) {
            reportError(e, breadcrumber)
            e.printStackTrace()
            showProgressDialogResult(e.message, false)
        }
    }

    fun showErrorWithToast(e: Throwable?, breadcrumber: Logger) {
        if (e != null) {
            reportError(e, breadcrumber)
            e.printStackTrace()
            FrenchToast.makeText(this,
                    getString(com.prilelin.R.string.generic_unknown_error),
                    50).show()
        }
    }

    /**
     * Keeps whatever close listener the overlay already has; the overlay stays visible in its
     * success or failure state.
     */
    fun showProgressDialogResult(message: String?, success: Boolean) {
        if (loadingOverlay == null)
            initProgressDialog()
        fadeInOverlay()
        loadingOverlay?.setText(message)
        if (success)
            loadingOverlay?.showSuccess()
        else
            loadingOverlay?.showFailure()
    }

    /**
     * The navigation waits for the success or failure animation. A null requestCode means
     * startActivity, otherwise startActivityForResult. Because requestCode has a default, Java
     * also gets an overload that omits it.
     */
    @JvmOverloads
    fun showProgressDialogResultStartActivityAndFinish(message: String, success: Boolean, intent: Intent, requestCode: Int? = null,
                                                       breadcrumber: Logger) {
        if (loadingOverlay == null)
            initProgressDialog()
        loadingOverlay?.setText(message)
        val animation = if (success)
            loadingOverlay?.showSuccessAnimation()
        else
            loadingOverlay?.showFailureAnimation()

        // Animation errors are logged and the activity does not finish.
        animation?.subscribe({
            if (requestCode == null)
                startActivity(intent)
            else
                startActivityForResult(intent, requestCode)

            finish()
        }, { e -> logError(e, breadcrumber) })
    }

    fun showProgressSuccessStartActivityAndFinish(intent: Intent, breadcrumber: Logger) {
        if (loadingOverlay == null)
            initProgressDialog()
        // Unlike the other success helpers, this one uses a literal message rather than a string
        // resource.
        val message = "Success!"
        loadingOverlay?.setText(message)
        loadingOverlay?.showSuccessAnimation()?.subscribe({
            startActivity(intent)
            finish()
        }, { e -> logError(e, breadcrumber) })
    }

    fun showProgressSuccessAndFinish(successMessage: String, breadcrumber: Logger) {
        if (loadingOverlay == null)
            initProgressDialog()
        loadingOverlay?.setText(successMessage)
        loadingOverlay?.showSuccessAnimation()?.subscribe({ finish() }, { e -> logError(e, breadcrumber) })
    }

    fun showProgressSuccessAndFinish(breadcrumber: Logger) {
        showProgressSuccessAndFinish(getString(com.prilelin.R.string.exclamatory_success), breadcrumber)
    }

    /**
     * After the success animation the overlay fades out and the activity stays open.
     */
    fun showProgressSuccessAndDismissDialog(successMessage: String, breadcrumber: Logger) {
        if (loadingOverlay == null)
            initProgressDialog()
        loadingOverlay?.setText(successMessage)
        loadingOverlay?.showSuccessAnimation()?.subscribe({ loadingOverlay?.dismiss(true) }, { e -> logError(e, breadcrumber) })
    }

    fun showProgressSuccessAndDismissDialog(breadcrumber: Logger) {
        showProgressSuccessAndDismissDialog(getString(com.prilelin.R.string.exclamatory_success), breadcrumber)
    }

    /**
     * The back stack is popped after the animation, but the keyboard is dismissed immediately.
     */
    fun showProgressSuccessAndPopBackStack(successMessage: String, breadcrumber: Logger) {
        if (loadingOverlay == null)
            initProgressDialog()
        loadingOverlay?.setText(successMessage)
        loadingOverlay?.showSuccessAnimation()?.subscribe({
            supportFragmentManager.popBackStack()
            loadingOverlay?.dismiss(true)
        }, { e -> logError(e, breadcrumber) })

        dismissKeyboard()
    }

    fun showProgressSuccessAndPopBackStack(breadcrumber: Logger) {
        showProgressSuccessAndPopBackStack(getString(com.prilelin.R.string.exclamatory_success), breadcrumber)
    }

    @JvmOverloads
    open fun dismissProgressDialog(fade: Boolean = false) {
        loadingOverlay?.dismiss(fade)
    }

    fun setShowingProgressDialog(showing: Boolean) {
        isShowingProgressDialog = showing
    }

    /**
     * Derived from the overlay's visibility, so it is false before the overlay exists.
     */
    fun isShowingProgressDialog(): Boolean {
        return loadingOverlay != null && loadingOverlay!!.visibility == View.VISIBLE
    }

    /**
     * The fade runs only when the overlay turns visible, so repeated calls do not restart the
     * animation.
     */
    private fun fadeInOverlay() {
        if (loadingOverlay == null || loadingOverlay!!.visibility != View.VISIBLE) {
            loadingOverlay?.visibility = View.VISIBLE
            loadingOverlay?.startAnimation(AnimationUtils.loadAnimation(this, com.prilelin.R.anim.fade_in))
        }
    }

    protected fun showUnsupportedDialog() {
        MaterialDialog.Builder(this)
                .title(com.prilelin.R.string.unsupported_title)
                .content(com.prilelin.R.string.unsupported_content_buy_sell)
                .negativeText(com.prilelin.R.string.ok)
                .show()
    }

    /**
     * Subclasses override this to allow other orientations; it runs before the offline check in
     * onCreate.
     */
    protected open fun setDefaultOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide from.
     */
    protected fun dismissKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    fun hideActionBar() {
        supportActionBar?.hide()
    }

    fun showActionBar() {
        supportActionBar?.show()
    }

    /**
     * Returns a new bundle with intent extras first and the given bundle on top. If both contain
     * "id", the value from the bundle wins; null inputs add nothing.
     */
    protected fun getState(bundle: Bundle?): Bundle {
        val state = Bundle()

        state.putAll(intent?.extras ?: Bundle.EMPTY)
        state.putAll(bundle ?: Bundle.EMPTY)

        return state
    }
}
