/*
 * Base binding for a chat row. It holds a ChatItem and a level name as bindable variables and
 * exposes the icon as a public field. The setters are abstract so the concrete class can mark its
 * dirty bits and request a rebind; the getters return the stored fields directly. Static factories
 * inflate or bind R.layout.cell_chat, and the overloads without a component use the default
 * DataBindingComponent.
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
 * Binding for R.layout.cell_chat, a chat row of the full-screen player: icon, name, level, time
 * and message.
 */
public abstract class CellChatBinding extends ViewDataBinding {
    /**
     * The only view with an id; the text views for name, level, date and message stay private to
     * the implementation.
     */
    @NonNull
    public final tw.com.nornenix.android.custom.CircleView icon;
    /**
     * Written only through setItem and read when the row is rebound.
     */
    @Bindable
    protected tw.com.nornenix.android.dao.entity.ChatItem mItem;
    @Bindable
    protected String mLevelName;

    protected CellChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tw.com.nornenix.android.custom.CircleView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * The implementation stores the item and schedules a rebind, so the texts change on the next
     * executeBindings, not at once.
     */
    public abstract void setItem(@Nullable tw.com.nornenix.android.dao.entity.ChatItem Item);

    @Nullable
    public tw.com.nornenix.android.dao.entity.ChatItem getItem() {
        return mItem;
    }

    /**
     * In the implementation a null or empty name hides the level text view.
     */
    public abstract void setLevelName(@Nullable String LevelName);

    @Nullable
    public String getLevelName() {
        return mLevelName;
    }

    @NonNull
    public static CellChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<CellChatBinding>inflateInternal(inflater, R.layout.cell_chat, root, attachToRoot, component);
    }

    @NonNull
    public static CellChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is detached.
        return ViewDataBinding.<CellChatBinding>inflateInternal(inflater, R.layout.cell_chat, null, false, component);
    }

    @NonNull
    public static CellChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a cell_chat layout.
        return (CellChatBinding)bind(component, view, R.layout.cell_chat);
    }
}
