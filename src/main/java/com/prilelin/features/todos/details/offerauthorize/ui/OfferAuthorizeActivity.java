/*
 * Runs the screen where an offer is authorized. It draws view states from an injected view model
 * and turns each user action into an intent on a single relay. The render override receives
 * Loading, FailedToLoad or Data states. Data is drawn in fixed order: header image, terms list,
 * the two authorization boxes, the finalize button, any dialog, and finally the loading overlay.
 * The shown dialog is mirrored in currentDialog, so re-rendering an equal state keeps the open
 * dialog instead of opening it again. Navigation commands and activity results are only handled
 * between onStart and onStop, while the navigator is attached and the result subscription is live.
 */
package com.prilelin.features.todos.details.offerauthorize.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.prilelin.R;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.Product;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.products.reselect.ui.ProductReselectionActivityArgs;
import com.prilelin.features.support.SupportActivity;
import com.prilelin.features.todos.details.offerauthorize.di.OfferAuthorizeModule;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand.AddEditRemoveProduct;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeRequest;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeResponse;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Data;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Dialog;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.FailedToLoad;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState.Loading;
import com.prilelin.mvi.BaseMVIActivity;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.mvi.navigation.Navigator;
import com.prilelin.rxui.ViewExtensionsKt;
import com.prilelin.ui.adapter.AdapterDelegate;
import com.prilelin.ui.adapter.AdapterDelegatesAdapter;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.ui.widgets.cells.dividers.adapter.ThickDividerDelegate;
import com.prilelin.ui.widgets.divider.DividerDelegate;
import com.prilelin.ui.widgets.grouptitle.GroupTitleDelegate;
import com.prilelin.ui.widgets.primary.PrimaryDelegate;
import com.prilelin.ui.widgets.primary.PrimaryItemClickListener;
import com.prilelin.ui.widgets.cell.secondary.CellItemSecondaryAdapter;
import com.prilelin.util.SpanUtils;
import com.prilelin.util.activityresult.ActivityResult;
import com.prilelin.widgets.AuthorizationView;
import com.prilelin.widgets.LoadingOverlay;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.functions.Action1;

public final class OfferAuthorizeActivity extends BaseMVIActivity<OfferAuthorizeViewIntent, OfferAuthorizeViewState> implements Navigator<OfferAuthorizeNavCommand>, PrimaryItemClickListener {
   /**
    * Created on the first terms render. A null value means the recycler has not been set up yet.
    */
   private AdapterDelegatesAdapter adapter;
   private OfferAuthorizeActivityArgs args;
   /**
    * Pairs the dialog state with the MaterialDialog opened for it, or is null when none is open.
    * renderCurrentDialog compares new states against the first element.
    */
   private Pair<? extends OfferAuthorizeViewState.Dialog, ? extends MaterialDialog> currentDialog;
   /**
    * Last terms list given to the adapter. Later lists are compared to it with equals so that
    * equal lists cause no update.
    */
   private List<? extends Object> currentTerms;
   /**
    * Set when the header image load starts, so later Data states never reload the image.
    */
   private boolean loadedVehicleImage;
   /**
    * Built lazily by initLoadingOverlay and shared by loading, failure and success rendering.
    */
   private LoadingOverlay loadingOverlay;
   @Inject
   public NavigationManager<OfferAuthorizeNavCommand> navigation;
   @Inject
   public UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest> viewModel;
   /**
    * These views are filled from the layout by the binding annotations. The code below assumes
    * they are non-null once the layout is set.
    */
   @BindView(R.id.authorize_withdrawal)
   public AuthorizationView authorizeAchView;
   @BindView(R.id.authorize_credit)
   public AuthorizationView authorizeCreditView;
   @BindView(R.id.finalize_button)
   public BaseCtaButton buttonFinalize;
   @BindView(R.id.vehicle_image)
   public ImageView imageViewVehicle;
   @BindView(R.id.recycler_view)
   public RecyclerView recycler;
   /**
    * Every user action, dialog button and activity result enters the screen as an intent through
    * this relay. A relay has no terminal events, so it keeps accepting intents for the life of the
    * activity.
    */
   private final PublishRelay<OfferAuthorizeViewIntent> intents;
   /**
    * Holds subscriptions made in onStart. It is cleared in onStop so they last only while the
    * activity is started.
    */
   private final CompositeDisposable internalDisposable;
   
