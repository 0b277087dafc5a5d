/*
 * Lays out a description TextView across the top, a 4dp drop-shadow view just below it, and each
 * added child below the description. The constructor creates the text and the shadow with
 * addViewInLayout. The overridden addView shifts every later child's index and adds a BELOW rule
 * against the text's id. For ScrollView and RecyclerView children, a scroll listener stays
 * registered while the child is attached to a window, and it shows the shadow whenever the child
 * is scrolled away from its top.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilelin.R;
import com.prilelin.android.common.colors.ViewExtensionsKt;

/**
 * A ScrollView with a description text at the top and drop-shadow to indicate you are scrolling
 * <p/>
 * Currently only supports having 1 child. Can be enhanced to support more.
 */
public class DescriptionScrollView extends RelativeLayout {

    private TextView descriptionText;
    private View shadowView;


    public DescriptionScrollView(final Context context) {
        this(context, null);
    }

    public DescriptionScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DescriptionScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Attribute 0 is the description text. Attribute 1, the text appearance, is read
        // separately in createDescriptionView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DescriptionScrollView, defStyle, 0);
        final String description = a.getString(0);
        a.recycle();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionText = createDescriptionView(context, attrs, defStyle);
        descriptionText.setText(description);
        // Id 1 is the anchor that every BELOW rule in this class points to.
        descriptionText.setId(1);
        // addViewInLayout skips the overridden addView, so the description is not offset and gets
        // no BELOW rule. It stays at index 0.
        addViewInLayout(descriptionText, 0, params, true);

        // 4dp converted to pixels for the current screen density, for example 8px at density 2.
        final int dropShadowHeight =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dropShadowHeight);
        layoutParams.addRule(RelativeLayout.BELOW, 1);
        shadowView = createShadowView(context, attrs, defStyle);
        shadowView.setVisibility(View.INVISIBLE);
        // Hidden until a tracked child scrolls away from its top.
        addViewInLayout(shadowView, 1, layoutParams);

    }

    public void setDescription(final String description) {
        descriptionText.setText(description);
    }

    private TextView createDescriptionView(final Context context, final AttributeSet attrs, final int defStyle) {
        // The container's own attrs and defStyle are passed to the TextView, so attributes set on
        // this view in XML also apply to the description text.
        TextView textView = new TextView(context, attrs, defStyle);
        textView.setBackgroundColor(ViewExtensionsKt.getColor(this, R.color.white));

        int padding = (int) context.getResources().getDimension(R.dimen.margin_mid);
        textView.setPadding(padding, padding, padding, padding);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DescriptionScrollView, defStyle, 0);
        // Falls back to the Headline4 style when attribute 1 is absent.
        int textAppearance = a.getResourceId(1,
                R.style.Widget_Blinker_TextView_Headline4);
        a.recycle();

        // The two-argument setTextAppearance is used below API 23, where the one-argument form
        // does not exist.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(context, textAppearance);
        } else {
            textView.setTextAppearance(textAppearance);
        }

        return textView;
    }

    private View createShadowView(final Context context, final AttributeSet attrs, final int defStyle) {
        View view = new View(context, attrs, defStyle);
        view.setBackgroundResource(R.drawable.drop_shadow_bottom);
        return view;
    }

    @Override
    public void addView(final View child, int index, final ViewGroup.LayoutParams params) {
        // Index -1 (append) becomes the current child count. Example: with only the description
        // and shadow present, count 2 becomes 1 after the decrement, so the child goes in before
        // the shadow, which then draws over it. An explicit index of 0 becomes -1, which ViewGroup
        // treats as append.
        if (index == -1) {
            index = getChildCount();
        }
        index--; //offset our textview
        // Copies only the caller's width and height into RelativeLayout params, so that the BELOW
        // rule can be added.
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(params);
        scrollParams.addRule(RelativeLayout.BELOW, 1);

        // A MATCH_PARENT height also pins the child to the bottom, so it fills the space from
        // under the description to the bottom edge.
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            scrollParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        super.addView(child, index, scrollParams);

        // Only ScrollView and RecyclerView children drive the shadow. The listener is registered
        // for each such child while it is attached to a window and removed when it detaches.
        if (child instanceof ScrollView || child instanceof RecyclerView) {
            final DescriptionScrollView self = this;
            final ViewTreeObserver.OnScrollChangedListener listener = () -> self.updateShadowVisibility(child);
            // A child that is already attached gets the listener now; otherwise
            // onViewAttachedToWindow adds it. Removing it on detach keeps the observer from
            // holding a listener for a detached child.
            if (child.getWindowToken() != null) {
                child.getViewTreeObserver().addOnScrollChangedListener(listener);
            }
            child.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(final View v) {
                    v.getViewTreeObserver().addOnScrollChangedListener(listener);
                }

                @Override
                public void onViewDetachedFromWindow(final View v) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(listener);
                }
            });
        }
    }

    private void updateShadowVisibility(final View child) {
        // canScrollVertically(-1) is false at the top of the content, so the shadow shows only
        // once the child has scrolled down.
        boolean isTop = !child.canScrollVertically(-1);
        shadowView.setVisibility(isTop ? View.INVISIBLE : View.VISIBLE);
    }
}
