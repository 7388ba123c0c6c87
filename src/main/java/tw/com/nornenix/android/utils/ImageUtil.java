package tw.com.nornenix.android.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageUtil {

    public interface IImageCompressTaskListener {
        void onComplete(List<File> compressed);

        void onError(Throwable error);
    }

    // A new file for the camera to write, in the app's own Pictures folder (shared through the FileProvider).
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.TAIWAN).format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Compresses one image (Utility.getCompressed) on the thread that runs it and reports on the
     * main thread, since the listeners show the result.
     */
    public static class ImageCompressTask implements Runnable {
        private final Context context;
        private final String path;
        private final IImageCompressTaskListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        public ImageCompressTask(Context context, String path, IImageCompressTaskListener listener) {
            this.context = context;
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                List<File> compressed = Collections.singletonList(Utility.getCompressed(context, path));
                handler.post(() -> listener.onComplete(compressed));
            } catch (Exception e) {
                handler.post(() -> listener.onError(e));
            }
        }
    }
}
