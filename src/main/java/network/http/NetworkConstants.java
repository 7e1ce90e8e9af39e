/*
 * Declares a final class with no members, so it holds no constants and carries no state.
 */
package network.http;

public final class NetworkConstants {
}
