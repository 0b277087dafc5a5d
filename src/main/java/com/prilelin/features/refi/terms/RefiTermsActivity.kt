/*
 * Hosts the refinance terms flow, which runs from an edit screen to a products-selection activity
 * launched for a result and then to a review screen, using one fragment container. The Refinance
 * arrives in the launch intent and is saved across recreation. It is replaced when editing
 * finishes or when the products step returns an updated one. The products result picks the next
 * screen: submitted products go to review, cancel returns to edit, and nothing-to-submit follows
 * the returned direction. Back on review relaunches products selection backward; back anywhere
 * else finishes the activity.
 */
package com.prilelin.features.refi.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem

import com.prilelin.R
import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.Refinance
import com.prilelin.base.BaseRxActivity
import com.prilelin.features.products.workflow.domain.ProductTransactionType
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivityArgs
import com.prilelin.features.refi.terms.edit.EditTermsFragment
import com.prilelin.features.refi.terms.review.ReviewTermsFragment
import com.prilelin.features.support.SupportDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class RefiTermsActivity : BaseRxActivity(), LifecycleTarget, EditTermsFragment.OnEditTermsListener,
        HasSupportFragmentInjector {

  override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

  @Inject lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
  @Inject lateinit var breadcrumber: Logger
  private lateinit var refinance: Refinance

  override fun onCreate(bundle: Bundle?) {
    // The cast throws if no Refinance is found under the key. The read comes before
    // super.onCreate, so the field is already set when super restores fragments.
    refinance = getState(bundle).getParcelable<Parcelable>(KEY_REFINANCE) as Refinance
    super.onCreate(bundle)
    setContentView(R.layout.activity_with_toolbar)

    // This runs only on the first create, so any fragment restored on recreation is kept.
    if (bundle == null) {
      navigateToEdit()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stores the current refinance, including edits, under the same key that onCreate reads.
    outState.putParcelable(KEY_REFINANCE, refinance)
  }

  override fun onAttachFragment(fragment: Fragment) {
    super.onAttachFragment(fragment)
    // This also runs for EditTermsFragments restored by the framework, so those get the listener
    // too, not only ones created by navigateToEdit.
    when (fragment) {
      is EditTermsFragment -> fragment.setOnEditTermsListener(this)
    }
  }

  override fun onEditTermsComplete(refinance: Refinance) {
    // Keeps the edited refinance so that the products step and the later screens use its id and
    // values.
    this.refinance = refinance
    startProductsSelection(ProductsWorkflowView.Direction.Forward)
  }

  private fun startProductsSelection(direction: ProductsWorkflowView.Direction) {
    // The products workflow receives only the refinance id, not the whole object.
    val productTransactionType = ProductTransactionType.Refinance(refinance.id)
    ProductsWorkflowActivityArgs(productTransactionType, direction)
        .launchForSelectProductsResult(this)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.refi, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.support -> {
        navigateToSupportFragment()
        true
      }
      else ->
        super.onOptionsItemSelected(item)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only SELECT_PRODUCTS is handled. Other codes, and result codes not listed, are ignored.
    when (requestCode) {
      ProductsWorkflowActivity.RequestCodes.SELECT_PRODUCTS -> {
        when (resultCode) {
          ProductsWorkflowActivity.ResultCodes.COMPLETED_SUBMIT_PRODUCTS -> {
            // If data is null or has no Refinance under "result", the else branch throws.
            val updatedRefinance = data?.getParcelableExtra<Refinance?>("result")
            if (updatedRefinance != null) {
              onFinishedSelectingProducts(updatedRefinance)
            } else {
              throw Exception("expected final product finalProductSelections in extras in intent from " +
                  "activity result. instead the intent is: $data")
            }
          }
          ProductsWorkflowActivity.ResultCodes.CANCELED_SUBMIT_PRODUCTS -> {
            onCanceledSelectingProducts()
          }
          ProductsWorkflowActivity.ResultCodes.NOTHING_TO_SUBMIT -> {
            // data!! and the cast throw if the intent or its "direction" extra is missing.
            handleNothingToSubmit(data!!.getSerializableExtra("direction") as ProductsWorkflowView.Direction)
          }
        }
      }
    }
  }

  /**
   * This handles the case when all the customer has to do is select no products. There is no work
   * to be done.
   */
  private fun handleNothingToSubmit(direction: ProductsWorkflowView.Direction) {
    when (direction) {
      ProductsWorkflowView.Direction.Forward -> {
        // Passing null keeps the stored refinance, because the products step returned no update.
        navigateToReview(null)
      }
      ProductsWorkflowView.Direction.Backward -> {
        navigateToEdit()
      }
    }
  }

  /**
   * User pressed cancel while on products workflow
   */
  private fun onCanceledSelectingProducts() {
    navigateToEdit()
  }

  /**
   * User finished selecting products - move on to review.
   */
  private fun onFinishedSelectingProducts(updatedRefinance: Refinance) {
    navigateToReview(updatedRefinance)
  }

  private fun navigateToSupportFragment() {
    SupportDialogFragment.newInstance().show(supportFragmentManager, SupportDialogFragment.TAG)
  }

  private fun navigateToEdit() {
    // Builds the edit screen from the stored refinance, so it reopens with the latest values, such
    // as those returned by products.
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, EditTermsFragment.newInstance(refinance),
            "EditTermsFragment")
        .commit()
  }

  private fun navigateToReview(updatedRefinance: Refinance?) {
    // Only a non-null argument replaces the stored refinance.
    updatedRefinance?.let { refinance = updatedRefinance }

    // The four animations are enter, exit, pop enter and pop exit, in that order.
    supportFragmentManager.beginTransaction()
        .addToBackStack(null)
        .setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_left,
            R.anim.slide_in_right,
            R.anim.slide_out_right)
        .replace(R.id.fragment_container, ReviewTermsFragment.newInstance(refinance),
            "ReviewTermsFragment")
        .commit()
  }

  override fun onBackPressed() {
    // Example: back on review launches products with Backward; if products reports nothing to
    // submit, handleNothingToSubmit then returns to edit.
    if (onReviewTerms()) {
      startProductsSelection(ProductsWorkflowView.Direction.Backward)
    } else {
      finish()
    }
  }

  private fun onReviewTerms(): Boolean {
    // Checks whichever fragment currently fills the container.
    return supportFragmentManager.findFragmentById(R.id.fragment_container) is ReviewTermsFragment
  }

  companion object {
    private const val KEY_REFINANCE = "key_refinance"

    @JvmStatic
    fun createIntent(context: Context, refinance: Refinance): Intent {
      val intent = Intent(context, RefiTermsActivity::class.java)
      intent.putExtra(KEY_REFINANCE, refinance)
      return intent
    }
  }
}
