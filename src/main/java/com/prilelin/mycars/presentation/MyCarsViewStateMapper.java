/*
 * Reduces the screen state for each event, where the event is a Union2 holding either a
 * GarageIntent from the view or a MyCarsResponse from data loading. The current state is Loading
 * or Content, and the pair of state and event decides the output: idle, new data, or data plus a
 * LoadMyCars request. Content holds a refreshing flag and a list of recycler items, which
 * buildSections rebuilds from a MyCars value in a fixed order: owned, saved, then recently added.
 * The hideEmptySections flag, fixed at construction, decides whether an empty owned section leaves
 * a placeholder.
 */
package com.prilelin.mycars.presentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import com.prilelin.mvi.base.ViewState;
import com.prilelin.mycars.domain.MyCarsRequest;
import com.prilelin.mycars.domain.MyCarsResponse;
import com.prilelin.mycars.view.GarageIntent;
import com.prilelin.mycars.view.state.MyCarsRecyclerItem;
import com.prilelin.mycars.view.state.MyCarsViewAction;
import com.prilelin.mycars.view.state.OwnedVehicle;
import com.prilelin.repos.mycars.MyCars;
import io.andyfox.unions.Union2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Maps completed View Interactions to updated ViewState values. */
public final class MyCarsViewStateMapper implements Function2 {
  private final MyCarsStringProvider stringProvider;
  /**
   * When true, an empty owned list adds no item at all; when false, it adds the Empty placeholder.
   * Saved and recent sections are added regardless of this flag.
   */
  private final boolean hideEmptySections;

  @Inject
  public MyCarsViewStateMapper(MyCarsStringProvider myCarsStringProvider, boolean hideEmptySections) {
    this.stringProvider = myCarsStringProvider;
    this.hideEmptySections = hideEmptySections;
  }

  @Override
  public Object invoke(Object viewState, Object intentOrResponse) {
    // Entry point for the Function2 contract. The casts throw ClassCastException unless the
    // arguments are a MyCarsViewAction and a Union2.
    return this.map((MyCarsViewAction) viewState, (Union2) intentOrResponse);
  }

  public ViewState<MyCarsViewAction, MyCarsRequest> map(MyCarsViewAction viewState,
      Union2<? extends GarageIntent, ? extends MyCarsResponse> intentOrResponse) {

    ViewState<MyCarsViewAction, MyCarsRequest> result;
    // First carries a view intent and Second carries a data response; any other Union2 subtype
    // throws.
    if (intentOrResponse instanceof Union2.First) {
      result = this.mapIntent(viewState, (GarageIntent) ((Union2.First) intentOrResponse).getValue());
    } else {
      if (!(intentOrResponse instanceof Union2.Second)) {
        throw new NoWhenBranchMatchedException();
      }

      result = this.mapResponse(viewState, (MyCarsResponse) ((Union2.Second) intentOrResponse).getValue());
    }

    return result;
  }

  private final ViewState<MyCarsViewAction, MyCarsRequest> mapIntent(MyCarsViewAction viewState, GarageIntent intent) {
    ViewState<MyCarsViewAction, MyCarsRequest> result;
    // While the state is still Loading, every intent yields idle, so no intent changes the state
    // or requests a load before the first response arrives.
    if (Intrinsics.areEqual(viewState, MyCarsViewAction.Loading.INSTANCE)) {
      result = this.idleState();
    } else {
      if (!(viewState instanceof MyCarsViewAction.Content)) {
        throw new NoWhenBranchMatchedException();
      }

      result = this.mapLoadedIntent((MyCarsViewAction.Content) viewState, intent);
    }

    return result;
  }

  private final ViewState<MyCarsViewAction, MyCarsRequest> idleState() {
    return ViewState.factory.idle();
  }

