package tw.com.nornenix.android.https;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import tw.com.nornenix.android.dao.BaseDao;

/**
 * Runs one Dao off the main thread and delivers its model or a ResponseErr. onContentChanged (the
 * snackbar's retry) runs it again.
 */
public class CustomLoader<T> extends AsyncTaskLoader<T> {

    private final BaseDao dao;
    private T result;

    public CustomLoader(Context context, BaseDao dao, boolean isLoad) {
        super(context);
        this.dao = dao;
    }

    @Override
    protected void onStartLoading() {
        if (result != null && !takeContentChanged()) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T loadInBackground() {
        return (T) dao.execute();
    }

    @Override
    public void deliverResult(T data) {
        result = data;
        super.deliverResult(data);
    }
}
