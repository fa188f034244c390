// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the SDK 35
// android-all lacks; without it WallpaperManager can't load under the host. Nothing uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