  private final ViewState<MyCarsViewAction, MyCarsRequest> mapLoadedIntent(MyCarsViewAction.Content viewState, GarageIntent intent) {
    ViewState result;
    if (Intrinsics.areEqual(intent, GarageIntent.RefreshRequested.INSTANCE)) {
      // Refresh copies the state with refreshing set to true while keeping the current items, and
      // emits LoadMyCars. The response that follows is therefore handled by mapLoadedResponse.
      result = ViewState.factory.dataAndRequests(MyCarsViewAction.Content.copy$default(viewState, true, null, 2, null), MyCarsRequest.LoadMyCars.INSTANCE);
    } else if (Intrinsics.areEqual(intent, GarageIntent.SavedSectionClicked.INSTANCE)) {
      // This click and the ones below change no state here; idle emits neither new data nor a
      // request.
      result = ViewState.factory.idle();
    } else if (Intrinsics.areEqual(intent, GarageIntent.RecentlySnappedSectionClicked.INSTANCE)) {
      result = ViewState.factory.idle();
    } else if (intent instanceof GarageIntent.OwnedVehicleClicked) {
      result = ViewState.factory.idle();
    } else if (Intrinsics.areEqual(intent, GarageIntent.SeeAllOwnedClicked.INSTANCE)) {
      result = ViewState.factory.idle();
    } else if (Intrinsics.areEqual(intent, GarageIntent.SavedImageClicked.INSTANCE)) {
      result = ViewState.factory.idle();
    } else {
      // RecentlySnappedImageClicked is the last intent that is handled; any other intent,
      // including null, throws.
      if (!Intrinsics.areEqual(intent, GarageIntent.RecentlySnappedImageClicked.INSTANCE)) {
        throw new NoWhenBranchMatchedException();
      }

      result = ViewState.factory.idle();
    }

    return result;
  }

  private final ViewState<MyCarsViewAction, MyCarsRequest> mapResponse(MyCarsViewAction viewState, MyCarsResponse response) {
    ViewState<MyCarsViewAction, MyCarsRequest> result;
    if (Intrinsics.areEqual(viewState, MyCarsViewAction.Loading.INSTANCE)) {
      result = this.responseState(response);
    } else {
      if (!(viewState instanceof MyCarsViewAction.Content)) {
        throw new NoWhenBranchMatchedException();
      }

      result = this.mapLoadedResponse((MyCarsViewAction.Content) viewState, response);
    }

    return result;
  }

  private final ViewState<MyCarsViewAction, MyCarsRequest> responseState(MyCarsResponse response) {
    ViewState result;
    MyCarsViewAction.Content loaded;
    if (Intrinsics.areEqual(response, MyCarsResponse.Loading.INSTANCE)) {
      // A Loading response that arrives before any content yields idle, and no Content is created
      // yet.
      result = ViewState.factory.idle();
    } else {
      if (response instanceof MyCarsResponse.Success) {
        loaded = new MyCarsViewAction.Content(false, this.buildSections(((MyCarsResponse.Success) response).getMyCars()));
        result = ViewState.factory.data(loaded);
      } else {
        if (!(response instanceof MyCarsResponse.Error)) {
          throw new NoWhenBranchMatchedException();
        }

        // A first load that fails still leaves Idle, with sections built from
        // MyCars.empty().
        loaded = new MyCarsViewAction.Content(false, this.buildSections(MyCars.empty()));
        result = ViewState.factory.data(loaded);
      }
    }

    return result;
  }

  private final ViewState<MyCarsViewAction, MyCarsRequest> mapLoadedResponse(MyCarsViewAction.Content viewState, MyCarsResponse response) {
    ViewState result;
    if (Intrinsics.areEqual(response, MyCarsResponse.Loading.INSTANCE)) {
      // A Loading response during content marks it as refreshing and keeps the current items
      // visible.
      result = ViewState.factory.data(MyCarsViewAction.Content.copy$default(viewState, true, null, 2, null));
    } else if (response instanceof MyCarsResponse.Success) {
      // Success replaces all items with freshly built sections and clears the refreshing flag.
      result = ViewState.factory.data(viewState.copy(false, this.buildSections(((MyCarsResponse.Success) response).getMyCars())));
    } else {
      if (!(response instanceof MyCarsResponse.Error)) {
        throw new NoWhenBranchMatchedException();
      }

      // An error here only clears refreshing and leaves the shown items in place, whereas an error
      // on the first load builds empty sections.
      result = ViewState.factory.data(MyCarsViewAction.Content.copy$default(viewState, false, null, 2, null));
    }

    return result;
  }

  /**
   * Example with one owned car and empty saved and recent lists: owned header, OwnedVehicles,
   * saved header, TriVehicleImage with three null urls, recent header, and another such
   * TriVehicleImage, for six items in all.
   */
  private final List<MyCarsRecyclerItem> buildSections(MyCars myCars) {
    List<MyCarsRecyclerItem> sections = new ArrayList<>();
    this.addCarsIOwnSection(sections, myCars);
    this.addSavedSection(sections, myCars);
    this.addRecentSection(sections, myCars);
    return sections;
  }

  private final void addCarsIOwnSection(List<MyCarsRecyclerItem> sections, MyCars myCars) {
    Iterable<MyCars.Vehicle2> carsIOwn = myCars.getCarsIOwn();
    // The initial capacity is the iterable's size when it is a Collection, and 10 otherwise.
    Collection<OwnedVehicle> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(carsIOwn, 10));
    for (MyCars.Vehicle2 vehicle : carsIOwn) {
      destination.add(this.toOwnedVehicle(vehicle));
    }

