package cn.fenrivo.blood.common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ModelCopyUtils {

    /**
     * Only fields declared on the source's own class are read, so inherited fields are not copied.
     * Each matching target method is invoked with exactly one argument, the field's current value.
     */
    public <T> void copyModel(T dataModel, T tagetModel) {
        Field[] tField = dataModel.getClass().getDeclaredFields();
        Method[] sMethods = tagetModel.getClass().getDeclaredMethods();
        try {
            for (int i = 0; i < tField.length; i++) {
                Field field = tField[i];
                // Lets private fields be read.
                field.setAccessible(true);
                String fieldName = field.getName();
                for (int j = 0; j < sMethods.length; j++) {
                    Method method = sMethods[j];
                    String methodName = method.getName();
                    if (methodName.length() <= 3 || !methodName.startsWith("set") || method.getParameterTypes().length != 1) {
                        continue;
                    }
                    Character first = methodName.charAt(3);
                    if (methodName.substring(3, methodName.length()).replaceFirst(first.toString(), first.toString().toLowerCase()).equals(fieldName)) {
                        method.setAccessible(true);
                        method.invoke(tagetModel, tField[i].get(dataModel));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
