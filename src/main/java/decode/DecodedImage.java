/*
 * Common contract for decode outputs, implemented by BitmapResult and GifResult: options used,
 * data source, and caching and transformation flags.
 */
package decode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bitmap.LoadOptions;
import image.DataSource;

public interface DecodedImage {

    /**
     * @return 获取DataSource, 可能为null
     */
    @Nullable
    DataSource getDataSource();

    /**
     * Implementations differ: bitmap results pass the bitmap to BitmapUtils, GIF results recycle
     * their decode result.
     */
    void applyOptions(@NonNull LoadOptions options);

    boolean isTransformed();

    void setDataSource(@NonNull DataSource dataSource);

    @NonNull
    DecodedImage setTransformed(boolean transformed);

    @NonNull
    DecodeOptions getDecodeOptions();

    boolean isCacheable();
}
