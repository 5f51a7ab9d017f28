package cn.fenrivo.blood.module.home.home;

import com.welvavik.lib.data.BasisItemData;

/**
 * A quick-entry icon of the home page and the page it opens.
 */
public class QuickEntryModel extends BasisItemData {
    private String name;
    private String logoUrl;
    private String url;
    private boolean hasToken;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasToken() {
        return hasToken;
    }
}
