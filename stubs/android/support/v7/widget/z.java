// Stand-in for the support library's LinearLayoutManager (obfuscated z): RecyclerView's ListView
// already lays its rows out in one vertical line.
package android.support.v7.widget;

import android.content.Context;

public class z {
    public z(Context context) {
    }
}
