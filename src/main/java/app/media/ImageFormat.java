/*
 * Five image format constants, one of which is UNKNOWN.
 */
package app.media;

public enum ImageFormat {
	JPEG, PNG, GIF, WEBP, UNKNOWN
}
