/*
 * A TextInputLayout that creates and owns its own TextInputEditText and exposes that field's text,
 * hint, colours, selection, input type, IME options and filters through delegating methods. The
 * constructor creates the edit text, reads the BlinkerEditText attributes onto it, and then adds
 * it as a child. A TextWatcher kept in a field relays text changes to registered
 * TextEventListeners, tagging each with the byUser flag. setText clears that flag before a
 * programmatic change and the watcher sets it back after notifying, so listeners can tell typing
 * from code. initializeWithParameters applies optional settings after construction.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.os.Build;
import android.content.res.TypedArray;
import android.view.View;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.ui.R;
import com.prilelin.ui.attributes.ContextExtensions;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;
import com.prilelin.ui.widgets.input.datefield.TextEventListenerRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public abstract class TextInputBase extends TextInputLayout implements TextEventListenerRegistry {

   public static final Companion Companion = new Companion(null);
   /**
    * This is created in the constructor before applyAttributes, because the attribute reader's
    * setters delegate to it.
    */
   private final TextInputEditText editText;
   /**
    * The flag is true except while a programmatic setText is in progress. Each text-changed event
    * reports it.
    */
   private boolean byUser;
   private final List<TextEventListener> textEventListeners;
   private final TextWatcher textWatcher;


   public final boolean getByUser$blinker_ui_release() {
      return this.byUser;
   }

   public final void setByUser$blinker_ui_release(boolean byUser) {
      this.byUser = byUser;
   }

   public final List<TextEventListener> getTextEventListeners$blinker_ui_release() {
      return this.textEventListeners;
   }

   public TextWatcher getTextWatcher$blinker_ui_release() {
      return this.textWatcher;
   }

   @Override
   public void setOnClickListener(OnClickListener listener) {
      // The listener is registered on the inner edit text, so taps on the field reach it. The
      // layout's own click listener is left untouched.
      this.editText.setOnClickListener(listener);
   }

   public final int getImeOptions() {
      return this.editText.getImeOptions();
   }

   public final void setImeOptions(int options) {
      this.editText.setImeOptions(options);
   }

   public final int getMaxLength() {
      return this.editText.getMaxEms();
   }

   public final void setMaxLength(int length) {
      // This replaces the whole filter array with a single LengthFilter, dropping any filters set
      // earlier. For example, a length of 10 stops input at 10 characters.
      this.editText.setMaxEms(length);
      this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
   }

   public final int getInputType() {
      return this.editText.getInputType();
   }

   public final void setInputType(int type) {
      this.editText.setInputType(type);
   }

   private final void addEditTextView() {
      this.addView(this.editText);
   }

   private final void applyAttributes(Context context, AttributeSet attrs) {
      // An IntRef lets the attribute lambda pass maxLength back out. It is read only after
      // withStyledAttributes returns.
      final Ref.IntRef maxLength = new Ref.IntRef();
      maxLength.element = 0;
      int[] styleable = R.styleable.BlinkerEditText;
      Intrinsics.checkExpressionValueIsNotNull(styleable, "R.styleable.BlinkerEditText");
      final class AttributeReader extends Lambda implements Function1 {
         @Override
         public Object invoke(Object attributes) {
            this.read((TypedArray)attributes);
            return Unit.INSTANCE;
         }

         public final void read(TypedArray attributes) {
            Intrinsics.checkParameterIsNotNull(attributes, "receiver$0");
            TextInputBase.this.setHint(attributes.getString(R.styleable.BlinkerEditText_android_hint));
            // The input type defaults to TYPE_CLASS_TEXT when the attribute is absent.
            TextInputBase.this.setInputType(attributes.getInt(R.styleable.BlinkerEditText_android_inputType, InputType.TYPE_CLASS_TEXT));
            // A value of -1 marks an absent attribute.
            maxLength.element = attributes.getInt(R.styleable.BlinkerEditText_android_maxLength, -1);
            TextInputBase.this.setImeOptions(attributes.getInt(R.styleable.BlinkerEditText_android_imeOptions, 0));
         }

         AttributeReader() {
            super(1);
         }
      }
      ContextExtensions.withStyledAttributes(context, attrs, styleable, (Function1)(new AttributeReader()));
      // Only positive lengths are applied, so an absent attribute (-1) or a 0 leaves length limits
      // untouched.
      if(maxLength.element > 0) {
         this.setMaxLength(maxLength.element);
      }

   }

   public TextInputBase(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   // Applies the Kotlin default arguments selected by the bits of mask
   public static void initializeWithParameters(TextInputBase textInputBase, Integer maxLines, Integer maxLength, InputFilter[] filters, Integer inputType, Integer imeOptions, String hint, Integer gravity, String[] autoFillHints, int mask, Object handler) throws Throwable {
      // Any non-null handler is rejected with UnsupportedOperationException before any argument is
      // used.
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initializeWithParameters");
      } else {
         // Each set bit selects a parameter's default. Bits 1 through 64 null out maxLines,
         // maxLength, filters, inputType, imeOptions, hint and gravity in that order, so those
         // settings are skipped later. For example, mask 160 (128 + 32) drops hint and
         // autoFillHints.
         if((mask & 1) != 0) {
            maxLines = null;
         }

         if((mask & 2) != 0) {
            maxLength = null;
         }

         if((mask & 4) != 0) {
            filters = null;
         }

         if((mask & 8) != 0) {
            inputType = null;
         }

         if((mask & 16) != 0) {
            imeOptions = null;
         }

         if((mask & 32) != 0) {
            hint = null;
         }

         if((mask & 64) != 0) {
            gravity = null;
         }

         if((mask & 128) != 0) {
            // autoFillHints defaults to an empty array rather than null, because the instance
            // method rejects null.
            autoFillHints = new String[0];
         }

         textInputBase.initializeWithParameters(maxLines, maxLength, filters, inputType, imeOptions, hint, gravity, autoFillHints);
      }
   }

   public final void initializeWithParameters(Integer maxLines, Integer maxLength, InputFilter[] filters, Integer inputType, Integer imeOptions, String hint, Integer gravity, String[] autoFillHints) throws Throwable {
      // Every other argument is optional, and a null leaves that setting unchanged.
      Intrinsics.checkParameterIsNotNull(autoFillHints, "autoFillHints");
      if(maxLines != null) {
         this.editText.setMaxLines(maxLines.intValue());
      }

      if(maxLength != null) {
         // Here maxLength only sets the edit text's max ems.
         this.editText.setMaxEms(maxLength.intValue());
      }

      if(filters != null) {
         // setFilters replaces the whole array, so this also discards any LengthFilter that
         // setMaxLength installed from attributes.
         this.editText.setFilters(filters);
      }

      if(inputType != null) {
         this.editText.setInputType(inputType.intValue());
      }

      if(hint != null) {
         // The hint goes to the layout's setHint, not to the edit text's own hint.
         this.setHint(hint);
      }

      if(imeOptions != null) {
         this.setImeOptions(imeOptions.intValue());
      }

      if(gravity != null) {
         this.editText.setGravity(gravity.intValue());
         int gravityValue = gravity;
         // A gravity of 17 or 1 also moves the floating label through applyCollapsedGravity, which
         // throws if the reflective lookup fails.
         if(gravityValue == 17 || gravityValue == 1) {
            this.applyCollapsedGravity();
         }
      }

      // setAutofillHints exists only from API 26, so older devices ignore the hints. Arrays.copyOf
      // passes a copy of the array to the varargs call.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         this.editText.setAutofillHints(Arrays.copyOf(autoFillHints, autoFillHints.length));
      }

   }

   public final void clearError() {
      // Passing null to TextInputLayout.setError removes the error currently shown.
      this.setError(null);
   }

   @Override
   public void addListener(TextEventListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // Duplicates are kept, and listeners stay in registration order.
      this.textEventListeners.add(listener);
   }

   @Override
   public void removeListener(TextEventListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      // Only the first matching entry is removed. Removing an unregistered listener does nothing.
      this.textEventListeners.remove(listener);
   }

   @Override
   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      // Disabled inputs are drawn at 38% opacity, and re-enabling restores full opacity.
      this.setAlpha(enabled?1.0F:0.38F);
   }

   public final void setText(String s) {
      Intrinsics.checkParameterIsNotNull(s, "s");
      // Setting the same text again returns early, so no change event is raised and byUser keeps
      // its value.
      if(Intrinsics.areEqual(s, String.valueOf(this.editText.getText()))) {
         return;
      } else {
         // The flag is cleared before the edit, so a watcher firing during editText.setText
         // reports a programmatic change.
         this.byUser = false;
         Editable text = this.editText.getText();
         // The offset keeps the cursor at the same distance from the end of the text. For example,
         // old "abc" with the cursor at 1 and new "abcd" give 1 + 4 − 3 = 2. clamp then keeps the
         // result within 0..s.length().
         int shiftedSelection = this.editText.getSelectionStart() + s.length();
         if(text == null) {
            Intrinsics.throwNpe();
         }

         int offset = shiftedSelection - text.length();
         this.editText.setText(s);
         if(!Intrinsics.areEqual(s, text.toString())) {
            this.setSelection(NumbersKt.clamp(offset, 0, s.length()));
         }

      }
   }

   public String getText() {
      return String.valueOf(this.editText.getText());
   }

   public final int getSelectionStart() {
      return this.editText.getSelectionStart();
   }

   public final void setSelection(int position) {
      this.editText.setSelection(position);
   }

   public final void addTextWatcher(TextWatcher textWatcher) {
      Intrinsics.checkParameterIsNotNull(textWatcher, "textWatcher");
      this.editText.addTextChangedListener(textWatcher);
   }

   public final String getEditTextHint() {
      // This throws NullPointerException when the edit text has no hint.
      return this.editText.getHint().toString();
   }

   public final void setEditTextHint(String value) {
      Intrinsics.checkParameterIsNotNull(value, "value");
      this.editText.setHint(value);
   }

   public final int getCurrentHintColor() {
      return this.editText.getCurrentHintTextColor();
   }

   public final void setCurrentHintColor(int color) {
      this.editText.setHintTextColor(color);
   }

   public final void setFocusChangeListener(OnFocusChangeListener listener) {
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.editText.setOnFocusChangeListener(listener);
   }

   public final void setSingleLine(boolean singleLine) {
      this.editText.setSingleLine(singleLine);
   }

   public final int getTextColor() {
      return this.editText.getCurrentTextColor();
   }

   public final void setTextColor(int color) {
      this.editText.setTextColor(color);
   }

   public final void setTransformationMethod(TransformationMethod method) {
      Intrinsics.checkParameterIsNotNull(method, "method");
      this.editText.setTransformationMethod(method);
   }

   // Centers the floating label through the layout's private collapsing text helper
   private final void applyCollapsedGravity() throws Throwable {
      try {
         // The method reads the layout's private collapsingTextHelper field by name and calls its
         // two gravity setters with the value 49. Any reflective failure, such as a renamed
         // member, is rethrown as a plain Exception with the message below.
         Field helperField = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
         Intrinsics.checkExpressionValueIsNotNull(helperField, "helperField");
         helperField.setAccessible(true);
         Object helper = helperField.get(this);
         Method collapsedGravitySetter = helper.getClass().getDeclaredMethod("setCollapsedTextGravity", new Class[]{Integer.TYPE});
         Intrinsics.checkExpressionValueIsNotNull(collapsedGravitySetter, "collapsedGravitySetter");
         collapsedGravitySetter.setAccessible(true);
         collapsedGravitySetter.invoke(helper, new Object[]{Integer.valueOf(49)});
         Method expandedGravitySetter = helper.getClass().getDeclaredMethod("setExpandedTextGravity", new Class[]{Integer.TYPE});
         Intrinsics.checkExpressionValueIsNotNull(expandedGravitySetter, "expandedGravitySetter");
         expandedGravitySetter.setAccessible(true);
         expandedGravitySetter.invoke(helper, new Object[]{Integer.valueOf(49)});
      } catch(Exception e) {
         throw (new Exception("Reflection for TextInputLayout label gravity is broken"));
      }
   }

   public TextInputBase(Context context) {
      // mask 6 sends attrs to null and defStyleAttr to 0 through the mask constructor.
      this(context, null, 0, 6, null);
   }

   public TextInputBase(Context context, AttributeSet attrs) {
      // mask 4 keeps attrs and sets defStyleAttr to 0.
      this(context, attrs, 0, 4, null);
   }

   public TextInputBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // The edit text is built with the editTextStyle attribute and no XML attributes of its own.
      // The layout's attrs reach it only through applyAttributes.
      this.editText = new TextInputEditText(context, null, R.attr.editTextStyle);
      this.byUser = true;
      this.textEventListeners = (List)(new ArrayList());
      this.textWatcher = new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            // Listeners are notified in registration order, and each receives the same byUser
            // value and the full new text.
            Iterator iterator = TextInputBase.this.getTextEventListeners$blinker_ui_release().iterator();

            while(iterator.hasNext()) {
               TextEventListener listener = (TextEventListener)iterator.next();
               listener.textEventReceived(new TextEventListener.TextChangedEvent(TextInputBase.this.getByUser$blinker_ui_release(), s.toString()));
            }

            // This moves the cursor to the end of the changed span. For example, typing 2
            // characters at index 3 leaves it at 5.
            TextInputBase.getEditText(TextInputBase.this).setSelection(start + count);
            // Resetting here means only the change made during setText is reported as
            // programmatic.
            TextInputBase.this.setByUser$blinker_ui_release(true);
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkParameterIsNotNull(s, "s");
         }

         @Override
         public void afterTextChanged(Editable s) {
            Intrinsics.checkParameterIsNotNull(s, "s");
         }
      };
      // Attributes are read before the edit text is added, so its hint, input type and IME options
      // are set before it joins the layout.
      this.applyAttributes(context, attrs);
      this.addEditTextView();
   }

   /**
    * This static accessor is how the anonymous watcher reaches the private editText field.
    */
   public static final TextInputEditText getEditText(TextInputBase input) {
      return input.editText;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
