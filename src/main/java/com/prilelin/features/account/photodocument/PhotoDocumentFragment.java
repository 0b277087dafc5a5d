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

import arrow.core.d;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.widgets.EmptyView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.f.a.h;
import com.bumptech.glide.f.e;
import com.bumptech.glide.load.engine.GlideException;

import io.reactivex.b.a_2;
import io.reactivex.c.g;

import javax.inject.Inject;

/**
 * Shows one stored document image whose kind comes from the ImageType argument. The same screen
 * serves both the pay stub and proof of insurance.
 */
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

    private a_2 disposables = new a_2();

    private ImageType imageType;
    private d<Image> photoImage;
    private boolean loaded;

    /**
     * The type is stored in the arguments so it is still available after the fragment is
     * recreated.
     */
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
        // This must run before getEmptyViewType and before any fetch, because the view model
        // branches on the type.
        viewModel.setImageType(imageType);

        if (savedInstanceState != null) {
            photoImage = d.b.b(savedInstanceState.getParcelable(KEY_IMAGE));
            loaded = savedInstanceState.getBoolean(KEY_LOADED);
        }
        viewEmpty.setEmptyViewType(viewModel.getEmptyViewType());
        // A view restored after a successful fetch redraws from saved state instead of requesting
        // the image again.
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
            outState.putParcelable(KEY_IMAGE, photoImage.d());
        }
        // Saved even when no image was stored, so a restored fragment knows whether it needs to
        // fetch.
        outState.putBoolean(KEY_LOADED, loaded);
    }

    @Override
    public void onDestroyView() {
        Glide.a(this).a(documentImage);
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    protected String getTitle() {
        return viewModel.getTitle();
    }

    private void getPhotoDocument() {
        // Nothing on the error path sets loaded, so after a failure a recreated view fetches
        // again.
        disposables.a(viewModel.getPhotoDocument()
                .b(io.reactivex.i.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .b(disposable -> showProgressDialog(this.getString(R.string.loading)))
                .c(image -> loaded = true)
                .a((g<d<Image>>) photoImage -> onPhotoDocumentFetched(photoImage),
                error -> showError(error, breadcrumber)));
    }

    private void onPhotoDocumentFetched(d<Image> photoImage) {
        this.photoImage = photoImage;
        if (this.photoImage.a()) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
        else {
            viewEmpty.setVisibility(View.GONE);
            String caption = viewModel.getCaption(
                    this.photoImage.d());
            textCaption.setText(caption);
            progressBar.setVisibility(View.VISIBLE);
            // The progress bar stays visible until one of the listener callbacks hides it.
            Glide.b(getContext()).a(this.photoImage.d().getPathLarge()).a(
                    new e().b(com.bumptech.glide.load.engine.i.d))
                    .a(new com.bumptech.glide.f.d<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, h<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(getContext(), R.string.error_image_load, Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide continue with its default handling of the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, h<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .a(documentImage);
        }
        // Runs in both branches, including when the image request has only been started.
        showProgressSuccessAndDismissDialog(breadcrumber);
    }
}
