/*
 * Carries one home tab's data string, whether the tab is shown, and a source tag. PULL_DATA_TYPE
 * and JPUSH_DATA_TYPE are string constants for that tag, but setDataForSource stores any value
 * without checking it against them.
 */
package cn.fenrivo.blood.module.home;

import com.welvavik.lib.data.BasisItemData;

public class HomeTabModel extends BasisItemData {
    public static final String PULL_DATA_TYPE = "PULL_DATA_TYPE";
    public static final String JPUSH_DATA_TYPE = "JPUSH_DATA_TYPE";
    private String tabData;
    private boolean tabIsShow;
    private String dataForSource;

    public String getTabData() {
        return tabData;
    }

    public void setTabData(String tabData) {
        this.tabData = tabData;
    }

    public boolean isTabIsShow() {
        return tabIsShow;
    }

    public void setTabIsShow(boolean tabIsShow) {
        this.tabIsShow = tabIsShow;
    }

    public String getDataForSource() {
        return dataForSource;
    }

    public void setDataForSource(String dataForSource) {
        this.dataForSource = dataForSource;
    }

}
