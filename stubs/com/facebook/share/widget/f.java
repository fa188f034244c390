// Stand-in for the Facebook SDK's app invite result (obfuscated f).
package com.facebook.share.widget;

public class f {
}