   /**
    * Both the relay and the disposable container are created here, before any lifecycle callback,
    * so listeners wired in onCreate can use them right away.
    */
   public OfferAuthorizeActivity() {
      super();
      PublishRelay<OfferAuthorizeViewIntent> relay = PublishRelay.create();
      this.intents = relay;
      this.internalDisposable = new CompositeDisposable();
   }

   /**
    * Called only for the reselection request code. Every result code except 33 sends
    * ProductReselected. For example, 33 sends nothing, while any other code, such as 0, sends the
    * intent.
    */
   private final void handleProductReselect(ActivityResult result) {
      if(result.getResultCode() != 33) {
         this.getIntents().accept(OfferAuthorizeViewIntent.ProductReselected.INSTANCE);
      }

   }

   /**
    * Needs args to be set first, because the module is built from the notification, the offer and
    * the seller flag. The inject call then fills navigation and viewModel.
    */
   private final void initDIAndInject() {
      ComponentManager component = ComponentManager.Companion.getComponent();
      OfferAuthorizeModule module = new OfferAuthorizeModule(this.args.getNotification(), this.args.getOffer(), this.args.isSeller());
      component.createOfferAuthorizeComponent(module).inject(this);
   }

   /**
    * Runs at most once per activity. The overlay is added to the android.R.id.content root, so it
    * lies over the whole layout.
    */
   private final void initLoadingOverlay() {
      if(this.loadingOverlay == null) {
         this.loadingOverlay = new LoadingOverlay.Builder(this).build();
         LoadingOverlay overlay = this.loadingOverlay;
         View content = this.findViewById(android.R.id.content);
         ((ViewGroup)content).addView(overlay);
      }

   }

