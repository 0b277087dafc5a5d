/*
 * Reports when the soft keyboard shows or hides by watching global layout passes of one view.
 * startListening stores the listener and a weak reference to the view, then registers a layout
 * listener. On each layout pass, the listener compares the root view's height with the watched
 * view's own height. stopListening reads the stored reference, so it must come after
 * startListening.
 */
package com.prilelin.reusable;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;

import com.prilelin.util.DisplayUtils;

import java.lang.ref.WeakReference;

public class KeyboardVisibilityDetector {
    private KeyboardVisibilityDetector.KeyboardListener listener;
    private WeakReference<View> viewRef;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The keyboard counts as shown when the root view is more than 200dp taller than the watched view
            int heightDiff = KeyboardVisibilityDetector.this.viewRef.get().getRootView().getHeight() - KeyboardVisibilityDetector.this.viewRef.get().getHeight();
            // The threshold is DisplayUtils.dpToPx of 200dp. A difference equal to or below it
            // reports hide.
            if(heightDiff > DisplayUtils.dpToPx(KeyboardVisibilityDetector.this.viewRef.get().getContext(), 200.0F)) {
                // This runs on every layout pass, so a listener may get several show or hide calls
                // in a row. A null listener simply receives nothing.
                if(KeyboardVisibilityDetector.this.listener != null) {
                    KeyboardVisibilityDetector.this.listener.onKeyboardShow();
                }
            } else if(KeyboardVisibilityDetector.this.listener != null) {
                KeyboardVisibilityDetector.this.listener.onKeyboardHide();
            }

        }
    };

    public void startListening(@NonNull View view, KeyboardVisibilityDetector.KeyboardListener listener) {
        this.listener = listener;
        this.viewRef = new WeakReference<>(view);
        // Registers with the view's current ViewTreeObserver.
        this.viewRef.get().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    /**
     * Removes the same listener object that startListening added, then drops the view reference.
     */
    public void stopListening() {
        this.viewRef.get().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        this.viewRef.clear();
    }

    public interface KeyboardListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
