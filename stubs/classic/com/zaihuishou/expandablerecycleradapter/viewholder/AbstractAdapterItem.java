// Stand-in for the zaihuishou expandable recycler adapter (com.zaihuishou:expandablerecycleradapter),
// not served by the registry: the view of one row; the adapter inflates getLayoutResId and calls
// onBindViews once, then onUpdateViews for each model shown.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

public abstract class AbstractAdapterItem<T> {

    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public void onUpdateViews(T model, int position) {
    }
}