   /**
    * Reads the action bar again before each step and skips any step when there is none. The title
    * is shown but set to null, so no text appears.
    */
   private final void initToolbar() {
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setTitle(null);
      }

   }

   /**
    * Wires the authorization boxes to intents. Clicking the ACH box sends AchAuthorizeBoxClicked;
    * its help button sends AchAuthorizeHelpClicked. Checking or unchecking the credit box sends
    * its new state. The credit box's help button is hidden.
    */
   private final void initViews() {
      AuthorizationView view = this.authorizeAchView;
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.AchAuthorizeBoxClicked.INSTANCE);
         }
      });
      view = this.authorizeAchView;
      view.setHelpButtonOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.AchAuthorizeHelpClicked.INSTANCE);
         }
      });
      view = this.authorizeCreditView;
      view.setOnCheckChangedListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            OfferAuthorizeActivity.this.getIntents().accept(new OfferAuthorizeViewIntent.CreditAuthorizeBoxChecked(isChecked));
         }
      });
      view = this.authorizeCreditView;
      view.hideHelpButton();
   }

   /**
    * Applies the ACH text and checked state from the current Data state on every render.
    */
   private final void renderAuthorizeView(String text, boolean checked) {
      AuthorizationView view = this.authorizeAchView;
      // The ACH box is always made VISIBLE, unlike the credit box, which can be hidden.
      ViewExtensionsKt.setVisibilityIfChanged(view, View.VISIBLE);
      view = this.authorizeAchView;
      view.setText(text);
      view = this.authorizeAchView;
      view.setCheckBoxChecked(checked);
   }

   private final void renderCreditView(String text, boolean checked) {
      int visibility;
      // A null credit text hides the credit box with GONE. Any text makes it VISIBLE. The
      // text and checked state are still applied while it is hidden.
      if(text == null) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      AuthorizationView view = this.authorizeCreditView;
      ViewExtensionsKt.setVisibilityIfChanged(view, visibility);
      view = this.authorizeCreditView;
      view.setText(text);
      view = this.authorizeCreditView;
      view.setCheckBoxChecked(checked);
   }

   /**
    * The loading state is applied last, so its choice of overlay visibility is the final one for
    * this state, after any dialog step has used the overlay.
    */
   private final void renderData(Data data) {
      this.renderHeader(data.getVehicleImageUrl());
      this.renderTerms(data.getTerms());
      this.renderAuthorizeView(data.getAchText(), data.getAchAccepted());
      this.renderCreditView(data.getCreditText(), data.getCreditAccepted());
      this.renderFinalizeButton(data.getFinalizeEnabled());
      this.renderDialog(data.getDialog());
      this.renderIsLoading(data.isLoading());
   }

   /**
    * Opens a new dialog only when the one shown does not match the state and the state has a
    * dialog. For example, with HelpDialog shown and AchHelpDialog in the state, the help dialog is
    * dismissed and the ACH help dialog opens. With neither present, nothing happens.
    */
   private final void renderDialog(Dialog thisDialog) {
      if(!this.renderCurrentDialog(thisDialog)) {
         if(thisDialog != null) {
            this.renderNewDialog(thisDialog);
         } else {
            return;
         }
      }

   }

   /**
    * Shows the load error's message on the overlay in its failure style. Closing the overlay sends
    * DismissFailedToLoad.
    */
   private final void renderFailedToLoad(FailedToLoad data) {
      this.initLoadingOverlay();
      LoadingOverlay overlay = this.loadingOverlay;
      overlay.setText(data.getError().getMessage());
      overlay = this.loadingOverlay;
      overlay.showFailure();
      overlay = this.loadingOverlay;
      overlay.setOnCloseListener(new LoadingOverlay.OnCloseListener() {
         @Override
         public final void onClose() {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.DismissFailedToLoad.INSTANCE);
         }
      });
   }

   /**
    * The button's enabled state comes only from the view state; onFinalizeClicked handles the
    * click.
    */
   private final void renderFinalizeButton(boolean isEnabled) {
      BaseCtaButton button = this.buttonFinalize;
      button.setEnabled(isEnabled);
   }

   /**
    * Only the first call loads the image, so a later change of URL is ignored. If the load fails,
    * Glide shows the placeholder_car drawable.
    */
   private final void renderHeader(String vehicleImageUrl) {
      if(!this.loadedVehicleImage) {
         this.loadedVehicleImage = true;
         RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(vehicleImageUrl).apply(new RequestOptions().error(R.drawable.placeholder_car));
         ImageView imageView = this.imageViewVehicle;
         requestBuilder.into(imageView);
      }

   }

   /**
    * Used for the Loading state, which always shows the overlay.
    */
   private final void renderInitialLoading() {
      this.renderLoading(true);
   }

   /**
    * Used for Data states, whose isLoading flag may show or hide the overlay.
    */
   private final void renderIsLoading(boolean isLoading) {
      this.renderLoading(isLoading);
   }

   /**
    * The overlay is made visible only when it is not visible already, so the fade-in does not
    * restart on every render while loading. Hiding sets GONE without an animation. The null checks
    * do not change the result, since initLoadingOverlay has already created the overlay.
    */
   private final void renderLoading(boolean loading) {
      this.initLoadingOverlay();
      LoadingOverlay overlay;
      if(loading) {
         overlay = this.loadingOverlay;
         if(overlay == null || overlay.getVisibility() != View.VISIBLE) {
            overlay = this.loadingOverlay;
            if(overlay != null) {
               overlay.setVisibility(View.VISIBLE);
            }

            overlay = this.loadingOverlay;
            if(overlay != null) {
               overlay.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            }
         }
      } else if(!loading) {
         overlay = this.loadingOverlay;
         if(overlay == null || overlay.getVisibility() != View.GONE) {
            overlay = this.loadingOverlay;
            if(overlay != null) {
               overlay.setVisibility(View.GONE);
            }
         }
      }

   }

   /**
    * Called only after renderCurrentDialog returns false, when currentDialog is null. Each show
    * method opens its dialog and stores it in currentDialog. AuthorizedSuccessfully and
    * NetworkOrApiError use the overlay instead and leave currentDialog null. A subtype not listed
    * here opens nothing.
    */
   private final void renderNewDialog(Dialog dialog) {
      if(dialog instanceof Dialog.FeeHelpDialog) {
         this.showFeeHelpDialog((Dialog.FeeHelpDialog)dialog);
      } else if(dialog instanceof Dialog.ConfirmAchAuthorizationDialog) {
         this.showConfirmAchAuthorizationDialog((Dialog.ConfirmAchAuthorizationDialog)dialog);
      } else if(dialog instanceof Dialog.AchAuthorizationDetailsDialog) {
         this.showAchAuthorizationDetailsDialog((Dialog.AchAuthorizationDetailsDialog)dialog);
      } else if(dialog instanceof Dialog.AchHelpDialog) {
         this.showAchAuthorizationHelpDialog((Dialog.AchHelpDialog)dialog);
      } else if(dialog instanceof Dialog.HelpDialog) {
         this.showHelpDialog((Dialog.HelpDialog)dialog);
      } else if(dialog instanceof Dialog.LoanRejectedDialog) {
         this.showLoanRejectedDialog((Dialog.LoanRejectedDialog)dialog);
      } else if(dialog instanceof Dialog.InsufficientFunds) {
         this.showInsufficientFundsDialog((Dialog.InsufficientFunds)dialog);
      } else if(dialog instanceof Dialog.NetworkOrApiError) {
         this.showNetworkOrApiError((Dialog.NetworkOrApiError)dialog);
      } else if(dialog instanceof Dialog.AuthorizedSuccessfully) {
         this.showAuthorizedSuccessfully((Dialog.AuthorizedSuccessfully)dialog);
      }

      // A dialog the user closes while it is still the current one is cleared from the state too
      // (DismissHelpDialog(false) only sets the dialog to null), so asking for it again shows it.
      final Pair<? extends Dialog, ? extends MaterialDialog> shown = this.currentDialog;
      // The listener holds the exact pair it was made for. If renderCurrentDialog has since
      // cleared or replaced currentDialog, the identity check fails and no intent is sent.
      if(shown != null) {
         shown.getSecond().setOnDismissListener(d -> {
            if(OfferAuthorizeActivity.this.currentDialog == shown) {
               OfferAuthorizeActivity.this.getIntents().accept(new OfferAuthorizeViewIntent.DismissHelpDialog(false));
            }
         });
      }
   }

   /**
    * The first call sets up a vertical list with nested scrolling off and the delegates that draw
    * each kind of terms row. Later calls update the adapter only when the new list is not equal to
    * the stored one. For example, an equal list rebuilt by the view model is skipped.
    */
   private final void renderTerms(List<? extends Object> newTerms) {
      if(this.adapter == null) {
         RecyclerView recyclerView = this.recycler;
         recyclerView.setLayoutManager(new LinearLayoutManager(this));
         recyclerView = this.recycler;
         recyclerView.setNestedScrollingEnabled(false);
         Context context = this;
         List delegates = CollectionsKt.listOf(new AdapterDelegate[]{new GroupTitleDelegate(), new PrimaryDelegate(context, this, null, null, 12, null), new CellItemSecondaryAdapter(), new DividerDelegate(context), new ThickDividerDelegate(context)});
         this.adapter = new AdapterDelegatesAdapter(newTerms, delegates, null, 4, null);
         recyclerView = this.recycler;
         recyclerView.setAdapter(this.adapter);
         this.currentTerms = newTerms;
      } else if(!Intrinsics.areEqual(this.currentTerms, newTerms)) {
         AdapterDelegatesAdapter termsAdapter = this.adapter;
         termsAdapter.updateItems(newTerms);
         this.currentTerms = newTerms;
      }

   }

   // True when the shown dialog already matches the state, or when neither exists.
   private final boolean renderCurrentDialog(Dialog thisDialog) {
      // noDialog is true only when both the shown dialog and the state's dialog are null.
      boolean result = false;
      boolean noDialog = false;
      if(this.currentDialog == null) {
         if(thisDialog == null) {
            noDialog = true;
         }

         result = noDialog;
      } else {
         Pair<? extends OfferAuthorizeViewState.Dialog, ? extends MaterialDialog> shown = this.currentDialog;
         if(Intrinsics.areEqual(thisDialog, (Dialog)shown.getFirst())) {
            result = true;
         } else {
            // When the state's dialog differs, or is null, the open dialog is dismissed and the
            // field is cleared. The result stays false, so renderDialog then opens the new dialog
            // if there is one.
            shown = this.currentDialog;
            ((MaterialDialog)shown.getSecond()).dismiss();
            this.currentDialog = null;
            result = noDialog;
         }
      }

      return result;
   }

   /**
    * Shows the full authorization terms from the state's content. The confirm and cancel buttons
    * send the same intents as the confirmation dialog.
    */
   private final void showAchAuthorizationDetailsDialog(Dialog.AchAuthorizationDetailsDialog dialog) {
      this.currentDialog = new Pair<>(dialog, (new MaterialDialog.Builder(this)).positiveText(R.string.ach_authorization_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog materialDialog, DialogAction which) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.AchAuthorizationConfirmed.INSTANCE);
         }
      }).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog materialDialog, DialogAction which) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.AchAuthorizationCanceled.INSTANCE);
         }
      }).title(R.string.ach_authorization_terms_title).content(dialog.getContent()).show());
   }

   /**
    * A fixed help text with one OK button. Closing it is handled by the dismiss listener set in
    * renderNewDialog.
    */
   private final void showAchAuthorizationHelpDialog(Dialog.AchHelpDialog dialog) {
      this.currentDialog = new Pair<>(dialog, (new MaterialDialog.Builder(this)).title(R.string.authorize_help_title).content(R.string.authorize_help_text).positiveText(R.string.ok).show());
   }

   /**
    * Shows the success text and animation on the overlay. Each event the animation emits sends
    * DismissAuthorizedSuccessfullyDialog.
    */
   private final void showAuthorizedSuccessfully(Dialog.AuthorizedSuccessfully dialog) {
      this.initLoadingOverlay();
      LoadingOverlay overlay = this.loadingOverlay;
      overlay.setText(this.getString(R.string.exclamatory_success));
      overlay = this.loadingOverlay;
      overlay.showSuccessAnimation().subscribe(new Action1<Object>() {
         @Override
         public final void call(Object event) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.DismissAuthorizedSuccessfullyDialog.INSTANCE);
         }
      });
   }

   /**
    * The callback is invoked when the clickable span is tapped and sends
    * ShowAchAuthorizationDetails, which leads to the details dialog.
    */
   private final void showConfirmAchAuthorizationDialog(Dialog.ConfirmAchAuthorizationDialog dialog) {
      class ClickableInnerContentSpan extends Lambda implements Function0 {
         ClickableInnerContentSpan() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.invoke_2();
            return Unit.INSTANCE;
         }

         public final void invoke_2() {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.ShowAchAuthorizationDetails.INSTANCE);
         }
      }

      final ClickableInnerContentSpan clickableSpan = new ClickableInnerContentSpan();
      // The state's inner content is made clickable inside its content text, and the resulting
      // span is used as the dialog body.
      SpannableString spannableString = SpanUtils.spanClickable$default(dialog.getContent(), dialog.getClickableInnerContent(), false, clickableSpan, 2, null);
      this.currentDialog = new Pair<>(dialog, (new MaterialDialog.Builder(this)).positiveText(R.string.ach_authorization_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog materialDialog, DialogAction which) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.AchAuthorizationConfirmed.INSTANCE);
         }
      }).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog materialDialog, DialogAction which) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.AchAuthorizationCanceled.INSTANCE);
         }
      }).title(R.string.ach_authorization_title).content(spannableString).show());
   }

   /**
    * Title and content come from the state, so the same method serves any fee help text.
    */
   private final void showFeeHelpDialog(Dialog.FeeHelpDialog dialog) {
      this.currentDialog = new Pair<>(dialog, (new MaterialDialog.Builder(this)).title(dialog.getTitle()).content(dialog.getContent()).positiveText(R.string.ok).show());
   }

   /**
    * The buttons are always stacked. Positive sends DismissHelpDialog(true) and negative sends
    * DismissHelpDialog(false).
    */
   private final void showHelpDialog(Dialog.HelpDialog dialog) {
      this.currentDialog = new Pair<>(dialog, (new MaterialDialog.Builder(this)).stackingBehavior(StackingBehavior.ALWAYS).title(R.string.authorize_transaction_guidance_title).content(R.string.authorize_transaction_guidance_content).negativeText(R.string.authorize_transaction_guidance_negative).positiveText(R.string.authorize_transaction_guidance_positive).onPositive(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog materialDialog, DialogAction which) {
            OfferAuthorizeActivity.this.getIntents().accept(new OfferAuthorizeViewIntent.DismissHelpDialog(true));
         }
      }).onNegative(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog materialDialog, DialogAction which) {
            OfferAuthorizeActivity.this.getIntents().accept(new OfferAuthorizeViewIntent.DismissHelpDialog(false));
         }
      }).show());
   }

   /**
    * A fixed message with only an OK button and no intent of its own.
    */
   private final void showInsufficientFundsDialog(Dialog.InsufficientFunds dialog) {
      this.currentDialog = new Pair<>(dialog, (new MaterialDialog.Builder(this)).title(R.string.insufficient_funds_title).content(R.string.insufficient_funds_content).positiveText(R.string.ok).show());
   }

   /**
    * OK sends LoanRejectedDialogDismissed.
    */
   private final void showLoanRejectedDialog(Dialog.LoanRejectedDialog dialog) {
      this.currentDialog = new Pair<>(dialog, (new MaterialDialog.Builder(this)).title(R.string.hard_pull_rejected_title).content(R.string.hard_pull_rejected_text).positiveText(R.string.ok).onPositive(new MaterialDialog.SingleButtonCallback() {
         @Override
         public final void onClick(MaterialDialog materialDialog, DialogAction which) {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.LoanRejectedDialogDismissed.INSTANCE);
         }
      }).show());
   }

   /**
    * Uses the overlay in failure style with the error's message rather than a MaterialDialog.
    * Closing it sends DismissNetworkOrApiErrorDialog.
    */
   private final void showNetworkOrApiError(Dialog.NetworkOrApiError dialog) {
      this.initLoadingOverlay();
      LoadingOverlay overlay = this.loadingOverlay;
      overlay.setText(dialog.getError().getMessage());
      overlay = this.loadingOverlay;
      overlay.showFailure();
      overlay = this.loadingOverlay;
      overlay.setOnCloseListener(new LoadingOverlay.OnCloseListener() {
         @Override
         public final void onClose() {
            OfferAuthorizeActivity.this.getIntents().accept(OfferAuthorizeViewIntent.DismissNetworkOrApiErrorDialog.INSTANCE);
         }
      });
   }

   public final BaseCtaButton getButtonFinalize() {
      return this.buttonFinalize;
   }

   /**
    * The overriding accessor through which the base class reaches the intent relay.
    */
   @Override
   public PublishRelay<OfferAuthorizeViewIntent> getIntents() {
      return this.intents;
   }

   public final AuthorizationView getAuthorizeAchView() {
      return this.authorizeAchView;
   }

   public final AuthorizationView getAuthorizeCreditView() {
      return this.authorizeCreditView;
   }

   public final ImageView getImageViewVehicle() {
      return this.imageViewVehicle;
   }

   public final NavigationManager<OfferAuthorizeNavCommand> getNavigation() {
      return this.navigation;
   }

   public final RecyclerView getRecycler() {
      return this.recycler;
   }

   @Override
   public UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest> getViewModel() {
      return this.viewModel;
   }

   /**
    * The ACH and credit check boxes are read at click time and sent with the finalize intent. This
    * lets the view model check the boxes' state at the moment the button is tapped.
    */
   @OnClick({R.id.finalize_button})
   public final void onFinalizeClicked$app_productionRelease() {
      PublishRelay<OfferAuthorizeViewIntent> relay = this.getIntents();
      AuthorizationView achView = this.authorizeAchView;
      boolean achChecked = achView.isChecked();
      AuthorizationView creditView = this.authorizeCreditView;
      boolean creditChecked = creditView.isChecked();
      creditView = this.authorizeCreditView;
      boolean creditCheckedAgain = creditView.isChecked();
      relay.accept(new OfferAuthorizeViewIntent.FinalizeButtonClicked(achChecked, creditChecked, creditCheckedAgain));
   }

   /**
    * Complete closes the screen. AddEditRemoveProduct opens product reselection for the offer's
    * buyer products, and its result comes back through the onStart subscription. The remaining
    * handled command opens the support screen. Any other command is ignored.
    */
   @Override
   public void navigate(OfferAuthorizeNavCommand command) {
      if(Intrinsics.areEqual(command, OfferAuthorizeNavCommand.Complete.INSTANCE)) {
         this.finish();
      } else if(command instanceof AddEditRemoveProduct) {
         AddEditRemoveProduct addEditRemoveProduct = (AddEditRemoveProduct)command;
         ProductReselectionActivityArgs.Companion companion = ProductReselectionActivityArgs.Companion;
         Product product = addEditRemoveProduct.getProduct();
         Offer.BuyerDetails buyerDetails = addEditRemoveProduct.getOffer().getBuyerDetails();
         companion.forBuySell(product, buyerDetails.getProducts(), addEditRemoveProduct.getOffer().getId()).launchForResult(this);
      } else if(Intrinsics.areEqual(command, OfferAuthorizeNavCommand.ContactBlinker.INSTANCE)) {
         this.startActivity(SupportActivity.createIntent(this));
      }

   }

   /**
    * args must be read first because initDIAndInject builds its module from them. initViews uses
    * the bound views, so it runs after the layout is set.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      this.args = OfferAuthorizeActivityArgsSerialization.INSTANCE.fromOnCreate(savedInstanceState, this);
      this.initDIAndInject();
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_offer_authorize);
      this.initToolbar();
      this.initViews();
   }

   /**
    * The injected component is cleared only when the activity is finishing. A recreation such as a
    * rotation keeps the component, and with it the view model.
    */
   @Override
   protected void onDestroy() {
      super.onDestroy();
      if(this.isFinishing()) {
         ComponentManager.Companion.getComponent().clearOfferAuthorizeComponent();
      }

   }

   /**
    * Inflates the help menu; its item is handled in onOptionsItemSelected.
    */
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = this.getMenuInflater();
      inflater.inflate(R.menu.help_light, menu);
      return true;
   }

   /**
    * Help sends OverallHelpRequested. Every item still goes to super, so up navigation keeps
    * working.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if(item.getItemId() == R.id.help) {
         this.getIntents().accept(OfferAuthorizeViewIntent.OverallHelpRequested.INSTANCE);
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * A tap on a terms row is forwarded with the row's id and item for the view model to interpret.
    */
   @Override
   public void onPrimaryItemClicked(String id, Object item) {
      this.getIntents().accept(new OfferAuthorizeViewIntent.TermsItemClicked(id, item));
   }

   /**
    * Saves the args so onCreate can restore them from the bundle after recreation.
    */
   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      OfferAuthorizeActivityArgsSerialization serialization = OfferAuthorizeActivityArgsSerialization.INSTANCE;
      serialization.toBundle(outState, this.args);
   }

   /**
    * Attaches the navigator and subscribes to activity results. Any result that arrives while
    * stopped is not seen by this subscription.
    */
   @Override
   protected void onStart() {
      super.onStart();
      NavigationManager<OfferAuthorizeNavCommand> navigationManager = this.navigation;
      navigationManager.attach(this);
      CompositeDisposable disposables = this.internalDisposable;
      Disposable subscription = this.observeActivityResults().subscribe(new Consumer<ActivityResult>() {
         @Override
         public final void accept(ActivityResult it) {
            // Request code 52 is the product reselection screen
            if(it.getRequestCode() == 52) {
               OfferAuthorizeActivity activity = OfferAuthorizeActivity.this;
               activity.handleProductReselect(it);
            }

         }
      });
      ReactiveSchedulersKt.addTo(disposables, subscription);
   }

   /**
    * clear disposes the subscriptions but keeps the container usable, so onStart can add to it
    * again.
    */
   @Override
   protected void onStop() {
      super.onStop();
      NavigationManager<OfferAuthorizeNavCommand> navigationManager = this.navigation;
      navigationManager.detach();
      this.internalDisposable.clear();
   }

   /**
    * Any state that is not Loading, FailedToLoad or Data draws nothing.
    */
   @Override
   public void render(OfferAuthorizeViewState viewState) {
      if(viewState instanceof Loading) {
         this.renderInitialLoading();
      } else if(viewState instanceof FailedToLoad) {
         this.renderFailedToLoad((FailedToLoad)viewState);
      } else if(viewState instanceof Data) {
         this.renderData((Data)viewState);
      }

   }

   /**
    * These setters let the binding and injection code assign the matching public fields.
    */
   public final void setAuthorizeAchView(AuthorizationView authorizeAchView) {
      this.authorizeAchView = authorizeAchView;
   }

   public final void setAuthorizeCreditView(AuthorizationView authorizeCreditView) {
      this.authorizeCreditView = authorizeCreditView;
   }

   public final void setButtonFinalize(BaseCtaButton buttonFinalize) {
      this.buttonFinalize = buttonFinalize;
   }

   public final void setImageViewVehicle(ImageView imageViewVehicle) {
      this.imageViewVehicle = imageViewVehicle;
   }

   public final void setNavigation(NavigationManager<OfferAuthorizeNavCommand> navigation) {
      this.navigation = navigation;
   }

   public final void setRecycler(RecyclerView recycler) {
      this.recycler = recycler;
   }

   public void setViewModel(UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest> viewModel) {
      this.viewModel = viewModel;
   }
}
