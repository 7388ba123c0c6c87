/*
 * Two steps work together here. getItemOffsets reserves a gap under every child. onDraw then
 * paints a rectangle of the same height into each gap, spanning the parent's width inside its left
 * and right padding. The orientation argument is accepted by both constructors.
 */
package tw.com.nornenix.android.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tw.com.nornenix.android.R;

/**
 * A line of mItemSize pixels in mPaint's colour below each item (every caller's list is vertical).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemSize;

    // 1dp line in R.color.color_000000_10
    public DividerItemDecoration(Context context, int orientation) {
        // One dp is converted by screen density and cut to an int. At density 3.0 the line is 3px;
        // at 1.5 it is 1px.
        this(context, orientation, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()),
                context.getResources().getColor(R.color.color_000000_10));
    }

    public DividerItemDecoration(Context context, int orientation, int itemSize, int color) {
        mItemSize = itemSize;
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line begins just past the child's bottom margin, where the gap from
            // getItemOffsets starts.
            int top = child.getBottom() + layoutParams.bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getMeasuredWidth() - parent.getPaddingRight(), top + mItemSize, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is inset, so the last item also gets a gap below it.
        outRect.set(0, 0, 0, mItemSize);
    }
}
