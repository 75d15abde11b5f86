/*
 * Turns an API error into display text by checking the end of its type string against a fixed
 * table of patterns. A fallback record is built first, with fixed strings and the response's type
 * and status. Each table entry whose pattern ends the type replaces that record with a copy of the
 * response. In the copy, the subtitle and message come from that entry's resource values, turned
 * into decimal text.
 */
package app.api;

import melbelia.R;
import app.error.AppErrorInfo;
import app.unsigned.ErrorMapping;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class ErrorMessageMapper {
    public static final ErrorMessageMapper instance = new ErrorMessageMapper();
    /**
     * The loop in map never stops early, so if several patterns matched, the last matching entry
     * in this order would win.
     */
    public static final List errorMappings = CollectionsKt.listOf(new ErrorMapping[]{new ErrorMapping("/eife", R.string.error_eife, null), new ErrorMapping("/ete", R.string.error_ete, null), new ErrorMapping("/nmse", R.string.error_nmse, null), new ErrorMapping("/sre", R.string.error_sre, null), new ErrorMapping("/sbre", R.string.error_sbre, null), new ErrorMapping("/ecmle", R.string.error_ecmle, R.string.error_ecmle_detail), new ErrorMapping("/pnfe", R.string.error_pnfe, R.string.error_pnfe_detail), new ErrorMapping("/cnfe", R.string.error_cnfe, null), new ErrorMapping("/sde", R.string.error_sde, null), new ErrorMapping("/ede", R.string.error_ede, null)});

    public final AppErrorInfo map(AppErrorInfo response) {
        // This record is returned for a null response, a null type or a type matching no pattern.
        // It keeps the type and status when a response exists.
        AppErrorInfo mapped = new AppErrorInfo(response == null ? null : response.getType(), "2132018090", "2132017623", "", "2132018180", response == null ? null : response.getStatus(), null);
        Iterator iterator = errorMappings.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ErrorMapping mapping = (ErrorMapping) element;
            if (response != null) {
                String type = response.getType();
                // The suffix test is case-sensitive. For example, a type ending in "/pnfe" takes
                // its subtitle from error_pnfe and its message from error_pnfe_detail, while
                // "/PNFE" matches nothing.
                if (type != null && StringsKt.endsWith(type, (String) mapping.getPattern(), false)) {
                    Integer subtitleRes = (Integer) mapping.getSubtitleRes();
                    // Entries with no message resource, such as "/ete", keep the response's own
                    // message.
                    String subtitle = subtitleRes == null ? response.getSubtitle() : subtitleRes.toString();
                    Integer messageRes = (Integer) mapping.getMessageRes();
                    // Built from response, not from the fallback. Only subtitle and message change.
                    mapped = response.copy(response.getType(), response.getTitle(), subtitle, response.getEndpoint(), messageRes != null ? messageRes.toString() : response.getMessage(), response.getStatus(), response.getRetryText());
                }
            }
        }
        return mapped;
    }
}
