// Stand-in for the support library's RecyclerView: a platform ListView that shows an ap adapter,
// creating a row holder once per row view and binding it for each position.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(z layoutManager) {
    }

    public void setAdapter(final ap adapter) {
        BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                bn holder = convertView == null ? adapter.a(parent, 0) : (bn) convertView.getTag();
                holder.a.setTag(holder);
                adapter.a(holder, position);
                return holder.a;
            }
        };
        adapter.observable.registerObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                rows.notifyDataSetChanged();
            }
        });
        super.setAdapter(rows);
    }
}
