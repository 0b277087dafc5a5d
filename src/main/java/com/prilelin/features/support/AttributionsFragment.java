/*
 * Shows a fixed attributions screen: onCreateView inflates its layout, and onActivityCreated sets
 * the host activity's title to the attributions string. The textAttributions field is filled by
 * AttributionsFragment_ViewBinding.
 */
package com.prilelin.features.support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilelin.R;
import com.prilelin.base.BaseRxFragment;

public class AttributionsFragment extends BaseRxFragment {
    public static final String TAG = AttributionsFragment.class.getSimpleName();

    @BindView(R.id.text_attributions)
    TextView textAttributions;


    public static AttributionsFragment newInstance() {
        return new AttributionsFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attributions, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs in onActivityCreated, where the host activity is known to exist, so
        // getActivity() can be used to change its title.
        getActivity().setTitle(getActivity().getResources().getString(R.string.attributions));
    }
}
