/*
 * Handles the description step of a new listing. The edit box is filled from listingDraft, every
 * text change while resumed is written back to the draft, and the step counts as complete while
 * the text has at least one non-whitespace character. isCompleted() colors the label with the
 * error color when the step is incomplete. The soft keyboard is forced open on resume and
 * dismissed on pause.
 */
package com.prilelin.features.posting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.util.InputValidator;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

public class DescriptionFragment extends NewListingFragment implements LifecycleTarget {

    public static final String TAG = "DescriptionFragment";

    @BindView(R.id.text_description)
    TextView descriptionText;
    @BindView(R.id.description)
    EditText editTextDescription;
    @Inject
    Logger breadcrumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a starting value. RxTextView.textChanges emits the current text on subscribe, so
        // onResume recomputes the flag straight away.
        isCompleted = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_listing_description, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editTextDescription.setText(listingDraft.getDescription());
    }

    @Override
    public void onResume() {
        super.onResume();
        RxTextView.textChanges(editTextDescription)
                .map(CharSequence::toString)
                .doOnNext(this::onTextChanged)
                .map(InputValidator::hasNonWhitespace)
                .compose(bindToLifecycle())
                .subscribe(completed -> {
                    if (completed) {
                        // The label returns to the primary color only when the text becomes
                        // complete. It turns to the error color only when isCompleted() is called.
                        descriptionText.setTextColor(getResources().getColor(R.color.text_primary));
                    }
                    isCompleted = completed;
                }, error -> logError(error, breadcrumber));

        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        editTextDescription.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();

        dismissKeyboard();
    }

    @Override
    public boolean isCompleted() {
        // Checking completion has a visible side effect: an incomplete step paints the label in
        // the error color.
        if (!isCompleted) {
            descriptionText.setTextColor(ResourcesExtensionsKt.getColor(getResources(), R.color.blinker_error));
        }
        return isCompleted;
    }

    private void onTextChanged(String description) {
        listingDraft = listingDraft.withDescription(description);
        // Every edit sets the box background to white.
        editTextDescription.setBackgroundColor(ResourcesExtensionsKt.getColor(getResources(), R.color.white));
    }
}
