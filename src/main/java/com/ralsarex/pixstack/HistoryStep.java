package com.ralsarex.pixstack;

/**
 * One step of ImageHistory: its name, the image size it was taken at, and the handle of its pixel
 * copy, raw or LZ4-compressed.
 */
class HistoryStep {
    private final String name;
    private final int width;
    private final int height;
    private final long pixelData;
    private final boolean compressed;

    HistoryStep(String name, int width, int height, long pixelData, boolean compressed) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.pixelData = pixelData;
        this.compressed = compressed;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getPixelData() {
        return pixelData;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
