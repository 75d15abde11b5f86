// Stand-in for the measurement SDK's start-up error (see com.zalrobex.weplansdk.WeplanSdk).
package com.zalrobex.weplansdk.init;

public class WeplanSdkException extends Exception {
    public WeplanSdkException(String message) {
        super(message);
    }
}
