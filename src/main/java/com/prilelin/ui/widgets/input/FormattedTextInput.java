/*
 * Adds a second listener registry, for formatted-text listeners, on top of TextInputBase's
 * text-event listeners. Each instance owns an ArrayList of listeners kept in insertion order. The
 * class only registers and unregisters them; the list is handed out through the release-only
 * getter for event delivery. Every constructor ends in the three-argument one, which passes
 * straight through to TextInputBase.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.widgets.input.datefield.FormattedListenerRegistry;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FormattedTextInput extends TextInputBase implements FormattedListenerRegistry {

   private final List<FormattedTextListener> formattedTextListeners;

   public final List<FormattedTextListener> getFormattedTextEventListeners$blinker_ui_release() {
      return this.formattedTextListeners;
   }

   @Override
   public void addListener(FormattedTextListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // Duplicates are kept, so a listener added twice appears twice in the list.
      this.formattedTextListeners.add(listener);
   }

   @Override
   public void removeListener(FormattedTextListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // Only the first matching entry is removed. Removing a listener that is not registered does
      // nothing.
      this.formattedTextListeners.remove(listener);
   }

   public FormattedTextInput(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. For
      // example, mask 6 yields (context, null, 0).
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public FormattedTextInput(Context context) {
      this(context, null, 0, 6, null);
   }

   public FormattedTextInput(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public FormattedTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.formattedTextListeners = (List)(new ArrayList());
   }
}
