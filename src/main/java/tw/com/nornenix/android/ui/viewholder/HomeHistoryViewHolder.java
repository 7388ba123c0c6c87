/*
 * Binds a banner item to a history news cell by handing it to the data binding and flushing the
 * bindings immediately, so the views show it before the row is drawn.
 */
package tw.com.nornenix.android.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.databinding.CellHistoryNewsBinding;

public class HomeHistoryViewHolder extends RecyclerView.ViewHolder {
    public CellHistoryNewsBinding binding;

    public HomeHistoryViewHolder(CellHistoryNewsBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(BannerItem item) {
        binding.setItem(item);
        binding.executePendingBindings();
    }

}
