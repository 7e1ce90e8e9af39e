/*
 * Immutable width and height pair with value equality, so equal sizes behave as the same key in
 * hash-based maps and sets.
 */
package app.media;

public final class ImageSize {

	private final int width;
	private final int height;

	public ImageSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public final int getHeight() {
		return this.height;
	}

	public final int getWidth() {
		return this.width;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ImageSize)) {
			return false;
		} else {
			ImageSize size = (ImageSize) other;
			if (this.width != size.width) {
				return false;
			} else {
				return this.height == size.height;
			}
		}
	}

	public int hashCode() {
		// Example: 2x3 hashes to 2*31+3 = 65, and so does 1x34; equals then tells the two apart. A
		// large width makes the product overflow int and wrap, which hashing tolerates.
		return this.width * 31 + this.height;
	}

	public String toString() {
		return "Size(width=" + this.width + ", height=" + this.height + ")";
	}
}
