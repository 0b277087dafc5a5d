/*
 * Shows an applicant and an optional co-applicant for review using a one-way intent/state loop.
 * Every click, resume, back press and dialog dismissal is pushed as a ReviewApplicantViewIntent
 * into intentRelay, which getIntents exposes. The injected view model answers with
 * ReviewApplicantViewState objects, which are handed to render. render redraws the applicant
 * cards, toggles the co-applicant sections, drives the submit spinner and a full-screen loading
 * overlay, and then lets renderDialog show or hide dialogs from the state's Dialog value. Several
 * dialogs and the overlay are built lazily and need an attached Context at that moment. The
 * overlay sits in the activity's content view rather than the fragment's layout, so onDestroyView
 * and onViewCreated detach and reattach it.
 */
package com.prilelin.features.prequal.review.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.features.prequal.OnBackPressed;
import com.prilelin.features.prequal.review.data.PrequalApplicant;
import com.prilelin.mvi.MviFragment;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.MarkdownParser;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.ui.widgets.dialog.IconDialog;
import com.prilelin.ui.widgets.dialog.SimpleDialog;
import com.prilelin.ui.widgets.list.ListItemActionStandard;
import com.prilelin.widgets.LoadingOverlay;
import com.prilelin.widgets.PrequalApplicantReviewCard;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Built only through Companion.newInstance or the no-argument constructor, and no arguments bundle
 * is read, so everything on screen comes from the view model's states.
 */
public final class ApplicantReviewFragment extends MviFragment<ReviewApplicantViewIntent, ReviewApplicantViewState> implements LifecycleTarget, OnBackPressed {
   public static final ApplicantReviewFragment.Companion Companion = new ApplicantReviewFragment.Companion(null);
   public static final String TAG = "ApplicantReviewFragment";
   /**
    * Read only when the phone-support dialog's positive button is clicked, to get the support
    * number, so it must be injected by then.
    */
   @Inject
   public ConfigurationClient configClient;
   /**
    * Returned by getViewModel; its type uses the same intent and state types as this fragment.
    */
   @Inject
   public MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> viewModel;
   private final int layoutRes;
   /**
    * The same object as intentRelay, typed as Observable, so getIntents hands out a view that
    * cannot accept events.
    */
   private final Observable<ReviewApplicantViewIntent> intents;
   /**
    * Every user and lifecycle event goes out through this relay. A PublishRelay delivers only to
    * observers subscribed at that moment and never terminates, so an event accepted before anyone
    * subscribes is dropped.
    */
   final PublishRelay<ReviewApplicantViewIntent> intentRelay;
   /**
    * Null until the first SoftPullConsent render builds it, then reused for every later
    * SoftPullConsent state.
    */
   private SimpleDialog softPullConsentDialog;
   /**
    * Holds the most recent error dialog only so showUnknownErrorDialog can tell whether one is
    * still open.
    */
   private IconDialog unknownErrorDialog;
   /**
    * Each of the four Lazy delegates builds its object on the first getValue. Each initializer
    * throws NullPointerException when getContext() is null, so first access must happen while the
    * fragment is attached. After that the same instance is reused, including across view
    * recreation.
    */
   private final Lazy mismatchingStatesDialog$delegate;
   private final Lazy editOrRemoveCoApplicantDialog$delegate;
   private final Lazy loadingOverlay$delegate;
   private final Lazy whyAddCoApplicantDialog$delegate;