    List<OwnedVehicle> ownedVehicles = (List<OwnedVehicle>) destination;
    // The header and the list are added together, only when there is at least one owned vehicle,
    // and the count in the header equals the list size.
    if (!ownedVehicles.isEmpty()) {
      sections.add(this.carsIOwnHeader(ownedVehicles.size()));
      sections.add(new MyCarsRecyclerItem.OwnedVehicles(ownedVehicles));
    } else if (!this.hideEmptySections) {
      sections.add(MyCarsRecyclerItem.Empty.INSTANCE);
    }

  }

  private final MyCarsRecyclerItem.SavedSectionHeader carsIOwnHeader(int count) {
    // The owned header passes false for both boolean flags. Saved passes true and true, and
    // recently added passes false then true.
    return new MyCarsRecyclerItem.SavedSectionHeader(false, this.stringProvider.headerText(MyCarsStringProvider.HeaderType.CarsIOwn),
        this.stringProvider.carsCountText(count), false, MyCarsRecyclerItem.SavedSectionHeader.SectionType.Owned);
  }

  private final void addSavedSection(List<MyCarsRecyclerItem> sections, MyCars myCars) {
    // Unlike the owned section, the saved section always adds its header and image strip, even for
    // zero cars. With zero cars the count text is built for 0 and all three image slots are null.
    // The recently added section follows the same rule.
    sections.add(this.savedHeader(myCars.getSaved().size()));
    sections.add(this.buildSection(myCars.getSaved(), MyCarsRecyclerItem.TriVehicleImage.TriVehicleType.Saved));
  }

  private final MyCarsRecyclerItem.SavedSectionHeader savedHeader(int count) {
    return new MyCarsRecyclerItem.SavedSectionHeader(true, this.stringProvider.headerText(MyCarsStringProvider.HeaderType.Saved),
        this.stringProvider.carsCountText(count), true, MyCarsRecyclerItem.SavedSectionHeader.SectionType.Saved);
  }

  private final void addRecentSection(List<MyCarsRecyclerItem> sections, MyCars myCars) {
    sections.add(this.recentlyAddedHeader(myCars.getRecentlyAdded().size()));
    sections.add(this.buildSection(myCars.getRecentlyAdded(), MyCarsRecyclerItem.TriVehicleImage.TriVehicleType.RecentlySnapped));
  }

  private final MyCarsRecyclerItem.SavedSectionHeader recentlyAddedHeader(int count) {
    return new MyCarsRecyclerItem.SavedSectionHeader(false, this.stringProvider.headerText(MyCarsStringProvider.HeaderType.RecentlyAdded),
        this.stringProvider.carsCountText(count), true, MyCarsRecyclerItem.SavedSectionHeader.SectionType.RecentlySnapped);
  }

  // Up to three image urls of the vehicles that have one; missing slots stay null.
  private final MyCarsRecyclerItem.TriVehicleImage buildSection(List<MyCars.Vehicle2> vehicles,
      MyCarsRecyclerItem.TriVehicleImage.TriVehicleType type) {
    // The sequence is lazy: it skips vehicles without an image url and stops after the third
    // match, so later vehicles are never examined. For example, urls [a, null, b, c, d] give slots
    // a, b, c, and [a] gives a, null, null.
    Sequence<String> imageUrls = SequencesKt.take(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(vehicles),
        (Function1<MyCars.Vehicle2, Boolean>) vehicle -> vehicle.getImageUrl() != null),
        (Function1<MyCars.Vehicle2, String>) vehicle -> vehicle.getImageUrl()), 3);
    List<String> urlList = SequencesKt.toList(imageUrls);
    return new MyCarsRecyclerItem.TriVehicleImage(CollectionsKt.getOrNull(urlList, 0), CollectionsKt.getOrNull(urlList, 1),
        CollectionsKt.getOrNull(urlList, 2), type);
  }

  private final OwnedVehicle toOwnedVehicle(MyCars.Vehicle2 vehicle) {
    String vehicleId = vehicle.getVehicleId();
    String listingId = vehicle.getListingId();
    String imageUrl = vehicle.getImageUrl();
    // The title joins year, make and model with single spaces; for example, year 2018, make M and
    // model X give "2018 M X". A null part appears as the text null through string concatenation.
    String title = vehicle.getYear() + " " + vehicle.getMake() + " " + vehicle.getModel();
    return new OwnedVehicle(vehicleId, listingId, title, imageUrl);
  }
}
