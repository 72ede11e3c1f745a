// Stand-in for R8's outlined string joins.
package hashing;

public final class HashCombiner {
    public static String openConcat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static String concat(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
