/*
 * Runs the refinance vehicle-entry screen: a state spinner, a vehicle entry field with a camera
 * snap action, two yes/no ownership questions, a found-vehicle card and a next button. Every
 * widget listener, the back press and both dialog dismissals push a RefiVehicleViewIntent into one
 * PublishRelay, and getIntents exposes that same relay. render takes each RefiVehicleViewState and
 * writes it onto the widgets. The invalid-entry text and the two warning dialogs are built lazily
 * on first use, so the fragment must be attached at that moment. render looks every widget up
 * through getView(), so it needs the view to exist.
 */
package com.prilelin.features.prequal.vehicle.entry.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.State;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.prequal.OnBackPressed;
import com.prilelin.features.prequal.snap.RefiVehicleCard;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewIntent;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewState;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.button.BlinkerRadioButton;
import com.prilelin.ui.widgets.button.BlinkerRadioGroup;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.button.RadioGroupListeners;
import com.prilelin.ui.widgets.dialog.IconDialog;
import com.prilelin.ui.widgets.input.BlinkerSpinner;
import com.prilelin.ui.widgets.input.VehicleEntryWithCamera;
import com.prilelin.common.util.ActivityUtils;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.AdapterViewSelectionEvent;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RefiVehicleEntryFragment extends MviFragment<RefiVehicleViewIntent, RefiVehicleViewState> implements LifecycleTarget, OnBackPressed {
    public static final String TAG = "RefiVehicleEntryFragment";
    /**
     * Property metadata for the three lazy delegates, in the order entryError,
     * registeredOwnerDialog, vehicleNotInSystemDialog. The private getters read index 0, 1 and 2
     * but never use the value they read.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefiVehicleEntryFragment.class), "entryError", "getEntryError()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefiVehicleEntryFragment.class), "registeredOwnerDialog", "getRegisteredOwnerDialog()Lcom/prilelin/ui/widgets/dialog/IconDialog;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RefiVehicleEntryFragment.class), "vehicleNotInSystemDialog", "getVehicleNotInSystemDialog()Lcom/prilelin/ui/widgets/dialog/IconDialog;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Set by injection or setBreadcrumber. getBreadcrumber throws
     * UninitializedPropertyAccessException while it is still null, which includes the spinner
     * error handler.
     */
    @Inject
    public Logger breadcrumber;
    /**
     * Resolves R.string.invalid on the first getEntryError call, which happens inside render only
     * when the invalid-entry flag is set.
     */
    private final Lazy entryErrorDelegate$delegate;
    /**
     * The single sink for user events. It is package-private so the dismiss action classes in this
     * package can push DismissDialog into it.
     */
    final PublishRelay<RefiVehicleViewIntent> viewIntents;
    /**
     * getViewModel throws UninitializedPropertyAccessException until this is set by injection or
     * setViewModel.
     */
    @Inject
    public MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> viewModel;
    private final int layoutRes;
    /**
     * The same object as viewIntents, typed as a plain Observable, so anything accepted into the
     * relay appears on this stream.
     */
    private final Observable<RefiVehicleViewIntent> intents;
    private final Lazy registeredOwnerDialogDelegate$delegate;
    private final Lazy vehicleNotInSystemDialogDelegate$delegate;

    public RefiVehicleEntryFragment() {
        this.entryErrorDelegate$delegate = LazyKt.lazy((Function0)(new Function0<String>() {
            public final String invoke() {
                return RefiVehicleEntryFragment.this.getString(R.string.invalid);
            }
        }));
        // A PublishRelay holds no buffer, so an intent accepted while nothing is subscribed is
        // lost.
        PublishRelay<RefiVehicleViewIntent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.viewIntents = relay;
        this.layoutRes = R.layout.fragment_refi_vehicle_entry;
        this.intents = (Observable)this.viewIntents;
        // The dialogs are built by the provider classes on first access rather than here, because
        // getContext is still null while the constructor runs.
        this.registeredOwnerDialogDelegate$delegate = LazyKt.lazy((Function0)(new RegisteredOwnerDialogProvider(this)));
        this.vehicleNotInSystemDialogDelegate$delegate = LazyKt.lazy((Function0)(new VehicleNotInSystemDialogProvider(this)));
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public Observable<RefiVehicleViewIntent> getIntents() {
        return this.intents;
    }

    @Override
    public MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> getViewModel() {
        MviContract.MviViewModel viewModel = this.viewModel;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public void setViewModel(MviContract.MviViewModel<RefiVehicleViewIntent, RefiVehicleViewState> viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public final Logger getBreadcrumber() {
        Logger breadcrumber = this.breadcrumber;
        if (this.breadcrumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("breadcrumber");
        }

        return breadcrumber;
    }

    public final void setBreadcrumber(Logger breadcrumber) {
        Intrinsics.checkParameterIsNotNull(breadcrumber, "<set-?>");
        this.breadcrumber = breadcrumber;
    }

    /**
     * Every widget is set from the state on each call, so the screen reflects only the latest
     * state. The exception is the two dialogs, which this method can show but never hides.
     */
    @Override
    public void render(final RefiVehicleViewState viewState) {
        // The state spinner is enabled only while isCurrentTypePlate is true.
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        ((BlinkerSpinner)this.getView().findViewById(R.id.stateSpinner)).setEnabled(viewState.isCurrentTypePlate());
        VehicleEntryWithCamera entryView = (VehicleEntryWithCamera)this.getView().findViewById(R.id.vehicleEntryView);
        String entryError;
        // When the invalid-entry flag is off, the error is overwritten with an empty string rather
        // than left as it was.
        if (viewState.isShowingInvalidEntryError()) {
            entryError = this.getEntryError();
            Intrinsics.checkExpressionValueIsNotNull(entryError, "entryError");
        } else {
            entryError = "";
        }

        entryView.setError(entryError);
        // isRegisteredOwner and isOnlyOwner are nullable Booleans compared with areEqual. For
        // example, null unchecks both Yes and No, true checks only Yes, and false checks only No.
        entryView.setLoading(viewState.isVehicleInFlight());
        ((BlinkerRadioButton)this.getView().findViewById(R.id.question1Yes)).setChecked(Intrinsics.areEqual(viewState.isRegisteredOwner(), Boolean.valueOf(true)));
        ((BlinkerRadioButton)this.getView().findViewById(R.id.question1No)).setChecked(Intrinsics.areEqual(viewState.isRegisteredOwner(), Boolean.valueOf(false)));
        ((BlinkerRadioButton)this.getView().findViewById(R.id.question2Yes)).setChecked(Intrinsics.areEqual(viewState.isOnlyOwner(), Boolean.valueOf(true)));
        ((BlinkerRadioButton)this.getView().findViewById(R.id.question2No)).setChecked(Intrinsics.areEqual(viewState.isOnlyOwner(), Boolean.valueOf(false)));
        ((BlinkerRadioGroup)this.getView().findViewById(R.id.question1Answers)).setHasError(viewState.isShowingRegisteredOwnerError());
        ((BlinkerRadioGroup)this.getView().findViewById(R.id.question2Answers)).setHasError(viewState.isShowingOnlyOwnerError());
        ((LoadingCTA)this.getView().findViewById(R.id.nextButton)).setLoading(viewState.isLoading());
        // The vehicle section and the manual entry section are mutually exclusive: with a card,
        // vehicleSection is VISIBLE and manualEntrySection is GONE; with no card it is the
        // reverse.
        LinearLayout section = (LinearLayout)this.getView().findViewById(R.id.vehicleSection);
        Intrinsics.checkExpressionValueIsNotNull(section, "vehicleSection");
        boolean noVehicleCard;
        if (viewState.getVehicleCard() == null) {
            noVehicleCard = true;
        } else {
            noVehicleCard = false;
        }

        byte visibility = View.GONE;
        byte vehicleSectionVisibility;
        if (noVehicleCard) {
            vehicleSectionVisibility = visibility;
        } else {
            vehicleSectionVisibility = View.VISIBLE;
        }

        section.setVisibility(vehicleSectionVisibility);
        RefiVehicleCard foundVehicle = (RefiVehicleCard)this.getView().findViewById(R.id.foundVehicle);
        com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleCard vehicleCard = viewState.getVehicleCard();
        String headline;
        // A missing card or a null headline both fall back to an empty headline.
        if (vehicleCard == null || (headline = vehicleCard.getHeadline()) == null) {
            headline = "";
        }

        foundVehicle.setText(headline);
        com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleCard clearableCard = viewState.getVehicleCard();
        // When there is no card, the found-vehicle view defaults to clearable.
        foundVehicle.setClearable(clearableCard != null ? clearableCard.getClearEnabled() : true);
        section = (LinearLayout)this.getView().findViewById(R.id.manualEntrySection);
        Intrinsics.checkExpressionValueIsNotNull(section, "manualEntrySection");
        // visibility still holds GONE from above and only turns VISIBLE when there is no card.
        if (viewState.getVehicleCard() == null) {
            visibility = View.VISIBLE;
        }

        section.setVisibility(visibility);
        // The first show call builds the dialog through its lazy provider, which throws a
        // NullPointerException if the fragment has no context at that point.
        if (viewState.isShowingMustBeOwnerError()) {
            this.getRegisteredOwnerDialog().show();
        }

        if (viewState.isShowingVehicleNotFoundError()) {
            this.getVehicleNotInSystemDialog().show();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Every listener below only pushes an intent or adjusts focus and the keyboard; no
        // listener changes widget state directly, since render does that.
        super.onViewCreated(view, savedInstanceState);
        ((LoadingCTA)this.getView().findViewById(R.id.nextButton)).setOnClickListener(new View.OnClickListener() {
            // Emits NextClicked on every tap, with no check in this fragment.
            public final void onClick(View clicked) {
                RefiVehicleEntryFragment.this.viewIntents.accept(RefiVehicleViewIntent.NextClicked.INSTANCE);
            }
        });
        final BlinkerSpinner spinner = (BlinkerSpinner)this.getView().findViewById(R.id.stateSpinner);
        // An InitialValueObservable emits the current selection as soon as it is subscribed, so
        // the handler also runs once for the spinner's starting state.
        InitialValueObservable selectionEvents = RxAdapterView.selectionEvents((AdapterView)spinner);
        Intrinsics.checkExpressionValueIsNotNull(selectionEvents, "RxAdapterView.selectionEvents(this)");
        // Drops an event equal to the one just before it.
        Observable distinctSelections = selectionEvents.distinctUntilChanged();
        Intrinsics.checkExpressionValueIsNotNull(distinctSelections, "selectionEvents()\n        .distinctUntilChanged()");
        ReactiveSchedulersKt.observableObserveOnMain(distinctSelections).subscribe((Consumer)(new Consumer<AdapterViewSelectionEvent>() {
            public final void accept(AdapterViewSelectionEvent event) {
                // When nothing is selected, getSelectedItem returns null and no intent is sent.
                CharSequence selectedItem = spinner.getSelectedItem();
                if(selectedItem != null) {
                    PublishRelay relay = RefiVehicleEntryFragment.this.viewIntents;
                    // The displayed name is mapped back to a State. If the mapping gives null,
                    // throwNpe raises an exception. RxJava hands that exception to the error
                    // consumer below, which logs it, and the subscription then stops.
                    State state = State.Companion.from(selectedItem.toString());
                    if(state == null) {
                        Intrinsics.throwNpe();
                    }

                    // StateChanged is sent before focus is cleared, so the view model sees the new
                    // state even if the keyboard handling below fails to find views.
                    relay.accept(new RefiVehicleViewIntent.StateChanged(state));
                    VehicleEntryWithCamera entryView = (VehicleEntryWithCamera)RefiVehicleEntryFragment.this.getView().findViewById(R.id.vehicleEntryView);
                    if(entryView != null) {
                        entryView.clearFocus();
                    }

                    FragmentActivity activity = RefiVehicleEntryFragment.this.getActivity();
                    if(activity != null) {
                        // Uses the window token of the currently focused view, or null when no
                        // view has focus.
                        ActivityUtils.hideKeyboard(activity, activity.getCurrentFocus() != null ? activity.getCurrentFocus().getWindowToken() : null);
                    }
                }

            }
        }), (Consumer)(new Consumer<Throwable>() {
            public final void accept(Throwable error) {
                RefiVehicleEntryFragment.this.getBreadcrumber().logException(error);
            }
        }));
        // The spinner items are State's full names; the handler above turns the chosen text back
        // into a State with State.from.
        spinner.setEntries(State.Companion.fullNameList());
        VehicleEntryWithCamera entryView = (VehicleEntryWithCamera)this.getView().findViewById(R.id.vehicleEntryView);
        Function0 snapClickAction = (Function0)(new Function0() {
            public Object invoke() {
                // Returns Unit because the entry view takes a Kotlin Function0.
                this.performSnapClick();
                return Unit.INSTANCE;
            }

            public final void performSnapClick() {
                RefiVehicleEntryFragment.this.viewIntents.accept(RefiVehicleViewIntent.SnapClicked.INSTANCE);
            }
        });
        entryView.setOnSnapClicked(snapClickAction);
        entryView.setTextChangeListener((Function1)(new Function1() {
            public Object invoke(Object text) {
                this.invoke((CharSequence)text);
                return Unit.INSTANCE;
            }

            public final void invoke(CharSequence text) {
                PublishRelay relay = RefiVehicleEntryFragment.this.viewIntents;
                String entry;
                // A null text becomes an empty entry, so EntryChanged never carries null.
                if(text == null || (entry = text.toString()) == null) {
                    entry = "";
                }

                relay.accept(new RefiVehicleViewIntent.EntryChanged(entry));
            }
        }));
        ((BlinkerRadioGroup)this.getView().findViewById(R.id.question1Answers)).setOnItemSelectedListener(new RadioGroupListeners.OnItemSelectedListener() {
            // Index 0 is the Yes button, so selecting index 0 sends true and selecting index 1
            // sends false. Deselection events send nothing.
            public void onItemSelected(int index, boolean selected) {
                if(selected) {
                    RefiVehicleEntryFragment.this.viewIntents.accept(new RefiVehicleViewIntent.AreYouTheRegisteredOwnerSelected(index == 0));
                }

            }
        });
        ((BlinkerRadioGroup)this.getView().findViewById(R.id.question2Answers)).setOnItemSelectedListener(new RadioGroupListeners.OnItemSelectedListener() {
            // Follows the same rule as the first question: index 0 sends true, and deselection is
            // ignored.
            public void onItemSelected(int index, boolean selected) {
                if(selected) {
                    RefiVehicleEntryFragment.this.viewIntents.accept(new RefiVehicleViewIntent.IsThereAnyoneElseOnTheRegistrationSelected(index == 0));
                }

            }
        });
        // Both questions share one empty-answer message; render decides when each group displays
        // it through setHasError.
        String emptyAnswerError = this.getString(R.string.error_answer_cannot_be_empty);
        Intrinsics.checkExpressionValueIsNotNull(emptyAnswerError, "getString(R.string.error_answer_cannot_be_empty)");
        ((BlinkerRadioGroup)this.getView().findViewById(R.id.question1Answers)).setErrorMessage(emptyAnswerError);
        ((BlinkerRadioGroup)this.getView().findViewById(R.id.question2Answers)).setErrorMessage(emptyAnswerError);
        ((RefiVehicleCard)this.getView().findViewById(R.id.foundVehicle)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clicked) {
                // Any click on the found-vehicle card sends ClearSnappedVehicleClicked.
                RefiVehicleEntryFragment.this.viewIntents.accept(RefiVehicleViewIntent.ClearSnappedVehicleClicked.INSTANCE);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity)this.getActivity();
        ActionBar supportActionBar;
        if(activity != null) {
            supportActionBar = activity.getSupportActionBar();
        } else {
            supportActionBar = null;
        }

        // The title is set only when the host activity has a support action bar.
        if(supportActionBar != null) {
            supportActionBar.setTitle(this.getString(R.string.ownership_verification));
        }

    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as BackClicked and the method always returns true.
        this.viewIntents.accept(RefiVehicleViewIntent.BackClicked.INSTANCE);
        return true;
    }

    /**
     * The first call resolves the string resource; later calls return the same cached instance.
     */
    private final String getEntryError() {
        Lazy delegate = this.entryErrorDelegate$delegate;
        KProperty property = delegatedProperties[0];
        return (String)delegate.getValue();
    }

    private final IconDialog getRegisteredOwnerDialog() {
        Lazy delegate = this.registeredOwnerDialogDelegate$delegate;
        KProperty property = delegatedProperties[1];
        return (IconDialog)delegate.getValue();
    }

    private final IconDialog getVehicleNotInSystemDialog() {
        Lazy delegate = this.vehicleNotInSystemDialogDelegate$delegate;
        KProperty property = delegatedProperties[2];
        return (IconDialog)delegate.getValue();
    }

    /**
     * newInstance returns a fresh fragment with no arguments. The marker constructor exists only
     * for the static Companion field, which passes null.
     */
    public static final class Companion {
        private Companion() {
        }

        public final RefiVehicleEntryFragment newInstance() {
            return new RefiVehicleEntryFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
