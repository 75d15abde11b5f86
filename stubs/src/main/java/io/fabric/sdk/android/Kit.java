// Stand-in for Fabric (io.fabric.sdk.android:fabric), not served by the registry (Fabric is shut down):
// a feature the app starts through Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
    public abstract String getIdentifier();
}
