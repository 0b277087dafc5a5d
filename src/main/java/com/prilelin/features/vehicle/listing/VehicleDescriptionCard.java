/*
 * A flat card that shows one block of description text. Each constructor inflates
 * view_vehicle_description_card into the card, sets elevation and corner radius, and binds the
 * text view; after that, setData copies a Setter's description into it.
 */
package com.prilelin.features.vehicle.listing;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;

public class VehicleDescriptionCard extends CardView {

    @BindView(R.id.text_content) TextView textContent;

    public VehicleDescriptionCard(Context context) {
        super(context);
        init(context);
    }

    public VehicleDescriptionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VehicleDescriptionCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle_description_card, this);
        // Elevation comes from the card_elevation dimension resource, which getDimension returns
        // in pixels, and radius 0 gives square corners.
        ViewCompat.setElevation(
            this, getResources().getDimension(R.dimen.card_elevation));
        setRadius(0);
        ButterKnife.bind(this);
    }

    public void setData(Setter setter) {
        // Setter.description is a public mutable field with no default, so it stays null unless
        // the caller sets it.
        textContent.setText(setter.description);
    }

    public static class Setter {
        public String description;
    }

}
