/*
 * Returns array elements, clamping any index past the end to the last element.
 */
package cn.fenrivo.blood.common;

public class ArrayUtils {

    public static int getArrayValue(int[] list,int index){
        // For length 3, index 5 reads element 2; negative indexes and empty arrays still throw.
        return list[index>=list.length?list.length-1:index];
    }

    public static String getArrayValue(String[] list,  int index) {
        return list[index>=list.length?list.length-1:index];
    }

    public static Object getArrayValue(Object[] list, int index) {
        return list[index >= list.length ? list.length - 1 : index];
    }
}
