/*
 * Base InputSource whose open simply calls the subclass's openStream. clearCache empties the cache
 * held by SourceCache.instance, not anything kept by this object.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * 基本数据源
 */

public abstract class AbstractStreamSource implements InputSource {
    @Override
    public InputStream open() throws IOException {
        return openStream();
    }

    public void clearCache() {
        SourceCache.instance.getCache().clear();
    }

    /**
     * 打开数据源，获得一个输入流
     *
     * @throws IOException 你可以自由决定是否抛出受检异常
     */
    public abstract InputStream openStream() throws IOException;
}
