// Stand-in for an R8 bag of statics; L is datastore's preferencesDataStore(name, corruptionHandler, produceMigrations).
package com.bumptech.glide;

public final class c_2 {
    public static q0.c_2 L(String name, l1.w_2 corruptionHandler, fd.l_2 produceMigrations, int mask) {
        return new q0.c_2(name, corruptionHandler, produceMigrations);
    }
}
