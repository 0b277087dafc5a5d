package com.prilelin.ui.widgets.list.todos;

import kotlin.jvm.internal.Intrinsics;

public final class TodoSummaryViewData {
    private final String headline;
    private final String category;
    private final int incompleteCount;
    /**
     * May be null; it is passed unchanged to the image loader during binding.
     */
    private final String imageUrl;

    public final String getHeadline() {
        return this.headline;
    }

    public final String getCategory() {
        return this.category;
    }

    public final int getIncompleteCount() {
        return this.incompleteCount;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public TodoSummaryViewData(
            String headline,
            String category,
            int incompleteCount,
            String imageUrl) {
        // headline and category are required; imageUrl is not checked.
        Intrinsics.checkParameterIsNotNull(headline, "headline");
        Intrinsics.checkParameterIsNotNull(category, "category");
        this.headline = headline;
        this.category = category;
        this.incompleteCount = incompleteCount;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TodoSummaryViewData) {
                TodoSummaryViewData todoSummaryViewData = (TodoSummaryViewData) obj;
                // Strings are compared null-tolerantly and the count by value; all four must
                // match.
                return Intrinsics.areEqual(this.headline, todoSummaryViewData.headline)
                        && Intrinsics.areEqual(this.category, todoSummaryViewData.category)
                        && this.incompleteCount == todoSummaryViewData.incompleteCount
                        && Intrinsics.areEqual(this.imageUrl, todoSummaryViewData.imageUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String headline = this.headline;
        int imageUrlHash = 0;
        int headlineHash = (headline != null ? headline.hashCode() : 0) * 31;
        String category = this.category;
        // Partial hash is ((headlineHash * 31 + categoryHash) * 31 + incompleteCount) * 31, so the
        // count is added directly; headlineHash 1, categoryHash 2 and count 3 give ((31 + 2) * 31
        // + 3) * 31 = 31806.
        int headlineCategoryCountHash = (((headlineHash + (category != null ? category.hashCode() : 0)) * 31) + this.incompleteCount) * 31;
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            imageUrlHash = imageUrl.hashCode();
        }
        // A null imageUrl adds 0 to the final sum.
        return headlineCategoryCountHash + imageUrlHash;
    }

    @Override
    public String toString() {
        return "TodoSummaryViewData(headline=" + this.headline + ", category=" + this.category
                + ", incompleteCount="
                + this.incompleteCount + ", imageUrl=" + this.imageUrl + ")";
    }
}
