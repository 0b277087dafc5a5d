/*
 * A key and value row inflated from item_key_value_editable, with an edit field and a help button.
 * Every constructor inflates and binds first. Those given an AttributeSet then read colors and key
 * text from the KeyValueEditView styleable, and the public setters change text and colors
 * afterwards.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;

public class KeyValueEditView extends LinearLayout {
    @BindView(R.id.key)
    TextView key;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.value_edit)
    EditText valueEdit;
    @BindView(R.id.help_button)
    ImageButton helpButton;

    public KeyValueEditView(Context context) {
        super(context);
        // The context-only constructor skips applyAttributes, so colors come from the layout
        // alone.
        initView(context);
    }

    public KeyValueEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyAttributes(context, attrs);
    }

    public KeyValueEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.item_key_value_editable, this);

        // Binding must follow the inflate, since the generated binding looks up required views by
        // id and throws if any is absent.
        ButterKnife.bind(this);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.KeyValueEditView,
                0, 0);
        try {
            // Attributes are read by position within the styleable: index 2 gives the key color
            // and index 3 the value color, each defaulting to a color resource; index 1 gives the
            // key text, null when unset.
            final int keyColor = a.getColor(2, ContextCompat.getColor(context, R.color.list_item_subtitle_text));
            final int valueColor = a.getColor(3, ContextCompat.getColor(context, R.color.list_item_text));
            final String mKey = a.getString(1);

            key.setTextColor(keyColor);
            value.setTextColor(valueColor);
            key.setText(mKey);
        } finally {
            a.recycle();
        }
    }

    public void setKey(String keyString) {
        key.setText(keyString);
    }

    public void setValue(Spanned spanned) {
        value.setText(spanned);
    }

    public void setValue(String valueString) {
        value.setText(valueString);
    }

    /**
     * Takes a color resource id, not a color value, and applies it to the key, value and edit
     * field alike; the help button is left unchanged.
     */
    public void setTextColor(int colorId) {
        key.setTextColor(ResourcesExtensionsKt.getColor(getResources(), colorId));
        value.setTextColor(ResourcesExtensionsKt.getColor(getResources(), colorId));
        valueEdit.setTextColor(ResourcesExtensionsKt.getColor(getResources(), colorId));
    }
}
