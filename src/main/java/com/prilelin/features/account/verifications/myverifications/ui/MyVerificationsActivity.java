/*
 * Shows the user's verifications in a list and lets them replace their avatar, as an MVI view.
 * User actions and activity results become ViewIntent values, and getIntents merges them into one
 * stream for the view model. These come from adapter taps, the public-profile button, dialog
 * retry, resume refreshes, and gallery, camera and crop results. The view model answers with
 * ViewState objects that render applies: it toggles spinner and list, gates clicks while work is
 * running, and shows or hides one reused error dialog. The avatar flow runs from the picker dialog
 * to a gallery or camera result, then a crop screen, then an upload intent; the picker and pending
 * avatar Uri survive recreation through the saved-instance bundle.
 */
package com.prilelin.features.account.verifications.myverifications.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.error.BlinkerError;
import com.prilelin.api.models.Verification;
import com.prilelin.camera.CropPhotoActivity;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsMVI;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsMVI.ViewIntent;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsMVI.ViewState;
import com.prilelin.mvi.BaseMVIActivity;
import com.prilelin.mvi.MviContract;
import com.prilelin.recycler.SeparatorDecoration;
import com.prilelin.ui.widgets.button.MainCTA;
import com.prilelin.util.ProfilePhotoPicker;
import com.prilelin.util.activityresult.ActivityResult;
import com.jakewharton.rxbinding2.internal.AnyToUnit;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.Collections;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyVerificationsActivity
  extends BaseMVIActivity<ViewIntent, ViewState>
  implements LifecycleTarget, MyVerificationsAdapter.VerificationClickCallback
{
  public static final Companion Companion = new Companion();
  /**
   * Written by render and read by the profile-button filter and onVerificationClicked; it starts
   * true so taps work before the first state arrives.
   */
  private volatile boolean clicksEnabled = true;
  /**
   * Bundle keys written in onSaveInstanceState and read back by the restore step in onCreate.
   */
  private final String KEY_UPDATED_AVATAR = "KEY_UPDATED_AVATAR";
  private final String KEY_UTILS = "KEY_UTILS";
  @Inject
  public AnalyticsTracker analyticsHub;
  /**
   * Built once in onCreate and only retitled, shown or dismissed by render, so it must exist
   * before any state is rendered.
   */
  MaterialDialog internetRelatedDialog;
  private MyVerificationsAdapter recyclerViewAdapter;
  /**
   * Carries intents pushed imperatively: verification taps, the dialog's retry and the resume
   * refresh. It is created in the constructor so it already exists when getIntents merges it.
   */
  final PublishRelay<ViewIntent> intentRelay;
  private ProfilePhotoPicker selectorUtils;
  /**
   * Pending avatar Uri: set from the picker's photo Uri when the selector opens, then replaced by
   * the crop output. A null value makes the 3003 branch emit nothing.
   */
  private Uri updatedAvatar;
  
  @Inject
  public MviContract.MviViewModel<ViewIntent, ViewState> viewModel;
  
  public MyVerificationsActivity()
  {
    this.intentRelay = PublishRelay.create();
  }
  
  /**
   * Maps each activity result to at most one intent. Gallery and camera results become requests to
   * open the crop screen, whose own result comes back here as an upload request.
   */
  private final Observable<ViewIntent> activityResultIntents()
  {
    // 1001: gallery pick, 2002: camera capture, 3003: cropped avatar
    Observable intents = observeActivityResults().flatMap((Function)new Function<ActivityResult, Observable<ViewIntent>>()
    {
      @Override
      public final Observable<ViewIntent> apply(ActivityResult result)
      {
        // Permission is revoked for every camera result, cancelled ones included, because this
        // runs before the result-code check.
        if (result.getRequestCode() == 2002)
        {
          ProfilePhotoPicker picker = MyVerificationsActivity.this.getSelectorUtils();
          if (picker != null) {
            picker.revokePhotoPermission();
          }
        }
        // A cancelled or failed pick, capture or crop emits nothing.
        if (result.getResultCode() == Activity.RESULT_OK)
        {
          // The Uri in the returned Intent is preferred; when it is absent the picker's own photo
          // Uri is used. Both paths build the same crop request: oval shape, 1:1 aspect pair, and
          // 400 as the last argument, returning under request code 3003.
          if (result.getRequestCode() == 1001)
          {
            Uri photoUri;
            if ((result.getData() != null) && (result.getData().getData() != null)) {
              photoUri = result.getData().getData();
            } else {
              photoUri = MyVerificationsActivity.this.getSelectorUtils().getPhotoUri();
            }
            return Observable.just(new ViewIntent.GalleryPhotoSelected(CropPhotoActivity.newIntent(MyVerificationsActivity.this, photoUri, CropImageView.CropShape.OVAL, "Avatar", new Pair<>(Integer.valueOf(1), Integer.valueOf(1)), 400), 3003));
          }
          if (result.getRequestCode() == 2002)
          {
            // A camera capture has no returned data Uri, so the crop works on the Uri the picker
            // prepared.
            Uri photoUri = MyVerificationsActivity.this.getSelectorUtils().getPhotoUri();
            return Observable.just(new ViewIntent.CameraPhotoSelected(CropPhotoActivity.newIntent(MyVerificationsActivity.this, photoUri, CropImageView.CropShape.OVAL, "Avatar", new Pair<>(Integer.valueOf(1), Integer.valueOf(1)), 400), 3003));
          }
          // Uploading needs a pending avatar set earlier by showPhotoSelectorDialog. The crop
          // output then replaces it, and the file at that Uri's path is sent.
          if ((result.getRequestCode() == 3003) && (result.getData() != null) && (MyVerificationsActivity.this.getUpdatedAvatar() != null))
          {
            MyVerificationsActivity.this.setUpdatedAvatar(result.getData().getData());
            Uri avatar = MyVerificationsActivity.this.getUpdatedAvatar();
            return Observable.just(new ViewIntent.UploadAvatarInitiated(new File(avatar.getPath())));
          }
        }
        // empty(), so an unmatched result emits nothing and completes its inner stream at once.
        return Observable.empty();
      }
    });
    return intents;
  }
  
  public static final Intent createIntent(Context context)
  {
    return Companion.createIntent(context);
  }
  
  /**
   * Clicks are dropped by the filter, not by disabling the button, so the button stays enabled
   * while render reports async work.
   */
  private final Observable<ViewIntent.ViewMyPublicProfileClicked> viewPublicProfileClicked()
  {
    Observable clicks = RxView.clicks((MainCTA)findViewById(R.id.buttonPublicProfile)).map((Function)AnyToUnit.INSTANCE);
    Observable profileClicks = clicks.filter((Predicate)new Predicate<Unit>()
    {
      @Override
      public final boolean test(Unit it)
      {
        return MyVerificationsActivity.this.clicksEnabled;
      }
    }).map((Function)new Function<Unit, ViewIntent.ViewMyPublicProfileClicked>()
    {
      @Override
      public final ViewIntent.ViewMyPublicProfileClicked apply(Unit it)
      {
        return ViewIntent.ViewMyPublicProfileClicked.INSTANCE;
      }
    });
    return profileClicks;
  }
  
  public final AnalyticsTracker getAnalyticsHub()
  {
    return this.analyticsHub;
  }
  
  @Override
  public Observable<ViewIntent> getIntents()
  {
    // Building this calls findViewById for the profile button, so the content view must already be
    // set.
    Observable intents = Observable.mergeArray(new ObservableSource[] { intentRelay, activityResultIntents(), viewPublicProfileClicked() });
    return intents;
  }
  
  public final ProfilePhotoPicker getSelectorUtils()
  {
    return selectorUtils;
  }
  
  @Override
  public MviContract.MviViewModel<ViewIntent, ViewState> getViewModel()
  {
    return viewModel;
  }
  
  public final Uri getUpdatedAvatar()
  {
    return updatedAvatar;
  }
  
  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    // The setup steps are local functions invoked in a fixed order after super.onCreate and
    // setContentView.
    Function0<Unit> setUpRecyclerView = new Function0<Unit>()
    {
      @Override
      public final Unit invoke()
      {
        SeparatorDecoration separatorDecoration = new SeparatorDecoration(MyVerificationsActivity.this, false, 1, Collections.singletonList(Integer.valueOf(4)), Collections.singletonList(Integer.valueOf(3)));
        ((RecyclerView)MyVerificationsActivity.this.findViewById(R.id.recyclerView)).addItemDecoration(separatorDecoration);
        MyVerificationsActivity.this.recyclerViewAdapter = new MyVerificationsAdapter(MyVerificationsActivity.this, MyVerificationsActivity.this);
        RecyclerView recyclerView = (RecyclerView)MyVerificationsActivity.this.findViewById(R.id.recyclerView);
        recyclerView.setAdapter((RecyclerView.Adapter)MyVerificationsActivity.this.recyclerViewAdapter);
        // Attaches the adapter before any state arrives, so the first render can call
        // setVerifications on it.
        MyVerificationsActivity.this.recyclerViewAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
      }
    };
    Function0<Unit> restoreState = new Function0<Unit>()
    {
      @Override
      public final Unit invoke()
      {
        // Only on recreation. The unparcelled picker has no activity, so attachActivity binds it
        // to this new instance.
        if (savedInstanceState != null)
        {
          MyVerificationsActivity.this.setUpdatedAvatar((Uri)savedInstanceState.getParcelable(MyVerificationsActivity.this.KEY_UPDATED_AVATAR));
          MyVerificationsActivity.this.setSelectorUtils((ProfilePhotoPicker)savedInstanceState.getParcelable(MyVerificationsActivity.this.KEY_UTILS));
          if (MyVerificationsActivity.this.getSelectorUtils() != null)
          {
            ProfilePhotoPicker picker = MyVerificationsActivity.this.getSelectorUtils();
            picker.attachActivity(MyVerificationsActivity.this);
          }
        }
        return Unit.INSTANCE;
      }
    };
    final Function0<Unit> pushDialogDismissedIntent = new Function0<Unit>()
    {
      @Override
      public final Unit invoke()
      {
        MyVerificationsActivity.this.intentRelay.accept(ViewIntent.DismissDialog.INSTANCE);
        return Unit.INSTANCE;
      }
    };
    Function0<Unit> createInternetDialog = new Function0<Unit>()
    {
      @Override
      public final Unit invoke()
      {
        // Not cancelable, so the retry button is the only way out. Retry sends DismissDialog to
        // the view model, and the dialog is hidden when a later state carries no dialog.
        MyVerificationsActivity.this.internetRelatedDialog = new MaterialDialog.Builder(MyVerificationsActivity.this).positiveText(R.string.retry).onPositive(new MaterialDialog.SingleButtonCallback()
        {
          @Override
          public final void onClick(MaterialDialog dialog, DialogAction which)
          {
            pushDialogDismissedIntent.invoke();
          }
        }).cancelable(false).build();
        return Unit.INSTANCE;
      }
    };
    // super runs first, then the layout is set, because the recycler setup looks up views by id.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verifications);
    setUpRecyclerView.invoke();
    restoreState.invoke();
    createInternetDialog.invoke();
  }
  
  @Override
  protected void onDestroy()
  {
    // Cleanup only when finishing, so a configuration change keeps the view model and picker
    // alive.
    if (isFinishing())
    {
      getViewModel().dispose();
      ProfilePhotoPicker picker = selectorUtils;
      if (picker != null) {
        picker.dispose();
      }
    }
    super.onDestroy();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Each resume, the first one after onCreate included, asks the view model to refresh.
    intentRelay.accept(ViewIntent.LifecycleRefresh.INSTANCE);
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Both values are read back in onCreate; the picker is stored as a Parcelable.
    outState.putParcelable(KEY_UPDATED_AVATAR, updatedAvatar);
    outState.putParcelable(KEY_UTILS, selectorUtils);
  }
  
  @Override
  public void onVerificationClicked(Verification verification)
  {
    // Taps are ignored while render has disabled clicks.
    if (clicksEnabled) {
      intentRelay.accept(new ViewIntent.VerificationClicked(verification));
    }
  }
  
  /**
   * Only Active states are drawn; any other ViewState leaves the screen untouched.
   */
  @Override
  public void render(ViewState viewState)
  {
    final Function1<MyVerificationsMVI.ViewState.InternetDialog.ApiProblem, Unit> configureInternetDialogForApiIssue = new Function1<MyVerificationsMVI.ViewState.InternetDialog.ApiProblem, Unit>()
    {
      @Override
      public final Unit invoke(MyVerificationsMVI.ViewState.InternetDialog.ApiProblem internetDialog)
      {
        MaterialDialog dialog = MyVerificationsActivity.this.internetRelatedDialog;
        dialog.setTitle(R.string.error_something_went_wrong);
        BlinkerError blinkerError = internetDialog.getBlinkerError();
        // A missing error or missing message gives empty dialog content rather than null.
        String message = blinkerError != null ? blinkerError.getMessage() : null;
        if (message == null) {
          message = "";
        }
        dialog.setContent(message);
        return Unit.INSTANCE;
      }
    };
    final Function0<Unit> configureInternetDialogForNoInternet = new Function0<Unit>()
    {
      @Override
      public final Unit invoke()
      {
        MaterialDialog dialog = MyVerificationsActivity.this.internetRelatedDialog;
        dialog.setTitle(R.string.no_connection_dialog_title);
        dialog.setContent(R.string.no_connection_dialog_text);
        return Unit.INSTANCE;
      }
    };
    final Function2<MaterialDialog, Boolean, Unit> toggleDialog = new Function2<MaterialDialog, Boolean, Unit>()
    {
      @Override
      public final Unit invoke(MaterialDialog dialog, Boolean show)
      {
        // Dismisses or shows only when the visibility actually changes, so repeated renders of the
        // same state do nothing.
        if ((dialog.isShowing()) && (!show)) {
          dialog.dismiss();
        } else if ((show) && (!dialog.isShowing())) {
          dialog.show();
        }
        return Unit.INSTANCE;
      }
    };
    Function1<MyVerificationsMVI.ViewState.InternetDialog, Unit> renderInternetDialog = new Function1<MyVerificationsMVI.ViewState.InternetDialog, Unit>()
    {
      @Override
      public final Unit invoke(MyVerificationsMVI.ViewState.InternetDialog internetDialog)
      {
        // Null hides the dialog. NoInternet is a singleton compared with equals, and ApiProblem
        // carries its own message. Any other subtype leaves the dialog as it was.
        if (internetDialog == null) {
          toggleDialog.invoke(MyVerificationsActivity.this.internetRelatedDialog, Boolean.valueOf(false));
        } else if (internetDialog.equals(MyVerificationsMVI.ViewState.InternetDialog.NoInternet.INSTANCE)) {
          configureInternetDialogForNoInternet.invoke();
          toggleDialog.invoke(MyVerificationsActivity.this.internetRelatedDialog, Boolean.valueOf(true));
        } else if (internetDialog instanceof MyVerificationsMVI.ViewState.InternetDialog.ApiProblem) {
          configureInternetDialogForApiIssue.invoke((MyVerificationsMVI.ViewState.InternetDialog.ApiProblem)internetDialog);
          toggleDialog.invoke(MyVerificationsActivity.this.internetRelatedDialog, Boolean.valueOf(true));
        }
        return Unit.INSTANCE;
      }
    };
    if ((viewState instanceof ViewState.Active))
    {
      ViewState.Active active = (ViewState.Active)viewState;
      // A null list means the data is still loading. A non-null list, even an empty one, shows the
      // recycler and hides the spinner.
      if (active.getVerifications() != null)
      {
        recyclerViewAdapter.setVerifications(active.getVerifications());
        showActiveState();
      }
      else
      {
        showLoadingState();
      }
      // Clicks stay off for as long as the state reports async work, for example an
      // active=(working=true) state disables both the list taps and the profile button.
      clicksEnabled = !active.getWorkingAsync();
      renderInternetDialog.invoke(active.getInternetDialog());
    }
  }
  
  private final void showLoadingState()
  {
    RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    recyclerView.setVisibility(View.INVISIBLE);
    ProgressBar loadingSpinner = (ProgressBar)findViewById(R.id.loadingSpinner);
    loadingSpinner.setVisibility(View.VISIBLE);
  }
  
  private final void showActiveState()
  {
    RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    recyclerView.setVisibility(View.VISIBLE);
    ProgressBar loadingSpinner = (ProgressBar)findViewById(R.id.loadingSpinner);
    loadingSpinner.setVisibility(View.INVISIBLE);
  }
  
  public final void setAnalyticsHub(AnalyticsTracker analyticsHub)
  {
    this.analyticsHub = analyticsHub;
  }
  
  public final void setSelectorUtils(ProfilePhotoPicker selectorUtils)
  {
    this.selectorUtils = selectorUtils;
  }
  
  public void setViewModel(MviContract.MviViewModel<ViewIntent, ViewState> viewModel)
  {
    this.viewModel = viewModel;
  }
  
  public final void setUpdatedAvatar(Uri updatedAvatar)
  {
    this.updatedAvatar = updatedAvatar;
  }
  
  /**
   * The picker is created on first use with the "avatar_picked" tag and the analytics tracker,
   * then reused. Its photo Uri is recorded as the pending avatar before the dialog opens, which is
   * what lets the later 3003 result pass its non-null check.
   */
  public final void showPhotoSelectorDialog()
  {
    String title = getString(R.string.set_avatar);
    if (selectorUtils == null)
    {
      selectorUtils = new ProfilePhotoPicker(this, "avatar_picked", analyticsHub);
    }
    ProfilePhotoPicker picker = selectorUtils;
    updatedAvatar = picker.getPhotoUri();
    picker = selectorUtils;
    picker.showDialog(title);
  }
  
  /**
   * Holds the intent factory; the static createIntent only delegates to the single instance.
   */
  public static final class Companion
  {
    private Companion() {}
    
    public final Intent createIntent(Context context)
    {
      return new Intent(context, MyVerificationsActivity.class);
    }
  }
}
