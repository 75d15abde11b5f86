package app.api;

import app.error.AppErrorInfo;
import app.unsigned.ErrorMapping;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class ErrorMessageMapper {
    public static final ErrorMessageMapper instance = new ErrorMessageMapper();
    /**
     * Order matters: every pattern is tested, and a later match overwrites an earlier one.
     */
    public static final List errorMappings = CollectionsKt.listOf(new ErrorMapping[]{new ErrorMapping("/eife", 2132017684, null), new ErrorMapping("/ete", 2132017685, null), new ErrorMapping("/nmse", 2132017686, null), new ErrorMapping("/sre", 2132017691, null), new ErrorMapping("/sbre", 2132017689, null), new ErrorMapping("/ecmle", 2132017682, 2132017681), new ErrorMapping("/pnfe", 2132017688, 2132017687), new ErrorMapping("/cnfe", 2132017680, null), new ErrorMapping("/sde", 2132017690, null), new ErrorMapping("/ede", 2132017683, null)});

    public final AppErrorInfo map(AppErrorInfo response) {
        // Fallback when no pattern matches or response is null. Type and status come from
        // response, and the other fields are fixed.
        AppErrorInfo mapped = new AppErrorInfo(response == null ? null : response.getType(), "2132018090", "2132017623", "", "2132018180", response == null ? null : response.getStatus(), null);
        Iterator iterator = errorMappings.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ErrorMapping mapping = (ErrorMapping) element;
            if (response != null) {
                String type = response.getType();
                // A response without a type never matches and keeps the fallback.
                if (type != null && StringsKt.endsWith(type, (String) mapping.getPattern(), false)) {
                    Integer subtitleRes = (Integer) mapping.getSubtitleRes();
                    // A null resource in the mapping keeps the response's own subtitle, and the
                    // message below uses the same rule.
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
