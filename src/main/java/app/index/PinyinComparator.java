/*
 * Comparator that casts both arguments to IndexPinyinBean and leaves their ordering to
 * IndexBarDataHelperImpl.xQz1aBf8ZkLm.
 */
package app.index;

import com.netease.yunxin.kit.common.ui.widgets.indexbar.bean.IndexPinyinBean;
import com.netease.yunxin.kit.common.ui.widgets.indexbar.helper.IndexBarDataHelperImpl;

import java.util.Comparator;

public final class PinyinComparator implements Comparator {
    public PinyinComparator() {}

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Objects of any other type make the cast throw ClassCastException.
        return IndexBarDataHelperImpl.xQz1aBf8ZkLm((IndexPinyinBean) obj, (IndexPinyinBean) obj2);
    }

    /**
     * The int argument is ignored.
     */
    public PinyinComparator(int i) {}
}
