/*
 * Gives dialog fragments their own loading overlay inside the dialog's view instead of the host
 * activity's. The overlay is created hidden in onViewCreated and appended to the root view; the
 * progress methods then show it, switch it to success or failure, or hide it. The success methods
 * wait for the overlay's success animation before finishing the activity or dismissing the
 * overlay. Like the non-dialog base, it keeps a retained component from initComponent and releases
 * it only when the activity is finishing.
 */
package com.prilelin.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import butterknife.ButterKnife
import com.prilelin.R
import com.prilelin.retained.RetainedFragment
import com.prilelin.widgets.LoadingOverlay
import com.trello.rxlifecycle.components.support.RxDialogFragment

/**
 * Base dialog fragment that shows a loading overlay on top of its content.
 */
public abstract class ProgressBaseFragment : RxDialogFragment() {
    /**
     * Null until onViewCreated; the overlay methods use safe calls, so calls made earlier do
     * nothing.
     */
    private var loadingOverlay: LoadingOverlay? = null
    private var retainFragment: RetainedFragment<*>? = null
    private var isShowingProgressDialog: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<RxDialogFragment>.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        initProgressDialog(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val oldInstance = super<RxDialogFragment>.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, so it is applied here to
        // the newly created dialog.
        oldInstance.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
        return oldInstance
    }

    override fun onDestroy() {
        if (getActivity()?.isFinishing() == true) {
            dispose()
        }
        super<RxDialogFragment>.onDestroy()
    }

    fun <T> initComponent(tag: String, callable: () -> T): T {
        val fragmentManager = getActivity()!!.getSupportFragmentManager()!!
        val fragment = RetainedFragment.factory.getOrCreate(fragmentManager, "${tag}Component", callable)
        retainFragment = fragment
        return fragment.getValue()!!
    }

    private fun dispose() {
        // Copies the field to a local so the null check smart-casts; the holder's value is cleared
        // after disposal, and the field is cleared even when no component existed.
        val retainFragment = retainFragment
        if (retainFragment != null) {
            val fragmentManager = getActivity()!!.getSupportFragmentManager()!!
            retainFragment.dispose(fragmentManager)
            retainFragment.setValue(null)
        }
        this.retainFragment = null
        onDispose()
    }

    fun onDispose() {
    }

    protected fun dismissKeyboard() {
        val activity = getActivity()
        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val focus = activity.getCurrentFocus()
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0)
            }
        }
    }

    private fun initProgressDialog(view: View) {
        this.loadingOverlay = LoadingOverlay(getActivity())
        (view as ViewGroup).addView(this.loadingOverlay)
        this.loadingOverlay?.setOnCloseListener { dismissProgressDialog() }
        this.loadingOverlay?.setVisibility(View.GONE)
    }

    fun logError(e: Throwable?) {
        e?.printStackTrace()
    }

    fun showProgressDialog(message: String) {
        this.loadingOverlay?.setText(message)
        // The text always updates, but the fade-in runs only when the overlay was not already
        // visible, so repeated calls just change the message.
        if (this.loadingOverlay == null || this.loadingOverlay!!.getVisibility() != View.VISIBLE) {
            this.loadingOverlay?.setVisibility(View.VISIBLE)
            this.loadingOverlay?.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in))
        }
    }

    fun showProgressDialogResult(message: String, success: Boolean) {
        // Makes the overlay visible without the fade-in before switching it to the success or
        // failure state.
        if (this.loadingOverlay == null || this.loadingOverlay!!.getVisibility() != View.VISIBLE) {
            this.loadingOverlay?.setVisibility(View.VISIBLE)
        }
        this.loadingOverlay?.setText(message)
        if (success) {
            this.loadingOverlay?.showSuccess()
        } else {
            this.loadingOverlay?.showFailure()
        }
    }

    fun showProgressSuccessAndFinish() {
        if (this.loadingOverlay == null || this.loadingOverlay!!.getVisibility() != View.VISIBLE) {
            this.loadingOverlay?.setVisibility(View.VISIBLE)
        }
        this.loadingOverlay?.setText("Success!")
        // The activity finishes only once the success animation emits; an error from it is only
        // printed.
        this.loadingOverlay?.showSuccessAnimation()
                ?.subscribe({ getActivity()!!.finish() }, { logError(it) })
    }

    fun showProgressSuccessAndDismissDialog() {
        if (this.loadingOverlay == null || this.loadingOverlay!!.getVisibility() != View.VISIBLE) {
            this.loadingOverlay?.setVisibility(View.VISIBLE)
        }
        this.loadingOverlay?.setText("Success!")
        // After the success animation emits, the overlay's own dismiss is called; errors are only
        // printed.
        this.loadingOverlay?.showSuccessAnimation()
                ?.subscribe({ this.loadingOverlay?.dismiss(true) }, { logError(it) })
    }

    /**
     * Also used as the overlay's close listener; does nothing before onViewCreated.
     */
    fun dismissProgressDialog() {
        if (this.loadingOverlay != null) {
            this.loadingOverlay?.setVisibility(View.GONE)
            this.loadingOverlay?.resetViews()
        }
    }

    fun setShowingProgressDialog(isShowingProgressDialog: Boolean) {
        this.isShowingProgressDialog = isShowingProgressDialog
    }

    fun isShowingProgressDialog(): Boolean {
        // True only when the overlay exists and is visible.
        return if (this.loadingOverlay != null) this.loadingOverlay?.getVisibility() == View.VISIBLE else false
    }
}
