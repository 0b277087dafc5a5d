/*
 * Card that shows a seller's avatar, title and subtitle. Every constructor inflates
 * view_seller_details into the card and binds the child views, so the fields are set before
 * setData runs. setData copies a Setter's values into the views. It also routes avatar taps to the
 * Setter's listener, passing the seller's user id.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.ui.widgets.views.AvatarImageView;
import com.prilelin.util.helpers.ImageUtilsKt;

public class SellerDetailsView extends CardView {

    @BindView(R.id.image_avatar)
    AvatarImageView imageAvatar;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_subtitle)
    TextView textSubtitle;
    /**
     * Replaced on each setData call; the avatar click lambda reads this field when the tap
     * happens, not when the lambda is created.
     */
    private OnAvatarClickedListener listener;

    public SellerDetailsView(Context context) {
        super(context);
        init(context);
    }

    public SellerDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SellerDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_seller_details, this);
        ButterKnife.bind(this);
        // Elevation comes from the shared card_elevation dimension, while setRadius(0) gives the
        // card square corners.
        ViewCompat.setElevation(this, getResources().getDimension(R.dimen.card_elevation));
        this.setRadius(0);
    }

    public void setData(final Setter setter) {
        textTitle.setText(setter.titleText);
        textSubtitle.setText(setter.subtitleText);
        ImageUtilsKt.loadAvatar(this.imageAvatar, setter.avatarPath);
        this.listener = setter.listener;
        imageAvatar.setVerified(setter.userIsVerified);
        // The lambda captures setter, so a tap sends the user id from the most recent setData
        // call.
        imageAvatar.setOnClickListener((view) -> listener.onAvatarClicked(setter.userId));
    }
    public interface OnAvatarClickedListener {
        void onAvatarClicked(int sellerId);
    }

    public static class Setter {
        public String titleText;
        public String subtitleText;
        public String avatarPath;
        public boolean userIsVerified;
        public int userId;
        public OnAvatarClickedListener listener;
    }
}
