/*
 * Shows a vehicle's year/make/model line, a subtitle line and a seller avatar inside a
 * RelativeLayout inflated from view_vehicle_ymm. Every constructor inflates the layout and then
 * binds the three child views through ButterKnife, so the fields are filled before setData runs.
 * Callers pack all display values and the avatar tap listener into a Setter and pass it to
 * setData. setData pushes those values into the child views and wires the avatar click.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.ui.widgets.views.AvatarImageView;
import com.prilelin.util.helpers.ImageUtilsKt;

/**
 * A view that displays vehicle year, make, model along with the mileage and the seller's avatar.
 */

public final class VehicleYMMView extends RelativeLayout {
    /**
     * Assigned by VehicleYMMView_ViewBinding while init runs and set back to null by its unbind;
     * they are public so that binding can write them directly.
     */
    @BindView(R.id.text_year_make_model) public TextView textYearMakeModel;
    @BindView(R.id.text_subtitle) public TextView textSubtypeMileage;
    @BindView(R.id.image_seller) public AvatarImageView imageSeller;

    public final TextView getTextYearMakeModel() {
        return textYearMakeModel;
    }

    /**
     * Only replaces the field reference; the view inflated into the layout stays in the hierarchy,
     * and later setData calls write to whatever view this field holds.
     */
    public final void setTextYearMakeModel(TextView textYearMakeModel) {
        this.textYearMakeModel = textYearMakeModel;
    }

    public final TextView getTextSubtypeMileage() {
        return textSubtypeMileage;
    }

    public final void setTextSubtypeMileage(TextView textSubtypeMileage) {
        this.textSubtypeMileage = textSubtypeMileage;
    }

    public final AvatarImageView getImageSeller() {
        return imageSeller;
    }

    public final void setImageSeller(AvatarImageView imageSeller) {
        this.imageSeller = imageSeller;
    }

    public VehicleYMMView(Context context) {
        super(context);
        init(context);
    }

    public VehicleYMMView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VehicleYMMView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come first: inflating with this as root attaches the layout's children to
     * this view, and ButterKnife.bind then looks those ids up and fails if a required one is
     * absent.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_ymm, this);
        ButterKnife.bind(this);
    }

    public void setData(final Setter setter) {
        textYearMakeModel.setText(setter.getTextYearMakeModel());
        textSubtypeMileage.setText(setter.getTextSubtypeMileage());
        // The stored int goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE
        // or GONE; the avatar is still loaded on the next line even when hidden.
        imageSeller.setVisibility(setter.getImageSellerVisibility());
        ImageUtilsKt.loadAvatar(imageSeller, setter.getImageSellerUrl());
        // A null verified flag is shown as unverified.
        imageSeller.setVerified(setter.getSellerIsVerified() != null ? setter.getSellerIsVerified() : false);
        imageSeller.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id and listener are read from the setter at tap time, not when setData
                // ran, so a later Setter.setListener call changes who is notified; a tap does
                // nothing while either is null.
                if (setter.getSellerUserId() != null && setter.getListener() != null) {
                    setter.getListener().onAvatarClicked(setter.getSellerUserId());
                }
            }
        });
    }

    /**
     * Value holder for setData in which every field is final except listener, which can be swapped
     * after construction; the user id and verified flag are wrapper types whose null setData
     * treats as absent.
     */
    public static final class Setter {
        private final String textYearMakeModel;
        private final String textSubtypeMileage;
        private final String imageSellerUrl;
        private final Integer sellerUserId;
        private final int imageSellerVisibility;
        private final Boolean sellerIsVerified;
        private SellerDetailsView.OnAvatarClickedListener listener;

        public Setter(String textYearMakeModel, String textSubtypeMileage,
                      String imageSellerUrl, Integer sellerUserId, int imageSellerVisibility, Boolean sellerIsVerified,
                      SellerDetailsView.OnAvatarClickedListener listener) {
            this.textYearMakeModel = textYearMakeModel;
            this.textSubtypeMileage = textSubtypeMileage;
            this.imageSellerUrl = imageSellerUrl;
            this.sellerUserId = sellerUserId;
            this.imageSellerVisibility = imageSellerVisibility;
            this.sellerIsVerified = sellerIsVerified;
            this.listener = listener;
        }

        public String getTextYearMakeModel() {
            return textYearMakeModel;
        }

        public String getTextSubtypeMileage() {
            return textSubtypeMileage;
        }

        public String getImageSellerUrl() {
            return imageSellerUrl;
        }

        public Integer getSellerUserId() {
            return sellerUserId;
        }

        public int getImageSellerVisibility() {
            return imageSellerVisibility;
        }

        public Boolean getSellerIsVerified() {
            return sellerIsVerified;
        }

        public SellerDetailsView.OnAvatarClickedListener getListener() {
            return listener;
        }

        public void setListener(SellerDetailsView.OnAvatarClickedListener listener) {
            this.listener = listener;
        }
    }
}
