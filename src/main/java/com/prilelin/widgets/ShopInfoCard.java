/*
 * Builds a vertical card from an inflated layout and fills its title, body text and button label
 * from XML attributes. Child views are looked up through a lazily built id-to-view map, so repeat
 * lookups skip findViewById.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.FlatButton;
import com.prilelin.ui.widgets.text.Body1TextView;
import com.prilelin.ui.widgets.text.Headline3TextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShopInfoCard extends LinearLayout {
  private HashMap viewCache;

  public ShopInfoCard(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View.inflate(context, R.layout.view_shop_info_card, this);

    // Without attributes, the three views keep whatever text the inflated layout gives them.
    if (attrs != null) {
      final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShopInfoCard,
          0, 0);

      Headline3TextView title = (Headline3TextView)this.findCachedView(R.id.title);
      // Styleable indexes used here: 2 for the title, 1 for the content, 0 for the button.
      title.setText(attributes.getString(2));
      Body1TextView content = (Body1TextView)this.findCachedView(R.id.content);
      content.setText(attributes.getString(1));
      FlatButton button = (FlatButton)this.findCachedView(R.id.button);
      button.setText(attributes.getString(0));

      attributes.recycle();
    }

    this.setOrientation(VERTICAL);
    this.setBackgroundResource(R.drawable.bottom_shadow_card);
  }

  // Applies default arguments selected by the bit mask
  public ShopInfoCard(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
      DefaultConstructorMarker marker) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public ShopInfoCard(Context context) {
    // Mask 6 sets both default bits, so attrs becomes null and defStyleAttr 0; the mask 4 below
    // keeps attrs and defaults only the style.
    this(context, null, 0, 6, null);
  }

  public ShopInfoCard(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    // A missing id stores null, which reads the same as an empty slot, so that id is looked up
    // again on every call.
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
