/*
 * Holds the texts and click listener for a dialog with a single button.
 */
package cn.fenrivo.blood.model;

import android.view.View;

public class DialogTipsSingleBtnModel {

    public String tipsHeader;
    public String tipsDescription;
    public String tipsContent;
    public View.OnClickListener tipsClickListener;

    /**
     * Arguments come in the order header, content, description, which differs from the order the
     * fields are declared in.
     */
    public DialogTipsSingleBtnModel(View.OnClickListener tipsClickListener,
                                    String tipsHeader,String tipsContent,String tipsDescription) {
        this.tipsClickListener = tipsClickListener;
        this.tipsContent = tipsContent;
        this.tipsHeader = tipsHeader;
        this.tipsDescription = tipsDescription;
    }

    public DialogTipsSingleBtnModel(View.OnClickListener tipsClickListener,
                                    String tipsHeader,String tipsContent) {
        // Same as the four-argument form with the description left null.
        this(tipsClickListener,tipsHeader,tipsContent,null);
    }
}
