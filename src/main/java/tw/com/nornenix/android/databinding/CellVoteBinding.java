/*
 * Declares the typed binding for the vote cell. It holds two bindable variables, a VoteViewHolder
 * and a VoteItem, and exposes three views: an image, a linear layout and a text view. Static
 * factories inflate or bind the cell_vote layout. Both setters are abstract, left to the concrete
 * binding, and the overloads without a component fall back to DataBindingUtil's default component.
 */
package tw.com.nornenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.dao.entity.VoteItem;
import tw.com.nornenix.android.ui.viewholder.VoteViewHolder;

public abstract class CellVoteBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected VoteViewHolder mViewholder;
  @Bindable
  protected VoteItem mItem;

  protected CellVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVote, LinearLayout llView, TextView tvVote) {
    // The count of observed local fields is passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view comes from the concrete binding's mapped array and is assigned once to a final
    // field.
    this.ivVote = ivVote;
    this.llView = llView;
    this.tvVote = tvVote;
  }

  @NonNull
  public final ImageView ivVote;
  @NonNull
  public final LinearLayout llView;
  @NonNull
  public final TextView tvVote;

  public abstract void setViewholder(@Nullable VoteViewHolder Viewholder);

  @Nullable
  public VoteViewHolder getViewholder() {
    return mViewholder;
  }
  public abstract void setItem(@Nullable VoteItem Item);

  @Nullable
  public VoteItem getItem() {
    return mItem;
  }
  @NonNull
  public static CellVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<CellVoteBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_vote, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CellVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<CellVoteBinding>inflateInternal(inflater, tw.com.nornenix.android.R.layout.cell_vote, null, false, bindingComponent);
  }

  public static CellVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CellVoteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from cell_vote.
    return (CellVoteBinding)bind(bindingComponent, view, tw.com.nornenix.android.R.layout.cell_vote);
  }
}
