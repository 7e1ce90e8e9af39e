// Small stand-in for the Mojito image viewer (net.lanrorel.mojito, not served by the registry), written from the app's callers.
package net.lanrorel.mojito.view.sketch.core;

/** Options of one display request, handed to a StateImage; the stand-in has none to set. */
public final class DisplayOptions {
}
