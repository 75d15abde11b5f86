/*
 * Filters resource ids against a fixed, read-only set of six excluded ids.
 */
package app.di2;

import kotlin.collections.SetsKt;
import melbelia.R;

import java.util.Set;

public final class IdFilter {
    public static final IdFilter INSTANCE = new IdFilter();

    public static final Set<Integer> excludedIds = SetsKt.setOf(new Integer[]{
            R.id.contactsFragment,
            R.id.tutorialFragment,
            R.id.loginFragment,
            R.id.reportFragment,
            R.id.termsAndConditionsFilter,
            R.id.useOfDataFragmentDialog
    });

    public static boolean isAllowed(int id) {
        // Returns false only for ids in the set; for example R.id.loginFragment gives false, any
        // other id true.
        return !excludedIds.contains(id);
    }
}
