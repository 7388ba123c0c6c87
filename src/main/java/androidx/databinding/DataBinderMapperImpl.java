package androidx.databinding;

/**
 * What the data binding compiler generates for this app: the runtime's mapper, which merges the
 * app's own mapper (and, through its dependencies, the adapters library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tw.com.nornenix.android.DataBinderMapperImpl());
  }
}
