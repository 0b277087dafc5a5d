/*
 * Screen that asks two yes/no questions: whether the user's name matches the title, and whether
 * the vehicle is leased. Clicks on the four answer buttons and the next button become intent
 * objects through the mapper singletons. They are merged with choices made in two info dialogs
 * into one stream that the injected view model consumes. The view model sends back a ViewState,
 * and render uses it to set button selection, question colours, explanation text and which dialog
 * is open. The dialogs push their intents through a shared relay, so a dialog button press returns
 * to the view model by the same path as a screen click.
 */
package com.prilelin.features.posting.ownership;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFragment;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.ui.widgets.dialog.StyledDialogBuilder;
import com.prilelin.ui.widgets.text.Body2TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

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

/**
 * MVI view: getIntents is its output and render its input, and the fragment keeps no answers of
 * its own between the two.
 */
public final class OwnershipVerificationFragment extends MviFragment<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the static block to the class's simple name and exposed through
     * Companion.getTAG.
     */
    private static final String TAG;
    /**
     * Stays null until the first TitleDoesNotMatchNameInfo render builds it, so every other use
     * must null-check it.
     */
    private StyledDialogBuilder mismatchedNameDialog;
    /**
     * Dialog button callbacks push into this relay, and it is one of the merged intent sources. A
     * PublishRelay never terminates, and it drops values sent while nothing is subscribed.
     */
    final PublishRelay<OwnershipVerificationMVI.ViewIntent.DialogIntent> dialogIntents;
    /**
     * Builds the lease info dialog on first access and returns that same instance afterwards.
     */
    private final Lazy leaseInfoDialogLazy;
    private final int layoutRes;

    /**
     * Filled by injection; getViewModel throws if it is read before that.
     */
    @Inject
    public MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> viewModel;
    /**
     * Holds the merged intent stream, built on first call to getIntents and reused afterwards.
     */
    private final Lazy intentsLazy;
    /**
     * Entry 0 describes the lease dialog property and entry 1 the intents property; the two
     * getters read them by these positions.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = {(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OwnershipVerificationFragment.class), "leaseInfoDialog", "getLeaseInfoDialog()Lcom/prilelin/ui/widgets/dialog/BlinkerIconDialog;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OwnershipVerificationFragment.class), "intents", "getIntents()Lio/reactivex/Observable;"))};

    static {
        String simpleName = OwnershipVerificationFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "OwnershipVerificationFra\u2026nt::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * The button is looked up when this runs, so the stream stays bound to that view instance.
     * getView() is null before the view is created, and calling this then throws a
     * NullPointerException.
     */
    private final Observable<OwnershipVerificationMVI.ViewIntent.NameMatchesTitleSelected> nameMatchesTitleSelections() {
        AppCompatRadioButton button = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleYesButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "titleYesButton");
        AppCompatRadioButton receiver = button;
        // AnyToUnit turns every click payload into Unit, which is the input type the mapper's cast
        // requires.
        Observable clicks = RxView.clicks(receiver).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        return clicks.map((Function)NameMatchesTitleSelectionsMapper.INSTANCE);
    }

    /**
     * Same pattern as the title-yes stream, bound to the title-no button.
     */
    private final Observable<OwnershipVerificationMVI.ViewIntent.NameDoesNotMatchTitleSelected> nameDoesNotMatchTitleSelections() {
        AppCompatRadioButton button = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleNoButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "titleNoButton");
        AppCompatRadioButton receiver = button;
        Observable clicks = RxView.clicks(receiver).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        return clicks.map((Function)NameDoesNotMatchTitleSelectionsMapper.INSTANCE);
    }

    /**
     * Same pattern as the title-yes stream, bound to the leased-yes button.
     */
    private final Observable<OwnershipVerificationMVI.ViewIntent.LeasedVehicleSelected> leasedSelections() {
        AppCompatRadioButton button = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedYesButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "leasedYesButton");
        AppCompatRadioButton receiver = button;
        Observable clicks = RxView.clicks(receiver).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        return clicks.map((Function)LeasedSelectionsMapper.INSTANCE);
    }

    /**
     * Same pattern as the title-yes stream, bound to the leased-no button.
     */
    private final Observable<OwnershipVerificationMVI.ViewIntent.NotALeasedVehicleSelected> notLeasedSelections() {
        AppCompatRadioButton button = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedNoButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "leasedNoButton");
        AppCompatRadioButton receiver = button;
        Observable clicks = RxView.clicks(receiver).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        return clicks.map((Function)NotLeasedSelectionsMapper.INSTANCE);
    }

    /**
     * Same pattern as the answer streams, but bound to the next button, which is a MainCTA rather
     * than a radio button.
     */
    private final Observable<OwnershipVerificationMVI.ViewIntent.NextClicked> nextClicks() {
        MainCTA button = (MainCTA)this.getView().findViewById(com.prilelin.R.id.nextButton);
        Intrinsics.checkExpressionValueIsNotNull(button, "nextButton");

        MainCTA receiver = button;
        Observable clicks = RxView.clicks(receiver).map((Function)AnyToUnit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(clicks, "RxView.clicks(this).map(AnyToUnit)");
        return clicks.map((Function)NextClicksMapper.INSTANCE);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> getViewModel() {
        // Copied to a local so the null check and the return see the same value.
        MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> viewModel = this.viewModel;
        if (viewModel == null) {
            // Throws here, so this method never returns null.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    /**
     * Lets the field be assigned without injection; a null argument is rejected by the check
     * below.
     */
    public void setViewModel(MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    /**
     * Redraws the whole screen from one state: the two answer pairs, the two question colours, the
     * explanation text, and then which dialog is open. Every call writes every element, so a state
     * change always replaces what the last state showed.
     */
    @Override
    public void render(OwnershipVerificationMVI.ViewState viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "viewState");
        // The answer is a nullable Boolean, and the three branches cover every case. For example,
        // false selects leased-no and clears leased-yes, while null clears both so neither answer
        // shows.
        Boolean answer = viewState.isVehicleALeaseAnswer();
        if (Intrinsics.areEqual(answer, (Object)true)) {
            AppCompatRadioButton yesButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedYesButton);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "leasedYesButton");
            yesButton.setSelected(true);
            AppCompatRadioButton noButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedNoButton);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "leasedNoButton");
            noButton.setSelected(false);
        } else if (Intrinsics.areEqual(answer, (Object)false)) {
            AppCompatRadioButton yesButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedYesButton);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "leasedYesButton");
            yesButton.setSelected(false);
            AppCompatRadioButton noButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedNoButton);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "leasedNoButton");
            noButton.setSelected(true);
        } else if (answer == null) {
            AppCompatRadioButton yesButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedYesButton);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "leasedYesButton");
            yesButton.setSelected(false);
            AppCompatRadioButton noButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.leasedNoButton);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "leasedNoButton");
            noButton.setSelected(false);
        }

        // The same local is reused for the title answer, with the same three cases applied to the
        // title pair.
        answer = viewState.getNameMatchesTitleAnswer();
        if (Intrinsics.areEqual(answer, (Object)true)) {
            AppCompatRadioButton yesButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleYesButton);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "titleYesButton");
            yesButton.setSelected(true);
            AppCompatRadioButton noButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleNoButton);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "titleNoButton");
            noButton.setSelected(false);
        } else if (Intrinsics.areEqual(answer, (Object)false)) {
            AppCompatRadioButton yesButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleYesButton);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "titleYesButton");
            yesButton.setSelected(false);
            AppCompatRadioButton noButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleNoButton);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "titleNoButton");
            noButton.setSelected(true);
        } else if (answer == null) {
            AppCompatRadioButton yesButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleYesButton);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "titleYesButton");
            yesButton.setSelected(false);
            AppCompatRadioButton noButton = (AppCompatRadioButton)this.getView().findViewById(com.prilelin.R.id.titleNoButton);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "titleNoButton");
            noButton.setSelected(false);
        }

        // A highlighted question is drawn in the error colour and any other in the primary text
        // colour, so clearing the flag also restores the normal colour.
        if (viewState.isTitleQuestionHighlighted()) {
            Headline4TextView question = (Headline4TextView)this.getView().findViewById(com.prilelin.R.id.titleQuestion);
            Resources resources = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            question.setTextColor(ResourcesExtensionsKt.getColor(resources, com.prilelin.R.color.blinker_error, null, 2, null));
        } else {
            Headline4TextView question = (Headline4TextView)this.getView().findViewById(com.prilelin.R.id.titleQuestion);
            Resources resources = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            question.setTextColor(ResourcesExtensionsKt.getColor(resources, com.prilelin.R.color.text_primary, null, 2, null));
        }

        if (viewState.isVehicleLeaseQuestionHighlighted()) {
            Headline4TextView question = (Headline4TextView)this.getView().findViewById(com.prilelin.R.id.leasedQuestion);
            Resources resources = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            question.setTextColor(ResourcesExtensionsKt.getColor(resources, com.prilelin.R.color.blinker_error, null, 2, null));
        } else {
            Headline4TextView question = (Headline4TextView)this.getView().findViewById(com.prilelin.R.id.leasedQuestion);
            Resources resources = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            question.setTextColor(ResourcesExtensionsKt.getColor(resources, com.prilelin.R.color.text_primary, null, 2, null));
        }

        // The explanation is a formatted string filled in with the user's first and last name from
        // the state.
        Body2TextView details = (Body2TextView)this.getView().findViewById(com.prilelin.R.id.titleQuestionDetails);
        Intrinsics.checkExpressionValueIsNotNull(details, "titleQuestionDetails");
        details.setText(this.getString(com.prilelin.R.string.is_your_name_on_the_registration_explanation, viewState.getFirstLastName()));
        // In every case each dialog that should not be open is dismissed, so at most one dialog
        // stays up after a render.
        OwnershipVerificationMVI.ViewState.ErrorDialogStatus errorDialogStatus = viewState.getErrorDialogStatus();
        switch(errorDialogStatus) {
            // Getting the lease dialog creates it if needed, so even this branch builds it and
            // needs a context. The mismatched-name dialog is only dismissed if it already exists.
            case None: {
                this.getLeaseInfoDialog().dismiss();
                StyledDialogBuilder dialog = this.mismatchedNameDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            // Shows the lease dialog and closes the name dialog if one has been built.
            case LeaseInfo: {
                this.getLeaseInfoDialog().show();
                StyledDialogBuilder dialog = this.mismatchedNameDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            // Last case, so the missing break does not fall into anything. The name dialog is
            // shown before the lease dialog is dismissed.
            case TitleDoesNotMatchNameInfo:
                this.getMismatchedNameInfoDialog(viewState.getFirstLastName()).show();
                this.getLeaseInfoDialog().dismiss();
        }

    }

    /**
     * Builds the mismatched-name dialog on first call and caches it in the field. Later calls
     * reuse it, so its message keeps the name passed on the first call.
     */
    private final StyledDialogBuilder getMismatchedNameInfoDialog(String username) {
        if (this.mismatchedNameDialog == null) {
            Context context = this.getContext();
            // The fragment must be attached; without a context this throws rather than building a
            // dialog.
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            String title = this.getString(com.prilelin.R.string.username_error_info_registration);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.usern\u2026_error_info_registration)");
            String message = this.getString(com.prilelin.R.string.username_error_info_content, new Object[]{username});
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.usern\u2026r_info_content, username)");
            String doneText = this.getString(com.prilelin.R.string.done);
            String changeUsernameText = this.getString(com.prilelin.R.string.change_my_username);
            Intrinsics.checkExpressionValueIsNotNull(changeUsernameText, "getString(R.string.change_my_username)");
            // Done or dismiss only reports DialogDismissed. The next render then closes the dialog
            // according to the state the view model returns.
            Function1 onDismiss = (Function1)(new Function1() {
                @Override
                public Object invoke(Object o) {
                    this.invoke((DialogInterface)o);
                    return Unit.INSTANCE;
                }

                public final void invoke(DialogInterface it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    OwnershipVerificationFragment.this.dialogIntents.accept(OwnershipVerificationMVI.ViewIntent.DialogIntent.DialogDismissed.INSTANCE);
                }
            });
            // Sends ChangeUserNameClicked before DialogDismissed, so the view model receives the
            // choice before it learns the dialog was closed.
            Function1 onChangeUsername = (Function1)(new Function1() {
                @Override
                public Object invoke(Object o) {
                    this.invoke((DialogInterface)o);
                    return Unit.INSTANCE;
                }

                public final void invoke(DialogInterface it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    OwnershipVerificationFragment.this.dialogIntents.accept(OwnershipVerificationMVI.ViewIntent.DialogIntent.ChangeUserNameClicked.INSTANCE);
                    OwnershipVerificationFragment.this.dialogIntents.accept(OwnershipVerificationMVI.ViewIntent.DialogIntent.DialogDismissed.INSTANCE);
                }
            });
            // The change-username text and callback are passed as the first action and done with
            // its dismiss callback as the second, matching the order used for the lease dialog.
            this.mismatchedNameDialog = new StyledDialogBuilder(context, com.prilelin.R.drawable.ic_error_grey, null, title, message, changeUsernameText, doneText, onChangeUsername, onDismiss, null, 516, null);
        }

        // This re-read covers the case where the branch above did not run; after that branch the
        // field is not null, so the throw below is not reached.
        StyledDialogBuilder dialog = this.mismatchedNameDialog;
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        return dialog;
    }

    /**
     * The first call runs the lease lazy block and needs an attached context; later calls return
     * the same dialog.
     */
    private final StyledDialogBuilder getLeaseInfoDialog() {
        Lazy lazy = this.leaseInfoDialogLazy;
        KProperty property = $$delegatedProperties[0];
        return (StyledDialogBuilder)lazy.getValue();
    }

    /**
     * The first call builds the merged stream, which looks up the buttons. It must therefore first
     * run after the view exists, and the stream then stays tied to those button instances.
     */
    @Override
    public Observable<OwnershipVerificationMVI.ViewIntent> getIntents() {
        Lazy lazy = this.intentsLazy;
        KProperty property = $$delegatedProperties[1];
        return (Observable)lazy.getValue();
    }

    /**
     * Only sets up fields and lazy builders; no view or context is touched until the lazies are
     * first read.
     */
    public OwnershipVerificationFragment() {
        // The relay is created before either lazy block, and both of them capture it.
        PublishRelay<OwnershipVerificationMVI.ViewIntent.DialogIntent> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
        this.dialogIntents = relay;
        // Builds the lease info dialog with a contact-support action and a done action.
        this.leaseInfoDialogLazy = LazyKt.lazy((Function0)(new Function0() {
            @Override
            public final StyledDialogBuilder invoke() {
                Context context = OwnershipVerificationFragment.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                String title = OwnershipVerificationFragment.this.getString(com.prilelin.R.string.lease_error_info_title);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.lease_error_info_title)");
                String message = OwnershipVerificationFragment.this.getString(com.prilelin.R.string.lease_error_info_content);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.lease_error_info_content)");
                String doneText = OwnershipVerificationFragment.this.getString(com.prilelin.R.string.done);
                String contactSupportText = OwnershipVerificationFragment.this.getString(com.prilelin.R.string.contact_support);
                Intrinsics.checkExpressionValueIsNotNull(contactSupportText, "getString(R.string.contact_support)");
                Function1 onDismiss = (Function1)(new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        this.invoke((DialogInterface)o);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(DialogInterface it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OwnershipVerificationFragment.this.dialogIntents.accept(OwnershipVerificationMVI.ViewIntent.DialogIntent.DialogDismissed.INSTANCE);
                    }
                });
                Function1 onContactSupport = (Function1)(new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        this.invoke((DialogInterface)o);
                        return Unit.INSTANCE;
                    }

                    // Sends ContactSupportClicked before DialogDismissed, so the view model
                    // receives the action before it learns the dialog was closed.
                    public final void invoke(DialogInterface it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        OwnershipVerificationFragment.this.dialogIntents.accept(OwnershipVerificationMVI.ViewIntent.DialogIntent.ContactSupportClicked.INSTANCE);
                        OwnershipVerificationFragment.this.dialogIntents.accept(OwnershipVerificationMVI.ViewIntent.DialogIntent.DialogDismissed.INSTANCE);
                    }
                });
                return new StyledDialogBuilder(context, com.prilelin.R.drawable.ic_error_grey, null, title, message, contactSupportText, doneText, onContactSupport, onDismiss, null, 516, null);
            }
        }));
        // The layout that must contain every view ID that the streams and render look up.
        this.layoutRes = com.prilelin.R.layout.fragment_ownership_verification;
        // All user intents of this screen merged into one stream
        this.intentsLazy = LazyKt.lazy((Function0)(new Function0() {
            @Override
            public final Observable<OwnershipVerificationMVI.ViewIntent> invoke() {
                // mergeArray passes each intent on as it arrives, from whichever source.
                // Subscribing subscribes to all six sources at once, and the dialog relay sits
                // beside the click streams so dialog choices reach the view model by the same
                // route.
                return Observable.mergeArray(new ObservableSource[]{
                        (ObservableSource)OwnershipVerificationFragment.this.nameMatchesTitleSelections(),
                        (ObservableSource)OwnershipVerificationFragment.this.nameDoesNotMatchTitleSelections(),
                        (ObservableSource)OwnershipVerificationFragment.this.leasedSelections(),
                        (ObservableSource)OwnershipVerificationFragment.this.notLeasedSelections(),
                        (ObservableSource)OwnershipVerificationFragment.this.nextClicks(),
                        (ObservableSource)OwnershipVerificationFragment.this.dialogIntents});
            }
        }));
    }

    /**
     * Static holder for the tag and the factory method.
     */
    public static final class Companion {
        public final String getTAG() {
            return OwnershipVerificationFragment.TAG;
        }

        /**
         * Creates a fragment with no arguments; the view model still comes through injection or
         * setViewModel.
         */
        public final OwnershipVerificationFragment newInstance() {
            return new OwnershipVerificationFragment();
        }

        private Companion() {
        }

        /**
         * The marker is ignored and only delegates to the private constructor, so the static field
         * can create the single Companion.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
