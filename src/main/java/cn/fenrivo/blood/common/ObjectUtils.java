package cn.fenrivo.blood.common;

import android.databinding.ObservableField;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null and emptiness checks for strings, collections, maps and arrays.
 */
public class ObjectUtils {

    /**
     * True for null, an empty CharSequence, Collection, Map or array.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    public static boolean notEmpty(Object object) {
        return !isEmpty(object);
    }

    public static <T> boolean contains(Collection<T> collection, T item) {
        return collection != null && collection.contains(item);
    }

    /**
     * A valid id or count is a positive number.
     */
    public static boolean validateInt(Integer value) {
        return value != null && value > 0;
    }

    /**
     * Length of the text an ObservableField holds, 0 when it holds none.
     */
    public static int length(ObservableField<String> field) {
        return field == null || field.get() == null ? 0 : field.get().length();
    }

    /**
     * Inserts item at index (appends when the index is past the end) into list, or into a new
     * list when list is null, and returns that list.
     */
    public static <T> List<T> addChildForList(List<T> list, T item, int index) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(Math.min(Math.max(index, 0), list.size()), item);
        return list;
    }
}
