/*
 * Shows an avatar picture and a verification badge in a relative layout inflated from one layout
 * resource. The constructor chain ends in initViews, which inflates the children and stores both
 * image views; every setter afterwards works through those stored references. Null bitmaps or
 * drawables show a placeholder avatar instead. applyToAvatar hands the inner image view to caller
 * code, such as an image loader.
 */
package com.prilelin.ui.widgets.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilelin.ui.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarImageView extends RelativeLayout {
    private ImageView verifiedImage;
    private ImageView avatarImage;
    private HashMap viewCache;

    public AvatarImageView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0; mask 4 in
        // the next constructor defaults only defStyleAttr.
        this(context, null, 0, 6, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * GONE rather than INVISIBLE, so an unverified avatar also gives up the badge's layout space.
     */
    public final void setVerified(boolean verified) {
        ImageView imageView = verifiedImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifiedImage");
        }
        imageView.setVisibility(verified ? View.VISIBLE : View.GONE);
    }


    private final void initViews(Context context) {
        // Attaches the layout's children directly to this view, so the ids below are looked up
        // among them; each lookup throws if its id is missing from the layout.
        inflate(context, R.layout.view_avatar_image, this);

        View view = this.findViewById(R.id.avatar_image);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.avatar_image)");
        this.avatarImage = (ImageView) view;

        view = this.findViewById(R.id.verified_image);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.verified_image)");
        this.verifiedImage = (ImageView) view;
    }

    /**
     * A null bitmap resets the avatar to the placeholder drawable instead of clearing it, so an
     * absent picture still shows an image; setImageDrawable follows the same rule.
     */
    public final void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = this.avatarImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarImage");
            }
            imageView.setImageBitmap(bitmap);
        } else {
            ImageView imageView = this.avatarImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarImage");
            }
            imageView.setImageResource(R.drawable.ic_placeholder_avatar);
        }
    }

    public final void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            ImageView imageView = this.avatarImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarImage");
            }
            imageView.setImageDrawable(drawable);
        } else {
            ImageView imageView = this.avatarImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarImage");
            }
            imageView.setImageResource(R.drawable.ic_placeholder_avatar);
        }
    }

    public final void setColorFilter(int color) {
        ImageView imageView = this.avatarImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImage");
        }
        imageView.setColorFilter(color);
    }

    /**
     * Runs caller code against the inner avatar image view, for example to start a load into it;
     * load must be non-null.
     */
    public final void applyToAvatar(Function1<? super ImageView, Unit> load) {
        Intrinsics.checkParameterIsNotNull(load, "load");
        ImageView imageView = this.avatarImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImage");
        }
        load.invoke(imageView);
    }

    /**
     * Keeps findViewById results in a map that is created on first use and keyed by id. A lookup
     * that finds nothing stores null, and a null entry reads the same as a missing one, so that id
     * is searched again on each later call.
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
