// Stand-in for image_picker's ImageSelectionOptions: the largest size wanted (null: any) and the JPEG quality.
package app.core;

public final class ResizeRequest {
    public final Double maxWidth;
    public final Double maxHeight;
    public final double quality;

    public ResizeRequest(Double maxWidth, Double maxHeight, double quality) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.quality = quality;
    }
}
