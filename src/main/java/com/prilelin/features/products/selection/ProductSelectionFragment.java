/*
 * Shows one product and lets the user pick how to add it, as a view in an MVI loop. getIntents
 * merges user actions into one Intent stream: CTA clicks, learn-more clicks, option picks relayed
 * from OptionsRadioGroup, dialog dismissals and a view-started signal. render takes each ViewState
 * and rebinds the header, CTA label and logo only when the product changes. It refreshes the
 * options and their error flag on every call, and shows or dismisses the details dialog as the
 * state asks. The option listener is attached in onStart and removed in onStop, and ViewStarted is
 * sent on every start.
 */
package com.prilelin.features.products.selection;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.prilelin.R;
import com.prilelin.api.models.Product;
import com.prilelin.features.products.workflow.ProductsSelectionWorkflowComponent;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.dialog.WebViewDialog;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.text.Body2TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSelectionFragment
        extends MviFragment<ProductSelectionView.Intent, ProductSelectionView.ViewState> {
    /**
     * The relays are created once in the constructor and outlive the view. A PublishRelay passes
     * values only to its current subscribers, so anything accepted while nothing is subscribed is
     * lost.
     */
    private final PublishRelay<ProductSelectionView.Intent.UpdateSelection> optionSelections;
    private final int layoutRes;
    /**
     * Null until first shown for the current product. render resets it to null when the product
     * changes, so the next show builds a dialog with the new product's URL.
     */
    private WebViewDialog learnMoreDialog;
    private final PublishRelay<ProductSelectionView.Intent.ProductDetailsDialogDismissed> dialogDismissedRelay;
    private final PublishRelay<ProductSelectionView.Intent.ViewStarted> viewStartedRelay;
    /**
     * The product last bound to the header. render compares against it to skip rebinding when the
     * same product repeats.
     */
    private Product currentProduct;
    @Inject
    public MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> viewModel;

    /**
     * Runs the callback and records the product only when it differs from currentProduct.
     */
    private final void onNewProduct(final Product product, final Function1<? super Product, Unit> onChanged) {
        if (!Intrinsics.areEqual(currentProduct, product)) {
            onChanged.invoke(product);
            currentProduct = product;
        }
    }

    @Override
    public MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(final MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The component's inject fills viewModel through the members injector.
     */
    public final void inject(final ProductsSelectionWorkflowComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * getView must be non-null, so this works only while the fragment's view exists.
     */
    private final Observable<ProductSelectionView.Intent.MainCTAClicked> ctaClicks() {
        MainCTA cta = (MainCTA) getView().findViewById(R.id.buttonCompleteOptionSelection);
        return RxView.clicks(cta)
                .map(AnyToUnit.INSTANCE)
                .map(it -> ProductSelectionView.Intent.MainCTAClicked.INSTANCE);
    }

    private final Observable<ProductSelectionView.Intent.LearnAboutProductClicked> learnMoreClicked() {
        FlatButton button = (FlatButton) getView().findViewById(R.id.learnMoreButton);
        return RxView.clicks(button)
                .map(AnyToUnit.INSTANCE)
                .map(it -> ProductSelectionView.Intent.LearnAboutProductClicked.INSTANCE);
    }

    @Override
    public Observable<ProductSelectionView.Intent> getIntents() {
        // The click observables are built against the current view on each call, while the three
        // relays are the same instances every time.
        return Observable.mergeArray(ctaClicks(), optionSelections, learnMoreClicked(),
                dialogDismissedRelay, viewStartedRelay);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((OptionsRadioGroup) getView().findViewById(R.id.optionsRadioGroup))
                .setOnOptionSelectedListener(it -> {
                    // Wraps the picked Selection in an UpdateSelection intent.
                    optionSelections.accept(new ProductSelectionView.Intent.UpdateSelection(it));
                    return Unit.INSTANCE;
                });
        // Sent after the listener is attached, on each onStart, including a return from the
        // background.
        viewStartedRelay.accept(ProductSelectionView.Intent.ViewStarted.INSTANCE);
    }

    private final void renderOptions(final List<? extends ProductSelectionView.ViewState.Selection> list,
            final ProductSelectionView.ViewState.Selection selection, final boolean hasError) {
        ((OptionsRadioGroup) getView().findViewById(R.id.optionsRadioGroup)).setSelections(list, selection);
        ((OptionsRadioGroup) getView().findViewById(R.id.optionsRadioGroup)).setHasError(hasError);
    }

    private final void showLearnAboutGAPDialog(final String url) {
        // The dialog is built once per product and then reused. On later calls for the same product
        // the url argument is ignored and the first URL stays.
        if (this.learnMoreDialog == null) {
            Context context = getContext();
            Function0<Unit> onDismiss = () -> {
                dialogDismissedRelay.accept(ProductSelectionView.Intent.ProductDetailsDialogDismissed.INSTANCE);
                return Unit.INSTANCE;
            };
            Integer doneText = R.string.done;
            WebViewDialog.ContentSource content = WebViewDialog.ContentSource.Companion.fromUrl(url);
            // The mask 8 leaves the fourth argument at its default value
            this.learnMoreDialog = new WebViewDialog(context, content, doneText, null, onDismiss, false, 8, null);
        }
        this.learnMoreDialog.show();
    }

    @Override
    public void render(final ProductSelectionView.ViewState viewState) {
        Product product = viewState.getProduct();
        // currentProduct starts null, so the first render always binds the header.
        if (!Intrinsics.areEqual(currentProduct, product)) {
            Headline4TextView textAddProduct = (Headline4TextView) getView().findViewById(R.id.textAddProduct);
            textAddProduct.setText(String.format(getString(R.string.product_add), product.getName()));
            Body2TextView textProductDescription = (Body2TextView) getView().findViewById(R.id.text_product_description);
            textProductDescription.setText(product.getDescription());
            FlatButton learnMoreButton = (FlatButton) getView().findViewById(R.id.learnMoreButton);
            learnMoreButton.setText(String.format(getString(R.string.product_learn_about), product.getName()));
            MainCTA cta = (MainCTA) getView().findViewById(R.id.buttonCompleteOptionSelection);
            CharSequence ctaText;
            // The last product gets a submit label, and any other product gets next.
            if (viewState.isLastProduct()) {
                ctaText = getString(R.string.submit);
            } else {
                ctaText = getString(R.string.next);
            }
            cta.setText(ctaText);
            Glide.with(this).load(product.getProviderLogoUrl())
                    .into((ImageView) getView().findViewById(R.id.logoProductProvider));
            // Dropping the dialog makes the next show build one with this product's full-details
            // URL.
            this.learnMoreDialog = null;
            currentProduct = product;
        }
        // Runs on every render, whether or not the product changed.
        renderOptions(viewState.getAllOptions(), viewState.getSelection(), viewState.isSelectionRequiredError());
        // The state flag drives the dialog. show is called on each render while the flag is true,
        // and an existing dialog is dismissed once the flag turns false.
        if (viewState.isProductDetailsDialogShowing()) {
            showLearnAboutGAPDialog(viewState.getProduct().getFullDetailsUrl());
        } else {
            WebViewDialog learnMoreDialog = this.learnMoreDialog;
            if (learnMoreDialog != null) {
                learnMoreDialog.dismiss();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((OptionsRadioGroup) getView().findViewById(R.id.optionsRadioGroup))
                .setOnOptionSelectedListener(null);
    }

    public ProductSelectionFragment() {
        // The layout that getLayoutRes returns.
        this.layoutRes = R.layout.fragment_product_selection;
        this.optionSelections = PublishRelay.create();
        this.dialogDismissedRelay = PublishRelay.create();
        this.viewStartedRelay = PublishRelay.create();
    }

    public static final Companion Companion = new Companion();
    public static final String TAG = "ProductReselectionFragment";

    public static final class Companion
    {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        public final ProductSelectionFragment newInstance() {
            return new ProductSelectionFragment();
        }

        private Companion() {
        }
    }
}
