/*
 * Gives support fragments shared plumbing: ButterKnife view binding tied to the view lifecycle, a
 * retained component that lasts until the activity finishes, and helpers for titles, the keyboard,
 * dialogs and errors. Most progress and action-bar helpers forward to the host, which must be a
 * BaseRxActivity. Errors flow from showError or showErrorWithToast into the breadcrumb Logger,
 * then into the activity's progress overlay or a toast. A subclass gets its component through
 * initComponent, and onDispose is called once that component is released.
 */
package com.prilelin.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import butterknife.ButterKnife
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.retained.RetainedFragment
import com.prilelin.widgets.FrenchToast
import com.prilelin.widgets.LoadingOverlay
import com.trello.rxlifecycle.components.support.RxFragment
import java.util.concurrent.TimeoutException

/**
 * Base fragment that provides progress dialog and error handling functionality to classes that extend it.
 */
public abstract class BaseRxFragment : RxFragment() {

    /**
     * Set in onViewCreated and released in onDestroyView, so each binding lasts one view lifetime
     * and a new one is made whenever the view is recreated.
     */
    private lateinit var unbinder: Unbinder
    /**
     * Holds the retained holder from initComponent so dispose can remove it; null when no
     * component was requested or after disposal.
     */
    private var retainFragment: RetainedFragment<*>? = null
    private var isShowingProgressDialog: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<RxFragment>.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super<RxFragment>.onDestroyView()
        unbinder.unbind()
    }

    override fun onDestroy() {
        val activity = getActivity()
        // Only a finishing activity releases the component; a destroy caused by a configuration
        // change, where the activity is not finishing, keeps the retained value for the recreated
        // fragment.
        if (activity != null && activity.isFinishing()) {
            dispose()
        }
        super<RxFragment>.onDestroy()
    }

    /**
     * Override to release subclass resources; dispose calls it after removing any retained
     * component, whether or not initComponent was ever called.
     */
    open fun onDispose() {
    }

    /**
     * Hides the action bar shadow
     */
    protected fun hideActionBarShadow() {
        (getActivity() as BaseRxActivity?)?.hideActionBarShadow()
    }

    /**
     * Shows the action bar shadow
     */
    protected fun showActionBarShadow() {
        (getActivity() as BaseRxActivity).showActionBarShadow()
    }

    /**
     * Sets the title from a string resource
     */
    protected fun setTitle(@StringRes titleId: Int) {
        setTitle(getString(titleId))
    }

    /**
     * Sets both the activity title and the support action bar title; does nothing while the
     * fragment is detached.
     */
    protected fun setTitle(title: String) {
        val activity = getActivity() as AppCompatActivity?
        activity?.setTitle(title)
        activity?.getSupportActionBar()?.setTitle(title)
    }

    /**
     * Builds the retained fragment's tag by appending "Component", so tag "Login" becomes
     * "LoginComponent", and passes the callable to RetainedFragment.factory.getOrCreate. The
     * holder is stored for dispose, and its value is asserted non-null, so the callable must not
     * yield null. Requires an attached activity.
     */
    fun <T> initComponent(tag: String, callable: () -> T): T {
        val fragmentManager = getActivity()!!.getSupportFragmentManager()!!

        val fragment = RetainedFragment.factory.getOrCreate(fragmentManager, "${tag}Component", callable)
        this.retainFragment = fragment
        return fragment.getValue()!!
    }

    private fun dispose() {
        if (retainFragment != null) {
            // The activity is non-null here because onDestroy only calls dispose after checking
            // it.
            val fragmentManager = getActivity()!!.getSupportFragmentManager()!!
            retainFragment!!.dispose(fragmentManager)
            this.retainFragment = null
        }
        onDispose()
    }

    protected fun dismissKeyboard() {
        val activity = getActivity()
        if (activity != null) {
            // Hides the keyboard through the window token of the focused view; with no focused
            // view or no activity, nothing happens.
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val focus = activity.getCurrentFocus()
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0)
            }
        }
    }

    @JvmOverloads
    fun showProgressDialog(message: String, listener: LoadingOverlay.OnCloseListener? = null) {
        // Without a listener the activity's own default is used
        if (listener == null) {
            (getActivity() as BaseRxActivity).showProgressDialog(message)
        } else {
            (getActivity() as BaseRxActivity).showProgressDialog(message, listener)
        }
    }

    /**
     * Only reports to the breadcrumb Logger; logError also prints the stack trace, and the
     * showError methods print but skip reporting for timeouts.
     */
    private fun reportError(e: Throwable?, breadcrumber: Logger) {
        breadcrumber.logException(e)
    }

    fun logError(e: Throwable?, breadcrumber: Logger) {
        reportError(e, breadcrumber)
        e?.printStackTrace()
    }

    open fun showError(e: Throwable?, breadcrumber: Logger) {
        if (e != null) {
            e.printStackTrace()
            // A timeout shows the fixed network message and is not reported; any other error is
            // reported, and its own message, which may be null, is shown as a failed result on the
            // activity overlay.
            if (e is TimeoutException) {
                showProgressDialogResult(getString(R.string.network_error_message), false)
            } else {
                reportError(e, breadcrumber)
                showProgressDialogResult(e.message, false)
            }
        }
    }

    open fun showErrorWithToast(e: Throwable?, breadcrumber: Logger) {
        if (e != null) {
            e.printStackTrace()
            var messageId = 0
            if (e is TimeoutException) {
                messageId = R.string.network_error_message
            } else {
                reportError(e, breadcrumber)
                messageId = R.string.generic_unknown_error
            }
            // Same split as showError, but shown as a toast: timeouts get the network message,
            // everything else a generic message instead of the exception text. Requires an
            // attached context.
            FrenchToast.factory.makeText(getContext()!!, getString(messageId), 50).show()
        }
    }

    fun showErrorWithToast(errorString: String?) {
        if (errorString != null) {
            FrenchToast.factory.makeText(getContext()!!, errorString, 50).show()
        }
    }

    /**
     * The nullable cast makes these forwarding helpers do nothing when the fragment has no
     * activity; a host that is not a BaseRxActivity throws ClassCastException.
     */
    fun showProgressDialogResult(message: String?, success: Boolean) {
        (getActivity() as BaseRxActivity?)?.showProgressDialogResult(message, success)
    }

    fun showProgressSuccessStartActivityAndFinish(activityIntent: Intent, breadcrumber: Logger) {
        (getActivity() as BaseRxActivity?)?.showProgressSuccessStartActivityAndFinish(activityIntent, breadcrumber)
    }

    /**
     * The default success text comes from the exclamatory_success resource; the other no-message
     * overloads below follow the same pattern.
     */
    fun showProgressSuccessAndFinish(breadcrumber: Logger) {
        showProgressSuccessAndFinish(getString(R.string.exclamatory_success), breadcrumber)
    }

    fun showProgressSuccessAndFinish(successMessage: String, breadcrumber: Logger) {
        (getActivity() as BaseRxActivity?)?.showProgressSuccessAndFinish(successMessage, breadcrumber)
    }

    fun showProgressSuccessAndDismissDialog(breadcrumber: Logger) {
        showProgressSuccessAndDismissDialog(getString(R.string.exclamatory_success), breadcrumber)
    }

    fun showProgressSuccessAndDismissDialog(successMessage: String, breadcrumber: Logger) {
        (getActivity() as BaseRxActivity?)?.showProgressSuccessAndDismissDialog(successMessage, breadcrumber)
    }

    fun showProgressSuccessAndPopBackStack(breadcrumber: Logger) {
        showProgressSuccessAndPopBackStack(getString(R.string.exclamatory_success), breadcrumber)
    }

    fun showProgressSuccessAndPopBackStack(successMessage: String, breadcrumber: Logger) {
        (getActivity() as BaseRxActivity?)?.showProgressSuccessAndPopBackStack(successMessage, breadcrumber)
    }

    fun dismissProgressDialog() {
        (getActivity() as BaseRxActivity?)?.dismissProgressDialog()
    }

    fun setShowingProgressDialog(isShowingProgressDialog: Boolean) {
        this.isShowingProgressDialog = isShowingProgressDialog
    }

    fun isShowingProgressDialog(): Boolean {
        // Answers from the host activity's overlay state and needs an attached BaseRxActivity.
        return (getActivity() as BaseRxActivity).isShowingProgressDialog()
    }

    fun showUnsupportedBuySellDialog() {
        MaterialDialog.Builder(getContext()!!)
                .title(R.string.unsupported_title)
                .content(R.string.unsupported_content_buy_sell)
                .negativeText(R.string.ok)
                .show()
    }

    protected fun showUnsupportedRefiDialog() {
        MaterialDialog.Builder(getContext()!!)
                .title(R.string.unsupported_title)
                .content(R.string.unsupported_content_refi)
                .negativeText(R.string.ok)
                .show()
    }

    /**
     * Hides the action bar

     */
    protected fun hideActionBar() {
        (getActivity() as BaseRxActivity?)?.hideActionBar()
    }

    /**
     * Shows the action bar
     */
    protected fun showActionBar() {
        (getActivity() as BaseRxActivity?)?.showActionBar()
    }

    /**
     * Copies arguments first and saved state second, so saved values win on duplicate keys:
     * arguments id=1 with saved id=2 yields id=2. A null source counts as empty, and the result is
     * a new Bundle, so adding keys to it does not add them to the arguments.
     */
    protected fun getState(savedInstanceState: Bundle?): Bundle {
        val bundle = Bundle()
        bundle.putAll(getArguments() ?: Bundle.EMPTY)
        bundle.putAll(savedInstanceState ?: Bundle.EMPTY)
        return bundle
    }
}
