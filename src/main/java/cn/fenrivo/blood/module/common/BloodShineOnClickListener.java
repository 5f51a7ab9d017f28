/*
 * Lets subclasses veto a ShineButton click. When onBeforeClick returns true the click is
 * swallowed; otherwise the base click runs first and onAfterClick follows it.
 */
package cn.fenrivo.blood.module.common;

import android.view.View;

import com.welvavik.lib.view.shinebutton.ShineButton;

/**
 * Title: ShineButton 点击事件，onBeforeClick 返回 true 时拦截本次点击
 *
 */
public abstract class BloodShineOnClickListener extends ShineButton.OnButtonClickListener {

    @Override
    public void onClick(View view) {
        boolean isClick = onBeforeClick(view);
        if (!isClick) {
            super.onClick(view);
            onAfterClick(view);
        }

    }

    public abstract boolean onBeforeClick(View view);

    public abstract void onAfterClick(View view);

}
