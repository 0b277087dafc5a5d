package com.prilelin.mycars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.prilelin.BlinkerApplication;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.Environments;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.requests.garage.AddVehicleRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.graphql.type.SavedListType;
import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.refi.ApolloClientFactory;
import com.prilelin.repos.mycars.ApolloMyCarsOptionRepository;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCarsRepo;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My Cars and its "See all" list through the app's MyCars repository and Apollo client against the stand-in
 * server: cars without photos are listed with the server's placeholder picture, and one removed from a list is gone
 * from the server too; the Saved "See all" grid, opened with its own intent, lists the saved cars and deletes the one
 * tapped while editing, and then the next one tapped (resolved against the list it then shows).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCarsGarageTest {
  @Test
  public void theGaragesCarsAreListedAndOneRemovedFromItsListIsGone() throws Exception {
    StandInSession session = StandInSession.signUp("Pat", "Lane");
    session.api.getGarageApi().addVehicle(new AddVehicleRequest(508, GarageVehicle.Category.Owned)).blockingGet();
    session.api.getGarageApi().addVehicle(new AddVehicleRequest(505, GarageVehicle.Category.Favorites)).blockingGet();
    Field client = session.api.getClass().getDeclaredField("client");
    client.setAccessible(true);
    MyCarsRepo repo = new MyCarsRepo(new ApolloMyCarsOptionRepository(
        ApolloClientFactory.getClient((OkHttpClient) client.get(session.api), Environments.PRODUCTION)));

    MyCars garage = repo.fetch().blockingGet();
    assertEquals(1, garage.getCarsIOwn().size());
    assertTrue(garage.getCarsIOwn().get(0).getImageUrl().endsWith("/images/0"));
    assertEquals("505", garage.getSaved().get(0).getVehicleId());

    assertTrue(repo.fetchByIds(SavedListType.FAVORITES, Collections.singletonList("505")).blockingGet().getSaved().isEmpty());
    assertTrue(repo.fetch().blockingGet().getSaved().isEmpty());
  }

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  @Config(application = BlinkerApplication.class)
  public void theSeeAllGridListsTheSavedCarsAndDeletesTheOneTappedInEditing() throws Exception {
    StandInSession session = StandInSession.signUp("Lou", "Reed");
    session.api.getGarageApi().addVehicle(new AddVehicleRequest(505, GarageVehicle.Category.Favorites)).blockingGet();
    Thread.sleep(5); // the grid lists the newest first, by the server's millisecond time of adding
    session.api.getGarageApi().addVehicle(new AddVehicleRequest(508, GarageVehicle.Category.Favorites)).blockingGet();
    ComponentManager.getInstance().getComponent().getLoginManager().signIn(session.user.getEmail(), "secret-pass").blockingGet();

    MyCarsGridActivity grid = (MyCarsGridActivity) Start.launch(MyCarsGridActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), GridType.Saved));
    RecyclerView list = grid.findViewById(R.id.recycler).findViewById(R.id.recyclerView);
    assertEquals(2, list.getAdapter().getItemCount());

    shadowOf(grid).clickMenuItem(R.id.edit);
    Start.tap(list.getChildAt(0));
    Start.tap(grid.findViewById(R.id.delete));
    Start.follow();
    assertEquals(1, list.getAdapter().getItemCount());
    List<GarageVehicle> left = session.api.getGarageApi().getGarage().blockingGet().getFavorites();
    assertEquals(1, left.size());
    assertEquals(505, left.get(0).getVehicleId()); // the first cell, 508, was the one tapped
    shadowOf(grid).clickMenuItem(R.id.edit);
    Start.tap(list.getChildAt(0)); // 505, now the only cell
    Start.tap(grid.findViewById(R.id.delete));
    Start.follow();
    assertTrue(session.api.getGarageApi().getGarage().blockingGet().getFavorites().isEmpty());
  }
}
