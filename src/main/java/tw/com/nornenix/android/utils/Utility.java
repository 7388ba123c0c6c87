/*
 * Gathers app-wide helpers: signed request parameters, image downscaling and rotation, email and
 * activity checks, an ad-interval gate, media volume, a SHA-256 digest and an AES/GCM token
 * encode/decode. getParams chains getTimestamp, getNonce, getAPIsig and hexString to build a query
 * fragment. getCompressed runs decodeImageFromFiles, then rotateImageIfRequired, then rotateImage,
 * and writes a JPEG to the cache. encodeUID2 and decodeUID2 both read the key from
 * SharedPreference; decodeUID2 splits the decrypted payload with byteArrayToLong.
 */
package tw.com.nornenix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.config.SharedPreference;

public class Utility {
	private static final String LABEL_TIME = "timestamp";
	private static final String LABEL_NONCE = "nonce";
	/**
	 * Length of the nonce in hex characters; getNonce draws half this many random bytes, since
	 * each byte becomes two hex digits.
	 */
	private static final int MAX_NONCE = 10;
	private static final String LABEL_App_sign = "api_sign";
	private static final String LABEL_UID = "uid";
    private static final SecureRandom sRandom = new SecureRandom();
    private static char[] sHexDigits = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Draws 5 random bytes (MAX_NONCE/2) and returns them as 10 lowercase hex characters.
     */
    private static String getNonce()
    {
        byte[] result = new byte[MAX_NONCE/2];
        sRandom.nextBytes(result);

        return hexString(result);
    }

    /**
     * Null or empty input gives an empty string. Otherwise every byte becomes two lowercase hex
     * digits, high nibble first.
     */
    public static String hexString(byte[] src)
    {
        if(src == null || src.length <= 0) return "";

        int len = src.length;
        char[] out = new char[len*2];
        for(int i = 0, j = 0; i < len; i++) {
            byte x = src[i];
            // The & 0xF is needed because a negative byte is sign-extended to an int before the
            // shift; for byte 0xA3 (-93), x >>> 4 gives 0x0FFFFFFA, and masking leaves 0xA, so the
            // pair is "a3".
            out[j++] = sHexDigits[x >>> 4 & 0xF];
            out[j++] = sHexDigits[x & 0xF];
        }

        return new String(out);
    }

    /**
     * Milliseconds since the Unix epoch; used both for request signing and for the ad interval.
     */
    public static long getTimestamp()
    {
    	return new java.util.Date().getTime();
    }
    
    /**
     * The signature is MD5.encode applied to prefix, timestamp, nonce and uid joined with no
     * separators, so the server side must join them in the same order.
     */
    private static String getAPIsig(String prefix_str,long timestamp,String nonce,String uid){
    	String sign = "";
    	StringBuilder stringBuilder = new StringBuilder();
    	synchronized (stringBuilder) {
    		stringBuilder.append(prefix_str).append(timestamp).append(nonce).append(uid);
    		sign = MD5.encode(stringBuilder.toString());
    		stringBuilder.delete(0, stringBuilder.length());
        }
    	return sign;
    }
    
