// Stand-in for Glide's DataFetcher (d = getDataSource).
package com.bumptech.glide.load.data;

public interface e_2 {
    Object d();
}
