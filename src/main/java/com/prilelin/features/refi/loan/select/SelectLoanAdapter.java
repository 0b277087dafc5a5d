/*
 * Supplies a RecyclerView with the user's open tradelines followed by one trailing row for
 * entering a loan by hand. The row type depends on position alone: every index below the list size
 * is a loan row, and the final index is the add row. Loan rows show the lender name and a
 * formatted amount. Clicks go to the OnAddLenderClickListener, either with the chosen tradeline's
 * index or as a request for manual entry.
 */
package com.prilelin.features.refi.loan.select;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.api.models.Tradeline;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.widgets.AddAnotherItemView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectLoanAdapter
  extends BaseRecyclerAdapter<RecyclerView.ViewHolder>
{
  public static final Companion Companion = new Companion(null);
  /**
   * These codes also appear as the literals 1 and 2 in getItemViewType, onBindViewHolder and
   * onCreateViewHolder, so all of those places must change together.
   */
  private static final int TYPE_ADD = 2;
  private static final int TYPE_LOAN_ITEM = 1;
  private final OnAddLenderClickListener listener;
  /**
   * The list is stored by reference and nothing here calls a notify method, so later changes to it
   * are not announced to the RecyclerView.
   */
  private final List<Tradeline> openTradelines;
  
  public SelectLoanAdapter(Context context, OnAddLenderClickListener listener, List<Tradeline> openTradelines)
  {
    super(context);
    this.listener = listener;
    this.openTradelines = openTradelines;
  }
  
  @Override
  public int getItemCount()
  {
    // One extra row for the "add lender" button
    return openTradelines.size() + 1;
  }
  
  @Override
  public int getItemViewType(int position)
  {
    // For example, with three tradelines, positions 0 to 2 are loan rows and position 3, the last
    // of four, is the add row. An empty list yields only the add row.
    if (position < openTradelines.size()) {
      return 1;
    }
    return 2;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // The add row has nothing to bind, because its text and click handler are fixed when it is
    // created.
    if (getItemViewType(position) == 1) {
      ((LoanItemViewHolder)holder).bind(position);
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // Any viewType other than 1 falls through to the add row, which is built in code instead of
    // inflated.
    if (viewType == 1)
    {
      View view = inflater.inflate(R.layout.view_holder_loan_item, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…loan_item, parent, false)");
      final RecyclerView.ViewHolder holder = new LoanItemViewHolder(view);
      holder.itemView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View clickedView)
        {
          // The position is read at click time instead of being captured, because holders are
          // reused for other rows. NO_POSITION appears while the adapter is between updates, and
          // such clicks are dropped.
          int position = holder.getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            // The listener gets the tradeline's own index string, not the row position, so the
            // list order does not leak into the selection.
            listener.onLenderSelected(openTradelines.get(position).getTradelineIndex());
          }
        }
      });
      return holder;
    }
    View view = new AddAnotherItemView(getContext(), R.string.manually_enter_loan);
    RecyclerView.ViewHolder holder = new ButtonHolder(view);
    holder.itemView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        listener.onAddLenderClicked();
      }
    });
    return holder;
  }
  
  public static abstract interface OnAddLenderClickListener
  {
    public abstract void onAddLenderClicked();
    
    public abstract void onLenderSelected(String tradelineIndex);
  }
  
  public final class ButtonHolder
    extends RecyclerView.ViewHolder
  {
    public ButtonHolder(View itemView)
    {
      super(itemView);
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
  
  /**
   * This is an inner class so that bind can read the adapter's openTradelines. ButterKnife fills
   * both text views in the constructor, and the getters throw if they are read before that.
   */
  public final class LoanItemViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.lender_name)
    public TextView lenderName;
    @BindView(R.id.loan_amount)
    public TextView loanAmount;
    
    public LoanItemViewHolder(View itemView)
    {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    
    public final TextView getLenderName()
    {
      TextView lenderName = this.lenderName;
      if (lenderName == null) {
        Intrinsics.throwUninitializedPropertyAccessException("lenderName");
      }
      return lenderName;
    }
    
    public final TextView getLoanAmount()
    {
      TextView loanAmount = this.loanAmount;
      if (loanAmount == null) {
        Intrinsics.throwUninitializedPropertyAccessException("loanAmount");
      }
      return loanAmount;
    }
    
    public final void setLenderName(TextView lenderName)
    {
      Intrinsics.checkParameterIsNotNull(lenderName, "<set-?>");
      this.lenderName = lenderName;
    }
    
    public final void setLoanAmount(TextView loanAmount)
    {
      Intrinsics.checkParameterIsNotNull(loanAmount, "<set-?>");
      this.loanAmount = loanAmount;
    }
    
    public final void bind(int position)
    {
      Tradeline tradeline = openTradelines.get(position);
      // component3 is cast to int before formatting, so only the whole-number part reaches the
      // text.
      int amount = (int)tradeline.component3();
      TextView textView = lenderName;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("lenderName");
      }
      textView.setText(tradeline.component2());
      textView = loanAmount;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("loanAmount");
      }
      View view = itemView;
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
      // The amount is formatted with the loan_monthly_amount string resource, using the context of
      // the row view itself.
      textView.setText(view.getContext().getString(R.string.loan_monthly_amount, new Object[] { Integer.valueOf(amount) }));
    }
  }
}