    /**
     * Expects prefix_str in the form "x:uid" and signs the whole prefix_str; only the part after
     * the first colon is sent as uid. Output looks like
     * "&uid=...&nonce=...&timestamp=...&api_sign=...". With no colon, params_key[1] throws, the
     * exception is caught and "" is returned.
     */
    public static String getParams(String prefix_str){
    	try {
    		String[] params_key = prefix_str.split(":");
        	long timestamp = getTimestamp();
        	String nonce = getNonce();
        	String api_sign = getAPIsig(prefix_str, timestamp, nonce, params_key[1]);
        	StringBuilder stringBuilder = new StringBuilder();
        	synchronized ("") {
        		stringBuilder.append(String.format("&%s=%s", LABEL_UID,params_key[1]));
        		stringBuilder.append(String.format("&%s=%s", LABEL_NONCE,nonce));
        		stringBuilder.append(String.format("&%s=%s", LABEL_TIME,timestamp));
        		stringBuilder.append(String.format("&%s=%s", LABEL_App_sign,api_sign));
        		String params = stringBuilder.toString();
        		stringBuilder.delete(0, stringBuilder.length());
    			return params;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return "";
    }
    
    /**
     * Always puts the smaller dimension first, so 1920x1080 in either orientation gives
     * "&screen=1080*1920".
     */
    public static String getScreenParams(Activity context){
    	DisplayMetrics dm = new DisplayMetrics();
    	context.getWindowManager().getDefaultDisplay().getMetrics(dm);
    	if(dm.heightPixels > dm.widthPixels){
    		return "&screen="+dm.widthPixels+"*"+dm.heightPixels;
    	}
    	return "&screen="+dm.heightPixels+"*"+dm.widthPixels;
    }
    
    public static final SimpleDateFormat SDF = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    
    /**
     * Downscales the image at path to at least 300x300, rotates it upright using EXIF, and writes
     * it as a JPEG of quality 80 into an ImageCompressor folder in the external cache, or in the
     * internal cache when there is none. The file name is the current second in yyyyMMddHHmmss, so
     * two calls in the same second write to the same file.
     */
    public static File getCompressed(Context context, String path) throws IOException{
    	LogUtil.Logv("devtag", "path:"+path);
    	if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (path == null) {
            throw new NullPointerException("path must not be null.");
        }
     
        File cacheDir = context.getExternalCacheDir();
        File storageDir=((null == cacheDir) ? context.getCacheDir()
                : cacheDir);
        String targetPath=storageDir.getAbsolutePath() + "/ImageCompressor";
        File destinationDirectory = new File(targetPath);
        
        if(!destinationDirectory.exists()){
        	destinationDirectory.mkdirs();
        }
        
        Bitmap userImage = decodeImageFromFiles(path, 300, 300);
        Bitmap userImageRotated = rotateImageIfRequired(userImage, path);
        
        File mFile = new File(destinationDirectory, SDF.format(new Date()) + ".jpg");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        userImageRotated.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        FileOutputStream fileOutputStream = new FileOutputStream(mFile);
        fileOutputStream.write(byteArrayOutputStream.toByteArray());
        fileOutputStream.flush();
        fileOutputStream.close();
        return mFile;
    }
 
    /**
     * The first decode reads only the bounds. Scale then doubles while halving once more still
     * leaves both sides at or above the target, so both sides stay at least the target. For
     * example, 4000x3000 with 300x300 gives scale 2, 4, then 8 (a further halving would give 250 <
     * 300), which decodes to about 500x375.
     */
    public static Bitmap decodeImageFromFiles(String path,int width, int height) {
        BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
        scaleOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, scaleOptions);
        int scale = 1;
        while (scaleOptions.outWidth / scale / 2 >= width
                && scaleOptions.outHeight / scale / 2 >= height) {
            scale *= 2;
        }
 
        BitmapFactory.Options outOptions = new BitmapFactory.Options();
        outOptions.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, outOptions);
    }
 
    /**
     * Only the 90, 180 and 270 EXIF orientations are corrected; any other value, including a
     * missing tag, returns the same bitmap untouched.
     */
    private static Bitmap rotateImageIfRequired(Bitmap img, String path) throws IOException {
        ExifInterface ei = new ExifInterface(path);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
 
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }
 
