/*
 * Annotation kept at runtime for fields and types, carrying one string value that reflection can
 * read; the value is empty by default.
 */
package cn.fenrivo.widget.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.TYPE})
public @interface BaseAnnotation {

    public String value() default "";
}
