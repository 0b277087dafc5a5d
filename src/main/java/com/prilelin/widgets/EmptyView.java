/*
 * Shows an image and a message for an empty state, chosen from a fixed set by an integer type. The
 * constructor inflates view_empty, binds the two views through ButterKnife, and then applies the
 * type read from the EmptyView attribute. setEmptyViewType can switch the type later.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.ui.R;

public class EmptyView extends LinearLayout {

  @BindView(R.id.image)
  ImageView imageView;
  @BindView(com.prilelin.R.id.message)
  TextView textMessage;

  public EmptyView(Context context) {
    this(context, null);
  }

  public EmptyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout(context);
    applyAttributes(attrs);
  }

  private void inflateLayout(Context context) {
    LayoutInflater.from(context).inflate(com.prilelin.R.layout.view_empty, this);
    // Fills imageView and textMessage through EmptyView_ViewBinding. They must be bound before
    // applyAttributes uses them.
    ButterKnife.bind(this);
  }

  private void applyAttributes(AttributeSet attrs) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, com.prilelin.R.styleable.EmptyView, 0, 0);
    // Attribute 0 holds the type. The default of 0 keeps the layout's own image and text.
    int emptyViewType = a.getInt(0, 0);
    a.recycle();
    setEmptyViewType(emptyViewType);
  }

  private void setContent(int imageResource, String message) {
    imageView.setImageResource(imageResource);
    textMessage.setText(message);
  }

  /**
   * Types 0, 4, 6 and any value not listed change nothing, so the previous image and message stay.
   * Types 7 to 10 share the not_provided string resource and differ only in their icon; the other
   * types use fixed English messages.
   */
  public void setEmptyViewType(int viewType) {
    switch (viewType) {
      case 0:
        break;
      case 1:
        setContent(com.prilelin.R.drawable.empty_inbox, "You have nothing in your inbox.");
        break;
      case 2:
        setContent(com.prilelin.R.drawable.empty_messages, "You have no messages.");
        break;
      case 3:
        setContent(com.prilelin.R.drawable.empty_offer, "You have no offers.");
        break;
      case 5:
        setContent(com.prilelin.R.drawable.empy_todos, "You have no to-dos.");
        break;
      case 7:
        setContent(com.prilelin.R.drawable.ic_bank, getResources().getString(com.prilelin.R.string.not_provided));
        break;
      case 8:
        setContent(com.prilelin.R.drawable.ic_insurance, getResources().getString(com.prilelin.R.string.not_provided));
        break;
      case 9:
        setContent(com.prilelin.R.drawable.ic_employment_info, getResources().getString(com.prilelin.R.string.not_provided));
        break;
      case 10:
        setContent(com.prilelin.R.drawable.ic_pay_stub, getResources().getString(com.prilelin.R.string.not_provided));
        break;
      case 11:
        setContent(com.prilelin.R.drawable.ic_file_cabinet, "This is where you can find your legal paperwork and transaction documentation.");
        break;
      case 12:
        setContent(com.prilelin.R.drawable.ic_notifications_grey_48px, "You have no notifications");
        break;
    }
  }

}
