/*
 * Collects a social security number and a drawn signature, then submits both through the view
 * model. openESign starts the signature screen, and an OK result stores the image path and shows
 * the bitmap. signPayoffAuthorization first checks the number, then requires a stored path, then
 * uploads. The submit subscription is kept in one field and disposed with the view, while the view
 * model is disposed in onDispose.
 */
package com.prilelin.features.todos.details.payoff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.utils.FileUtils;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.features.todos.details.TodosAnalyticsEvents;
import com.prilelin.features.todos.details.esign.ESignActivity;
import com.prilelin.features.todos.details.esign.ESignFragment;
import com.prilelin.features.todos.details.esign.ESignType;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.ssn.SsnFormatter;
import com.prilelin.ui.widgets.button.LoadingCTA;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;

import javax.inject.Inject;

/**
 * The owner authorizes the lender's payoff: social security number plus a drawn signature.
 */
public class SignPayoffAuthorizationFragment extends BaseRxFragment implements LifecycleTarget {

  /**
   * The activity adds this fragment under this tag and looks it up by the same tag on recreation.
   */
  public static final String TAG = SignPayoffAuthorizationFragment.class.getSimpleName();
  /**
   * onActivityResult matches this request code to the signature screen's result.
   */
  private static final int REQUEST_SIGNATURE = 1;

  @Inject
  SignPayoffAuthorizationViewModel viewModel;
  @Inject
  SessionRepository meRepo;
  @Inject
  AnalyticsTracker analyticsHub;
  @Inject
  Logger breadcrumber;

  /**
   * signPayoffAuthorization and onActivityResult read these views, so they must be set before
   * either runs.
   */
  EditText socialEntry;
  TextInputLayout socialEntryInput;
  LoadingCTA submitButton;
  ImageView eSignImage;
  RelativeLayout signatureContainer;

  /**
   * The path stays null until the signature screen returns OK with data, and submitting stops
   * while it is null.
   */
  private String signaturePath;
  /**
   * The field starts as an already disposed Disposable, so onDestroyView can dispose it even if
   * nothing was ever submitted.
   */
  private Disposable submitDisposable = Disposables.disposed();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sign_payoff_authorization, container, false);
  }

  @Override
  public void onDestroyView() {
    // Disposing cancels an in-flight submit so its callbacks do not reach a destroyed view.
    submitDisposable.dispose();
    super.onDestroyView();
  }

  @Override
  public void onDispose() {
    super.onDispose();
    viewModel.dispose();
  }

  void signPayoffAuthorization() {
    analyticsHub.track(TodosAnalyticsEvents.todoSignPayoffSignClicked);
    String ssn = socialEntry.getText().toString();
    // An invalid number shows an error on the input and returns before the signature check.
    if (!SsnFormatter.INSTANCE.isValidSsn(ssn)) {
      socialEntryInput.setError(getString(R.string.invalid_ssn));
      return;
    }
    // Reaching this line means the number is valid, so any earlier error on the input is cleared.
    socialEntryInput.setError(null);
    if (signaturePath == null) {
      showErrorWithToast(getString(R.string.payoff_signature_missing));
      return;
    }
    // The error handler resets the loading state and the success handler does not.
    submitButton.setLoading(true);
    // The number is normalized before it is sent, and the signature file is wrapped as an image
    // multipart part. The progress dialog appears when the call is subscribed.
    submitDisposable = viewModel.submitPayoffAuthorization(SsnFormatter.INSTANCE.normalize(ssn).toString(),
        FileUtils.toImageMultipartBodyPart(new File(signaturePath)))
        .doOnSubscribe(d -> showProgressDialog(getString(R.string.submitting)))
        .subscribe(() -> showProgressSuccessAndFinish(breadcrumber), error -> {
          submitButton.setLoading(false);
          showError(error, breadcrumber);
        });
  }

  void openESign() {
    analyticsHub.track(TodosAnalyticsEvents.todoSignPayoffOpenEsignClicked);
    startActivityForResult(ESignActivity.Companion.createIntent(getContext(), ESignType.PayoffAuthorization), REQUEST_SIGNATURE);
  }

  void getPayoffFinePrint() {
    analyticsHub.track(TodosAnalyticsEvents.todoSignPayoffFinePrintClicked);
    // The dialog's title and text are fixed string resources.
    new MaterialDialog.Builder(getContext())
        .title(R.string.payoff_fine_print_title)
        .content(R.string.payoff_fine_print_content)
        .positiveText(android.R.string.ok)
        .show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled screen or missing data keeps the previously stored signature and image.
    if (requestCode == REQUEST_SIGNATURE && resultCode == Activity.RESULT_OK && data != null) {
      signaturePath = data.getStringExtra(ESignFragment.KEY_ESIGN_PATH);
      // decodeFile returns null for an unreadable file, and setting a null bitmap clears the
      // image.
      eSignImage.setImageBitmap(BitmapFactory.decodeFile(signaturePath));
    }
  }
}
