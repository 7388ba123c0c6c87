/*
 * Base binding for a message board row. It holds a MsgItem and a date string as bindable variables
 * and exposes the photo view as a public field. The setters are abstract so the concrete class can
 * mark its dirty bits and schedule a rebind; the getters return the stored fields. Static
 * factories inflate or bind R.layout.cell_vote_board, and the overloads without a component use
 * the default DataBindingComponent.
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
 * Binding for R.layout.cell_vote_board, a message board row: photo, name, message and date.
 */
public abstract class CellVoteBoardBinding extends ViewDataBinding {
    /**
     * The only view with an id; the name, message and date text views stay private to the
     * implementation.
     */
    @NonNull
    public final android.widget.ImageView ivBoard;
    @Bindable
    protected tw.com.nornenix.android.dao.entity.MsgItem mItem;
    /**
     * Shown as given, with no formatting, in the implementation's date view.
     */
    @Bindable
    protected String mDate;

    protected CellVoteBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBoard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBoard = ivBoard;
    }

    /**
     * The implementation stores the item and schedules a rebind, so the texts change on the next
     * executeBindings.
     */
    public abstract void setItem(@Nullable tw.com.nornenix.android.dao.entity.MsgItem Item);

    @Nullable
    public tw.com.nornenix.android.dao.entity.MsgItem getItem() {
        return mItem;
    }

    /**
     * Kept separate from the item, so the date can be set or changed without touching the name and
     * message.
     */
    public abstract void setDate(@Nullable String Date);

    @Nullable
    public String getDate() {
        return mDate;
    }

    @NonNull
    public static CellVoteBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<CellVoteBoardBinding>inflateInternal(inflater, R.layout.cell_vote_board, root, attachToRoot, component);
    }

    @NonNull
    public static CellVoteBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is detached.
        return ViewDataBinding.<CellVoteBoardBinding>inflateInternal(inflater, R.layout.cell_vote_board, null, false, component);
    }

    @NonNull
    public static CellVoteBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellVoteBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a cell_vote_board layout.
        return (CellVoteBoardBinding)bind(component, view, R.layout.cell_vote_board);
    }
}
