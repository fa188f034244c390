/*
 * Wraps one launcher ResolveInfo so a list can show and sort an installed app by label and icon.
 * The constructor builds the component name from the activity's package and class and tries to
 * fetch PackageInfo. getLabel returns label when set; otherwise it loads one through loadLabel,
 * which prefers the US-locale string resource, and falls back to the package name when the app's
 * resources cannot be found. compareTo and toString both go through getLabel, so sorting a list of
 * these orders apps by label text.
 */
package com.draritro.bhanuapplocker;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.Locale;

public class AppInfo implements Comparable {

    private ResolveInfo resolveInfo;
    private PackageInfo packageInfo;
    private ComponentName componentName;
    private Drawable icon;
    String label;
    private Context context;

    public AppInfo(Context context, ResolveInfo resolveInfo) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.componentName = new ComponentName(
                resolveInfo.activityInfo.applicationInfo.packageName,
                resolveInfo.activityInfo.name);

        // A missing package is swallowed here, leaving packageInfo null.
        try {
            this.packageInfo = context.getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }
    }

    /**
     * Copies the configuration rather than editing it in place, then swaps only the locale to US.
     * The returned Resources share the same assets and display metrics, so string lookups give the
     * US-locale value.
     */
    public Resources getUsLocaleResources(Resources standardResources) {
        AssetManager assets = standardResources.getAssets();
        DisplayMetrics metrics = standardResources.getDisplayMetrics();
        Configuration config = new Configuration(standardResources.getConfiguration());
        config.locale = Locale.US;
        return new Resources(assets, metrics, config);
    }

    /**
     * Starts from resolvePackageName and only replaces it when activityInfo is set. With a label
     * resource, the US-locale string wins unless it is null or empty, in which case the app's own
     * configuration is tried. With no label resource, the application label is used instead.
     * Throws when the application's resources cannot be loaded.
     */
    public String loadLabel(ResolveInfo info)
            throws PackageManager.NameNotFoundException {
        String showLabel = info.resolvePackageName;
        if (info.activityInfo != null) {
            Resources appResources = context.getPackageManager()
                    .getResourcesForApplication(info.activityInfo.applicationInfo);
            Resources usLocaleResources = getUsLocaleResources(appResources);
            if (info.activityInfo.labelRes != 0) {
                showLabel = usLocaleResources.getString(info.activityInfo.labelRes);
                if ((showLabel == null) || (showLabel.equals(""))) {
                    showLabel = appResources.getString(info.activityInfo.labelRes);
                }
            } else {
                showLabel = info.activityInfo.applicationInfo.loadLabel(context.getPackageManager())
                        .toString();
            }
        }
        return showLabel;
    }

    public String getLabel() {
        if (label != null) {
            return label;
        } else {
            // The loaded label is not stored in label, so each call repeats the resource lookup.
            try {
                return loadLabel(resolveInfo);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                return getPackageName();
            }
        }
    }

    public String getPackageName() {
        return resolveInfo.activityInfo.packageName;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    /**
     * The argument is cast without a check, so a non-AppInfo argument throws ClassCastException.
     * Ordering is plain case-sensitive String order of the labels.
     */
    @Override
    public int compareTo(Object other) {
        AppInfo compareWithAppInfo = (AppInfo) other;
        return this.getLabel().compareTo(compareWithAppInfo.getLabel());
    }

    @Override
    public String toString() {
        return this.getLabel();
    }

    /**
     * The icon is loaded once and then kept. Any exception while loading falls back to the
     * launcher icon.
     */
    public Drawable getIcon() {
        if (icon == null) {
            try {
                icon = getResolveInfo().loadIcon(context.getPackageManager());
            } catch (Exception e) {
                icon = context.getResources().getDrawable(R.drawable.ic_launcher);
            }
        }
        return icon;
    }
}
