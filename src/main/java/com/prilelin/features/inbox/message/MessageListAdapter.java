/*
 * Shows the messages of one conversation in a RecyclerView. Items are stored in a list but drawn
 * in reverse, so each adapter position is mapped to the list from its end. A message added with
 * addMessage goes to list index 0 and appears at the last position. Rows get one of two view types
 * by comparing the sender id with the viewer id, which picks a left or a right layout. Binding
 * fills the date label, avatar and verified badge, renders content as HTML or as linkified text,
 * and passes avatar taps to the listener set through setOnAvatarClickListener.
 */
package com.prilelin.features.inbox.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.api.models.Message;
import com.prilelin.api.models.MessageContentType;
import com.prilelin.api.models.MessageUser;
import com.prilelin.common.util.DateUtils;
import com.prilelin.ui.widgets.views.AvatarImageView;
import com.prilelin.util.helpers.ImageUtilsKt;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to hold all the messages in the current conversation
 */
class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for messages whose sender is not the viewer; it is also the switch key in
     * onCreateViewHolder and onBindViewHolder.
     */
    private static final int MESSAGE_LEFT = 0;

    private static final int MESSAGE_RIGHT = 1;

    private final LayoutInflater inflater;

    private List<Message> messages;

    /**
     * Id of the viewing user; getItemViewType calls equals on it, so it must not be null.
     */
    private final Integer viewerId;

    private final Context context;

    /**
     * Must be set before any avatar is tapped, since the click handler calls the listener without
     * a null check.
     */
    void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    private OnAvatarClickListener onAvatarClickListener;

    /**
     * Method to receive messages list
     * @param items the messages to show
     */
    public void setMessages(List<Message> items) {
        // Copies the input so later changes to the caller's list do not change what is shown, then
        // redraws every row because all positions may shift.
        messages = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Adds an item to the front of the messages list.
     *
     * @param item the message to add
     */
    void addMessage(Message item) {
        // Skip messages that are already in the list
        if (!messages.contains(item)) {
            // Inserting at index 0 puts the item at the last adapter position. With three messages
            // already held, the list grows to four and getItem(3) reads index 4 - 3 - 1 = 0, which
            // matches the notified position 3.
            messages.add(0, item);
            // List index 0 is shown at the last adapter position
            notifyItemInserted(messages.size() - 1);
        }
    }

    /**
     * @param context Context for layout inflater
     */
    MessageListAdapter(Context context, Integer viewerId) {
        // Stable ids come from getItemId, which uses each message's id, so RecyclerView can match
        // rows to messages across notifyDataSetChanged.
        setHasStableIds(true);
        inflater = LayoutInflater.from(context);
        // Starts empty so getItemCount and addMessage work before setMessages is first called.
        messages = new ArrayList<>(0);
        this.viewerId = viewerId;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent without attaching gives the row the parent's layout params,
        // while RecyclerView adds the view itself.
        switch (viewType) {
            case MESSAGE_LEFT:
                return new MessageViewHolder(
                        inflater.inflate(
                                R.layout.item_message_left,
                                parent,
                                false
                        )
                );
            case MESSAGE_RIGHT:
                return new MessageViewHolder(
                        inflater.inflate(
                                R.layout.item_message_right,
                                parent,
                                false
                        )
                );
            default:
                return null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final boolean isLeft;

        // The side is worked out again from getItemViewType; an unknown type leaves the row
        // unbound.
        switch (getItemViewType(position)) {
            case MESSAGE_LEFT:
                isLeft = true;
                break;
            case MESSAGE_RIGHT:
                isLeft = false;
                break;
            default:
                return;
        }

        final Message message = getItem(position);
        final String content = message.getContent();
        final String messageDetails = DateUtils.formatDayLabel(
                message.getCreatedAt()
        );

        String profileImageUrl = message.getSender().getProfileImageUrl();
        boolean verified = message.getSender().getVerified();

        final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        messageViewHolder.messageDetails.setText(messageDetails);

        ImageUtilsKt.loadAvatar(messageViewHolder.icon, profileImageUrl);
        messageViewHolder.icon.setVerified(verified);

        // Both the clickable flag and the movement method are needed for taps on link spans to
        // open them; they are set on every bind because rows are reused.
        messageViewHolder.message.setLinksClickable(true);
        messageViewHolder.message.setMovementMethod(LinkMovementMethod.getInstance());

        // A sender with no id gets every link kind detected, while a sender with an id gets only
        // phone numbers linked.
        boolean senderNoId = message.getSender().getId() == null;

        // HTML content is parsed into styled spans and skips Linkify; on API 24 and above the
        // legacy flag is passed, and older levels use the one-argument call.
        if (MessageContentType.HTML.equals(message.getContentType())) {
            Spanned htmlContent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                htmlContent = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                htmlContent = Html.fromHtml(content);
            }
            messageViewHolder.message.setText(htmlContent);
        } else if (senderNoId) {
            messageViewHolder.message.setText(content);
            Linkify.addLinks(messageViewHolder.message, Linkify.ALL);
        } else {
            messageViewHolder.message.setText(content);
            Linkify.addLinks(messageViewHolder.message, Linkify.PHONE_NUMBERS);
            // Link color follows the row side: others' messages get the blue pop color and the
            // viewer's own messages get white.
            int color = ResourcesExtensionsKt.getColor(
                    context.getResources(),
                    isLeft ? R.color.blinker_blue_pop : R.color.white
            );
            messageViewHolder.message.setLinkTextColor(color);
        }

        // The lambda captures this row's message, so a reused view reports the sender it was bound
        // to last.
        messageViewHolder.icon.setOnClickListener(v -> onAvatarClickListener.avatarClicked(message.getSender()));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof  MessageViewHolder) {
            // Clearing Glide's request for the avatar stops a pending load from landing in a row
            // that now shows another message.
            Glide.with(holder.itemView).clear(((MessageViewHolder) holder).icon);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids must differ between messages, so message ids need to be unique within the
        // list.
        return getItem(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        Message item = getItem(position);

        // Example: with viewerId 7, a message from sender 7 is MESSAGE_RIGHT, and one from sender
        // 9, or from a sender with a null id, is MESSAGE_LEFT.
        return viewerId.equals(item.getSender().getId()) ? MESSAGE_RIGHT : MESSAGE_LEFT;
    }

    // The list is shown in reverse order
    private Message getItem(int position) {
        // Example: with five messages, position 0 reads index 4 and position 4 reads index 0, so
        // list index 0 is drawn last.
        return messages.get(messages.size() - position - 1);
    }

    /**
     * Holds one row's views; ButterKnife fills the three fields in the constructor.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_content)
        TextView message;

        @BindView(R.id.message_details)
        TextView messageDetails;

        @BindView(R.id.message_user_icon)
        AvatarImageView icon;

        MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the sender of the message whose avatar was tapped.
     */
    interface OnAvatarClickListener {
        void avatarClicked(MessageUser sender);
    }
}
