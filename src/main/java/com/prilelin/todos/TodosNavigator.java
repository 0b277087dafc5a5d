package com.prilelin.todos;

public interface TodosNavigator {
  void openListingTodos(int transactionId);
  void openRefiTodos(int transactionId);
  void openRefiExplanation();
  void openSellExplanation();
  void openBuyExplanation();
  void openSignIn();
}
