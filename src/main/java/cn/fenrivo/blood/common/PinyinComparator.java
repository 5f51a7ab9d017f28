/*
 * Sorts SortModel entries by section letter, with any "#" section last, then within a section by
 * lowercase pinyin.
 */
package cn.fenrivo.blood.common;

import cn.fenrivo.blood.model.SortModel;

import java.util.Comparator;

/**
 * Orders cities by section letter, then by pinyin; cities under "#" come last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // A missing letter is treated as "#", so such entries sort last.
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (!l1.equals(l2)) {
            // Example: "#" against "B" returns 1 and "B" against "#" returns -1, so "B" comes
            // first.
            if (l1.startsWith("#")) {
                return 1;
            }
            if (l2.startsWith("#")) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        return spelling(o1).compareTo(spelling(o2));
    }

    /**
     * Falls back to CharacterParser's spelling of the name when no pinyin is stored.
     */
    private static String spelling(SortModel model) {
        return model.getPinyin() != null ? model.getPinyin().toLowerCase()
                : CharacterParser.getInstance().getSpelling(model.getName());
    }
}
