/*
 * Card that shows a test-drive address and a directions button. Each constructor inflates
 * view_test_drive, applies elevation and corner radius from dimension resources, then binds the
 * views. setData fills in the address and stores the listener that a button click forwards to.
 */
package com.prilelin.features.vehicle;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;

public class TestDriveCard extends CardView {

    /**
     * Set only through setData, so setData must run before the directions button is tapped.
     */
    private OnDirectionsClickedListener listener;

    @BindView(R.id.address)
    TextView textViewAddress;

    public TestDriveCard(Context context) {
        super(context);
        init(context);
    }

    public TestDriveCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TestDriveCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_test_drive, this);
        setElevation(getResources().getDimension(R.dimen.card_elevation));
        setRadius(getResources().getDimension(R.dimen.card_radius));
        // Binding comes after inflation because the address view and the button exist only once
        // view_test_drive has been added to the card.
        ButterKnife.bind(this);
    }

    public void setData(final Setter setter) {
        this.textViewAddress.setText(setter.address);
        this.listener = setter.listener;
    }

    @OnClick(R.id.button_get_directions)
    void onDirectionsClicked() {
        listener.onDirectionsClicked();
    }

    public interface OnDirectionsClickedListener {
        void onDirectionsClicked();
    }

    public class Setter {
        public String address;
        public OnDirectionsClickedListener listener;
    }
}
