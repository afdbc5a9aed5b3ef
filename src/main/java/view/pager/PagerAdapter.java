/*
 * Base for page adapters: subclasses supply the page count and create, match and remove pages,
 * while the other hooks have defaults. notifyDataSetChanged first tells the single observer set
 * through setObserver, then every observer registered on the DataSetObservable.
 */
package view.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /**
     * Holds any number of registered observers, separate from the single observer field.
     */
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract int getCount();
    public abstract boolean isViewFromObject(View view, Object targetObject);

    public void startUpdate(ViewGroup container) {
    }

    public abstract Object instantiateItem(ViewGroup container, int i);

    public abstract void destroyItem(ViewGroup container, int i, Object movedItem);

    public void finishUpdate(ViewGroup container) {
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public float getPageWidth() {
        return 1.0f;
    }

    public void setPrimaryItem(ViewGroup container, int index, Object obj) {
    }

    public int getItemPosition() {
        return -1;
    }

    public Parcelable saveState() {
        return null;
    }

    public CharSequence getPageTitle() {
        return null;
    }

    public void notifyDataSetChanged() {
        // Reading the observer under the same lock as setObserver means a concurrent swap is seen
        // either fully before or fully after; the observable is notified outside the lock.
        synchronized (this) {
            DataSetObserver dataSetObserver = this.observer;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        this.observable.notifyChanged();
    }
    public void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }
}
