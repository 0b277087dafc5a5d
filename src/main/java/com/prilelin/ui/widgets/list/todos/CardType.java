package com.prilelin.ui.widgets.list.todos;

/**
 * The four types of card that a task card can become.
 */
public enum CardType {
    Pending,
    Future,
    Complete,
    Current
}
