/*
 * Builds a non-cancelable dialog fragment whose title, optional subtitle, message, up to two
 * button labels and icon all travel through its arguments bundle. The factories all funnel into
 * customDialog, which packs the values. onCreate unpacks them and fills defaults, and onCreateView
 * inflates the layout, binds the views and calls updateTexts to show only the parts that have
 * content. A button tap dismisses the dialog, then reaches the listener set by
 * setDialogButtonClickListener, and onStart sizes the window by device type. The listener lives
 * only in a field, not in the arguments.
 */
package com.melbelia.presentation.common.views.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.presentation.common.utils.DeviceUtils;

public class MelbeliaDialog extends DialogFragment {
   /**
    * Fragment tag used when show adds the dialog to the fragment manager.
    */
   private static final String TAG = "MelbeliaDialog";
   /**
    * Argument keys written by customDialog and read back in onCreate; both sides must use these
    * same constants.
    */
   private static final String KEY_TITLE = "title";
   private static final String KEY_SUBTITLE = "subtitle";
   private static final String KEY_MSG = "msg";
   private static final String KEY_CANCEL_BUTTON = "cancelButton";
   private static final String KEY_OK_BUTTON = "acceptButton";
   private static final String KEY_ICON = "icon";

   /**
    * Assigned by ButterKnife.bind in onCreateView and null before it; updateTexts makes visible
    * only the views that receive content.
    */
   @BindView(R.id.dialog_title) TextView textTitle;
   @BindView(R.id.dialog_subtitle) TextView textSubtitle;
   @BindView(R.id.dialog_msg) TextView textMessage;
   @BindView(R.id.dialog_white_button) Button whiteButton;
   @BindView(R.id.dialog_orage_button) Button orangeButton;
   @BindView(R.id.dialog_icon) ImageView dialogIcon;

   private OnButtonClickListener onButtonClickListener;
   /**
    * Copied from the arguments in onCreate; onCreate and updateTexts replace some nulls with
    * string-resource defaults.
    */
   private String title, subtitle, message, cancelButtonTitle, acceptButtonTitle;
   /**
    * Boxed, but onCreate always assigns it from getInt, so it is non-null once onCreate has run.
    */
   private Integer iconDrawable;
   /**
    * Host captured by the show overloads; the Fragment overload reads it back to forward the call.
    */
   private FragmentActivity activity;

   /**
    * The white button reports onCancelButtonClick and the orange one onAcceptButtonClick. When
    * only a cancel label exists it is drawn on the orange button, so tapping it reports
    * onAcceptButtonClick.
    */
   public interface OnButtonClickListener {
      void onCancelButtonClick();

      void onAcceptButtonClick();
   }

   /**
    * Warning-icon dialog with no subtitle. A null title falls back to the default error title in
    * updateTexts.
    */
   public static MelbeliaDialog newErrorDialog(@Nullable String title, String msg, String okButton,
                                            @Nullable String cancelButton) {
      return customDialog(title, null, msg, cancelButton, okButton, R.drawable.ic_warning);
   }

   /**
    * Because a subtitle is given and the message is null, updateTexts adds no default message and
    * the dialog shows no message text.
    */
   public static MelbeliaDialog newUpdateDialog(String title, String subtitle, String cancelButton,
                                             String okButton) {
      return customDialog(title, subtitle, null, cancelButton, okButton, R.drawable.ic_refresh);
   }

   /**
    * No accept label is passed, so the cancel label, or the onCreate default when it is null,
    * lands on the orange button.
    */
   public static MelbeliaDialog newCompletedDialog(@Nullable String title, String msg,
                                                @Nullable String cancelButton) {
      return customDialog(title, null, msg, cancelButton, null, R.drawable.ic_victory_hand);
   }

   /**
    * Every factory ends here. setCancelable(false) stops back presses and outside touches from
    * closing the dialog; onClickButton dismisses it. Null strings are stored as null and read back
    * as null, which drives the defaults in onCreate and updateTexts.
    */
   public static MelbeliaDialog customDialog(String title, @Nullable String subtitle, String msg, @Nullable String cancelButton,
                                          @Nullable String okButton, int iconDrawable) {
      MelbeliaDialog dialog = new MelbeliaDialog();
      dialog.setCancelable(false);
      Bundle bundle = new Bundle();
      bundle.putString(KEY_TITLE, title);
      bundle.putString(KEY_SUBTITLE, subtitle);
      bundle.putString(KEY_MSG, msg);
      bundle.putString(KEY_CANCEL_BUTTON, cancelButton);
      bundle.putString(KEY_OK_BUTTON, okButton);
      bundle.putInt(KEY_ICON, iconDrawable);
      dialog.setArguments(bundle);
      return dialog;
   }

