/*
 * Nests an interface that supplies a Context and accepts a Drawable with an int.
 */
package h;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class b_2 {

    public interface a_2 {
        Context a();

        void b(Drawable drawable, int contentDescription);
    }
}
