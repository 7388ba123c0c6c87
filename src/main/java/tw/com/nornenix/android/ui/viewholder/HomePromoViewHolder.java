/*
 * Shows up to two promo items side by side in a home row. The constructor sizes the images and
 * titles from the screen width once. config fills each slot and tags it with its item so the
 * shared click listener can tell the slots apart.
 */
package tw.com.nornenix.android.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.LinkedList;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.dao.entity.PromoItem;
import tw.com.nornenix.android.databinding.CellHomePromoBinding;

public class HomePromoViewHolder extends RecyclerView.ViewHolder {
    public CellHomePromoBinding binding;

    public HomePromoViewHolder(CellHomePromoBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
        // Both operands are ints, so the halving truncates before the float conversion: a 1080 px
        // screen with a 40 px margin gives 520.
        float cellWidth = (this.itemView.getResources().getDisplayMetrics().widthPixels - this.itemView.getResources().getDimensionPixelOffset(R.dimen.home_channel_margin)) / 2;
        // A 25:16 ratio rounded half up turns 520 into 332.8 and then 333. Titles get 70% of the
        // cell width, which is 364.
        int itemHeight = new BigDecimal(cellWidth / 25 * 16).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        binding.item1.getLayoutParams().height = itemHeight;
        binding.item2.getLayoutParams().height = itemHeight;
        int width = (int) (cellWidth *0.7);
        binding.text1.getLayoutParams().width = width;
        binding.text2.getLayoutParams().width = width;
    }

    public void config(View.OnClickListener listener, LinkedList<PromoItem> promoList) {
        // The second slot is hidden first and shown only when the list has a second item. Items
        // past the second are ignored, and an empty list leaves the first slot as it was.
        binding.layout2.setVisibility(View.INVISIBLE);
        for (int i = 0; i < promoList.size(); i++) {
            PromoItem item = promoList.get(i);
            switch (i) {
                case 0:
                    binding.layout.setTag(item);
                    binding.layout.setOnClickListener(listener);
                    ImageLoader.getInstance().displayImage(item.getFsImage(), binding.item1);
                    binding.text1.setText(item.getFsTitle());
                    break;
                case 1:
                    binding.layout2.setTag(item);
                    binding.layout2.setOnClickListener(listener);
                    binding.layout2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(item.getFsImage(), binding.item2);
                    binding.text2.setText(item.getFsTitle());
                    break;
            }
        }
        binding.executePendingBindings();
    }

}
