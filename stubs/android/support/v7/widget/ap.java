// Stand-in for the support library's RecyclerView.Adapter (obfuscated ap): the row count, holder
// creation and binding the app writes, and the change notices RecyclerView listens to.
package android.support.v7.widget;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class ap {
    final DataSetObservable observable = new DataSetObservable();

    public abstract int a();

    public abstract bn a(ViewGroup parent, int viewType);

    public abstract void a(bn holder, int position);

    /** The whole data set changed. */
    public final void c() {
        observable.notifyChanged();
    }

    /** Rows were inserted. */
    public final void a(int positionStart, int itemCount) {
        c();
    }

    /** Rows were removed. */
    public final void b(int positionStart, int itemCount) {
        c();
    }
}
