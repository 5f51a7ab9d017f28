package cn.fenrivo.blood.viewmodel;

/**
 * T is whatever the caller sends: string status codes or model objects.
 * The older screens' form of the view models' listener (base.IactionListener), to which it hands on.
 */
public interface IactionListener<T> extends cn.fenrivo.blood.viewmodel.base.IactionListener<T> {

    public void SuccessCallback(T result);

    public void FailCallback(String message);

    @Override
    default void successCallback(T backValue) {
        SuccessCallback(backValue);
    }

    @Override
    default void failCallback(String errcode) {
        FailCallback(errcode);
    }
}
