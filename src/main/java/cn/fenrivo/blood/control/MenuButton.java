/*
 * A Button whose XML attributes "Touch" and "Position", read with no namespace, name a method on
 * the current activity and an int to pass to it. On each ACTION_DOWN the button looks that method
 * up by reflection and calls it. No touch listener is set when "Touch" is absent.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.widget.utils.LogUtils;

import java.lang.reflect.Method;

public class MenuButton extends Button {
	
	public MenuButton(Context context, AttributeSet attrs){
		super(context, attrs);
		final String method = attrs.getAttributeValue(null, "Touch");
		final String position = attrs.getAttributeValue(null, "Position");
		LogUtils.i(method);
		LogUtils.i(position);
		if(method != null){
			this.setOnTouchListener(new OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = MotionEventCompat.getActionMasked(event);
					LogUtils.i(action);
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						//invokeMethod
						try {
			                // Class.forName on the activity's own class name yields that same
			                // class. getDeclaredMethod then finds only methods declared there, not
			                // inherited ones, that take exactly one int.
			                Class<?> activityClass = Class.forName(AppManager.getAppManager().currentActivity().getClass().getName());
			                
			                Method activityMethod = activityClass.getDeclaredMethod(method, int.class);
			                activityMethod.setAccessible(true);
			                activityMethod.invoke(AppManager.getAppManager().currentActivity(),Integer.parseInt(position));
			            } 
			            catch (Exception e) {
			                e.printStackTrace();
			            }
						break;

					default:
						break;
					}
					// Returning true for every event takes the whole gesture, so the button's
					// ordinary click handling is not reached.
					return true;
				}
			});
		}
	}
}
