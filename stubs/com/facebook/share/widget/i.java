// Stand-in for the Facebook SDK's like view caption positions (obfuscated i).
package com.facebook.share.widget;

public enum i {
    BOTTOM
}
