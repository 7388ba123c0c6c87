package tw.com.nornenix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.LogoActivity;
import tw.com.nornenix.android.ui.PrivacyActivity;

/**
 * The program's start here (README "Start the program"; not in the test run): with the stand-in server
 * up, LogoActivity is launched as Android's launcher would, the main looper runs, and each screen the
 * app opens is brought up and printed (its texts) until Home or the screen the flow stops on, which is
 * saved as target/start.png. On the first-run privacy screen it agrees, as a user would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample extends AppHost {

    @Test
    public void start() throws Exception {
        Activity screen = launch(LogoActivity.class, null);
        while (!(screen instanceof HomeActivity)) {
            print(screen);
            if (screen instanceof PrivacyActivity) {
                System.out.println("-> agreeing to the privacy terms, as a user would");
                screen.findViewById(R.id.agree).performClick();
            }
            Intent next = nextStarted();
            if (next == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        settle(3000);
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        if (shown != screen.getWindow().getDecorView()) System.out.println("dialog: " + texts(shown));
        Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("build.dir", "target"), "start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /** The next activity the app starts, or null when none starts (the flow stopped). */
    private static Intent nextStarted() {
        Intent[] started = new Intent[1];
        try {
            waitFor("the next screen", () -> (started[0] = started()) != null);
        } catch (AssertionError stopped) {
            System.out.println("(no further screen)");
        }
        return started[0];
    }

    private static void print(Activity screen) {
        String texts = texts(screen.getWindow().getDecorView());
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + (texts.isEmpty() ? "(no text)" : texts));
    }

    /** The texts of the shown views, in layout order. */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().length() == 0 ? "" : ((TextView) v).getText() + " | ";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
