/*
 * Binds the fragment's recycler, message input and send button to views found under a source view,
 * and routes the send button's clicks to onSendClicked through a debouncing listener; unbind
 * undoes all of this.
 */
package com.prilelin.features.inbox.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View sendButtonView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, com.prilelin.R.id.message_edit_text, "field 'messageEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, com.prilelin.R.id.send_button, "field 'sendButton' and method 'onSendClicked'");
    target.sendButton = Utils.castView(view, com.prilelin.R.id.send_button, "field 'sendButton'", ImageButton.class);
    // The button view is kept so unbind can detach its click listener after the fragment's field
    // is cleared.
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.messageEditText = null;
    target.sendButton = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
