/*
 * Shows a refinance offer's loan terms and lets the user change the monthly payment and, when
 * offered, the cash back amount through two seek bars, then submit the new terms. The Refinance
 * arrives in a Bundle under KEY_REFINANCE and is handed to the injected EditTermsViewModel in
 * onViewCreated. Each later value the view model emits replaces the field, so onSaveInstanceState
 * stores the latest terms. onViewCreated merges four groups of Rx bindings (details, cash back,
 * monthly payment, submit) into one lifecycle-bound subscription; each binding reads a view-model
 * stream, moves to the main thread and writes a view, and the two seek-bar bindings also write
 * user changes back into the view model. A successful updateRefiTerms result goes to the
 * OnEditTermsListener, and failures go to the loading overlay through showFailure.
 */
package com.prilelin.features.refi.terms.edit;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.CashBackOptions;
import com.prilelin.api.models.Refinance;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.ui.adapter.AdapterDelegate;
import com.prilelin.ui.adapter.AdapterDelegatesAdapter;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.cells.CellBuilder;
import com.prilelin.ui.widgets.cells.dividers.adapter.ThickDividerDelegate;
import com.prilelin.ui.widgets.divider.DividerDelegate;
import com.prilelin.ui.widgets.primary.PrimaryDelegate;
import com.prilelin.util.Helpers;
import com.prilelin.util.NumberFormatter;
import com.prilelin.util.events.SeekBarDisplayEvents;
import com.prilelin.widgets.LoadingOverlay;
import com.prilelin.widgets.SeekBarDisplay;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func5;

/**
 * Allows the user to edit their loan terms.
 * Uses a seek bar to allow them to adjust their monthly payments.
 */
public final class EditTermsFragment extends BaseRxFragment implements LifecycleTarget {

    /**
     * Callback for submitted terms; bindSubmitButtonClicks calls onEditTermsComplete on the main
     * thread with each Refinance that updateRefiTerms emits.
     */
    public interface OnEditTermsListener {
        /**
         * Holder through which Java callers reach the no-op DEFAULT listener.
         */
        Companion Companion = new Companion();

        void onEditTermsComplete(Refinance refinance);

        final class Companion {
            /**
             * Placeholder listener installed by the fragment's constructor, so the listener field
             * is never null before setOnEditTermsListener is called.
             */
            private static final OnEditTermsListener DEFAULT = new OnEditTermsListener() {
                @Override
                public void onEditTermsComplete(Refinance refinance) {
                    // Throws on a null refinance; otherwise the result is ignored.
                    Intrinsics.checkParameterIsNotNull(refinance, "refinance");
                }

            };

            /**
             * Private; the interface field Companion creates the instance that callers use.
             */
            private Companion() {
            }

            public final OnEditTermsListener getDEFAULT() {
                return DEFAULT;
            }
        }
    }

    /**
     * Single instance behind the static newInstance; the DefaultConstructorMarker overload is
     * called with null only to reach the private constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Bundle key shared by newInstance (arguments), onSaveInstanceState (saved state) and onCreate
     * (reading back), so all three must use the same string.
     */
    private static final String KEY_REFINANCE = "key_refinance";
    public static final String TAG = "EditTermsFragment";
    @BindView(R.id.submit_button)
    public LoadingCTA buttonSubmit;
    @BindView(R.id.cash_back_seekbar_display)
    public SeekBarDisplay seekBarDisplayCashBack;
    /**
     * Receives the submitted Refinance; starts as the no-op default and changes only through
     * setOnEditTermsListener.
     */
    private OnEditTermsListener listener;
    @Inject
    public Logger breadcrumber;
    @BindView(R.id.monthly_payment_tooltip_apr)
    public TextView textMonthlyPaymentTooltipApr;
    @BindView(R.id.monthly_payment_tooltip_caption)
    public TextView textMonthlyPaymentTooltipCaption;
    @BindView(R.id.monthly_payment_tooltip_text)
    public TextView textMonthlyPaymentTooltipTitle;
    @BindView(R.id.monthly_payment_saved)
    public TextView textMonthlyPaymentSaved;
    @BindView(R.id.monthly_payment_text)
    public TextView textMonthlyPaymentTitle;
    @BindView(R.id.monthly_payment_loading_indicator)
    public LoadingOverlay loadingOverlay;
    @BindView(R.id.monthly_payment_seekbar_display)
    public SeekBarDisplay seekBarDisplayMonthlyPayment;
    /**
     * Latest Refinance: read from state in onCreate, pushed into the view model in onViewCreated,
     * overwritten by each refinance() emission, and written out in onSaveInstanceState.
     */
    private Refinance refinance;
    @BindView(R.id.cash_back_tooltip_caption)
    public TextView textCashBackTooltipCaption;
    @BindView(R.id.cash_back_tooltip_text)
    public TextView textCashBackTooltipTitle;
    @BindView(R.id.cash_back_text)
    public TextView textCashBackTitle;
    @BindView(R.id.cash_back_container)
    public View viewCashBack;
    @BindView(R.id.recycler_details)
    public RecyclerView recycler;
    @BindView(R.id.view_details_toggle)
    public TextView textViewDetails;
    /**
     * Parent layout whose children, from the recycler onward, are animated when the details list
     * changes size; the id comes from the ui module's R, not the app's.
     */
    @BindView(com.prilelin.ui.R.id.container)
    public ViewGroup container;
    /**
     * Source of every stream the bindings read and target of setRefinance, setCashBack,
     * setMonthlyPayment and updateRefiTerms; it is disposed in onDispose.
     */
    @Inject
    public EditTermsViewModel viewModel;

