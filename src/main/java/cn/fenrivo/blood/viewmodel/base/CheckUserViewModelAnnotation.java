/*
 * Runtime-retained method annotation carrying an optional field name, empty by default, readable
 * through reflection.
 */
package cn.fenrivo.blood.viewmodel.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@interface CheckUserViewModelAnnotation {
    String fieldName() default "";
}
