/*
 * Shows one stored photo document, either proof of income or proof of insurance, chosen by the
 * ImageType in its arguments. onViewCreated hands that type to the view model. It then either
 * fetches the image or, after recreation following a completed fetch, replays the saved result.
 * Both paths end in onPhotoDocumentFetched, which shows the empty view or loads the large image
 * with Glide under a caption. photoImage and loaded carry the result across onSaveInstanceState,
 * and onDestroyView clears both the subscriptions and the Glide request.
 */
package com.prilelin.features.account.photodocument;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import arrow.core.Option;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.widgets.EmptyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PhotoDocumentFragment extends BaseAccountFragment implements LifecycleTarget {

    private static final String KEY_IMAGE_TYPE = "Key_Image_Type";
    private static final String KEY_IMAGE = "Key_Image";
    private static final String KEY_LOADED = "Key_Loaded";
    public static final String TAG = "PhotoDocumentFragment";

    @BindView(R.id.text_caption)
    TextView textCaption;
    @BindView(R.id.image_photo_document)
    ImageView documentImage;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty_view)
    EmptyView viewEmpty;

    @Inject PhotoDocumentViewModel viewModel;

    @Inject Logger breadcrumber;

    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts the
     * subscription made when the view is rebuilt from the back stack.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ImageType imageType;
    /**
     * Null until a fetch succeeds or state is restored. An empty Option means the repository
     * returned no image.
     */
    private Option<Image> photoImage;
    /**
     * Set only when a fetch succeeds, so after a failure the next recreation fetches again instead
     * of replaying.
     */
    private boolean loaded;

    public static PhotoDocumentFragment newInstance(ImageType type) {
        PhotoDocumentFragment fragment = new PhotoDocumentFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_IMAGE_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_document, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageType = (ImageType)getArguments().getSerializable(KEY_IMAGE_TYPE);
        // The view model branches on this type, so it must be set before getEmptyViewType and
        // getPhotoDocument below and before getCaption later.
        viewModel.setImageType(imageType);

        if (savedInstanceState != null) {
            // getParcelable returns null when no image was saved; onSaveInstanceState also writes
            // an empty Option as null, and fromNullable turns either case back into an empty
            // Option.
            photoImage = Option.Companion.fromNullable(savedInstanceState.getParcelable(KEY_IMAGE));
            loaded = savedInstanceState.getBoolean(KEY_LOADED);
        }
        viewEmpty.setEmptyViewType(viewModel.getEmptyViewType());
        // Example: on first creation loaded is false, so the fragment fetches. After a rotation
        // that follows a successful fetch, loaded is true and the saved image is shown without
        // another request.
        if (!loaded) {
            getPhotoDocument();
        }
        else {
            onPhotoDocumentFetched(photoImage);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // the document may not have been fetched yet
        if (photoImage != null) {
            outState.putParcelable(KEY_IMAGE, photoImage.orNull());
        }
        outState.putBoolean(KEY_LOADED, loaded);
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending Glide load into documentImage and disposes the fetch before the
        // views go, so neither callback touches a detached view.
        Glide.with(this).clear(documentImage);
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    protected String getTitle() {
        return viewModel.getTitle();
    }

    private void getPhotoDocument() {
        // The fetch runs on the io scheduler, and its result arrives on the main thread, where the
        // views are changed. The loading dialog appears on subscribe.
        disposables.add(viewModel.getPhotoDocument()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgressDialog(this.getString(R.string.loading)))
                .doOnSuccess(image -> loaded = true)
                .subscribe((Consumer<Option<Image>>) photoImage -> onPhotoDocumentFetched(photoImage),
                error -> showError(error, breadcrumber)));
    }

    /**
     * Called both for a fresh fetch and for a restored result, so it is also where photoImage is
     * stored for onSaveInstanceState.
     */
    private void onPhotoDocumentFetched(Option<Image> photoImage) {
        this.photoImage = photoImage;
        if (this.photoImage.isEmpty()) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
        else {
            viewEmpty.setVisibility(View.GONE);
            String caption = viewModel.getCaption(
                    this.photoImage.orNull());
            textCaption.setText(caption);
            progressBar.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.RESOURCE keeps only the decoded image on disk, not the original
            // download.
            Glide.with(getContext()).load(this.photoImage.orNull().getPathLarge()).apply(
                    new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(getContext(), R.string.error_image_load, Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide update the target as usual. The listener
                            // only adds the toast and hides the progress bar.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(documentImage);
        }
        // Reached on both branches, so an empty result also dismisses the loading dialog.
        showProgressSuccessAndDismissDialog(breadcrumber);
    }
}
