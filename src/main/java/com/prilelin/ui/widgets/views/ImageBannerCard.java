/*
 * Shows a background image, a headline, a caption and a pill button, inflated from one layout
 * resource into this frame layout. The constructor first inflates the children and then reads the
 * banner's styled XML attributes, copying each one into its child; later setter calls override
 * those values. Children are looked up by id through findCachedViewById, which stores each result
 * in a map after the first lookup.
 */
package com.prilelin.ui.widgets.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilelin.ui.R;
import com.prilelin.ui.R.id;
import com.prilelin.ui.R.styleable;
import com.prilelin.ui.attributes.ContextExtensions;
import com.prilelin.ui.widgets.button.PillButton;
import com.prilelin.ui.widgets.text.Caption1TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageBannerCard extends FrameLayout {
    private HashMap viewCache;

    public ImageBannerCard(Context context) {
        this(context, null, 0, 6, null);
    }

    public ImageBannerCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ImageBannerCard(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attrs for null and bit 4 swaps defStyleAttr for 0; the two shorter
        // constructors pass mask 6 to default both, or 4 to default only the style.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ImageBannerCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the attribute block below, because that block looks the
        // children up by id.
        View.inflate(context, R.layout.view_image_banner_card, this);
        int[] styledAttrs = styleable.ImageBannerCard;
        Intrinsics.checkExpressionValueIsNotNull(styledAttrs, "R.styleable.ImageBannerCard");
        ContextExtensions.withStyledAttributes(context, attrs, styledAttrs, (Function1) (new Function1() {
            @Override
            public Object invoke(Object attributes) {
                this.invoke((TypedArray) attributes);
                return Unit.INSTANCE;
            }

            public final void invoke(TypedArray attributes) {
                Intrinsics.checkParameterIsNotNull(attributes, "receiver$0");
                // -1 marks an unset image attribute; in that case the background view keeps
                // whatever image it was inflated with.
                int imageId = attributes.getResourceId(styleable.ImageBannerCard_backgroundImage, -1);
                if (imageId != -1) {
                    ((AppCompatImageView) ImageBannerCard.this.findCachedViewById(id.backgroundImage)).setImageResource(imageId);
                }

                Headline4TextView contentText = (Headline4TextView) ImageBannerCard.this.findCachedViewById(id.contentText);
                Intrinsics.checkExpressionValueIsNotNull(contentText, "contentText");
                // Text attributes are copied even when unset, so a missing one passes null to its
                // view.
                contentText.setText(attributes.getString(styleable.ImageBannerCard_contentLineOne));
                Caption1TextView subtext = (Caption1TextView) ImageBannerCard.this.findCachedViewById(id.subtext);
                Intrinsics.checkExpressionValueIsNotNull(subtext, "subtext");
                subtext.setText(attributes.getString(styleable.ImageBannerCard_subText));
                PillButton button = (PillButton) ImageBannerCard.this.findCachedViewById(id.button);
                Intrinsics.checkExpressionValueIsNotNull(button, "button");
                button.setText(attributes.getString(styleable.ImageBannerCard_buttonText));
            }
        }));
    }

    /**
     * Each text setter requires non-null text and replaces whatever the XML attribute supplied.
     */
    public final void setButtonText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        PillButton button = (PillButton) this.findCachedViewById(id.button);
        Intrinsics.checkExpressionValueIsNotNull(button, "button");
        button.setText(text);
    }

    public final void setContentText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Headline4TextView contentText = (Headline4TextView) this.findCachedViewById(id.contentText);
        Intrinsics.checkExpressionValueIsNotNull(contentText, "contentText");
        contentText.setText(text);
    }

    public final void setSubText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Caption1TextView subtext = (Caption1TextView) this.findCachedViewById(id.subtext);
        Intrinsics.checkExpressionValueIsNotNull(subtext, "subtext");
        subtext.setText(text);
    }

    /**
     * imageRes must be a drawable resource id; unlike the XML path, no value is skipped as unset
     * here.
     */
    public final void setImage(int imageRes) {
        ((AppCompatImageView) this.findCachedViewById(id.backgroundImage)).setImageResource(imageRes);
    }

    /**
     * Replaces any earlier click listener on the button; the listener must be non-null.
     */
    public final void setButtonClickListener(OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        ((PillButton) this.findCachedViewById(id.button)).setOnClickListener(onClickListener);
    }

    /**
     * The first lookup of an id searches the hierarchy and stores the result, and later lookups
     * read the map. An id that was not found is searched again each time, because its stored null
     * reads as a miss.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
