/*
 * Checks that NewslatterTask, which flips through a HomeData news list on the main looper, keeps
 * one flip per three-second period when it is stopped and restarted in the middle of a flip.
 */
package tw.com.nornenix.android.ui.runnable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import tw.com.nornenix.android.dao.category.HomeData;
import tw.com.nornenix.android.dao.entity.NewsItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the ticker needs no app start
public class NewslatterTaskTest {

    @Test
    public void aRestartDuringAFlipKeepsOneFlipAPeriod() {
        HomeData news = new HomeData();
        for (int i = 0; i < 4; i++) news.getNewsItems().add(new NewsItem());
        NewslatterTask ticker = new NewslatterTask(RuntimeEnvironment.getApplication(), new View(RuntimeEnvironment.getApplication()), news);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ticker.onStart();
        // 2999 ms stops just short of the first flip at 3 s, so runOneTask starts exactly that
        // flip.
        main.idleFor(Duration.ofMillis(2999));
        main.runOneTask(); // the first flip starts (3 s in) and ends on the next frame
        ticker.onStop();
        ticker.onStart();
        // Trace: the first flip takes the index from 0 to 1, and the restart allows one more flip
        // three seconds later, taking it to 2; 5 s leaves no room for a third, so a doubled
        // schedule would push the index past 2.
        main.idleFor(Duration.ofMillis(5000));
        assertEquals("one flip every 3 s", 2, news.getIndex());
    }
}
