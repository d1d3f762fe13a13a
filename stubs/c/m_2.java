// Stand-in for the utility library's file filter that takes every file.
package c;

import java.io.File;
import java.io.FileFilter;

public class m_2 implements FileFilter {

    @Override
    public boolean accept(File file) {
        return true;
    }
}
