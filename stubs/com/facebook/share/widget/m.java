// Stand-in for the Facebook SDK's like object types (obfuscated m).
package com.facebook.share.widget;

public enum m {
    OPEN_GRAPH
}
