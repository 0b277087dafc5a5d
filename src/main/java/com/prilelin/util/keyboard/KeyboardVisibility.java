package com.prilelin.util.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.prilelin.common.util.ActivityUtils;

/**
 * Keeps the soft keyboard up while a form is attached to the activity and puts it away when the
 * form goes.
 */
public final class KeyboardVisibility {
    private KeyboardVisibility() {
    }

    public static void attach(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void detach(Activity activity) {
        View focus = activity.getCurrentFocus();
        ActivityUtils.hideKeyboard(activity, focus != null ? focus.getWindowToken() : null);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
