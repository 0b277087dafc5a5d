package com.prilelin.abtesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prilelin.BlinkerApplication;
import com.prilelin.di.ComponentManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/**
 * The app's A/B source, started with the app, resets on the main thread when the session is deleted from a worker
 * thread (as a failed user load does), and no error is logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class AbTestSourceTest {
  private final List<String> log = new ArrayList<>();
  private final Timber.Tree tree = new Timber.Tree() {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
      log.add(message);
    }
  };

  @After
  public void dropGraph() {
    Timber.uproot(tree);
    ComponentManager.setInstance(null);
  }

  @Test
  public void deletingTheSessionOffTheMainThreadResetsTheAbSourceOnIt() {
    Timber.plant(tree);
    Completable.fromAction(() -> ComponentManager.getInstance().getComponent().getSessionManager().delete())
        .subscribeOn(Schedulers.io()).blockingAwait();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(log.toString(), log.stream().anyMatch(line -> line.endsWith("A/B Testing is resetting.")));
    assertEquals(log.toString(), 0, log.stream().filter(line -> line.contains("Not on main thread")).count());
  }
}
