/*
 * Shows a short toast centred on screen, keeping the latest Toast in a field that each call
 * replaces.
 */
package tw.com.nornenix.android.basic;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ShowToast {
    private Toast toast;
    public void Show(Context context, String s){
        toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
