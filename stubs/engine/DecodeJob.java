// Stand-in for Glide's DecodeJob; Glide hands it in.
package engine;

import keys.Key;

public abstract class DecodeJob implements Runnable {
    public int runReason;
    public EngineJob engineJob;

    public abstract void onFetchFailed(Key key, Exception e, com.bumptech.glide.load.data.e_2 fetcher, Object dataSource);

    public abstract void onFetchReady(Key sourceKey, Object data, com.bumptech.glide.load.data.e_2 fetcher, Object dataSource, Key originalKey);
}
