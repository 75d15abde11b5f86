/*
 * Keeps two name and URI pairs plus an Address in static fields, so the values outlive any one
 * screen and are shared process-wide. The getters and setters are instance methods reached through
 * INSTANCE, yet each reads or writes those same statics. Fields read as null until set, and
 * nothing here clears them, so a value stays until it is overwritten or the process ends.
 */
package app.sim.viewmodel;

import android.net.Uri;

import melbelia.data.ws.api.simyoapi.model.Address;

public final class WebviewSavedState {

    public static final WebviewSavedState INSTANCE = new WebviewSavedState();

    public static String name1Saved;
    public static Uri uri1Saved;
    public static String name2Saved;
    public static Uri uri2Saved;

    public static Address webviewAddressSaved;

    public final String getName1Saved() {
        return name1Saved;
    }

    public final void setName1Saved(String name1Saved) {
        WebviewSavedState.name1Saved = name1Saved;
    }

    public final Uri getUri1Saved() {
        return uri1Saved;
    }

    public final void setUri1Saved(Uri uri1Saved) {
        WebviewSavedState.uri1Saved = uri1Saved;
    }

    public final String getName2Saved() {
        return name2Saved;
    }

    public final void setName2Saved(String name2Saved) {
        WebviewSavedState.name2Saved = name2Saved;
    }

    public final Uri getUri2Saved() {
        return uri2Saved;
    }

    public final void setUri2Saved(Uri uri2Saved) {
        WebviewSavedState.uri2Saved = uri2Saved;
    }

    public final Address getWebviewAddressSaved() {
        return webviewAddressSaved;
    }

    public final void setWebviewAddressSaved(Address webviewAddressSaved) {
        WebviewSavedState.webviewAddressSaved = webviewAddressSaved;
    }
}
