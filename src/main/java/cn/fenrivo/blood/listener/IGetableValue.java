/*
 * Generic single-method contract: an implementer returns a value of type T whenever it is asked.
 */
package cn.fenrivo.blood.listener;

public interface IGetableValue<T> {
    T getValue();
}
