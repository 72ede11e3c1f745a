// Stand-in for Glide's DecodeJob.DiskCacheProvider.
package j7;

public interface h_2 {
}
