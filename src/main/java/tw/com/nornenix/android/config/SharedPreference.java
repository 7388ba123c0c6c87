/*
 * Reads and writes the app's stored values through static methods over one private preferences
 * file named "SharedPreference". A key that was never written reads as false for the booleans and
 * null for the strings. Setters use apply(), so the in-memory value changes at once and the file
 * is written in the background.
 */
package tw.com.nornenix.android.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored choices and ids. createInstance (MyApplication) must run before any getter.
 */
public class SharedPreference {
    private static final String PLAYER_TYPE = "player_type";
    private static final String AGREEMENT = "agreement";
    private static final String DEVICE_ID = "device_id";
    private static final String MESSAGE_TOKEN = "message_token";
    private static final String CHAT_TOKEN = "chat_token";
    private static final String UID_PRIVATE_KEY = "uid_private_key";

    /**
     * This is null until createInstance runs; any getter or setter called earlier throws a
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void createInstance(Context context) {
        preferences = context.getSharedPreferences("SharedPreference", Context.MODE_PRIVATE);
    }

    // true once the user picked a default player
    public static boolean getPlayerType() {
        return preferences.getBoolean(PLAYER_TYPE, false);
    }

    public static void setPlayerType(boolean chosen) {
        // apply() does not wait for the disk, but a later getPlayerType already returns the new
        // value.
        preferences.edit().putBoolean(PLAYER_TYPE, chosen).apply();
    }

    public static boolean getAgreement() {
        return preferences.getBoolean(AGREEMENT, false);
    }

    public static void setAgreement(boolean agreement) {
        preferences.edit().putBoolean(AGREEMENT, agreement).apply();
    }

    public static String getDeviceId() {
        // This is null until setDeviceId stores an id.
        return preferences.getString(DEVICE_ID, null);
    }

    public static void setDeviceId(String deviceId) {
        // Passing null removes the key, so getDeviceId returns null again.
        preferences.edit().putString(DEVICE_ID, deviceId).apply();
    }

    public static String getMessageToken() {
        return preferences.getString(MESSAGE_TOKEN, null);
    }

    public static void setMessageToken(String token) {
        preferences.edit().putString(MESSAGE_TOKEN, token).apply();
    }

    public static String getChatToken() {
        return preferences.getString(CHAT_TOKEN, null);
    }

    public static void setChatToken(String token) {
        preferences.edit().putString(CHAT_TOKEN, token).apply();
    }

    // Nothing stores this key, so it is null and Utility.encodeUID2 gives "".
    public static String getUIDPrivateKey() {
        return preferences.getString(UID_PRIVATE_KEY, null);
    }
}
