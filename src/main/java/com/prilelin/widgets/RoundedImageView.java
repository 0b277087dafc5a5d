/*
 * Image view that sends resource images through Glide, which loads them and applies a
 * CircleCropTransformation before showing them in this view.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.prilelin.util.CircleCropTransformation;
import com.bumptech.glide.Glide;

public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this setter is rerouted; images given through the other setters are shown without the
     * crop.
     */
    @Override
    public void setImageResource(int resId) {
        // The id is boxed to Integer so Glide loads it as a resource id.
        Glide.with(getContext())
                .load(Integer.valueOf(resId))
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new CircleCropTransformation(getContext())))
                .into(this);
    }
}
