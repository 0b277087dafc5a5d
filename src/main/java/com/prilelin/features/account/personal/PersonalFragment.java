/*
 * Shows a fixed seven-row menu of personal account sections and opens the matching screen when a
 * row is tapped. PersonalAdapter gives each position a label and icon, and it pushes the tapped
 * position into a PublishSubject. initRecycler subscribes onItemClicked to that subject.
 * onItemClicked records an analytics event and then calls one navigate method, which replaces the
 * fragment container with the target screen and adds the change to the back stack, so Back returns
 * to this list. The injected tracker and logger must be set before the view is created, because
 * the click subscription and its error handler use them.
 */
package com.prilelin.features.account.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.ImageType;
import com.prilelin.blinkerapp.R;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.account.AccountAnalyticsEvents;
import com.prilelin.features.account.bank.BankAccountFragment;
import com.prilelin.features.account.bank.BaseAccountFragment;
import com.prilelin.features.account.employment.EmploymentInformationFragment;
import com.prilelin.features.account.erecords.ElectronicRecordsFragment;
import com.prilelin.features.account.logininfo.LoginInformationFragment;
import com.prilelin.features.account.photodocument.PhotoDocumentFragment;
import com.prilelin.features.account.profile.ProfileFragment;
import com.prilelin.recycler.BaseRecyclerAdapter;
import com.prilelin.recycler.PaddedLineDividerDecoration;
import com.prilelin.widgets.ImageAnchoredTextButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class PersonalFragment extends BaseAccountFragment implements LifecycleTarget {

    public static final String TAG = "PersonalFragment";

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Inject
    AnalyticsTracker analyticsHub;

    @Inject
    Logger breadcrumber;

    /**
     * The fragment takes no arguments, so it needs no Bundle to rebuild itself after recreation.
     */
    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        return inflater.inflate(com.prilelin.R.layout.view_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: initRecycler reads the recycler field, which stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        initRecycler();
    }

    @Override
    protected String getTitle() {
        return getString(com.prilelin.R.string.personal);
    }

    /**
     * A new adapter and subject are built each time the view is created, so a view rebuilt from
     * the back stack gets a fresh subscription instead of the old one.
     */
    private void initRecycler() {
        PersonalAdapter adapter = new PersonalAdapter(getContext());
        // Clicks reach onItemClicked only after passing through ioToMainTransformer and then
        // bindToLifecycle. An error in the stream goes to logError with the breadcrumb logger.
        adapter.onItemClickedSubject
                .asObservable()
                .compose(RxSchedulersKt.ioToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(this::onItemClicked,
                        e -> logError(e, breadcrumber));
        // A fixed size holds here because getItemCount always returns LIST_SIZE.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new PaddedLineDividerDecoration(getContext(), false));
        recycler.setAdapter(adapter);
    }

    private void navigateToBankAccount() {
        // Reuses a BankAccountFragment already registered under its tag instead of creating a
        // second instance.
        BankAccountFragment fragment = (BankAccountFragment) getFragmentManager().findFragmentByTag(BankAccountFragment.TAG);
        if (fragment == null) fragment = BankAccountFragment.newInstance();
        navigateToFragmentWithTag(fragment, BankAccountFragment.TAG);
    }

    private void navigateToElectronicRecords() {
        // Uses the same lookup-or-create step as the bank account screen.
        ElectronicRecordsFragment fragment = (ElectronicRecordsFragment) getFragmentManager().findFragmentByTag(ElectronicRecordsFragment.TAG);
        if (fragment == null) fragment = ElectronicRecordsFragment.newInstance();
        navigateToFragmentWithTag(fragment, ElectronicRecordsFragment.TAG);
    }

    private void navigateToEmploymentInformation() {
        EmploymentInformationFragment fragment = (EmploymentInformationFragment) getFragmentManager().findFragmentByTag(EmploymentInformationFragment.TAG);
        if (fragment == null) fragment = EmploymentInformationFragment.newInstance();
        // This is the same transaction as navigateToFragmentWithTag, written out inline; if the
        // animations or the container change, both must change together.
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(com.prilelin.R.anim.slide_in_left, com.prilelin.R.anim.slide_out_left, com.prilelin.R.anim.slide_in_right, com.prilelin.R.anim.slide_out_right)
                .replace(com.prilelin.R.id.fragment_container, fragment, EmploymentInformationFragment.TAG)
                .addToBackStack(null)
                .commit();
    }

    private void navigateToLoginInformation() {
        // Login information and profile always get a new instance, with no lookup by tag.
        navigateToFragmentWithTag(LoginInformationFragment.newInstance(), LoginInformationFragment.TAG);
    }

    private void navigateToProfile() {
        navigateToFragmentWithTag(ProfileFragment.newInstance(), ProfileFragment.TAG);
    }

    private void navigateToPhotoDocument(ImageType type){
        // The type reaches only a newly created fragment. A PhotoDocumentFragment found under the
        // tag keeps the type already stored in its arguments.
        PhotoDocumentFragment fragment = (PhotoDocumentFragment) getFragmentManager().findFragmentByTag(PhotoDocumentFragment.TAG);
        if (fragment == null) fragment = PhotoDocumentFragment.newInstance(type);
        navigateToFragmentWithTag(fragment, PhotoDocumentFragment.TAG);
    }

    /**
     * Replaces whatever is in fragment_container with the given fragment under tag and adds the
     * change to the back stack with no name, so Back pops it and shows this list again. The four
     * animations are, in order, enter, exit, pop enter and pop exit.
     */
    private void navigateToFragmentWithTag(Fragment fragment, String tag) {
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(com.prilelin.R.anim.slide_in_left, com.prilelin.R.anim.slide_out_left, com.prilelin.R.anim.slide_in_right, com.prilelin.R.anim.slide_out_right)
                .replace(com.prilelin.R.id.fragment_container, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * item is the adapter position, which equals one of the ITEM_ constants. Example: tapping the
     * sixth row emits 5, which is ITEM_PAY_STUB, so the method tracks personalPayStubClicked and
     * opens the photo document screen for DOCUMENT_PROOF_OF_INCOME. A value outside the constants
     * matches no case and does nothing.
     */
    private void onItemClicked(@PersonalAdapter.Item int item) {
        switch (item) {
            case PersonalAdapter.ITEM_PROFILE:
                analyticsHub.track(AccountAnalyticsEvents.personalProfileClicked);
                navigateToProfile();
                break;
            case PersonalAdapter.ITEM_LOGIN_INFORMATION:
                analyticsHub.track(AccountAnalyticsEvents.personalLoginInformationClicked);
                navigateToLoginInformation();
                break;
            case PersonalAdapter.ITEM_BANK_ACCOUNT:
                analyticsHub.track(AccountAnalyticsEvents.personalBankAccountClicked);
                navigateToBankAccount();
                break;
            // Proof of insurance and pay stub both open PhotoDocumentFragment and differ only in
            // the ImageType they pass.
            case PersonalAdapter.ITEM_PROOF_OF_INSURANCE:
                analyticsHub.track(AccountAnalyticsEvents.personalProofOfInsuranceClicked);
                navigateToPhotoDocument(ImageType.DOCUMENT_PROOF_OF_INSURANCE);
                break;
            case PersonalAdapter.ITEM_EMPLOYMENT_INFORMATION:
                analyticsHub.track(AccountAnalyticsEvents.personalEmploymentInformationClicked);
                navigateToEmploymentInformation();
                break;
            case PersonalAdapter.ITEM_PAY_STUB:
                analyticsHub.track(AccountAnalyticsEvents.personalPayStubClicked);
                navigateToPhotoDocument(ImageType.DOCUMENT_PROOF_OF_INCOME);
                break;
            case PersonalAdapter.ITEM_ELECTRONIC_RECORDS:
                analyticsHub.track(AccountAnalyticsEvents.personalEletronicRecordsClicked);
                navigateToElectronicRecords();
                break;
        }
    }

    /**
     * Holds a static list of rows with no backing data. Each position is also an ITEM_ constant,
     * and the same constants drive both binding and click handling, so reordering rows means
     * renumbering the constants.
     */
    private static class PersonalAdapter extends BaseRecyclerAdapter<PersonalAdapter.ListItemHolder> {

        /**
         * The values run from 0 to 6 with no gaps because they are used directly as positions.
         */
        private static final int ITEM_PROFILE = 0;
        private static final int ITEM_LOGIN_INFORMATION = 1;
        private static final int ITEM_BANK_ACCOUNT = 2;
        private static final int ITEM_PROOF_OF_INSURANCE = 3;
        private static final int ITEM_EMPLOYMENT_INFORMATION = 4;
        private static final int ITEM_PAY_STUB = 5;
        private static final int ITEM_ELECTRONIC_RECORDS = 6;
        /**
         * SOURCE retention limits the annotation to lint checks on int arguments such as
         * onItemClicked's; nothing of it remains at runtime.
         */
        @IntDef({
                ITEM_PROFILE,
                ITEM_LOGIN_INFORMATION,
                ITEM_BANK_ACCOUNT,
                ITEM_PROOF_OF_INSURANCE,
                ITEM_EMPLOYMENT_INFORMATION,
                ITEM_PAY_STUB,
                ITEM_ELECTRONIC_RECORDS
        })
        @Retention(RetentionPolicy.SOURCE)
        private @interface Item {}

        /**
         * This must equal the number of ITEM_ constants. A larger value reaches the Invalid
         * position exception in onBindViewHolder, and a smaller one hides the last rows.
         */
        private static final int LIST_SIZE = 7;

        /**
         * Emits the clicked position. A PublishSubject delivers only to observers that are already
         * subscribed, so initRecycler subscribes before it attaches the adapter.
         */
        private PublishSubject<Integer> onItemClickedSubject = PublishSubject.create();

        public PersonalAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row shares one layout, and viewType is not consulted.
            return new ListItemHolder(getInflater()
                    .inflate(com.prilelin.R.layout.view_holder_image_text_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ListItemHolder holder, int position) {
            // Any position beyond the seven constants throws, so this switch and getItemCount must
            // agree.
            switch (position) {
                case ITEM_PROFILE:
                    holder.item.setText(com.prilelin.R.string.profile);
                    holder.item.setImageView(com.prilelin.R.drawable.account);
                    break;
                case ITEM_LOGIN_INFORMATION:
                    holder.item.setText(com.prilelin.R.string.login_information);
                    holder.item.setImageView(com.prilelin.R.drawable.login_info);
                    break;
                case ITEM_BANK_ACCOUNT:
                    holder.item.setText(com.prilelin.R.string.bank_account);
                    holder.item.setImageView(com.prilelin.R.drawable.banking);
                    break;
                case ITEM_PROOF_OF_INSURANCE:
                    holder.item.setText(com.prilelin.R.string.proof_of_insurance);
                    holder.item.setImageView(com.prilelin.R.drawable.receipt);
                    break;
                case ITEM_EMPLOYMENT_INFORMATION:
                    holder.item.setText(com.prilelin.R.string.employment_information);
                    holder.item.setImageView(com.prilelin.R.drawable.work);
                    break;
                case ITEM_PAY_STUB:
                    holder.item.setText(com.prilelin.R.string.pay_stub);
                    holder.item.setImageView(com.prilelin.R.drawable.paystub);
                    break;
                case ITEM_ELECTRONIC_RECORDS:
                    holder.item.setText(com.prilelin.R.string.electronic_records);
                    holder.item.setImageView(com.prilelin.R.drawable.file);
                    break;
                default:
                    throw new RuntimeException("Invalid position");
            }
            // Each bind sets a new listener, which replaces the one left from the row's earlier
            // position and emits the position captured here. Rows never move, so that captured
            // position stays correct.
            holder.item.setOnClickListener(v -> onItemClickedSubject.onNext(position));
        }

        @Override
        public int getItemCount() {
            return LIST_SIZE;
        }

        class ListItemHolder extends RecyclerView.ViewHolder {

            /**
             * Looked up in the constructor with findViewById rather than bound by ButterKnife; the
             * cast fails if the layout's item view is of another type.
             */
            ImageAnchoredTextButton item;

            public ListItemHolder(View itemView) {
                super(itemView);
                item = (ImageAnchoredTextButton) itemView.findViewById(com.prilelin.R.id.item);
            }

        }

    }

}
