/*
 * RecyclerView decoration that reserves a 10 dp gap after each item and fills it with a solid
 * rectangle. The gap goes below the item in a vertical list and to its right in a horizontal one.
 * getItemOffsets makes the space and onDraw paints into it, and both read mOrientation and
 * mItemSize set in the constructor.
 */
package tw.com.nornenix.android.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.nornenix.android.R;

public class ChatDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mOrientation;
    /**
     * The initial 10 is replaced in the constructor by 10 dp in pixels; at a density of 3.0 that
     * gives 30.
     */
    private int mItemSize = 10;

    /**
     * 默认分割线：颜色为R.color.translucent
     *
     * @param context
     * @param orientation 列表方向
     */
    public ChatDividerItemDecoration(Context context, int orientation) {
        this.mOrientation = orientation;//获取分割线方向
        // Only VERTICAL or HORIZONTAL is accepted; anything else aborts construction.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("請傳入正確參數");
        }
        mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//创建画笔
        mPaint.setColor(context.getResources().getColor(R.color.translucent));//分割线默认颜色
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Same as the other constructor, except the divider color is the given ARGB int instead of the
     * resource color.
     */
    public ChatDividerItemDecoration(Context context, int orientation, int color) {
        this.mOrientation = orientation;//获取分割线方向
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("請傳入正確參數");
        }
        mItemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//创建画笔
        mPaint.setColor(color);//分割线颜色
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is drawn as horizontal, which the constructor check
        // limits to HORIZONTAL.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();//获取所有的孩子
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();//获取布局参数
            // Drawn in the space getItemOffsets left below the child. A child bottom of 200 with
            // no margin and a size of 30 fills the rows from 200 to 230.
            final int top = child.getBottom() + layoutParams.bottomMargin;//top就是孩子的底部+它的外边界
            final int bottom = top + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);//用画笔颜色画矩形

        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // The divider spans the list's height inside its top and bottom padding.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();//获取所有的孩子
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();//获取布局参数RecyclerView.LayoutParams
            // Starts just past the child's right edge and right margin, in the space
            // getItemOffsets reserved there.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mItemSize;
            c.drawRect(left, top, right, bottom, mPaint);//用画笔颜色画矩形
        }
    }

    /**
     * 中设置的offset只是指定了需要在当前Item的指定方位预留多少空白区域；
     * 而实际的分割线绘制需要在下一步中处理。
     * 需要注意的是，outRect仅对当前Item有作用
     */

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Space is added only after each item, including the last, and never before the first.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mItemSize);
        } else {
            outRect.set(0, 0, mItemSize, 0);
        }
    }
}
