// Stand-in: the maker's file helper.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    private static long sLast;

    public static synchronized String generateFilePath(String folder, String ext) {
        sLast = Math.max(System.currentTimeMillis(), sLast + 1);
        return PathUtils.getInternalAppFilesPath() + folder + "/" + sLast + ext;
    }
}
