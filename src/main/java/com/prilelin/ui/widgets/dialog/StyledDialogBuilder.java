/*
 * Collects the text, icon, tint and three optional callbacks of a MaterialStyledDialog in the
 * constructor, and builds the dialog only on the first show or dismiss, through a Lazy delegate.
 * Building the dialog in turn forces a second Lazy that loads the icon and, when a tint color is
 * given, tints a mutated copy. The local classes that do this read the builder's state through the
 * static getX(builder) accessors. A button click runs its own callback first and then onDismiss,
 * and the dialog's dismiss listener also runs onDismiss.
 */
package com.prilelin.ui.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.ui.R;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Creates and presents a MaterialStyledDialog with the app's dialog styling.
 */
public final class StyledDialogBuilder {

    /**
     * Property references for dialog (index 0) and tintedIcon (index 1), filled once in the static
     * initializer and read in getDialog and getTintedIcon.
     */
    static final KProperty[] PROPERTIES;
    private final Context context;
    private final String content;
    @DrawableRes private final int iconRes;
    private final String title;
    /**
     * Nullable color resource id; null leaves the icon untinted, and any other value tints a
     * mutated copy in the icon Lazy.
     */
    @ColorRes private final Integer tintColor;
    private final String positiveText;
    private final String negativeText;
    private final Function1<DialogInterface, Unit> onPositive;
    private final Function1<DialogInterface, Unit> onNegative;
    private final Function1<DialogInterface, Unit> onDismiss;
    /**
     * Lazy holding the MaterialStyledDialog; its build runs on the first getValue only, and later
     * calls return the same instance.
     */
    private final Lazy dialog$delegate;
    /**
     * Lazy holding the icon drawable, first forced while the dialog is built.
     */
    private final Lazy tintedIcon$delegate;


    /**
     * The first show or dismiss builds the dialog and its icon, and later calls reuse it; calling
     * dismiss before show still builds it.
     */
    public final void show() {
        getDialog().show();
    }


    public final void dismiss() {
        getDialog().dismiss();
    }


    /**
     * Returns the single instance kept by the Lazy, built on first access.
     */
    private final MaterialStyledDialog getDialog() {
        Lazy delegate = this.dialog$delegate;
        KProperty property = PROPERTIES[0];
        return (MaterialStyledDialog)delegate.getValue();
    }


    private final Drawable getTintedIcon() {
        Lazy delegate = this.tintedIcon$delegate;
        KProperty property = PROPERTIES[1];
        return (Drawable)delegate.getValue();
    }


    /**
     * @param context         the context for creating the dialog
     * @param iconRes         the drawable resource for the dialog icon
     * @param tintColor       the optional color resource used to tint the icon
     * @param title           the title text for the dialog (required)
     * @param content         the body content of the dialog (required)
     * @param positiveText    the primary button text (required)
     * @param negativeText    the secondary button text (optional, default is hidden)
     * @param onPositive      invoked when the positive button is clicked
     * @param onNegative      invoked when the negative button is clicked
     * @param onDismiss       invoked after either button is clicked and when the dialog is dismissed
     */
    public StyledDialogBuilder(Context context, @DrawableRes int iconRes,
                               @ColorRes Integer tintColor, String title, String content, String
                               positiveText, String negativeText,
                               Function1<? super DialogInterface, Unit> onPositive,
                               Function1<? super DialogInterface, Unit> onNegative,
                               Function1<? super DialogInterface, Unit> onDismiss) {

        // Title, content and positiveText must be non-null and fail here otherwise; negativeText,
        // tintColor and the three callbacks may be null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(positiveText, "positiveText");
        this.context = context;
        this.iconRes = iconRes;
        this.tintColor = tintColor;
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        // The callbacks are stored as Function1<DialogInterface, Unit>; each is only ever invoked
        // with a DialogInterface, which any declared super-type parameter accepts.
        this.onPositive = (Function1<DialogInterface, Unit>)onPositive;
        this.onNegative = (Function1<DialogInterface, Unit>)onNegative;
        this.onDismiss = (Function1<DialogInterface, Unit>)onDismiss;

        //Dialog (creation is lazy, ensuring it won't be created unless clients show it)..
        final class Dialog$2 extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return build();
            }

