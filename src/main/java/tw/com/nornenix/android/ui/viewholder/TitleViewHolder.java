/*
 * Sets the title string on a section header cell and flushes the binding at once so the text is
 * current when the row is drawn.
 */
package tw.com.nornenix.android.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.nornenix.android.databinding.CellTitleBinding;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public CellTitleBinding binding;

    public TitleViewHolder(CellTitleBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(String title) {
        binding.setTitle(title);
        binding.executePendingBindings();

    }
}
