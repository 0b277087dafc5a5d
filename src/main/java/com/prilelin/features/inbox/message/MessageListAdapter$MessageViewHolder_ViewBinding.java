/*
 * Binds the three child views of one message row (content text, details text and avatar) to a
 * MessageViewHolder's fields, and clears them on unbind.
 */
package com.prilelin.features.inbox.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.views.AvatarImageView;

public class MessageListAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MessageViewHolder target;

  @UiThread
  public MessageListAdapter$MessageViewHolder_ViewBinding(MessageListAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id or holds another view type, so both the
    // left and the right row layouts must contain all three ids.
    target.message = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'message'", TextView.class);
    target.messageDetails = Utils.findRequiredViewAsType(source, R.id.message_details, "field 'messageDetails'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.message_user_icon, "field 'icon'", AvatarImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.messageDetails = null;
    target.icon = null;
  }
}
