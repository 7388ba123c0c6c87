/*
 * Binds a chat message to a chat cell. The date is rewritten for display, the avatar is reloaded
 * past the image caches, and a level name for the user type is looked up in a JSON object held by
 * ApiConfig.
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
import tw.com.nornenix.android.databinding.CellChatBinding;
import tw.com.nornenix.android.utils.LogUtil;

public class ChatViewHolder extends RecyclerView.ViewHolder {
    CellChatBinding binding;

    public ChatViewHolder(CellChatBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
    }

    public void config(ChatItem item) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            final Date date = sdf1.parse(item.getFdDATE());
            sdf1 = new SimpleDateFormat("HH:mm  yyyy-MM-dd", Locale.getDefault());
            // The formatted date is written back into the item, so a later bind of the same item
            // fails to parse it and silently keeps the formatted string.
            item.setFdDATE(sdf1.format(date));
        } catch (ParseException ignore) {
        }
        binding.setItem(item);

        ImageLoader.getInstance().displayImage(item.getFsIMAGE(), binding.icon);
        String img = item.getFsIMAGE();
        // Non-empty URLs are cleared from both caches and requested again with a 210×210 target.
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
     * Type 1 always gets an empty name. For other types, say 3, the key "3" is read, and a missing
     * key or an unparsable list also yields an empty string.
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
}
