// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package net.lanrorel.mojito.view.sketch;

/**
 * The viewer's content loader backed by Sketch. Nothing in the app calls a member of it, so it has
 * none; the app only creates it.
 */
public class SketchContentLoaderImpl {
}
