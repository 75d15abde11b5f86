package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public final references to a form of radio groups and buttons, all assigned once in the
 * constructor.
 */
public abstract class RadioFormBaseBinding extends ViewDataBinding {
  public final Button button;

  /**
   * container is the root in RadioFormBindingImpl, which clears its tag after this constructor
   * returns.
   */
  public final LinearLayout container;

  public final ImageView imageView;

  public final RadioButton radioOption1A;

  public final RadioButton radioOption1B;

  public final RadioButton radioOption1C;

  public final RadioButton radioOption2A;

  public final RadioButton radioOption2B;

  public final RadioButton radioOption3A;

  public final RadioButton radioOption3B;

  public final RadioButton radioOption3C;

  public final RadioGroup radioPanel1;

  public final RadioGroup radioPanel1A;

  public final RadioGroup radioPanel1B;

  public final TextView titleView;

  /**
   * The three RadioGroups and eight RadioButtons are stored as given; nothing here links a button
   * to a group.
   */
  public RadioFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container, ImageView imageView, RadioButton radioOption1A,
      RadioButton radioOption1B, RadioButton radioOption1C, RadioButton radioOption2A,
      RadioButton radioOption2B, RadioButton radioOption3A, RadioButton radioOption3B,
      RadioButton radioOption3C, RadioGroup radioPanel1, RadioGroup radioPanel1A,
      RadioGroup radioPanel1B, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.imageView = imageView;
    this.radioOption1A = radioOption1A;
    this.radioOption1B = radioOption1B;
    this.radioOption1C = radioOption1C;
    this.radioOption2A = radioOption2A;
    this.radioOption2B = radioOption2B;
    this.radioOption3A = radioOption3A;
    this.radioOption3B = radioOption3B;
    this.radioOption3C = radioOption3C;
    this.radioPanel1 = radioPanel1;
    this.radioPanel1A = radioPanel1A;
    this.radioPanel1B = radioPanel1B;
    this.titleView = titleView;
  }

}
