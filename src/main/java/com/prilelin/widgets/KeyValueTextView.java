/*
 * A horizontal, vertically centered key and value row inflated from view_key_value_text, with
 * child views found by findViewById rather than a generated binding. Constructors given an
 * AttributeSet set key and value from the styleable, and onMeasure sizes the row from the measure
 * specs rather than from its children.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilelin.R;

public class KeyValueTextView extends LinearLayout {
    TextView keyView;
    TextView valueView;
    ImageButton helpButton;

    public KeyValueTextView(Context context) {
        super(context);
        initView(context);
    }

    public KeyValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(attrs);
    }

    public KeyValueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(attrs);
    }

    public void setKey(String key) {
        keyView.setText(key);
    }

    /**
     * Resolves the string resource and delegates to setKey(String); setValue(int) works the same
     * way.
     */
    public void setKey(@StringRes int keyText) {
        setKey(getResources().getString(keyText));
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValue(Spanned value) {
        valueView.setText(value);
    }

    public void setValue(@StringRes int valueText) {
        setValue(getResources().getString(valueText));
    }

    /**
     * Shows the help button and attaches the listener; nothing in this class hides it again.
     */
    public void setHelpButtonListener(final OnClickListener onClickListener) {
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(onClickListener);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_key_value_text, this);
        setOrientation(LinearLayout.HORIZONTAL);
        requestLayout();
        // The casts throw ClassCastException if the inflated layout has other view types under
        // these ids.
        keyView = (TextView) findViewById(R.id.key);
        valueView = (TextView) findViewById(R.id.value);
        helpButton = (ImageButton) findViewById(R.id.help_button);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.KeyValueTextView, 0, 0);
        try {
            // Index 0 holds the key and index 1 the value; an unset attribute yields null text.
            String key = typedArray.getString(0);
            String value = typedArray.getString(1);
            setKey(key);
            setValue(value);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimumHeight = getResources().getDimensionPixelSize(R.dimen.key_value_minimum_height);
        // Children are measured by super first; only this view's own size is replaced afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // resolveSize(0, spec) gives the spec size under EXACTLY and 0 otherwise; height resolves
        // the dimension against the spec, so with a 48 px minimum an AT_MOST 500 spec gives 48,
        // AT_MOST 30 gives 30 and EXACTLY 100 gives 100.
        int nominalWidth = resolveSize(0, widthMeasureSpec);
        int nominalHeight = resolveSize(minimumHeight, heightMeasureSpec);
        setMeasuredDimension(nominalWidth, nominalHeight);
    }
}
