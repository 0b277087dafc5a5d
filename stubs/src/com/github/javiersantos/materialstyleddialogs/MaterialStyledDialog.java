// Stand-in for MaterialStyledDialogs (com.github.javiersantos, not served), written from the app's callers: a coloured header with an icon over Material Dialogs.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The Builder only records settings. The private constructor turns them into a vertical layout: a
 * 128dp header with the colour, an optional full-bleed image and a centred icon, then an optional
 * bold title and the description. That layout becomes the custom view of a Material Dialogs
 * dialog, which also gets the button texts, callbacks and dismiss listener. show, dismiss and
 * isShowing pass straight through to that dialog.
 */
public class MaterialStyledDialog {
    private final MaterialDialog dialog;
    private final TextView descriptionView;

    private MaterialStyledDialog(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        FrameLayout header = new FrameLayout(context);
        header.setBackgroundColor(ContextCompat.getColor(context, builder.headerColor));
        if (builder.headerDrawable != null) {
            ImageView wallpaper = new ImageView(context);
            wallpaper.setScaleType(ImageView.ScaleType.CENTER_CROP);
            wallpaper.setImageResource(builder.headerDrawable);
            header.addView(wallpaper, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (builder.icon != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(builder.icon);
            int size = builder.iconSize != 0 ? context.getResources().getDimensionPixelSize(builder.iconSize) : (int) (64 * density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    builder.iconWidth != null ? builder.iconWidth : size, builder.iconHeight != null ? builder.iconHeight : size, Gravity.CENTER);
            header.addView(icon, params);
        }
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (128 * density)));

        int padding = (int) (24 * density);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setText(builder.title);
            if (builder.titleTextSize > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.titleTextSize);
            title.setPadding(padding, padding, padding, 0);
            content.addView(title);
        }
        descriptionView = new TextView(context);
        descriptionView.setText(builder.description);
        if (builder.descriptionTextSize > 0) descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.descriptionTextSize);
        descriptionView.setPadding(padding, padding / 2, padding, 0);
        content.addView(descriptionView);

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context).customView(content, true).cancelable(builder.cancelable);
        if (builder.positiveText != null) dialogBuilder.positiveText(builder.positiveText);
        if (builder.negativeText != null) dialogBuilder.negativeText(builder.negativeText);
        if (builder.neutralText != null) dialogBuilder.neutralText(builder.neutralText);
        if (builder.onPositive != null) dialogBuilder.onPositive(builder.onPositive);
        if (builder.onNegative != null) dialogBuilder.onNegative(builder.onNegative);
        if (builder.onNeutral != null) dialogBuilder.onNeutral(builder.onNeutral);
        if (builder.onDismiss != null) dialogBuilder.dismissListener(builder.onDismiss);
        dialog = dialogBuilder.build();
    }

    public MaterialStyledDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, description, positiveText, negativeText, neutralText;
        private Drawable icon;
        private Integer headerDrawable, iconWidth, iconHeight;
        private int headerColor = android.R.color.darker_gray, iconSize;
        private float titleTextSize, descriptionTextSize;
        private boolean cancelable = true;
        private MaterialDialog.SingleButtonCallback onPositive, onNegative, onNeutral;
        private DialogInterface.OnDismissListener onDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleRes) { return setTitle(context.getString(titleRes)); }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }

        public Builder setDescription(int descriptionRes) { return setDescription(context.getString(descriptionRes)); }

        public Builder setDescription(CharSequence description) { this.description = description; return this; }

        public Builder setPositiveText(int textRes) { return setPositiveText(context.getString(textRes)); }

        public Builder setPositiveText(CharSequence text) { positiveText = text; return this; }

        public Builder setNegativeText(int textRes) { return setNegativeText(context.getString(textRes)); }

        public Builder setNegativeText(CharSequence text) { negativeText = text; return this; }

        public Builder setNeutralText(int textRes) { neutralText = context.getString(textRes); return this; }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) { onPositive = callback; return this; }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) { onNegative = callback; return this; }

        public Builder onNeutral(MaterialDialog.SingleButtonCallback callback) { onNeutral = callback; return this; }

        public Builder onDismiss(DialogInterface.OnDismissListener listener) { onDismiss = listener; return this; }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) { return onDismiss(listener); }

        public Builder setIcon(Integer iconRes) { return setIcon(ContextCompat.getDrawable(context, iconRes)); }

        public Builder setIcon(Drawable icon) { this.icon = icon; return this; }

        /** Icon size, a dimension resource. */
        public Builder setIconSize(int dimenRes) { iconSize = dimenRes; return this; }

        /** Icon layout width and height in pixels or ViewGroup.LayoutParams constants. */
        public Builder setIconLayoutSize(int width, int height) { iconWidth = width; iconHeight = height; return this; }

        public Builder setHeaderColor(int colorRes) { headerColor = colorRes; return this; }

        public Builder setHeaderDrawable(Integer drawableRes) { headerDrawable = drawableRes; return this; }

        public Builder setTitleTextSize(float px) { titleTextSize = px; return this; }

        public Builder setTitleTextSize(int dimenRes) { return setTitleTextSize(context.getResources().getDimension(dimenRes)); }

        public Builder setDescriptionTextSize(float px) { descriptionTextSize = px; return this; }

        public Builder setDescriptionTextSize(int dimenRes) { return setDescriptionTextSize(context.getResources().getDimension(dimenRes)); }

        public Builder setCancelable(Boolean cancelable) { this.cancelable = cancelable; return this; }

        /** Kept for the callers; this stand-in does not animate the icon. */
        public Builder withIconAnimation(Boolean animate) { return this; }

        /** Kept for the callers; this stand-in does not animate the dialog. */
        public Builder withDialogAnimation(Boolean animate) { return this; }

        public MaterialStyledDialog build() { return new MaterialStyledDialog(this); }

        public MaterialStyledDialog show() { return build().show(); }
    }
}
