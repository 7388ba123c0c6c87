/*
 * Callbacks a chat connection reports through: opened, closed, stopped, an error text, or a
 * message with the sender's details.
 */
package tw.com.nornenix.android.ui.listener;

public interface OnChatListener {
    public void gotOpen();
    public void gotClose();
    public void gotMessage(int level, String name, String icon, String message, String color, String Command, String TelNo);
    public void gotError(String errorMessage);
    public void gotStop();
}
