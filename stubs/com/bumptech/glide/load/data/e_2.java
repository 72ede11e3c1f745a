// Stand-in for Glide's DataFetcher under its renamed name (d = getDataSource).
package com.bumptech.glide.load.data;

public interface e_2 extends DataFetcher {
    Object d();
}
