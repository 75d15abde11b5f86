/*
 * Copies the three version strings from the parsed config into an InitialConfigBo; a null source
 * gives null rather than an empty object, so callers must null-check the result.
 */
package com.melbelia.data.bean.config.mapper;

import com.melbelia.data.bean.config.InitialConfig;
import com.melbelia.domain.bean.InitialConfigBo;

public class InitialConfigMapper {

    public static InitialConfigBo toBo(InitialConfig source) {
        InitialConfigBo initialConfigBo = null;
        if (source != null) {
            initialConfigBo = new InitialConfigBo();
            initialConfigBo.setMinSOVersion(source.getMinSOVersion());
            initialConfigBo.setForcedVersion(source.getForcedVersion());
            initialConfigBo.setWarningVersion(source.getWarningVersion());
        }
        return initialConfigBo;
    }
}
