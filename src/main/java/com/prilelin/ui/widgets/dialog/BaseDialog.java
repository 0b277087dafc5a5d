package com.prilelin.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.prilelin.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Baseline implementation all implementing dialog "wrappers" should extend.
 *
 * The class hides the underlying dialog mechanics: subclasses pass a content layout to the
 * constructor, which builds the underlying @Dialog, and use show, dismiss and findView to drive it.
 */
public abstract class BaseDialog {

    /* The Android "Dialog" around which we wrap ourselves.*/
    private final Dialog dialog;

    private final boolean cancelable;
    private Function0<Unit> dismissCallback;


    /**
     * Mask defaults: 4 makes the dialog cancelable, 8 gives no callback, 16 wrap-content height,
     * 32 the style-guide background. Example: 4 | 16 = 20 keeps the caller's callback and
     * background but forces cancelable and wrap content.
     */
    public BaseDialog(Context context, int contentLayoutResId, boolean cancelable, Function0
                      dismissCallback, boolean matchParent, int backgroundResId, int mask,
                      DefaultConstructorMarker defaultConstructorMarker) {

        this(context, contentLayoutResId, (mask & 4) != 0 ? true : cancelable, (mask & 8) != 0 ?
                null : dismissCallback, (mask & 16) != 0 ? false : matchParent, (mask & 32) !=
                0 ? R.drawable.style_guide_dialog_background : backgroundResId);
    }


    /**
     * Constructor that builds a full-width unstyled dialog with an optional dismiss call-back.
     *
     * @param context           the context in which to create the dialog
     * @param contentLayoutId   the layout identifier which will be used as the content of the view
     * @param cancelable        whether or not to allow pressing back to hide the dialog
     * @param dismissCallback   the optional call-back that is executed when the underlying dialog
     *                          is dismissed
     * @param matchParentHeight whether or not to use MATCH_PARENT for the height of the dialog
     *                          (WRAP_CONTENT otherwise)
     * @param backgroundResId   the background drawable identifier of the dialog window
     */
    public BaseDialog(Context context, int contentLayoutId, boolean cancelable, Function0<Unit>
                      dismissCallback, boolean matchParentHeight, int backgroundResId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.cancelable = cancelable;
        this.dismissCallback = dismissCallback;
        Dialog dialog = new Dialog(context);
        // FEATURE_NO_TITLE must be requested before setContentView or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentLayoutId);
        dialog.setCancelable(this.cancelable);
        // The callback is read through the getter at dismiss time, so it reflects the field's
        // value then, not at construction.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                Function0<Unit> callback = BaseDialog.this.getDismissCallback();
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        // The window is non-null for a freshly built Dialog; background and layout apply to it
        // before show.
        Intrinsics.checkExpressionValueIsNotNull(dialog.getWindow(), "window");
        dialog.getWindow().getDecorView().setBackgroundResource(backgroundResId);
        int height = matchParentHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is always MATCH_PARENT. Height is MATCH_PARENT or WRAP_CONTENT.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Cancelling the dialog triggers nothing beyond the dismissal itself.
        dialog.setOnCancelListener(NoOpCancelListener.INSTANCE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                Intrinsics.checkExpressionValueIsNotNull(event, "event");
                // back key down goes to onBackPressed; every key event is consumed
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    BaseDialog.this.onBackPressed();
                }

                // Consuming every key keeps the platform's own back handling from running, so
                // onBackPressed alone decides whether back closes the dialog.
                return true;
            }
        });
        this.dialog = dialog;
    }


    public final Function0<Unit> getDismissCallback() {
        return this.dismissCallback;
    }


    /**
     * Wrapper for the underlying dialog's show method.
     */
    public final void show() {
        this.dialog.show();
    }


    /**
     * Wrapper for the underlying dialog's dismiss method.
     */
    public final void dismiss() {
        this.dialog.dismiss();
    }


    /**
     * Wrapper for the underlying dialog's isShowing method.
     */
    public final boolean isShowing() {
        return this.dialog.isShowing();
    }


    /**
     * Called when the back key is pressed; dismisses the dialog if it is cancelable.
     */
    protected void onBackPressed() {
        // With cancelable false, back does nothing at all, since the key listener already
        // swallowed it.
        if (this.cancelable) {
            this.dismiss();
        }

    }


    /**
     * Looks up a view in the underlying dialog's content.
     *
     * @param id  the resource id pointing to the view to be found and returned
     */
    protected final <T extends View> T findView(@IdRes int id) {
        // A missing id fails the null check and throws. A wrong T is an unchecked cast, so
        // ClassCastException surfaces at the caller's assignment.
        View view = this.dialog.findViewById(id);
        Intrinsics.checkExpressionValueIsNotNull(view, "dialog.findViewById(id)");
        return (T)view;
    }

}
