package com.prilelin.features.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilelin.StandInSession;
import com.prilelin.di.ComponentManager;

/**
 * Test helper for screens of a signed-in user under the manifest's Application: a new user signed up on the stand-in
 * server and signed in through the app's LoginManager, the fragment it shows and a row laid out as on a phone.
 */
public final class SignedIn {
  private SignedIn() {}

  /** A new user, signed in through the app (the session's API reads what the server holds for them). */
  public static StandInSession newUser(String firstName) throws Exception {
    StandInSession session = StandInSession.signUp(firstName, "Tester");
    ComponentManager.getInstance().getComponent().getLoginManager().signIn(session.user.getEmail(), "secret-pass").blockingGet();
    return session;
  }

  /** Stores the server's configuration in the app, as the launcher does on start. */
  public static void configured(StandInSession session) {
    ComponentManager.getInstance().getComponent().getConfigurationClient()
        .setConfiguration(session.api.getConfigApi().getConfiguration().blockingGet());
  }

  /** The fragment showing in the activity's fragment_container. */
  public static Fragment showing(FragmentActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(com.prilelin.R.id.fragment_container);
  }

  /** The row view at the position, laid out as on a phone's screen. */
  public static View row(RecyclerView recycler, int position) {
    recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
    recycler.layout(0, 0, 720, 2400);
    return recycler.findViewHolderForAdapterPosition(position).itemView;
  }
}
