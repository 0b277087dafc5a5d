/*
 * Builds an alert-style dialog: a header tinted with a color, an icon, an optional title, content
 * text that may be parsed as HTML with tappable links, a positive button, and a negative button
 * shown only when it has text. The mask constructor replaces defaulted arguments and turns
 * resource ids into a color, a drawable and strings, then delegates to the main constructor. That
 * constructor finds the views and renders everything once. Button taps go through
 * DialogPositiveClickListener and DialogNegativeClickListener, which fetch the listeners through
 * the Lombok getters here, call them, and then dismiss.
 */
package com.prilelin.ui.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.ui.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lombok.Getter;

/**
 * A dialog with an icon on a colored header, a title, a content text
 * and a positive and an optional negative button.
 */
final public class IconDialog extends BaseDialog {
    // Custom colors
    private final int backgroundColor;
    // Drawables
    @NotNull private final Drawable icon;
    // Strings
    @Nullable private final String title;
    @NonNull private final String content;
    private final boolean html;
    @NonNull private final String positiveText;
    /**
     * Exposed through a getter so the click wrapper can read it at tap time; when it is null the
     * button only dismisses.
     */
    @Nullable @Getter private final View.OnClickListener positiveListener;
    /**
     * A null value hides the negative button entirely, even if negativeListener is set.
     */
    @Nullable private final String negativeText;
    @Nullable @Getter private final View.OnClickListener negativeListener;
    @NotNull private final AppCompatImageView iconView;
    @NotNull private final FrameLayout header;
    @NotNull private final AppCompatTextView titleView;
    @NotNull private final AppCompatTextView contentView;
    @NotNull private final AppCompatButton positiveButton;
    @NotNull private final AppCompatButton negativeButton;

    // Fills in the defaults for the arguments whose bit is set in mask
    public IconDialog(@NonNull Context context,
                      @Nullable @ColorRes Integer backgroundColorRes,
                      int backgroundColor,
                      @Nullable @DrawableRes Integer iconRes,
                      @Nullable Drawable icon,
                      @Nullable @StringRes Integer titleRes,
                      @Nullable String title,
                      @Nullable @StringRes Integer contentRes,
                      @Nullable String content,
                      boolean html,
                      @Nullable @StringRes Integer positiveTextRes,
                      @Nullable String positiveText,
                      @Nullable View.OnClickListener positiveListener,
                      @Nullable @StringRes Integer negativeTextRes,
                      @Nullable String negativeText,
                      @Nullable View.OnClickListener negativeListener,
                      @Nullable Function0<Unit> dismissCallback,
                      boolean cancelable,
                      int mask,
                      @Nullable DefaultConstructorMarker marker) {
        // Bit 2 picks R.color.brand_accent as the color resource and bit 4 reads backgroundColor
        // from it. Pairs 8/0x10, 0x20/0x40, 0x80/0x100, 0x400/0x800 and 0x2000/0x4000 do the same
        // for icon, title, content, positive text and negative text; the first bit of each pair
        // replaces the id with null or a default. Bit 0x200 clears html, 0x1000, 0x8000 and
        // 0x10000 null the listeners and callback, and 0x20000 forces cancelable to true. For
        // example, mask 6 tints the header brand_accent.
        this(context,
             resolveColorRes(backgroundColorRes, (mask & 2) != 0),
             resolveColor(context,
                          resolveColorRes(backgroundColorRes, (mask & 2) != 0),
                          backgroundColor,
                          (mask & 4) != 0),
             (mask & 8) != 0 ? null : iconRes,
             resolveIcon(context, (mask & 8) != 0 ? null : iconRes, icon, (mask & 0x10) != 0),
             (mask & 0x20) != 0 ? null : titleRes,
             resolveOptionalText(context, (mask & 0x20) != 0 ? null : titleRes, title, (mask & 0x40) != 0),
             (mask & 0x80) != 0 ? null : contentRes,
             resolveText(context, (mask & 0x80) != 0 ? null : contentRes, content, (mask & 0x100) != 0),
             (mask & 0x200) != 0 ? false : html,
             (mask & 0x400) != 0 ? Integer.valueOf(R.string.dialog_default_positive) : positiveTextRes,
             resolveText(context,
                         (mask & 0x400) != 0 ? Integer.valueOf(R.string.dialog_default_positive) : positiveTextRes,
                         positiveText,
                         (mask & 0x800) != 0),
             (mask & 0x1000) != 0 ? null : positiveListener,
             (mask & 0x2000) != 0 ? null : negativeTextRes,
             resolveOptionalText(context,
                                 (mask & 0x2000) != 0 ? null : negativeTextRes,
                                 negativeText,
                                 (mask & 0x4000) != 0),
             (mask & 0x8000) != 0 ? null : negativeListener,
             (mask & 0x10000) != 0 ? null : dismissCallback,
             (mask & 0x20000) != 0 ? true : cancelable);
    }

