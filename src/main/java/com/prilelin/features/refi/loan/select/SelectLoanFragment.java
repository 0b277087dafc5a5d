/*
 * Lists the loans on the user's open tradelines for one vehicle and lets the user pick one or
 * switch to manual entry. The vehicle and refinance arrive as arguments from newInstance. onCreate
 * reads them from saved state or those arguments, and onSaveInstanceState writes them back under
 * the same keys. Once the view exists, initView sets the title and fills the list with a
 * SelectLoanAdapter, using this fragment as its click listener. Picks go to the injected
 * SelectLoanViewModel. onCreate must run before the view and click methods, which throw if vehicle
 * or refinance is unset.
 */
package com.prilelin.features.refi.loan.select;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Refinance;
import com.prilelin.api.models.Tradeline;
import com.prilelin.api.models.Vehicle;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.recycler.SpacedDividerDecoration;
import com.prilelin.util.helpers.RefinanceKt;
import com.prilelin.util.helpers.VehicleKt;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectLoanFragment
  extends BaseRxFragment
  implements LifecycleTarget, SelectLoanAdapter.OnAddLenderClickListener
{
  /**
   * These bundle keys are shared by newInstance, onCreate and onSaveInstanceState, and those
   * methods spell the strings out, so a rename must touch every use.
   */
  private static final String KEY_REFINANCE = "key_refinance";
  private static final String KEY_VEHICLE = "key_vehicle";
  public static final SelectLoanFragment.Companion Companion = new SelectLoanFragment.Companion(null);
  public static final String TAG = "SelectLoanFragment";
  @BindView(R.id.recycler_lenders)
  public RecyclerView recyclerLenders;
  /**
   * onLenderSelected replaces this with the result of RefinanceKt.withTradelineIndex, so state
   * saved afterwards holds the updated value.
   */
  private Refinance refinance;
  @BindView(com.prilelin.api.R.id.title)
  public TextView title;
  private Vehicle vehicle;
  /**
   * Set by injection, and getViewModel and both click handlers throw while it is still null.
   */
  @Inject
  public SelectLoanViewModel viewModel;
  
  public final RecyclerView getRecyclerLenders()
  {
    RecyclerView recyclerLenders = this.recyclerLenders;
    if (recyclerLenders == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerLenders");
    }
    return recyclerLenders;
  }
  
  public final TextView getTitle()
  {
    TextView title = this.title;
    if (title == null) {
      Intrinsics.throwUninitializedPropertyAccessException("title");
    }
    return title;
  }
  
  public final SelectLoanViewModel getViewModel()
  {
    SelectLoanViewModel viewModel = this.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return viewModel;
  }
  
  /**
   * Needs title and recyclerLenders bound and vehicle and refinance set by onCreate, and any of
   * them still null throws.
   */
  private final void initView()
  {
    TextView titleView = title;
    if (titleView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("title");
    }
    Vehicle currentVehicle = vehicle;
    if (currentVehicle == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vehicle");
    }
    // The title fills the select_loan_title string with the vehicle's display title from
    // VehicleKt.title.
    titleView.setText(getString(R.string.select_loan_title, new Object[] { VehicleKt.title(currentVehicle) }));
    RecyclerView lendersView = recyclerLenders;
    if (lendersView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerLenders");
    }
    lendersView.setLayoutManager(new LinearLayoutManager(getContext()));
    lendersView = recyclerLenders;
    if (lendersView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerLenders");
    }
    lendersView.addItemDecoration(new SpacedDividerDecoration(getContext()));
    Context context = getContext();
    if (context == null) {
      Intrinsics.throwNpe();
    }
    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
    // The fragment itself is the adapter's listener, so row clicks arrive at onLenderSelected and
    // onAddLenderClicked below.
    SelectLoanAdapter.OnAddLenderClickListener listener = this;
    Refinance currentRefinance = refinance;
    if (currentRefinance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("refinance");
    }
    List<Tradeline> openTradelines = currentRefinance.getOpenTradelines();
    // A refinance without an open tradelines list throws here. An empty list still works and shows
    // only the manual entry row.
    if (openTradelines == null) {
      Intrinsics.throwNpe();
    }
    SelectLoanAdapter adapter = new SelectLoanAdapter(context, listener, openTradelines);
    RecyclerView recyclerView = recyclerLenders;
    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerLenders");
    }
    recyclerView.setAdapter((RecyclerView.Adapter)adapter);
  }
  
  public final void setRecyclerLenders(RecyclerView recyclerLenders)
  {
    Intrinsics.checkParameterIsNotNull(recyclerLenders, "<set-?>");
    this.recyclerLenders = recyclerLenders;
  }
  
  public final void setTitle(TextView title)
  {
    Intrinsics.checkParameterIsNotNull(title, "<set-?>");
    this.title = title;
  }
  
  public final void setViewModel(SelectLoanViewModel viewModel)
  {
    Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
    this.viewModel = viewModel;
  }
  
  /**
   * Reached from the adapter's trailing row, and it only hands the request to the view model.
   */
  @Override
  public void onAddLenderClicked()
  {
    SelectLoanViewModel currentViewModel = viewModel;
    if (currentViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    currentViewModel.openManualEntry();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Restore from saved state, falling back to the fragment arguments
    Bundle bundle = savedInstanceState;
    // Saved state takes priority so that a refinance updated by onLenderSelected survives
    // recreation instead of reverting to the original arguments.
    if (savedInstanceState == null)
    {
      bundle = getArguments();
      if (bundle == null) {
        Intrinsics.throwNpe();
      }
      Intrinsics.checkExpressionValueIsNotNull(bundle, "arguments!!");
    }
    Parcelable vehicleParcelable = bundle.getParcelable("key_vehicle");
    // The getParcelable result is checked, so a bundle missing either key fails here instead of
    // later in initView.
    Intrinsics.checkExpressionValueIsNotNull(vehicleParcelable, "bundle.getParcelable(KEY_VEHICLE)");
    vehicle = ((Vehicle)vehicleParcelable);
    Parcelable refinanceParcelable = bundle.getParcelable("key_refinance");
    Intrinsics.checkExpressionValueIsNotNull(refinanceParcelable, "bundle.getParcelable(KEY_REFINANCE)");
    refinance = ((Refinance)refinanceParcelable);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_select_loan, container, false);
  }
  
  @Override
  public void onLenderSelected(String tradelineIndex)
  {
    Intrinsics.checkParameterIsNotNull(tradelineIndex, "tradelineIndex");
    Refinance currentRefinance = refinance;
    if (currentRefinance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("refinance");
    }
    // The stored refinance is updated before the view model is told, so any state saved after the
    // pick already carries the chosen index.
    refinance = RefinanceKt.withTradelineIndex(currentRefinance, tradelineIndex);
    SelectLoanViewModel currentViewModel = viewModel;
    if (currentViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    currentViewModel.verifySelectedLender(tradelineIndex);
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    Intrinsics.checkParameterIsNotNull(outState, "outState");
    super.onSaveInstanceState(outState);
    Vehicle currentVehicle = vehicle;
    if (currentVehicle == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vehicle");
    }
    // Writes the same keys that onCreate reads, which lets a recreated fragment restore exactly
    // these two values.
    outState.putParcelable("key_vehicle", currentVehicle);
    Refinance currentRefinance = refinance;
    if (currentRefinance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("refinance");
    }
    outState.putParcelable("key_refinance", currentRefinance);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // initView runs here because it needs the view fields, which are not available in onCreate.
    initView();
  }
  
  public static final SelectLoanFragment newInstance(Vehicle vehicle, Refinance refinance)
  {
    return Companion.newInstance(vehicle, refinance);
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
    
    /**
     * Puts vehicle and refinance in the arguments bundle, where onCreate finds them on first
     * creation.
     */
    public final SelectLoanFragment newInstance(Vehicle vehicle, Refinance refinance)
    {
      try
      {
        // Reflective creation relies on the public no-argument constructor. Anything it throws,
        // checked or not, is passed on unchanged through rethrow.
        Fragment fragment = SelectLoanFragment.class.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_vehicle", vehicle);
        bundle.putParcelable("key_refinance", refinance);
        fragment.setArguments(bundle);
        return (SelectLoanFragment)fragment;
      }
      catch (Throwable thrown)
      {
        throw rethrow(thrown);
      }
    }
    
    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
      // The unchecked cast to T lets a checked exception escape without a throws clause. The
      // RuntimeException return type only lets callers write throw rethrow(...), because the
      // method never returns normally.
      throw (T)thrown;
    }
  }
}
