/*
 * Binds a list of AppInfo rows into a RecyclerView, showing each app's label, icon and whether it
 * is selected for the adapter's mode. The mode fixed at construction picks both the preference key
 * that holds the selection (SELECTEDAPPS, SELECTEDAPPS_SCREEN or SELECTEDAPPS_ROTATION) and the
 * lock drawables drawn beside each row. Taps on the checkbox, the lock icon and the whole row each
 * get an AppCheckListener tied to this adapter, the holder and the row's app. addItems and
 * clearItems change the backing list and notify the RecyclerView of the affected range.
 */
package com.draritro.bhanuapplocker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    private List items;
    private int layoutRes;
    private int textColor;
    Context context;
    /**
     * Values 0, 1 and 2 are handled. Any other value leaves selectedKey as it was and sets no lock
     * icon.
     */
    int mode = 0;
    String selectedKey;

    public AppListAdapter(List items, int layoutRes, appListFragment fragment, int mode) {
        this.items = items;
        this.layoutRes = layoutRes;
        // The color is read once here, so a later theme change does not recolor rows of this
        // adapter.
        this.textColor = myApplication.getCurrentTheme();
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    /**
     * Only modes 0 to 2 set a background; any other mode leaves the view's current background. In
     * the unlocked state, mode 2 uses the same drawable as mode 1.
     */
    public void setModeIcon(int mode, ImageView iconView, boolean isLocked) {
        if (isLocked) {
            switch (mode) {
                case 0:
                    iconView.setBackgroundResource(R.drawable.lock_closed);
                    break;
                case 1:
                    iconView.setBackgroundResource(R.drawable.screenlocked);
                    break;
                case 2:
                    iconView.setBackgroundResource(R.drawable.rotation_locked);
                    break;
                default:
                    break;

            }
        } else {
            switch (mode) {
                case 0:
                    iconView.setBackgroundResource(R.drawable.lock_open);
                    break;
                case 1:
                    iconView.setBackgroundResource(R.drawable.screenunlocked);
                    break;
                case 2:
                    iconView.setBackgroundResource(R.drawable.screenunlocked);
                    break;

            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((AppViewHolder) holder, position);
    }


    /**
     * The selection string is read from preferences again on every bind, so a row always reflects
     * the stored selection when it is rebound.
     */
    public void bindRow(AppViewHolder holder, int position) {
        AppInfo appInfo = (AppInfo) items.get(position);
        holder.appName.setText(appInfo.getLabel());
        holder.appName.setTextColor(this.textColor);
        holder.appIcon.setImageDrawable(appInfo.getIcon());
        switch (mode) {
            case 0:
                selectedKey = SettingsFragment.prefs.getString("SELECTEDAPPS", "");
                break;
            case 1:
                selectedKey = SettingsFragment.prefs.getString("SELECTEDAPPS_SCREEN", "");
                break;
            case 2:
                selectedKey = SettingsFragment.prefs.getString("SELECTEDAPPS_ROTATION", "");
                break;
            default:
                break;
        }
        // isAppSelected checks the package name against the stored selection string, and the
        // checkbox and the lock icon are both set from that single result so they never disagree.
        if (WindowChangeDetectingService.isAppSelected(selectedKey, appInfo.getPackageName())) {
            holder.selectedCheckBox.setChecked(true);
            setModeIcon(mode, holder.lockIcon, true);
        } else {
            holder.selectedCheckBox.setChecked(false);
            setModeIcon(mode, holder.lockIcon, false);
        }
        // New listeners are attached on every bind because holders are recycled and must act on
        // the app now shown in the row.
        holder.selectedCheckBox.setOnClickListener(new AppCheckListener(this, holder, appInfo));
        holder.lockIcon.setOnClickListener(new AppCheckListener(this, holder, appInfo));
        holder.itemView.setOnClickListener(new AppCheckListener(this, holder, appInfo));

    }

    /**
     * Appends newItems and reports newItems.size() rows inserted from position 0. Starting from an
     * empty list, the reported range covers exactly the appended rows.
     */
    public void addItems(List newItems) {
        this.items.addAll(newItems);
        notifyItemRangeInserted(0, newItems.size());
    }

    public AppViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // The context is taken from the parent each time a holder is created.
        context = parent.getContext();
        AppViewHolder holder = new AppViewHolder(view);
        return holder;
    }

    /**
     * Removes the front element size times to empty the list, then sends one removal notice for
     * the whole range. An empty list sends no notice.
     */
    public void clearItems() {
        final int size = this.items.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                this.items.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

}
