/*
 * Calls Dao classes directly against an ApiServer started once for the class and checks how each
 * outcome comes back from execute. A 200 gives a model, a 204 gives an empty model of the expected
 * class, a refusal gives a ResponseErr carrying the HTTP code, and a failed connection gives -999.
 * Each test points ApiConfig at the server first and logs out afterwards, so no profile carries
 * into the next test.
 */
package tw.com.nornenix.android.dao;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import standin.ApiServer;
import tw.com.nornenix.android.basic.ApiConfig;
import tw.com.nornenix.android.basic.MemberManager;
import tw.com.nornenix.android.dao.category.LoginData;
import tw.com.nornenix.android.dao.category.MemberData;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.dao.category.SystemConfig;
import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.dao.category.VoteInfoData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the Daos need no app start
public class BaseDaoTest {

    private static ApiServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void settings() {
        app = RuntimeEnvironment.getApplication();
        ApiConfig.getInstance().init(app);
        // Set before every test, since a test may point the domain at an address where nothing
        // answers.
        ApiConfig.getInstance().setDomain(server.api.toString());
        ApiConfig.getInstance().setBasicToken(server.basicToken);
        MemberManager.getInstance().init(app);
    }

    @After
    public void signOut() {
        MemberManager.getInstance().logout();
    }

    /**
     * The cast throws ClassCastException if execute gave a model where an error was expected.
     */
    private static int error(Object result) {
        return ((ResponseErr) result).getStatus_code();
    }

    @Test
    public void statusGivesModelEmptyModelOrError() {
        SystemConfig config = (SystemConfig) new SystemConfigDao<>(app).execute();
        assertEquals(200, config.getStatuscode_ok());
        assertEquals(server.api.resolve("/content/").toString(), config.getContent_root());

        VoteInfoData expired = (VoteInfoData) new VoteInfoDao<>(app).setParams("999").execute();
        assertEquals("204 gives an empty model of the expected class", 204, expired.getStatuscode_ok());
        assertEquals("", expired.getFsTitle());

        assertEquals("a guest may not read a profile", 401, error(new MemberDao<>(app).execute()));

        // A domain where no server answers: the failed connection comes back as -999.
        ApiConfig.getInstance().setDomain("http://127.0.0.1:9/api/");
        assertEquals("no connection", -999, error(new HomeDao(app).execute()));
        // With no active network the same -999 code comes back, here from a different Dao.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("no network", -999, error(new SystemConfigDao<>(app).execute()));
    }

    @Test
    public void refusedAccessTokenIsRefreshedOnce() {
        LoginData login = (LoginData) new LoginDao<>(app).setParams(UserProfile.LoginType.login, "demo@example.com", "demo1234").execute();
        UserProfile profile = new UserProfile(login);
        // Only the access token is spoiled. The refresh token from the login stays valid, so
        // MemberDao can renew the pair and still return the member.
        profile.setAccess_token("stale");
        MemberManager.getInstance().setUserProfile(profile);

        MemberData member = (MemberData) new MemberDao<>(app).execute();
        assertEquals("demo@example.com", member.getFsEmail());
        assertNotEquals("stale", MemberManager.getInstance().getUserProfile().getAccess_token());
        assertNotEquals(login.getRefresh_token(), MemberManager.getInstance().getUserProfile().getRefresh_token());

        // Restores the refresh token already used above. The server refuses it the second time,
        // and the Dao passes the 401 back to the caller.
        MemberManager.getInstance().getUserProfile().setAccess_token("stale");
        MemberManager.getInstance().getUserProfile().setRefresh_token(login.getRefresh_token());
        assertEquals("a refresh token is good once", 401, error(new MemberDao<>(app).execute()));
    }
}
