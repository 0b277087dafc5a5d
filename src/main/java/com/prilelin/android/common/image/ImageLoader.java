/*
 * A two-argument function taking a String and an ImageView, plus a setter for a callback that
 * receives a Boolean.
 */
package com.prilelin.android.common.image;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ImageLoader extends Function2<String, ImageView, Unit> {
  void setOnLoaded(Function1<? super Boolean, Unit> onLoaded);
}
