/*
 * Binds a live channel item to a grid cell and routes clicks on its frame image, program info and
 * program list to one listener. The constructor sets the frame height to 16:9 of half the usable
 * screen width and the logo width to 60% of it. The frame image is reloaded past the caches on
 * each bind. getProgramInfo lets the listener pick which text view a click refers to.
 */
package tw.com.nornenix.android.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.databinding.CellLiveBinding;
import tw.com.nornenix.android.utils.LogUtil;

public class LiveViewHolder extends RecyclerView.ViewHolder {
    CellLiveBinding binding;

    public LiveViewHolder(CellLiveBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
        float cellWidth = (this.itemView.getResources().getDisplayMetrics().widthPixels - this.itemView.getResources().getDimensionPixelOffset(R.dimen.cell_live_padding_30)) / 2;
        // With a 1080 px screen and a 60 px padding, the int halving gives 510. The height 510 /
        // 16 * 9 = 286.875 rounds to 287, and the logo width is 306.
        int imageHeight = new BigDecimal(cellWidth / 16 * 9).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        binding.icon.getLayoutParams().height = imageHeight;
        binding.logo.getLayoutParams().width = (int) (cellWidth * 0.6);
    }

    public void config(View.OnClickListener listener, ChannelItem item) {
        binding.setItem(item);
        binding.icon.setOnClickListener(listener);
        binding.proInfo.setOnClickListener(listener);
        binding.proList.setOnClickListener(listener);

        ImageLoader.getInstance().displayImage(item.getFsLogo(), binding.logo);

        String img = item.getFsFrame();
        deleteImg(img);
        ImageLoader.getInstance().displayImage(img, binding.icon);
        LogUtil.Loge("img", "img: " + img);

        binding.setViewholder(this);
        binding.executePendingBindings();
    }

    private void deleteImg(String img) {
        ImageLoader.getInstance().getMemoryCache().remove(img);
        File file = ImageLoader.getInstance().getDiskCache().get(img);
        if (file != null)
            file.delete();
    }

    public ChannelItem getChannelItem() {
        return binding.getItem();
    }

    public TextView getProgramInfo(View view) {
        return view == binding.proInfo ? binding.programInfo : binding.programList;
    }
}
