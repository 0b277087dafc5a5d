/*
 * Compound control that stacks a tooltip above a container and drives an inner SeekBar, to which
 * it forwards the range and value API. On every progress change it tells the listener the adjusted
 * value, enables or disables the less and more buttons at the ends, and requests a layout. Each
 * layout pass recenters the tooltip over the thumb and keeps it clear of the buttons. Once
 * construction ends, any further child views go into the tooltip instead of this group.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;

import java.util.List;

public class SeekBarDisplay extends ViewGroup implements android.widget.SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seekbar) SeekBar seekBar;
    @BindView(R.id.layout_tooltip) SeekBarToolTip toolTip;
    @BindView(R.id.seekbar_container) LinearLayout seekbarContainer;
    @BindView(R.id.button_less) ImageButton buttonLess;
    @BindView(R.id.button_more) ImageButton buttonMore;

    /**
     * Gap kept between the tooltip and each edge, in pixels.
     */
    private final int marginSmall;
    private SeekBarDisplayListener listener;
    /**
     * From styled attribute index 0, true by default; when false, both buttons are hidden and the
     * tooltip clamp ignores their widths.
     */
    private boolean showMoreButton;
    /**
     * Set once inflation is done, which switches addView to route children into the tooltip.
     */
    private boolean initialized;

    public void setOnSeekBarDisplayChangeListener(SeekBarDisplayListener l) {
        listener = l;
    }

    public SeekBarDisplay(Context context) {
        this(context, null);
    }

    public SeekBarDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This inflation runs while initialized is false, so the layout's own views become direct
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_seekbar_display, this, true);
        // Binding must follow inflation, because it finds the fields by id among the inflated
        // views.
        ButterKnife.bind(this);

        seekBar.setOnSeekBarChangeListener(this);
        marginSmall = context.getResources().getDimensionPixelSize(R.dimen.margin_small);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SeekBarDisplay);
        showMoreButton = attributes.getBoolean(0, true);
        attributes.recycle();

        buttonMore.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);
        buttonLess.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);

        // Must be set before any later addView; the buttons start enabled or disabled to match the
        // initial progress.
        initialized = true;
        refreshButtons();
    }

    /**
     * The child's left and top margins shift its origin; width and height are used as given.
     */
    private void layoutChild(View v, int left, int top, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
        left += params.leftMargin;
        top += params.topMargin;
        v.layout(left, top, left + width, top + height);
    }

    private int measuredHeightWithMargins(View v) {
        MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
        return v.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    private int childHeightWithMargins(View v) {
        MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();
        return v.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /**
     * Children declared inside this view in XML are added after the constructor, so they end up in
     * the tooltip.
     */
    @Override
    public void addView(View child, int index, LayoutParams params) {
        // Once the own layout is inflated, further children go into the tooltip.
        if (!initialized) {
            super.addView(child, index, params);
        } else {
            toolTip.addView(child, index, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int requiredHeight = 0;

        // Both children get the full width spec; the container is measured with the tooltip's
        // height counted as already used.
        measureChildWithMargins(toolTip, widthMeasureSpec, 0, heightMeasureSpec, requiredHeight);
        requiredHeight += childHeightWithMargins(toolTip);
        measureChildWithMargins(seekbarContainer, widthMeasureSpec, 0, heightMeasureSpec, requiredHeight);
        requiredHeight += childHeightWithMargins(seekbarContainer);

        // The width always takes the spec size, and the height is the two stacked children plus
        // padding.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            requiredHeight + getPaddingTop() + getPaddingBottom()
        );
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();

        // The container sits directly below the tooltip and its margins.
        int seekbarTop = top + measuredHeightWithMargins(toolTip);
        layoutChild(seekbarContainer, left, seekbarTop, seekbarContainer.getMeasuredWidth(), seekbarContainer.getMeasuredHeight());

        int leftMin = marginSmall + (showMoreButton ? buttonLess.getMeasuredWidth() : 0);
        int rightMin = marginSmall + (showMoreButton ? buttonMore.getMeasuredWidth() : 0);

        int adjust = showMoreButton ? leftMin : 0;
        // The thumb's center in seek bar coordinates plus the thumb offset, shifted right by
        // leftMin when the buttons are shown.
        int targetX = (left + seekBar.getThumb().getBounds().centerX() + seekBar.getThumbOffset()) + adjust;
        int clampLeft = leftMin;
        int clampRight = (r - l) - toolTip.getMeasuredWidth() - rightMin;
        // For a 400 px width with a 100 px tooltip, 8 px margins and 40 px buttons, the bounds are
        // 48 and 252; a targetX of 70 wants 20 and is clamped to 48.
        int marginLeft = Math.max(clampLeft, Math.min(clampRight, targetX - (toolTip.getMeasuredWidth() / 2)));

        layoutChild(toolTip, marginLeft, top, toolTip.getMeasuredWidth(), toolTip.getMeasuredHeight());
        // The arrow is placed relative to the tooltip's left edge; in that example it is 70 - 48 =
        // 22.
        toolTip.setArrowCenterX(targetX - marginLeft);
    }

    /**
     * MarginLayoutParams are required because layoutChild and measureChildWithMargins read margins
     * from each child.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public int getStep() {
        return seekBar.getStep();
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setAdjustedProgress(double progressAdj) {
        seekBar.setAdjustedProgress(progressAdj);
    }

    public double getAdjustedProgress() {
        return seekBar.getAdjustedProgress();
    }

    public int stepUp() {
        return seekBar.stepUp();
    }

    public int stepDown() {
        return seekBar.stepDown();
    }

    public void setRange(int minValue, int maxValue, int step) {
        seekBar.setRange(minValue, maxValue, step);
    }

    public void setSteppedRange(int minValue, int maxValue, int step, boolean hasZero) {
        seekBar.setSteppedRange(minValue, maxValue, step, hasZero);
    }

    public void setValueList(List<Double> values) {
        seekBar.setValueList(values);
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        onProgressUpdated(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        if (this.listener != null) {
            this.listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        if (this.listener != null) {
            this.listener.onStopTrackingTouch(this);
        }
    }

    /**
     * The listener gets the converted value rather than the raw progress. requestLayout makes
     * onLayout move the tooltip to the new thumb position.
     */
    private void onProgressUpdated(int progress, boolean fromUser) {
        if (this.listener != null) {
            this.listener.onProgressChanged(this, getAdjustedProgress(), fromUser);
        }

        setButtonsForProgress(progress);
        requestLayout();
    }

    private void refreshButtons() {
        setButtonsForProgress(this.seekBar.getProgress());
    }

    private void setButtonsForProgress(int progress) {
        // The less button is disabled at progress 0 and the more button at max.
        setButtonState(this.buttonLess, progress > 0);
        setButtonState(this.buttonMore, progress < this.seekBar.getMax());
    }

    private void setButtonState(ImageButton button, boolean enabled) {
        // Enabled buttons get a transparent filter and disabled ones a pale grey tint.
        int color = ContextCompat.getColor(getContext(), enabled ? R.color.transparent : R.color.blinker_grey_pale);
        button.setEnabled(enabled);
        button.setColorFilter(color);
    }

    @OnClick(R.id.button_more)
    void onMoreClicked() {
        // The progress after the step is reported as made by the user.
        int progress = this.seekBar.stepUp();
        onProgressUpdated(progress, true);
    }

    @OnClick(R.id.button_less)
    void onLessClicked() {
        int progress = this.seekBar.stepDown();
        onProgressUpdated(progress, true);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // The control does not scroll, so pressed states on its children show at once.
        return false;
    }

    /**
     * Receives the adjusted value, not the raw progress, along with touch start and stop events.
     */
    public interface SeekBarDisplayListener {
        void onProgressChanged(SeekBarDisplay seekBarDisplay, double adjustedProgress, boolean byUser);
        void onStartTrackingTouch(SeekBarDisplay seekBarDisplay);
        void onStopTrackingTouch(SeekBarDisplay seekBarDisplay);
    }
}