   /**
    * The host activity must be an AppCompatActivity, or the cast on the next line throws. A
    * detached fragment yields a null activity, which fails inside the try of the other overload
    * and is only printed.
    */
   public void show(Fragment fragment) {
      this.activity = fragment.getActivity();
      this.show((AppCompatActivity) activity);
   }

   public void show(AppCompatActivity activity) {
      this.activity = activity;
      // commitAllowingStateLoss lets the add go through even after the activity has saved its
      // state. Any exception is printed, and the dialog is then not shown.
      try {
         FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
         fragmentTransaction.add(this, TAG);
         fragmentTransaction.commitAllowingStateLoss();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void setDialogButtonClickListener(OnButtonClickListener clickListener) {
      this.onButtonClickListener = clickListener;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Assumes arguments are present, which holds for instances made through customDialog.
      title = getArguments().getString(KEY_TITLE);
      subtitle = getArguments().getString(KEY_SUBTITLE);
      message = getArguments().getString(KEY_MSG);
      acceptButtonTitle = getArguments().getString(KEY_OK_BUTTON);
      cancelButtonTitle = getArguments().getString(KEY_CANCEL_BUTTON);
      // The warning-icon fallback applies only when the key is absent; customDialog always writes
      // it.
      iconDrawable = getArguments().getInt(KEY_ICON, R.drawable.ic_warning);

      // With no labels at all, a default label goes into the cancel slot, so this non-cancelable
      // dialog still has a button that closes it.
      if (acceptButtonTitle == null && cancelButtonTitle == null)
         cancelButtonTitle = getString(R.string.error_dialog_button);
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // requestFeature must run before any content is added to the window, so it comes before the
      // inflate; it drops the platform title bar.
      if (getDialog() != null && getDialog().getWindow() != null) {
         getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      }

      View view = inflater.inflate(R.layout.dialog_melbelia, container);
      // The views are assigned here, and updateTexts dereferences them, so it must come after this
      // bind.
      ButterKnife.bind(this, view);
      updateTexts();

      return view;
   }

   @OnClick({R.id.dialog_white_button, R.id.dialog_orage_button})
   public void onClickButton(View view) {
      // The dialog is dismissed before dispatch, whether or not a listener is set.
      getDialog().dismiss();
      switch (view.getId()) {
         case R.id.dialog_white_button:
            if (onButtonClickListener != null) {
               onButtonClickListener.onCancelButtonClick();
            }
            break;
         case R.id.dialog_orage_button:
            if (onButtonClickListener != null) {
               onButtonClickListener.onAcceptButtonClick();
            }
            break;
      }
   }

   private void updateTexts() {
      // A null title becomes the default error title, so the title view is shown in every dialog.
      if (title == null) {
         title = getString(R.string.error_dialog_title);
      }

      if (title != null) {
         // Title, subtitle and message are parsed as HTML: markup is rendered, and a literal < or
         // & must be escaped.
         textTitle.setText(Html.fromHtml(title));
         textTitle.setVisibility(View.VISIBLE);
      }

      if (subtitle != null) {
         textSubtitle.setText(Html.fromHtml(subtitle));
         textSubtitle.setVisibility(View.VISIBLE);
      }

      // The default message is used only when both message and subtitle are missing, so a dialog
      // with a subtitle and no message shows no message text.
      if (message == null && subtitle == null) {
         message = getString(R.string.error_message_default);
      }

      if (message != null) {
         textMessage.setText(Html.fromHtml(message));
         textMessage.setVisibility(View.VISIBLE);
      }

      if (acceptButtonTitle != null) {
         // toUpperCase() with no argument follows the device's default locale.
         orangeButton.setText(acceptButtonTitle.toUpperCase());
         orangeButton.setVisibility(View.VISIBLE);
      }

      // With both labels, accept goes on orange and cancel on white. For example,
      // newCompletedDialog("Done", "Saved", "Close") puts "CLOSE" on the orange button, and
      // tapping it calls onAcceptButtonClick.
      if (cancelButtonTitle != null) {
         if (acceptButtonTitle != null) {
            whiteButton.setText(cancelButtonTitle.toUpperCase());
            whiteButton.setVisibility(View.VISIBLE);
         } else {
            orangeButton.setText(cancelButtonTitle.toUpperCase());
            orangeButton.setVisibility(View.VISIBLE);
         }
      }

      if (iconDrawable != null) {
         dialogIcon.setImageResource(iconDrawable);
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      // isTablet decides the width: tablets wrap the content, while phones stretch the window to
      // the full screen width.
      if (getDialog() != null && getDialog().getWindow() != null) {
         if (DeviceUtils.isTablet(getContext())) {
            getDialog().getWindow().setLayout(WRAP_CONTENT, WRAP_CONTENT);
         } else {
            getDialog().getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
         }
      }
   }
}
