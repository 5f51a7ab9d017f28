/*
 * Copies values from one object into another by matching the source's declared fields to the
 * target's one-argument setters. Only fields and methods declared on the runtime classes
 * themselves are seen, not inherited ones.
 */
package cn.fenrivo.blood.common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ModelCopyUtils {

    public <T> void copyModel(T dataModel, T tagetModel) {
        Field[] sourceFields = dataModel.getClass().getDeclaredFields();
        Method[] targetMethods = tagetModel.getClass().getDeclaredMethods();
        try {
            for (int i = 0; i < sourceFields.length; i++) {
                Field field = sourceFields[i];
                field.setAccessible(true);
                String fieldName = field.getName();
                for (int j = 0; j < targetMethods.length; j++) {
                    Method method = targetMethods[j];
                    String methodName = method.getName();
                    if (methodName.length() <= 3 || !methodName.startsWith("set") || method.getParameterTypes().length != 1) {
                        continue;
                    }
                    Character first = methodName.charAt(3);
                    // The name after "set", with its first letter lowercased, must equal the field
                    // name, so setContactName matches contactName.
                    if (methodName.substring(3, methodName.length()).replaceFirst(first.toString(), first.toString().toLowerCase()).equals(fieldName)) {
                        method.setAccessible(true);
                        method.invoke(tagetModel, sourceFields[i].get(dataModel));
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
