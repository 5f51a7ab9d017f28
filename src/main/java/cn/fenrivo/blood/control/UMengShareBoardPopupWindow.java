/*
 * A plain PopupWindow subclass with no added fields, constructors or behavior.
 */
package cn.fenrivo.blood.control;

import android.widget.PopupWindow;

public class UMengShareBoardPopupWindow extends PopupWindow {

}
