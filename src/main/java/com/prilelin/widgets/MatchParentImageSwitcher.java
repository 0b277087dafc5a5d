/*
 * An ImageSwitcher whose generated children fill the frame with center-cropped images; because its
 * fades are installed by the first image call, that first image appears without a transition.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.prilelin.R;

public class MatchParentImageSwitcher extends ImageSwitcher {
    boolean animationPending = true;

    public MatchParentImageSwitcher(Context context) {
        this(context, null);
    }

    public MatchParentImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory is installed in the constructor because ImageSwitcher uses it to create the
        // child views that the setImage calls switch between.
        setFactory(this::createImageView);
    }

    private View createImageView() {
        ImageView imageView = new ImageView(getContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        imageView.setLayoutParams(layoutParams);
        // CENTER_CROP fills both dimensions and crops any overflow, keeping the aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        startAnimationOnce();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        startAnimationOnce();
    }

    // Fade animations are installed only after the first image has been set.
    private void startAnimationOnce() {
        // The flag flips before loading, so only the first setImageDrawable or setImageResource
        // call loads the fade pair; later switches reuse it.
        if (animationPending) {
            animationPending = false;
            setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.photo_fade_in));
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.photo_fade_out));
        }
    }
}
