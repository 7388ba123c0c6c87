/*
 * Binds a program item to a program list cell through data binding, flushing it at once so the row
 * shows the new item before it is drawn.
 */
package tw.com.nornenix.android.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.databinding.CellListProgramBinding;

public class ProgramListViewHolder extends RecyclerView.ViewHolder {
    CellListProgramBinding binding;

    public ProgramListViewHolder(CellListProgramBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(ProgramItem item) {
        binding.setItem(item);
        binding.executePendingBindings();
    }
}
