// Stand-in for the Facebook SDK's exception (obfuscated t).
package com.facebook;

public class t extends RuntimeException {
}
