/*
 * Asks the view model for the signing URL, loads it into a WebView, and intercepts navigations to
 * the injected callback URL. The view model's result is a three-way union: the first case shows
 * the loading overlay, the second loads its URL, and the third shows its error. Results stop when
 * the view is destroyed, and the view model is released in onDispose.
 */
package com.prilelin.features.todos.details.signing.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.base.BaseRxFragment
import com.prilelin.features.todos.details.signing.di.DocusignCallbackUrl
import com.prilelin.features.todos.details.signing.presentation.SignWithDocusignViewModel
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay
import io.andyfox.unions.Union3
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Shows the e-signature page of the activity's document; the page's return to the callback URL means the document
 * is signed, and the activity finishes with RESULT_OK.
 */
class SignWithDocusignFragment : BaseRxFragment(), LifecycleTarget {

    companion object {
        fun newInstance() = SignWithDocusignFragment()
    }

    @Inject
    lateinit var viewModel: SignWithDocusignViewModel
    @field:DocusignCallbackUrl
    @Inject
    lateinit var callbackUrl: String
    @Inject
    lateinit var breadcrumber: Logger

    /**
     * The field starts disposed, so onDestroyView can dispose it even if no subscription was made.
     */
    private var disposable = Disposables.disposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_sign_with_docusign, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.webview)
        val loadingOverlay = view.findViewById<AnimatedLoadingOverlay>(R.id.loading_overlay)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load any other URL itself. The match is by
                // prefix, so the callback URL followed by a query string also counts as the
                // callback.
                if (!url.startsWith(callbackUrl)) return false
                // activity is null once the fragment is detached, and then the safe calls do
                // nothing.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                return true
            }
        }
        disposable = viewModel.fetchDocusignUri().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            val union = result.union
            // The overlay shows only for the first case, so it hides on both a loaded URL and an
            // error.
            loadingOverlay.visibility = if (union is Union3.First) View.VISIBLE else View.GONE
            // The first case needs nothing beyond the overlay update above it.
            when (union) {
                is Union3.Second -> webView.loadUrl(union.value)
                is Union3.Third -> showError(union.value, breadcrumber)
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Disposing with the view stops late results from reaching a destroyed WebView.
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onDispose() {
        super.onDispose()
        // The view model is released here rather than with the view.
        viewModel.dispose()
    }
}
