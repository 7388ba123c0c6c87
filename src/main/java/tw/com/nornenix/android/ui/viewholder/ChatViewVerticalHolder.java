/*
 * Binds a chat message to the vertical chat cell. The date is reformatted, the avatar is reloaded
 * past the image caches, and a level name is looked up in ApiConfig's JSON list. getBinding
 * exposes the binding so callers can reach the cell's views directly.
 */
package tw.com.nornenix.android.ui.viewholder;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.dao.entity.ChatItem;
import tw.com.nornenix.android.databinding.CellChatVerticalBinding;
import tw.com.nornenix.android.utils.LogUtil;

public class ChatViewVerticalHolder extends RecyclerView.ViewHolder {
    CellChatVerticalBinding binding;

    public ChatViewVerticalHolder(CellChatVerticalBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(ChatItem item) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            final Date date = sdf1.parse(item.getFdDATE());
            sdf1 = new SimpleDateFormat("HH:mm  yyyy-MM-dd", Locale.getDefault());
            // Writing the formatted date back into the item means a second bind of it fails to
            // parse and keeps the already formatted string.
            item.setFdDATE(sdf1.format(date));
        } catch (ParseException ignore) {
        }
        binding.setItem(item);

        ImageLoader.getInstance().displayImage(item.getFsIMAGE(), binding.icon);
        String img = item.getFsIMAGE();
        // Only a non-empty URL has its cache entries cleared and is loaded again at a 210×210
        // target.
        if (!TextUtils.isEmpty(img)) {
            deleteImg(img);
            ImageLoader.getInstance().displayImage(img, binding.icon, new ImageSize(210, 210));
            LogUtil.Loge("img", "img: " + img);
        }
        binding.setLevelName(getName(item.getFnUSER_TYPE()));
        binding.executePendingBindings();
    }

    private void deleteImg(String img) {
        ImageLoader.getInstance().getMemoryCache().remove(img);
        File file = ImageLoader.getInstance().getDiskCache().get(img);
        if (file != null)
            file.delete();
    }

    /**
     * User type 1 gets no name. Any other type, say 2, reads key "2", and an unparsable list or a
     * missing key gives an empty string.
     */
    private String getName(int code) {
        if (code != 1) {
            String list = ApiConfig.getInstance().getChat_level();
            try {
                JSONObject object = new JSONObject(list);
                return object.getString(String.valueOf(code));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public CellChatVerticalBinding getBinding() {
        return binding;
    }
}
