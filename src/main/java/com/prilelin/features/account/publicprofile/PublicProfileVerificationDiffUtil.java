/*
 * Tells DiffUtil how two verification lists differ by comparing items at given positions with
 * `equals`. Both the identity and the content checks use the same test. As a result, an item whose
 * fields changed is never matched as an in-place change; it becomes a removal plus an insertion.
 */
package com.prilelin.features.account.publicprofile;

import android.support.v7.util.DiffUtil;

import com.prilelin.api.models.Verification;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PublicProfileVerificationDiffUtil extends DiffUtil.Callback
{
    private final List<Verification> oldItems;
    private final List<Verification> newItems;

    @Override
    public int getOldListSize()
    {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize()
    {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        // The comparison is null-safe: two nulls are equal. For example, old [A] and new [A']
        // where A' differs only in status gives false, so DiffUtil reports A removed and A'
        // inserted.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    public PublicProfileVerificationDiffUtil(List<Verification> oldItems, List<Verification> newItems)
    {
        super();
        Intrinsics.checkParameterIsNotNull(oldItems, "oldItems");
        Intrinsics.checkParameterIsNotNull(newItems, "newItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
