/*
 * Hosts the offer review screen and its single fragment. onCreate reads the listing and offer ids
 * and builds the dependency component from them. It injects the activity before calling super so
 * that fragments restored during super.onCreate can be injected in onAttachFragment. In onStart
 * the view model's offer stream records the loaded offer, which back navigation uses to reopen the
 * products workflow. Results from that workflow pass through an activity result bus: a completed
 * submission swaps in a freshly injected fragment, while cancel or nothing-to-submit fall through
 * to default back handling.
 */
package com.prilelin.features.offer.review;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.prilelin.R;
import com.prilelin.api.models.Offer;
import com.prilelin.base.BaseRxActivity;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.di.AppComponent;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivityArgs;
import com.prilelin.util.activityresult.ActivityResult;
import com.prilelin.util.activityresult.ActivityResultBus;
import com.prilelin.util.activityresult.ActivityResultsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

import timber.log.Timber;

import rx.Observable;
import rx.functions.Action1;

public final class OfferReviewActivity
  extends BaseRxActivity
{
  /**
   * Created on first use by _$_findCachedViewById and keyed by view id.
   */
  private HashMap _$_findViewCache;
  private OfferReviewActivityArgs args;
  /**
   * Must be non-null before any fragment attaches, because onAttachFragment injects through it;
   * rebuildComponent replaces it after a submission.
   */
  private OfferReviewComponent component;
  private final ActivityResultBus activityResults;
  private final CompositeDisposable disposables;
  /**
   * Stays null until the view model's offer stream emits, and onBackPressed uses null to choose
   * the default back behaviour.
   */
  private Offer offer;
  @Inject
  public OfferReviewViewModel viewModel;
  
  public OfferReviewActivity()
  {
    activityResults = new ActivityResultBus();
    disposables = new CompositeDisposable();
  }
  
  private final void initFragment()
  {
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    // The arguments are enter, exit, popEnter and popExit, so entering and popping-exit run with
    // no animation.
    transaction.setCustomAnimations(0, R.anim.slide_in_left, R.anim.slide_in_right, 0);
    // The tag is how removeFragment finds this fragment later.
    transaction.replace(R.id.fragment_container, OfferReviewFragment.Companion.newInstance(), "OfferReviewFragment");
    transaction.commit();
  }
  
  private final void initializeOfferReviewComponent()
  {
    // args must already be set, which onCreate guarantees by resolving them first.
    AppComponent appComponent = ComponentManager.Companion.getComponent().getAppComponent();
    int listingId = args.getListingId();
    int offerId = args.getOfferId();
    component = appComponent.offerReviewComponent(new OfferReviewModule(listingId, offerId));
  }
  
  private final void inject()
  {
    component.inject(this);
  }
  
  private final void rebuildComponent()
  {
    AppComponent appComponent = ComponentManager.Companion.getComponent().getAppComponent();
    int listingId = args.getListingId();
    int offerId = args.getOfferId();
    component = appComponent.offerReviewComponent(new OfferReviewModule(listingId, offerId));
  }
  
  private final void removeFragment()
  {
    // If no fragment carries the tag, nothing is removed.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("OfferReviewFragment");
    if (fragment != null)
    {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.remove(fragment);
      transaction.commit();
    }
  }
  
  private final void resetAfterNewProductSubmissions(Offer offer)
  {
    // The component is rebuilt before initFragment, so the new fragment is injected from the new
    // component when onAttachFragment runs.
    removeFragment();
    rebuildComponent();
    initFragment();
  }
  
  public void _$_clearFindViewByIdCache()
  {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  public View _$_findCachedViewById(int id)
  {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    // A null lookup result is also stored, but get then returns null again, so findViewById is
    // simply repeated on the next call.
    View view = (View)_$_findViewCache.get(id);
    if (view == null)
    {
      view = findViewById(id);
      _$_findViewCache.put(id, view);
    }
    return view;
  }
  
  public final OfferReviewViewModel getViewModel()
  {
    return viewModel;
  }
  
  @Override
  public void onAttachFragment(Fragment fragment)
  {
    super.onAttachFragment(fragment);
    // Other fragment types attach without injection.
    if (fragment instanceof OfferReviewFragment) {
      component.inject((OfferReviewFragment)fragment);
    }
  }
  
  // Going back reopens the products workflow for the loaded offer.
  @Override
  public void onBackPressed()
  {
    if (offer != null)
    {
      // The products workflow is reopened as a purchase for this offer, moving backward, and its
      // outcome returns through onActivityResult.
      ProductTransactionType type = new ProductTransactionType.Purchase(offer.getId());
      ProductsWorkflowView.Direction direction = ProductsWorkflowView.Direction.Backward;
      new ProductsWorkflowActivityArgs(type, direction).launchForSelectProductsResult(this);
    }
    else
    {
      super.onBackPressed();
    }
  }
  
  @Override
  public void onDispose()
  {
    super.onDispose();
    viewModel.dispose();
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    OfferReviewActivityArgsSerialization serialization = OfferReviewActivityArgsSerialization.INSTANCE;
    serialization.toBundle(outState, args);
  }
  
  public final void setViewModel(OfferReviewViewModel viewModel)
  {
    this.viewModel = viewModel;
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Every result goes to the bus; the handling lives in the subscriber added in onStart.
    activityResults.dispatch(new ActivityResult(requestCode, resultCode, data));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The args come from the saved state or the launching activity, and must be set before the
    // component is built from their ids.
    args = OfferReviewActivityArgsSerialization.INSTANCE.fromOnCreate(savedInstanceState, this);
    initializeOfferReviewComponent();
    inject();
    // Injection happens first because super.onCreate may reattach saved fragments, which
    // onAttachFragment injects through component.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_no_toolbar);
    // After recreation the fragment manager restores the fragment itself, so a new one is added
    // only on a first launch.
    if (savedInstanceState == null) {
      initFragment();
    }
  }
  
  @Override
  protected void onStart()
  {
    super.onStart();
    // A fresh subscription is made on each start and dropped in onStop through disposables.
    Disposable disposable = ActivityResultsKt.asObservable(activityResults).subscribe(new Consumer<ActivityResult>()
    {
      @Override
      public void accept(ActivityResult result)
      {
        int resultCode = result.getResultCode();
        // COMPLETED_SUBMIT_PRODUCTS brings back an updated offer; CANCELED_SUBMIT_PRODUCTS and
        // NOTHING_TO_SUBMIT close this screen.
        if (resultCode == ProductsWorkflowActivity.ResultCodes.COMPLETED_SUBMIT_PRODUCTS)
        {
          // This result is expected to carry the updated offer as a parcelable extra under
          // "result".
          Intent data = result.getData();
          // The extra is read without a null check, so a missing Intent would fail here.
          Offer updatedOffer = (Offer)data.getParcelableExtra("result");
          resetAfterNewProductSubmissions(updatedOffer);
        }
        else if (resultCode == ProductsWorkflowActivity.ResultCodes.CANCELED_SUBMIT_PRODUCTS
            || resultCode == ProductsWorkflowActivity.ResultCodes.NOTHING_TO_SUBMIT)
        {
          // This calls the base back handling directly, bypassing this class's override, which
          // would reopen the workflow once an offer is loaded.
          OfferReviewActivity.super.onBackPressed();
        }
      }
    });
    ReactiveSchedulersKt.addTo(disposables, disposable);
    // Errors are only logged, so offer keeps its last value or stays null.
    viewModel.offer().compose((Observable.Transformer)bindToLifecycle()).subscribe(new Action1<Offer>()
    {
      @Override
      public void call(Offer loadedOffer)
      {
        offer = loadedOffer;
      }
    }, new Action1<Throwable>()
    {
      @Override
      public void call(Throwable e)
      {
        Timber.d(e);
      }
    });
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    // clear disposes the current subscriptions but leaves the composite usable for the next
    // onStart.
    disposables.clear();
  }
}
