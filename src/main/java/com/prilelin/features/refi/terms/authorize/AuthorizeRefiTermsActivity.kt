/*
 * Drives an MVI view model with FetchRefi intents for the refinance id in the launch extra,
 * renders the load results and runs navigation commands. The first intent comes at once, and every
 * product reselection that was not cancelled adds another. render puts AuthorizeRefiTermsFragment
 * in the container once loading finishes and closes the screen if loading fails. The navigator is
 * attached only between onStart and onStop.
 */
package com.prilelin.features.refi.terms.authorize

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.features.products.reselect.ui.ProductReselectionActivity
import com.prilelin.features.products.reselect.ui.ProductReselectionActivityArgs
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentNavigation.NavCommand
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentView.Intents
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentView.ViewState
import com.prilelin.mvi.BaseMVIActivity
import com.prilelin.mvi.navigation2.Navigation
import com.prilelin.mvi.viewmodel.NavigatingViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hosts AuthorizeRefiTermsFragment for one refinance: fetches it into the refi-scoped repo, shows
 * the fragment once it is loaded and follows the parent view model's navigation commands.
 */
class AuthorizeRefiTermsActivity : BaseMVIActivity<Intents, ViewState>(), LifecycleTarget, HasSupportFragmentInjector,
        Navigation.Navigator<NavCommand> {

  @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
  @Inject override lateinit var viewModel: NavigatingViewModel<Intents, ViewState, AuthorizeRefiTermsParentDrivers.Response, NavCommand>

  /**
   * Lazy, so the launch intent is read when the stream is first requested rather than at
   * construction, when the activity has no intent yet. A missing extra fetches refi id -1.
   */
  override val intents: Observable<Intents> by lazy {
    Observable.just<Intents>(Intents.FetchRefi(intent.getIntExtra(KEY_REFI_ID, -1), false))
        // a product reselected (request 52, not cancelled) fetches the refinance again, for the fragment to show anew
        .mergeWith(observeActivityResults()
            .filter { it.requestCode == 52 && it.resultCode != ProductReselectionActivity.ResultCodes.CANCELED_RESELECT }
            .map { Intents.FetchRefi(intent.getIntExtra(KEY_REFI_ID, -1), true) })
  }

  /**
   * Holds the last refetched FinishedLoadingRefi that already got a fresh fragment, compared by
   * identity in render.
   */
  private var refetched: ViewState? = null

  override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_with_toolbar)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)   // Up goes back, as BaseMVIActivity has it
    supportActionBar?.title = null
  }

  override fun onStart() {
    super.onStart()
    // Paired with detachNavigator in onStop, so this activity is the navigator only while it is
    // started.
    viewModel.attachNavigator(this)
  }

  override fun onStop() {
    viewModel.detachNavigator()
    super.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Runs on every destroy, including one for a configuration change.
    viewModel.dispose()
  }

  override fun render(viewState: ViewState) {
    // Since && binds tighter than ||, a fragment is added when none exists with TAG, or when a
    // refetch state arrives that is not the stored one. Trace: the first load (refetch false, no
    // fragment) adds it; a rotation restores the fragment and skips; a reselection's refetch state
    // replaces the fragment and is stored; rendering that same object again skips.
    when (viewState) {
      // a refetched refinance gets a new fragment (its list is built from the first terms it shows), once: not again
      // when a restart renders that state anew
      is ViewState.FinishedLoadingRefi -> if (viewState.refetch && viewState !== refetched || supportFragmentManager.findFragmentByTag(TAG) == null) {
        if (viewState.refetch) refetched = viewState
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, AuthorizeRefiTermsFragment.newInstance(), TAG)
            .commit()
      }
      is ViewState.FailedLoadingRefi -> {
        // Closes without setResult, so the caller gets RESULT_CANCELED.
        Toast.makeText(this, R.string.no_connection_dialog_text, Toast.LENGTH_LONG).show()
        finish()
      }
      else -> Unit
    }
  }

  override fun navigate(command: NavCommand) {
    when (command) {
      NavCommand.FinishedAuthorizingTerms -> {
        // RESULT_OK is set only here, on a successful authorization.
        setResult(RESULT_OK)
        finish()
      }
      // Finishes without a result, so the caller gets RESULT_CANCELED. A null scoreDisclosure
      // shows an empty dialog, and a null products list reaches reselection as an empty one.
      NavCommand.FailedAuthorizingTerms -> finish()
      is NavCommand.CreditScoreDisclosureHelp -> MaterialDialog.Builder(this)
          .content(command.refi.scoreDisclosure ?: "")
          .positiveText(R.string.ok)
          .show()
      is NavCommand.ReselectProduct -> ProductReselectionActivityArgs
          .forRefi(command.product, command.refi.products ?: emptyList(), command.refi.id)
          .launchForResult(this)
    }
  }

  companion object {
    private const val KEY_REFI_ID = "key_refi_id"
    /**
     * Used both to add the fragment and to look it up in render.
     */
    private const val TAG = "AuthorizeRefiTermsFragment"

    @JvmStatic
    fun createIntent(context: Context, refiId: Int): Intent =
        Intent(context, AuthorizeRefiTermsActivity::class.java).putExtra(KEY_REFI_ID, refiId)
  }
}
