/*
 * Defines the typed handle for the cell_vote_option layout: two image views exposed as public
 * fields, and one bindable OptionItem held in mItem. The static inflate overloads all reach
 * inflateInternal with the layout id, and bind attaches to a view that already exists. Overloads
 * without a component pass DataBindingUtil's default. Only setItem is abstract, so the subclass
 * decides how a new item marks the views for refresh, while getItem just returns the last value
 * stored.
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
 * Binding for R.layout.cell_vote_option, a vote option: image, text, share of the votes and the
 * check mark.
 */
public abstract class CellVoteOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivOption;
    @NonNull
    public final android.widget.ImageView ivOptionCheck;
    /**
     * Holds the last item handed to setItem. It is null until one is set, and the subclass then
     * shows an empty option.
     */
    @Bindable
    protected tw.com.nornenix.android.dao.entity.OptionItem mItem;

    protected CellVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivOption
        , android.widget.ImageView ivOptionCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOption = ivOption;
        this.ivOptionCheck = ivOptionCheck;
    }

    public abstract void setItem(@Nullable tw.com.nornenix.android.dao.entity.OptionItem Item);

    @Nullable
    public tw.com.nornenix.android.dao.entity.OptionItem getItem() {
        return mItem;
    }

    @NonNull
    public static CellVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view
        // comes back unattached.
        return ViewDataBinding.<CellVoteOptionBinding>inflateInternal(inflater, R.layout.cell_vote_option, root, attachToRoot, component);
    }

    @NonNull
    public static CellVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<CellVoteOptionBinding>inflateInternal(inflater, R.layout.cell_vote_option, null, false, component);
    }

    @NonNull
    public static CellVoteOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind finds for this layout id. The view is
        // expected to be the root of a cell_vote_option layout.
        return (CellVoteOptionBinding)bind(component, view, R.layout.cell_vote_option);
    }
}
