// Stand-in for the Facebook SDK's callback manager factory (obfuscated o).
package com.facebook;

public class o {
    public static n a() {
        return new n();
    }
}
