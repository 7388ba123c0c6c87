/*
 * Wires up the home layout. mapBindings fills 12 slots from view ids and the included header
 * layout. The constructor passes them up and registers the header as a contained binding.
 * setVersion sets a flag so that executeBindings writes the version into the drawer text view.
 * Three dirty bits are used: 0x1 for a header change, 0x2 for a new version and 0x4 for
 * invalidate-all. executeBindings also runs the header's bindings, and invalidateAll and
 * hasPendingBindings pass through to the header, so the two layouts update together.
 */
package tw.com.nornenix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nav_header_home layout is included inside slot 1, and its binding takes slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"nav_header_home"},
            new int[] {2},
            new int[] {R.layout.nav_header_home});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.bottom_banner, 7);
        sViewsWithIds.put(R.id.ads, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.rl_home_image, 10);
        sViewsWithIds.put(R.id.iv_home_image, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: 0 is the root drawer, 1 the drawer's LinearLayout, 2 the header
        // binding, 3 the version text, and 4 to 11 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header binding, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (tw.com.nornenix.android.databinding.NavHeaderHomeBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (tw.com.nornenix.android.custom.CustomTabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (tw.com.nornenix.android.custom.CustomViewPager) bindings[6]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.drawerLayout.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView3.setTag(null);
        // Registers the header so its changes reach onFieldChange and it rebinds together with
        // this binding.
        setContainedBinding(this.navHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header too, so a full refresh reaches both layouts.
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.version == variableId) {
            setVersion((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable java.lang.String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.version);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavHeader((tw.com.nornenix.android.databinding.NavHeaderHomeBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String version = mVersion;

        // Mask 0x6 covers a new version (0x2) and invalidate-all (0x4). A header change alone
        // (0x1) does not rewrite the text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, version);
        }
        // Runs on every pass, after the local text is set, so the header stays in step.
        executeBindingsOn(navHeader);
    }

    private boolean onChangeNavHeader(tw.com.nornenix.android.databinding.NavHeaderHomeBinding NavHeader, int fieldId) {
        // Only a whole-object change of the header sets bit 0x1. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
