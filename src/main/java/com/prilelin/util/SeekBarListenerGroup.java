/*
 * Fans out one SeekBar's change callbacks to any number of listeners, so a single registered
 * listener can serve several.
 */
package com.prilelin.util;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SeekBarListenerGroup implements OnSeekBarChangeListener {

    private final List<OnSeekBarChangeListener> listeners = new ArrayList<>();

    /**
     * ArrayList.add always returns true. A listener added twice is called twice.
     */
    public boolean addListener(OnSeekBarChangeListener listener) {
        return listeners.add(listener);
    }

    public boolean clearListeners() {
        listeners.clear();

        // Always true.
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Listeners run in the order they were added. Adding or clearing during this loop throws
        // ConcurrentModificationException.
        for (OnSeekBarChangeListener listener : listeners) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        for (OnSeekBarChangeListener listener : listeners) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (OnSeekBarChangeListener listener : listeners) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
