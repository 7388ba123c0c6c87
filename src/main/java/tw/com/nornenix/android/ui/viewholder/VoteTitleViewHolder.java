package tw.com.nornenix.android.ui.viewholder;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.databinding.CellVoteTitleBinding;

public class VoteTitleViewHolder extends RecyclerView.ViewHolder {
    public CellVoteTitleBinding binding;

    public VoteTitleViewHolder(CellVoteTitleBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(Context context, String title) {
        binding.setTitle(title);
        // Only this exact title gets the processing background. Any other title gets the plain
        // one back and a 6 px top margin (pixels, not dp), and the cast requires a LinearLayout
        // parent.
        if (title.equals("進行中")) {
            binding.tvTitle.setBackground(context.getDrawable(R.drawable.vote_processing));
        } else {
            binding.tvTitle.setBackgroundResource(R.color.vote_title);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            lp.setMargins(0, 6, 0, 0);
            binding.tvTitle.setLayoutParams(lp);
        }

        binding.executePendingBindings();

    }
}
