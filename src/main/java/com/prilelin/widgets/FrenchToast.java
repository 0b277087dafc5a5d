/*
 * Builds toasts that show a custom inflated layout instead of the platform's default toast view.
 * Callers use the shared static factory, whose makeText fills in the text and duration and returns
 * the toast without showing it, so the caller still has to call show().
 */
package com.prilelin.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilelin.R;
import com.prilelin.util.LayoutInflaterProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FrenchToast extends Toast {
    public static final FrenchToast.Factory factory = new FrenchToast.Factory(null);

    public static final class Factory {
        /**
         * The inflated layout must contain a TextView with the framework message id; otherwise the
         * lookup returns null and setting the text throws.
         */
        public final FrenchToast makeText(Context context, CharSequence text, int duration) {
            final FrenchToast toast = new FrenchToast(context, null);
            final View view = LayoutInflaterProvider.getLayoutInflater(context).inflate(R.layout.layout_french_toast, null);
            TextView tv = (TextView)view.findViewById(android.R.id.message);
            tv.setText(text);
            toast.setView(view);
            toast.setDuration(duration);
            return toast;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    private FrenchToast(Context context) {
        super(context);
    }

    public FrenchToast(Context context, DefaultConstructorMarker marker) {
      this(context);
    }
}
