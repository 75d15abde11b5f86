package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.injection.fragments.NetflixContractViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the chat input views plus a changeable view model reference. The view fields are final and
 * set once.
 */
public abstract class ChatInputBaseBinding extends ViewDataBinding {
   public final LottieAnimationView loadingAnimation;
   public final Button sendButton;
   public final EditText messageEdit;
   public final EditText nameEdit;
   public final EditText phoneEdit;
   public final EditText emailEdit;
   public final EditText addressEdit;
   public final EditText noteEdit;
   public final ImageView attachIcon;
   public final LinearLayout inputContainer;
   public final LinearLayout footerContainer;
   public final TextView hintView;
   public final TextView counterView;
   public final TextView errorView;
   public final TextView labelView;
   /**
    * Not final. The subclass replaces it through setVariable, and it stays null until set.
    */
   public NetflixContractViewModel uiState;

   /**
    * The six EditText parameters share one type, so swapping two arguments still compiles. The
    * order must match the fields they fill.
    */
   public ChatInputBaseBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView loadingAnimation, Button sendButton, EditText messageEdit, EditText nameEdit, EditText phoneEdit, EditText emailEdit, EditText addressEdit, EditText noteEdit, ImageView attachIcon, LinearLayout inputContainer, LinearLayout footerContainer, TextView hintView, TextView counterView, TextView errorView, TextView labelView) {
      super(bindingComponent, root, localFieldCount);
      this.loadingAnimation = loadingAnimation;
      this.sendButton = sendButton;
      this.messageEdit = messageEdit;
      this.nameEdit = nameEdit;
      this.phoneEdit = phoneEdit;
      this.emailEdit = emailEdit;
      this.addressEdit = addressEdit;
      this.noteEdit = noteEdit;
      this.attachIcon = attachIcon;
      this.inputContainer = inputContainer;
      this.footerContainer = footerContainer;
      this.hintView = hintView;
      this.counterView = counterView;
      this.errorView = errorView;
      this.labelView = labelView;
   }
}
