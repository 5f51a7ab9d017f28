/*
 * Pairs option text with an observable selection flag that bound views can watch.
 */
package cn.fenrivo.blood.model;

import android.databinding.ObservableBoolean;

public class SelectOptionModel {
	public ObservableBoolean obsIsSelect = new ObservableBoolean(false);

	public String itemText;
}
