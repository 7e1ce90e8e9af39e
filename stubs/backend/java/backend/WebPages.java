// Stand-in backend for the app's server (a replacement, not the real server): its web pages.
package backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The HTML pages the app opens in its web screen, kept as plain files in stubs/backend/pages:
 * the path "/zegopay/center" is the file pages/zegopay/center.html (a path ending in .html names
 * the file itself).
 */
final class WebPages {
    private WebPages() {
    }

    /** The page's bytes, or null when no page has this path. */
    static byte[] find(String rawPath) throws IOException {
        Path dir = Store.locateData().resolveSibling("pages").normalize();
        String name = rawPath.endsWith(".html") ? rawPath : rawPath + ".html";
        Path file = dir.resolve(name.substring(1)).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) return null;
        return Files.readAllBytes(file);
    }
}
