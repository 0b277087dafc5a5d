/*
 * Marker type tying an argument object to the Fragment class it configures; it declares no
 * members.
 */
package com.prilelin.util.fragment;

import android.support.v4.app.Fragment;

public interface FragmentArgs<Frag extends Fragment> {
}
