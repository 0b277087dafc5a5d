/*
 * Runs a refinance current-loan flow inside one fragment container, starting on SelectLoanFragment
 * and moving to ManualLoanInputFragment or VerifyLoanDetailsFragment. Navigation is driven by
 * view-model streams subscribed in onResume, and an updated Refinance either opens
 * RefiTermsActivity or shows a dialog and finishes. The integer viewState records the screen shown
 * and steers back presses, toolbar collapse, submit-button visibility and height fixes when
 * fragments report their views through onViewCreated. The vehicle, refinance, chosen tradeline
 * index or manual request, and viewState survive recreation through the saved-state bundle.
 */
package com.prilelin.features.refi.loan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.Refinance
import com.prilelin.api.models.Vehicle
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest
import com.prilelin.base.BaseRxActivity
import com.prilelin.features.refi.OnViewCreatedListener
import com.prilelin.features.refi.loan.input.ManualLoanInputFragment
import com.prilelin.features.refi.loan.select.SelectLoanFragment
import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsFragment
import com.prilelin.features.refi.terms.RefiTermsActivity
import com.prilelin.features.support.SupportDialogFragment
import com.prilelin.ui.widgets.AspectRatioImageView
import com.prilelin.ui.widgets.button.BaseCtaButton
import com.prilelin.util.helpers.withTradelineIndex
import com.bumptech.glide.Glide

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class RefiLoanActivity : BaseRxActivity(), LifecycleTarget, OnViewCreatedListener,
    HasSupportFragmentInjector {
  @Inject
  lateinit var viewModel: RefiLoanViewModel

  @Inject
  lateinit var breadcrumber: Logger

  @BindView(R.id.coordinator_layout)
  lateinit var coordinatorLayout: CoordinatorLayout

  @BindView(R.id.app_bar_layout)
  lateinit var appBarLayout: AppBarLayout

  @BindView(R.id.collapsing_toolbar)
  lateinit var collapsingToolbar: CollapsingToolbarLayout

  @BindView(R.id.fragment_container)
  lateinit var fragmentContainer: FrameLayout

  @BindView(R.id.view_nested_scroll)
  lateinit var nestedScrollView: NestedScrollView

  @BindView(R.id.submit_button)
  lateinit var submitButton: BaseCtaButton

  @BindView(R.id.vehicle_image)
  lateinit var vehicleImage: AspectRatioImageView

  @Inject
  lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

  /**
   * The four screen states held in viewState: loan selection, manual entry, verifying a selected
   * loan, and verifying a manually entered loan.
   */
  private val VIEW_SELECT = 1
  private val VIEW_ADD = 2
  private val VIEW_VERIFY_SELECTED = 3
  private val VIEW_VERIFY_MANUAL = 4

  private lateinit var refinance: Refinance
  private lateinit var vehicle: Vehicle
  /**
   * navigateToVerifyDetails sets both this and tradelineIndex on each call, and every caller
   * passes null for one of them. So the request is set only on the manual path, and the index only
   * on the selected-lender path.
   */
  private var updateRefinanceCurrentLoanInfoRequest: UpdateRefinanceCurrentLoanInfoRequest? = null
  private var tradelineIndex: String? = null
  /**
   * Defaults to VIEW_SELECT and is changed only by navigation and back presses, so it must match
   * the fragment actually on screen.
   */
  private var viewState: Int = VIEW_SELECT

  companion object {
    private val KEY_VEHICLE = "key_vehicle"
    private val KEY_REFINANCE = "key_refinance"
    private val KEY_REFINANCE_REQUEST = "key_refinance_request"
    private val KEY_TRADELINE_INDEX = "key_tradeline_index"
    private val KEY_VIEW_STATE = "key_view_state"

    /**
     * The two extras written here are read back in onCreate under the same keys.
     */
    @JvmStatic
    fun createIntent(context: Context,
                     vehicle: Vehicle,
                     refinance: Refinance): Intent {
      return Intent(context, RefiLoanActivity::class.java)
          .putExtra(KEY_VEHICLE, vehicle)
          .putExtra(KEY_REFINANCE, refinance)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // These fields are filled before super.onCreate runs. Values from a saved bundle replace the
    // launch extras, and a missing view state falls back to VIEW_SELECT.
    val args = getState(savedInstanceState)
    vehicle = args.getParcelable(KEY_VEHICLE)
    refinance = args.getParcelable(KEY_REFINANCE)
    updateRefinanceCurrentLoanInfoRequest = args.getParcelable(KEY_REFINANCE_REQUEST)
    tradelineIndex = args.getString(KEY_TRADELINE_INDEX)
    viewState = args.getInt(KEY_VIEW_STATE, VIEW_SELECT)

    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_refi_loan)

    initToolbar()
    initView()
    initFragment()
  }

  /**
   * Only the manual-input and verify fragments get this activity as their view-created listener,
   * so onViewCreated is driven by those two.
   */
  override fun onAttachFragment(fragment: Fragment) {
    super.onAttachFragment(fragment)

    if (fragment is ManualLoanInputFragment) {
      fragment.setOnViewCreatedListener(this)
    } else if (fragment is VerifyLoanDetailsFragment) {
      fragment.setOnViewCreatedListener(this)
    }
  }

  override fun supportFragmentInjector(): AndroidInjector<Fragment>? {
    return supportFragmentInjector
  }

  override fun onResume() {
    super.onResume()

    // Each resume subscribes afresh on the main thread with bindToLifecycle() composed in. Stream
    // errors are only logged and do not change the screen.
    viewModel.openManualEntryClicked()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe({
          navigateToManualEntry()
        }, { error ->
          logError(error, breadcrumber)
        })

    // A selected lender arrives as a tradeline index with no request, so submit later uses the
    // index.
    viewModel.verifySelectedLenderClicked()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe({
          tradelineIndex -> navigateToVerifyDetails(tradelineIndex, null)
        }, { error ->
          logError(error, breadcrumber)
        })

    // A manually entered lender arrives as a request object with no index, so submit later uses
    // the request.
    viewModel.verifyNewLenderClicked()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe({
          refinance -> navigateToVerifyDetails(null, refinance)
        }, { error ->
          logError(error, breadcrumber)
        })

    viewModel.updatedRefinance()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe({
          refinance ->  onRefinanceUpdated(refinance)
        }, { error ->
          logError(error, breadcrumber)
        })

    viewModel.errors()
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe({
          error -> showError(error, breadcrumber)
        }, { error ->
          logError(error, breadcrumber)
        })
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putParcelable(KEY_VEHICLE, vehicle)
    outState.putParcelable(KEY_REFINANCE, refinance)
    outState.putParcelable(KEY_REFINANCE_REQUEST, updateRefinanceCurrentLoanInfoRequest)
    outState.putString(KEY_TRADELINE_INDEX, tradelineIndex)
    outState.putInt(KEY_VIEW_STATE, viewState)
  }

  /**
   * Each branch sets viewState to the screen that will be visible after the pop, then the shared
   * check below recolours the background for the selection screen.
   */
  override fun onBackPressed() {
    when (viewState) {
      VIEW_ADD -> {
        viewState = VIEW_SELECT
        setToolbarState(expanded = false)
        dismissKeyboard()

        // The pop waits for the long animation time so the toolbar collapse and keyboard dismissal
        // play first.
        Handler().postDelayed((object : Runnable{
          override fun run() {
            super@RefiLoanActivity.onBackPressed()
          }
        }), resources.getInteger(android.R.integer.config_longAnimTime).toLong())
      }
      VIEW_VERIFY_SELECTED-> {
        submitButton.visibility = View.GONE
        viewState = VIEW_SELECT
        super.onBackPressed()
      }
      VIEW_VERIFY_MANUAL -> {
        submitButton.visibility = View.GONE
        // Going back from manual verification returns to manual entry. The toolbar is re-expanded
        // after the pop animation and the restored input view is resized to fit.
        viewState = VIEW_ADD
        super.onBackPressed()

        Handler().postDelayed((object : Runnable {
          override fun run() {
            setToolbarState(expanded = true)
          }
        }), resources.getInteger(android.R.integer.config_longAnimTime).toLong())

        val fragment = supportFragmentManager.findFragmentByTag("ManualLoanInputFragment")
        if (fragment != null) {
          adjustViewHeight(fragment.view)
        } else Timber.d("ManualInputFragment should not be null")
      }
      else -> {
        // Covers VIEW_SELECT. With an empty back stack the default behaviour finishes the
        // activity.
        viewState = VIEW_SELECT
        super.onBackPressed()
      }
    }

    if (viewState == VIEW_SELECT) {
      coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this, R.color
          .blinker_grey_pale))
    }
  }

  /**
   * Called by the two listening fragments once their views exist. Manual entry gets a full-height
   * view and a delayed toolbar expansion, and either verify screen reveals the submit button.
   */
  override fun onViewCreated(view: View) {
    when(viewState) {
      VIEW_ADD -> {
        adjustViewHeight(view)
        Handler().postDelayed((object : Runnable {
          override fun run() {
            setToolbarState(expanded = true)
          }
        }), resources.getInteger(android.R.integer.config_longAnimTime).toLong())
      }
      VIEW_VERIFY_SELECTED, VIEW_VERIFY_MANUAL -> {
        scrollToFit(view)
        submitButton.visibility = View.VISIBLE
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.refi, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.support) {
      navigateToSupportFragment()
      true
    } else super.onOptionsItemSelected(item)
  }

  /**
   * One of the two values must be set before submit: with no tradeline index, the manual request
   * is dereferenced with !! and a null request throws. The progress dialog stays up until
   * onRefinanceUpdated dismisses it or replaces it.
   */
  @OnClick(R.id.submit_button)
  fun onUpdateRefinance() {
    val message = getString(R.string.finding_refi_options)
    showProgressDialog(message)

    if (tradelineIndex == null) {
      viewModel.updateRefinance(refinance.id, updateRefinanceCurrentLoanInfoRequest!!)
    } else {
      viewModel.updateRefinance(refinance.id, tradelineIndex!!)
    }
  }

  private fun initView() {
    // The !! throws if the vehicle has no display image.
    Glide.with(this)
        .load(vehicle.displayImage!!.pathLarge)
        .into(vehicleImage)
  }

  private fun initToolbar() {
    setSupportActionBar(toolbar)
    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true)
      actionBar.setDisplayShowTitleEnabled(false)
      actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable
          .ic_arrow_back_dark_24dp))
    }
  }

  /**
   * After recreation, the fragment manager has already restored SelectLoanFragment, so nothing is
   * replaced and the restored viewState is kept. Only a fresh start creates the fragment and
   * resets to VIEW_SELECT.
   */
  private fun initFragment() {
    val fragment = supportFragmentManager.findFragmentByTag("SelectLoanFragment")
    if (fragment !is SelectLoanFragment) {
      val newFragment = SelectLoanFragment.newInstance(vehicle, refinance)
      supportFragmentManager
          .beginTransaction()
          .replace(R.id.fragment_container, newFragment, "SelectLoanFragment")
          .commit()
      viewState = VIEW_SELECT
    }
  }

  private fun navigateToSupportFragment() {
    val supportFragment = SupportDialogFragment.newInstance()
    supportFragment.show(supportFragmentManager, SupportDialogFragment.TAG)
  }

  /**
   * Reuses a tagged instance if one exists. The transaction is added to the back stack so back
   * returns to selection.
   */
  private fun navigateToManualEntry() {
    val currFragment = supportFragmentManager.findFragmentByTag(
        "ManualLoanInputFragment") as? ManualLoanInputFragment
    val fragment = currFragment ?: ManualLoanInputFragment()
    supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(R.anim.slide_in_left_long, R.anim.slide_out_left_long,
            R.anim.slide_in_right_long, R.anim.slide_out_right_long)
        .replace(R.id.fragment_container, fragment, "ManualLoanInputFragment")
        .addToBackStack(null)
        .commit()
    viewState = VIEW_ADD
  }

  /**
   * Coming from manual entry, the swap waits one long animation time so the toolbar collapse
   * finishes. From selection the delay is 0, but the swap still runs on a later message.
   */
  private fun navigateToVerifyDetails(tradelineIndex: String?,
                                      updateRefinanceCurrentLoanInfoRequest:
                                      UpdateRefinanceCurrentLoanInfoRequest?) {
    this.tradelineIndex = tradelineIndex
    this.updateRefinanceCurrentLoanInfoRequest = updateRefinanceCurrentLoanInfoRequest
    setToolbarState(expanded = false)

    val delay = if (viewState == VIEW_ADD) resources.getInteger(android.R.integer
        .config_longAnimTime) else 0
    Handler().postDelayed((object : Runnable {
      override fun run() {

        val currFragment = supportFragmentManager.findFragmentByTag(
            "VerifyLoanDetailsFragment") as? VerifyLoanDetailsFragment
        // Only a newly created verify fragment copies the tradeline index into the stored
        // refinance. A reused fragment leaves refinance unchanged.
        val fragment = currFragment ?: run {
          refinance = refinance.withTradelineIndex(tradelineIndex)
          VerifyLoanDetailsFragment.newInstance(vehicle, refinance,
              updateRefinanceCurrentLoanInfoRequest)
        }
        coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this@RefiLoanActivity,
            R.color.white))

        // viewState is read when the runnable runs, not when it was posted. The transaction is
        // pushed only from the selection or manual screens, so a repeat emission while already
        // verifying adds no second copy.
        if (viewState == VIEW_SELECT || viewState == VIEW_ADD) {
          supportFragmentManager
              .beginTransaction()
              .setCustomAnimations(R.anim.slide_in_left_long, R.anim.slide_out_left_long,
                  R.anim.slide_in_right_long, R.anim.slide_out_right_long)
              .replace(R.id.fragment_container, fragment, "VerifyLoanDetailsFragment")
              .addToBackStack(null)
              .commit()
        }
        // For example, from VIEW_ADD the state becomes VIEW_VERIFY_MANUAL; from VIEW_SELECT it
        // becomes VIEW_VERIFY_SELECTED.
        viewState = if (viewState == VIEW_ADD) VIEW_VERIFY_MANUAL else VIEW_VERIFY_SELECTED

        // Runs the committed transaction now instead of on a later pass of the main loop.
        supportFragmentManager.executePendingTransactions()
      }
    }), delay.toLong())
  }

  private fun onRefinanceUpdated(updatedRefinance: Refinance) {
    // A null canBeatTerms counts as false. For example, Qualified with canBeatTerms true opens the
    // terms screen, while Qualified with null shows the dialog, and dismissing it finishes the
    // activity.
    if (Refinance.Status.Qualified == updatedRefinance.status
        && updatedRefinance.canBeatTerms != null
        && updatedRefinance.canBeatTerms!!) {
      val message = getString(R.string.refi_options_found)
      val intent = RefiTermsActivity.createIntent(this, updatedRefinance)
      showProgressDialogResultStartActivityAndFinish(message, true, intent, 77,
          breadcrumber)
    } else {
      dismissProgressDialog()
      MaterialDialog.Builder(this)
          .title(R.string.refi_no_better_options_title)
          .content(R.string.refi_no_better_options_content)
          .positiveText(R.string.refi_no_better_options_positive)
          .dismissListener({ _ ->  finish() })
          .show()
    }
  }

  /**
   * With expanded true the flags are SCROLL plus EXIT_UNTIL_COLLAPSED, the title and a white scrim
   * are shown, and nested scrolling is disabled. With false, only SCROLL is set, the scrim is
   * transparent, and nested scrolling is enabled.
   */
  private fun setToolbarState(expanded: Boolean) {
    appBarLayout.setExpanded(!expanded, true)
    val layoutParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
    var flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
    if (expanded) {
      flags = flags or AppBarLayout.LayoutParams
          .SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
    }
    layoutParams.scrollFlags = flags
    collapsingToolbar.isTitleEnabled = expanded
    collapsingToolbar.setContentScrimColor(if (expanded) ContextCompat.getColor(this,
        R.color.white) else Color.TRANSPARENT)
    // Reassigning the layout params applies the changed scroll flags.
    collapsingToolbar.layoutParams = layoutParams
    nestedScrollView.isNestedScrollingEnabled = !expanded
  }

  private fun scrollToFit(view: View) {
    // Waits for the next layout pass, then unregisters itself
    view.viewTreeObserver?.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  /**
   * Runs once on the next global layout, because the listener removes itself first. It sets the
   * view's minimum height to the coordinator height minus the title bar height, for example 1800 −
   * 168 = 1632 px. A null view is skipped.
   */
  private fun adjustViewHeight(view: View?) {
    // adjust view to fit screen when layout is completely finished to get accurate screen height
    view?.viewTreeObserver?.addOnGlobalLayoutListener((object :
        ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val titleBarHeight = resources.getDimensionPixelSize(R.dimen.title_bar_height)
        view.minimumHeight = coordinatorLayout.height - titleBarHeight
      }
    }))
  }
}
