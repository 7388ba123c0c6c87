/*
 * Pages through one channel's program schedule, one date per page, and keeps the date labels
 * around the pager current. The channel comes from the launching intent, and its date strings come
 * from the local program database. The starting page is today's date when it is found. Each page
 * change stores the position in index and rewrites the current, previous and next labels, and the
 * pre and next views also step the pager. Dates are yyyy/MM/dd strings; the current year is
 * stripped for display and a weekday tag is appended.
 */
package tw.com.nornenix.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseActivity;
import tw.com.nornenix.android.basic.GaTracker;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.databinding.ActivityProgramlistBinding;
import tw.com.nornenix.android.db.biz.ProgramDB;
import tw.com.nornenix.android.ui.adapter.ProgramPagerAdapter;

public class ProgramListActivity<T> extends BaseActivity<T> implements ViewPager.OnPageChangeListener {
    ActivityProgramlistBinding binding;

    LinkedList<String> items;
    ProgramPagerAdapter adapter;

    ChannelItem channelItem;
    Calendar calendar;
    int index = 0;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_programlist);

        if (getIntent() != null)
            channelItem = (ChannelItem) getIntent().getSerializableExtra(Configs.Bundle_key);
        // Holds the shared-element enter transition until onResume has set the title and page,
        // where startPostponedEnterTransition releases it.
        postponeEnterTransition();
    }


    @Override
    public void onResume() {
        super.onResume();
        // channelItem must have been passed as the Bundle_key extra; it is dereferenced here with
        // no null check.
        getToolbar().setTitle(getString(R.string.program_list) + " | " + channelItem.getFsName());
        // Gives the title view the transition name that pairs it with the shared element of the
        // launching screen.
        ViewCompat.setTransitionName(getTitleView(), Constants.SharedElement.title);
        // Selecting the page that is already current may not fire onPageSelected, so page 0 fills
        // its labels by a direct call; with no dates there is no page to fill. index follows the
        // page shown, so a return keeps the user's page.
        if (index == 0 && !items.isEmpty())
            onPageSelected(index);
        else
            binding.viewpager.setCurrentItem(index);
        startPostponedEnterTransition();
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected void initContent() {
        items = new LinkedList<>();
        ProgramDB db = new ProgramDB(this);
        // Yields one date string per pager page for this channel's asset; the database is closed
        // once the adapter holds the list.
        items = db.getDateItem(channelItem.getFsAssetID());
        adapter = new ProgramPagerAdapter(getSupportFragmentManager(), channelItem, items);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.addOnPageChangeListener(this);
        db.dbClose();
        try {
            // If several entries match today the last one wins; if none match, index keeps its
            // earlier value, 0 on first load.
            for (int i = 0; i < items.size(); i++) {
                if (IsToday(items.get(i))) {
                    index = i;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable entry abandons the search and falls back to the first page.
            index = 0;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        GaTracker.getInstance().view(this, "program_list");
    }

    @Override
    protected void LoaderResult(T result) {

    }

    /**
     * pre moves back unless on the first page, and next moves forward unless on the last.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pre) {
            if (binding.viewpager.getCurrentItem() > 0) {
                binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() - 1);
            }
        } else if (id == R.id.next) {
            if (binding.viewpager.getCurrentItem() != adapter.getCount() - 1) {
                binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1);
            }
        }
    }

    /**
     * Removes the tapped hint from the layout for the rest of this activity instance.
     */
    public void onClickHint(View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance through
     * getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    /**
     * Parses the date with the yyyy/MM/dd format and compares its year and day-of-year with the
     * current time in the default time zone. It is true only when both match and throws
     * ParseException on text the format cannot read.
     */
    public static boolean IsToday(String date) throws ParseException {

        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Calendar selected = Calendar.getInstance();
        selected.setTime(getDateFormat().parse(date));
        boolean isToday = false;
        if (selected.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            if ((selected.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) == 0) {
                isToday = true;
            }
        }
        return isToday;
    }

    public static SimpleDateFormat getDateFormat() {

        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy/MM/dd", java.util.Locale.TAIWAN));
        }
        return DateLocal.get();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recording the position lets onResume return to the page the user last viewed.
        index = position;
        calendar = Calendar.getInstance();
        // Only the current year's prefix is removed, so a date in the current year shows as MM/dd
        // while a date from another year keeps its year.
        binding.current.setText(items.get(position).replace(calendar.get(Calendar.YEAR) + "/", "")
                + "\n" + getWeekOfDate(items.get(position)));
        // The first page has no previous date, so its label is blanked; the next label is blank
        // when this is also the last page.
        if (position == 0) {
            binding.pre.setText("");
            if ((position + 1) < items.size()) {
                binding.next.setText(items.get(position + 1).replace(calendar.get(Calendar.YEAR) + "/", ""));
            } else {
                binding.next.setText("");
            }
        } else {
            if (position - 1 >= 0) {
                binding.pre.setText(items.get(position - 1).replace(calendar.get(Calendar.YEAR) + "/", ""));
                if ((position + 1) < items.size()) {
                    binding.next.setText(items.get(position + 1).replace(calendar.get(Calendar.YEAR) + "/", ""));
                } else {
                    binding.next.setText("");
                }
            }
        }
    }

    /**
     * Returns a bracketed weekday tag for a yyyy/MM/dd string, or an empty string for empty or
     * unparseable input. DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
     * the array from its Sunday entry.
     */
    public String getWeekOfDate(String dt) {
        if (dt.isEmpty()) {
            return "";
        }
        String[] weekDays = {"[週日]", "[週一]", "[週二]", "[週三]", "[週四]", "[週五]", "[週六]"};
        String pattern = "yyyy/MM/dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(dt));
            return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
