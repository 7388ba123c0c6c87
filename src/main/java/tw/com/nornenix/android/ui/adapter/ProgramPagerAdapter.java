/*
 * Pages through a channel's schedule with one page per day string. The constructor creates one
 * ProgramListFT for each day, with the day and the channel's asset id in its arguments, and
 * getItem returns these pre-built fragments by position. Page count, titles and fragments all come
 * from the same list, so they stay aligned. setPrimaryItem records the fragment currently in
 * front.
 */
package tw.com.nornenix.android.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.dao.entity.ChannelItem;
import tw.com.nornenix.android.ui.fragment.ProgramListFT;

public class ProgramPagerAdapter extends FragmentStatePagerAdapter {
    ChannelItem info;
    LinkedList<String> data ;
    List<Fragment> mFragments;
    Bundle bundle;
    private Fragment currentFt;

    /**
     * The raw list is iterated as Strings, so every element must be a day String or the loop fails
     * with a ClassCastException.
     */
    public ProgramPagerAdapter(FragmentManager fm, ChannelItem info, LinkedList data) {
        // With this behaviour, only the current page's fragment is moved to the resumed state, and
        // other pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.info=info;
        this.data = data;
        mFragments = new ArrayList<>();
        for(String day:this.data){
            bundle=new Bundle();
            Fragment pFt = new ProgramListFT ();
            // Each page's arguments hold the day under Bundle_key and the channel's asset id under
            // Bundle_gtvid.
            bundle.putString(tw.com.nornenix.android.config.Configs.Bundle_key,day);
            bundle.putString(Configs.Bundle_gtvid,info.getFsAssetID());
            pFt.setArguments(bundle);
            mFragments.add(pFt);
        }

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFt != object) {
            // The field is updated only when the primary page changes, before the base class does
            // its own handling.
            currentFt = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle (int position){
        return data.get(position);
    }


    @Override
    public Fragment getItem(int position) {
        // This returns the instance built in the constructor, which the state adapter requests
        // when a page has no live fragment.
        return mFragments.get(position);
    }

     @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount () {
        return data.size();
    }
}
