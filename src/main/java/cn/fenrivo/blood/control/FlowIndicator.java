/*
 * ViewFlow switch listener that is also handed its ViewFlow and scroll values.
 */
package cn.fenrivo.blood.control;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	public void setViewFlow(ViewFlow view);

	public void onScrolled(int h, int v, int oldh, int oldv);

}
