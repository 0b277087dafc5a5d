/*
 * A clickable vertical panel that inflates its own layout, uses a white selector drawable as its
 * background and forwards a click anywhere on the panel to the listener given in setData. setData
 * formats the average monthly savings into a string resource, writes it into the description text
 * and then stores the listener. A click before setData does nothing because the listener is still
 * null.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilelin.R;
import com.prilelin.ui.widgets.text.Body1TextView;

public final class VehicleRefiView
  extends LinearLayout
{
  private VehicleRefiViewClickListener listener;
  
  public VehicleRefiView(Context context)
  {
    super(context);
    init(context);
  }
  
  private final void init(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.view_vehicle_refi, this);
    setOrientation(VERTICAL);
    Drawable background = getResources().getDrawable(R.drawable.default_selector_white);
    setBackground(background);
    // The handler is set on the panel itself, so taps on any child that has no listener of its own
    // reach it.
    setOnClickListener(this::onClick$app_productionRelease);
  }
  
  public final void setData(Setter setter)
  {
    // The savings are boxed into the format arguments; for example, 45 fills the resource's
    // placeholder with 45.
    String description = getResources().getString(R.string.refinance_view_content, new Object[] { Integer.valueOf(setter.getAverageMonthlySavings()) });
    // Looked up on each call rather than cached, so the layout inflated in init must contain a
    // Body1TextView with this id.
    Body1TextView textDescription = (Body1TextView)findViewById(R.id.textDescription);
    textDescription.setText(description);
    // Always hidden; the setter's visibility is not applied.
    setVisibility(View.GONE);
    listener = setter.getListener();
  }
  
  public final void onClick$app_productionRelease(View view)
  {
    // Copied into a local so the null check and the call see the same reference.
    VehicleRefiViewClickListener listener = this.listener;
    if (listener != null) {
      listener.onRefinancePanelClicked();
    }
  }
  
  public VehicleRefiView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }
  
  public VehicleRefiView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init(context);
  }
  
  public static abstract interface VehicleRefiViewClickListener
  {
    public abstract void onRefinancePanelClicked();
  }
  
  /**
   * Carries the savings amount, a visibility value and a listener into setData. Only the listener
   * can change after construction.
   */
  public static final class Setter
  {
    private final int averageMonthlySavings;
    private final int refiVisibility;
    private VehicleRefiView.VehicleRefiViewClickListener listener;
    
    public Setter(int averageMonthlySavings, int refiVisibility, VehicleRefiViewClickListener listener)
    {
      this.averageMonthlySavings = averageMonthlySavings;
      this.refiVisibility = refiVisibility;
      this.listener = listener;
    }
    
    public final int getAverageMonthlySavings()
    {
      return averageMonthlySavings;
    }
    
    public final int getRefiVisibility()
    {
      return refiVisibility;
    }
    
    public final VehicleRefiView.VehicleRefiViewClickListener getListener()
    {
      return listener;
    }
    
    public final void setListener(VehicleRefiView.VehicleRefiViewClickListener listener)
    {
      this.listener = listener;
    }
  }
}
