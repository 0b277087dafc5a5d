/*
 * Shows one legal file's headline, vehicle image and documents, and downloads and opens a document
 * when its row is tapped. The file arrives as a fragment argument from newInstance and is read in
 * onCreate; initView then fills the header and image and sets up the list. A tap passes through
 * the adapter's subject to startDocumentDownload, which records an analytics event, shows a
 * cancellable progress dialog and downloads the document into the app cache. When the download
 * completes, fileDownloadComplete exposes the file through a FileProvider URI and starts a viewer
 * app, or shows a toast when no app can handle it.
 */
package com.prilelin.features.account.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Document;
import com.prilelin.api.models.LegalFile;
import com.prilelin.blinkerapp.R;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.AccountAnalyticsEvents;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.PaddedLineDividerDecoration;
import com.prilelin.util.events.FileDownloader;
import com.prilelin.widgets.ImageAnchoredTextButton;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

public class FileListFragment extends BaseAccountFragment
    implements LifecycleTarget  {
  public static final String TAG = "FileListFragment";
  /**
   * Argument key for the LegalFile passed by newInstance.
   */
  private static final String KEY_LEGAL_FILE = "key_legal_file";
  
  @BindView(R.id.name) TextView header;
  @BindView(com.prilelin.R.id.image_view) ImageView vehicleImage;
  @BindView(R.id.recycler) RecyclerView recycler;

  @Inject AnalyticsTracker analyticsHub;
  @Inject Logger breadcrumber;

  /**
   * One downloader serves the whole fragment; fileDownloaderSubscription tracks the current
   * download and starts as an empty subscription, so the first unsubscribe call has something to
   * act on.
   */
  private FileDownloader fileDownloader = FileDownloader.OkHttpFileDownloader.create();
  private Subscription fileDownloaderSubscription = Subscriptions.empty();
  private LegalFile legalFile;

  public static FileListFragment newInstance(LegalFile legalFile) {
    // The argument bundle carries only the legal file, so it is sized for one entry.
    Bundle args = new Bundle(1);
    args.putParcelable(KEY_LEGAL_FILE, legalFile);
    FileListFragment fragment = new FileListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Depends on the fragment being created through newInstance; without arguments, getArguments
    // returns null here.
    legalFile = getArguments().getParcelable(KEY_LEGAL_FILE);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(com.prilelin.R.layout.fragment_file_list, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initView();
  }

  @Override protected String getTitle() {
    return getString(com.prilelin.R.string.glovebox_label);
  }

  private void initView() {
    // legalFile was read from the arguments in onCreate, which runs before the view is created.
    header.setText(legalFile.getHeadline());

    // The placeholder shows while the full vehicle image loads; centerCrop fills the ImageView and
    // dontAnimate skips the transition.
    Glide.with(getContext())
        .load(legalFile.getVehicleImageFull())
        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(com.prilelin.R.drawable.placeholder_car).dontAnimate().centerCrop())
        .into(vehicleImage);

    initRecycler();
  }

  private void initRecycler() {
    // The document list is fixed for this screen; unlike the cabinet adapter, it is never replaced
    // later.
    FileListAdapter adapter = new FileListAdapter(getContext(), legalFile.getDocuments());
    // Subscribed before the adapter is attached, so the first tap is not dropped by the subject.
    adapter.onItemClickedSubject
        .asObservable()
        .compose(RxSchedulersKt.ioToMainTransformer())
        .compose(bindToLifecycle())
        .subscribe(FileListFragment.this::startDocumentDownload,
            error -> logError(error, breadcrumber));
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.addItemDecoration(new PaddedLineDividerDecoration(getContext(), false));
    recycler.setAdapter(adapter);
  }

  private void startDocumentDownload(Document document) {
    // Tracking runs before the download starts, so a tap is counted even if the download is
    // cancelled or fails.
    trackMixpanelEvent(document);
    // The cancel callback reads the field when it runs, so it cancels whichever download is
    // current at that moment rather than a captured one.
    showProgressDialog(getString(com.prilelin.R.string.downloading, document.getTypeName()),
        () -> fileDownloaderSubscription.unsubscribe());

    MimeTypeMap mime = MimeTypeMap.getSingleton();
    // The extension comes from the document's content type; for example, application/pdf maps to
    // pdf, so the file is named like 123456789.pdf.
    String fileExtension = mime.getExtensionFromMimeType(document.getContentType());
    // nanoTime gives each download its own name in the cache directory, so repeated downloads do
    // not overwrite earlier ones.
    String name = Long.toString(System.nanoTime()) + '.' + fileExtension;
    File downloadTarget = new File(getContext().getCacheDir(), name);

    // Cancelling the previous download first leaves at most one in progress, even if two rows are
    // tapped quickly.
    fileDownloaderSubscription.unsubscribe();
    // The dialog closes after the download succeeds or fails; a success goes to
    // fileDownloadComplete and an error to showError.
    fileDownloaderSubscription = fileDownloader.download(document.getUrl(), downloadTarget)
        .compose(RxSchedulersKt.ioToMainTransformer())
        .compose(bindToLifecycle())
        .doAfterTerminate(FileListFragment.this::dismissProgressDialog)
        .subscribe(this::fileDownloadComplete, error -> showError(error, breadcrumber));
  }

  private void fileDownloadComplete(File downloadedFile) {
    // The authority is the package name plus .fileprovider, which must match a FileProvider
    // configured for this app that covers the cache directory, or getUriForFile throws
    // IllegalArgumentException.
    Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider",
        downloadedFile);

    // Get the mimetype for the uri path.
    String extension = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
    // The MIME type is recovered from the extension built in startDocumentDownload; for example, a
    // path ending in .pdf gives application/pdf.
    String mimetypeFromPath = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

    Intent openFile = new Intent(Intent.ACTION_VIEW);
    // The read grant lets the chosen viewer app open a content URI it could not otherwise access.
    openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    openFile.setDataAndType(uri, mimetypeFromPath);

    // Check if an app is available to show file.
    List<ResolveInfo> activities = getContext().getPackageManager()
        .queryIntentActivities(openFile, 0);
    // startActivity throws ActivityNotFoundException when no app handles the intent, so the
    // handler count is checked first and a toast is shown instead.
    if (activities != null && activities.size() > 0) {
      startActivity(openFile);
    } else {
      Toast.makeText(getContext(), "No installed applications can open this file type.",
          Toast.LENGTH_SHORT).show();
    }
  }

  private void trackMixpanelEvent(Document document) {
    // Matches exact, case-sensitive type names, the same set used for the row icons below; any
    // name not listed is tracked as Other. A null type name makes a String switch throw
    // NullPointerException.
    switch (document.getTypeName()) {
      case "Bill of Sale":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetBillOfSaleClicked);
        break;
      case "Emissions":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetEmissonsClicked);
        break;
      case "Insurance":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetInsuranceClicked);
        break;
      case "Other":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetOtherClicked);
        break;
      case "Power of attorney":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetPoaClicked);
        break;
      case "Employment":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetEmploymentClicked);
        break;
      case "Registration":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetRegistrationClicked);
        break;
      case "Title-back":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetTitleBackClicked);
        break;
      case "Title-front":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetTitleFrontClicked);
        break;
      case "Adverse Action Letter":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetAdverseActionLetterClicked);
        break;
      case "Borrower Loan Agreement Signature":
        analyticsHub.track(
                AccountAnalyticsEvents.fileCabinetBorrowerLoanAgreementSignatureClicked);
        break;
      case "Loan Agreement":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetLoanAgreementClicked);
        break;
      case "Loan Application":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetLoanApplicationClicked);
        break;
      case "Warranty-Contract":
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetWarrantyContractClicked);
        break;
      default:
        analyticsHub.track(AccountAnalyticsEvents.fileCabinetOtherClicked);
        break;
    }
  }

  /**
   * Adapter for one file's documents; it shows each type name with an icon chosen by that name,
   * and publishes the tapped Document through onItemClickedSubject.
   */
  private static class FileListAdapter extends BaseRecyclerAdapter<FileListAdapter.ListItemHolder> {
    private List<Document> items;
    private PublishSubject<Document> onItemClickedSubject = PublishSubject.create();

    public FileListAdapter(@NonNull Context context, List<Document> items) {
      super(context);
      // The list is held by reference, and this adapter has no method to replace it later.
      this.items = items;
      notifyDataSetChanged();
    }

    @Override public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = getInflater().inflate(com.prilelin.R.layout.view_holder_image_text_item, parent, false);
      return new ListItemHolder(view);
    }

    @Override public void onBindViewHolder(ListItemHolder holder, int position) {
      final Document item = items.get(position);
      String header = item.getTypeName();
      holder.item.setText(header);

      // Uses the same set of names as the analytics switch; a name outside it falls back to the
      // Other icon.
      switch(item.getTypeName()) {
        case "Bill of Sale":
          holder.item.setImageView(com.prilelin.R.drawable.bill_of_sale);
          break;
        case "Emissions":
          holder.item.setImageView(com.prilelin.R.drawable.emissions);
          break;
        case "Insurance":
          holder.item.setImageView(com.prilelin.R.drawable.insurance);
          break;
        case "Other":
          holder.item.setImageView(com.prilelin.R.drawable.other);
          break;
        case "Power of attorney":
          holder.item.setImageView(com.prilelin.R.drawable.p_o_a);
          break;

        case "Employment":
          holder.item.setImageView(com.prilelin.R.drawable.employment);
          break;
        case "Registration":
          holder.item.setImageView(com.prilelin.R.drawable.registration);
          break;
        case "Title-back":
          holder.item.setImageView(com.prilelin.R.drawable.title_back);
          break;
        case "Title-front":
          holder.item.setImageView(com.prilelin.R.drawable.title_front);
          break;

        case "Adverse Action Letter":
          holder.item.setImageView(com.prilelin.R.drawable.adverse_action);
          break;
        case "Borrower Loan Agreement Signature":
          holder.item.setImageView(com.prilelin.R.drawable.borrower_signature);
          break;
        case "Loan Agreement":
          holder.item.setImageView(com.prilelin.R.drawable.loan_agreement);
          break;
        case "Loan Application":
          holder.item.setImageView(com.prilelin.R.drawable.loan_application);
          break;
        case "Warranty-Contract":
          holder.item.setImageView(com.prilelin.R.drawable.warranty);
          break;
        default:
          holder.item.setImageView(com.prilelin.R.drawable.other);
      }

      // The listener goes on the button inside the row, not on the whole row view. It is set again
      // on every bind, so a recycled row emits its current document.
      holder.item.setOnClickListener(view -> onItemClickedSubject.onNext(item));
    }

    @Override public int getItemCount() {
      // A null document list shows no rows.
      return items != null ? items.size() : 0;
    }

    class ListItemHolder extends RecyclerView.ViewHolder {
      ImageAnchoredTextButton item;

      public ListItemHolder(View itemView) {
        super(itemView);
        // The row button is looked up once per holder and reused on each bind.
        item = (ImageAnchoredTextButton) itemView.findViewById(com.prilelin.R.id.item);
      }
    }
  }
}
