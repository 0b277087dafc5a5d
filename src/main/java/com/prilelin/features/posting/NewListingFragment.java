/*
 * Base for the steps of the new-listing form, which all share one ListingDraft held by the host
 * activity. newInstance picks the step subclass from a type constant and passes the editable flag
 * as an argument. The host must implement ListingDraftManager: each step reads the draft when its
 * view is created and on every resume, and writes it back on pause. The editable and next-enabled
 * flags survive recreation through the saved state, and subclasses report completion through
 * isCompleted().
 */
package com.prilelin.features.posting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.prilelin.api.models.ListingDraft;
import com.prilelin.base.BaseRxFragment;

public abstract class NewListingFragment extends BaseRxFragment {

    /**
     * Keys shared by the arguments and the saved-state bundle; KEY_IS_EDITABLE is read from either
     * one.
     */
    private static final String KEY_IS_NEXT_ENABLED = "key_is_next_enabled";
    private static final String KEY_IS_EDITABLE = "key_is_editable";

    public static final int TYPE_PHOTO_CHOOSER = 1;
    public static final int TYPE_ADJUST_DETAILS = 2;
    public static final int TYPE_DESCRIPTION = 3;
    public static final int TYPE_TEST_DRIVE = 4;
    public static final int TYPE_ASKING_PRICE = 5;
    public static final int TYPE_PREVIEW = 6;

    /**
     * Declares no elements, retention or allowed values, so marking a parameter with it documents
     * the expected constants but does not restrict what the compiler accepts.
     */
    public @interface NewListingFragmentType {

    }

    /**
     * Implemented by the host; steps fetch and replace the whole draft rather than editing single
     * fields through it.
     */
    public interface ListingDraftManager {
        ListingDraft get();

        void set(ListingDraft listingDraft);
    }

    protected ListingDraftManager manager;
    protected ListingDraft listingDraft;
    protected boolean isEditable, isNextEnabled, isCompleted;

    /**
     * Factory method to create the correct fragment based on the type
     *
     * @param type The fragment type
     *
     * @return a NewListingFragment
     */
    public static NewListingFragment newInstance(@NewListingFragmentType int type) {
        // Steps are editable unless stated otherwise.
        return newInstance(type, true);
    }

    /**
     * Factory method to create the correct fragment based on the type
     *
     * @param type       The fragment type
     * @param isEditable whether or not the fields are editable
     *
     * @return a NewListingFragment
     */
    public static NewListingFragment newInstance(@NewListingFragmentType int type, boolean isEditable) {
        NewListingFragment fragment = null;
        Bundle args = new Bundle();
        // The bundle is filled before the switch, so every subclass receives the same single
        // argument.
        args.putBoolean(KEY_IS_EDITABLE, isEditable);
        switch (type) {
            case TYPE_PHOTO_CHOOSER:
                fragment = new PhotosFragment();
                break;
            case TYPE_ADJUST_DETAILS:
                fragment = new AdjustDetailsFragment();
                break;
            case TYPE_DESCRIPTION:
                fragment = new DescriptionFragment();
                break;
            case TYPE_TEST_DRIVE:
                fragment = new TestDriveFragment();
                break;
            case TYPE_ASKING_PRICE:
                fragment = new AskingPriceFragment();
                break;
            // Any other value, TYPE_PREVIEW included, ends here and throws.
            default:
                throw new IllegalArgumentException("Invalid type");
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after recreation the saved state supplies
        // both flags. On first creation isNextEnabled keeps its default of false.
        if (savedInstanceState == null) {
            isEditable = getArguments().getBoolean(KEY_IS_EDITABLE);
        } else {
            isNextEnabled = savedInstanceState.getBoolean(KEY_IS_NEXT_ENABLED);
            isEditable = savedInstanceState.getBoolean(KEY_IS_EDITABLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here guarantees manager is set for onViewCreated, onResume and onPause, which
        // use it without a null check.
        if (context instanceof ListingDraftManager) {
            manager = (ListingDraftManager) context;
        } else {
            throw new IllegalArgumentException("NewListingFragment must be attached to ListingDraftManager");
        }
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listingDraft = manager.get();
    }

    @Override
    public void onResume() {
        // Reloads on each resume so that changes another step saved through the manager while this
        // one was paused are picked up.
        super.onResume();
        // This could be stale
        listingDraft = manager.get();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands the local draft back on pause, pairing with the reload in onResume so the next
        // step sees this step's edits.
        manager.set(listingDraft);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_NEXT_ENABLED, isNextEnabled);
        outState.putBoolean(KEY_IS_EDITABLE, isEditable);
    }

    /**
     * true if the current form is completed.
     */
    public abstract boolean isCompleted();

}
