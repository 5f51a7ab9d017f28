/*
 * Shared base that makes models observable for data binding and Java-serializable.
 */
package cn.fenrivo.blood.model.base;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class BaseModel extends BaseObservable implements Serializable {
}
