/*
 * Mutable compression settings whose defaults are: enabled, maxSize 1024, quality 90, maxQuality
 * 100, and no size threshold or target dimensions.
 */
package app.media;

public final class CompressConfig {

	private boolean compressEnabled = true;
	private int maxSize = 1024;
	private int sizeThreshold;
	private int quality = 90;
	private int maxQuality = 100;
	private int width;
	private int height;

	public final int getQuality() {
		return this.quality;
	}

	public final int getHeight() {
		return this.height;
	}

	public final int getWidth() {
		return this.width;
	}

	/**
	 * Both dimensions must be positive; for example width 800 with height 0 counts as having no
	 * size.
	 */
	public final boolean hasSize() {
		return this.width > 0 && this.height > 0;
	}

	public final int getSizeThreshold() {
		return this.sizeThreshold;
	}

	public final int getMaxSize() {
		return this.maxSize;
	}

	public final int getMaxQuality() {
		return this.maxQuality;
	}

	/**
	 * With the defaults this is true through maxSize; even after setMaxSize(0) it stays true
	 * because quality 90 is below 100. It is false only when compression is disabled or all three
	 * checks fail.
	 */
	public final boolean shouldCompress() {
		return this.compressEnabled && (this.maxSize > 0 || this.sizeThreshold > 0 || this.quality < 100);
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setSizeThreshold(int sizeThreshold) {
		this.sizeThreshold = sizeThreshold;
	}

	public final void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
}
