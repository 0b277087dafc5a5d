/*
 * A chip widget: a LinearLayout that inflates view_chip into itself and exposes its label text and
 * a deletable flag. Every constructor funnels into the three-argument one, which runs init(). That
 * sets textView and buttonDelete before any setter can reach them, and setText or getText called
 * before init() would hit a null textView.
 */
package com.prilelin.features.main.shop.search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilelin.R;

public class ChipView extends LinearLayout {

    private TextView textView;
    private View buttonDelete;

    /**
     * Starts true, so a new chip counts as deletable until setDeletable(false) is called.
     */
    private boolean isDeletable = true;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setDeletable(boolean deletable) {
        // Only stores the flag, and buttonDelete is not touched here.
        if (isDeletable != deletable) {
            isDeletable = deletable;
        }
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true for attachToRoot adds the inflated children directly under this layout, so
        // findViewById below can find them.
        inflater.inflate(R.layout.view_chip, this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.chip_background);

        // The text id comes from com.prilelin.api's R class and the delete button id from
        // com.prilelin.R. Both ids must exist in view_chip.
        textView = findViewById(com.prilelin.api.R.id.text);
        buttonDelete = findViewById(R.id.button_delete);
    }
}
