/*
 * Shows a list of verifications as rows. Each row's title is chosen by verification type, and its
 * badge and text color by whether the status is Complete. The constructor resolves both colors and
 * all four titles from the Context once. `setVerifications` diffs the old list against the new
 * one, swaps the field and dispatches per-row changes instead of a full refresh. Each holder reads
 * its item from the adapter's current list at bind time, using its own adapter position.
 */
package com.prilelin.features.account.publicprofile;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilelin.R;
import com.prilelin.android.common.colors.ContextExtensionsKt;
import com.prilelin.api.models.Verification;
import com.prilelin.api.models.VerificationStatus;
import com.prilelin.api.models.VerificationType;
import com.prilelin.recycler.BaseRecyclerAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PublicProfileVerificationAdapter extends BaseRecyclerAdapter<PublicProfileVerificationAdapter.VerificationViewHolder>
{
    /**
     * Never null. It starts empty and is only replaced as a whole by `setVerifications`.
     * `getItemCount` and `bind` both read it.
     */
    private List<Verification> verifications;
    /**
     * Color ints resolved from `text_primary` and `text_disabled`. Complete rows use the first and
     * every other status uses the second.
     */
    private final int colorComplete;
    private final int colorIncomplete;
    /**
     * Localized titles for the four types that have one, read by the holder's title lookup.
     */
    final String avatarText;
    final String emailText;
    final String licenseText;
    final String bankText;

    public final List<Verification> getVerifications()
    {
        return this.verifications;
    }

    public final void setVerifications(List<Verification> value)
    {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // The diff is computed while the field still holds the old list. The field is then
        // assigned before dispatch, because the dispatched notifications make RecyclerView call
        // `getItemCount` and `bind` against the new list. For example, old [A, B] and new [A, C,
        // B] yields one insert at position 1.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new PublicProfileVerificationDiffUtil(this.verifications, value));
        Intrinsics.checkExpressionValueIsNotNull(diff, "DiffUtil.calculateDiff(P…onDiffUtil(field, value))");
        this.verifications = value;
        diff.dispatchUpdatesTo((RecyclerView.Adapter)this);
    }

    @Override
    public int getItemCount()
    {
        return this.verifications.size();
    }

    @Override
    public void onBindViewHolder(VerificationViewHolder holder, int position)
    {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position argument is not passed on. `bind` finds its item through the holder's
        // adapter position.
        holder.bind();
    }

    @Override
    public VerificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Uses the inflater held by `BaseRecyclerAdapter`. It is not attached to the parent, as
        // RecyclerView attaches rows itself.
        View view = this.inflater.inflate(R.layout.verification_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…list_item, parent, false)");
        return new VerificationViewHolder(view);
    }

    @Override
    public int getItemViewType(int position)
    {
        // All rows share one layout, so a single view type lets every holder be recycled for any
        // row.
        return 0;
    }

    public PublicProfileVerificationAdapter(Context context)
    {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // An empty start makes `getItemCount` return 0 and gives the first `setVerifications` a
        // list to diff against.
        this.verifications = CollectionsKt.emptyList();
        this.colorComplete = ContextExtensionsKt.getColor(context, R.color.text_primary);
        this.colorIncomplete = ContextExtensionsKt.getColor(context, R.color.text_disabled);
        String text = context.getString(R.string.verifications_display_profile_photo);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri…ns_display_profile_photo)");
        this.avatarText = text;
        text = context.getString(R.string.verifications_display_email);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri…ifications_display_email)");
        this.emailText = text;
        text = context.getString(R.string.verifications_display_drivers_license);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri…_display_drivers_license)");
        this.licenseText = text;
        text = context.getString(R.string.verifications_display_bank_account);
        Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri…ons_display_bank_account)");
        this.bankText = text;
    }

    /**
     * Non-static, so `bind` can reach the adapter's list, colors and titles.
     */
    public final class VerificationViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.button_verify_other)
        public ImageView verifyButton;
        @BindView(R.id.title_text)
        public TextView titleText;
        @BindView(R.id.status_image)
        public ImageView statusImageView;

        /**
         * The getters throw Kotlin's `UninitializedPropertyAccessException` while a field is still
         * null, rather than returning null. The setters reject null.
         */
        public final ImageView getVerifyButton()
        {
            ImageView verifyButton = this.verifyButton;
            if(verifyButton == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("verifyButton");
            }

            return verifyButton;
        }

        public final void setVerifyButton(ImageView verifyButton)
        {
            Intrinsics.checkParameterIsNotNull(verifyButton, "<set-?>");
            this.verifyButton = verifyButton;
        }

        public final TextView getTitleText()
        {
            TextView titleText = this.titleText;
            if(titleText == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("titleText");
            }

            return titleText;
        }

        public final void setTitleText(TextView titleText)
        {
            Intrinsics.checkParameterIsNotNull(titleText, "<set-?>");
            this.titleText = titleText;
        }

        public final ImageView getStatusImageView()
        {
            ImageView statusImageView = this.statusImageView;
            if(statusImageView == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("statusImageView");
            }

            return statusImageView;
        }

        public final void setStatusImageView(ImageView statusImageView)
        {
            Intrinsics.checkParameterIsNotNull(statusImageView, "<set-?>");
            this.statusImageView = statusImageView;
        }

        public final void bind()
        {
            // Display title per verification type; types without one show an empty title
            Function1 typeToTitle = (Function1)(new Function1() {
                // Bridge for the generic Function1 call. It casts the argument and forwards to the
                // typed overload.
                public Object invoke(Object type)
                {
                    return this.invoke((VerificationType)type);
                }

                public final String invoke(VerificationType verificationType)
                {
                    Intrinsics.checkParameterIsNotNull(verificationType, "verificationType");
                    String title;
                    switch(verificationType)
                    {
                    case Avatar:
                        title = PublicProfileVerificationAdapter.this.avatarText;
                        break;
                    case Email:
                        title = PublicProfileVerificationAdapter.this.emailText;
                        break;
                    case License:
                        title = PublicProfileVerificationAdapter.this.licenseText;
                        break;
                    case Bank:
                        title = PublicProfileVerificationAdapter.this.bankText;
                        break;
                    case Microdeposits:
                    case Other:
                        title = "";
                        break;
                    // Reached only by a VerificationType constant not listed above.
                    default:
                        throw new NoWhenBranchMatchedException();
                    }

                    return title;
                }
            });
            // The item is looked up by current adapter position in the list set last, not by the
            // position given to `onBindViewHolder`.
            Verification verification = PublicProfileVerificationAdapter.this.getVerifications().get(this.getAdapterPosition());
            TextView titleText = this.titleText;
            if(titleText == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("titleText");
            }
            titleText.setText((String)typeToTitle.invoke(verification.getType()));
            VerificationStatus status = verification.getStatus();
            ImageView statusImageView;
            // Both branches set badge visibility and text color, so a recycled holder never keeps
            // its previous row's look. Only Complete shows the badge and uses the primary color.
            // Any other status hides it with GONE, so it takes no space, and uses the disabled
            // color.
            switch(status)
            {
            case Complete:
                statusImageView = this.statusImageView;
                if(statusImageView == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("statusImageView");
                }

                statusImageView.setVisibility(View.VISIBLE);
                titleText = this.titleText;
                if(titleText == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("titleText");
                }

                titleText.setTextColor(PublicProfileVerificationAdapter.this.colorComplete);
                break;
            default:
                statusImageView = this.statusImageView;
                if(statusImageView == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("statusImageView");
                }

                statusImageView.setVisibility(View.GONE);
                titleText = this.titleText;
                if(titleText == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("titleText");
                }

                titleText.setTextColor(PublicProfileVerificationAdapter.this.colorIncomplete);
            }

        }

        public VerificationViewHolder(View itemView)
        {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Must run before any field is read. It fills the three view fields through the
            // generated binding.
            ButterKnife.bind(this, itemView);
            ImageView imageView = this.verifyButton;
            if(imageView == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("verifyButton");
            }

            // The verify button is hidden on every row. The badge drawable is set once here,
            // because `bind` only toggles its visibility.
            imageView.setVisibility(View.GONE);
            imageView = this.statusImageView;
            if(imageView == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("statusImageView");
            }

            imageView.setImageResource(R.drawable.ic_verified_badge);
        }
    }
}
