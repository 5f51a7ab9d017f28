/*
 * Declares two no-argument callbacks, onActive and onBack, for implementers to receive.
 */
package cn.fenrivo.blood.listener;

/**
 * app在前后台切换的监听
 */
public interface IAppActiveListener {
    void onActive();
    void onBack();
}
