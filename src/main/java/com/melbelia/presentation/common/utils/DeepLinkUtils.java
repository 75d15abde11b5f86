/*
 * Turns a deep-link URI into a DeepLinkDto whose screen id is the URI host and whose subscriber id
 * is the subscriberId query parameter.
 */
package com.melbelia.presentation.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.melbelia.presentation.common.bean.deeplink.DeepLinkDto;

/**
 * Class with useful methods to work with deep links
 */

public class DeepLinkUtils {
    /**
     * Parse URI to data DeepLink
     */
    public static DeepLinkDto parseUriToDeepLink(Uri uri){
        // A null URI or an empty host gives null rather than a DTO.
        if(uri == null || TextUtils.isEmpty(uri.getHost())){
            return null;
        } else {
            DeepLinkDto deepLinkDto = new DeepLinkDto();
            deepLinkDto.setScreenId(uri.getHost());
            // A failure reading the query, as on a non-hierarchical URI, is printed and leaves the
            // subscriber id unset, while the DTO is still returned.
            try{
                deepLinkDto.setSubscriberId(uri.getQueryParameter("subscriberId"));
            } catch (Exception e){
                e.printStackTrace();
            }
            return deepLinkDto;
        }
    }
}
