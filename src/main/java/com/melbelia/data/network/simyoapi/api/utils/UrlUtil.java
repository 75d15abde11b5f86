/*
 * Rebuilds a URL string without its apiSig query parameter so a signature can be recomputed.
 * getQueryMap splits the raw query into an insertion-ordered map, and urlWhitoutParameter rejoins
 * every other entry after the part before '?'.
 */
package com.melbelia.data.network.simyoapi.api.utils;

import com.melbelia.data.network.simyoapi.api.constants.MelbeliaApiConstants;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtil {

    /**
     * Obtenemos la url sin el parametro apiSig
     *
     * @throws MalformedURLException
     */
    public static String urlWhitoutParameter(String urlText, String apiSig) throws MalformedURLException {
        URL url = new URL(urlText);
        // Everything from the first '?' onward is dropped, including any fragment, and then
        // rebuilt from the map.
        String urlWithoutParameter = urlText.split("\\?")[0];

        //Eliminar el parametro apiSig
        String query = url.getQuery();
        if (query != null && !"".equals(query)) {
            Map<String, String> params = getQueryMap(query);
            boolean isFirst = true;
            for (String key : params.keySet()) {
                if (!MelbeliaApiConstants.apiSigUrlParam.equals(key)) {
                    if (isFirst) {
                        urlWithoutParameter = urlWithoutParameter.concat("?");
                        isFirst = false;
                    }
                    urlWithoutParameter = urlWithoutParameter.concat(key + "=" + params.get(key) + "&");
                }
            }
            //No dejar & al final
            if ("&".equals(urlWithoutParameter.substring(urlWithoutParameter.length() - 1))) {
                urlWithoutParameter = urlWithoutParameter.substring(0, urlWithoutParameter.length() - 1);
            }
        }
        return urlWithoutParameter;
    }

    public static Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String param : params) {
            // The limit of 2 splits only at the first '=', so "t=a=b" keeps the value "a=b"; a
            // bare "flag" gets "" and comes back as "flag="; a repeated name keeps its first
            // position but its last value.
            String[] parts = param.split("=", 2);
            String name = parts[0];
            String value = parts.length > 1 ? parts[1] : "";
            map.put(name, value);
        }
        return map;
    }
}
