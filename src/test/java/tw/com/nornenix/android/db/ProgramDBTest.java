/*
 * Checks ProgramDB: which rows insertAll keeps, and how the on-air programme, the date list and a
 * date's programmes are queried per channel. It also checks when checkNeedUpgrade asks for a new
 * download. Times are strings in FORMAT built from the start of today, so the checks hold on
 * whichever day the test runs.
 */
package tw.com.nornenix.android.db;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedList;

import tw.com.nornenix.android.dao.entity.ProgramItem;
import tw.com.nornenix.android.db.biz.ProgramDB;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the schedule needs no app start
public class ProgramDBTest {

    private static final String FORMAT = "yyyy/MM/dd HH:mm:ss";

    private static ProgramItem item(String gtvid, String id, String start, String end) {
        ProgramItem item = new ProgramItem();
        item.setGtvid(gtvid);
        item.setProgName("Prog " + id);
        item.setProgid(id);
        item.setType("live");
        item.setCovered(true);
        item.setStartTime(start);
        item.setEndTime(end);
        return item;
    }

    @Test
    public void scheduleIsStoredAndQueriedByChannelDateAndTime() {
        ProgramDB db = new ProgramDB(RuntimeEnvironment.getApplication());
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // Runs from 00:00:00 to 23:59:59 today, so p1 is on air at whatever time the test runs.
        String start = today.toString(FORMAT), end = today.plusDays(1).minusSeconds(1).toString(FORMAT);
        ProgramItem noSeconds = item("8", "bad", today.toString("yyyy/MM/dd HH:mm"), end);
        ProgramItem nullName = item("8", "null", start, end);
        nullName.setProgName(null);

        assertTrue("an empty schedule needs a download", db.checkNeedUpgrade());
        db.insertAll(new LinkedList<>(Arrays.asList(item("8", "p1", start, end), item("9", "p2", start, end),
                noSeconds, nullName)));
        assertFalse("today's schedule alone is fresh", db.checkNeedUpgrade());
        assertEquals("rows with a bad time or a null field are skipped", 1, db.querySQL("8").size());
        assertEquals("p1", db.queryCurrentInfo("8").getProgid());
        assertEquals("p1", db.getProgramID("8"));
        // A channel with nothing on air gives an empty item rather than null.
        assertEquals("no programme on air gives an empty item", "", db.queryCurrentInfo("7").getProgid());

        DateTime yesterday = today.minusDays(1);
        db.insertAll(new LinkedList<>(Arrays.asList(item("8", "old", yesterday.toString(FORMAT),
                yesterday.plusHours(1).toString(FORMAT)))));
        // insertAll adds to what is stored: one row from yesterday makes the schedule stale, while
        // getDateItem still lists today as well.
        assertTrue("a schedule from yesterday is stale", db.checkNeedUpgrade());
        assertEquals(Arrays.asList(yesterday.toString("yyyy/MM/dd"), today.toString("yyyy/MM/dd")), db.getDateItem("8"));
        assertEquals(1, db.queryProgramItemByDate("8", yesterday.toString("yyyy/MM/dd")).size());
        db.Clear();
        // After Clear, a channel query gives null, not an empty list.
        assertNull(db.querySQL("8"));

        // a late start, then an early one two days later (26 hours on): the last date counts too;
        // a date's programmes come in start order, whatever order they were stored in
        DateTime late = today.plusHours(22), early = today.plusDays(2).plusMinutes(30);
        db.insertAll(new LinkedList<>(Arrays.asList(item("8", "early", early.toString(FORMAT), early.plusHours(1).toString(FORMAT)),
                item("8", "late", late.toString(FORMAT), late.plusHours(1).toString(FORMAT)),
                item("8", "evening", today.plusHours(20).toString(FORMAT), today.plusHours(21).toString(FORMAT)))));
        // late starts today at 22:00 and early starts on the day after tomorrow at 00:30. No row
        // starts on the day between, so exactly two dates come back.
        assertEquals(Arrays.asList(today.toString("yyyy/MM/dd"), early.toString("yyyy/MM/dd")), db.getDateItem("8"));
        // evening (20:00) was passed last but starts before late (22:00), so it comes first for
        // today.
        assertEquals("evening", db.queryProgramItemByDate("8", today.toString("yyyy/MM/dd")).getFirst().getProgid());
    }
}
