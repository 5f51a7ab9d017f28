/*
 * Loads the page hierarchy from page_structure.xml in the assets into the static mainPageStru and
 * finds pages by id. initPageStructure must run before mainPageStru is read. It parses
 * synchronously with SAX, using start and end tag callbacks to build a main node that holds pages
 * groups, each holding page entries. getFragmentPageById then searches one level of a parent's
 * children.
 */
package cn.fenrivo.blood.app;

import android.content.Context;
import android.content.res.AssetManager;

import cn.fenrivo.blood.model.PageStructureModel;
import cn.fenrivo.widget.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 页面结构
 */

public class AppPageStructure {

    /**
     * Replaced each time a main element is parsed. It stays null if the asset cannot be opened, or
     * if parsing fails before main is reached.
     */
    public static PageStructureModel mainPageStru;

    public static final String FRAGMENT = "Fragment";
    public static final String ACTIVITY = "Activity";
    public static final String WEB = "Web";

    /**
     * Parse and I/O errors are printed rather than thrown, so callers must cope with a null or
     * partly built tree.
     */
    public static void initPageStructure(final Context gContext) {
        AssetManager assetManager = gContext.getAssets();
        String fileName = "page_structure.xml";
        InputStream input = null;
        try {
            input = assetManager.open(fileName);
            final String id = "id";
            final String name = "name";
            final String type = "type";
            final String className = "className";


            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Namespace awareness makes the parser fill in localName, which both switches rely on.
            spf.setNamespaceAware(true);
            SAXParser parser = spf.newSAXParser();
            // 用SAX解析，读到开始/结束标签时回调，构建main -> pages -> page的层级结构
            parser.parse(input, new DefaultHandler() {

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                    switch (localName) {
                        case "main":
                            mainPageStru = new PageStructureModel();
                            mainPageStru.setId(attributes.getValue(id));
                            mainPageStru.setName(attributes.getValue(name));
                            mainPageStru.setType(attributes.getValue(type));
                            // The lists are created by the enclosing start tag, so page must sit
                            // inside pages and pages inside main for the end tags to find them.
                            pagesList = new ArrayList<>();

                            break;
                        case "pages":
                            pageList = new ArrayList<>();
                            pages = new PageStructureModel();
                            pages.setId(attributes.getValue(id));
                            pages.setName(attributes.getValue(name));
                            pages.setType(attributes.getValue(type));

                            break;
                        case "page":
                            page = new PageStructureModel();
                            page.setId(attributes.getValue(id));
                            page.setName(attributes.getValue(name));
                            page.setType(attributes.getValue(type));

                            String _className = attributes.getValue(className);

                            if (!StringUtils.isEmpty(_className)) {
                                // With package cn.fenrivo.blood, className "Login" on an activity
                                // page becomes "cn.fenrivo.blood.activity.Login". Other types get
                                // no class name.
                                if (page.getType() == PageStructureModel.PageType.ACTIVITY) {
                                    page.setClassName(gContext.getPackageName() + ".activity." + _className);
                                } else if (page.getType() == PageStructureModel.PageType.FRAGMENT) {
                                    page.setClassName(gContext.getPackageName() + ".fragment." + _className);

                                }
                            }

                            break;
                        default:
                            break;
                    }
                }
                @Override
                public void endElement(String uri, String localName, String qName) throws SAXException {
                    // End tags attach each finished node to its parent's list, so children are
                    // kept in document order.
                    switch (localName) {
                        case "main":
                            // A main with no pages keeps the empty list made at its start tag
                            // rather than null.
                            mainPageStru.setChildList(pagesList);

                            break;
                        case "pages":
                            // A group with no page elements likewise keeps the empty list created
                            // when it opened.
                            pages.setChildList(pageList);
                            pagesList.add(pages);
                            pages = null;
                            break;
                        case "page":
                            pageList.add(page);
                            page = null;
                            break;

                        default:
                            break;
                    }
                }

                // Handler fields carry the node and lists being built from one callback to the
                // next.
                PageStructureModel page;
                List<PageStructureModel> pageList;
                PageStructureModel pages;
                List<PageStructureModel> pagesList;
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not parsing succeeded.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                input = null;
            }
        }
    }

    /**
     * 根据id获取需要跳入的fragPage
     *
     * @param parentPageModel 上次跳转的PageId
     * @param childId         需要跳转的childId
     * @return 返回需要跳转的PageModel
     */
    public static PageStructureModel getFragmentPageById(PageStructureModel parentPageModel, String childId) {
        PageStructureModel pageStructureModel = null;
        // Returns null when the parent is null, childId is null or empty, the parent reports no
        // children, or no child matches. Otherwise it returns the first child with an equal id.
        if (parentPageModel != null && !StringUtils.isEmpty(childId)) {
            if (parentPageModel.isHasChild()) {
                List<PageStructureModel> childList = parentPageModel.getChildList();
                // Only direct children are searched. For example, look up a pages id under
                // mainPageStru, then a page id under that result.
                for (PageStructureModel model : childList) {
                    if (childId.equals(model.getId())) {
                        pageStructureModel = model;
                        break;
                    }
                }
            }
        }
        return pageStructureModel;
    }

}
