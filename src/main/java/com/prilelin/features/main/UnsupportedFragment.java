/*
 * Shows a single text message for a feature the screen does not support. newInstance turns the
 * Feature into a string resource id stored in the arguments. onCreate reads it back, and
 * onViewCreated puts that string into the content view. The fragment must be created through
 * newInstance, because onCreate reads the arguments without a null check.
 */
package com.prilelin.features.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.base.BaseRxFragment;
import com.prilelin.mvi.R;

public class UnsupportedFragment extends BaseRxFragment {
  public enum Feature {BuySell, Refinance};

  /**
   * Argument key for the string resource id; newInstance writes it and onCreate reads it.
   */
  private static final String KEY_CONTENT_ID = "KEY_CONTENT_ID";

  /**
   * Read in onViewCreated, so it must be bound by the time that method runs.
   */
  @BindView(R.id.content) TextView content;
  private int contentId;

  public static UnsupportedFragment newInstance(Feature feature) {
    Bundle bundle = new Bundle();
    // Only BuySell picks the buy/sell text; Refinance, or a null feature, falls through to the
    // refi text.
    bundle.putInt(KEY_CONTENT_ID, feature == Feature.BuySell
        ? com.prilelin.R.string.unsupported_content_buy_sell
        : com.prilelin.R.string.unsupported_content_refi);

    UnsupportedFragment fragment = new UnsupportedFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(
      @Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // onCreate runs before onCreateView and onViewCreated, so contentId is set before it is used
    // below.
    contentId = getArguments().getInt(KEY_CONTENT_ID);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout comes from the com.prilelin R class, while the view id bound above comes from
    // com.prilelin.mvi.R.
    return inflater.inflate(com.prilelin.R.layout.fragment_unsupported, container, false);
  }

  @Override
  public void onViewCreated(@Nullable View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Resolves the stored resource id to text at display time.
    content.setText(getString(contentId));
  }
}
