// Stand-in for Glide's DataFetcher.DataCallback.
package com.bumptech.glide.load.data;

public interface d_2 {
    void f(Object data);

    void c(Exception e);
}
