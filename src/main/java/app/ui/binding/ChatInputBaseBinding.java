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
   public final LottieAnimationView animationViewAuth;
   public final Button sendButton;
   public final EditText messageEdit;
   public final EditText nameEdit;
   public final EditText phoneEdit;
   public final EditText emailEdit;
   public final EditText addressEdit;
   public final EditText noteEdit;
   public final ImageView ivSmsClose;
   public final LinearLayout inputContainer;
   public final LinearLayout footerContainer;
   public final TextView hintView;
   public final TextView counterView;
   public final TextView errorView;
   public final TextView labelView;
   public final LinearLayout lyErrorAnimation;
   public final TextView textError;
   public final TextView textInstruction;
   /**
    * Not final. The subclass replaces it through setVariable, and it stays null until set.
    */
   public NetflixContractViewModel uiState;

   /**
    * The six EditText parameters share one type, so swapping two arguments still compiles. The
    * order must match the fields they fill.
    */
   public ChatInputBaseBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationViewAuth, Button sendButton, EditText messageEdit, EditText nameEdit, EditText phoneEdit, EditText emailEdit, EditText addressEdit, EditText noteEdit, ImageView ivSmsClose, LinearLayout inputContainer, LinearLayout footerContainer, TextView hintView, TextView counterView, TextView errorView, TextView labelView, LinearLayout lyErrorAnimation, TextView textError, TextView textInstruction) {
      super(bindingComponent, root, localFieldCount);
      this.animationViewAuth = animationViewAuth;
      this.sendButton = sendButton;
      this.messageEdit = messageEdit;
      this.nameEdit = nameEdit;
      this.phoneEdit = phoneEdit;
      this.emailEdit = emailEdit;
      this.addressEdit = addressEdit;
      this.noteEdit = noteEdit;
      this.ivSmsClose = ivSmsClose;
      this.inputContainer = inputContainer;
      this.footerContainer = footerContainer;
      this.hintView = hintView;
      this.counterView = counterView;
      this.errorView = errorView;
      this.labelView = labelView;
      this.lyErrorAnimation = lyErrorAnimation;
      this.textError = textError;
      this.textInstruction = textInstruction;
   }
}
