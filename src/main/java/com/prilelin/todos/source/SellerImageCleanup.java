/*
 * Action that deletes its file when run. BuyingPowerTodosSource attaches it so an uploaded seller
 * image is removed after success.
 */
package com.prilelin.todos.source;

import io.reactivex.functions.Action;

import java.io.File;

final class SellerImageCleanup implements Action {
  final File file;

  SellerImageCleanup(File file) {
    this.file = file;
  }

  @Override
  public final void run() {
    this.file.delete();
  }
}
