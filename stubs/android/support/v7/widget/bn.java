// Stand-in for the support library's RecyclerView.ViewHolder (obfuscated bn): holds one row view.
package android.support.v7.widget;

import android.view.View;

public class bn {
    public final View a;

    public bn(View itemView) {
        a = itemView;
    }
}
