/*
 * Holds a header text and a button inside a LinearLayout.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.mvi.R;

public class HeaderButtonView extends LinearLayout {
    /**
     * Both fields are set by HeaderButtonView_ViewBinding when a binding is created. No
     * constructor here creates one, so the fields stay null until then.
     */
    @BindView(com.prilelin.R.id.header)
    TextView header;
    @BindView(R.id.button)
    Button button;

    protected HeaderButtonView() {
        super(null);
    }

    public HeaderButtonView(Context context) {
        super(context);
    }

    public HeaderButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
