// Stand-in for the Facebook SDK's result callback (obfuscated r).
package com.facebook;

public interface r {
    /** The user cancelled. */
    void a();

    void a(t error);

    /** The request went through. */
    void a(Object result);
}
