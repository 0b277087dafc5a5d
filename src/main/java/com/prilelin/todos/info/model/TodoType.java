package com.prilelin.todos.info.model;

public enum TodoType {
  Buy, Sell, Refi
}
