/*
 * Auto-repeating click listener: a press clicks the view at once, then again after delayMillis and
 * every intervalMillis until the touch ends. onTouch starts and stops a self-reposting Runnable on
 * a Handler, and targetView, set on press and cleared on release, is the shared state that ends
 * the loop.
 */
package com.prilelin.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class TouchRepeater implements View.OnTouchListener {
    private final int intervalMillis;
    private int delayMillis;
    /**
     * Bound to the Looper of the constructing thread, so the repeater must be built on a thread
     * that has one.
     */
    private Handler handler = new Handler();
    private View targetView;

    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (targetView != null && targetView.isEnabled()) {
                // Reposts before clicking, so repeats go on until release, until callbacks are
                // removed, or until the view is disabled.
                handler.postDelayed(this, intervalMillis);
                targetView.performClick();
            }
        }
    };

    /**
     * @param delayMillis    delay before the first repeated click
     * @param intervalMillis delay between repeated clicks
     */
    public TouchRepeater(int delayMillis, int intervalMillis) {
        if (delayMillis < 0 || intervalMillis < 0) {
            throw new IllegalArgumentException("negative interval");
        }
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any pending repeat so a new press cannot start a second loop.
                handler.removeCallbacks(repeatRunnable);
                handler.postDelayed(repeatRunnable, delayMillis);
                targetView = v;
                targetView.performClick();
                // Consuming the press keeps the later UP and CANCEL events coming to this
                // listener.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                targetView = null;
                return true;

        }
        return false;
    }
}
