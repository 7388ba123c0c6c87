package tw.com.nornenix.android.ui.runnable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import tw.com.nornenix.android.config.Constants;
import tw.com.nornenix.android.dao.category.HomeData;

/**
 * Repeatedly flips newsView through a full turn and advances homeData's news index, from onStart
 * until onStop.
 */
public class NewslatterTask {

    View newsView;
    HomeData homeData;

    Boolean isStop = true;
    Handler handler = null;
    task task = null;

    public NewslatterTask(Context context, View newsView, HomeData homeData) {
        this.newsView = newsView;
        this.homeData = homeData;
        handler = new Handler();
    }

    /**
     * Returns early when already running, so a second onStart cannot start a second loop.
     */
    public void onStart() {
        if (!isStop) {
            return;
        }

        isStop = false;
        if (isStop == false) {
            task = new task();
        }
        handler.postDelayed(task, Constants.TimeOffset.Newslatter);
    }
    /**
     * removeCallbacks only drops a pending post. A flip already in progress still ends; it posts
     * one more task, which does nothing because isStop is true, unless onStart has posted its own.
     */
    public void onStop() {
        isStop = true;
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    class task implements Runnable {

        @Override
        public void run() {
            if (isStop == false) {

                // Rotating from 0 to 360 degrees leaves the view at its starting angle.
                ObjectAnimator flip = ObjectAnimator.ofFloat(newsView, "rotationX", 0f, 360f);
                flip.setDuration(Constants.AnimatorDuration.Newslatter);
                flip.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    // The next cycle is scheduled only when the flip ends, so each period is the
                    // animation duration plus the delay. A flip whose task is no longer the
                    // current one (onStop, then onStart, while it ran) schedules nothing.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        int index = homeData.getIndex()+1;
                        // Wraps to the first item, e.g. with 3 items: index 2 + 1 = 3 becomes 0.
                        if (index == homeData.getNewsItems().size()) {
                            index = 0;
                        }

                        homeData.setIndex(index);

                        if (task != task.this) return;
                        task = new task();
                        handler.postDelayed(task, Constants.TimeOffset.Newslatter);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                flip.start();

            }
        }
    }
}
