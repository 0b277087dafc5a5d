/*
 * Builds a task card view by inflating the card_task layout into this frame and reading title,
 * content and card type from XML attributes in the constructor. The public setters update the
 * inflated child views, which are found through a per-instance id cache, and setCardType drives
 * both the card's look and its icon from one CardType value. Clicks are routed to the inner card
 * rather than to this frame.
 */
package com.prilelin.ui.widgets.list.todos;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.Caption2TextView;
import com.prilelin.ui.widgets.text.ListItemTextView;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaskCard extends FrameLayout {
    /**
     * Maps view id to the child view found for it; created on first lookup.
     */
    private HashMap viewCache;

    public TaskCard(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet falls back to null and defStyleAttr to 0.
        this(context, null, 0, 6, null);
    }

    public TaskCard(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public TaskCard(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TaskCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The layout must be inflated before the setters below, since each of them looks up a
        // child view by id.
        View.inflate(context, R.layout.card_task, this);
        // Clipping is turned off so children may draw past this frame's padding and bounds.
        setClipToPadding(false);
        setClipChildren(false);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TaskCard);
        String title = obtainStyledAttributes.getString(R.styleable.TaskCard_title);
        if (title == null) {
            // A missing title attribute becomes an empty string because setTitle rejects null.
            title = "";
        }
        setTitle(title);
        // Content may be null here; setContent handles that case.
        setContent(obtainStyledAttributes.getString(R.styleable.TaskCard_content));
        // The attribute is an ordinal into CardType.values(); when absent the default 3 picks
        // Current, while 0, 1 and 2 pick Pending, Future and Complete.
        setCardType(CardType.values()[obtainStyledAttributes.getInt(R.styleable.TaskCard_cardType, 3)]);
        // The TypedArray must be recycled after all reads.
        obtainStyledAttributes.recycle();
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void setTitle(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        ListItemTextView listItemTextView = (ListItemTextView) _$_findCachedViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(listItemTextView, "title");
        listItemTextView.setText(text);
    }

    public final void setContent(String content) {
        Caption2TextView caption2TextView = (Caption2TextView) _$_findCachedViewById(R.id.content);
        Intrinsics.checkExpressionValueIsNotNull(caption2TextView, "content");
        // The content view's gone flag follows whether content is null, so a null value hides it
        // and text still gets set afterwards.
        ViewExtensionsKt.setGone(caption2TextView, content == null);
        Caption2TextView caption2TextView2 = (Caption2TextView) _$_findCachedViewById(R.id.content);
        Intrinsics.checkExpressionValueIsNotNull(caption2TextView2, "content");
        caption2TextView2.setText(content);
    }

    public final void setCardType(CardType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Both steps use the same type, keeping background, elevation, foreground and icon
        // consistent.
        setCardProperties(type);
        setIcon(type);
    }

    /**
     * The listener goes to the inner card view, not this frame, so clicks are taken by the card.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        ((CardView) _$_findCachedViewById(R.id.card)).setOnClickListener(onClickListener);
    }

    private final void setIcon(CardType cardType) {
        int resId;
        AppCompatImageView imageView = (AppCompatImageView) _$_findCachedViewById(R.id.icon);
        // Each of the four CardType values maps to one drawable; the default branch throws for
        // anything else.
        switch (cardType) {
            case Pending:
                resId = R.drawable.ic_pending;
                break;
            case Future:
                resId = R.drawable.ic_lock;
                break;
            case Complete:
                resId = R.drawable.ic_complete;
                break;
            case Current:
                resId = R.drawable.ic_chevron_right_blue;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        imageView.setImageResource(resId);
    }

    private final void setCardProperties(CardType cardType) {
        float dimensionPixelSize;
        int backgroundColorRes;
        CardView cardView = (CardView) _$_findCachedViewById(R.id.card);
        Intrinsics.checkExpressionValueIsNotNull(cardView, "card");
        // Only Current gets the selector foreground; every other type clears it to null.
        cardView.setForeground(cardType == CardType.Current ? getResources().getDrawable(R.drawable.default_selector) : null);
        if (cardType == CardType.Current) {
            // Current cards are raised by the elevation_inline_padding dimension, while the other
            // types sit flat at 0.
            dimensionPixelSize = (float) getResources().getDimensionPixelSize(R.dimen.elevation_inline_padding);
        } else {
            dimensionPixelSize = 0.0f;
        }
        CardView card = (CardView) _$_findCachedViewById(R.id.card);
        Intrinsics.checkExpressionValueIsNotNull(card, "card");
        card.setCardElevation(dimensionPixelSize);
        // Current cards are white; Pending, Future and Complete share the pale translucent grey.
        if (cardType == CardType.Current) {
            backgroundColorRes = R.color.white;
        } else {
            backgroundColorRes = R.color.blinker_grey_pale_translucent;
        }
        ((CardView) _$_findCachedViewById(R.id.card)).setCardBackgroundColor(getResources().getColor(backgroundColorRes));
    }

    /**
     * Looks up each id at most once per found view; if findViewById returns null, that null is
     * stored but not treated as a hit, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