            /**
             * Builds the dialog from the stored fields with a fixed header color and fixed text
             * and icon sizes; cancelable is always true, whatever the constructor was given.
             * Reading the icon here forces the icon Lazy.
             */
            public final MaterialStyledDialog build() {
                MaterialStyledDialog.Builder dialogBuilder = (new MaterialStyledDialog.Builder(
                        getContext(StyledDialogBuilder.this))).setHeaderColor(R.color.brand_accent)
                        .setTitle(getTitle(StyledDialogBuilder.this))
                        .setDescription(getContent(StyledDialogBuilder.this))
                        .setIcon(getTintedIcon(StyledDialogBuilder.this))
                        .setTitleTextSize(R.dimen.blinker_text_size_headline_4)
                        .setDescriptionTextSize(R.dimen.blinker_text_size_headline_5)
                        .setIconSize(R.dimen.dialog_icon_size)
                        .setPositiveText(getPositiveText(StyledDialogBuilder.this))
                        .setCancelable((Boolean)true);

                String negativeText = getNegativeText(StyledDialogBuilder.this);

                // With a null negativeText no negative text is set, so the dialog is built with
                // only the positive text; if setNegativeText returned null, the earlier builder is
                // kept.
                if (negativeText != null) {
                    MaterialStyledDialog.Builder withNegative;
                    if ((withNegative = dialogBuilder.setNegativeText(negativeText)) != null) {
                        dialogBuilder = withNegative;
                    }
                }

                // The positive button runs onPositive and then onDismiss, each skipped when null,
                // so a caller sees the button action before the dismiss action.
                return dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction which) {
                        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                        Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                        Function1 callback = StyledDialogBuilder.getOnPositive(StyledDialogBuilder.this);

                        if (callback != null) {
                            callback.invoke(dialog);
                        }

                        callback = StyledDialogBuilder.getOnDismiss(StyledDialogBuilder.this);

                        if (callback != null) {
                            callback.invoke(dialog);
                        }

                    }
                })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction which) {
                        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                        Intrinsics.checkParameterIsNotNull(which, "<anonymous parameter 1>");
                        // The negative button follows the same order: onNegative first, then
                        // onDismiss.
                        Function1 callback = StyledDialogBuilder.getOnNegative(StyledDialogBuilder
                                .this);

                        if (callback != null) {
                            callback.invoke(dialog);
                        }

                        callback = StyledDialogBuilder.getOnDismiss(StyledDialogBuilder.this);
                        if (callback != null) {
                            callback.invoke(dialog);
                        }

                    }
                })
                        .onDismiss(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialog) {
                        // Runs onDismiss whenever the dialog is dismissed; the non-null check on
                        // dialog happens only when a callback is set.
                        Function1 callback = StyledDialogBuilder.getOnDismiss(StyledDialogBuilder.this);
                        if (callback != null) {
                            Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
                            callback.invoke(dialog);
                        }
                    }
                })
                .build();
            }

            Dialog$2() {
                super(0);
            }
        }

        // Wrapping build in a Lazy defers creating the dialog until getDialog is first called.
        this.dialog$delegate = LazyKt.lazy((Function0)(new Dialog$2()));

        //Icon (creation is lazy, ensuring it won't be instantiated unless clients show it)..
        final class TintedIcon$2 extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return build();
            }

            public final Drawable build() {
                Drawable drawable;
                // Without a tint color the drawable is used as loaded.
                if (getTintColor(StyledDialogBuilder.this) == null) {
                    drawable = AppCompatDrawableManager.get().getDrawable(getContext(StyledDialogBuilder.this), getIconRes(StyledDialogBuilder.this));

                } else {
                    // mutate gives this drawable its own state, so setting a tint does not change
                    // other drawables loaded from the same resource; wrap lets DrawableCompat
                    // apply the tint across platform versions.
                    drawable = DrawableCompat.wrap(AppCompatDrawableManager.get().getDrawable
                            (getContext(StyledDialogBuilder.this),
                            getIconRes(StyledDialogBuilder.this)).mutate());
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(
                            getContext(StyledDialogBuilder.this),
                            getTintColor(StyledDialogBuilder.this)));
                    // SRC_IN keeps the icon's alpha shape and fills it with the tint color, so a
                    // multi-colored icon becomes a single-colored silhouette.
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
                }

                return drawable;
            }

            TintedIcon$2() {
                super(0);
            }
        }

        this.tintedIcon$delegate = LazyKt.lazy((Function0)(new TintedIcon$2()));
    }


    public StyledDialogBuilder(Context context, int iconRes, Integer tintColor, String title, String
                               content, String positiveText, String negativeText, Function1
                               onPositive, Function1 onNegative, Function1 onDismiss,
                               int mask, DefaultConstructorMarker marker) {
        // Default-arguments constructor: each set mask bit replaces its argument with a default.
        // Bit 4 sets the tint to R.color.white, bit 64 clears negativeText, bit 128 onPositive,
        // bit 256 onNegative and bit 512 onDismiss. For example, mask 68 (4 + 64) gives a
        // white-tinted icon and no negative text while keeping the passed callbacks.
        this(context, iconRes, (mask & 4) != 0 ? Integer.valueOf(R.color.white) : tintColor, title,
                content, positiveText, (mask & 64) != 0 ? null : negativeText, (mask & '\u0080') != 0 ? null : onPositive, (mask & 256) != 0 ? null : onNegative, (mask & 512) != 0 ? null : onDismiss);
    }


    static {
        // Builds the two property references in the order in which getDialog and getTintedIcon
        // index them.
        KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StyledDialogBuilder.class), "dialog", "getDialog()Lcom/github/javiersantos/materialstyleddialogs/MaterialStyledDialog;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StyledDialogBuilder.class), "tintedIcon", "getTintedIcon()Landroid/graphics/drawable/Drawable;"))};
        PROPERTIES = properties;
    }

    /**
     * These static accessors let the local classes in the constructor read private state; each
     * returns its field unchanged.
     */
    public static final Context getContext(StyledDialogBuilder builder) {
        return builder.context;
    }

    public static final String getTitle(StyledDialogBuilder builder) {
        return builder.title;
    }

    public static final String getContent(StyledDialogBuilder builder) {
        return builder.content;
    }

    /**
     * Goes through the Lazy, so the first call loads and tints the icon.
     */
    public static final Drawable getTintedIcon(StyledDialogBuilder builder) {
        return builder.getTintedIcon();
    }

    public static final String getPositiveText(StyledDialogBuilder builder) {
        return builder.positiveText;
    }

    public static final String getNegativeText(StyledDialogBuilder builder) {
        return builder.negativeText;
    }

    public static final Function1 getOnPositive(StyledDialogBuilder builder) {
        return builder.onPositive;
    }

    public static final Function1 getOnDismiss(StyledDialogBuilder builder) {
        return builder.onDismiss;
    }

    public static final Function1 getOnNegative(StyledDialogBuilder builder) {
        return builder.onNegative;
    }

    /**
     * Returns the nullable tint color id; build checks it for null before unboxing it for
     * ContextCompat.getColor.
     */
    public static final Integer getTintColor(StyledDialogBuilder builder) {
        return builder.tintColor;
    }

    public static final int getIconRes(StyledDialogBuilder builder) {
        return builder.iconRes;
    }
}
