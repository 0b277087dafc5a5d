/*
 * A row with a key label, a checkbox and a help button, inflated and bound in every constructor.
 * When attributes are present, the key's text and colour come from the KeyValueEditView styleable.
 * Checkbox changes reach an optional external listener through onCheckedChanged. The exception is
 * a change made by setCheckBoxChecked, which a one-shot flag swallows so programmatic updates do
 * not echo back to the caller. Click listeners set on this view go to the checkbox.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.rxui.ViewExtensionsKt;
import com.prilelin.ui.attributes.ContextExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthorizationView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.key)
    public TextView key;

    @BindView(R.id.checkbox)
    public CheckBox checkBox;

    @BindView(R.id.help_button)
    public ImageButton helpButton;

    /**
     * True means the next checkbox change is passed on to the listener. setCheckBoxChecked sets it
     * false, and onCheckedChanged sets it back to true.
     */
    private boolean suppressCallback = true;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public final TextView getKey$app_productionRelease() {
        return key;
    }

    public final void setKey$app_productionRelease(TextView key) {
        this.key = key;
    }

    public final CheckBox getCheckBox$app_productionRelease() {
        return checkBox;
    }

    public final void setCheckBox$app_productionRelease(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public final ImageButton getHelpButton$app_productionRelease() {
        return helpButton;
    }

    public final void setHelpButton$app_productionRelease(ImageButton helpButton) {
        this.helpButton = helpButton;
    }

    public AuthorizationView(Context context) {
        super(context);
        initView(context);
    }

    public AuthorizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        applyStyle(context, attrs);
    }

    public AuthorizationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        applyStyle(context, attrs);
    }

    public final boolean isChecked() {
        return checkBox.isChecked();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_authorization, this);
        ButterKnife.bind(this);
        // The view listens to its own checkbox, so every change passes through onCheckedChanged
        // before reaching any external listener.
        checkBox.setOnCheckedChangeListener(this);
    }

    private void applyStyle(final Context context, AttributeSet attrs) {
        ContextExtensions.withStyledAttributes(context, attrs, R.styleable.KeyValueEditView, new Function1<TypedArray, Unit>() {
            @Override
            public Unit invoke(TypedArray typedArray) {
                readAttributes(typedArray);
                return Unit.INSTANCE;
            }

            public final void readAttributes(TypedArray typedArray) {
                // Index 2 gives the key colour, falling back to the list subtitle colour. Index 1
                // gives the key text, which is null when the attribute is not set.
                int keyColor = typedArray.getColor(2,
                                 ContextCompat.getColor(context, R.color.list_item_subtitle_text));
                String keyText = typedArray.getString(1);

                getKey$app_productionRelease().setTextColor(keyColor);
                getKey$app_productionRelease().setText(keyText);
            }
        });
    }

    public final void setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        checkBox.setOnClickListener(listener);
    }

    public final void setCheckBoxChecked(boolean checkBoxState) {
        // Only a real change clears the flag. setChecked with an unchanged state fires no
        // callback, so clearing it then would swallow the next user toggle.
        if (checkBoxState != checkBox.isChecked()) {
            suppressCallback = false;
            checkBox.setChecked(checkBoxState);
        }
    }

    public final void setText(String text) {
        ViewExtensionsKt.setTextIfChanged(key, text);
    }

    public final void setHelpButtonOnClickListener(OnClickListener onClickListener) {
        helpButton.setOnClickListener(onClickListener);
    }

    public final void hideHelpButton() {
        ViewExtensionsKt.setVisibilityIfChanged(helpButton, GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A false flag marks the change made by setCheckBoxChecked. That change is swallowed and
        // the flag reset, so later user taps reach the listener.
        if (!suppressCallback) {
           suppressCallback = true;
        } else {
            CompoundButton.OnCheckedChangeListener listener = checkedChangeListener;
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }
}
