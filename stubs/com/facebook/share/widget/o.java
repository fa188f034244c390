// Stand-in for the Facebook SDK's like view styles (obfuscated o).
package com.facebook.share.widget;

public enum o {
    BOX_COUNT
}
