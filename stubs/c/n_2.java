// Stand-in: blankj's FileUtils.
package c;

import java.io.*;
import java.util.*;

public class n_2 {

    public static boolean a(File file) {
        return file.delete();
    }

    public static boolean c(File file) {
        return file.isDirectory();
    }

    public static File k(String path) {
        return new File(path);
    }

    // Only dir's own files: no caller here asks for recursion.
    public static List<File> r(File dir, FileFilter filter, boolean recursive) {
        return new ArrayList<>(Arrays.asList(dir.listFiles(filter)));
    }
}
