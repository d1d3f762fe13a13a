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

    public static List<File> r(File dir, FileFilter filter, boolean recursive) {
        List<File> list = new ArrayList<>();
        for (File file : dir.listFiles()) {
            if (filter.accept(file)) list.add(file);
            if (recursive && file.isDirectory()) list.addAll(r(file, filter, true));
        }
        return list;
    }
}
