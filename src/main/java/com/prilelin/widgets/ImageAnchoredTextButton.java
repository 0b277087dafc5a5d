/*
 * Builds a horizontal row of an icon and a title, inflated from view_image_anchored_text, with a
 * fixed height taken from a dimension resource. The constructors inflate the row and then, when
 * XML attributes exist, set the icon, the title and a selector background from them. Setters
 * change the title or the icon later, from a string, a drawable or a resource id.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilelin.R;

public class ImageAnchoredTextButton extends LinearLayout {
    ImageView iconView;
    TextView titleText;

    /**
     * With no attributes, applyAttributes is skipped, so neither the selector background nor any
     * title or icon is set.
     */
    public ImageAnchoredTextButton(Context context) {
        super(context);
        initViews(context);
    }

    public ImageAnchoredTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(attrs);
    }

    public ImageAnchoredTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(attrs);
    }

    public ImageAnchoredTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyAttributes(attrs);
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    /**
     * Resolves the string resource and delegates to setText(String).
     */
    public void setText(@StringRes int stringId) {
        setText(getResources().getString(stringId));
    }

    public void setImageView(Drawable imageDrawable) {
        iconView.setImageDrawable(imageDrawable);
    }

    public void setImageView(@DrawableRes int imageId) {
        setImageView(getResources().getDrawable(imageId));
    }

    /**
     * Inflates into this layout, then finds the title and icon among the inflated children.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_image_anchored_text, this);

        setOrientation(HORIZONTAL);
        requestLayout();
        titleText = (TextView) findViewById(com.prilelin.api.R.id.text);
        iconView = (ImageView) findViewById(com.prilelin.ui.R.id.image);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageAnchoredTextButton, 0, 0);
        String text = a.getString(1);
        // Attribute 0 is the icon resource and attribute 1 is the title. -1 marks a missing icon,
        // in which case the layout's own image is kept.
        int image = a.getResourceId(0, -1);

        if (image > -1) {
            iconView.setImageResource(image);
        }
        setBackgroundResource(R.drawable.default_selector);

        // A missing title attribute gives null, which leaves the title empty.
        titleText.setText(text);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first. The result is then replaced with the full offered
        // width and a fixed height. Example: a 1080px spec and a 56px dimension give 1080x56,
        // whatever the children need.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getResources().getDimensionPixelSize(R.dimen.image_anchored_text_button_size);
        setMeasuredDimension(width, height);
    }

}
