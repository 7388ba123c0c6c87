package tw.com.nornenix.android.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Adds one saved file to the media store as soon as it is created.
 */
public class SingleMediaScanner {

    public SingleMediaScanner(Context context, File file, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
    }
}
