// Stand-in for the Facebook SDK's share result (obfuscated b).
package com.facebook.share;

public class b_2 {
}
