/*
 * Supplies section-title rows: each row is a GroupTitleView spanning the list width, and binding
 * copies a CellGroupTitle's text into it. The view is created with only its style and layout set.
 * The text is written on every bind, so a recycled holder shows the title it was last bound to.
 */
package com.prilelin.ui.widgets.grouptitle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.adapter.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GroupTitleDelegate implements AdapterDelegate {

    private final Class<CellGroupTitle> dataType = CellGroupTitle.class;


    @Override
    public Class<CellGroupTitle> getDataType() {
        return this.dataType;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        // Mask 4 has bit 4 set and bit 2 clear. The view keeps the null attrs given here and uses
        // the cellGroupTitle style attribute in place of the 0.
        GroupTitleView view = new GroupTitleView(context, null, 0, 4, null);
        // Full width, with height following the text.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(lp);

        return new GroupTitleDelegate.GroupTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Object item, int position, @NotNull RecyclerView.ViewHolder holder, @NotNull List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");

        // The item must be a CellGroupTitle and the holder a GroupTitleViewHolder. Unlike
        // ParagraphDelegate, these casts throw ClassCastException on any other type instead of
        // skipping the bind.
        CellGroupTitle groupTitle = (CellGroupTitle) item;

        ((GroupTitleDelegate.GroupTitleViewHolder) holder).getTitleView().setText(groupTitle.getTitle());
    }

    /**
     * Keeps the title view typed as GroupTitleView, so binding needs no lookup or cast of
     * itemView.
     */
    public final class GroupTitleViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final GroupTitleView titleView;

        @NotNull
        public final GroupTitleView getTitleView() {
            return this.titleView;
        }

        public GroupTitleViewHolder(@NotNull final GroupTitleView titleView) {
            super(titleView);

            Intrinsics.checkParameterIsNotNull(titleView, "titleView");

            this.titleView = titleView;
        }
    }

}
