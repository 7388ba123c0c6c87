package tw.com.nornenix.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.basic.NewBrocastSignalR;
import tw.com.nornenix.android.db.DBHelper;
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and brings it up as Android would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Class<A> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) started[0] = i;
            return started[0] != null;
        });
        A activity = Robolectric.buildActivity(type, started[0]).setup().get();
        assertNotNull(activity);
        return activity;
    }

    /** Starts type as the launcher would (a notification adds its extras) and brings it up. */
    public static <A extends Activity> A launch(Class<A> type, android.os.Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, extras == null ? intent : intent.putExtras(extras)).setup().get();
    }
}
