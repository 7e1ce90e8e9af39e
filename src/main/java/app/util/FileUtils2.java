/*
 * Static file helpers: directory creation and recursive deletion, whole-file reads from assets or
 * disk, Base64 encoding of a file, file-name extraction and writing a string to a path. A
 * 256-entry long table is computed once in the static initializer. Several methods report failure
 * by returning an empty string or false after printing the stack trace, while readFileText throws
 * IOException instead.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils2 {
    private static long[] CRC_TABLE = new long[256];

    static {
        // Each entry i starts as i and goes through eight rounds of a right shift, with the fixed
        // constant xored in whenever the low bit was 1.
        for (int i = 0; i < 256; ++i) {
            long c = i;
            for (int k = 0; k < 8; ++k) {
                c = ((((int) c & 1) != 0) ? (c >> 1) ^ -7661587058870466123L
                        : (c >> 1));
            }
            CRC_TABLE[i] = c;
        }
    }

    public static void makeDirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // Missing parent directories are created too; an existing path, even a plain file, is
            // left as it is, and nothing reports failure.
            file.mkdirs();
        }
    }

    public static boolean deleteRecursively(String path) {
        File file = new File(path);

        // A path that does not exist counts as deleted and returns true.
        if (file.exists()) {
            // 若是文件则直接删除
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                // 否则为文件夹，则递归其下所有文件夹和文件
                String[] files = file.list();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // Child results are not checked; if any child survives, the directory
                        // delete below fails and false is returned.
                        deleteRecursively(new File(file, files[i]).getPath());
                    }
                }
            }

            // 删除文件夹
            if (!file.delete()) {
                return false;
            }
        }

        return true;
    }

    // 从assets目录中读取文本文件
    public static String readAssetText(Context ctx, String fileName) {
        String Result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(ctx
                    .getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                // readLine drops line breaks, so a file holding "a\nb" is returned as "ab".
                Result += line;
            }
            bufReader.close();
            inputReader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return Result;
    }

    /**
     * 文件变成base64串
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    public static String fileToBase64(String filename){
        String resultString="";
        try (FileInputStream inputStream = new FileInputStream(filename)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // read returns -1 at the end of the stream, which ends the loop, and
            // try-with-resources closes the file.
            while ((n = inputStream.read(b)) >= 0) {
                bos.write(b, 0, n);
            }

            // NO_WRAP produces one line with no newlines inserted.
            resultString = new String(Base64.encode(bos.toByteArray(), Base64.NO_WRAP));

        }catch (Exception e){
            e.printStackTrace();
        }
        return resultString;
    };

    /**
     * 得到文件名称
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // With no separator, lastIndexOf gives -1 and the whole path is returned; "dir/a.txt"
        // gives "a.txt".
        return path.substring(path.lastIndexOf(File.separator) + 1);
    }

    // 以UTF-8读取整个文件内容
    public static String readFileText(String path) throws IOException {
        // The buffer is sized from available() and filled by one read call, then decoded as UTF-8.
        String res = "";

        File file = new File(path);

        // 打开指定文件
        FileInputStream fin = new FileInputStream(file);

        // 得到流的长度
        int length = fin.available();

        // 创建一个和流相同的字节数组
        byte[] buffer = new byte[length];

        // 读取流的内容
        fin.read(buffer);

        // 转换为字符串
        res = new String(buffer, "UTF-8");

        fin.close();

        return res;
    }

    /**
     * 写文件
     */
    public static boolean writeFile(String res, String path) {
        try {
            FileOutputStream fout = new FileOutputStream(path);
            // getBytes() encodes with the platform default charset, and the file is overwritten,
            // not appended to.
            byte[] bytes = res.getBytes();
            fout.write(bytes);
            fout.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }
}
