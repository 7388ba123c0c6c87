/*
 * Base for fragments that fetch data through a Loader, with subclasses building the view and
 * progress bar and handling results in LoaderResult. The DoSync methods put the first BaseDao into
 * a Bundle and restart the loader under tabIndex. onCreateLoader turns that Bundle into a
 * CustomLoader, and onLoadFinished hides the progress bar and filters error responses before
 * passing data on. Helpers start activities, let the user choose a player screen, and show toasts
 * and snackbars. onCreateView must have run before DoSync or DoSync(int, ...) is called, because
 * both touch progressBar.
 */
package tw.com.nornenix.android.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.config.Configs;
import tw.com.nornenix.android.config.SharedPreference;
import tw.com.nornenix.android.dao.BaseDao;
import tw.com.nornenix.android.dao.category.ResponseErr;
import tw.com.nornenix.android.https.CustomLoader;
import tw.com.nornenix.android.ui.ProgramListActivity;
import tw.com.nornenix.android.ui.VoteDetailActivity;
import tw.com.nornenix.android.ui.manager.SettingManager;
import tw.com.nornenix.android.ui.player.PlayerActivity;
import tw.com.nornenix.android.ui.player.PlayerActivityVertical;
import tw.com.nornenix.android.utils.LogUtil;
import tw.com.nornenix.android.utils.UiUtility;

/**
 * @param <T> Loader 回傳的資料型別，由子類在 LoaderResult 中處理
 */
public abstract class BaseFragment<T> extends Fragment implements LoaderManager.LoaderCallbacks<T> {
    /**
     * Set in onAttach when the host implements the interface; stays null when the host is a
     * ProgramListActivity or VoteDetailActivity that does not.
     */
    protected OnListFragmentInteractionListener mListener;
    protected Activity mActivity;
    protected View rootView;
    protected BaseDao baseDao;
    public ProgressBar progressBar;
    private ShowToast toast = null;
    /**
     * Loader id
     */
    private int tabIndex = 0;
    /**
     * Runs the delayed loads of DoSync(int, ...); onDetach drops those still pending.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from getActivity rather than the passed context; initContextView later uses it as
        // the inflation context.
        this.mActivity = getActivity();

        if (context instanceof OnListFragmentInteractionListener)
            mListener = (OnListFragmentInteractionListener) context;
        else {
            // The empty branch accepts these two host types without the listener. Any other host
            // lacking the interface fails the attach with a RuntimeException.
            if ((context instanceof ProgramListActivity) || (context instanceof VoteDetailActivity)) {
            } // 需要非同步不用interface跳轉，所以這裡不拋錯誤
            else
                throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // initView runs first so the subclass can create its binding. getProgressBar and
        // getViewDataBinding read that binding afterwards. The view returned is the binding root,
        // not rootView.
        initView(inflater, container);
        progressBar = getProgressBar();
        configRecyclerView();
        return getViewDataBinding().getRoot();
    }

    protected abstract void initView(LayoutInflater inflater, ViewGroup container);

    protected abstract ProgressBar getProgressBar();

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping pending runnables keeps a delayed restartLoader from running after the fragment
        // has left its activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected View initContextView(int contentViewID) {
        // Inflated without a parent, so the XML root's layout params are not resolved against a
        // container; the view is also kept in rootView.
        this.rootView = View.inflate(mActivity, contentViewID, null);
        return this.rootView;
    }

    protected void showTaost(String msg) {
        // A single ShowToast is created on first use and reused for every later message.
        if (toast == null)
            toast = new ShowToast();

        toast.Show(getActivity(), msg);
    }

    /**
     * 非同步呼叫方法
     */
    public void DoSync(BaseDao... baseDaos) {
        // An empty call does nothing and leaves the progress bar alone. Only the first DAO is
        // used; any further ones are ignored.
        if (baseDaos.length == 0)
            return;

        progressBar.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        // putSerializable needs BaseDao to be Serializable. The isLoad flag is always false here
        // and is passed on to CustomLoader.
        bundle.putSerializable(Configs.Bundle_key, baseDaos[0]);
        bundle.putBoolean(Configs.Bundle_key_isLoad, false);
        // Restarting under the same tabIndex id drops the loader of the earlier request and builds
        // a new one through onCreateLoader, so only the latest call's result reaches
        // onLoadFinished.
        LoaderManager.getInstance(this).restartLoader(tabIndex, bundle, this);
    }

