/*
 * Hosts a screen for choosing a product again, wired in an MVI style. onCreate rebuilds the
 * arguments and creates a reselection component from them, which injects the view model here and
 * later injects the selection fragment in onAttachFragment. User actions such as back presses and
 * retry clicks are pushed into a relay that the view model reads through getIntents. View states
 * come back through render, which toggles the loading overlay, adds the fragment once and shows or
 * dismisses a retry dialog. Navigation commands finish the activity with a result code, and only
 * while the navigator is attached between onStart and onStop.
 */
package com.prilelin.features.products.reselect.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.api.models.Product;
import com.prilelin.common.util.ActivityUtils;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.products.reselect.presentation.ProductReselectDrivers;
import com.prilelin.features.products.reselect.presentation.ProductReselectNavigation;
import com.prilelin.features.products.reselect.presentation.ProductReselectView;
import com.prilelin.features.products.selection.ProductSelectionFragment;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.mvi.BaseMVIActivity;
import com.prilelin.mvi.navigation2.Navigation;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;
import com.prilelin.ui.widgets.component.LoadingOverlay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class ProductReselectionActivity
        extends BaseMVIActivity<ProductReselectView.Intent, ProductReselectView.ViewState>
        implements Navigation.Navigator<ProductReselectNavigation.NavCommand> {

    /**
     * Assigned by the members injector during initializeComponentAndInject. It must be set before
     * super.onCreate runs.
     */
    @Inject public NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> viewModel;

    /**
     * Built in onCreate and written back in onSaveInstanceState, so a recreated activity gets the
     * same product, list and transaction type.
     */
    public ProductReselectionActivityArgs args;

    public final ProductReselectionActivityArgs getArgs() {
        return this.args;
    }

    public final void setArgs(ProductReselectionActivityArgs productReselectionActivityArgs) {
        this.args = productReselectionActivityArgs;
    }

    /**
     * Filled by the view binding, which looks the overlay up by its id.
     */
    @BindView(com.prilelin.mvi.R.id.loading_overlay) public LoadingOverlay loadingView;

    public final LoadingOverlay getLoadingView() {
        return this.loadingView;
    }

    public final void setLoadingView(LoadingOverlay loadingOverlay) {
        this.loadingView = loadingOverlay;
    }

    /**
     * Kept so that repeated renders can tell whether the dialog is already showing and can dismiss
     * it later.
     */
    private MaterialDialog failedToSubmitReselectionDialog;
    private final PublishRelay<ProductReselectView.Intent> intentsRelay = PublishRelay.<ProductReselectView.Intent>create();
    /**
     * The relay is exposed only as an Observable, so subscribers can read intents but cannot push
     * new ones; only this activity calls accept.
     */
    private final Observable<ProductReselectView.Intent> intents = (Observable) intentsRelay;

    @Override
    public NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(NavigatingViewModel<ProductReselectView.Intent, ProductReselectView.ViewState, ProductReselectDrivers.Response, ProductReselectNavigation.NavCommand> navigatingViewModel) {
        this.viewModel = navigatingViewModel;
    }

    @Override
    public Observable<ProductReselectView.Intent> getIntents() {
        return intents;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Arguments and injection come before super.onCreate. That way the view model is set when
        // the base onCreate runs, and the component exists if super.onCreate restores the fragment
        // and triggers onAttachFragment.
        args = ProductReselectionActivityArgsSerialization.INSTANCE.fromOnCreate(savedInstanceState, this);
        initializeComponentAndInject(args.getTransactionType(), args.getProduct(), args.getAllProducts());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_reselection);
    }

    private final void initializeComponentAndInject(ProductTransactionType transactionType, com.prilelin.api.models.Product product, List<com.prilelin.api.models.Product> allProducts) {
        ComponentManager.Companion.getComponent().createProductReselectionComponent(transactionType, product, allProducts).inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view model can hand navigation commands to this activity only while it is started;
        // onStop detaches it again.
        getViewModel().attachNavigator(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getViewModel().detachNavigator();
    }

    @Override
    public void render(ProductReselectView.ViewState viewState) {
        renderLoading(viewState.isLoading());
        renderProduct(viewState.getProduct());
        // The three renderers act on their own parts of the state, so a state with a dialog and
        // loading set shows both the overlay and the dialog.
        renderDialog(viewState.getDialog());
    }

    private void renderDialog(ProductReselectView.Dialog dialog) {
        // Any non-null dialog value shows the same failed-to-submit dialog. A null value closes it
        // only if it is currently showing.
        if (dialog == null) {
            if (failedToSubmitReselectionDialog != null && failedToSubmitReselectionDialog.isShowing()) {
                failedToSubmitReselectionDialog.dismiss();
            }
        } else {
            ensureShowingFailedToSubmitDialog();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ProductSelectionFragment) {
            // Uses the component that onCreate created. This relies on that component still
            // existing, so it must not be cleared before fragments attach.
            ComponentManager.Companion.getComponent().getProductReselectionComponent().inject((ProductSelectionFragment) fragment);
        }
    }

    private void ensureShowingFailedToSubmitDialog() {
        // The early return keeps repeated renders of the same state from stacking several dialogs.
        if (failedToSubmitReselectionDialog != null && failedToSubmitReselectionDialog.isShowing()) {
            return;
        }

        failedToSubmitReselectionDialog = new MaterialDialog.Builder(this)
                .title(R.string.no_connection_dialog_title)
                .content(R.string.no_connection_dialog_text)
                .positiveText(R.string.retry)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction which) {
                        fireRetryUploadIntent();
                    }
                })
                .cancelable(false)
                .show();
    }

    private final void fireRetryUploadIntent() {
        intentsRelay.accept(ProductReselectView.Intent.RetryUploadSelectionFromFailDialogClicked.INSTANCE);
    }

    /**
     * The product argument is not read here. The fragment is added only when none carries the tag,
     * so a recreated activity whose fragment the manager restored does not get a second copy.
     */
    private void renderProduct(com.prilelin.api.models.Product product) {
        if (getCurrentFragment() == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, ProductSelectionFragment.Companion.newInstance(), "ProductReselectionFragment")
                    .commit();
        }
    }

    private void renderLoading(boolean isLoading) {
        int visibility = isLoading ? View.VISIBLE : View.GONE;
        // Visibility is changed only when it differs, so each render does not reset the overlay.
        if (loadingView.getVisibility() != visibility) {
            loadingView.setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen directly. The activity finishes
        // only when the view model answers with a CancelReselect command.
        intentsRelay.accept(ProductReselectView.Intent.BackButtonPressed.INSTANCE);
    }

    private final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag("ProductReselectionFragment");
    }

    @Override
    public void navigate(ProductReselectNavigation.NavCommand command) {
        // Completion maps to COMPLETED_RESELECT and cancel maps to CANCELED_RESELECT. Any other
        // command is thrown as an unchecked exception through sneakyThrow.
        if (command instanceof ProductReselectNavigation.NavCommand.NavigateAfterReselectCompleted) {
            ActivityUtils.finishWithResult(this, ResultCodes.COMPLETED_RESELECT, null);
        } else if (command instanceof ProductReselectNavigation.NavCommand.CancelReselect) {
            ActivityUtils.finishWithResult(this, ResultCodes.CANCELED_RESELECT, null);
        } else {
            throw sneakyThrow(new Exception("unsupported navigation command: " + command));
        }
    }

    @Override
    protected void onDestroy() {
        // The component is cleared only on a real finish. When the activity is destroyed without
        // finishing, for example on a configuration change, the component is kept.
        if (isFinishing()) {
            ComponentManager.Companion.getComponent().clearProductReselectionComponent();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // super runs first and the arguments are then added to the same bundle, under the keys
        // that fromBundle reads.
        ProductReselectionActivityArgsSerialization.INSTANCE.toBundle(outState, args);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Request code that a caller uses when starting this activity for a result.
     */
    public static final class RequestCodes {

        public static final int RESELECT_PRODUCT = 52;
        public static final RequestCodes INSTANCE = new RequestCodes();

        private RequestCodes() {

        }
    }

    /**
     * Result codes passed to finishWithResult in navigate.
     */
    public static final class ResultCodes {

        public static final int COMPLETED_RESELECT = 32;
        public static final int CANCELED_RESELECT = 33;
        public static final ResultCodes INSTANCE = new ResultCodes();

        private ResultCodes() {

        }
    }
}