    /**
     * Called twice in the delegating call with the same inputs, so the id passed on and the id
     * resolved to a color always agree.
     */
    private static Integer resolveColorRes(Integer colorRes, boolean useDefault) {
        return useDefault ? Integer.valueOf(R.color.brand_accent) : colorRes;
    }

    /**
     * When the bit is clear, the given color int is used as is and colorRes is ignored.
     */
    private static int resolveColor(Context context, Integer colorRes, int color, boolean fromRes) {
        return fromRes
                ? ResourcesExtensionsKt.getColor(
                context.getResources(),
                colorRes,
                null,
                2,
                null)
                : color;
    }

    /**
     * With fromRes set, the drawable comes from the resource and the passed icon is dropped.
     */
    private static Drawable resolveIcon(Context context, Integer iconRes, Drawable icon, boolean fromRes) {
        return fromRes ? context.getDrawable(iconRes) : icon;
    }

    /**
     * Unlike resolveText, a null id with fromRes set gives null instead of a lookup; that null
     * later hides the title view or the negative button.
     */
    private static String resolveOptionalText(Context context, Integer id, String text, boolean fromRes) {
        return fromRes ? (id != null ? context.getString(id) : null) : text;
    }

    private static String resolveText(Context context, Integer id, String text, boolean fromRes) {
        return fromRes ? context.getString(id) : text;
    }

    /**
     * Create a dialog with an icon.
     *
     * @param context           the android context
     * @param backgroundColor   the background color of the header
     * @param icon              the icon to display
     * @param title             the prompt title
     * @param content           the body text content
     * @param html              to format the contentText using html
     * @param positiveText      the positive button text
     * @param positiveListener  the click listener for the positive button
     * @param negativeText      the negative button text
     * @param negativeListener  the click listener for the negative button
     */
    public IconDialog(@NonNull Context context,
                      @Nullable @ColorRes Integer backgroundColorRes,
                      int backgroundColor,
                      @Nullable @DrawableRes Integer iconRes,
                      @NonNull Drawable icon,
                      @Nullable @StringRes Integer titleRes,
                      @Nullable String title,
                      @Nullable @StringRes Integer contentRes,
                      @NonNull String content,
                      boolean html,
                      @Nullable @StringRes Integer positiveTextRes,
                      @NonNull String positiveText,
                      @Nullable View.OnClickListener positiveListener,
                      @Nullable @StringRes Integer negativeTextRes,
                      @Nullable String negativeText,
                      @Nullable View.OnClickListener negativeListener,
                      @Nullable Function0<Unit> dismissCallback,
                      boolean cancelable
                     ) {
        // Uses the dialog_with_icon layout; the findView calls below look up ids in it.
        super(context,
              R.layout.dialog_with_icon,
              cancelable,
              dismissCallback,
              false,
              0,
              48,
              null);
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.html = html;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        iconView = findView(R.id.icon);
        header = findView(R.id.header);
        titleView = findView(R.id.titleView);
        contentView = findView(R.id.contentView);
        positiveButton = findView(R.id.positiveButton);
        negativeButton = findView(R.id.negativeButton);

        // Render
        header.setBackgroundColor(backgroundColor);
        iconView.setImageDrawable(icon);
        // A null title sets the view to GONE so it takes no space.
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // With html set, content is parsed into spans, LinkMovementMethod makes links respond to
        // taps, and links take the brand accent color; otherwise content is shown as literal text,
        // tags included.
        if (html) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(Html.fromHtml(content));
            contentView.setLinkTextColor(contentView.getResources().getColor(R.color.brand_accent));
        } else {
            contentView.setText(content);
        }
        positiveButton.setText(positiveText);
        // The wrapper receives this dialog rather than the listener, so it calls
        // getPositiveListener at tap time and then dismisses.
        positiveButton.setOnClickListener(new DialogPositiveClickListener(positiveButton, this));
        // The negative wrapper is attached only when the button is shown.
        if (negativeText != null) {
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new DialogNegativeClickListener(negativeButton, this));
        } else {
            negativeButton.setVisibility(View.GONE);
        }
    }

}