    /**
     * The source bitmap is recycled after the rotated copy is made, so callers must use only the
     * returned bitmap.
     */
    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }
    
    public static Boolean isEmailValid(Context context,EditText emailEdit) {
    	// 驗證email
    	return android.util.Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText()).matches();
	}
    public static Boolean isEmailValid(CharSequence input){
    	return android.util.Patterns.EMAIL_ADDRESS.matcher(input).matches();
	}
	
	/**
	 * 判断Activity是否存在(防止访问不存在的Activity)
	 * @param packageName	包名
	 * @param className		Activity类名
	 */
	public static boolean isActivityExists(String packageName, String className) {
		final Intent intent = new Intent();
		intent.setClassName(packageName, className);
		// Three checks must all pass: resolveActivity on the package manager, resolveActivity on
		// the intent, and a non-empty queryIntentActivities result.
		if (Utils.getApp().getPackageManager().resolveActivity(intent, 0) == null) {
			return false;
		} else {
			return intent.resolveActivity(Utils.getApp().getPackageManager()) != null
			&& Utils.getApp().getPackageManager().queryIntentActivities(intent, 0).size() != 0;
		}
	}
    
    /**
     * getAdDelay is taken as minutes, so 5 gives 300000 ms. When more than that has passed since
     * the stored time, the current time is stored and true is returned, so further calls return
     * false until the interval elapses again.
     */
    public static boolean isShowDFP(){
    	long ad_delay = ApiConfig.getInstance().getAdDelay() * 60000L;
    	long last_dfp_time = ApiConfig.getInstance().getLastDFPTime();
    	long time_stamp = getTimestamp();
    	LogUtil.Logv("devtag", "ad_delay:"+ad_delay+",last_dfp_time:"+last_dfp_time+",time_stamp:"+time_stamp);
    	if((time_stamp - last_dfp_time) > ad_delay){
    		ApiConfig.getInstance().setLastDFPTime(time_stamp);
    		return true;
    	}
    	return false;
    }
    
    /**
     * Reads and logs the current music-stream volume.
     */
    public static int getCurrentVolume(Context context){
    	AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        LogUtil.Logv("devtag", "getCurrentVolume:"+volume);
        return volume;
    }
    
    /**
     * Sets the music-stream volume; flags 0 shows no volume UI.
     */
    public static void setSysVolume(Context context,int volume){
    	AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    	audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        LogUtil.Logv("devtag", "setSysVolume:"+volume);
    }
    
    /**
     * Returns the SHA-256 digest of str (platform-default charset) as 44 Base64 characters without
     * line breaks, URL-encoded so that '+', '/' and '=' are escaped. Any failure returns "".
     */
    public static String encode256AndUrl(String str){
    	String p_str = "";
        try {
        	MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        	byte[] hash = sha256.digest(str.getBytes());
        	p_str = Base64.encodeToString(hash, Base64.NO_WRAP);
			p_str = URLEncoder.encode(p_str,"utf-8");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}catch(Exception e){
		}
        return p_str;
    }
    
	/**
	 * Output layout before Base64: 1 version byte, then the 12-byte nonce, then the GCM output
	 * (16-byte payload header plus text bytes plus a 16-byte tag). For example, a 10-byte text
	 * gives 26 payload bytes, 42 ciphertext bytes and a 55-byte token. A fresh nonce is drawn on
	 * every call; reusing one with the same key would break GCM.
	 */
	public static String encodeUID2(String text) {
        String key = SharedPreference.getUIDPrivateKey();
        String encodedText = "";
        try {
            // Step 1: Generate a secure random 12-byte nonce
            byte[] nonce = new byte[12];
            SecureRandom random = new SecureRandom();
            random.nextBytes(nonce);
            // Step 2: Set up AES/GCM with a 128-bit tag, the Base64-decoded key and the nonce from Step 1.
            SecretKeySpec skeySpec = new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, gcmSpec);
            // Step 3: Create a byte array containing the following by concatenating them:
            // the 8-byte unix epoch timestamp in milliseconds
            // 8 random bytes
            // the bytes of the text to be encrypted
            long timestamp = System.currentTimeMillis();
            // These 8 bytes are filled with random data and written after the timestamp, making up
            // the second half of the 16-byte header.
            byte[] timestampBytes = new byte[8];
            random.nextBytes(timestampBytes);
            ByteBuffer byteBuffer = ByteBuffer.allocate(16 + text.getBytes().length);
            byteBuffer.putLong(timestamp); 
            byteBuffer.put(timestampBytes);
            byteBuffer.put(text.getBytes());
            // Step 4: Encrypt the byte array from Step 3.
            byte[] ciphertext = cipher.doFinal(byteBuffer.array());
            // Step 5: Create a byte array containing the following by concatenating them:
            // a single version byte of 0x1
            // the byte array of nonce from Step 1
            // the encrypted ciphertext from Step 4
            ByteBuffer advertisingToken = ByteBuffer.allocate(1 + nonce.length + ciphertext.length);
            advertisingToken.put((byte) 0x1);
            advertisingToken.put(nonce);
            advertisingToken.put(ciphertext);     
            // Convert byte array to Base64
            encodedText = Base64.encodeToString(advertisingToken.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            // on any failure an empty string is returned
        }
        return encodedText;
    }
	
	/**
	 * Returns encodedText pretty-printed with a 4-space indent when it already parses as JSON.
	 * Otherwise it is treated as a Base64 token and decrypted, and the JSON after the 16-byte
	 * header is returned indented the same way.
	 */
	public static String decodeUID2(String encodedText) {
		String key = SharedPreference.getUIDPrivateKey();
		String uid2="";
        try {
        	JSONObject jsonObject = new JSONObject(encodedText);
        	return jsonObject.toString(4);
		} catch (JSONException e) {
			// not plain JSON, so treat it as an encrypted token
		}
        try {
            byte[] keyBytes = Base64.decode(key, Base64.NO_WRAP);
            // This reader takes the nonce from bytes 0-11, the ciphertext from byte 12 up to the
            // last 16 bytes, and the tag from the final 16 bytes. A token shorter than 28 bytes
            // makes the array size negative, which the catch turns into "".
            byte[] advertisingToken = Base64.decode(encodedText, Base64.DEFAULT);
            byte[] nonce = new byte[12];
            System.arraycopy(advertisingToken, 0, nonce, 0, 12);
            byte[] ciphertext = new byte[advertisingToken.length - 28];
            System.arraycopy(advertisingToken, 12, ciphertext, 0, ciphertext.length);

            byte[] tag = new byte[16];
            System.arraycopy(advertisingToken, advertisingToken.length - 16, tag, 0, 16);
        	SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        	Cipher cipher;
			cipher = Cipher.getInstance("AES/GCM/NoPadding");
			GCMParameterSpec gcmSpec = new GCMParameterSpec(128, nonce);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, gcmSpec);
			// Java's GCM decryption expects the tag appended to the ciphertext, so the two parts
			// are joined again; the length is token length minus 12, which is ciphertext plus 16.
			byte[] ciphertextWithTag = new byte[advertisingToken.length - nonce.length];
        	System.arraycopy(ciphertext, 0, ciphertextWithTag, 0, ciphertext.length);
        	System.arraycopy(tag, 0, ciphertextWithTag, ciphertext.length, tag.length);

        	// doFinal throws if the tag does not match, for example with a wrong key or altered
        	// bytes, and the method then returns "".
        	byte[] decryptedPayload = cipher.doFinal(ciphertextWithTag);
			long timestamp = byteArrayToLong(decryptedPayload, 0);
			long someRandomNumber = byteArrayToLong(decryptedPayload, 8);
			String jsonString = new String(decryptedPayload, 16, decryptedPayload.length - 16, StandardCharsets.UTF_8);
			JSONObject jsonObject = new JSONObject(jsonString);
			return jsonObject.toString(4);
		} catch (Exception e) {
			// decoding, decryption or parsing failed, e.g. a token too short or not Base64; an
			// empty string is returned
		}
       
        return uid2;
    }
	
	/**
	 * Reads 8 bytes big-endian, matching ByteBuffer.putLong. The & 0xff stops sign extension;
	 * bytes 00 00 00 00 00 00 01 00 give 256.
	 */
	private static long byteArrayToLong(byte[] byteArray, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (long)(byteArray[offset + i] & 0xff) << (56 - 8 * i);
        }
        return value;
    }
}
