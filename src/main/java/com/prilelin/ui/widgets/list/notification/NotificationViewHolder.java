/*
 * Row view for one notification. The constructor inflates view_notification_summary and gives it
 * the default_selector background, and bind fills the avatar, title, subtitle and timestamp from a
 * NotificationSummary. Unread items use the text_primary color and a bold title; read items use
 * text_disabled and a normal title. Child views are looked up by id on every bind rather than
 * cached.
 */
package com.prilelin.ui.widgets.list.notification;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.common.util.DateUtils;
import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.Caption1TextView;
import com.prilelin.ui.widgets.text.Headline6TextView;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewHolder extends RecyclerView.ViewHolder
{

    private final ImageLoader imageLoader;

    public NotificationViewHolder(ViewGroup parent, ImageLoader imageLoader) {
        super(inflate(parent, imageLoader));
        this.imageLoader = imageLoader;
        this.itemView.setBackgroundResource(R.drawable.default_selector);
    }

    private static View inflate(ViewGroup parent, ImageLoader imageLoader)
    {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        // Not attached to parent, since RecyclerView adds item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_summary, parent,
                                                                     false);
        return view;
    }

    public final void bind(NotificationSummary summary) {
        Intrinsics.checkParameterIsNotNull(summary, "summary");
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // One color serves all three texts, chosen once per bind from the unread flag.
        int textColor = ContextCompat.getColor(itemView.getContext(),
                summary.isUnread()?R.color.text_primary:R.color.text_disabled);
        View rootView = this.itemView;
        ImageLoader loader = this.imageLoader;
        String profilePicUrl = summary.getProfilePicUrl();
        ImageView avatarView = (ImageView)rootView.findViewById(R.id.imageViewAvatar);
        Intrinsics.checkExpressionValueIsNotNull(avatarView, "imageViewAvatar");
        loader.invoke(profilePicUrl, avatarView);
        Headline6TextView titleView = (Headline6TextView)rootView.findViewById(R.id.textViewTitle);
        titleView.setText(summary.getTitleText());
        // Set in both cases so a recycled holder that last showed an unread item does not keep a
        // bold title; the subtitle is reset to the default typeface on every bind in the same way.
        titleView.setTypeface(summary.isUnread()?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        titleView.setTextColor(textColor);
        Headline6TextView subtitleView = (Headline6TextView)rootView.findViewById(R.id.textViewSubtitle);
        subtitleView.setText(summary.getSubTitleText());
        subtitleView.setTypeface(Typeface.DEFAULT);
        subtitleView.setTextColor(textColor);
        Caption1TextView timestampView = (Caption1TextView)rootView.findViewById(R.id.textViewTimestamp);
        Date timestamp = summary.getTimestamp();
        String timestampText;
        // formatTimeAgo runs only when timestamp is non-null; a null date and a null result both
        // show an empty string.
        if(timestamp == null || (timestampText = DateUtils.formatTimeAgo(timestamp.getTime())) == null) {
            timestampText = "";
        }

        timestampView.setText(timestampText);
        timestampView.setTextColor(textColor);
    }
}
