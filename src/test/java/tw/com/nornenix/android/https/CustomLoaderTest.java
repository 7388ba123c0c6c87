/*
 * Checks that CustomLoader hands a Dao's error to its registered listener and loads again after
 * onContentChanged. The first load goes to the domain from the ApiServer settings before any
 * server is started, and gives -999. The server is then started, and the second load gives a
 * SystemConfig.
 */
package tw.com.nornenix.android.https;

import android.app.Application;
import android.os.Looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ApiServer;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.dao.SystemConfigDao;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.SystemConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the loader needs no app start
public class CustomLoaderTest {

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, idling the main looper each
     * time so posted results reach the listener. On timeout it just returns, and the assertion
     * that follows fails.
     */
    private static void await(List<Object> results, int count) throws InterruptedException {
        for (int i = 0; i < 1000 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void errorIsDeliveredAndContentChangeReloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiConfig.getInstance().init(app);
        ApiConfig.getInstance().setDomain(ApiServer.setting("remoteconfig_api_domain"));
        CustomLoader<Object> loader = new CustomLoader<>(app, new SystemConfigDao<>(app), false);
        List<Object> results = new CopyOnWriteArrayList<>();
        loader.registerListener(0, (l, data) -> results.add(data));

        loader.startLoading();
        await(results, 1);
        assertEquals("no server yet", -999, ((ResponseErr) results.get(0)).getStatus_code());

        ApiServer server = ApiServer.start();
        try {
            ApiConfig.getInstance().setBasicToken(server.basicToken);
            // Reloads with the same Dao; the new result is appended after the error, so it is read
            // at index 1.
            loader.onContentChanged();
            await(results, 2);
            assertTrue(results.get(1) instanceof SystemConfig);
        } finally {
            server.stop();
        }
    }
}
