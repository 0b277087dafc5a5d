/*
 * SeekBar listener whose three callbacks do nothing, for places where a listener must be supplied
 * but no reaction is wanted.
 */
package com.prilelin.util.views;

import android.widget.SeekBar;

/**
 * A no-op {@link SeekBar.OnSeekBarChangeListener}.
 */
public final class NoOpSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
