/*
 * A fixed-height call-to-action that inflates a label, loading dots and an overlay into itself and
 * switches between a static label and a loading label. setLoading drives the switch: on a real
 * change it stores the flag, notifies the listener, then calls startLoading or stopLoading to show
 * or hide the dots and the animated overlay. Both labels can come from styled attributes or
 * setters, and loadingText must be non-null before loading turns on.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingCTA extends FrameLayout {
    /**
     * One animation instance is reused for every loading cycle; stopLoading clears it from the
     * overlay and startLoading restarts it.
     */
    private final Animation loadingAnimation;
    private final LoadingDots loadingDots;
    private final AppCompatTextView textView;
    private final View loadingOverlay;
    private final int ctaHeight;
    private OnLoadingChangedListener onLoadingChangedListener;
    private String staticText;
    private String loadingText;
    private boolean loading;

    // Replaces the arguments flagged in mask with their defaults.
    public LoadingCTA(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LoadingCTA(Context context) {
        this(context, null, 0, 6, null);
    }

    public LoadingCTA(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public LoadingCTA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Setting a LinearInterpolator replaces whatever interpolator the animation resource
        // defines, so the overlay moves at constant speed.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_cta_animation);
        animation.setInterpolator(
            new LinearInterpolator()
        );
        loadingAnimation = animation;

        // Read once here; onMeasure forces this height on every measure pass.
        this.ctaHeight = this.getResources().getDimensionPixelSize(R.dimen.height_cta);
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // calls below resolve inside it.
        inflate(context, R.layout.button_loading_cta, this);

        View view = this.findViewById(R.id.text);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.text)");
        textView = (AppCompatTextView) view;
        view = this.findViewById(R.id.loading_dots);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.loading_dots)");
        loadingDots = (LoadingDots) view;
        view = this.findViewById(R.id.loading_overlay);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.loading_overlay)");
        loadingOverlay = view;
        this.setBackground(
                this.getResources().getDrawable(R.drawable.cta_button, null)
        );
        this.setClickable(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingCTA, defStyleAttr, 0);
        // Set through the setter so the label shows the static text at once; loadingText is only
        // stored because it is shown only when loading starts.
        this.setStaticText(typedArray.getString(R.styleable.LoadingCTA_staticText));
        this.loadingText = typedArray.getString(R.styleable.LoadingCTA_loadingText);
        typedArray.recycle();
    }

    public final OnLoadingChangedListener getOnLoadingChangedListener() {
        return this.onLoadingChangedListener;
    }

    public final void setOnLoadingChangedListener(OnLoadingChangedListener listener) {
        this.onLoadingChangedListener = listener;
    }

    public final String getStaticText() {
        return this.staticText;
    }

    public final void setStaticText(String staticText) {
        this.textView.setText(staticText);
        this.staticText = staticText;
    }

    public final String getLoadingText() {
        return this.loadingText;
    }

    /**
     * Only stores the value, so a change made while loading takes effect the next time loading
     * starts.
     */
    public final void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    /**
     * Repeating the current value does nothing, so the listener is called only on real changes.
     */
    public final void setLoading(boolean loading) {
        if (this.loading != loading) {
            this.loading = loading;
            OnLoadingChangedListener listener = this.onLoadingChangedListener;
            if (listener != null) {
                // The listener is told before the views change; with a null loadingText, loading
                // is already true and the listener already notified when startLoading throws.
                listener.onLoadingChanged(this.loading);
            }

            if (this.loading) {
                this.startLoading();
            } else {
                this.stopLoading();
            }

        }
    }

    /**
     * The width spec passes through unchanged while the height is always exactly ctaHeight,
     * whatever the parent requests.
     */
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(this.ctaHeight, MeasureSpec.EXACTLY)
        );
    }

    private final void startLoading() {
        if (this.loadingText == null) {
            throw new IllegalArgumentException("Loading text " +
                    "must be set before calling 'startLoading'");
        } else {
            this.textView.setText(this.loadingText);
            this.loadingDots.setVisibility(VISIBLE);
            this.loadingDots.animate();
            this.loadingOverlay.setVisibility(VISIBLE);
            this.loadingOverlay.startAnimation(this.loadingAnimation);
        }
    }

    private final void stopLoading() {
        this.textView.setText(this.staticText);
        this.loadingDots.setVisibility(GONE);
        // The dots become GONE while the overlay becomes only INVISIBLE, so the overlay keeps its
        // place in the layout.
        this.loadingOverlay.setVisibility(INVISIBLE);
        this.loadingOverlay.clearAnimation();
    }

    public interface OnLoadingChangedListener {
        void onLoadingChanged(boolean val);
    }
}
