/*
 * Marks a field or type with a list of strings that stays readable through reflection at runtime.
 */
package cn.fenrivo.blood.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * field mapping annotation for serializable
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.TYPE})
public @interface FieldMappingAnnotation {
    String []  value();

}
