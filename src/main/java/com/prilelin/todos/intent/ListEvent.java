/*
 * Describes user actions on a list: ItemClicked carries the position that was clicked, and Dismiss
 * is a single shared value for closing the list. ItemClicked compares and hashes by its index
 * alone, so two clicks on the same position are equal events.
 */
package com.prilelin.todos.intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListEvent
{

    private ListEvent()
    {
    }

    // Used by the nested subclasses through super(null).
    public ListEvent(final DefaultConstructorMarker marker)
    {
        this();
    }

    public static final class ItemClicked extends ListEvent
    {
        public final int getIndex()
        {
            return this.index;
        }
        
        public ItemClicked(final int index)
        {
            super(null);
            this.index = index;
        }
        
        @Override
        public String toString()
        {
            return "ItemClicked(index=" + this.index + ")";
        }
        
        @Override
        public int hashCode()
        {
            // Integer's hash is the int value itself, so index 3 hashes to 3.
            return Integer.valueOf(this.index).hashCode();
        }
        
        @Override
        public boolean equals(final Object o)
        {
            if (this != o)
            {
                if (o instanceof ItemClicked)
                {
                    final ItemClicked itemClicked = (ItemClicked)o;
                    // Only the index decides equality; any object that is not an ItemClicked is
                    // unequal.
                    if (this.index == itemClicked.index)
                    {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        
        private final int index;
    }
    
    public static final class Dismiss extends ListEvent
    {
        public static final Dismiss INSTANCE;
        
        private Dismiss()
        {
            super(null);
        }
        
        static
        {
            INSTANCE = new Dismiss();
        }
    }
}
