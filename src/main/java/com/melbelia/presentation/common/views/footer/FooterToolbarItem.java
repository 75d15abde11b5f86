/*
 * A single footer tab: a label and an icon inflated from their own layout. They come from XML
 * attributes at construction or from setContent later. setSelected recolours both to the orange or
 * the grey colour.
 */
package com.melbelia.presentation.common.views.footer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.R;

public class FooterToolbarItem extends FrameLayout {
   /**
    * Found by id in init right after the inflate, so they are set before any setter runs.
    */
   TextView textView;
   ImageView imageView;

   private String textButton;
   private Drawable drawableButton;

   /**
    * An item built in code skips the attribute reading and shows the layout's own text and image
    * until setContent is called.
    */
   public FooterToolbarItem(Context context) {
      super(context);
      init(null, 0, 0);
   }

   public FooterToolbarItem(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(attrs, 0, 0);
   }

   public FooterToolbarItem(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init(attrs, defStyle, 0);
   }

   @TargetApi(21)
   public FooterToolbarItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      init(attrs, defStyleAttr, defStyleRes);
   }

   private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      inflate(getContext(), R.layout.toolbar_footer_item, this);
      textView = (TextView) findViewById(R.id.text);
      imageView = (ImageView) findViewById(R.id.image);

      if (attrs != null) {
         // Values resolve through the given default style attribute and resource. recycle must
         // come after the last read from the array.
         TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FooterToolbarItem, defStyleAttr, defStyleRes);
         // styleable index 1 holds the label, index 0 the icon
         textView.setText(a.getString(1));
         imageView.setImageDrawable(a.getDrawable(0));
         a.recycle();
      }
   }

   /**
    * iconRes must name a drawable resource; it replaces any icon set from attributes.
    */
   public void setContent(String title, @DrawableRes int iconRes) {
      textView.setText(title);
      imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), iconRes));
   }

   /**
    * Selected items use orangeMelbelia and others use grayMelbelia. setColorFilter(int) tints in
    * SRC_ATOP mode, so the icon is drawn in that one colour.
    */
   @Override
   public void setSelected(boolean selected) {
      if (selected) {
         int color = ContextCompat.getColor(getContext(), R.color.orangeMelbelia);
         textView.setTextColor(color);
         imageView.setColorFilter(color);
      } else {
         int color = ContextCompat.getColor(getContext(), R.color.grayMelbelia);
         textView.setTextColor(color);
         imageView.setColorFilter(color);
      }
   }
}
