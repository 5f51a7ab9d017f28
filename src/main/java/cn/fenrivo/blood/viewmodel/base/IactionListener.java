/*
 * A two-way callback that reports either a typed result or an error code string.
 */
package cn.fenrivo.blood.viewmodel.base;

public interface IactionListener<T> {
    void successCallback(T backValue);
    void failCallback(String errcode);
}
