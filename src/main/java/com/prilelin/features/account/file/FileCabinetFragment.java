/*
 * Shows the account's list of legal files, and each row opens a detail screen for that file. On
 * first display it asks the injected view model for the list and shows a progress dialog while
 * loading. It then hands the result to the adapter and switches between the list and an empty
 * view. The list is kept in legalFiles, saved into the instance state and read back in onCreate,
 * so a recreated fragment reuses it instead of fetching again. Row clicks travel from the
 * adapter's subject to navigateToListingDocuments, which replaces this screen with a
 * FileListFragment on the back stack.
 */
package com.prilelin.features.account.file;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.LegalFile;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.AccountAnalyticsEvents;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.PaddedLineDividerDecoration;
import com.prilelin.widgets.EmptyView;
import com.prilelin.widgets.ImageAnchoredTextButton;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class FileCabinetFragment extends BaseAccountFragment
    implements LifecycleTarget {
  public static final String TAG = "FileCabinetFragment";
  /**
   * Bundle key under which legalFiles is saved and restored.
   */
  private static final String KEY_FILE_CABINET = "key_file_cabinet";

  @BindView(com.prilelin.blinkerapp.R.id.recycler) RecyclerView recycler;
  @BindView(R.id.empty_view) EmptyView emptyView;

  @Inject FileCabinetViewModel viewModel;
  @Inject AnalyticsTracker analyticsHub;
  @Inject Logger breadcrumber;

  /**
   * Last loaded list; it stays null until a fetch succeeds or a saved copy is restored, and it is
   * shared with the adapter by reference.
   */
  private List<LegalFile> legalFiles;

  public static FileCabinetFragment newInstance() {
    return new FileCabinetFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only a recreated fragment has saved state; a fresh one leaves legalFiles null, so
    // onViewCreated will fetch.
    if (savedInstanceState != null) {
      legalFiles = savedInstanceState.getParcelableArrayList(KEY_FILE_CABINET);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_file_cabinet, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter must exist before any fetch, because onFileCabinetReceived reads it back from
    // the recycler.
    initRecycler();

    // Fetch when the fragment is new, or when it was recreated before any list had been saved; a
    // restored list is shown without a network call.
    if (savedInstanceState == null || legalFiles == null) {
      getFileCabinet();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (legalFiles != null) {
      // Copied into an ArrayList because putParcelableArrayList only accepts that type, whatever
      // List the view model returned.
      outState.putParcelableArrayList(KEY_FILE_CABINET, new ArrayList<>(legalFiles));
    }
  }

  @Override protected String getTitle() {
    return getString(R.string.glovebox_label);
  }

  private void navigateToListingDocuments(LegalFile item) {
    analyticsHub.track(AccountAnalyticsEvents.fileCabinetForVehicleClicked);

    // An existing FileListFragment under the same tag is reused, and in that case item is not
    // passed to it.
    FileListFragment fileListFragment = (FileListFragment) getFragmentManager()
        .findFragmentByTag(FileListFragment.TAG);
    if (fileListFragment == null) {
      fileListFragment = FileListFragment.newInstance(item);
    }

    // Replace keeps one screen in the container, and addToBackStack lets back navigation return to
    // this list; the four animations are enter, exit, pop enter and pop exit, in that order.
    getFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_right,
            R.anim.slide_out_right)
        .replace(R.id.fragment_container, fileListFragment, FileListFragment.TAG)
        .addToBackStack(null)
        .commit();
  }

  private void initRecycler() {
    // legalFiles may still be null here; the adapter then reports zero rows until a list arrives.
    FileCabinetAdapter adapter = new FileCabinetAdapter(getContext(), legalFiles);
    // Subscribed before the adapter is attached to the recycler; the subject does not replay, so a
    // click emitted with no subscriber would be lost.
    adapter.onItemClickedSubject
        .asObservable()
        .compose(RxSchedulersKt.ioToMainTransformer())
        .compose(bindToLifecycle())
        .subscribe(FileCabinetFragment.this::navigateToListingDocuments,
            error -> logError(error, breadcrumber));
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.addItemDecoration(new PaddedLineDividerDecoration(getContext(), false));
    recycler.setAdapter(adapter);
  }

  private void getFileCabinet() {
    // The view model returns an RxJava 2 Single, which is turned into an RxJava 1 Observable so
    // the chain continues with the same operators as the click stream, and DROP is the
    // backpressure strategy the conversion asks for. The progress dialog opens when the request
    // starts and closes after either a result or an error.
    RxJavaInterop.toV1Observable(
        viewModel.getDocumentListings()
            .toObservable(), BackpressureStrategy.DROP)
        .compose(RxSchedulersKt.ioToMainTransformer())
        .compose(bindToLifecycle())
        .doOnSubscribe(() -> FileCabinetFragment.this.showProgressDialog(getString(R.string.glovebox_loading)))
        .doOnTerminate(FileCabinetFragment.this::dismissProgressDialog)
        .subscribe(this::onFileCabinetReceived, error -> showError(error, breadcrumber));
  }

  private void onFileCabinetReceived(List<LegalFile> legalFiles) {
    this.legalFiles = legalFiles;

    // Null and empty are treated alike; for example, an empty list hides the recycler and shows
    // the empty view, while a list of three shows the recycler and hides the empty view.
    boolean isEmpty = legalFiles == null || legalFiles.size() == 0;
    recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

    // The cast holds because initRecycler installed a FileCabinetAdapter before the fetch started.
    FileCabinetAdapter adapter = (FileCabinetAdapter) recycler.getAdapter();
    adapter.setItems(legalFiles);
  }

  /**
   * Adapter for the cabinet list; it holds the list by reference and publishes the clicked
   * LegalFile through onItemClickedSubject.
   */
  private static class FileCabinetAdapter
      extends BaseRecyclerAdapter<FileCabinetAdapter.ListItemHolder> {
    private List<LegalFile> legalFiles;
    private PublishSubject<LegalFile> onItemClickedSubject = PublishSubject.create();

    public FileCabinetAdapter(@NonNull final Context context, List<LegalFile> legalFiles) {
      super(context);
      setItems(legalFiles);
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change notifications.
     */
    public void setItems(List<LegalFile> legalFiles) {
      this.legalFiles = legalFiles;
      notifyDataSetChanged();
    }

    @Override public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view =
          getInflater().inflate(R.layout.view_holder_image_text_item, parent, false);
      return new ListItemHolder(view);
    }

    @Override public void onBindViewHolder(ListItemHolder holder, int position) {
      // The click listener is set again on every bind, so a recycled row emits the file now at its
      // position rather than the one it first showed.
      final LegalFile item = legalFiles.get(position);
      String header = item.getHeadline();
      holder.item.setText(header);
      // Every row uses the same image; only the headline differs.
      holder.item.setImageView(R.drawable.exterior);
      holder.itemView.setOnClickListener(view -> onItemClickedSubject.onNext(item));
    }

    @Override public int getItemCount() {
      // A null list counts as empty, which is the state before the first fetch.
      return legalFiles != null ? legalFiles.size() : 0;
    }

    class ListItemHolder extends RecyclerView.ViewHolder {
      ImageAnchoredTextButton item;

      public ListItemHolder(View itemView) {
        super(itemView);
        item = (ImageAnchoredTextButton) itemView.findViewById(R.id.item);
      }
    }
  }
}
