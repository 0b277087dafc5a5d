package com.prilelin.todos.status;

public interface StringProvider {

  String getTitle();

  String getInfoText();
}
