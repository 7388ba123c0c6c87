/*
 * Behaves exactly like CircleView; it only passes its constructor arguments through.
 */
package tw.com.nornenix.android.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The member photo's circle view.
 */
public class CircleView2 extends CircleView {

    public CircleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
