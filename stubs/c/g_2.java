// Stand-in: blankj's CollectionUtils.
package c;

import java.util.Collection;

public class g_2 {

    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
