package com.prilelin.widgets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prilelin.ui.R;

/**
 * Grid cell holding one image, which is bound by ImageGridViewItem_ViewBinding and kept square by
 * onMeasure.
 */
public class ImageGridViewItem extends RelativeLayout {

    @BindView(R.id.image)
    public ImageView image;

    protected ImageGridViewItem(Context context) {
        super(context);
    }

    // Uses the width spec for both dimensions so the item stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
