// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter of the data binding
// runtime, which no registry serves: a small working replacement written from the callers in this
// project.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    /** Only a changed state is set, so the view's listener does not fire for its own value. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        view.setOnCheckedChangeListener(attrChange == null ? listener : (button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
            attrChange.onChange();
        });
    }
}
