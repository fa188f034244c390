/*
 * Holds one app-list row's views, looked up once when the holder is created so that binding code
 * can set the name, icon, lock icon and checkbox without searching the layout again.
 * AppCheckListener reads the checkbox and lock icon from this holder.
 */
package com.draritro.bhanuapplocker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class AppViewHolder extends RecyclerView.ViewHolder {
    public TextView appName;
    public ImageView appIcon;
    public ImageView lockIcon;
    public CheckBox selectedCheckBox;

    public AppViewHolder(View itemView) {
        super(itemView);

        appName=(TextView)itemView.findViewById(R.id.txtAppName);
        appIcon =(ImageView)itemView.findViewById(R.id.imgAppIcon);
        lockIcon =(ImageView)itemView.findViewById(R.id.imgLockUnlock);
        selectedCheckBox=(CheckBox)itemView.findViewById(R.id.chkAppSelected);
    }
}
