/*
 * A ConstraintLayout card that inflates its own child layout and exposes the applicant name, a
 * summary line and a verified flag as properties backed by those children. Each accessor reaches
 * its child through findCachedView, so the view tree is searched once per id and later calls read
 * the map. The constructor must finish inflating before any accessor runs, because the lookups
 * expect the children to exist.
 */
package com.prilelin.ui.widgets.list;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.ui.widgets.text.Headline4TextView;
import com.prilelin.ui.widgets.views.AvatarImageView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApplicantTodosSummaryView extends ConstraintLayout {

	private boolean verified;
	private HashMap viewCache;

	// Fills in the default arguments whose bits are set in the mask.
	public ApplicantTodosSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// With mask 6 both bits are set, so the call becomes (context, null, 0).
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public ApplicantTodosSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Passing this with attachToRoot true makes the inflated views children of this layout,
		// which the later findViewById calls depend on.
		LayoutInflater.from(context).inflate(R.layout.item_applicant_todos_summary, this, true);

		int spacing = getResources().getDimensionPixelSize(R.dimen.blinker_spacing_base);

		setPadding(spacing, spacing, spacing, spacing);
		setBackground(getResources().getDrawable(R.drawable.default_selector));
	}

	public final void setApplicantName(String value) {
		Headline4TextView textViewApplicantName = (Headline4TextView) findCachedView(R.id.textViewApplicantName);
		textViewApplicantName.setText(value);
	}

	public final String getApplicantName() {
		Headline4TextView textViewApplicantName = (Headline4TextView) findCachedView(R.id.textViewApplicantName);
		return textViewApplicantName.getText().toString();
	}

	public final void setSummary(String value) {
		Body1TextView textViewSummary = (Body1TextView) findCachedView(R.id.textViewSummary);
		textViewSummary.setText(value);
	}

	public final String getSummary() {
		Body1TextView textViewSummary = (Body1TextView) findCachedView(R.id.textViewSummary);
		return textViewSummary.getText().toString();
	}

	/**
	 * Stores the flag and forwards it to the avatar child.
	 */
	public final void setVerified(boolean verified) {
		this.verified = verified;
		((AvatarImageView) findCachedView(R.id.profilePicture)).setVerified(verified);
	}

	/**
	 * Creates the map on first use; an id that is missing from the map, or mapped to null,
	 * triggers a findViewById, and the result is stored under that id.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		Object view = this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return (View) view;
	}
}
