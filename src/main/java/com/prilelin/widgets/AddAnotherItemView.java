/*
 * Builds a full-width row of fixed height that holds one label bound by ButterKnife. The
 * constructor inflates the layout, binds it and styles the row, then sets the label from a string
 * resource.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.api.R;

/**
 * For displaying a list item designated to "add another" for the user.
 */
public class AddAnotherItemView extends LinearLayout {

    @BindView(R.id.text)
    TextView text;

    /**
     * Constructor to instantiate the view, setting the label text.
     */
    public AddAnotherItemView(Context context, @StringRes int labelResId) {
        super(context);
        // initView must run before setText, because the text field is only assigned by
        // ButterKnife.bind inside it. In the reverse order, text would still be null.
        initView(context);
        text.setText(labelResId);
    }

    private void initView(Context context) {
        inflate(context, com.prilelin.R.layout.view_add_another, this);
        // Binding has to follow inflation, because the views it looks up exist only once the
        // layout has been inflated into this row.
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setBackground(context.getResources().getDrawable(com.prilelin.R.drawable.white_selector));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(com.prilelin.R.dimen.add_another_item_height)));
    }
}
