package cn.fenrivo.blood.viewmodel;

/**
 * T is whatever the caller sends: string status codes or model objects.
 */
public interface IactionListener<T> {

    public void SuccessCallback(T result);

    public void FailCallback(String message);
}
