/*
 * Binds a vote item to its cell, tagging both the vote button and the surrounding view with the
 * item so one click listener can recover it from either. The vote image is cleared from the memory
 * and disk caches and loaded again at 210×210. The holder itself is set as a binding variable.
 */
package tw.com.nornenix.android.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;

import tw.com.nornenix.android.dao.entity.VoteItem;
import tw.com.nornenix.android.databinding.CellVoteBinding;
import tw.com.nornenix.android.utils.LogUtil;

public class VoteViewHolder extends RecyclerView.ViewHolder {
    private CellVoteBinding binding;

    public VoteViewHolder(CellVoteBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(View.OnClickListener listener, VoteItem item) {
        binding.setItem(item);
        binding.tvVote.setTag(item);
        binding.llView.setTag(item);
        binding.tvVote.setOnClickListener(listener);
        binding.llView.setOnClickListener(listener);

        String img = item.getFsImage();
        deleteImg(img);
        ImageLoader.getInstance().displayImage(img, binding.ivVote, new ImageSize(210, 210));
        LogUtil.Loge("img", "img: " + img);
        binding.ivVote.setClipToOutline(true);
        binding.setViewholder(this);
        binding.executePendingBindings();

    }

    private void deleteImg(String img) {
        ImageLoader.getInstance().getMemoryCache().remove(img);
        File file = ImageLoader.getInstance().getDiskCache().get(img);
        if (file != null)
            file.delete();
    }

    /**
     * Returns the item from the binding, the same one the click targets carry as tags.
     */
    public VoteItem getVoteItem() {
        return binding.getItem();
    }
}
