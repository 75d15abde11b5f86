/*
 * Maps each Language constant to a display label; labelFor simply delegates to displayNameFor.
 */
package app.ui.list;

import app.model.Language;

import kotlin.NoWhenBranchMatchedException;

public abstract class LanguageLabels {
    public static final String labelFor(Language lang) {
        return displayNameFor(lang);
    }

    public static final String displayNameFor(Language lang) {
        switch (lang) {
            case CASTELLANO:
                return "Castellano";
            case CATALAN:
                return "Catal\u00e1n";
            case EUSKERA:
                return "Euskera";
            case GALLEGO:
                return "Gallego";
        }

        // Reached only for a constant outside the four cases; a null lang throws
        // NullPointerException at the switch instead.
        throw new NoWhenBranchMatchedException();
    }
}
