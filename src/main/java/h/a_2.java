/*
 * Defines an abstract base with nested a_3 margin layout params, which add an int a holding a
 * gravity. Its concrete members return false or null or do nothing, so subclasses override only
 * what they support.
 */
package h;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;

public abstract class a_2 {
    public abstract static class a_3 extends ViewGroup.MarginLayoutParams {

        public int a;

        /**
         * Sets a to 0, then reads android:layout_gravity from the ActionBarLayout styleable with 0
         * as fallback; the TypedArray is recycled after that single read.
         */
        public a_3(Context context, AttributeSet set) {
            super(context, set);
            a = 0;
            TypedArray array = context.obtainStyledAttributes(set, androidx.appcompat.R.styleable.ActionBarLayout);
            a = array.getInt(androidx.appcompat.R.styleable.ActionBarLayout_android_layout_gravity, 0);
            array.recycle();
        }

        public a_3(int width, int height) {
            super(width, height);
            // Gravity.START | Gravity.CENTER_VERTICAL
            a = 8388627;
        }

        /**
         * Copies size and margins through super, then copies a from source.
         */
        public a_3(a_3 source) {
            super(source);
            a = 0;
            a = source.a;
        }

        /**
         * Java chooses overloads by static type, so an a_3 passed as a plain
         * ViewGroup.LayoutParams lands here and its a resets to 0.
         */
        public a_3(ViewGroup.LayoutParams source) {
            super(source);
            a = 0;
        }
    }

    public boolean f() {
        return false;
    }

    public abstract boolean g();

    public abstract void h(boolean value);

    public abstract int i();

    public abstract Context j();

    public boolean k() {
        return false;
    }

    public void l(Configuration config) {}

    public void m() {}

    public abstract boolean n(int keyCode, KeyEvent event);

    public boolean o(KeyEvent event) {
        return false;
    }

    public boolean p() {
        return false;
    }

    public abstract void q(boolean value);

    public abstract void r(boolean value);

    public abstract void s(boolean value);

    public abstract void t(boolean value);

    public abstract void u(int value);

    public abstract void v(Drawable drawable);

    public abstract void w(boolean value);

    public abstract void x(CharSequence text);

    public abstract void y(CharSequence text);

    /**
     * Returns null unless a subclass overrides it.
     */
    public androidx.appcompat.view.ActionMode z(androidx.appcompat.view.ActionMode.Callback callback) {
        return null;
    }
}
