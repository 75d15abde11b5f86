package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_social_media_image. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemSocialMediaImageBinding extends ViewDataBinding {

    public ItemSocialMediaImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSocialMediaImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemSocialMediaImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_social_media_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSocialMediaImageBinding bind(View view) {
        return (ItemSocialMediaImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_social_media_image);
    }
}
