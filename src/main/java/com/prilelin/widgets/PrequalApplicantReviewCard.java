/*
 * Shows an applicant's name, address, phone, income, date of birth, SSN and e-mail in a card
 * inflated from card_prequal_applicant_review. Each getter reads the text back from its view, so
 * the views are the only place these values live. Views are looked up by id through a per-instance
 * map cache. The constructor reads the edit button's label from a styled attribute and inflates
 * the layout, and onFinishInflate later puts that label on the button. Click listeners set on the
 * card go to the edit button instead of the card itself.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.FlatButtonSmall;
import com.prilelin.ui.widgets.list.Divider;
import com.prilelin.ui.widgets.text.Body2TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class PrequalApplicantReviewCard extends ConstraintLayout {
    /**
     * Maps a view id to the view found for it; created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Label for the edit button, read in the constructor and applied in onFinishInflate.
     */
    private String buttonText;


    /**
     * The value is read back from the displayed text, so it returns whatever the last setter or
     * the layout put there.
     */
    public final String getName() {
        return ((Headline4TextView) _$_findCachedViewById(R.id.applicantName)).getText().toString();
    }

    public final void setName(String name) {
        ((Headline4TextView) _$_findCachedViewById(R.id.applicantName)).setText(name);
    }

    public final String getAddress() {
        return ((Body2TextView) _$_findCachedViewById(R.id.applicantAddress)).getText().toString();
    }

    public final void setAddress(String address) {
        ((Body2TextView) _$_findCachedViewById(R.id.applicantAddress)).setText(address);
    }

    public final String getPhone() {
        return ((Body2TextView) _$_findCachedViewById(R.id.applicantPhone)).getText().toString();
    }

    public final void setPhone(String phone) {
        ((Body2TextView) _$_findCachedViewById(R.id.applicantPhone)).setText(phone);
    }

    public final String getIncome() {
        return ((Body2TextView) _$_findCachedViewById(R.id.applicantIncome)).getText().toString();
    }

    public final void setIncome(String income) {
        ((Body2TextView) _$_findCachedViewById(R.id.applicantIncome)).setText(income);
    }

    public final String getDob() {
        return ((Body2TextView) _$_findCachedViewById(R.id.applicantDOB)).getText().toString();
    }

    public final void setDob(String dob) {
        ((Body2TextView) _$_findCachedViewById(R.id.applicantDOB)).setText(dob);
    }

    public final String getSsn() {
        return ((Body2TextView) _$_findCachedViewById(R.id.applicantSSN)).getText().toString();
    }

    public final void setSsn(String ssn) {
        ((Body2TextView) _$_findCachedViewById(R.id.applicantSSN)).setText(ssn);
    }

    public final String getEmail() {
        return ((Body2TextView) _$_findCachedViewById(R.id.emailText)).getText().toString();
    }

    public final void setEmail(String email) {
        // Shared visibility for the e-mail text, label and divider. A hidden row is GONE, so it also
        // gives up its space.
        int visibility;
        ((Body2TextView) _$_findCachedViewById(R.id.emailText)).setText(email);
        // The text is read back from the view rather than from the argument, so the check sees
        // what the view actually holds after setText.
        Body2TextView body2TextView2 = (Body2TextView) _$_findCachedViewById(R.id.emailText);
        // The e-mail row is only shown when there is non-blank text.
        if (body2TextView2.getText() != null) {
            CharSequence text = ((Body2TextView) _$_findCachedViewById(R.id.emailText)).getText();
            // Blank covers empty text and whitespace-only text, so an address of "   " hides the
            // row just as null does.
            if (!StringsKt.isBlank(text)) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        } else {
            visibility = View.GONE;
        }
        ((Body2TextView) _$_findCachedViewById(R.id.emailText)).setVisibility(visibility);
        ((Body2TextView) _$_findCachedViewById(R.id.emailLabel)).setVisibility(visibility);
        ((Divider) _$_findCachedViewById(R.id.emailDivider)).setVisibility(visibility);
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructor has already inflated the layout by the time Android calls this, so the
        // button lookup finds it.
        FlatButtonSmall flatButtonSmall = (FlatButtonSmall) _$_findCachedViewById(R.id.editApplicantButton);
        flatButtonSmall.setText(this.buttonText);
    }

    /**
     * Listeners attach to the edit button rather than to the card, so taps elsewhere on the card
     * do not fire them.
     */
    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener onClickListener) {
        ((FlatButtonSmall) _$_findCachedViewById(R.id.editApplicantButton)).setOnClickListener(onClickListener);
    }

    public PrequalApplicantReviewCard(Context context) {
        this(context, null, 0);
    }

    public PrequalApplicantReviewCard(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PrequalApplicantReviewCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PrequalApplicantReviewCard);
        // Index 0 of the PrequalApplicantReviewCard styleable; if the XML does not set it, the
        // edit_applicant string is used instead.
        String text = obtainStyledAttributes.getString(0);
        if (text == null) {
            text = obtainStyledAttributes.getResources().getString(R.string.edit_applicant);
        }
        this.buttonText = text;
        // The TypedArray is returned to its pool once the label string has been copied out, and it
        // must not be used after this.
        obtainStyledAttributes.recycle();
        // Attaching to this as root makes the inflated views children of the card, which is what
        // the id lookups search.
        LayoutInflater.from(context).inflate(R.layout.card_prequal_applicant_review, this, true);
    }

    /**
     * A found view is stored and reused. A null result is also stored but reads back as null, so a
     * missing id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
