// Stand-in for the support library's SwipeRefreshLayout.OnRefreshListener (obfuscated ac).
package android.support.v4.widget;

public interface ac {
    /** The user pulled the list down to refresh it. */
    void a();
}
