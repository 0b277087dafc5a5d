package com.prilelin.mycars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilelin.StandInSession;
import com.prilelin.api.Environments;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.requests.garage.AddVehicleRequest;
import com.prilelin.graphql.type.SavedListType;
import com.prilelin.refi.ApolloClientFactory;
import com.prilelin.repos.mycars.ApolloMyCarsOptionRepository;
import com.prilelin.repos.mycars.MyCars;
import com.prilelin.repos.mycars.MyCarsRepo;

import java.lang.reflect.Field;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My Cars (E1) and its "See all" list (E2) through the app's MyCars repository and Apollo client against the stand-in
 * server: cars without photos are listed with the server's placeholder picture, and one removed from a list is gone
 * from the server too.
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
}
