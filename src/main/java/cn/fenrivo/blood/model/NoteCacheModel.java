/*
 * Serializable cache record for the form: its NoteModel, city, question structure, scroll position
 * and end flag, and per-key lists of boolean answers, with last-cache times starting at 0.
 */
package cn.fenrivo.blood.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteCacheModel implements Serializable {
    public NoteModel formNoteModel;
    public String cityName;
    public String questionStructure;

    public long    readmeLastCacheTime      = 0;
    public long    questionLastCacheTime    = 0;
    public int     questionScrollPosition   = 0;
    public boolean isScrollButtom           = false;
    public Map<String, List<Boolean>> questionResponseMap      = new HashMap<>();
    public long    formLastCacheTime        = 0;
}
