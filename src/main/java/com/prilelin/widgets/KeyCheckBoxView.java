/*
 * Shows a horizontal row, inflated from a layout, with a text label, a check box and a help
 * button. The public setters only pass their values on to those child views. Every setter needs
 * initView to have run first, because it assigns the child fields. Only the Context constructor
 * calls initView. onMeasure fixes the row's height to a dimension resource.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilelin.R;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;

/**
 * Key check box view
 */
public class KeyCheckBoxView extends LinearLayout {
    /**
     * These stay null until initView finds them in the inflated layout.
     */
    TextView keyView;
    CheckBox checkBox;
    ImageButton helpButton;

    public KeyCheckBoxView(Context context) {
        super(context);
        initView(context);
    }

    public void setKey(String text) {
        keyView.setText(text);
    }

    public void setKey(@StringRes int resId) {
        setKey(getResources().getString(resId));
    }

    public void setKeyColor(@ColorRes int resId) {
        keyView.setTextColor(ResourcesExtensionsKt.getColor(getResources(), resId));
    }

    public void setKeySize(@DimenRes int resId) {
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // by density a second time.
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setCheckBoxEnabled(boolean enabled) {
        checkBox.setEnabled(enabled);
    }

    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    public void setHelpButtonListener(OnClickListener listener) {
        // Setting any listener, even null, also makes the button visible. Nothing here hides it
        // again.
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnClickListener(listener);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_key_checkbox, this);

        setOrientation(HORIZONTAL);
        requestLayout();

        keyView = (TextView) findViewById(R.id.key);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        helpButton = (ImageButton) findViewById(R.id.help_button);

        int color = Color.parseColor("#ff3366");
        // The help icon is always tinted with one fixed color, no matter what the layout sets.
        helpButton.setColorFilter(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call comes first so the children are measured. The line below then overrides
        // only this view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getResources().getDimensionPixelSize(R.dimen.image_anchored_text_button_size);
        // The width is taken from the spec size whatever its mode, and the height is always the
        // fixed resource value.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
