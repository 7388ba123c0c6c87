/*
 * Builds and shows Material dialogs, short toasts and keyboard and form helpers on top of the
 * MaterialDialog builder. Every dialog builder applies the light theme, skips an empty title and
 * falls back to the three shared static listeners when the caller passes null. Empty button labels
 * fall back to string resources. Each OnUiThread variant hands its arguments to the matching plain
 * method through Activity.runOnUiThread, so callers on worker threads must use those variants.
 */
package tw.com.nornenix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;

import tw.com.nornenix.android.R;

public class UiUtility {
	
	/**
	 * Fallback button handler shared by every dialog builder below; it only dismisses the dialog,
	 * so a null callback still leaves a working close button.
	 */
	public static final MaterialDialog.SingleButtonCallback mCloseBtnCallback = new MaterialDialog.SingleButtonCallback() {
		@Override
		public void onClick(MaterialDialog materialDialog,
				DialogAction dialogAction) {
			materialDialog.dismiss();
		}
	};
	/**
	 * Fallback used whenever a caller passes a null cancel listener; one shared instance serves
	 * all dialogs.
	 */
	public static final OnCancelListener mCancelDialogListener = new OnCancelListener(){
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.cancel();
        }
    };
	/**
	 * Fallback used whenever a caller passes a null dismiss listener.
	 */
	public static final OnDismissListener mDismissDialogListener = new OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			dialog.dismiss();
		}
	};

	/**
	 * Returns false if any given field has empty text, and true for no fields at all; the loop
	 * does not stop early, so every field is read.
	 */
	public static boolean validationEditText(final Context context,final EditText... editTexts){
		boolean isTure = true;
		for (EditText editText : editTexts) {
			if(TextUtils.isEmpty(editText.getText().toString())){
				isTure = false;
			}
		}
		return isTure;
	}
	
	/**
	 * Hides the soft keyboard from the window of the currently focused view; with no focused view
	 * nothing happens. HIDE_NOT_ALWAYS leaves a keyboard that was forced open in place.
	 */
	public static void hideKeyboard(final Activity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view != null) {
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * runOnUiThread runs the toast at once when already on the UI thread and otherwise posts it,
	 * because a Toast must be shown from the UI thread.
	 */
	public static void showToastOnUiThread(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(activity, message);
            }
        });
    }
    
    public static void showToast(Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Same as the String variant, but the int is passed on as a string resource id.
     */
    public static void showToastOnUiThread(final Activity activity, final int message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(activity, message);
            }
        });
    }
    
    /**
     * The int overload of makeText treats message as a resource id and looks the text up itself.
     */
    public static void showToast(Context context, final int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
	
	/**
	 * Lets a worker thread show the one-button dialog; all arguments are captured as finals and
	 * passed unchanged.
	 */
	public static void showDialogOneButtonOnUiThread(final Activity context,
            final String title,final String content,final String btnPositive,final MaterialDialog.SingleButtonCallback callback,final OnDismissListener listener,final OnCancelListener cancel_listener) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	showDialogOneButton(context, title, content, btnPositive, callback, listener,cancel_listener);
            }
        });
    }
	
	/**
	 * The content is always set, while an empty title is skipped. cancelable(false) means back
	 * presses and outside taps do not close the dialog, so the positive button is the only way
	 * out; a null callback falls back to a plain dismiss.
	 */
	public static void showDialogOneButton(final Context context,final String title,final String content,final String btnPositive,final MaterialDialog.SingleButtonCallback callback,final OnDismissListener listener,final OnCancelListener cancel_listener){
		final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
		if(!TextUtils.isEmpty(title)){
			builder.title(title);
		}
		builder.content(content);
		// An empty or null label falls back to the dialog_positive_ok resource, unlike the
		// two-button and edit dialogs, which use ok.
		builder.positiveText((TextUtils.isEmpty(btnPositive))?context.getResources().getString(R.string.dialog_positive_ok):btnPositive);
		builder.onPositive((callback == null)?mCloseBtnCallback:callback);
		builder.dismissListener((listener == null)?mDismissDialogListener:listener);
		builder.cancelListener((cancel_listener == null)?mCancelDialogListener:cancel_listener);
		builder.cancelable(false);
		builder.show();
	}
	
	/**
	 * UI-thread wrapper for showDialogTwoButton with the same argument order.
	 */
	public static void showDialogTwoButtonOnUiThread(final Activity context,
            final String title,final String content,final String btnPositive,final MaterialDialog.SingleButtonCallback callback_positive,
            final String btnNegative,final MaterialDialog.SingleButtonCallback callback_negative,final OnDismissListener listener,final OnCancelListener cancel_listener) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	showDialogTwoButton(context, title, content, btnPositive, callback_positive,btnNegative, callback_negative, listener,cancel_listener);
            }
        });
    }
	
	/**
	 * Each button gets its own label fallback (ok, cancel) and its own callback fallback, both to
	 * mCloseBtnCallback. The dialog is not cancelable, so one of the two buttons must be pressed.
	 */
	public static void showDialogTwoButton(final Context context,final String title,final String content,final String btnPositive,final MaterialDialog.SingleButtonCallback callback_positive,final String btnNegative,final MaterialDialog.SingleButtonCallback callback_negative,final OnDismissListener listener,final OnCancelListener cancel_listener){
		final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
		if(!TextUtils.isEmpty(title)){
			builder.title(title);
		}
		builder.content(content);
		builder.positiveText((TextUtils.isEmpty(btnPositive))?context.getResources().getString(R.string.ok):btnPositive);
		builder.onPositive((callback_positive == null)?mCloseBtnCallback:callback_positive);
		builder.negativeText((TextUtils.isEmpty(btnNegative))?context.getResources().getString(R.string.cancel):btnNegative);
		builder.onNegative((callback_negative == null)?mCloseBtnCallback:callback_negative);
		builder.dismissListener((listener == null)?mDismissDialogListener:listener);
		builder.cancelListener((cancel_listener == null)?mCancelDialogListener:cancel_listener);
		builder.cancelable(false);
		builder.show();
	}
	
	/**
	 * Unlike the button dialogs, cancelability is set by the caller. A null item array becomes a
	 * one-element array holding null, and the selection callback is registered only when one is
	 * given.
	 */
	public static void showDialogList(final Context context,final String title,final String[] items,final boolean cancelable,final MaterialDialog.ListCallback callback,final OnDismissListener listener,final OnCancelListener cancel_listener){
		final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
		if(!TextUtils.isEmpty(title)){
			builder.title(title);
		}
		builder.items((items == null)?new String[1]:items);
		if(callback != null)
			builder.itemsCallback(callback);
		builder.dismissListener((listener == null)?mDismissDialogListener:listener);
		builder.cancelListener((cancel_listener == null)?mCancelDialogListener:cancel_listener);
		
		builder.cancelable(cancelable);
		builder.show();
	}
	
	/**
	 * Same as showDialogList, with an optional content line above the items that is skipped when
	 * empty.
	 */
	public static void showDialogList2(final Context context,final String title,final String content,final String[] items,final boolean cancelable,final MaterialDialog.ListCallback callback,final OnDismissListener listener,final OnCancelListener cancel_listener){
		final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
		if(!TextUtils.isEmpty(title)){
			builder.title(title);
		}
		if(!TextUtils.isEmpty(content)){
			builder.content(content);
		}
		builder.items((items == null)?new String[1]:items);
		if(callback != null)
			builder.itemsCallback(callback);
		builder.dismissListener((listener == null)?mDismissDialogListener:listener);
		builder.cancelListener((cancel_listener == null)?mCancelDialogListener:cancel_listener);
		builder.cancelable(cancelable);
		builder.show();
	}
	/**
	 * Only the title and the two listeners are applied to this dialog before it is shown.
	 */
	public static void showDialogAdapterList(final Context context,final String title,final MaterialSimpleListAdapter adapter,final RecyclerView.LayoutManager layoutManager,final OnDismissListener listener,final OnCancelListener cancel_listener){
		final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
		if(!TextUtils.isEmpty(title)){
			builder.title(title);
		}
		builder.dismissListener((listener == null)?mDismissDialogListener:listener);
		builder.cancelListener((cancel_listener == null)?mCancelDialogListener:cancel_listener);
		builder.show();
	}
	
	/**
	 * Shows a non-cancelable text-input dialog with ok/cancel label fallbacks. The entered text
	 * goes to inputCallback; the positive button has no separate callback.
	 */
	public static void showDialogEdit(final Context context,final String title,final String content,final String btnPositive,MaterialDialog.InputCallback inputCallback,final String btnNegative,final MaterialDialog.SingleButtonCallback callback_negative,final OnDismissListener listener,final OnCancelListener cancel_listener,final String prefill,final String hint){
		final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
		if(!TextUtils.isEmpty(title)){
			builder.title(title);
		}
		if(!TextUtils.isEmpty(content)){
			builder.content(content);
		}
		builder.positiveText((TextUtils.isEmpty(btnPositive))?context.getResources().getString(R.string.ok):btnPositive);
		builder.negativeText((TextUtils.isEmpty(btnNegative))?context.getResources().getString(R.string.cancel):btnNegative);
		builder.onNegative((callback_negative == null)?mCloseBtnCallback:callback_negative);
		builder.dismissListener((listener == null)?mDismissDialogListener:listener);
		builder.cancelListener((cancel_listener == null)?mCancelDialogListener:cancel_listener);
		
		// An empty prefill or hint becomes an empty string, and a null inputCallback becomes a
		// no-op, so the builder always receives non-null input arguments.
		builder.input((TextUtils.isEmpty(prefill))?"":prefill, (TextUtils.isEmpty(hint))?"":hint, (inputCallback == null)?new MaterialDialog.InputCallback() {
			@Override
			public void onInput(MaterialDialog dialog, CharSequence input) {
			}
		}:inputCallback);
		builder.cancelable(false);
		builder.show();
	}

}
