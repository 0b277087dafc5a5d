/*
 * Shows a read-only list of vehicle attributes. newInstance stores the entries in the fragment
 * arguments as a parcelable ArrayList, so they survive the fragment being recreated. onCreate
 * reads them back into entries, and onViewCreated wires the RecyclerView with
 * VehicleDetailsAdapter over that list.
 */
package com.prilelin.features.vehicle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.api.models.VehicleAttribute;
import com.prilelin.base.BaseRxFragment;
import com.prilelin.recycler.PaddedLineDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailsFragment extends BaseRxFragment {
    public static final String TAG = VehicleDetailsFragment.class.getSimpleName();

    private static final String KEY_ENTRY_LIST = "key_entry_list";

    private List<VehicleAttribute> entries;
    @BindView(R.id.recycler_view) RecyclerView recycler;

    public static VehicleDetailsFragment newInstance(List<VehicleAttribute> entries) {
        // Bundle only accepts ArrayList. An ArrayList is reused as given, and any other List, such
        // as one from Arrays.asList, is copied. A null list fails in the copy constructor.
        ArrayList<VehicleAttribute> list = (entries instanceof ArrayList)
                ? (ArrayList<VehicleAttribute>) entries
                : new ArrayList<>(entries);
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ENTRY_LIST, list);
        VehicleDetailsFragment fragment = new VehicleDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than a field set in newInstance means recreation after
        // process death restores the same entries.
        this.entries = getArguments().getParcelableArrayList(KEY_ENTRY_LIST);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater,
                                                 @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_with_recycler_view, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
    }

    /**
     * Relies on recycler already being bound when onViewCreated runs, or each call here would hit
     * a null field.
     */
    private void initRecycler() {
        // The entries are fixed after onCreate, so item changes never resize the RecyclerView
        // itself.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(new VehicleDetailsAdapter(getActivity(), entries));
        recycler.addItemDecoration(new PaddedLineDividerDecoration(getActivity()));
    }
}
