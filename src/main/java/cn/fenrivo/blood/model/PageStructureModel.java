/*
 * Describes one page in a tree of pages: an id, a name, a PageType, a class name and an optional
 * list of child pages. setChildList keeps the hasChild flag in step with the list, and both lookup
 * methods test that flag before walking children. getChildById searches two levels below this
 * node, while getFragmentPageById searches only direct children and requires this node to be the
 * main-activity entry, found by comparing with a string resource. PageType turns the numeric codes
 * 0, 1 and 2, given as int or String, into enum values.
 */
package cn.fenrivo.blood.model;

import android.content.Context;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.base.BaseModel;
import cn.fenrivo.widget.utils.StringUtils;

import java.util.List;

public class PageStructureModel extends BaseModel {

    private String id;                                 //页面id
    private String name;                               //页面名称
    /**
     * Defaults to ACTIVITY, so an instance has a type until a setter replaces it.
     */
    private PageType type = PageType.ACTIVITY;         //页面类型
    private List<PageStructureModel> childList;        //子页面列表
    /**
     * Both lookup methods test this flag rather than the list; setChildList recomputes it, while
     * setHasChild overwrites it without looking at childList.
     */
    private boolean hasChild;                          //是否有子列表
    private String className;                          //类名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PageType getType() {
        return type;
    }

    public void setType(PageType type) {
        this.type = type;
    }

    /**
     * Unknown codes fall back to ACTIVITY through PageType.castEnum, e.g. 5 gives ACTIVITY.
     */
    public void setType(int typeInt) {
        this.type = PageType.castEnum(typeInt);
    }

    /**
     * Takes the code as text, so "1" gives FRAGMENT; castEnum switches on the string, which must
     * not be null.
     */
    public void setType(String typeString) {
        this.type = PageType.castEnum(typeString);
    }

    public List<PageStructureModel> getChildList() {
        return childList;
    }

    public void setChildList(List<PageStructureModel> childList) {
        this.childList = childList;
        // Derives the flag from the new list, so a null or empty list leaves hasChild false.
        this.hasChild = ObjectUtils.notEmpty(childList);
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }


    /**
     * 根据ID获取相关页面信息Model (查找子页面及其下一层子页面)
     *
     * @param mContext 不能为空,否则要脱裤子放屁了
     * @param _id      不能为空
     * @return 目标Model, id为ActivityMain时返回自身
     */
    public PageStructureModel getChildById(Context mContext, String _id) {
        PageStructureModel model = null;

        if (StringUtils.isEmpty(_id))
            return null;

        // The main-activity id is compared with a string resource rather than with any child, and
        // it returns this node itself.
        if (mContext.getResources().getString(R.string.activity_main).equals(_id))
            return this;

        // For each child, its own id is checked first and then its direct children, before moving
        // to the next child; e.g. looking for B where B is a child of A finds it before A's next
        // sibling is visited.
        if (this.hasChild) {
            for (PageStructureModel pageStructureModel : this.childList) {
                if (_id.equals(pageStructureModel.getId())) {
                    return pageStructureModel;
                }
                // A grandchild's children are never visited, so an id three levels down returns
                // null.
                if (pageStructureModel.hasChild && pageStructureModel.getChildList() != null) {
                    for (PageStructureModel fPageModel : pageStructureModel.getChildList()) {
                        if (_id.equals(fPageModel.getId())) {
                            return fPageModel;
                        }
                    }
                }
            }
        }

        // Reached when nothing matched; model is never reassigned, so this returns null.
        return model;
    }


    /**
     * 根据fragmentId遍历获取相关FragmentModel 要求当前页面必须是ActivityMain
     *
     * @param mContext   不能为空
     * @param _fragmentId 不能为空
     * @return 指定的Model
     */
    public PageStructureModel getFragmentPageById(Context mContext, String _fragmentId) throws RuntimeException{
        PageStructureModel model = null;

        // This node's id must equal the main-activity string resource, otherwise the call throws
        // instead of returning null.
        if (StringUtils.isEmpty(this.id) || !mContext.getResources().getString(R.string.activity_main).equals(this.id)) {
            throw new RuntimeException("传入的Id要是ActivityMain下的子id");
        }

        // An empty fragment id returns null without searching.
        if (StringUtils.isEmpty(_fragmentId)){
            return model;
        }

        // Only direct children are compared, unlike getChildById.
        if (this.hasChild) {
            for (PageStructureModel pageStructureModel : this.childList) {
                if (_fragmentId.equals(pageStructureModel.getId())) {
                    return pageStructureModel;
                }
            }
        }

        return model;
    }


    /**
     * Each constant carries the numeric code that castEnum maps back from.
     */
    public static enum PageType {
        ACTIVITY(0),
        FRAGMENT(1),
        WEB(2);

        private int type;

        private PageType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Starts from ACTIVITY, so the default branch returns it for any code outside 0 to 2, e.g.
         * -1 or 3.
         */
        public static PageType castEnum(int typeInt) {
            PageType type = ACTIVITY;

            switch (typeInt) {
                case 0:
                    type = ACTIVITY;
                    break;
                case 1:
                    type = FRAGMENT;
                    break;
                case 2:
                    type = WEB;
                    break;
                default:
                    break;
            }

            return type;
        }

        /**
         * Same mapping as the int form but on text; " 1" or "01" match no case and give ACTIVITY.
         */
        public static PageType castEnum(String typeString) {
            PageType type = ACTIVITY;

            switch (typeString) {
                case "0":
                    type = ACTIVITY;
                    break;
                case "1":
                    type = FRAGMENT;
                    break;
                case "2":
                    type = WEB;
                    break;
                default:
                    break;
            }

            return type;
        }
    }

}
