// Stand-in: blankj's take-all file filter.
package c;

import java.io.*;

public class m_2 implements FileFilter {

    @Override
    public boolean accept(File file) {
        return true;
    }
}
