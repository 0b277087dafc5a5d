/*
 * Builds a confirm-style dialog whose layout is chosen by scrollable and which holds a title, a
 * content body and positive and negative buttons. The mask constructor turns resource ids into
 * texts and fills in defaults. The main constructor stores the texts and listeners, binds the
 * views through findView, and wires PositiveClickListener and NegativeClickListener. Those
 * listeners read the callbacks back through the getters and dismiss the dialog. A null title or
 * null negative text hides that view.
 */
package com.prilelin.ui.widgets.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;

import com.prilelin.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleDialog extends BaseDialog {
    private final AppCompatButton negativeButton;
    private final AppCompatButton positiveButton;
    private final AppCompatTextView contentView;
    private final AppCompatTextView titleView;
    private final String title;
    private final String content;
    private final String positiveText;
    private final String negativeText;
    private final View.OnClickListener positiveListener;
    private final View.OnClickListener negativeListener;

    /**
     * The text arguments are what gets shown; the resource id arguments are accepted but not read
     * here.
     */
    public SimpleDialog(Context context, Integer titleRes, String title,
                        Integer contentRes, String content, Integer positiveTextRes,
                        String positiveText,
                        View.OnClickListener positiveListener,
                        Integer negativeTextRes,
                        String negativeTextStr,
                        View.OnClickListener negativeListener,
                        Function0<Unit> onDismiss,
                        boolean isDraggable,
                        boolean scrollable,
                        boolean isHtml) {
        // mask 48: the base dialog uses its defaults for the last two arguments
        super(
            context,
                scrollable ? R.layout.dialog_simple_scrollable :
                        R.layout.dialog_simple,
                isDraggable,
                onDismiss,
                false,
                0,
                48,
                null
        );

        // The resource ids are only resolved by the defaults constructor; the texts are used as given.
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeTextStr;
        this.negativeListener = negativeListener;

        titleView = (AppCompatTextView) findView(R.id.titleView);
        contentView = (AppCompatTextView) findView(R.id.contentView);
        positiveButton = (AppCompatButton) findView(R.id.positiveButton);
        negativeButton = (AppCompatButton) findView(R.id.negativeButton);

        // A null title hides the title view entirely rather than leaving an empty line.
        if (this.title != null) {
            titleView.setText(this.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // With isHtml, Html.fromHtml turns the markup into styled text; otherwise the raw string
        // is shown, tags included.
        contentView.setText(isHtml ? Html.fromHtml(this.content) :
                this.content);

        // The positive button is always visible and wired, even when its text is null.
        positiveButton.setText(this.positiveText);

        positiveButton.setOnClickListener(
                new PositiveClickListener(positiveButton, this)
        );
        // The negative button is wired only when it has text; otherwise it is GONE and its
        // listener is never attached.
        if (this.negativeText != null) {
            negativeButton.setText(this.negativeText);
            negativeButton.setOnClickListener(
                    new NegativeClickListener(negativeButton, this)
            );
        } else {
            negativeButton.setVisibility(View.GONE);
        }
    }

    // Replaces the arguments flagged in mask with their defaults.
    public SimpleDialog(Context context, Integer titleRes, String title,
                        Integer contentRes, String content,
                        Integer positiveTextRes, String positiveText,
                        View.OnClickListener positiveListener,
                        Integer negativeTextRes,
                        String negativeText,
                        View.OnClickListener negativeListener,
                        Function0<Unit> onDismiss,
                        boolean isDraggable,
                        boolean scrollable,
                        boolean isHtml,
                        int mask,
                        DefaultConstructorMarker marker) {
        // Each text bit resolves its string from the resource argument after that argument's own
        // default is applied. For example, mask 0x60 sets positiveTextRes to
        // R.string.dialog_default_positive and positiveText to that string. Content uses
        // requireString, so bit 0x10 with a null contentRes, or with bit 8 set, throws. The title
        // and negative text use optionalString and become null instead. Defaults are draggable
        // true, scrollable false and HTML false.
        this(
               context,
               (mask & 2) != 0 ? null : titleRes,
               (mask & 4) != 0
                       ? optionalString(context, (mask & 2) != 0 ? null : titleRes)
                       : title,
               (mask & 8) != 0 ? null : contentRes,
               (mask & 0x10) != 0
                       ? requireString(context, (mask & 8) != 0 ? null : contentRes)
                       : content,
               (mask & 0x20) != 0 ? Integer.valueOf(R.string.dialog_default_positive) : positiveTextRes,
               (mask & 0x40) != 0
                       ? requireString(context, (mask & 0x20) != 0
                               ? Integer.valueOf(R.string.dialog_default_positive)
                               : positiveTextRes)
                       : positiveText,
               (mask & 0x80) != 0 ? null : positiveListener,
               (mask & 0x100) != 0 ? null : negativeTextRes,
               (mask & 0x200) != 0
                       ? optionalString(context, (mask & 0x100) != 0 ? null : negativeTextRes)
                       : negativeText,
               (mask & 0x400) != 0 ? null : negativeListener,
               (mask & 0x800) != 0 ? null : onDismiss,
               (mask & 0x1000) != 0 ? true : isDraggable,
               (mask & 0x2000) != 0 ? false : scrollable,
               (mask & 0x4000) == 0 ? isHtml : false
        );
    }

    public SimpleDialog(Context context, Integer titleRes, String title,
                        Integer contentRes, String content,
                        Integer positiveTextRes, String positiveText,
                        View.OnClickListener positiveListener,
                        Integer negativeTextRes,
                        String negativeText,
                        View.OnClickListener negativeListener,
                        Function0<Unit> onDismiss,
                        boolean isDraggable) {
        // The shorter form always builds the non-scrollable layout and shows the content as plain
        // text.
        this(
               context,
               titleRes,
               title,
               contentRes,
               content,
               positiveTextRes,
               positiveText,
               positiveListener,
               negativeTextRes,
               negativeText,
               negativeListener,
               onDismiss,
               isDraggable,
               false,
               false
        );
    }

    /**
     * A null id gives a null string, which later hides the title or the negative button.
     */
    private static String optionalString(Context context, Integer res) {
        return res != null ? context.getString(res.intValue()) : null;
    }

    /**
     * Intrinsics.throwNpe throws a NullPointerException, so a missing required resource fails
     * before context.getString is called.
     */
    private static String requireString(Context context, Integer res) {
        if (res == null) {
            Intrinsics.throwNpe();
        }
        return context.getString(res.intValue());
    }

    /**
     * The click listeners call these getters when a click happens; the values are final, so they
     * always return what the constructor stored.
     */
    public final String getContent() {
        return content;
    }

    public final View.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public final View.OnClickListener getNegativeListener() {
        return negativeListener;
    }
}
