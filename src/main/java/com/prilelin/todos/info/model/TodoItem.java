package com.prilelin.todos.info.model;

public enum TodoItem {
  Sell, Shop, Prequal, Refi
}
