// Stand-in: the maker's file helper.
package stark.common.basic.utils;

import c.u_2;

public class FileUtil {

    private static long sLast;

    public static synchronized String generateFilePath(String folder, String ext) {
        sLast = Math.max(System.currentTimeMillis(), sLast + 1);
        return u_2.c() + folder + "/" + sLast + ext;
    }
}