    /**
     * Public no-argument constructor, which newInstance calls reflectively through
     * Class.newInstance; it only installs the default listener.
     */
    public EditTermsFragment() {
        this.listener = OnEditTermsListener.Companion.getDEFAULT();
    }

    /**
     * Getter pattern repeated for each bound or injected field below: return the field, or throw
     * UninitializedPropertyAccessException naming it if the field has not been set yet.
     */
    public final ViewGroup getContainer() {
        ViewGroup viewGroup = this.container;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
        }
        return viewGroup;
    }

    /**
     * Setter pattern repeated below: a null argument is rejected with an exception before the
     * field is replaced.
     */
    public final void setContainer(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "<set-?>");
        this.container = viewGroup;
    }

    public final TextView getTextViewDetails() {
        TextView textView = this.textViewDetails;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewDetails");
        }
        return textView;
    }

    public final void setTextViewDetails(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textViewDetails = textView;
    }

    /**
     * Used with getContainer during the details transition to find the first sibling view to
     * animate.
     */
    public final RecyclerView getRecycler() {
        RecyclerView recyclerView = this.recycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycler");
        }
        return recyclerView;
    }

    public final void setRecycler(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "<set-?>");
        this.recycler = recyclerView;
    }

    public final View getViewCashBack() {
        View view = this.viewCashBack;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewCashBack");
        }
        return view;
    }

    public final void setViewCashBack(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.viewCashBack = view;
    }

    public final TextView getTextCashBackTitle() {
        TextView textView = this.textCashBackTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCashBackTitle");
        }
        return textView;
    }

    public final void setTextCashBackTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textCashBackTitle = textView;
    }

    public final SeekBarDisplay getSeekBarDisplayCashBack() {
        SeekBarDisplay seekBarDisplay = this.seekBarDisplayCashBack;
        if (seekBarDisplay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBarDisplayCashBack");
        }
        return seekBarDisplay;
    }

    public final void setSeekBarDisplayCashBack(SeekBarDisplay seekBarDisplay) {
        Intrinsics.checkParameterIsNotNull(seekBarDisplay, "<set-?>");
        this.seekBarDisplayCashBack = seekBarDisplay;
    }

    public final TextView getTextCashBackTooltipTitle() {
        TextView textView = this.textCashBackTooltipTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCashBackTooltipTitle");
        }
        return textView;
    }

    public final void setTextCashBackTooltipTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textCashBackTooltipTitle = textView;
    }

    public final TextView getTextCashBackTooltipCaption() {
        TextView textView = this.textCashBackTooltipCaption;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCashBackTooltipCaption");
        }
        return textView;
    }

    public final void setTextCashBackTooltipCaption(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textCashBackTooltipCaption = textView;
    }

    /**
     * Read by showFailure and by the loading-indicator binding; both run inside Rx callbacks after
     * the view has been bound.
     */
    public final LoadingOverlay getLoadingOverlay() {
        LoadingOverlay loadingOverlay = this.loadingOverlay;
        if (loadingOverlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingOverlay");
        }
        return loadingOverlay;
    }

    public final void setLoadingOverlay(LoadingOverlay loadingOverlay) {
        Intrinsics.checkParameterIsNotNull(loadingOverlay, "<set-?>");
        this.loadingOverlay = loadingOverlay;
    }

    public final TextView getTextMonthlyPaymentTitle() {
        TextView textView = this.textMonthlyPaymentTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textMonthlyPaymentTitle");
        }
        return textView;
    }

    public final void setTextMonthlyPaymentTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textMonthlyPaymentTitle = textView;
    }

    public final TextView getTextMonthlyPaymentSaved() {
        TextView textView = this.textMonthlyPaymentSaved;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textMonthlyPaymentSaved");
        }
        return textView;
    }

    public final void setTextMonthlyPaymentSaved(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textMonthlyPaymentSaved = textView;
    }

    public final SeekBarDisplay getSeekBarDisplayMonthlyPayment() {
        SeekBarDisplay seekBarDisplay = this.seekBarDisplayMonthlyPayment;
        if (seekBarDisplay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBarDisplayMonthlyPayment");
        }
        return seekBarDisplay;
    }

    public final void setSeekBarDisplayMonthlyPayment(SeekBarDisplay seekBarDisplay) {
        Intrinsics.checkParameterIsNotNull(seekBarDisplay, "<set-?>");
        this.seekBarDisplayMonthlyPayment = seekBarDisplay;
    }

    public final TextView getTextMonthlyPaymentTooltipTitle() {
        TextView textView = this.textMonthlyPaymentTooltipTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textMonthlyPaymentTooltipTitle");
        }
        return textView;
    }

    public final void setTextMonthlyPaymentTooltipTitle(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textMonthlyPaymentTooltipTitle = textView;
    }

    public final TextView getTextMonthlyPaymentTooltipCaption() {
        TextView textView = this.textMonthlyPaymentTooltipCaption;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textMonthlyPaymentTooltipCaption");
        }
        return textView;
    }

    public final void setTextMonthlyPaymentTooltipCaption(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textMonthlyPaymentTooltipCaption = textView;
    }

    public final TextView getTextMonthlyPaymentTooltipApr() {
        TextView textView = this.textMonthlyPaymentTooltipApr;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textMonthlyPaymentTooltipApr");
        }
        return textView;
    }

    public final void setTextMonthlyPaymentTooltipApr(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.textMonthlyPaymentTooltipApr = textView;
    }

    public final LoadingCTA getButtonSubmit() {
        LoadingCTA loadingCTA = this.buttonSubmit;
        if (loadingCTA == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonSubmit");
        }
        return loadingCTA;
    }

    public final void setButtonSubmit(LoadingCTA loadingCTA) {
        Intrinsics.checkParameterIsNotNull(loadingCTA, "<set-?>");
        this.buttonSubmit = loadingCTA;
    }

    /**
     * Called inside the seek-bar output and submit callbacks, which run after onViewCreated, so
     * the field is read each time an event arrives.
     */
    public final EditTermsViewModel getViewModel() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return editTermsViewModel;
    }

    public final void setViewModel(EditTermsViewModel editTermsViewModel) {
        Intrinsics.checkParameterIsNotNull(editTermsViewModel, "<set-?>");
        this.viewModel = editTermsViewModel;
    }

    /**
     * Passed to logError by the refinance subscription and by showFailure.
     */
    public final Logger getBreadcrumber() {
        Logger logger = this.breadcrumber;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("breadcrumber");
        }
        return logger;
    }

    public final void setBreadcrumber(Logger logger) {
        Intrinsics.checkParameterIsNotNull(logger, "<set-?>");
        this.breadcrumber = logger;
    }

    /**
     * Replaces the default listener, and a null argument throws. The field is read only when a
     * submit result arrives, so setting it at any time before that is enough.
     */
    public final void setOnEditTermsListener(OnEditTermsListener onEditTermsListener) {
        Intrinsics.checkParameterIsNotNull(onEditTermsListener, "editTermsListener");
        this.listener = onEditTermsListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Refinance must be present under KEY_REFINANCE in the Bundle that getState returns,
        // or checkExpressionValueIsNotNull throws; creating the fragment through newInstance or
        // restoring it from onSaveInstanceState meets this.
        Parcelable parcelable = getState(bundle).getParcelable(KEY_REFINANCE);
        Intrinsics.checkExpressionValueIsNotNull(parcelable, "state.getParcelable(KEY_REFINANCE)");
        // The cast throws ClassCastException if a different Parcelable type was stored under the
        // key.
        this.refinance = (Refinance) parcelable;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        return layoutInflater.inflate(R.layout.fragment_refi_edit, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        LoadingOverlay loadingOverlay = this.loadingOverlay;
        if (loadingOverlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingOverlay");
        }
        // Message shown while payment options load; showFailure later replaces it with the error
        // message.
        loadingOverlay.setText(getString(R.string.refinance_edit_monthly_payment_loading));
        loadingOverlay = this.loadingOverlay;
        if (loadingOverlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingOverlay");
        }
        // Set before any binding below can make the overlay visible.
        loadingOverlay.setCloseButtonState(false);
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Refinance refinance = this.refinance;
        if (refinance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refinance");
        }
        // Runs before any binding below subscribes, so each view-model stream is subscribed only
        // after the view model holds this fragment's refinance.
        editTermsViewModel.setRefinance(refinance);
        editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Keep the latest refinance so it can be saved with the instance state.
        editTermsViewModel.refinance().observeOn(AndroidSchedulers.mainThread()).compose((Observable.Transformer) bindToLifecycle()).subscribe(new Action1<Refinance>() {
            @Override
            public void call(Refinance updated) {
                Intrinsics.checkExpressionValueIsNotNull(updated, "it");
                EditTermsFragment.this.refinance = updated;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                logError(e, getBreadcrumber());
            }
        });
        // merge subscribes to all four groups at once. An error from any group ends the whole
        // merged subscription, so every binding stops updating for the rest of this view's life.
        Observable.merge(bindDetails(), bindCashBack(), bindMonthlyPayment(), bindSubmitButton()).compose((Observable.Transformer) bindToLifecycle()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The bindings do their work as side effects.
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // The submit spinner is turned off in case it was showing. After an
                // updateRefiTerms call, bindSubmitButtonClicks shows its failure the same way.
                showFailure(e);
            }
        });
    }

    /**
     * Shared failure path: logs the throwable, puts its message on the loading overlay, switches
     * the overlay to its failure state, and stops the submit button's spinner.
     */
    private void showFailure(Throwable e) {
        logError(e, getBreadcrumber());
        getLoadingOverlay().setText(e.getMessage());
        getLoadingOverlay().showFailure();
        getButtonSubmit().setLoading(false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
        Refinance refinance = this.refinance;
        if (refinance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refinance");
        }
        // Saves the latest value rather than the original argument, so a recreated fragment
        // resumes from the terms the view model last emitted.
        bundle.putParcelable(KEY_REFINANCE, refinance);
    }

    @Override
    public void onDispose() {
        super.onDispose();
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Disposes the view model after the base class has handled onDispose.
        editTermsViewModel.dispose();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the screen title from a string resource once the host activity exists.
        setTitle(R.string.edit_terms_title);
    }

    @OnClick({R.id.cash_back_help})
    public final void onCashBackHelpClicked() {
        // Builds and shows a one-button help dialog on each click; getDimension returns the text
        // sizes in pixels, and the dialog is not stored, so each click opens a separate dialog.
        new MaterialStyledDialog.Builder(getContext()).setTitle(R.string.loan_details_how_it_works_title).setTitleTextSize(getResources().getDimension(R.dimen.blinker_text_size_headline_3)).setDescription(R.string.loan_details_how_it_works_content).setDescriptionTextSize(getResources().getDimension(R.dimen.blinker_text_size_headline_5)).setPositiveText(R.string.ok).setIcon(Integer.valueOf(R.drawable.ic_icon_money)).setIconSize(R.dimen.camera_button_size).withIconAnimation(Boolean.valueOf(false)).setHeaderColor(R.color.brand_accent).setHeaderDrawable(Integer.valueOf(R.drawable.wallpaper)).show();
    }

    /**
     * Builds the expand/collapse behaviour for the loan details from a single click stream shared
     * by two consumers.
     */
    private final Observable<Object> bindDetails() {
        TextView textView = this.textViewDetails;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewDetails");
        }
        // Each click flips the details between collapsed and expanded, starting collapsed;
        // the stream is shared by the toggle label and the details list.
        Observable observable = RxView.clicks(textView).scan(Boolean.valueOf(false), new Func2<Boolean, Void, Boolean>() {
            @Override
            public Boolean call(Boolean on, Void click) {
                return !on;
            }
        }).publish().autoConnect(2);
        Intrinsics.checkExpressionValueIsNotNull(observable, "toggleObservable");
        // These two subscriptions are what reach the autoConnect count of two; a third consumer of
        // the toggle stream would need that count raised, or it would miss the initial value.
        observable = Observable.merge(bindDetailsToggle(observable), bindDetailsList(observable));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.merge(\n      …t(toggleObservable)\n    )");
        return observable;
    }

    /**
     * Maps each toggle state to the link text and sets it on the toggle view.
     */
    private final Observable<String> bindDetailsToggle(Observable<Boolean> toggleStream) {
        Observable observable = toggleStream.map(new Func1<Boolean, String>() {
            @Override
            public String call(Boolean on) {
                Intrinsics.checkExpressionValueIsNotNull(on, "on");
                // An expanded state (true) shows the hide label and a collapsed state shows the
                // view label, so the label offers the opposite of the current state.
                return getString(on.booleanValue() ? R.string.loan_details_hide_full_details
                        : R.string.loan_details_view_full_details);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
            @Override
            public void call(String text) {
                getTextViewDetails().setText(text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "toggleStream\n      .map …xtViewDetails.text = it }");
        return observable;
    }

    /**
     * Sets up the details RecyclerView and returns a stream that rebuilds its rows from the
     * refinance and trims them according to the toggle.
     */
    private final Observable<List<Object>> bindDetailsList(Observable<Boolean> toggleStream) {
        // Delegates for primary rows, dividers and thick dividers, passed to the adapter as a
        // list.
        AdapterDelegate[] delegates = new AdapterDelegate[3];
        Context context = getContext();
        // throwNpe fires if the fragment has no context when this binding is built.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        delegates[0] = new PrimaryDelegate(context, null, null, null, 14, null);
        Context dividerContext = getContext();
        if (dividerContext == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(dividerContext, "context!!");
        delegates[1] = new DividerDelegate(dividerContext);
        Context thickDividerContext = getContext();
        if (thickDividerContext == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(thickDividerContext, "context!!");
        delegates[2] = new ThickDividerDelegate(thickDividerContext);
        final AdapterDelegatesAdapter adapter = new AdapterDelegatesAdapter(null, CollectionsKt.listOf(delegates), null, 4, null);
        RecyclerView recyclerView = this.recycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycler");
        }
        Context layoutContext = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
        recyclerView = this.recycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycler");
        }
        // Items added or removed by updateItems slide in from below with an overshoot of tension
        // 1.0.
        recyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator(new OvershootInterpolator(1.0f)));
        recyclerView = this.recycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycler");
        }
        recyclerView.setAdapter(adapter);
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The five streams below each drop repeated values, so combineLatest rebuilds the rows
        // only when a displayed field changes. combineLatest emits nothing until all five have
        // produced a value.
        Observable<Refinance> refinance = editTermsViewModel.refinance();
        Observable loanDetailRows = Observable.combineLatest(refinance.map(new Func1<Refinance, Float>() {
            @Override
            public Float call(Refinance value) {
                // A null balance, payment, APR or term becomes zero through zeroIfNull; for
                // example, a missing APR is shown as a zero percent.
                return zeroIfNull(value.getCurrentLoanCurrentBalance());
            }
        }).distinctUntilChanged(), refinance.map(new Func1<Refinance, Float>() {
            @Override
            public Float call(Refinance value) {
                return zeroIfNull(value.getCurrentLoanPayment());
            }
        }).distinctUntilChanged(), refinance.map(new Func1<Refinance, Float>() {
            @Override
            public Float call(Refinance value) {
                return zeroIfNull(value.getCurrentLoanApr());
            }
        }).distinctUntilChanged(), refinance.map(new Func1<Refinance, Integer>() {
            @Override
            public Integer call(Refinance value) {
                return zeroIfNull(value.getCurrentLoanTermRemaining());
            }
        }).distinctUntilChanged(), refinance.map(new Func1<Refinance, Integer>() {
            @Override
            public Integer call(Refinance value) {
                return zeroIfNull(value.getCurrentLoanTerm());
            }
        }).distinctUntilChanged(), new Func5<Float, Float, Float, Integer, Integer, List>() {
            @Override
            public List call(Float balance, Float payment, Float interestRate, Integer termRemaining, Integer termOriginal) {
                // Each CellBuilder.build returns a list of items, so the five lists are flattened
                // into one; the first four cells pass true and the original-term cell passes
                // false.
                List[] cells = new List[5];
                String balanceLabel = getString(R.string.loan_details_estimated_balance);
                Intrinsics.checkExpressionValueIsNotNull(balanceLabel, "getString(R.string.loan_details_estimated_balance)");
                String balanceText = Helpers.currencyStringNoCents(balance);
                Intrinsics.checkExpressionValueIsNotNull(balanceText, "currencyStringNoCents(balance)");
                cells[0] = new CellBuilder(balanceLabel, balanceText).build(true);
                String paymentLabel = getString(R.string.loan_details_monthly_payment);
                Intrinsics.checkExpressionValueIsNotNull(paymentLabel, "getString(R.string.loan_details_monthly_payment)");
                NumberFormatter formatter = NumberFormatter.INSTANCE;
                // payment cannot be null here because zeroIfNull already turned null into 0, so
                // the throwNpe branch is not taken.
                if (payment == null) {
                    Intrinsics.throwNpe();
                }
                cells[1] = new CellBuilder(paymentLabel, formatter.formatCurrency(payment.floatValue())).build(true);
                String interestRateLabel = getString(R.string.loan_details_interest_rate);
                Intrinsics.checkExpressionValueIsNotNull(interestRateLabel, "getString(R.string.loan_details_interest_rate)");
                cells[2] = new CellBuilder(interestRateLabel, NumberFormatter.INSTANCE.formatPercent(interestRate)).build(true);
                String termRemainingLabel = getString(R.string.loan_details_term_remaining);
                Intrinsics.checkExpressionValueIsNotNull(termRemainingLabel, "getString(R.string.loan_details_term_remaining)");
                Resources resources = getResources();
                if (termRemaining == null) {
                    Intrinsics.throwNpe();
                }
                // The count selects the plural form and is also the format argument; for example,
                // 1 picks the singular form and 24 picks the locale's form for that count.
                String termRemainingText = resources.getQuantityString(R.plurals.number_months_label,
                        termRemaining.intValue(), termRemaining);
                Intrinsics.checkExpressionValueIsNotNull(termRemainingText, "resources.getQuantityStr…maining!!, termRemaining)");
                cells[3] = new CellBuilder(termRemainingLabel, termRemainingText).build(true);
                String originalTermLabel = getString(R.string.loan_details_original_term);
                Intrinsics.checkExpressionValueIsNotNull(originalTermLabel, "getString(R.string.loan_details_original_term)");
                Resources originalTermResources = getResources();
                if (termOriginal == null) {
                    Intrinsics.throwNpe();
                }
                String originalTermText = originalTermResources.getQuantityString(R.plurals.number_months_label,
                        termOriginal.intValue(), termOriginal);
                Intrinsics.checkExpressionValueIsNotNull(originalTermText, "resources.getQuantityStr…Original!!, termOriginal)");
                cells[4] = new CellBuilder(originalTermLabel, originalTermText).build(false);
                return CollectionsKt.flatten((Iterable) CollectionsKt.listOf(cells));
            }
        });
        // Emits whenever either the toggle or the rows change; the first output waits for both the
        // toggle's initial false and the first row list.
        Observable observable = Observable.combineLatest(toggleStream, loanDetailRows, new Func2<Boolean, List<Object>, List<Object>>() {
            @Override
            public List<Object> call(Boolean on, List<Object> items) {
                Intrinsics.checkExpressionValueIsNotNull(on, "on");
                // Collapsed details show only the first three rows.
                return !on.booleanValue() ? items.subList(0, 3) : items;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<List<Object>>() {
            @Override
            public void call(List<Object> items) {
                // Animate the views below the list as it grows or shrinks.
                ChangeBounds bounds = new ChangeBounds();
                bounds.setInterpolator(new OvershootInterpolator(1.0f));
                // Targets run from the recycler's own index to the container's last child. For
                // example, with the recycler at index 2 of 5 children, children 2, 3 and 4 are
                // targeted; excludeChildren stops their descendants from being animated
                // separately.
                int index = getContainer().indexOfChild(getRecycler());
                int childCount = getContainer().getChildCount();
                for (; index < childCount; index++) {
                    View child = getContainer().getChildAt(index);
                    bounds.addTarget(child);
                    bounds.excludeChildren(child, true);
                }
                // beginDelayedTransition must run before updateItems, so the layout change caused
                // by the new items is captured and animated.
                TransitionManager.beginDelayedTransition(getContainer(), bounds);
                Intrinsics.checkExpressionValueIsNotNull(items, "it");
                adapter.updateItems(items);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.combineLatest…er.updateData(it)\n      }");
        return observable;
    }

    /**
     * Shows or hides the cash-back section and runs its bindings only while cash back is
     * available.
     */
    private final Observable<Object> bindCashBack() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Visibility is set before switchMap, so the section becomes GONE even when the only other
        // effect is tearing down its bindings.
        Observable observable = editTermsViewModel.cashBackAvailable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean available) {
                View cashBackView = getViewCashBack();
                Intrinsics.checkExpressionValueIsNotNull(available, "available");
                cashBackView.setVisibility(available.booleanValue() ? View.VISIBLE : View.GONE);
            }
        }).switchMap((Func1) new Func1<Boolean, Observable>() {
            @Override
            public Observable call(Boolean available) {
                // switchMap unsubscribes the previous inner merge on every availability value.
                // false swaps it for an empty stream, stopping the tooltip and seek-bar bindings;
                // true subscribes them again, so the sequence true, true subscribes the three
                // bindings twice in turn.
                return !available.booleanValue() ? Observable.empty()
                        : Observable.merge(bindCashBackTooltipTitle(), bindCashBackTooltipCaption(), bindCashBackSeekBar());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.cashBackAvaila…Bar()\n          )\n      }");
        return observable;
    }

    private final Observable<String> bindCashBackTooltipTitle() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable observable = editTermsViewModel.cashBack().map(new Func1<Float, String>() {
            @Override
            public String call(Float cashBack) {
                // The cash-back amount is formatted as currency without cents for the tooltip
                // title.
                return Helpers.currencyStringNoCents(cashBack);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
            @Override
            public void call(String text) {
                getTextCashBackTooltipTitle().setText(text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.cashBack()\n   …kTooltipTitle.text = it }");
        return observable;
    }

    private final Observable<String> bindCashBackTooltipCaption() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // This is the same interest-rate text as the monthly-payment APR line, which
        // bindMonthlyPaymentTooltipAprVisibility hides while cash back is available, so the rate
        // then appears in this caption instead.
        Observable observable = editTermsViewModel.interestRate().map(new Func1<Float, String>() {
            @Override
            public String call(Float interestRate) {
                return getString(R.string.refinance_edit_term_interest_rate,
                        NumberFormatter.INSTANCE.formatPercent(interestRate));
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
            @Override
            public void call(String text) {
                getTextCashBackTooltipCaption().setText(text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.interestRate()…ooltipCaption.text = it }");
        return observable;
    }

    private final Observable<Object> bindCashBackSeekBar() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Configure the seek bar for each new set of options, then bind its input and output.
        Observable observable = editTermsViewModel.cashBackOptions().distinctUntilChanged().switchMap(new Func1<CashBackOptions, Observable<Float>>() {
            @Override
            public Observable<Float> call(CashBackOptions options) {
                return Observable.just(options).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<CashBackOptions>() {
                    @Override
                    public void call(CashBackOptions cashBackOptions) {
                        // The range is set before the input binding writes a progress, so the
                        // first progress written belongs to the new range. min and max are cast to
                        // int, dropping fractions (99.9 becomes 99); the step is passed unchanged.
                        getSeekBarDisplayCashBack()
                                .setSteppedRange((int) cashBackOptions.getMin(), (int) cashBackOptions.getMax(), cashBackOptions.getStep(), true);
                    }
                }).flatMap(new Func1<CashBackOptions, Observable<Float>>() {
                    @Override
                    public Observable<Float> call(CashBackOptions cashBackOptions) {
                        // flatMap over a single item subscribes both bindings once for this set of
                        // options.
                        return Observable.merge(bindCashBackSeekBarInput(), bindCashBackSeekBarOutput());
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.cashBackOption…    )\n          }\n      }");
        return observable;
    }

    final Observable<Float> bindCashBackSeekBarInput() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Pushes each distinct cash-back amount from the view model into the seek bar on the main
        // thread.
        Observable observable = editTermsViewModel.cashBack().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Float>() {
            @Override
            public void call(Float cashBack) {
                getSeekBarDisplayCashBack().setAdjustedProgress(cashBack.floatValue());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.cashBack()\n   …rogress = it.toDouble() }");
        return observable;
    }

    final Observable<Float> bindCashBackSeekBarOutput() {
        SeekBarDisplay seekBarDisplay = this.seekBarDisplayCashBack;
        if (seekBarDisplay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBarDisplayCashBack");
        }
        // Turns seek-bar progress into cash-back updates: doubles become floats, consecutive
        // repeats are dropped, and skip(1) discards the first distinct value. Because this is
        // resubscribed for each new option set, the skipped value is the first one after each
        // reconfiguration.
        Observable observable = SeekBarDisplayEvents.adjustedProgress(seekBarDisplay).map(new Func1<Double, Float>() {
            @Override
            public Float call(Double progress) {
                // Narrowing to float can round precise values; for example, the double 0.1 becomes
                // the nearest float.
                return (float) progress.doubleValue();
            }
        }).distinctUntilChanged().skip(1).doOnNext(new Action1<Float>() {
            @Override
            public void call(Float cashBack) {
                EditTermsViewModel model = getViewModel();
                Intrinsics.checkExpressionValueIsNotNull(cashBack, "it");
                // If setCashBack makes cashBack() emit the same amount, the input binding passes
                // it back to the bar; distinctUntilChanged in both streams drops consecutive
                // repeats along that loop.
                model.setCashBack(cashBack);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "RxSeekBarDisplay.userCha…ewModel.setCashBack(it) }");
        return observable;
    }

    private final Observable<Object> bindMonthlyPayment() {
        // Eight monthly-payment bindings subscribed together; each reads its own view-model stream
        // and none depends on another's output.
        Observable monthlyPaymentBindings = Observable.merge(bindMonthlyPaymentSavings(), bindMonthlyPaymentSavingsVisibility(), bindMonthlyPaymentLoadingIndicator(), bindMonthlyPaymentTooltipTitle(), bindMonthlyPaymentTooltipCaption(), bindMonthlyPaymentTooltipInterestRate(), bindMonthlyPaymentTooltipAprVisibility(), bindMonthlyPaymentSeekBar());
        Intrinsics.checkExpressionValueIsNotNull(monthlyPaymentBindings, "Observable.merge(\n      …hlyPaymentSeekBar()\n    )");
        return monthlyPaymentBindings;
    }

    private final Observable<String> bindMonthlyPaymentSavings() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Formats the integer savings as currency without cents and inserts it into the
        // saved-amount string; a null savings throws through throwNpe.
        Observable observable = editTermsViewModel.monthlyPaymentSavings().map(new Func1<Integer, String>() {
            @Override
            public String call(Integer savings) {
                Object[] args = new Object[1];
                NumberFormatter formatter = NumberFormatter.INSTANCE;
                if (savings == null) {
                    Intrinsics.throwNpe();
                }
                args[0] = Helpers.currencyStringNoCents(savings);
                return getString(R.string.loan_details_monthly_payment_saved, args);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
            @Override
            public void call(String text) {
                getTextMonthlyPaymentSaved().setText(text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.monthlyPayment…yPaymentSaved.text = it }");
        return observable;
    }

    private final Observable<Integer> bindMonthlyPaymentSavingsVisibility() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable observable = editTermsViewModel.monthlyPaymentSavings().map(new Func1<Integer, Integer>() {
            @Override
            public Integer call(Integer savings) {
                // Zero or negative savings hides the text but keeps its space (INVISIBLE): -15 and
                // 0 hide it, 25 shows it.
                return savings.intValue() <= 0 ? View.INVISIBLE : View.VISIBLE;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Integer>() {
            @Override
            public void call(Integer visibility) {
                TextView savedText = getTextMonthlyPaymentSaved();
                Intrinsics.checkExpressionValueIsNotNull(visibility, "it");
                savedText.setVisibility(visibility);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.monthlyPayment…ntSaved.visibility = it }");
        return observable;
    }

    private final Observable<Integer> bindMonthlyPaymentLoadingIndicator() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable observable = editTermsViewModel.monthlyPaymentOptionsLoading().map(new Func1<Boolean, Integer>() {
            @Override
            public Integer call(Boolean loading) {
                Intrinsics.checkExpressionValueIsNotNull(loading, "loading");
                // INVISIBLE rather than GONE keeps the overlay's layout space when loading ends.
                return loading.booleanValue() ? View.VISIBLE : View.INVISIBLE;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Integer>() {
            @Override
            public void call(Integer visibility) {
                // resetViews is called only on a switch to VISIBLE, before the overlay is shown;
                // hiding skips it.
                if (visibility != null && visibility.intValue() == View.VISIBLE) {
                    getLoadingOverlay().resetViews();
                }
                LoadingOverlay overlay = getLoadingOverlay();
                if (visibility == null) {
                    Intrinsics.throwNpe();
                }
                overlay.setVisibility(visibility);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.monthlyPayment…ty = visibility!!\n      }");
        return observable;
    }

    private final Observable<String> bindMonthlyPaymentTooltipTitle() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // observeOn comes before map here, so the currency formatting runs on the main thread,
        // unlike the other bindings, which format first.
        Observable observable = editTermsViewModel.monthlyPayment().observeOn(AndroidSchedulers.mainThread()).map(new Func1<Float, String>() {
            @Override
            public String call(Float monthlyPayment) {
                return Helpers.currencyStringNoCents(monthlyPayment);
            }
        }).doOnNext(new Action1<String>() {
            @Override
            public void call(String text) {
                getTextMonthlyPaymentTooltipTitle().setText(text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.monthlyPayment…tTooltipTitle.text = it }");
        return observable;
    }

    private final Observable<String> bindMonthlyPaymentTooltipCaption() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable observable = editTermsViewModel.term().map(new Func1<Integer, String>() {
            @Override
            public String call(Integer term) {
                // The term is passed as the format argument of the term string.
                return getString(R.string.refinance_edit_term_term, term);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
            @Override
            public void call(String text) {
                getTextMonthlyPaymentTooltipCaption().setText(text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.term()\n      .…ooltipCaption.text = it }");
        return observable;
    }

    private final Observable<String> bindMonthlyPaymentTooltipInterestRate() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable observable = editTermsViewModel.interestRate().map(new Func1<Float, String>() {
            @Override
            public String call(Float interestRate) {
                return getString(R.string.refinance_edit_term_interest_rate,
                        NumberFormatter.INSTANCE.formatPercent(interestRate));
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<String>() {
            @Override
            public void call(String text) {
                getTextMonthlyPaymentTooltipApr().setText(text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.interestRate()…entTooltipApr.text = it }");
        return observable;
    }

    private final Observable<Integer> bindMonthlyPaymentTooltipAprVisibility() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable observable = editTermsViewModel.cashBackAvailable().map(new Func1<Boolean, Integer>() {
            @Override
            public Integer call(Boolean cashAvailable) {
                Intrinsics.checkExpressionValueIsNotNull(cashAvailable, "cashAvailable");
                // The APR text is GONE while cash back is available and VISIBLE otherwise, the
                // opposite of the cash-back section's visibility in bindCashBack.
                return cashAvailable.booleanValue() ? View.GONE : View.VISIBLE;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Integer>() {
            @Override
            public void call(Integer visibility) {
                TextView aprText = getTextMonthlyPaymentTooltipApr();
                Intrinsics.checkExpressionValueIsNotNull(visibility, "it");
                aprText.setVisibility(visibility);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.cashBackAvaila…ltipApr.visibility = it }");
        return observable;
    }

    /**
     * Configures the payment seek bar from the option list and keeps it in sync with the view
     * model in both directions.
     */
    private final Observable<?> bindMonthlyPaymentSeekBar() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Configure the seek bar for each new set of payment options, then bind its input and output.
        Observable observable = editTermsViewModel.monthlyPaymentOptions().distinctUntilChanged().switchMap(new Func1<List<Double>, Observable<Float>>() {
            @Override
            public Observable<Float> call(List<Double> options) {
                return Observable.just(options).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<List<Double>>() {
                    @Override
                    public void call(List<Double> paymentOptions) {
                        // The value list is installed before the input binding sets the progress.
                        getSeekBarDisplayMonthlyPayment().setValueList(paymentOptions);
                    }
                }).flatMap(new Func1<List<Double>, Observable<Float>>() {
                    @Override
                    public Observable<Float> call(List<Double> paymentOptions) {
                        return Observable.merge(bindMonthlyPaymentSeekBarInput(), bindMonthlyPaymentSeekBarOutput());
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.monthlyPayment…    )\n          }\n      }");
        return observable;
    }

    final Observable<Float> bindMonthlyPaymentSeekBarInput() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Observable observable = editTermsViewModel.monthlyPayment().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Float>() {
            @Override
            public void call(Float monthlyPayment) {
                // Writes the view model's current payment to the bar as its progress.
                getSeekBarDisplayMonthlyPayment().setAdjustedProgress(monthlyPayment.floatValue());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.monthlyPayment…rogress = it.toDouble() }");
        return observable;
    }

    final Observable<Float> bindMonthlyPaymentSeekBarOutput() {
        SeekBarDisplay seekBarDisplay = this.seekBarDisplayMonthlyPayment;
        if (seekBarDisplay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seekBarDisplayMonthlyPayment");
        }
        // Same pattern as the cash-back output: skip(1) drops the first distinct value after each
        // new option list, so only later changes reach setMonthlyPayment.
        Observable observable = SeekBarDisplayEvents.adjustedProgress(seekBarDisplay).map(new Func1<Double, Float>() {
            @Override
            public Float call(Double progress) {
                return (float) progress.doubleValue();
            }
        }).distinctUntilChanged().skip(1).doOnNext(new Action1<Float>() {
            @Override
            public void call(Float monthlyPayment) {
                EditTermsViewModel model = getViewModel();
                Intrinsics.checkExpressionValueIsNotNull(monthlyPayment, "it");
                model.setMonthlyPayment(monthlyPayment);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "RxSeekBarDisplay.userCha…l.setMonthlyPayment(it) }");
        return observable;
    }

    private final Observable<Object> bindSubmitButton() {
        // The loading-state binding and the click binding are independent, and either one can turn
        // the button's spinner on or off.
        Observable submitButtonBindings = Observable.merge(bindSubmitButtonLoadingIndicator(), bindSubmitButtonClicks());
        Intrinsics.checkExpressionValueIsNotNull(submitButtonBindings, "Observable.merge(\n      …ubmitButtonClicks()\n    )");
        return submitButtonBindings;
    }

    private final Observable<Boolean> bindSubmitButtonLoadingIndicator() {
        EditTermsViewModel editTermsViewModel = this.viewModel;
        if (editTermsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Shows the button spinner while payment options load; a false from this stream also
        // clears a spinner started by a click.
        Observable observable = editTermsViewModel.monthlyPaymentOptionsLoading().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean loading) {
                LoadingCTA button = getButtonSubmit();
                Intrinsics.checkExpressionValueIsNotNull(loading, "it");
                button.setLoading(loading);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "viewModel.monthlyPayment…onSubmit.isLoading = it }");
        return observable;
    }

    /**
     * Turns each submit click into an updateRefiTerms request and passes a successful result to
     * the listener.
     */
    private final Observable<Refinance> bindSubmitButtonClicks() {
        LoadingCTA loadingCTA = this.buttonSubmit;
        if (loadingCTA == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonSubmit");
        }
        // setLoading(true) runs on the click, before updateRefiTerms is requested. Success and
        // failure both turn it off below.
        Observable observable = RxView.clicks(loadingCTA).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void click) {
                getButtonSubmit().setLoading(true);
            }
        }).flatMap((Func1) new Func1<Void, Observable>() {
            @Override
            public Observable call(Void click) {
                // Each click starts its own updateRefiTerms call; flatMap lets calls overlap if
                // the button is pressed again before the previous call finishes.
                return getViewModel().updateRefiTerms().observeOn(AndroidSchedulers.mainThread()).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        showFailure(e);
                    }
                }).onErrorResumeNext(Observable.empty());
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Refinance>() {
            @Override
            public void call(Refinance updated) {
                // On success the spinner is stopped first, then the new Refinance goes to
                // whichever listener the field holds at that moment.
                getButtonSubmit().setLoading(false);
                OnEditTermsListener editTermsListener = EditTermsFragment.this.listener;
                Intrinsics.checkExpressionValueIsNotNull(updated, "it");
                editTermsListener.onEditTermsComplete(updated);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "RxView.clicks(buttonSubm…TermsComplete(it)\n      }");
        return observable;
    }

    /**
     * Maps null to 0 so the details rows can format missing loan fields: null becomes 0.0f, and
     * 3.5f stays 3.5f.
     */
    private final float zeroIfNull(Float value) {
        return value != null ? value.floatValue() : 0.0f;
    }

    /**
     * Integer version of the float overload, used for the term fields; Java picks the overload
     * from the getter's boxed type.
     */
    private final int zeroIfNull(Integer value) {
        return value != null ? value.intValue() : 0;
    }

    /**
     * Static entry point for Java callers; it delegates to Companion.newInstance.
     */
    public static final EditTermsFragment newInstance(Refinance refinance) {
        return Companion.newInstance(refinance);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor taking a marker it does not use; the static field initializer calls
         * it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EditTermsFragment newInstance(Refinance refinance) {
            try {
                Intrinsics.checkParameterIsNotNull(refinance, "refinance");
                // Reflective creation through the public no-argument constructor;
                // InstantiationException or IllegalAccessException, like the null-check failure
                // above, is passed to rethrow unchanged.
                Fragment fragment = EditTermsFragment.class.newInstance();
                Bundle bundle = new Bundle();
                // Stored under KEY_REFINANCE, the key that onCreate reads.
                bundle.putParcelable(KEY_REFINANCE, refinance);
                fragment.setArguments(bundle);
                return (EditTermsFragment) fragment;
            } catch (Throwable throwable) {
                // Writing throw before the call tells the compiler this path ends; rethrow itself
                // never returns normally.
                throw rethrow(throwable);
            }
        }

        // Rethrows the reflection failure unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown as-is; T is
            // inferred as an unchecked type at the call site, so no throws clause is needed there.
            throw (T) thrown;
        }
    }
}
