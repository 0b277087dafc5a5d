/*
 * A compound view that inflates its own layout into itself and binds four child views plus a
 * learn-more button. Callers push content through setData with a Setter, which also supplies the
 * listener that the button click forwards to. Until setData runs the listener is null and clicks
 * do nothing. The getters and setters expose the bound child views directly.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;

public final class VehiclePriceView
  extends RelativeLayout
{
  @BindView(R.id.monthly_payment_container)
  public LinearLayout monthlyPaymentContainer;
  @BindView(R.id.text_estimated_value)
  public TextView textEstimatedValue;
  @BindView(R.id.text_monthly_payment)
  public TextView textMonthlyPayment;
  @BindView(R.id.text_price_label)
  public TextView textPriceLabel;
  /**
   * Set only by setData and read on each learn-more click; it stays null until setData is called.
   */
  private MonthlyPaymentInfoListener listener;
  
  public final TextView getTextPriceLabel()
  {
    return textPriceLabel;
  }
  
  public final void setTextPriceLabel(TextView textPriceLabel)
  {
    this.textPriceLabel = textPriceLabel;
  }
  
  public final TextView getTextEstimatedValue()
  {
    return textEstimatedValue;
  }
  
  public final void setTextEstimatedValue(TextView textEstimatedValue)
  {
    this.textEstimatedValue = textEstimatedValue;
  }
  
  public final LinearLayout getMonthlyPaymentContainer()
  {
    return monthlyPaymentContainer;
  }
  
  public final void setMonthlyPaymentContainer(LinearLayout monthlyPaymentContainer)
  {
    this.monthlyPaymentContainer = monthlyPaymentContainer;
  }
  
  public final TextView getTextMonthlyPayment()
  {
    return textMonthlyPayment;
  }
  
  public final void setTextMonthlyPayment(TextView textMonthlyPayment)
  {
    this.textMonthlyPayment = textMonthlyPayment;
  }
  
  public VehiclePriceView(Context context)
  {
    super(context);
    init(context);
  }
  
  public VehiclePriceView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }
  
  public VehiclePriceView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context);
  }
  
  /**
   * Every constructor ends here. bind must follow inflate because it looks up the child views that
   * inflate has just attached to this layout.
   */
  private final void init(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.view_vehicle_price, this);
    ButterKnife.bind(this);
  }
  
  /**
   * The click is wired by the generated binding class, which calls this method from the button's
   * listener.
   */
  @OnClick(R.id.button_learn_more)
  public final void onLearnMoreClicked$app_productionRelease()
  {
    // Copied into a local so the null check and the call use the same reference.
    MonthlyPaymentInfoListener listener = this.listener;
    if (listener != null) {
      listener.onLearnMoreClicked();
    }
  }
  
  /**
   * Each call replaces the label, the estimated value, the monthly payment text and the listener,
   * passing the Setter's strings straight to setText.
   */
  public final void setData(Setter setter)
  {
    textPriceLabel.setText(setter.getTextPriceLabel());
    textEstimatedValue.setText(setter.getTextEstimatedValue());
    // Always hidden; the setter's monthly payment visibility is not applied.
    monthlyPaymentContainer.setVisibility(View.GONE);
    textMonthlyPayment.setText(setter.getTextMonthlyPayment());
    listener = setter.getListener();
  }
  
  public static abstract interface MonthlyPaymentInfoListener
  {
    public abstract void onLearnMoreClicked();
  }
  
  /**
   * Holds the display values for one setData call. The text fields and the visibility are fixed at
   * construction, while the listener can be swapped afterwards.
   */
  public static final class Setter
  {
    private final String textPriceLabel;
    private final String textEstimatedValue;
    private final int monthlyPaymentVisibility;
    private final String textMonthlyPayment;
    private MonthlyPaymentInfoListener listener;
    
    public Setter(String textPriceLabel, String textEstimatedValue, int monthlyPaymentVisibility, String textMonthlyPayment, MonthlyPaymentInfoListener listener)
    {
      this.textPriceLabel = textPriceLabel;
      this.textEstimatedValue = textEstimatedValue;
      this.monthlyPaymentVisibility = monthlyPaymentVisibility;
      this.textMonthlyPayment = textMonthlyPayment;
      this.listener = listener;
    }
    
    public final String getTextPriceLabel()
    {
      return textPriceLabel;
    }
    
    public final String getTextEstimatedValue()
    {
      return textEstimatedValue;
    }
    
    public final int getMonthlyPaymentVisibility()
    {
      return monthlyPaymentVisibility;
    }
    
    public final String getTextMonthlyPayment()
    {
      return textMonthlyPayment;
    }
    
    public final MonthlyPaymentInfoListener getListener()
    {
      return listener;
    }
    
    public final void setListener(MonthlyPaymentInfoListener listener)
    {
      this.listener = listener;
    }
  }
}