    /**
     * 非同步呼叫方法(指定延遲秒數)
     */
    public void DoSync(int delayTime, final BaseDao... baseDaos) {
        if (baseDaos.length == 0)
            return;

        // The bar is shown at once, while the load itself starts only after the delay.
        progressBar.setVisibility(View.VISIBLE);

        // delayTime counts seconds, so a value of 2 posts the load 2000 ms later; baseDaos is
        // final so the runnable can capture it.
        mHandler.postDelayed(new Runnable() {

            public void run() {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Configs.Bundle_key, baseDaos[0]);
                bundle.putBoolean(Configs.Bundle_key_isLoad, false);
                LoaderManager.getInstance(BaseFragment.this).restartLoader(tabIndex, bundle, BaseFragment.this);
            }
        }, delayTime * 1000);
    }

    /**
     * 刷新專用 非同步呼叫方法
     */
    public void DoSyncByRefresh(BaseDao... baseDaos) {
        // Same request as DoSync, but the progress bar is left as it is; onLoadFinished still
        // hides it when the result arrives.
        if (baseDaos.length == 0)
            return;

        Bundle bundle = new Bundle();
        bundle.putSerializable(Configs.Bundle_key, baseDaos[0]);
        bundle.putBoolean(Configs.Bundle_key_isLoad, false);
        LoaderManager.getInstance(this).restartLoader(tabIndex, bundle, this);
    }

    /**
     * 其它Activity方法
     */
    public void openActivity(Class<?> atyClass) {
        openActivity(atyClass, null);
    }


    /**
     * 其它Activity方法
     */
    public void openActivity(Class<?> atyClass, Bundle bndClass) {
        Intent intent = new Intent(getActivity(), atyClass);
        if (bndClass != null)
            intent.putExtras(bndClass);
        LogUtil.Loge("openActivity", atyClass.getName());
        startActivity(intent);
    }

    /**
     * 顯示預設播放器dialog, 選好之後進入默認
     */
    public void showDefaultPlayerDialog(Bundle bundle) {
        // When the stored player type is true, no dialog is shown and the saved fullscreen setting
        // alone picks the activity.
        boolean default_player = SharedPreference.getPlayerType();
        if (default_player) {
            if (SettingManager.getInstance().getVideoFullscreen())
                openActivity(PlayerActivity.class, bundle);
            else
                openActivity(PlayerActivityVertical.class, bundle);
            return;
        }

        String[] player_choose = getResources().getStringArray(R.array.player_choose);
        // Choice 0 opens PlayerActivity and choice 1 opens PlayerActivityVertical, and each stores
        // the choice as the fullscreen setting; any other index does nothing.
        UiUtility.showDialogList(getContext(), getString(R.string.player_choose_title), player_choose, true, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int i, CharSequence text) {
                switch (i) {
                    case 0://全螢幕
                        LogUtil.Logv("etangel", "全螢幕");
                        openActivity(PlayerActivity.class, bundle);
                        SettingManager.getInstance().setVideoFullscreen(true);
                        break;
                    case 1://直式版面
                        LogUtil.Logv("etangel", "直式版面");
                        openActivity(PlayerActivityVertical.class, bundle);
                        SettingManager.getInstance().setVideoFullscreen(false);
                        break;
                }
            }
        }, null, null);
    }

    /**
     * 其它Activity方法
     */
    public void openActivityForResult(Class<?> atyClass) {
        openActivityForResult(atyClass, null);
    }

    /**
     * 其它Activity方法
     */
    public void openActivityForResult(Class<?> atyClass, Bundle bndClass) {
        Intent intent = new Intent(getActivity(), atyClass);
        if (bndClass != null)
            intent.putExtras(bndClass);
        // Started from the host activity, so the result goes to the activity's onActivityResult
        // under Configs.StartActivity_requestCode_openActivity, not to this fragment.
        getActivity().startActivityForResult(intent, Configs.StartActivity_requestCode_openActivity);
    }

    @NonNull
    @Override
    public Loader<T> onCreateLoader(int id, @Nullable Bundle args) {
        // args is the Bundle built by a DoSync method; the DAO and isLoad flag are read back from
        // it under the same keys.
        return new CustomLoader<>(getContext(), (BaseDao) args.getSerializable(Configs.Bundle_key), args.getBoolean(Configs.Bundle_key_isLoad));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<T> loader, T data) {
        // Hidden for every result, error responses included.
        progressBar.setVisibility(View.GONE);
        if (data instanceof ResponseErr) {
            // A status of -999 shows a no-connection snackbar and skips LoaderResult. 401, 409 and
            // 503 go to LoaderResult for the subclass to handle. Any other status code is neither
            // shown nor passed on.
            switch (((ResponseErr) data).getStatus_code()) {
                case -999:
                    showSnackbar(getString(R.string.miss_connect));
                    break;
                case 401:
                case 409:
                case 503:
                    LoaderResult(data);
                    break;
            }

        } else
            LoaderResult(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<T> loader) {
    }

    public void showSnackbar(String message) {
        // getView is non-null only once the view has been created, so this must not be called
        // before onCreateView or after the view is destroyed.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Snackbar是一种新型的通知形式。可以从底部弹出，显示信息，并提供与信息相关的操作。
     * */
    public void showSnackbar(String message, String actionButtonTitle, Loader<T> loader) {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed. Tapping the action calls
        // onContentChanged, which makes a started loader load again, so the new result arrives in
        // onLoadFinished.
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionButtonTitle,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loader.onContentChanged();
                            }
                        });
        snackbar.show();
    }

    /**
     * Receives all non-error data plus ResponseErr results with status 401, 409 or 503.
     */
    protected abstract void LoaderResult(T data);

    protected abstract void configRecyclerView();

    protected abstract ViewDataBinding getViewDataBinding();


    public int getStatusBar() {
        int result = 0;
        // The system dimension is looked up by name. An id of 0 means not found, and the method
        // then returns 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * MyViewPagerAdapter.goBack calls this on the current page, which returns its answer to the
     * back press.
     */
    public interface BackPressedListener {
        boolean onBackPressed();
    }

    /**
     * Implemented by the host activity; onAttach stores it in mListener.
     */
    public interface OnListFragmentInteractionListener<T> {
        void onListFragmentInteraction(Class clazz, View v, T item);
    }
}
