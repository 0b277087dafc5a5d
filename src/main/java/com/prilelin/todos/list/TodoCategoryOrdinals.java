package com.prilelin.todos.list;

import com.prilelin.api.models.TodoSummary;

// Switch table mapping TodoSummary.Category ordinals to case numbers.
public final class TodoCategoryOrdinals {
    /**
     * Only Refinancing maps to case 1. Every other category keeps entry 0 and matches no case.
     */
    public static final int[] CASE_BY_TODO_CATEGORY = new int[TodoSummary.Category.values().length];

    static {
        CASE_BY_TODO_CATEGORY[TodoSummary.Category.Refinancing.ordinal()] = 1;
    }
}
