// Stand-in for the RangeSeekBar fork the app used (org.florescu.android.rangeseekbar; the served 0.3.0 lacks this API), written from the app's callers.
package org.florescu.android.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar<T extends Number> extends View {
    public enum Thumb { MIN, MAX }

    /** LINEAR: values spread evenly; GENERATED: values step by the steps given to setSteps. */
    public enum RangeType { LINEAR, GENERATED }

    public interface OnRangeSeekBarChangeListener<T> {
        /** A thumb is being dragged. */
        void onRangeSeekBarValuesChanging(RangeSeekBar<?> bar, T value, Thumb thumb);

        /** A thumb was let go. */
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T value, Thumb thumb);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private T absoluteMinValue, absoluteMaxValue;
    private double normalizedMin = 0d, normalizedMax = 1d;
    private RangeType rangeType = RangeType.LINEAR;
    private List<Double> generatedValues;
    private List<Integer> steps, thresholds;
    private NumberFormat textFormatter = new DecimalFormat("0"); // the value as it is, until a formatter is set (a year reads 2016)
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener<T> listener;

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs) {
        // The attributes go only to View here, so the range is 0 to 100 whatever the layout sets,
        // unlike the library, which reads its range and label attributes from XML.
        super(context, attrs);
        absoluteMinValue = (T) Integer.valueOf(0);
        absoluteMaxValue = (T) Integer.valueOf(100);
        paint.setTextSize(12 * density);
    }

    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMaxValue = maxValue;
        generateValues();
    }

    public T getAbsoluteMinValue() { return absoluteMinValue; }

    public T getAbsoluteMaxValue() { return absoluteMaxValue; }

    public T getSelectedMinValue() { return toValue(normalizedMin); }

    public T getSelectedMaxValue() { return toValue(normalizedMax); }

    public void setSelectedMinValue(T value) {
        normalizedMin = Math.min(toNormalized(value), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(toNormalized(value), normalizedMin);
        invalidate();
    }

    public void setRangeType(RangeType rangeType) {
        this.rangeType = rangeType;
        generateValues();
    }

    /** Steps for GENERATED values: steps.get(i) applies below thresholds.get(i), the last step above the last threshold. */
    public void setSteps(List<Integer> steps, List<Integer> thresholds) {
        this.steps = steps;
        this.thresholds = thresholds;
        generateValues();
    }

    public void setTextFormatter(NumberFormat textFormatter) {
        this.textFormatter = textFormatter;
        invalidate();
    }

    /** False: the release event always carries the value (the drag is reported through onRangeSeekBarValuesChanging). */
    public boolean isNotifyWhileDragging() { return false; }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private void generateValues() {
        generatedValues = null;
        if (rangeType == RangeType.GENERATED && steps != null && !steps.isEmpty()) {
            generatedValues = new ArrayList<>();
            double max = absoluteMaxValue.doubleValue();
            for (double value = absoluteMinValue.doubleValue(); value < max; ) {
                generatedValues.add(value);
                int i = 0;
                while (i < thresholds.size() && i < steps.size() - 1 && value >= thresholds.get(i)) i++;
                value += steps.get(i);
            }
            generatedValues.add(max);
        }
        invalidate();
    }

    private double toNormalized(T value) {
        double min = absoluteMinValue.doubleValue(), max = absoluteMaxValue.doubleValue();
        if (generatedValues != null) {
            int index = 0;
            while (index < generatedValues.size() - 1 && generatedValues.get(index) < value.doubleValue()) index++;
            return generatedValues.size() < 2 ? 0d : (double) index / (generatedValues.size() - 1);
        }
        return max == min ? 0d : Math.max(0d, Math.min(1d, (value.doubleValue() - min) / (max - min)));
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        double value = generatedValues != null
                ? generatedValues.get((int) Math.round(normalized * (generatedValues.size() - 1)))
                : absoluteMinValue.doubleValue() + normalized * (absoluteMaxValue.doubleValue() - absoluteMinValue.doubleValue());
        if (absoluteMinValue instanceof Integer) return (T) Integer.valueOf((int) Math.round(value));
        if (absoluteMinValue instanceof Long) return (T) Long.valueOf(Math.round(value));
        if (absoluteMinValue instanceof Float) return (T) Float.valueOf((float) value);
        return (T) Double.valueOf(value);
    }

    private float padding() { return 16 * density; }

    private float toScreenX(double normalized) {
        return (float) (padding() + normalized * (getWidth() - 2 * padding()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineY = getHeight() * 2 / 3f;
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.LTGRAY);
        // Plain lines and circles in one fixed color are drawn here, unlike the library, which
        // draws its thumb images.
        canvas.drawLine(padding(), lineY, getWidth() - padding(), lineY, paint);
        paint.setColor(isEnabled() ? 0xFF3F51B5 : Color.GRAY);
        canvas.drawLine(toScreenX(normalizedMin), lineY, toScreenX(normalizedMax), lineY, paint);
        for (Thumb thumb : Thumb.values()) {
            double normalized = thumb == Thumb.MIN ? normalizedMin : normalizedMax;
            canvas.drawCircle(toScreenX(normalized), lineY, 8 * density, paint);
            String text = textFormatter.format(toValue(normalized));
            float x = Math.max(0, Math.min(getWidth() - paint.measureText(text), toScreenX(normalized) - paint.measureText(text) / 2)); // whole, inside the bar
            canvas.drawText(text, x, lineY - 14 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        double normalized = Math.max(0d, Math.min(1d, (event.getX() - padding()) / (getWidth() - 2 * padding())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any touch picks the nearer thumb and starts a drag in this stub, unlike the
                // library, which starts one only when the touch lands on a thumb.
                pressedThumb = Math.abs(normalized - normalizedMin) <= Math.abs(normalized - normalizedMax)
                        && !(normalizedMin == normalizedMax && normalized > normalizedMax) ? Thumb.MIN : Thumb.MAX;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) return false;
                move(normalized);
                if (listener != null) listener.onRangeSeekBarValuesChanging(this, selected(pressedThumb), pressedThumb);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) return false;
                move(normalized);
                Thumb released = pressedThumb;
                pressedThumb = null;
                if (listener != null) listener.onRangeSeekBarValuesChanged(this, selected(released), released);
                return true;
            default:
                return false;
        }
    }

    private void move(double normalized) {
        if (pressedThumb == Thumb.MIN) normalizedMin = Math.min(normalized, normalizedMax);
        else normalizedMax = Math.max(normalized, normalizedMin);
        invalidate();
    }

    private T selected(Thumb thumb) {
        return thumb == Thumb.MIN ? getSelectedMinValue() : getSelectedMaxValue();
    }
}
