// Stand-in for an unidentified library's reference-counted resource.
package video;

public class RefCountedResource {
    public int count;
}
