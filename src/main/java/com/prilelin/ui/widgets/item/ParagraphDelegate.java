/*
 * Supplies paragraph rows by building a TextItemViewHolder from the parent and, on bind, handing
 * it the CellItemParagraph. Binding happens only when both the item and the holder have the
 * expected types. Any other pairing is skipped and leaves the holder as it was.
 */
package com.prilelin.ui.widgets.item;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.prilelin.ui.adapter.AdapterDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ParagraphDelegate implements AdapterDelegate {

    private final Class<?> dataType = CellItemParagraph.class;

    @Override
    @NotNull
    public Class<?> getDataType() {
        return this.dataType;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        return new TextItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NotNull final Object item,
                                 final int position,
                                 @NotNull final RecyclerView.ViewHolder holder,
                                 @NotNull final List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");

        // Mismatched types are ignored rather than thrown, so the holder keeps showing whatever it
        // last displayed.
        if (item instanceof CellItemParagraph && holder instanceof TextItemViewHolder) {
            TextItemViewHolder vh = (TextItemViewHolder) holder;
            CellItemParagraph itemText = (CellItemParagraph) item;
            vh.bind(itemText);
        }

    }

}
