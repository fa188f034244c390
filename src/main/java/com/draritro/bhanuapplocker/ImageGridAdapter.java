/*
 * Supplies the background picker grid with one cell per entry in the activity's imageResources
 * array, each cell showing that drawable resource.
 */
package com.draritro.bhanuapplocker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageGridAdapter extends BaseAdapter{

    final BrowseImagesActivity activity;
    private Context context;

    public ImageGridAdapter(BrowseImagesActivity activity,Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {

        return activity.imageResources.length;
    }

    @Override
    public Object getItem(int position) {
        // The position serves as both the item and its id, since a cell is identified only by its
        // index into imageResources.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled cell is reused and only has its image replaced; a new cell is inflated only
        // when the grid has none to give.
        if (convertView == null) {
            convertView = li.inflate(R.layout.browseimages_item, null);
        }

        // set image for this position
        ImageView imageView = (ImageView) convertView
                .findViewById(R.id.grid_item_image);


        imageView.setImageResource(activity.imageResources[position]);

        return convertView;
    }

}
