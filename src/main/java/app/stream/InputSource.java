/*
 * Source identified by getKey that supplies an InputStream from open, which may throw IOException.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * 数据源
 */

public interface InputSource {
    String getKey();

    InputStream open() throws IOException;
}
