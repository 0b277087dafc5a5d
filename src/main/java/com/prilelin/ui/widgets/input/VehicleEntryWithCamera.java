/*
 * Compound input that inflates view_vehicle_entry_with_camera and exposes its plate-or-VIN text
 * field, snap button, progress indicator, outline image and error caption through one set of
 * properties. The constructor inflates the layout, installs no-op callbacks and then configures
 * the field, whose TextWatcher forwards each edit to textChangeListener. Child views are fetched
 * through findCachedViewById, which keeps each lookup in viewCache. setError changes the outline
 * drawable and the caption's visibility together, and setLoading swaps the snap button and the
 * progress indicator.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilelin.ui.R;
import com.prilelin.ui.drawable.ProgressView;
import com.prilelin.ui.widgets.text.Caption1TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class VehicleEntryWithCamera extends ConstraintLayout {
   public static final VehicleEntryWithCamera.Companion Companion = new VehicleEntryWithCamera.Companion(null);
   /**
    * Shared by every instance and applied in array order: the 17-character cap, then upper-casing,
    * then LetterOrDigitFilter. Because the cap runs first, pasting 18 characters that include one
    * dash keeps 17 characters and then drops the dash, leaving 16.
    */
   private static final InputFilter[] INPUT_FILTERS = new InputFilter[]{new InputFilter.LengthFilter(17), new InputFilter.AllCaps(), new VehicleEntryWithCamera.Companion.LetterOrDigitFilter()};
   /**
    * Created on the first lookup. It maps a view id to the child that findViewById returned for
    * it.
    */
   private HashMap viewCache;
   /**
    * Receives the field's Editable after every change, including changes made through setText. It
    * starts as the no-op listener.
    */
   private Function1<? super CharSequence, Unit> textChangeListener;
   private final TextWatcher textWatcher;
   private String lastSetText;
   /**
    * Starts as NoOpSnapListener. Until a different instance is set, no click listener is attached
    * to the snap button.
    */
   private Function0<Unit> onSnapClicked;
   /**
    * An empty string means no error is shown; see setError.
    */
   private String error;

   public final Function1<CharSequence, Unit> getTextChangeListener() {
      return (Function1<CharSequence, Unit>)this.textChangeListener;
   }

   public final void setTextChangeListener(Function1<? super CharSequence, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
      this.textChangeListener = listener;
   }

   /**
    * String.valueOf turns the Editable into a String and yields "null" if getText returns null.
    */
   public final String getText() {
      AppCompatEditText entry = (AppCompatEditText)this.findCachedViewById(R.id.plateAndVinEntry);
      Intrinsics.checkExpressionValueIsNotNull(entry, "plateAndVinEntry");
      return String.valueOf(entry.getText());
   }

   /**
    * Writes to the field only when the text differs. Setting the same value again therefore fires
    * neither the TextWatcher nor textChangeListener.
    */
   public final void setText(String value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      AppCompatEditText entry = (AppCompatEditText)this.findCachedViewById(R.id.plateAndVinEntry);
      Intrinsics.checkExpressionValueIsNotNull(entry, "plateAndVinEntry");
      if(!Intrinsics.areEqual(value, String.valueOf(entry.getText()))) {
         this.lastSetText = value;
         ((AppCompatEditText)this.findCachedViewById(R.id.plateAndVinEntry)).setText(value);
      }

   }

   public final Function0<Unit> getOnSnapClicked() {
      return this.onSnapClicked;
   }

   /**
    * Only a different instance, compared by identity, replaces the click listener. The listener
    * calls getOnSnapClicked at click time, so it always invokes the current callback.
    */
   public final void setOnSnapClicked(Function0<Unit> value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      if(value != this.onSnapClicked) {
         this.onSnapClicked = value;
         ((AppCompatImageButton)this.findCachedViewById(R.id.snapButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               VehicleEntryWithCamera.this.getOnSnapClicked().invoke();
            }
         });
      }

   }

   public final String getError() {
      return this.error;
   }

   /**
    * A non-empty value shows the caption and the error outline. An empty value hides the caption
    * with GONE, freeing its space, and restores the normal outline. In both cases the value is
    * stored and copied into the caption text.
    */
   public final void setError(String value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      boolean hasError;
      if(value.length() > 0) {
         hasError = true;
      } else {
         hasError = false;
      }

      if(hasError) {
         Caption1TextView errorView = (Caption1TextView)this.findCachedViewById(R.id.errorView);
         Intrinsics.checkExpressionValueIsNotNull(errorView, "errorView");
         errorView.setVisibility(View.VISIBLE);
         ((AppCompatImageView)this.findCachedViewById(R.id.outline)).setImageDrawable(this.getResources().getDrawable(R.drawable.vehicle_entry_background_error, null));
      } else {
         Caption1TextView errorView = (Caption1TextView)this.findCachedViewById(R.id.errorView);
         Intrinsics.checkExpressionValueIsNotNull(errorView, "errorView");
         errorView.setVisibility(View.GONE);
         ((AppCompatImageView)this.findCachedViewById(R.id.outline)).setImageDrawable(this.getResources().getDrawable(R.drawable.vehicle_entry_background, null));
      }

      this.error = value;
      Caption1TextView errorView = (Caption1TextView)this.findCachedViewById(R.id.errorView);
      Intrinsics.checkExpressionValueIsNotNull(errorView, "errorView");
      errorView.setText(this.error);
   }

   /**
    * INVISIBLE rather than GONE keeps both views' space in the layout, so swapping the snap button
    * and the progress indicator does not shift the other children.
    */
   public final void setLoading(boolean loading) {
      if(loading) {
         AppCompatImageButton snapButton = (AppCompatImageButton)this.findCachedViewById(R.id.snapButton);
         Intrinsics.checkExpressionValueIsNotNull(snapButton, "snapButton");
         snapButton.setVisibility(View.INVISIBLE);
         ProgressView progressIndicator = (ProgressView)this.findCachedViewById(R.id.progressIndicator);
         Intrinsics.checkExpressionValueIsNotNull(progressIndicator, "progressIndicator");
         progressIndicator.setVisibility(View.VISIBLE);
      } else {
         AppCompatImageButton snapButton = (AppCompatImageButton)this.findCachedViewById(R.id.snapButton);
         Intrinsics.checkExpressionValueIsNotNull(snapButton, "snapButton");
         snapButton.setVisibility(View.VISIBLE);
         ProgressView progressIndicator = (ProgressView)this.findCachedViewById(R.id.progressIndicator);
         Intrinsics.checkExpressionValueIsNotNull(progressIndicator, "progressIndicator");
         progressIndicator.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
   }

   private void setupEntry() {
      // Entry setup runs from the constructor, so it applies however this view is created. These
      // settings override any set on the field in view_vehicle_entry_with_camera.
      AppCompatEditText entry = (AppCompatEditText)this.findCachedViewById(R.id.plateAndVinEntry);
      entry.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
      // Replaces the field's own filters with the shared INPUT_FILTERS array.
      entry.setFilters(INPUT_FILTERS);
      entry.setMaxEms(17);
      entry.setMaxLines(1);
      entry.setLines(1);
      // setupEntry runs only from the constructor, so each instance adds this watcher once.
      // textWatcher must be assigned before this call.
      entry.addTextChangedListener(this.textWatcher);
   }

   /**
    * Registers the listener on the text field instead of on this container, so callers get the
    * field's own focus changes.
    */
   @Override
   public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
      AppCompatEditText entry = (AppCompatEditText)this.findCachedViewById(R.id.plateAndVinEntry);
      Intrinsics.checkExpressionValueIsNotNull(entry, "plateAndVinEntry");
      entry.setOnFocusChangeListener(listener);
   }

   /**
    * Clears focus from this layout and also from the text field, which can hold focus on its own.
    */
   @Override
   public void clearFocus() {
      super.clearFocus();
      ((AppCompatEditText)this.findCachedViewById(R.id.plateAndVinEntry)).clearFocus();
   }

   /**
    * Fills defaults chosen by mask: bit 2 replaces attrs with null and bit 4 sets defStyleAttr to
    * 0.
    */
   public VehicleEntryWithCamera(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public VehicleEntryWithCamera(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // The layout is inflated first because every later lookup through findCachedViewById needs
      // the children already attached to this view.
      LayoutInflater.from(context).inflate(R.layout.view_vehicle_entry_with_camera, this, true);
      this.textChangeListener = (Function1)NoOpTextChangeListener.INSTANCE;
      // Only afterTextChanged does work. It passes the field's Editable itself to whichever
      // textChangeListener is current at that moment.
      this.textWatcher = new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            VehicleEntryWithCamera.this.getTextChangeListener().invoke(editable);
         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      };
      this.lastSetText = "";
      this.onSnapClicked = (Function0)NoOpSnapListener.INSTANCE;
      this.error = "";
      // Runs last, so the layout is inflated and textWatcher is assigned before the field is
      // configured.
      this.setupEntry();
   }

   public VehicleEntryWithCamera(Context context) {
      this(context, null, 0, 6, null);
   }

   public VehicleEntryWithCamera(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   // Looks up child views by id once and caches them
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null result is stored too, but get returns null for it again, so that id is looked up
      // afresh on the next call.
      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Drops every character that is neither a letter nor a digit
      private static final class LetterOrDigitFilter implements InputFilter {
         public LetterOrDigitFilter() {
         }

         @Override
         public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            Intrinsics.checkParameterIsNotNull(dest, "dest");
            StringBuilder builder = new StringBuilder();
            Iterable indices = (Iterable)RangesKt.until(start, end);
            Collection characters = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10)));
            Iterator indexIterator = indices.iterator();

            while(indexIterator.hasNext()) {
               int index = ((IntIterator)indexIterator).nextInt();
               Character character = Character.valueOf(source.charAt(index));
               characters.add(character);
            }

            Iterable allCharacters = (Iterable)((List)characters);
            Collection kept = (Collection)(new ArrayList());
            Iterator characterIterator = allCharacters.iterator();

            while(characterIterator.hasNext()) {
               Object element = characterIterator.next();
               char character = ((Character)element).charValue();
               boolean isLetterOrDigit;
               if(Character.isLetterOrDigit(character)) {
                  isLetterOrDigit = true;
               } else {
                  isLetterOrDigit = false;
               }

               if(isLetterOrDigit) {
                  kept.add(element);
               }
            }

            Iterator keptIterator = ((List)kept).iterator();

            while(keptIterator.hasNext()) {
               char character = ((Character)keptIterator.next()).charValue();
               builder.append(character);
            }

            boolean unchanged;
            // Characters are only ever removed, so an equal length means nothing was dropped.
            if(builder.length() == end - start) {
               unchanged = true;
            } else {
               unchanged = false;
            }

            Object result;
            if(unchanged) {
               result = null;
            } else {
               result = builder.toString();
            }

            return (CharSequence)result;
         }
      }
   }
}