   public ApplicantReviewFragment() {
      // The relay is created before intents is assigned, because intents is just an alias of it.
      PublishRelay<ReviewApplicantViewIntent> relay = PublishRelay.create();
      this.intentRelay = relay;
      this.layoutRes = R.layout.fragment_refi_applicant_review;
      this.intents = this.intentRelay;
      // Used for the MismatchingStatesError state: body text and an OK button, no title. Its
      // onDismiss callback sends DialogDismissed through the relay.
      this.mismatchingStatesDialog$delegate = LazyKt.lazy(new Function0<SimpleDialog>() {
         @Override
         public SimpleDialog invoke() {
            Context context = ApplicantReviewFragment.this.getContext();
            if(context == null) {
               throw new NullPointerException();
            }

            int contentRes = R.string.review_mismatching_state_content;
            int positiveRes = R.string.ok;
            Function0<Unit> onDismiss = new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.DialogDismissed.INSTANCE);
                  return Unit.INSTANCE;
               }
            };
            return new SimpleDialog(context, null, null, Integer.valueOf(contentRes), null, Integer.valueOf(positiveRes), null, null, null, null, null, onDismiss, false, false, false, 30678, null);
         }
      });
      // Three buttons map to three intents: positive (edit) sends EditCoApplicantClicked, negative
      // (remove) sends RemoveCoApplicantClicked, and neutral (cancel) sends
      // CancelEditOrRemoveApplicantClicked.
      this.editOrRemoveCoApplicantDialog$delegate = LazyKt.lazy(new Function0<MaterialDialog>() {
         @Override
         public MaterialDialog invoke() {
            Context context = ApplicantReviewFragment.this.getContext();
            if(context == null) {
               throw new NullPointerException();
            }

            return (new MaterialDialog.Builder(context)).content(R.string.review_edit_or_remove_dialog_content).positiveText(R.string.edit).negativeText(R.string.remove).neutralText(R.string.cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
               @Override
               public final void onClick(MaterialDialog dialog, DialogAction action) {
                  ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.EditCoApplicantClicked.INSTANCE);
               }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
               @Override
               public final void onClick(MaterialDialog dialog, DialogAction action) {
                  ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.RemoveCoApplicantClicked.INSTANCE);
               }
            }).onNeutral(new MaterialDialog.SingleButtonCallback() {
               @Override
               public final void onClick(MaterialDialog dialog, DialogAction action) {
                  ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.CancelEditOrRemoveApplicantClicked.INSTANCE);
               }
            }).build();
         }
      });
      // Built without a close button and with a visible headline, then filled with the review
      // loading title and text. It is added to the activity's android.R.id.content, so it covers
      // the whole window above the fragment. If there is no activity or content view, it is built
      // but stays unattached until onViewCreated adds it.
      this.loadingOverlay$delegate = LazyKt.lazy(new Function0<LoadingOverlay>() {
         @Override
         public LoadingOverlay invoke() {
            Context context = ApplicantReviewFragment.this.getContext();
            if(context == null) {
               throw new NullPointerException();
            }

            LoadingOverlay overlay = (new LoadingOverlay.Builder(context)).setCloseButtonEnabled(false).setHeadlineVisibility(View.VISIBLE).build();
            overlay.setHeadlineText(ApplicantReviewFragment.this.getString(R.string.review_loading_title));
            overlay.setText(ApplicantReviewFragment.this.getString(R.string.review_loading_content));
            FragmentActivity activity = ApplicantReviewFragment.this.getActivity();
            if(activity != null) {
               ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
               if(content != null) {
                  content.addView(overlay);
               }
            }

            // Starts hidden. render() shows it only while isSubmitting() is true.
            overlay.setVisibility(View.GONE);
            return overlay;
         }
      });
      // Used for the WhyAddCoApplicant state: an icon, title, content and one action button. The
      // onDismiss callback sends DialogDismissed.
      this.whyAddCoApplicantDialog$delegate = LazyKt.lazy(new Function0<IconDialog>() {
         @Override
         public IconDialog invoke() {
            Context context = ApplicantReviewFragment.this.getContext();
            if(context == null) {
               throw new NullPointerException();
            }

            int iconRes = R.drawable.ic_emissions;
            int titleRes = R.string.refi_intro_co_app_dialog_title;
            int contentRes = R.string.refi_intro_co_app_dialog_content;
            int actionRes = R.string.refi_intro_co_app_dialog_action;
            Function0<Unit> onDismiss = new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.DialogDismissed.INSTANCE);
                  return Unit.INSTANCE;
               }
            };
            return new IconDialog(context, null, 0, Integer.valueOf(iconRes), null, Integer.valueOf(titleRes), null, Integer.valueOf(contentRes), null, false, Integer.valueOf(actionRes), null, null, null, null, null, onDismiss, false, 195414, null);
         }
      });
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public Observable<ReviewApplicantViewIntent> getIntents() {
      return this.intents;
   }

   @Override
   public MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> getViewModel() {
      return this.viewModel;
   }

   public void setViewModel(MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> viewModel) {
      this.viewModel = viewModel;
   }

   public final ConfigurationClient getConfigClient() {
      return this.configClient;
   }

   public final void setConfigClient(ConfigurationClient configClient) {
      this.configClient = configClient;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      AppCompatActivity activity = (AppCompatActivity)this.getActivity();
      ActionBar actionBar = null;
      if(activity != null) {
         actionBar = activity.getSupportActionBar();
      }

      if(actionBar != null) {
         actionBar.setTitle(this.getString(R.string.review_title));
      }

   }

   @Override
   public void render(ReviewApplicantViewState viewState) {
      PrequalApplicantReviewCard primaryCard = (PrequalApplicantReviewCard)this.getView().findViewById(R.id.primaryApplicantCard);
      this.render(primaryCard, viewState.getPrimaryApplicant(), true);
      // The add-co-applicant row and the why-add button share one visibility, the reverse of the
      // co-applicant section. For example, with getCoApplicant() == null the add row and why
      // button are VISIBLE, the co-applicant section is GONE and its card is not touched. The View
      // constants fit in a byte.
      byte visibility;
      if(viewState.getCoApplicant() == null) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      LinearLayout addCoApplicantSection = (LinearLayout)this.getView().findViewById(R.id.addCoApplicantSection);
      addCoApplicantSection.setVisibility(visibility);
      FlatButton whyAddCoApplicantButton = (FlatButton)this.getView().findViewById(R.id.whyAddCoApplicantButton);
      whyAddCoApplicantButton.setVisibility(visibility);
      LinearLayout coApplicantSection = (LinearLayout)this.getView().findViewById(R.id.coApplicantSection);
      byte coApplicantVisibility;
      if(viewState.getCoApplicant() != null) {
         coApplicantVisibility = View.VISIBLE;
      } else {
         coApplicantVisibility = View.GONE;
      }

      coApplicantSection.setVisibility(coApplicantVisibility);
      // The co-applicant is read once into a local, so the null check and the card update use the
      // same value.
      PrequalApplicant coApplicant = viewState.getCoApplicant();
      if(coApplicant != null) {
         PrequalApplicantReviewCard coApplicantCard = (PrequalApplicantReviewCard)this.getView().findViewById(R.id.coApplicantCard);
         this.render(coApplicantCard, coApplicant, false);
      }

      ((ListItemActionStandard)this.getView().findViewById(R.id.addCoApplicantButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // This listener on the add button is replaced on every render, so only one is attached
            // at a time. A click sends AddCoApplicantClicked.
            ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.AddCoApplicantClicked.INSTANCE);
         }
      });
      ((LoadingCTA)this.getView().findViewById(R.id.submitButton)).setLoading(viewState.isSubmitting());
      // The submit button's spinner (set just above) and the overlay both follow isSubmitting, so
      // they appear and clear together. The getLoadingOverlay call below is also what first
      // creates and attaches the overlay, on the first render.
      byte overlayVisibility;
      if(viewState.isSubmitting()) {
         overlayVisibility = View.VISIBLE;
      } else {
         overlayVisibility = View.GONE;
      }

      this.getLoadingOverlay().setVisibility(overlayVisibility);
      this.renderDialog(viewState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((LoadingCTA)this.getView().findViewById(R.id.submitButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.SubmitClicked.INSTANCE);
         }
      });
      ((FlatButton)this.getView().findViewById(R.id.whyAddCoApplicantButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.WhyAddCoApplicantClicked.INSTANCE);
         }
      });
      // Reattaches an overlay that onDestroyView detached. The lazy initializer adds it to the
      // content view only when it is first created, so after the view is recreated it would
      // otherwise have no parent and never appear. isInitialized is checked first, so this never
      // forces the overlay into existence.
      if(this.loadingOverlay$delegate.isInitialized() && this.getLoadingOverlay().getParent() == null) {
         FragmentActivity activity = this.getActivity();
         if(activity != null) {
            ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
            if(content != null) {
               content.addView(this.getLoadingOverlay());
            }
         }
      }
   }

   @Override
   public void onDestroyView() {
      if(this.loadingOverlay$delegate.isInitialized()) {
         LoadingOverlay overlay = this.getLoadingOverlay();
         ViewGroup parent = (ViewGroup)overlay.getParent();
         if(parent != null) {
            parent.removeView(overlay);
         }
      }
      super.onDestroyView();
   }

   @Override
   public void onResume() {
      // Sends Refresh on every resume, the first one and each return to this screen, asking the
      // view model for a fresh state.
      super.onResume();
      this.intentRelay.accept(ReviewApplicantViewIntent.Refresh.INSTANCE);
   }

   @Override
   public boolean onBackPressed() {
      this.intentRelay.accept(ReviewApplicantViewIntent.BackClicked.INSTANCE);
      return true;
   }

   /**
    * Maps the state's Dialog to one show or hide call. Singleton variants are compared with
    * equals. UnknownError and SoftPullConsent carry data, so they are matched by type and cast to
    * read it. Only None hides anything: it closes the mismatching-states, edit-or-remove and
    * soft-pull dialogs. A value that matches no branch changes nothing.
    */
   private final void renderDialog(ReviewApplicantViewState state) {
      ReviewApplicantViewState.Dialog dialog = state.getDialog();
      if(ReviewApplicantViewState.Dialog.None.INSTANCE.equals(dialog)) {
         this.hideAllDialogs();
      } else if(ReviewApplicantViewState.Dialog.MismatchingStatesError.INSTANCE.equals(dialog)) {
         this.showDialogMismatchingStates();
      } else if(ReviewApplicantViewState.Dialog.EditOrRemoveCoApplicant.INSTANCE.equals(dialog)) {
         this.showDialogEditOrRemoveCoApplicant();
      } else if(ReviewApplicantViewState.Dialog.WhyAddCoApplicant.INSTANCE.equals(dialog)) {
         this.showWhyAddCoApplicantDialog();
      } else if(ReviewApplicantViewState.Dialog.PhoneSupport.INSTANCE.equals(dialog)) {
         this.showPhoneSupportDialog();
      } else if(ReviewApplicantViewState.Dialog.RefiRejected.INSTANCE.equals(dialog)) {
         this.showUserRejectedDialog();
      } else if(dialog instanceof ReviewApplicantViewState.Dialog.UnknownError) {
         this.showUnknownErrorDialog(((ReviewApplicantViewState.Dialog.UnknownError)state.getDialog()).getMessage());
      } else if(dialog instanceof ReviewApplicantViewState.Dialog.SoftPullConsent) {
         this.showSoftPullDialog(((ReviewApplicantViewState.Dialog.SoftPullConsent)state.getDialog()).getLegalText());
      }

   }

   /**
    * The first two hide calls go through the lazy getters, which build those dialogs if they do
    * not exist yet. So this needs an attached Context even when neither dialog was ever shown.
    */
   private final void hideAllDialogs() {
      this.hideMismatchingStatesDialog();
      this.hideEditOrRemoveCoApplicantDialog();
      this.hideSoftPullDialog();
   }

   private final void hideMismatchingStatesDialog() {
      if(this.getMismatchingStatesDialog().isShowing()) {
         this.getMismatchingStatesDialog().dismiss();
      }

   }

   private final void hideEditOrRemoveCoApplicantDialog() {
      MaterialDialog dialog = this.getEditOrRemoveCoApplicantDialog();
      if(dialog.isShowing()) {
         this.getEditOrRemoveCoApplicantDialog().dismiss();
      }

   }

   private final void showDialogMismatchingStates() {
      // The isShowing check keeps repeated renders of the same state from reopening the dialog; it
      // opens once, not once per render.
      if(!this.getMismatchingStatesDialog().isShowing()) {
         this.getMismatchingStatesDialog().show();
      }

   }

   private final void showDialogEditOrRemoveCoApplicant() {
      MaterialDialog dialog = this.getEditOrRemoveCoApplicantDialog();
      if(!dialog.isShowing()) {
         this.getEditOrRemoveCoApplicantDialog().show();
      }

   }

   private final void showWhyAddCoApplicantDialog() {
      // Same guard as the other cached dialogs: show only when not already showing.
      if(!this.getWhyAddCoApplicantDialog().isShowing()) {
         this.getWhyAddCoApplicantDialog().show();
      }

   }

   /**
    * A new dialog is built on each call unless the last one is still showing, so repeated renders
    * carrying UnknownError do not stack copies. The message is shown as "Exception occurred: "
    * followed by the raw text. A null message appears as "null".
    */
   private final void showUnknownErrorDialog(String errorMessage) {
      if(this.unknownErrorDialog != null && this.unknownErrorDialog.isShowing()) {
         return;
      }

      Context context = this.getContext();
      if(context == null) {
         throw new NullPointerException();
      }

      int titleRes = R.string.error_title;
      String message = "Exception occurred: " + errorMessage;
      int positiveTextRes = R.string.ok;
      int iconRes = R.drawable.ic_warning;
      Function0<Unit> onDismiss = new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.DialogDismissed.INSTANCE);
            return Unit.INSTANCE;
         }
      };
      this.unknownErrorDialog = new IconDialog(context, null, 0, Integer.valueOf(iconRes), null, Integer.valueOf(titleRes), null, null, message, false, Integer.valueOf(positiveTextRes), null, null, null, null, null, onDismiss, false, 195286, null);
      this.unknownErrorDialog.show();
   }

   /**
    * Builds and shows a new dialog on each call and keeps no reference to it. The positive button
    * fires ACTION_DIAL with a tel: URI, which opens the dialer with the number filled in but does
    * not place the call. The negative button is labelled close, and the onDismiss callback sends
    * DialogDismissed.
    */
   private final void showPhoneSupportDialog() {
      Context context = this.getContext();
      if(context == null) {
         throw new NullPointerException();
      }

      int titleRes = R.string.refi_unknown_title;
      int contentRes = R.string.refi_unknown_content;
      int positiveRes = R.string.refi_unknown_positive;
      View.OnClickListener onPositiveRequested = new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent("android.intent.action.DIAL");
            // The support number is read at click time from the injected configClient, not when
            // the dialog is built.
            intent.setData(Uri.parse("tel:" + ApplicantReviewFragment.this.getConfigClient().support().getSupportPhone()));
            ApplicantReviewFragment.this.startActivity(intent);
         }
      };
      int negativeRes = R.string.close;
      int iconRes = R.drawable.ic_phone_copy;
      Function0<Unit> onDismiss = new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.DialogDismissed.INSTANCE);
            return Unit.INSTANCE;
         }
      };
      (new IconDialog(context, null, 0, Integer.valueOf(iconRes), null, Integer.valueOf(titleRes), null, Integer.valueOf(contentRes), null, false, Integer.valueOf(positiveRes), null, onPositiveRequested, Integer.valueOf(negativeRes), null, null, onDismiss, false, 183126, null)).show();
   }

   /**
    * Title, content and an OK button only. Like the phone-support dialog, it is built anew on
    * every call and not kept in a field.
    */
   private final void showUserRejectedDialog() {
      Context context = this.getContext();
      if(context == null) {
         throw new NullPointerException();
      }

      int titleRes = R.string.buying_power_denied_title;
      int contentRes = R.string.buying_power_denied_content;
      int ok = R.string.ok;
      Function0<Unit> onDismiss = new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.DialogDismissed.INSTANCE);
            return Unit.INSTANCE;
         }
      };
      (new SimpleDialog(context, Integer.valueOf(titleRes), null, Integer.valueOf(contentRes), null, Integer.valueOf(ok), null, null, null, null, null, onDismiss, false, false, false, 26580, null)).show();
   }

   /**
    * Overload of render that copies the seven applicant fields into a card and replaces the card's
    * click listener. isPrimary chooses the intent a tap sends: EditPrimaryApplicantClicked for the
    * primary card, EditOrRemoveCoApplicantClicked for the co-applicant card. Returns the card it
    * was given.
    */
   private final PrequalApplicantReviewCard render(final PrequalApplicantReviewCard card, final PrequalApplicant applicant, final boolean isPrimary) {
      card.setName(applicant.getName());
      card.setAddress(applicant.getAddress());
      card.setPhone(applicant.getPhone());
      card.setIncome(applicant.getIncome());
      card.setDob(applicant.getDob());
      card.setSsn(applicant.getSsn());
      card.setEmail(applicant.getEmail());
      card.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            PublishRelay<ReviewApplicantViewIntent> relay = ApplicantReviewFragment.this.intentRelay;
            ReviewApplicantViewIntent intent;
            if(isPrimary) {
               intent = ReviewApplicantViewIntent.EditPrimaryApplicantClicked.INSTANCE;
            } else {
               intent = ReviewApplicantViewIntent.EditOrRemoveCoApplicantClicked.INSTANCE;
            }

            relay.accept(intent);
         }
      });
      return card;
   }

   /**
    * The legal text is turned from markdown into HTML only when the dialog is first built. Later
    * SoftPullConsent states reuse that dialog, and their legalText is not read again. Agree sends
    * ConsentToSoftPullClicked, and the onDismiss callback sends DialogDismissed.
    */
   private final void showSoftPullDialog(String legalText) {
      if(this.softPullConsentDialog == null) {
         Context context = this.getContext();
         if(context == null) {
            throw new NullPointerException();
         }

         String legalHtml = MarkdownParser.markdownToHtml(legalText);
         Integer agreeRes = Integer.valueOf(R.string.agree);
         int cancelRes = R.string.cancel;
         View.OnClickListener onPositiveRequested = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.ConsentToSoftPullClicked.INSTANCE);
            }
         };
         Function0<Unit> onDismiss = new Function0<Unit>() {
            @Override
            public Unit invoke() {
               ApplicantReviewFragment.this.intentRelay.accept(ReviewApplicantViewIntent.DialogDismissed.INSTANCE);
               return Unit.INSTANCE;
            }
         };
         this.softPullConsentDialog = new SimpleDialog(context, null, null, null, legalHtml, agreeRes, null, onPositiveRequested, Integer.valueOf(cancelRes), null, null, onDismiss, false, true, true, 5710, null);
      }

      // After the block above the field is non-null; it is still read into a local and checked
      // again before show.
      SimpleDialog dialog = this.softPullConsentDialog;
      if(dialog != null && !dialog.isShowing()) {
         dialog = this.softPullConsentDialog;
         if(dialog != null) {
            dialog.show();
         }
      }

   }

   /**
    * Does nothing when the dialog was never built, so None states that arrive before any consent
    * request leave this field null.
    */
   private final void hideSoftPullDialog() {
      SimpleDialog dialog = this.softPullConsentDialog;
      if(dialog != null && dialog.isShowing()) {
         dialog = this.softPullConsentDialog;
         if(dialog != null) {
            dialog.dismiss();
         }
      }

   }

   /**
    * Each of these accessors forces its Lazy on the first call, so calling one while detached
    * throws from that delegate's initializer.
    */
   private final MaterialDialog getEditOrRemoveCoApplicantDialog() {
      Lazy delegate = this.editOrRemoveCoApplicantDialog$delegate;
      return (MaterialDialog)delegate.getValue();
   }

   private final LoadingOverlay getLoadingOverlay() {
      Lazy delegate = this.loadingOverlay$delegate;
      return (LoadingOverlay)delegate.getValue();
   }

   private final SimpleDialog getMismatchingStatesDialog() {
      Lazy delegate = this.mismatchingStatesDialog$delegate;
      return (SimpleDialog)delegate.getValue();
   }

   private final IconDialog getWhyAddCoApplicantDialog() {
      Lazy delegate = this.whyAddCoApplicantDialog$delegate;
      return (IconDialog)delegate.getValue();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns a plain instance with no arguments bundle; all content arrives later through
       * view-model states.
       */
      public final ApplicantReviewFragment newInstance() {
         return new ApplicantReviewFragment();
      }
   }
}
