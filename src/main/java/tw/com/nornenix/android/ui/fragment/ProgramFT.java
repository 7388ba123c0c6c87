/*
 * Shows the fixed fragment_custom layout, whose only bound data is the app's package name, set in
 * configRecyclerView; nothing is loaded, so LoaderResult is empty.
 */
package tw.com.nornenix.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.nornenix.android.R;
import tw.com.nornenix.android.basic.BaseFragment;
import tw.com.nornenix.android.databinding.FragmentCustomBinding;

public class ProgramFT<T> extends BaseFragment<T> {
    FragmentCustomBinding binding;

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom, container, false);
    }

    @Override
    protected ViewDataBinding getViewDataBinding() {
        return binding;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    protected void configRecyclerView() {
        // getActivity() is dereferenced directly, so this must run while the fragment is attached.
        binding.setApplicationid(getActivity().getPackageName());
    }

    @Override
    protected void LoaderResult(T data) {

    }
}
