/*
 * Shows a vehicle's Carfax report in a JavaScript-enabled WebView. The vehicle id and verification
 * flag arrive as arguments, and the view model turns them into a report URL. That URL is loaded
 * and kept in url, so a recreated fragment reloads the same page without a new request. A progress
 * dialog opens on subscription and is settled when the page finishes. On failure the error is
 * shown and a Try again button restarts the request.
 */
package com.prilelin.features.vehicle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.base.BaseRxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class CarfaxReportFragment extends BaseRxFragment implements LifecycleTarget {
    public static final String TAG = "CarfaxReportFragment";
    private static final String KEY_VEHICLE_ID = "KeyVehicleId";
    private static final String KEY_RUN_VERIFICATION = "key_run_verification";
    private static final String KEY_URL = "KeyUrl";
    @Inject
    Logger breadcrumber;
    @Inject
    CarfaxReportViewModel viewModel;
    @Inject
    AnalyticsTracker analyticsHub;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.button_try_again)
    Button buttonTryAgain;
    private int vehicleId;
    private boolean runVerification;
    /**
     * Starts out disposed, so the first getCarfaxReportUrl call passes its check. A finished
     * Single subscription also reports disposed, so Try again can start a new request after an
     * error.
     */
    private Disposable carfaxDisposable = Disposables.disposed();
    private String url;

    public static CarfaxReportFragment newInstance(int vehicleId,
            boolean runVerification) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_VEHICLE_ID, vehicleId);
        arguments.putBoolean(KEY_RUN_VERIFICATION, runVerification);
        CarfaxReportFragment fragment = new CarfaxReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle returned by getState must carry the keys written by newInstance and
        // onSaveInstanceState. url is null when KEY_URL is absent, as on first launch.
        Bundle arguments = getState(savedInstanceState);
        vehicleId = arguments.getInt(KEY_VEHICLE_ID);
        url = arguments.getString(KEY_URL);
        runVerification = arguments.getBoolean(KEY_RUN_VERIFICATION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        // A null url means no report has been fetched yet. Otherwise the saved URL is reloaded
        // without calling the view model again.
        if(url == null) {
            getCarfaxReportUrl();
        } else {
            onUrlFetched(url);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.carfax));
    }

    @Override
    public void onDestroyView() {
        // Stopping the load and removing the client keeps onPageFinished from reaching the dialog
        // after the view is gone. Disposing the request stops a late result from loading into this
        // WebView.
        webView.stopLoading();
        webView.setWebViewClient(null);
        carfaxDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving url lets the next onViewCreated skip the request, and any verification it would
        // run.
        outState.putString(KEY_URL, url);
        outState.putInt(KEY_VEHICLE_ID, vehicleId);
        outState.putBoolean(KEY_RUN_VERIFICATION, runVerification);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_try_again)
    void onTryAgainClicked() {
        buttonTryAgain.setVisibility(View.GONE);
        getCarfaxReportUrl();
    }

    private void getCarfaxReportUrl() {
        // Only start a new request when no previous one is still running
        if (carfaxDisposable.isDisposed()) {
            carfaxDisposable = viewModel.getCarfaxReportUrl(vehicleId, runVerification)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showProgressDialog(getString(R.string.loading)))
                    .subscribe(this::onUrlFetched,
                            e -> onUrlError(e));
        }
    }

    private void onUrlFetched(String url) {
        // This also fires when a saved URL is reloaded after recreation, not only after a fresh
        // request.
        if (runVerification) {
            analyticsHub.track(VehicleAnalyticsEvents.carfaxActivatePromotionSucceeded);
        }
        this.url = url;
        webView.loadUrl(url);
        // Each call replaces the previous client. When the page finishes, the dialog helper is
        // told of success along with breadcrumber.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showProgressSuccessAndDismissDialog(breadcrumber);
            }
        });
    }

    private void onUrlError(Throwable e) {
        // Shows the throwable's message as a failed result and reveals the retry button, which
        // onTryAgainClicked hides again before retrying.
        showProgressDialogResult(e.getMessage(), false);
        buttonTryAgain.setVisibility(View.VISIBLE);
    }
}
