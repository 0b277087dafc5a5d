/*
 * Shows one legal document in a WebView. The document is either fetched by type through the
 * injected view model or passed in as ready HTML. onViewCreated chooses the source: saved HTML
 * from a recreation first, then HTML from the arguments, otherwise a fetch whose markdown content
 * is converted to HTML. The html field is both the copy saved across recreation and the sign that
 * a document is shown. Together with a registered agree listener, it decides whether the agree
 * button appears. When hosted as a dialog with height limiting, the fragment sizes its window to
 * 80% of the display height.
 */
package com.prilelin.features.legal;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.LegalDocument;
import com.prilelin.base.ProgressBaseFragment;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.singletons.MarkdownParser;
import com.prilelin.ui.widgets.button.BaseCtaButton;

import io.reactivex.BackpressureStrategy;

import javax.inject.Inject;

public class LegalDocumentFragment extends ProgressBaseFragment implements LifecycleTarget {

    public static final String TAG = "LegalDocumentFragment";

    private static final String KEY_LEGAL_DOC_TYPE = "LegalDocType";
    private static final String KEY_LIMIT_HEIGHT = "key_limit_height";
    private static final String KEY_HTML = "Html";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.button_try_again)
    Button buttonTryAgain;
    @BindView(R.id.button_agree)
    BaseCtaButton buttonAgree;

    @Inject LegalDocumentViewModel viewModel;

    private LegalDocument.Type type;
    private boolean shouldLimitHeight;

    /**
     * Rendered HTML. It is null until a document is loaded or supplied, and it is saved across
     * recreation under KEY_HTML.
     */
    private String html;

    /**
     * Package-visible. It is set through setButtonAgreeOnClickListener and cleared in onDestroy.
     */
    View.OnClickListener onClickListener;

    private DialogInterface.OnDismissListener onDismissListener;

    public static LegalDocumentFragment newInstance(LegalDocument.Type type, boolean shouldLimitHeight) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEGAL_DOC_TYPE, type);
        bundle.putBoolean(KEY_LIMIT_HEIGHT, shouldLimitHeight);

        LegalDocumentFragment fragment = new LegalDocumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LegalDocumentFragment newInstance(String html) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HTML, html);

        LegalDocumentFragment fragment = new LegalDocumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window comes from getDialog(), so this branch relies on the fragment being shown as
        // a dialog. Example: a 1920-pixel-high display gives 1920 * 8 / 10 = 1536 pixels;
        // multiplying before dividing keeps the integer math from truncating early.
        if (shouldLimitHeight) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.height = size.y * 8 / 10;

            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments come from one of the two newInstance overloads. So either the type and the
        // limit flag are present, or only the HTML. getBoolean falls back to false when the flag
        // is absent.
        type = (LegalDocument.Type) getArguments().getSerializable(KEY_LEGAL_DOC_TYPE);
        shouldLimitHeight = getArguments().getBoolean(KEY_LIMIT_HEIGHT);

        html = getArguments().getString(KEY_HTML, null);

        // Saved HTML overrides argument HTML, so a document already shown survives recreation
        // without a second download. A null saved value still leads to a fetch below.
        if (savedInstanceState != null) {
            html = savedInstanceState.getString(KEY_HTML);
        }

        if (html == null) {
            getDocument();
        } else {
            onDocumentFetched(html);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setTitle runs here rather than in onViewCreated because it needs the hosting activity.
        // type is already set by then, because onViewCreated runs before onActivityCreated.
        setTitle();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(KEY_HTML, html);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        onClickListener = null;
    }

    @OnClick(R.id.button_try_again)
    void onTryAgainClicked() {
        // Hidden before the fetch; onDocumentError shows it again if this attempt also fails.
        buttonTryAgain.setVisibility(View.GONE);

        getDocument();
    }

    @OnClick(R.id.button_agree)
    void onAgreeClicked() {
        if (onClickListener != null) {
            onClickListener.onClick(buttonAgree);
        }
    }

    /**
     * All three conditions must hold: the view is bound, a document is shown and a listener
     * exists. It is called both when the listener is set and when the document loads, so either
     * order ends with the button visible.
     */
    private void updateButtonAgreeVisibility() {
        if (buttonAgree != null && html != null && onClickListener != null) {
            buttonAgree.setVisibility(View.VISIBLE);
        }
    }

    public void setButtonAgreeOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;

        updateButtonAgreeVisibility();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    private void setTitle() {
        if (getActivity() instanceof LegalDocumentActivity) {
            getActivity().setTitle(type.getTitle());
        }
    }

    private void getDocument() {
        // The view model's Single is turned into an RxJava 1 Observable so the transformers below
        // can be applied. DROP only matters on overflow, which a one-item source never reaches.
        // The progress dialog opens on subscription, and only the document's markdown content is
        // converted to the HTML that gets stored.
        RxJavaInterop.toV1Observable(viewModel.getDocument(type).toObservable(), BackpressureStrategy.DROP)
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .doOnSubscribe(() -> showProgressDialog(getString(R.string.loading)))
                .map(document -> MarkdownParser.markdownToHtml(document.getContent()))
                .subscribe(this::onDocumentFetched, this::onDocumentError);
    }

    private void onDocumentFetched(String html) {
        // Storing the HTML first means a recreation after this point restores the document instead
        // of fetching it again.
        this.html = html;

        // The empty non-breaking-space paragraph keeps the text from starting flush at the top.
        // The content is passed as-is with UTF-8 as its encoding.
        webView.loadDataWithBaseURL(null, "<p>&nbsp" + html, "text/html", "UTF-8", null);
        // onPageFinished closes the progress dialog that getDocument opened. When the HTML was
        // supplied directly, this fragment opened no dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showProgressSuccessAndDismissDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer and mailto: links open a chooser of mail apps, both
                // outside the WebView. Returning true stops the WebView from loading them itself;
                // all other links get the default handling.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(Intent.createChooser(intent, "Send email"));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        updateButtonAgreeVisibility();
    }

    private void onDocumentError(Throwable t) {
        // Replaces the spinner with a failure result and shows the retry button. The error itself
        // is not inspected.
        showProgressDialogResult("Error downloading", false);
        buttonTryAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The optional listener is called only after the base class has handled the dismissal.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
