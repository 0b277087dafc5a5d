/*
 * Animates the children of a horizontal row one after another, in a loop, while the view is
 * visible. startAnimations builds one ItemAnimator per child, each delayed by its index times
 * itemDelay. It appends an idle TimeAnimator lasting endDelay and plays them all together in one
 * AnimatorSet. A posted end() call stops the set once the last piece is done, and the end listener
 * starts it again. stopAnimations undoes this when visibility leaves VISIBLE. The three timings
 * are read once from XML attributes in the constructor.
 */
package com.prilelin.ui.widgets.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prilelin.ui.R.styleable;
import com.prilelin.ui.attributes.ViewGroupExtensions;
import com.prilelin.ui.jump.ItemAnimator;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class JumpLoadingView extends LinearLayout {

    public static final Companion companion = new Companion(null);
    /**
     * Kept so readDurationAttr can read this view's XML attributes; the constructor must assign it
     * before the three duration reads.
     */
    private final AttributeSet attrs;
    private final long itemDuration;
    private final long itemDelay;
    private final long endDelay;
    private final Handler handler;
    private final AnimatorSet animatorSet;

    public JumpLoadingView(Context context) {
        this(context, null, 0, 6, null);
    }

    public JumpLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public JumpLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The reported visibility may belong to an ancestor as well as to this view; INVISIBLE and
        // GONE both stop the loop.
        if (visibility == View.VISIBLE) {
            this.startAnimations();
        } else {
            this.stopAnimations();
        }

    }

    private final void startAnimations() {
        // Prevents a rebuild, and a second listener, while the set is already running.
        if (!this.animatorSet.isStarted()) {

            List items = kotlin.sequences.SequencesKt.toMutableList(kotlin.sequences.SequencesKt.mapIndexed(ViewGroupExtensions.getChildren(this), (Function2) (new Function2() {
                public final ItemAnimator createItemAnimator(int index, View view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    ItemAnimator itemAnimator = new ItemAnimator();
                    itemAnimator.setStartDelay((long) index * itemDelay);
                    itemAnimator.setDuration(itemDuration);
                    itemAnimator.setTarget(view);
                    return itemAnimator;
                }

                @Override
                public Object invoke(Object index, Object view) {
                    return this.createItemAnimator(((Number)index).intValue(), (View)view);
                }
            })));
            Ref.LongRef totalDelay = new Ref.LongRef();
            // Searches back from the end for the last ItemAnimator; with no children the list is
            // empty and NoSuchElementException is thrown.
            ListIterator iterator = items.listIterator(items.size());
            Animator lastItemAnimator;
            do {
                if (!iterator.hasPrevious()) {
                    throw (new NoSuchElementException("List contains no element matching the predicate."));
                }
                lastItemAnimator = (Animator) iterator.previous();
            } while (!(lastItemAnimator instanceof ItemAnimator));


            // With the default timings and three children, the start delays are 0, 100 and 200 ms,
            // so the last item ends at 200 + 360 = 560 ms. The idle animator then runs from 560 to
            // 810 ms, and 810 becomes the total.
            totalDelay.element = lastItemAnimator.getStartDelay() + this.itemDuration;
            // Idle pause after the last item before the set ends and restarts.
            TimeAnimator endAnimator = new TimeAnimator();
            endAnimator.setDuration(this.endDelay);
            endAnimator.setStartDelay(totalDelay.element);
            items.add(endAnimator);
            totalDelay.element += this.endDelay;
            this.animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorSet.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Ends the set after the computed total, 810 ms in the example above; end()
                    // fires onAnimationEnd, which starts the set again, so the cycle repeats.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            animatorSet.end();
                        }
                    }, totalDelay.element);
                }
            });
            this.animatorSet.playTogether((Collection) items);
            this.animatorSet.start();
        }

    }

    private final void stopAnimations() {
        // Listeners are removed before cancel because cancelling an AnimatorSet also reports
        // onAnimationEnd, which would otherwise restart the loop; the pending end() call is
        // dropped as well.
        this.animatorSet.removeAllListeners();
        this.handler.removeCallbacksAndMessages(null);
        this.animatorSet.cancel();
    }

    /**
     * Obtains the styled attributes afresh on each call and recycles them after reading one
     * integer; defaultValue is used when the attribute is absent, and the result is used as a
     * duration in milliseconds.
     */
    private final long readDurationAttr(int attrId, int defaultValue) {
        TypedArray styledAttributes = this.getContext().obtainStyledAttributes(this.attrs, styleable.JumpLoadingView);


        long value = styledAttributes != null ? (long) styledAttributes.getInteger(attrId, defaultValue) : (long) defaultValue;
        if (styledAttributes != null) {
            styledAttributes.recycle();
        }
        return value;
    }

    public JumpLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.itemDuration = this.readDurationAttr(styleable.JumpLoadingView_itemDuration, 360);
        this.itemDelay = this.readDurationAttr(styleable.JumpLoadingView_itemDelay, 100);
        this.endDelay = this.readDurationAttr(styleable.JumpLoadingView_endDelay, 250);
        // Created on the constructing thread, so the posted end() calls run on that thread's
        // looper.
        this.handler = new Handler();
        this.setOrientation(HORIZONTAL);
        this.animatorSet = new AnimatorSet();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
