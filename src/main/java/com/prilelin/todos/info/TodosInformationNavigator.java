package com.prilelin.todos.info;

public interface TodosInformationNavigator {
  /**
   * COMPANION points to one shared instance that has no members.
   */
  Companion COMPANION = Companion.INSTANCE;

  void onSignIn();
  void openShop();
  void openPreQual();
  void openRefi();
  void openListCar();
  void openSignIn();

  final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
