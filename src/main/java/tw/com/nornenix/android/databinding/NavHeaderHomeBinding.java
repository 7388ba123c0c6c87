/*
 * Declares the data-binding class for the nav_header_home layout. It holds direct references to
 * the header's root RelativeLayout, its two ImageViews and its TextView. Its static factories
 * either inflate that layout or bind to a view that is already inflated. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its sibling, so the
 * deprecated forms do the actual work through ViewDataBinding.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;

public abstract class NavHeaderHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView edit;
    @NonNull
    public final ImageView memberIcon;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout rlNavHeader;

    /**
     * Only a subclass calls this, with views it has already located. The fields are final, so they
     * stay fixed for the binding's lifetime.
     */
    protected NavHeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView edit,
            ImageView memberIcon, TextView name, RelativeLayout rlNavHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.memberIcon = memberIcon;
        this.name = name;
        this.rlNavHeader = rlNavHeader;
    }

    @NonNull
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, and the layout resource id decides which binding
        // inflateInternal builds. With attachToRoot false, LayoutInflater uses the root only for
        // layout parameters.
        return (NavHeaderHomeBinding) ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater, R.layout.nav_header_home, root, attachToRoot, component);
    }

    @NonNull
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root with attachToRoot false returns a detached tree that the caller must
        // add to a parent itself.
        return (NavHeaderHomeBinding) ViewDataBinding.<NavHeaderHomeBinding>inflateInternal(inflater, R.layout.nav_header_home, null, false, component);
    }

    public static NavHeaderHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from nav_header_home, so no new views are created here.
        return (NavHeaderHomeBinding)bind(component, view, R.layout.nav_header_home);
    }
}
