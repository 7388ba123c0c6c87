/*
 * Binds one message item to a vote board cell through data binding. The item goes into the binding
 * and its date string is reformatted for display. Its image URL is then dropped from the image
 * loader's memory and disk caches and loaded again at a 210×210 target size. getMsgItem reads the
 * item back from the binding, so code holding only the holder can recover the bound data.
 */
package tw.com.nornenix.android.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.dao.entity.MsgItem;
import tw.com.nornenix.android.databinding.CellVoteBoardBinding;
import tw.com.nornenix.android.utils.LogUtil;

public class BoardViewHolder extends RecyclerView.ViewHolder {
    private CellVoteBoardBinding binding;

    public BoardViewHolder(CellVoteBoardBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(BaseFragment baseFragment, MsgItem item) {
        binding.setItem(item);


        try {
            // Dates arrive as "yyyy/MM/dd HH:mm:ss" and are shown as "HH:mm  yyyy-MM-dd". On a
            // ParseException the date is shown as it arrived.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            final Date date = sdf1.parse(item.getFdMsgDate());
            sdf1 = new SimpleDateFormat("HH:mm  yyyy-MM-dd", Locale.getDefault());
            binding.setDate(sdf1.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            binding.setDate(item.getFdMsgDate());
        }

        String img = item.getFsImage();
        // Clearing both caches first means the image is fetched anew on each bind instead of
        // coming from a cached copy.
        deleteImg(img);
        ImageLoader.getInstance().displayImage(img, binding.ivBoard, new ImageSize(210, 210));
        LogUtil.Loge("img", "img: " + img);
        binding.ivBoard.setClipToOutline(true);
        // Flushes the bound values to the views now rather than waiting for the next frame.
        binding.executePendingBindings();
    }

    private void deleteImg(String img) {
        ImageLoader.getInstance().getMemoryCache().remove(img);
        File file = ImageLoader.getInstance().getDiskCache().get(img);
        if (file != null)
            file.delete();
    }

    public MsgItem getMsgItem() {
        return binding.getItem();
    }
}
