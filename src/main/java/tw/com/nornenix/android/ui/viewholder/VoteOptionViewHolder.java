/*
 * Binds a vote option to its cell. The check icon carries the option as its tag and shares the
 * caller's click listener. The option image is either reloaded past the image caches or replaced
 * by a default drawable. getOptionItem reads the bound option back from the binding.
 */
package tw.com.nornenix.android.ui.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.dao.entity.OptionItem;
import tw.com.nornenix.android.databinding.CellVoteOptionBinding;
import tw.com.nornenix.android.utils.LogUtil;

public class VoteOptionViewHolder extends RecyclerView.ViewHolder {
    private CellVoteOptionBinding binding;

    public VoteOptionViewHolder(CellVoteOptionBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(View.OnClickListener listener, OptionItem item, BaseFragment baseFragment) {
        binding.setItem(item);
        binding.ivOptionCheck.setTag(item);
        binding.ivOptionCheck.setOnClickListener(listener);

        String img = item.getFsImage();

        // With an image URL, the cache entries are cleared and the image loads at 210×210 with
        // outline clipping. With an empty or null URL the default drawable is used, which needs
        // the fragment attached to an activity.
        if (!TextUtils.isEmpty(img)) {
            deleteImg(img);
            ImageLoader.getInstance().displayImage(img, binding.ivOption, new ImageSize(210, 210));
            binding.ivOption.setClipToOutline(true);
            LogUtil.Loge("img", "img: " + img);
        } else {
            binding.ivOption.setImageDrawable(baseFragment.getActivity().getDrawable(R.drawable.vote_option_default));
        }

        binding.executePendingBindings();

    }

    private void deleteImg(String img) {
        ImageLoader.getInstance().getMemoryCache().remove(img);
        File file = ImageLoader.getInstance().getDiskCache().get(img);
        if (file != null)
            file.delete();
    }

    public OptionItem getOptionItem() {
        return binding.getItem();
    }
}
