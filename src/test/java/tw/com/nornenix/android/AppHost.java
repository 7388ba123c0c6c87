package tw.com.nornenix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.basic.NewBrocastSignalR;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.db.DBHelper;
import tw.com.nornenix.android.ui.HomeActivity;
import tw.com.nornenix.android.ui.LoginActivity;
import tw.com.nornenix.android.ui.LogoActivity;
import tw.com.nornenix.android.ui.manager.SettingManager;

/**
 * What the host does for a job test: the stand-in server with fresh state, the providers Android
 * would start (FirebaseInitProvider), and, after the test, a new process for the next one (the
 * app's singletons go).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected ApiServer server;

    @Before
    public void startHost() throws Exception {
        server = ApiServer.start();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "tw.com.nornenix.android.firebaseinitprovider");
    }

    @After
    public void stopHost() throws Exception {
        if (NewBrocastSignalR.INSTANCE != null) NewBrocastSignalR.INSTANCE.finish();
        server.stop();
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        clear(DBHelper.class, "mdbHelper");
        clear(MemberManager.class, "memberManager");
        clear(ApiConfig.class, "instance");
        clear(SettingManager.class, "instance");
        clear(NewBrocastSignalR.class, "INSTANCE");
        clear(GaTracker.class, "m_myGoogleTracker");
        clear(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class, "instance");
        FirebaseApp.clearInstancesForTest();
        // the FileProvider's roots are the folders of this test's process
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper until done holds (loaders and the server answer on other threads). */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for millis of real time, for what the server may still answer. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("a while", () -> System.currentTimeMillis() > end);
    }

    /** Waits for the next activity the app starts and brings it up as Android would. */
    public static <A extends Activity> A next(Class<A> type) {
        A activity = Robolectric.buildActivity(type, awaitStart(type)).setup().get();
        assertNotNull(activity);
        return activity;
    }

    /** Waits for the app to start an activity of type and gives its intent. */
    public static Intent awaitStart(Class<?> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i = started();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) started[0] = i;
            return started[0] != null;
        });
        return started[0];
    }

    /** Starts type as the launcher would (a notification adds its extras) and brings it up. */
    public static <A extends Activity> A launch(Class<A> type, android.os.Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, extras == null ? intent : intent.putExtras(extras)).setup().get();
    }

    /** A later run (privacy agreed): the splash opens Home, which is brought up; the finished splash ends. */
    public static HomeActivity<?> launchHome() {
        SharedPreference.setAgreement(true);
        ActivityController<LogoActivity> logo = Robolectric.buildActivity(LogoActivity.class).setup();
        HomeActivity<?> home = next(HomeActivity.class);
        logo.pause().stop().destroy();
        return home;
    }

    /** Logs in on this login screen with the demo account and waits for the screen to close. */
    public static void logInAsDemo(LoginActivity<?> login) {
        ((TextView) login.findViewById(R.id.email)).setText("demo@example.com");
        ((TextView) login.findViewById(R.id.password)).setText("demo1234");
        login.findViewById(R.id.loginbtn).performClick();
        waitFor("login", login::isFinishing);
    }

    /** The next activity the app started, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app started, which must be of type. */
    public static Intent started(Class<?> type) {
        Intent i = started();
        assertNotNull(type.getSimpleName() + " not started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Waits for the material dialog whose title or content shows this text. */
    public static MaterialDialog dialog(String text) {
        waitFor("dialog " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof MaterialDialog && d.isShowing() && words((MaterialDialog) d).contains(text);
        });
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** A material dialog's title and content. */
    public static String words(MaterialDialog d) {
        return d.getTitleView().getText() + "\n" + (d.getContentView() == null ? "" : d.getContentView().getText());
    }

    /** Presses the positive button of the dialog showing this text. */
    public static void press(String dialogText) {
        dialog(dialogText).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The shown view under v whose text is exactly text, or null. */
    public static View viewWithText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the shown TextViews under v, each followed by "|". */
    public static String shown(View v) {
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(shown(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** A finger pressed on v at (fromX, fromY), moved to (toX, toY) and lifted. */
    public static void drag(View v, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
