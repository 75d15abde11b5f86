/*
 * Applies a BlendModeSpec to a Paint, using BlendMode on API 29 and up and PorterDuffXfermode
 * below, and reports whether the spec could be applied.
 */
package graphics.blend;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

public abstract class PaintBlendModeHelper {

    public static final ThreadLocal threadLocal = new ThreadLocal<>();

    // API 29+ sets the BlendMode directly; older versions fall back to a PorterDuff xfermode.
    public static boolean applyXfermode(Paint paint, BlendModeSpec blendModeSpec) {
        if (Build.VERSION.SDK_INT >= 29) {
            Object converted = null;
            // A null spec passes null, clearing the paint's blend mode; this branch always returns
            // true.
            if (blendModeSpec != null) {
                converted = BlendModeConverter.BlendModeApi29Converter.toBlendMode(blendModeSpec);
            }
            BlendModeApi29Helper.applyBlendMode(paint, converted);
            return true;
        }

        boolean supported = false;
        if (blendModeSpec != null) {
            // Below 29, a spec with no PorterDuff equivalent clears the xfermode and makes the
            // method return false.
            PorterDuff.Mode mode = BlendModeConverter.toPorterDuffMode(blendModeSpec);
            if (mode != null) {
                PorterDuffXfermode xfermode = new PorterDuffXfermode(mode);
                paint.setXfermode(xfermode);
                supported = true;
            } else {
                paint.setXfermode(null);
            }
            return supported;
        }

        // A null spec clears any earlier xfermode and counts as success.
        paint.setXfermode(null);
        return true;
    }

    public abstract static class BlendModeApi29Helper {
        public static void applyBlendMode(Paint paint, Object blendMode) {
            paint.setBlendMode((BlendMode) blendMode);
        }
    }
}
