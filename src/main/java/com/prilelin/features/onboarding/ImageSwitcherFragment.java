/*
 * Builds an ImageSwitcher in code that shows one of three fixed drawables and moves to the next
 * one on each tap. The index field is shared by the first setImageResource and the click listener,
 * so a tap continues from the picture being shown.
 */
package com.prilelin.features.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.prilelin.R;

/**
 * The onboarding pictures: a tap switches to the next one, after the last back to the first.
 */
public class ImageSwitcherFragment extends Fragment {
  private static final int[] IMAGES = {R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3};
  private int index;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final ImageSwitcher switcher = new ImageSwitcher(getContext());
    // The factory must be set before setImageResource, because the switcher shows drawables in the
    // ImageViews this factory creates.
    switcher.setFactory(() -> new ImageView(getContext()));
    switcher.setImageResource(IMAGES[index]);
    switcher.setOnClickListener(v -> {
      index = (index + 1) % IMAGES.length;
      switcher.setImageResource(IMAGES[index]);
    });
    return switcher;
  }
}
