package com.prilelin.ui.widgets.list.todos;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.component.BadgeView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TodoSummaryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Indices 0 to 3 pair with the headline, category, badge and image getters; each getter reads
     * its own slot, so order matters.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TodoSummaryViewHolder.class),
                    "headlineTextView", "getHeadlineTextView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TodoSummaryViewHolder.class),
                    "categoryTextView", "getCategoryTextView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TodoSummaryViewHolder.class),
                    "badgeCountView", "getBadgeCountView()Lcom/prilelin/ui/widgets/component/BadgeView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TodoSummaryViewHolder.class),
                    "imageView", "getImageView()Landroid/widget/ImageView;"))};
    /**
     * Receives the URL, which may be null, together with the target ImageView; any loading is up
     * to this function.
     */
    private final Function2<String, ImageView, Unit> imageLoader;
    private final Lazy headlineTextViewDelegate;
    private final Lazy categoryTextViewDelegate;
    private final Lazy badgeCountViewDelegate;
    private final Lazy imageViewDelegate;

    public TodoSummaryViewHolder(ViewGroup parent, Function2<? super String, ? super ImageView, Unit> imageLoader) {
        // attachToRoot is false because RecyclerView attaches item views itself; a view that
        // already has a parent could not be added again.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_todos_summary, parent, false));
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        this.imageLoader = (Function2<String, ImageView, Unit>) imageLoader;
        // Views are looked up lazily on first access
        this.headlineTextViewDelegate = LazyKt.lazy(() -> (TextView) itemView.findViewById(R.id.headline));
        // Each lazy view is found once per holder and reused on every later bind.
        this.categoryTextViewDelegate = LazyKt.lazy(() -> (TextView) itemView.findViewById(R.id.category));
        this.badgeCountViewDelegate = LazyKt.lazy(() -> (BadgeView) itemView.findViewById(R.id.incompleteCount));
        this.imageViewDelegate = LazyKt.lazy(() -> (ImageView) itemView.findViewById(R.id.imageView));
    }

    /**
     * Texts and badge are set first; the image is left last and handed to the loader.
     */
    public final void bind(TodoSummaryViewData todoSummaryViewData) {
        Intrinsics.checkParameterIsNotNull(todoSummaryViewData, "todoSummaryViewData");
        getHeadlineTextView().setText(todoSummaryViewData.getHeadline());
        getCategoryTextView().setText(todoSummaryViewData.getCategory());
        getBadgeCountView().setBadgeCount(todoSummaryViewData.getIncompleteCount());
        this.imageLoader.invoke(todoSummaryViewData.getImageUrl(), getImageView());
    }

    private final TextView getHeadlineTextView() {
        Lazy lazy = this.headlineTextViewDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        // The first call runs findViewById on itemView; later calls return the cached view.
        return (TextView) lazy.getValue();
    }

    private final TextView getCategoryTextView() {
        Lazy lazy = this.categoryTextViewDelegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (TextView) lazy.getValue();
    }

    /**
     * Returns the BadgeView that displays the incomplete count set in bind.
     */
    private final BadgeView getBadgeCountView() {
        Lazy lazy = this.badgeCountViewDelegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (BadgeView) lazy.getValue();
    }

    private final ImageView getImageView() {
        Lazy lazy = this.imageViewDelegate;
        KProperty kProperty = $$delegatedProperties[3];
        return (ImageView) lazy.getValue();
    }
}
