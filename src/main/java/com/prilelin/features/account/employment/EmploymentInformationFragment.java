/*
 * Shows the user's employment record in a list under a caption carrying its update date, or an
 * empty view when loading fails. onViewCreated sets up the RecyclerView and then subscribes to the
 * injected view model's employment stream on the io scheduler. Results arrive on the main thread
 * at initEmployment, and errors arrive at handleError. The single Disposable field is shared by
 * onViewCreated and onDestroy, so a pending request is cancelled when the fragment is destroyed.
 */
package com.prilelin.features.account.employment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.Employment;
import com.prilelin.blinkerapp.R;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.features.todos.details.employment.EmploymentInformationAdapter;
import com.prilelin.recycler.PaddedLineDividerDecoration;
import com.prilelin.widgets.EmptyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EmploymentInformationFragment extends BaseAccountFragment implements
        LifecycleTarget {
    public final static String TAG = EmploymentInformationFragment.class.getSimpleName();

    @Inject EmploymentInformationViewModel viewModel;

    @BindView(com.prilelin.R.id.text_caption) TextView textCaption;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(com.prilelin.R.id.empty_view) EmptyView viewEmpty;

    /**
     * Starts as an already-disposed Disposable, so the first dispose() in onViewCreated has
     * nothing to cancel and needs no null check.
     */
    private Disposable getEmploymentDisposable = Disposables.disposed();

    public static EmploymentInformationFragment newInstance() {
        return new EmploymentInformationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.prilelin.R.layout.fragment_employment_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initRecycler runs before the subscription, so the layout manager and divider are in
        // place by the time initEmployment attaches an adapter.
        initRecycler();

        // onViewCreated can run again for the same fragment when its view is recreated; disposing
        // first drops a request still running for the old view before a new one starts.
        getEmploymentDisposable.dispose();
        getEmploymentDisposable = viewModel.getEmploymentInformation()
                                           .subscribeOn(Schedulers.io())
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribe(this::initEmployment, this::handleError);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getEmploymentDisposable.dispose();
    }

    @Override
    protected String getTitle() {
        return getString(com.prilelin.R.string.employment_information);
    }

    private void initRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new PaddedLineDividerDecoration(getContext()));
    }

    /**
     * Builds a new adapter for this one record, sets the caption text from the view model and
     * hides the empty view; it runs on the main thread because of observeOn.
     */
    private void initEmployment(Employment employment) {
        EmploymentInformationAdapter adapter =
                new EmploymentInformationAdapter(getContext(), employment);
        recyclerView.setAdapter(adapter);
        String caption = viewModel.getEmploymentInformationFoundMessage(getContext(), employment);
        textCaption.setText(caption);
        viewEmpty.setVisibility(View.GONE);
    }

    /**
     * Any error that survives the view model's retries ends here, and only the empty view is
     * shown, not the error itself.
     */
    private void handleError(Throwable e) {
        viewEmpty.setVisibility(View.VISIBLE);
    }

}
