package app.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /** True when path is empty or names no existing file. */
    public static boolean isInvalid(String path) {
        // isFile is false for a directory too, so a folder path counts as invalid.
        return TextUtils.isEmpty(path) || !new File(path).isFile();
    }
}
