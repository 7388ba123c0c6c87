/*
 * Defines the typed handle for the cell_vote_title layout: the title TextView as a public field,
 * plus one bindable String kept in mTitle. Every inflate overload ends in inflateInternal with
 * R.layout.cell_vote_title, and bind wraps a view that is already inflated. The overloads lacking
 * a component use DataBindingUtil's default one. setTitle is left abstract so the subclass can
 * mark the view for refresh, and getTitle returns the stored value without touching the view.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;

/**
 * Binding for R.layout.cell_vote_title, a section title of the vote list.
 */
public abstract class CellVoteTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Holds the last title passed to setTitle. It is null before the first call, and the subclass
     * then writes null text to the view.
     */
    @Bindable
    protected String mTitle;

    protected CellVoteTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static CellVoteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null but attachToRoot is false, root only provides layout params for
        // the new view.
        return ViewDataBinding.<CellVoteTitleBinding>inflateInternal(inflater, R.layout.cell_vote_title, root, attachToRoot, component);
    }

    @NonNull
    public static CellVoteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CellVoteTitleBinding>inflateInternal(inflater, R.layout.cell_vote_title, null, false, component);
    }

    @NonNull
    public static CellVoteTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the binding for this view and layout id. The view is expected to be a
        // cell_vote_title root.
        return (CellVoteTitleBinding)bind(component, view, R.layout.cell_vote_title);
    }
}
