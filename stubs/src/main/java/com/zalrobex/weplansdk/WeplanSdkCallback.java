// Stand-in for the measurement SDK's start-up callback (see WeplanSdk).
package com.zalrobex.weplansdk;

import com.zalrobex.weplansdk.init.WeplanSdkException;

public interface WeplanSdkCallback {
    void onSdkInit();

    void onSdkError(WeplanSdkException error);
}
