/*
 * Provides a slide-to-unlock control built on a SeekBar. Touches that do not start on the thumb
 * are swallowed, so the bar can only be dragged from the thumb; releasing before the end animates
 * back to 0, and releasing at progress 100 marks the control unlocked, swaps the label text and
 * calls the listener. As progress grows the label and bar fade, and a separate thumb view is kept
 * aligned with the seek bar's thumb on each layout.
 */
package com.prilelin.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.ui.R;

public class SlideToUnlock extends FrameLayout {
    public interface UnlockListener {
        void onUnlock();
    }

    @BindView(R.id.container) View container;
    @BindView(com.prilelin.R.id.slider_thumb) View thumb;
    @BindView(com.prilelin.R.id.slider_seekbar) SeekBar seekbar;
    @BindView(com.prilelin.R.id.slider_label) TextView label;

    private UnlockListener unlockListener;
    private CharSequence text = "";
    private CharSequence unlockedText = "";
    /**
     * Decides whether the label shows unlockedText at full opacity; cleared by reset and set by
     * notifyUnlocked.
     */
    private boolean unlocked = false;

    // Consumes touches that start beyond the thumb and nudges the bar when they end
    @SuppressWarnings("FieldCanBeLocal")
    private OnTouchListener touchListener = new OnTouchListener() {
        private boolean thumbTouched;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false for a touch on the thumb lets the SeekBar handle the drag
                    // itself; returning true keeps the bar from jumping to a tapped point on the
                    // track.
                    thumbTouched = event.getX() > seekbar.getThumb().getIntrinsicWidth();
                    return thumbTouched;

                case MotionEvent.ACTION_UP:
                    if (thumbTouched) {
                        animateHint();
                    }
                    return thumbTouched;

                case MotionEvent.ACTION_MOVE:
                    return thumbTouched;

                default:
                    return false;
            }
        }
    };

    private OnSeekBarChangeListener seekBarListener = new OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updateLabel(progress);
            invalidate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) { }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress 100 counts as the end of the track; anything less slides back.
            if (seekBar.getProgress() < 100) {
                reset(true);
            } else {
                notifyUnlocked();
            }
        }
    };

    public SlideToUnlock(Context context) {
        this(context, null);
    }

    public SlideToUnlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToUnlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Inflation must come before binding, and binding before applyAttributes, because setText
        // and the colour setters use the bound label, seekbar and container.
        inflate(context, com.prilelin.R.layout.widget_slide_to_unlock, this);

        ButterKnife.bind(this);

        applyAttributes(context, attrs);

        seekbar.setOnTouchListener(touchListener);
        seekbar.setOnSeekBarChangeListener(seekBarListener);
    }

    public void setOnUnlockListener(UnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }

    public void setText(CharSequence text) {
        this.text = text;
        refreshLabel();
    }

    public void setUnlockedText(CharSequence unlockedText) {
        this.unlockedText = unlockedText;
        refreshLabel();
    }

    public void setTrackBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public void setThumbBackgroundColor(int color) {
        thumb.setBackgroundColor(color);
    }

    public void reset(boolean animate) {
        // Cleared before animating so the label shows the normal text again as the progress falls.
        unlocked = false;

        if (animate) {
            animateReset();
        } else {
            seekbar.setProgress(0);
        }
    }

    public void notifyUnlocked() {
        unlocked = true;

        refreshLabel();

        // The listener is called only after the label has switched to the unlocked text.
        if (unlockListener != null) {
            unlockListener.onUnlock();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int thumbWidth = seekbar.getThumb() != null ? seekbar.getThumb().getBounds().right : 0;
        // Example: left padding 16, thumb bounds right 48 and thumb offset 8 put the thumb view's
        // right edge at 56.
        int thumbRight = seekbar.getPaddingLeft() + thumbWidth - seekbar.getThumbOffset();
        thumb.setRight(thumbRight);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                com.prilelin.R.styleable.SlideToUnlockView);

        setText(attributes.getString(0));
        // Styleable index 0 is the label text, 2 the track colour and 1 the thumb colour; both
        // colours fall back to grey.
        setTrackBackgroundColor(attributes.getColor(2, Color.GRAY));
        setThumbBackgroundColor(attributes.getColor(1, Color.GRAY));

        attributes.recycle();
    }

    private void animateReset() {
        final ObjectAnimator animator =
                ObjectAnimator.ofInt(seekbar, "progress", 0);
        // ofInt with only an end value starts from the current progress; auto-cancel stops a hint
        // animation still running on the same property.
        animator.setAutoCancel(true);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.start();
    }

    private void animateHint() {
        final ObjectAnimator animator =
                ObjectAnimator.ofInt(seekbar, "progress", 0, 5);
        animator.setAutoCancel(true);
        animator.setInterpolator(new LinearInterpolator());
        // One reversed repeat makes the nudge run from 0 to 5 and back to 0, each leg lasting the
        // platform's short animation time.
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        animator.start();
    }

    private void refreshLabel() {
        updateLabel(seekbar.getProgress());
    }

    private void updateLabel(int progress) {
        boolean unlocked = this.unlocked;
        // Alpha falls by 0.02 per step: 1.0 at progress 0, 0.5 at 25 and 0 at 50.
        float alpha = 1 - (0.02f * progress);
        label.setText(unlocked ? unlockedText : text);
        label.setAlpha(unlocked ? 1.0f : alpha);
        seekbar.setAlpha(alpha);
    }
}
