package com.prilelin.todos.state;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TodosContent implements RefreshRecyclerStates.ItemsContainer<Object> {
    private final List<Object> items;

    @Override
    public List<Object> getItems() {
        return this.items;
    }

    public TodosContent(List<? extends Object> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // Accepts a list of any subtype of Object and stores it unchanged, so later changes to the
        // caller's list show through getItems.
        this.items = (List<Object>) items;
    }

    @Override
    public String toString() {
        List currentItems = this.getItems();
        return "TodosContent(items=" + currentItems + ")";
    }

    @Override
    public int hashCode() {
        List currentItems = this.getItems();
        return currentItems != null?currentItems.hashCode():0;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this != other) {
            TodosContent that;
            if(other instanceof TodosContent) {
                that = (TodosContent)other;
            } else {
                that = null;
            }

            if(that == null || !Intrinsics.areEqual(this.getItems(), that.getItems())) {
                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }
}
