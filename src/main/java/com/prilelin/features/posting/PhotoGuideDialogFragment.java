/*
 * Shows stock photos as a three-column grid inside a dialog, with a button that dismisses it. The
 * photos travel in the arguments bundle, so a recreated dialog gets them back. onCreate reads them
 * before onViewCreated hands them to a PhotoGridRecyclerViewAdapter. onCreateDialog strips the
 * title and background, and onStart sizes the window to the screen minus margins.
 */
package com.prilelin.features.posting;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;
import com.prilelin.android.common.resources.ResourcesStringProvider;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.StockPhoto;
import com.prilelin.base.ProgressBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a simple grid view of the {@link java.util.List} of {@link com.prilelin.api.models.StockPhoto}s.
 */
public class PhotoGuideDialogFragment extends ProgressBaseFragment {
    public static final String TAG = "PhotoGuideDialogFragment";
    /**
     * Bundle key for the photo list.
     */
    private static final String KEY_STOCK_PHOTOS = "key_stock_photos";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @NonNull
    private List<StockPhoto> stockPhotos;

    StringProvider stringProvider;

    public static PhotoGuideDialogFragment newInstance(@NonNull List<StockPhoto> stockPhotos, StringProvider stringProvider) {
        PhotoGuideDialogFragment fragment = new PhotoGuideDialogFragment();
        // stringProvider is kept on this instance only and is not part of the arguments; onCreate
        // builds one after a recreation.
        fragment.stringProvider = stringProvider;

        Bundle bundle = new Bundle();
        // Bundles take an ArrayList, so an ArrayList is passed as it is and any other list is
        // first copied into a new one.
        bundle.putParcelableArrayList(KEY_STOCK_PHOTOS, stockPhotos instanceof ArrayList ? (ArrayList) stockPhotos : new ArrayList<>(stockPhotos));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; without them getArguments() is null here.
        stockPhotos = getArguments().getParcelableArrayList(KEY_STOCK_PHOTOS);
        // A recreated dialog was not built by newInstance, so it reads the labels from its resources.
        if (stringProvider == null) stringProvider = new ResourcesStringProvider(getResources());
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Touches outside no longer dismiss the dialog; the button still does, and so does the
        // back key, which this call does not change.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.photo_guide_dialog_fragment, container, false);
    }

    @OnClick(R.id.button_get_started)
    public void onGetStarted() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        //set dialog so it doesn't stretch to full screen
        if (d != null) {
            // Width loses one margin and height loses two: a 1080x1920 screen with a 32px margin
            // gives a 1048x1856 window.
            int margin = getResources().getDimensionPixelSize(R.dimen.margin_large);
            Point p = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(p);
            d.getWindow().setLayout(p.x - margin, p.y - (margin * 2));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since recyclerView is null until then.
        ButterKnife.bind(this, view);
        PhotoGridRecyclerViewAdapter adapter = new PhotoGridRecyclerViewAdapter(getActivity(), stockPhotos, stringProvider);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setNestedScrollingEnabled(false);
    }
}
