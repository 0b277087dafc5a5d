/*
 * Action that deletes its file when run. The refinance upload attaches it to run after a
 * successful post.
 */
package com.prilelin.todos.source;

import io.reactivex.functions.Action;

import java.io.File;

final class RefinanceImageCleanup implements Action {
  final File file;

  RefinanceImageCleanup(File file) {
    this.file = file;
  }

  @Override
  public final void run() {
    this.file.delete();
  }
}
