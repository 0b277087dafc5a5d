/*
 * Image helpers for photo placeholders and avatars. isNoPhotoAvailable returns false for a null
 * image. Both loadAvatar overloads clear the avatar when the source is null. Otherwise they give
 * the AvatarImageView a one-argument callback that runs a Glide load with a circular crop into
 * whatever ImageView the callback receives. Which view that is, and when the callback runs, is
 * left to applyToAvatar.
 */
package com.prilelin.util.helpers;

import android.net.Uri;
import android.widget.ImageView;

import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.ui.widgets.views.AvatarImageView;
import com.prilelin.util.CircleCropTransformation;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageUtilsKt {
    public static final boolean isNoPhotoAvailable(Image image) {
        return (image != null && image.getImageType() == ImageType.NO_PHOTO_AVAILABLE);
    }

    public static final void loadAvatar(AvatarImageView avatarImageView, final String url) {
        Intrinsics.checkParameterIsNotNull(avatarImageView, "receiver$0");
        if (url == null) {
            avatarImageView.setImageBitmap(null);
        } else {
            // One-argument callback that captures url from the enclosing call. invoke casts its
            // argument to ImageView, so applyToAvatar has to pass an ImageView or a
            // ClassCastException follows.
            final class LoadUrl extends Lambda implements Function1 {
                LoadUrl() {
                    super(1);
                }

                @Override
                public Object invoke(Object view) {
                    this.load((ImageView) view);
                    return Unit.INSTANCE;
                }

                public final void load(ImageView imageView) {
                    Intrinsics.checkParameterIsNotNull(imageView, "receiver$0");
                    // The circle crop is built from the target view's context, and Glide.with
                    // scopes the request to that same context.
                    Glide.with(imageView.getContext()).load(url).apply(new com.bumptech.glide.request.RequestOptions().transform((com.bumptech.glide.load.Transformation) new CircleCropTransformation(imageView.getContext()))).into(imageView);
                }
            }
            avatarImageView.applyToAvatar((Function1) new LoadUrl());
        }
    }

    public static final void loadAvatar(AvatarImageView avatarImageView, final Uri uri) {
        Intrinsics.checkParameterIsNotNull(avatarImageView, "receiver$0");
        if (uri == null) {
            avatarImageView.setImageBitmap(null);
        } else {
            // Same shape as the String overload but with a Uri source; the request options are
            // identical, so both overloads render avatars alike.
            final class LoadUri extends Lambda implements Function1 {
                LoadUri() {
                    super(1);
                }

                @Override
                public Object invoke(Object view) {
                    this.load((ImageView) view);
                    return Unit.INSTANCE;
                }

                public final void load(ImageView imageView) {
                    Intrinsics.checkParameterIsNotNull(imageView, "receiver$0");
                    Glide.with(imageView.getContext()).load(uri).apply(new com.bumptech.glide.request.RequestOptions().transform((com.bumptech.glide.load.Transformation) new CircleCropTransformation(imageView.getContext()))).into(imageView);
                }
            }
            avatarImageView.applyToAvatar((Function1) new LoadUri());
        }
    }
}
