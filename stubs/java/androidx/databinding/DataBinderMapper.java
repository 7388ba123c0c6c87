// Stand-in for androidx.databinding.DataBinderMapper of the data binding runtime, which no registry
// serves: a small working replacement written from the callers in this project.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Builds the binding of a layout from its root view, and names layouts and variable ids.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers this one needs beside it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
