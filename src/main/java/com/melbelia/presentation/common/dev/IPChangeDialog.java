/*
 * Builds and shows a debug dialog that lets the user edit the API base URL and the WebView start
 * URL while the app runs. The first field is filled from the static EnvironmentConstants.BASE_URL,
 * and the second from the "default_url" entry of the "MisPreferencias" preferences. Pressing Ok
 * writes the first field back to that static field, stores the second in preferences and then
 * notifies the optional listener. Closing the dialog any other way leaves both values as they
 * were.
 */
package com.melbelia.presentation.common.dev;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.design.widget.TextInputEditText;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.constants.EnvironmentConstants;

public class IPChangeDialog {

    public static void showDialog(Context context, final IPChangeDialogListener listener){

        // The same preferences object is read to fill the field and written in the Ok handler, so
        // the file name and key must match for the value to persist.
        final SharedPreferences prefs = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Debug Config");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

// Set up the input
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView text1 = new TextView(context);
        text1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text1.setText("Environment:");
        layout.addView(text1);
        final TextInputEditText environmentUrl = new TextInputEditText(context);
        environmentUrl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        environmentUrl.setText(EnvironmentConstants.BASE_URL);
        layout.addView(environmentUrl);

        final TextView text = new TextView(context);
        text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setText("WebView url:");
        layout.addView(text);


        final TextInputEditText input = new TextInputEditText(context);
        input.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(input);

        // With nothing stored yet, the field shows the bundled asset page.
        input.setText(prefs.getString("default_url", "file:///android_asset/www/index_pro.html#"));

        builder.setView(layout);

// Set up the buttons
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String newUrl = input.getText().toString();
                String environmentString = environmentUrl.getText().toString();

                String urlDefault = "file:///android_asset/www/index_pro.html#";
                if (!"".equals(newUrl)) {
                    urlDefault = newUrl;
                }
                // This only changes the static field in memory. It is not written to preferences
                // here.
                EnvironmentConstants.BASE_URL = environmentString;
                prefs.edit().putString("default_url", urlDefault).apply();
                // Runs after both values are updated, so the listener sees the new URLs.
                if (listener != null) {
                    listener.onClick();
                }

            }
        });
        builder.show();
    }

    public interface IPChangeDialogListener {
        void onClick();
    }
}
