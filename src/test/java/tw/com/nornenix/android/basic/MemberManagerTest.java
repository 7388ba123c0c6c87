/*
 * Checks that a logged-in profile is stored in the database without its access token in plain
 * text, is read back after a simulated restart, and is gone after logout. restartApp closes the
 * database and clears the two singleton fields by reflection, so the next getInstance and init can
 * see only what the database file holds.
 */
package tw.com.nornenix.android.basic;

import android.app.Application;
import android.database.Cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import tw.com.nornenix.android.dao.category.UserProfile;
import tw.com.nornenix.android.db.DBHelper;
import tw.com.nornenix.android.db.biz.MemberDB;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the profile store needs no app start
public class MemberManagerTest {

    /** A new process: the singletons are gone, the database file stays, MyApplication inits MemberManager. */
    private static MemberManager restartApp() throws Exception {
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        // Clearing these fields makes getInstance build new objects, as a new process would.
        for (Field field : new Field[]{DBHelper.class.getDeclaredField("mdbHelper"), MemberManager.class.getDeclaredField("memberManager")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        MemberManager manager = MemberManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        return manager;
    }

    private static String storedRow() {
        Cursor c = new MemberDB(RuntimeEnvironment.getApplication()).querySQL();
        // Exactly one row: setUserProfile followed by setEmail must update the same row, not add a
        // second.
        assertEquals("one profile row", 1, c.getCount());
        c.moveToFirst();
        String row = c.getString(1);
        c.close();
        return row;
    }

    @After
    public void leaveNoOpenDatabase() throws Exception {
        restartApp();
    }

    @Test
    public void loggedInProfileSurvivesRestartUntilLogout() throws Exception {
        MemberManager manager = restartApp();
        assertFalse(manager.isLogin());
        UserProfile profile = new UserProfile();
        profile.setAccess_token("access-token-1");
        profile.setRefresh_token("refresh-token-1");
        profile.setCreate_at("2024/05/01 10:00:00");
        profile.setEmail("amy@example.com");
        manager.setUserProfile(profile);
        manager.setEmail("amy@example.org");
        assertFalse("the row is encrypted", storedRow().contains("access-token-1"));

        manager = restartApp();
        assertTrue(manager.isLogin());
        // The header value is the word access, one space, then the stored access token.
        assertEquals("access access-token-1", manager.getAuthorization());
        assertEquals("amy@example.org", manager.getUserProfile().getEmail());

        manager.logout();
        assertNull(restartApp().getUserProfile());
    }
}
