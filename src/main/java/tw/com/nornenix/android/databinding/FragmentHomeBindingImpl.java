/*
 * Binds fragment_home to a HomeData model. It shows the model's title and newlatter strings in two
 * text views, and hides the newslatterLayout container when the model's newsItems list is empty or
 * missing. setHomeData registers the model in observation slot 0 and marks it dirty; later change
 * events reach onFieldChange, which turns the changed property into one dirty bit. executeBindings
 * takes and clears those bits under the lock, then uses masks to read and write only the views
 * whose inputs changed. The other views are only located and passed to the parent class.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten views are found by id into slots 4 to 13. Slots 1 to 3 (title, newslatterLayout,
        // notifyTitle) carry bound values and are found by binding tag, and slot 0 is the root,
        // giving the 14 slots requested below.
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.title_bg, 7);
        sViewsWithIds.put(R.id.dotlayout, 8);
        sViewsWithIds.put(R.id.dot_group, 9);
        sViewsWithIds.put(R.id.newsView, 10);
        sViewsWithIds.put(R.id.tag, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which setHomeData fills with the model.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three bound views have their lookup tags cleared after lookup, as does the root.
        this.newslatterLayout.setTag(null);
        this.notifyTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 is part of all three masks used by executeBindings (0x9, 0xd, 0xb), so a
                // full pass recomputes visibility and both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: homeData
        if (BR.homeData == variableId) {
            setHomeData((tw.com.nornenix.android.dao.category.HomeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeData(@Nullable tw.com.nornenix.android.dao.category.HomeData HomeData) {
        // Moves the change listener from any previous model to this one before storing it, so
        // onFieldChange hears only from the current model.
        updateRegistration(0, HomeData);
        this.mHomeData = HomeData;
        synchronized(this) {
            // Flag 0 stands for the whole model and is in every mask, so all three outputs
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field, so every other slot falls through to false.
            case 0 :
                return onChangeHomeData((tw.com.nornenix.android.dao.category.HomeData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeData(tw.com.nornenix.android.dao.category.HomeData HomeData, int fieldId) {
        // 0: whole object, 26: title, 16: newlatter
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.newlatter) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change that arrives mid-pass sets new bits and
            // is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.nornenix.android.dao.category.HomeData homeData = mHomeData;
        java.lang.String newlatterHomeDataNewlatter = null;
        int homeDataNewsItemsSizeInt0HomeDataNewsItemsGetNewslatterLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String homeDataTitle = null;
        int homeDataNewsItemsSizeInt0 = 0;
        java.util.LinkedList<tw.com.nornenix.android.dao.entity.NewsItem> homeDataNewsItems = null;
        boolean homeDataNewsItemsSizeInt0HomeDataNewsItemsGetBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is flag 0 or flag 3: only a new model or a full invalidation recomputes the list
            // size, because no per-field bit is kept for newsItems.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read homeData != null ? homeData.newsItems : null
                    homeDataNewsItems = ((homeData) != null) ? homeData.getNewsItems() : null;


                    // read (homeData != null ? homeData.newsItems : null).size()
                    homeDataNewsItemsSizeInt0 = ((homeDataNewsItems) != null) ? homeDataNewsItems.size() : 0;


                    // read (homeData != null ? homeData.newsItems : null).size() > 0
                    homeDataNewsItemsSizeInt0HomeDataNewsItemsGetBoolean = (homeDataNewsItemsSizeInt0) > (0);
                // Bits 0x20 and 0x10 record which branch of the visibility choice was taken; they
                // are set on the local copy only.
                if((dirtyFlags & 0x9L) != 0) {
                    if(homeDataNewsItemsSizeInt0HomeDataNewsItemsGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (homeData != null ? homeData.newsItems : null).size() > 0 ? View.VISIBLE : View.GONE
                    homeDataNewsItemsSizeInt0HomeDataNewsItemsGetNewslatterLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = ((homeDataNewsItemsSizeInt0HomeDataNewsItemsGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd is flags 0, 2 and 3, so a title-only change (0x2) skips this read.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read homeData != null ? homeData.newlatter : null
                    newlatterHomeDataNewlatter = ((homeData) != null) ? homeData.getNewlatter() : null;
            }
            // 0xb is flags 0, 1 and 3. Example: a title event alone gives 0x2, so 0x2 & 0xb = 0x2
            // reads and writes the title, while 0x2 & 0x9 and 0x2 & 0xd are 0, leaving visibility
            // and notifyTitle untouched.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read homeData != null ? homeData.title : null
                    homeDataTitle = ((homeData) != null) ? homeData.getTitle() : null;
            }
        }
        // Writes use the same masks as the reads, so a view is set only when its value was
        // computed in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: a list of 3 items gives 3 > 0, so VISIBLE; a null model or null list gives
            // size 0 and GONE, so a missing list counts as empty.
            this.newslatterLayout.setVisibility(homeDataNewsItemsSizeInt0HomeDataNewsItemsGetNewslatterLayoutAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the model is null, the value passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notifyTitle, newlatterHomeDataNewlatter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, homeDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeData
        flag 1 (0x2L): homeData.title
        flag 2 (0x4L): homeData.newlatter
        flag 3 (0x8L): null
        flag 4 (0x10L): (homeData.newsItems).size() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (homeData.newsItems).size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
