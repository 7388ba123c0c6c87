package tw.com.nornenix.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.databinding.FragmentDefaultBinding;

/**
 * The page of a menu category this version does not know.
 */
public class DefaultFT<T> extends BaseFragment<T> {
    FragmentDefaultBinding binding;

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_default, container, false);
    }

    @Override
    protected ViewDataBinding getViewDataBinding() {
        return binding;
    }

    @Override
    protected void configRecyclerView() {
        binding.setApplicationid(getActivity().getPackageName());
    }

    @Override
    protected void LoaderResult(T data){

    }

}
