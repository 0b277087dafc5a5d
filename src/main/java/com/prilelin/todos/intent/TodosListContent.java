/*
 * Holds a list of items with a title and exposes the items through
 * RefreshRecyclerStates.ItemsContainer for the refreshable list widget. Equality and hashing use
 * both the items and the title.
 */
package com.prilelin.todos.intent;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TodosListContent implements RefreshRecyclerStates.ItemsContainer<Object> {
    private final List<Object> items;
    
    public final String getTitle() {
        return this.title;
    }
    
    private final String title;
    
    @Override
    public List<Object> getItems() {
        return this.items;
    }
    
    public TodosListContent(final List<?> items, final String title) {
        super();
        // The unchecked cast keeps the caller's list reference as is, so later changes to that
        // list show through getItems.
        this.items = (List<Object>)items;
        this.title = title;
    }
    
    /**
     * Both arguments are required; nothing is taken from the current instance.
     */
    public final TodosListContent copy(final List<?> items, final String title) {
        return new TodosListContent(items, title);
    }
    
    @Override
    public String toString() {
        return "TodosListContent(items=" + this.getItems() + ", title=" + this.title + ")";
    }
    
    @Override
    public int hashCode() {
        final List<Object> items = this.getItems();
        // A null items list or title counts as 0; otherwise the items hash is multiplied by 31
        // before the title hash is added.
        return ((items != null) ? items.hashCode() : 0) * 31 + ((this.title != null) ? this.title.hashCode() : 0);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TodosListContent) {
                final TodosListContent todosListContent = (TodosListContent)o;
                if (Intrinsics.areEqual(this.getItems(), todosListContent.getItems()) && Intrinsics.areEqual(this.title, todosListContent.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
