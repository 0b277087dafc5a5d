package com.prilelin.features.bankverification.fragments.plaidwebview.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.api.error.BlinkerError;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewState;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.dialog.BaseDialog;
import com.prilelin.ui.widgets.dialog.FullscreenDialog;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BankPlaidWebviewFragment
    extends MviFragment<BankPlaidWebviewMVI.ViewIntent, BankPlaidWebviewMVI.ViewState> {

  /**
   * Public so the generated members injector can assign it directly.
   */
  @Inject public MviViewModel<ViewIntent, ViewState> viewModel;

  /**
   * PublishRelay only delivers values emitted after a subscriber attaches, so intents pushed
   * before the view model subscribes to getIntents are not replayed.
   */
  private final PublishRelay<ViewIntent> onStartRelay;

  private final PublishRelay<ViewIntent> connectedRelay;

  private final PublishRelay<ViewIntent> dialogDismissedRelay;

  /**
   * Carries GoBack when Plaid reports an exit and ExitFlow when either success-dialog callback
   * fires.
   */
  private final PublishRelay<ViewIntent> exitFlowRelay;

  private final PublishRelay<ViewIntent> noInternetRelay;

  /**
   * One dialog serves both the no-connection case and the API-error case; its title and content
   * are rewritten before each show.
   */
  private MaterialDialog internetRelatedDialog;

  private BaseDialog addAccountSuccessDialog;

  /**
   * Stays null until a rendered state supplies a URL; once set, it stops further initial loads and
   * is the page reloaded after each plaidlink event.
   */
  private String linkInitializationUrl;

  private final int layoutRes;

  /**
   * Its single instance is created in the static initializer and backs the static getTAG and
   * newInstance shortcuts.
   */
  public static final class Companion {
    private Companion() {
    }

    public final String getTAG() {
      return TAG;
    }

    public final BankPlaidWebviewFragment newInstance() {
      return new BankPlaidWebviewFragment();
    }
  }

  @Override
  public int getLayoutRes() {
    return layoutRes;
  }

  @Override
  public MviViewModel<ViewIntent, ViewState> getViewModel() {
    return viewModel;
  }

  public void setViewModel(MviViewModel<ViewIntent, ViewState> mviViewModel) {
    viewModel = mviViewModel;
  }

  @Override
  public Observable<ViewIntent> getIntents() {
    // mergeArray interleaves emissions in the order they happen; the argument order sets no
    // priority.
    Observable<ViewIntent> intents = Observable.mergeArray(onStartRelay, connectedRelay,
                                                         exitFlowRelay, dialogDismissedRelay,
                                                         noInternetRelay);
    return intents;
  }

  @Override
  public void render(ViewState viewState) {
    // The success dialog follows the state on every render; renderShowDialog only acts when the
    // current visibility differs.
    renderShowDialog(addAccountSuccessDialog, viewState.getSuccessModalShown());
    // The Plaid Link page is only loaded once, from the first state that is rendered
    if (linkInitializationUrl == null) {
      // If the first state carries no URL, the field stays null and the next render repeats the
      // load.
      linkInitializationUrl = viewState.getLinkInitializationUrl();
      ((WebView) getView().findViewById(R.id.webview)).loadUrl(linkInitializationUrl);
    }
    BankPlaidWebviewMVI.ViewState.InternetDialog internetDialog = viewState.getInternetDialog();
    // NoInternet is a singleton compared by equality, while ApiProblem carries an error and is
    // matched by type; any other non-null value leaves the dialog unchanged.
    if (Objects.equals(internetDialog, BankPlaidWebviewMVI.ViewState.InternetDialog.NoInternet.INSTANCE)) {
      configureInternetDialogForNoInternet();
      renderShowDialog(internetRelatedDialog, true);
    } else if (internetDialog instanceof BankPlaidWebviewMVI.ViewState.InternetDialog.ApiProblem) {
      configureInternetDialogForApiIssue(
          (BankPlaidWebviewMVI.ViewState.InternetDialog.ApiProblem) viewState.getInternetDialog());
      renderShowDialog(internetRelatedDialog, true);
    } else if (internetDialog == null) {
      renderShowDialog(internetRelatedDialog, false);
    }
  }

  /**
   * Takes Object so one method covers both dialog types; anything else, including a null dialog
   * before initDialogs has run, is ignored. Because it only shows a hidden dialog or dismisses a
   * visible one, repeated renders of the same state do nothing.
   */
  private final void renderShowDialog(Object dialog, boolean show) {
    if (dialog instanceof MaterialDialog) {
      MaterialDialog materialDialog = (MaterialDialog) dialog;
      if (materialDialog.isShowing() && !show) {
        materialDialog.dismiss();
      } else if (show && !materialDialog.isShowing()) {
        materialDialog.show();
      }
    } else if (dialog instanceof BaseDialog) {
      BaseDialog baseDialog = (BaseDialog) dialog;
      if (baseDialog.isShowing() && !show) {
        baseDialog.dismiss();
      } else if (show && !baseDialog.isShowing()) {
        baseDialog.show();
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    initDialogs();
  }

  private final void initDialogs() {
    Context context = getContext();
    // Retry reloads the WebView and then reports the dismissal so the next state can clear the
    // dialog; a cancel only reports the dismissal, without reloading.
    MaterialDialog internetDialog = new MaterialDialog.Builder(context).positiveText(R.string.retry)
                                               .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                 @Override
                                                 public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                                   ((WebView) getView().findViewById(R.id.webview)).reload();
                                                   pushDialogDismissedIntent();
                                                 }
                                               }).cancelListener(new DialogInterface.OnCancelListener() {
                                                 @Override
                                                 public final void onCancel(DialogInterface dialogInterface) {
                                                   pushDialogDismissedIntent();
                                                 }
                                               }).cancelable(true).build();
    internetRelatedDialog = internetDialog;
    Context dialogContext = getContext();
    // One-entry lists give a single-page dialog; both callbacks handed to it push ExitFlow, so
    // either action ends the flow.
    List icons = Collections.singletonList(Integer.valueOf(R.drawable.ic_thumbs_up_transparent));
    List titles = Collections.singletonList(getString(R.string.plaid_account_verified_title));
    List contents = Collections.singletonList(getString(R.string.plaid_account_verified_content));
    String okText = getString(R.string.ok);
    // 940 is the default-argument mask of the FullscreenDialog constructor
    addAccountSuccessDialog = new FullscreenDialog(dialogContext, icons, null, null, titles, null, contents, null, null,
                                                   null, okText, new ExitFlowCallback2(), new ExitFlowCallback1(), false, 940,
                                                   null);
  }

  @Override
  public void onStart() {
    super.onStart();
    initWebview();
    // Sent on every onStart, so returning to the screen emits OnStart again.
    onStartRelay.accept(ViewIntent.OnStart.INSTANCE);
    WebView webView = (WebView) getView().findViewById(R.id.webview);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The WebResourceError and request accessors used here exist from API 23 (M) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // Only a failed DNS lookup for the main page counts as no internet; failed subresources
          // and other errors go to the default handling.
          if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP && request.isForMainFrame()) {
            noInternetRelay.accept(ViewIntent.WebviewNoInternet.INSTANCE);
          } else {
            super.onReceivedError(view, request, error);
          }
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri parsedUri = Uri.parse(url);
        // Plaid Link reports its events through plaidlink:// URLs
        if ("plaidlink".equals(parsedUri.getScheme())) {
          // The host names the event, "exit" or "connected"; other hosts are consumed and ignored.
          String host = parsedUri.getHost();
          Map<String, String> linkData = parseLinkUriData(parsedUri);
          switch (host) {
            case PLAID_ACTION_EXITED:
              // Reloading the Link URL restarts Plaid in the WebView in case the screen stays
              // open.
              exitFlowRelay.accept(ViewIntent.GoBack.INSTANCE);
              ((WebView) getView().findViewById(R.id.webview)).loadUrl(linkInitializationUrl);
              break;
            case PLAID_ACTION_CONNECTED:
              String accountId = linkData.get(PLAID_ACCOUNT_ID);
              String accountName = linkData.get(PLAID_ACCOUNT_NAME);
              String institutionName = linkData.get(PLAID_INSTITUTION_NAME);
              String publicToken = linkData.get(PLAID_PUBLIC_TOKEN);
              ViewIntent.BankAccountConnected connected =
                  new ViewIntent.BankAccountConnected(publicToken, accountId, accountName, institutionName);
              connectedRelay.accept(connected);
              ((WebView) getView().findViewById(R.id.webview)).loadUrl(linkInitializationUrl);
              break;
            default:
              break;
          }
          // Returning true keeps the WebView from trying to navigate to the plaidlink URL itself.
          return true;
        }
        // Schemes other than plaidlink, http and https return false, so the WebView loads them
        // itself.
        if (!"https".equals(parsedUri.getScheme()) && !"http".equals(parsedUri.getScheme())) {
          return false;
        }
        // Web links are opened outside the app
        Context context = getContext();
        // ACTION_VIEW hands the link to another app, and returning true keeps the Link page in the
        // WebView.
        context.startActivity(new Intent(Intent.ACTION_VIEW, parsedUri));
        return true;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The newer callback converts the request to a string and reuses the String overload, so
        // both API paths share one handling; it passes the fragment's WebView rather than the view
        // argument.
        return shouldOverrideUrlLoading((WebView) getView().findViewById(R.id.webview),
                                        request.getUrl().toString());
      }
    });
  }

  private final void initWebview() {
    WebView webView = (WebView) getView().findViewById(R.id.webview);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(false);
    settings.setCacheMode(2);
    WebView.setWebContentsDebuggingEnabled(false);
  }

  /**
   * Copies each query parameter into an insertion-ordered map; getQueryParameter returns the first
   * value for a repeated name, so ?a=1&a=2&b=3 becomes {a=1, b=3}, and a URL without a query gives
   * an empty map.
   */
  public final Map<String, String> parseLinkUriData(Uri uri) {
    Map<String, String> linkedHashMap = new LinkedHashMap<>();
    Set<String> queryParameterNames = uri.getQueryParameterNames();
    for (String name : queryParameterNames) {
      linkedHashMap.put(name, uri.getQueryParameter(name));
    }
    return linkedHashMap;
  }

  private final void pushDialogDismissedIntent() {
    this.dialogDismissedRelay.accept(ViewIntent.DismissedDialog.INSTANCE);
  }

  private final void pushExitFlowIntent() {
    this.exitFlowRelay.accept(ViewIntent.ExitFlow.INSTANCE);
  }

  private final void configureInternetDialogForApiIssue(
      ViewState.InternetDialog.ApiProblem apiProblem) {
    MaterialDialog materialDialog = internetRelatedDialog;
    materialDialog.setTitle(R.string.error_something_went_wrong);
    BlinkerError blinkerError = apiProblem.getBlinkerError();
    // A missing error or message sets empty content, so text from an earlier dialog does not
    // remain.
    CharSequence message = blinkerError != null ? blinkerError.getMessage() : null;
    if (message == null) {
      message = "";
    }
    materialDialog.setContent(message);
  }

  private final void configureInternetDialogForNoInternet() {
    MaterialDialog materialDialog = internetRelatedDialog;
    materialDialog.setTitle(R.string.no_connection_dialog_title);
    materialDialog.setContent(R.string.no_connection_dialog_text);
  }

  /**
   * The two classes behave the same; each fills one callback slot of FullscreenDialog and ends the
   * flow.
   */
  private final class ExitFlowCallback1 implements Function0<Unit> {
    @Override
    public Unit invoke() {
      pushExitFlowIntent();
      return Unit.INSTANCE;
    }
  }

  private final class ExitFlowCallback2 implements Function0<Unit> {
    @Override
    public Unit invoke() {
      pushExitFlowIntent();
      return Unit.INSTANCE;
    }
  }

  static {
    // TAG is the simple class name, fixed once at class load.
    Companion = new Companion();
    String simpleName = BankPlaidWebviewFragment.class.getSimpleName();
    TAG = simpleName;
  }

  /**
   * Every relay is created here, before any lifecycle callback, so getIntents returns a working
   * stream whenever it is called.
   */
  public BankPlaidWebviewFragment() {
    layoutRes = R.layout.fragment_bank_plaid_link_webview;
    onStartRelay = PublishRelay.create();
    connectedRelay = PublishRelay.create();
    dialogDismissedRelay = PublishRelay.create();
    exitFlowRelay = PublishRelay.create();
    noInternetRelay = PublishRelay.create();
  }

  public static final String getTAG() {
    return TAG;
  }

    public static final BankPlaidWebviewFragment newInstance() {
        return BankPlaidWebviewFragment.Companion.newInstance();
    }

  public static final Companion Companion;

  private static final String TAG;

  /**
   * Host names and query parameter keys matched in plaidlink URLs.
   */
  public static final String PLAID_ACTION_EXITED = "exit";
  public static final String PLAID_ACTION_CONNECTED = "connected";
  public static final String PLAID_PUBLIC_TOKEN = "public_token";
  public static final String PLAID_ACCOUNT_ID = "account_id";
  public static final String PLAID_ACCOUNT_NAME = "account_name";
  public static final String PLAID_INSTITUTION_TYPE = "institution_type";
  public static final String PLAID_INSTITUTION_NAME = "institution_name";
}
