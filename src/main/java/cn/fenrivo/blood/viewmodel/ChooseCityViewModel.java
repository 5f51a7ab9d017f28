/*
 * Builds the data for a city picker from two sources. readCities parses a bundled XML asset with
 * SAX into per-letter sections (sortListModelList) and a flat list of all cities (sourceDateList).
 * getHotCity fetches popular cities from the server and puts them in front as a "#热门" section.
 * Both methods write into the same public lists, and nothing here clears sortListModelList or
 * sourceDateList, so each extra call appends again.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.content.res.AssetManager;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.ChooseCityDao;
import cn.fenrivo.blood.model.ChooseCityModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.SortListModel;
import cn.fenrivo.blood.model.SortModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.Header;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ChooseCityViewModel extends BaseViewModel {

    public static final String SELECT_CITY_FLAG = "select_city_flag";
    /**
     * 热门城市 字段
     */
    public static final String HOT_CITY_FLAG = "hot_city_flag";

    /**
     * Holds the latest parsed server list; HotCityList is a separate list whose contents are
     * replaced with it on each non-empty response.
     */
    public List<ChooseCityModel> hotCity;// 热门城市

    public List<ChooseCityModel> HotCityList = new ArrayList<>();

    public List<SortModel> sourceDateList = new ArrayList<>();

    public List<SortListModel> sortListModelList = new ArrayList<>();

    public ChooseCityViewModel(Context _context) {
        super(_context);
    }

    public void readCities() {
        AssetManager assetManager = gContext.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("cities.xml");
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // The handler switches on localName, which a parser fills only with namespaces on.
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            // The handler keeps the section and city currently being built in its fields, and
            // startReadCity marks that text events belong to a city element.
            DefaultHandler handler = new DefaultHandler() {
                SortListModel sortListModel;
                boolean startReadCity = false;
                SortModel sortModel;
                List<ChooseCityModel> sortList;

                @Override
                public void startElement(String uri, String localName,
                                         String qName, Attributes attributes) throws SAXException {

                    // Elements other than section and city are ignored, so any wrapping root tag
                    // passes through untouched.
                    switch (localName) {
                        /**
                         * 开始读区一个字母开头的城市
                         */
                        case "section":
                            sortListModel = new SortListModel();
                            sortListModel.setSortLetters(attributes
                                    .getValue("letter"));
                            sortList = new ArrayList<>();// 重新定义地址，不然sortListModel指向的同一个地址。
                            sortListModel.setSortList(sortList);
                            break;
                        /**
                         * 填充城市model
                         */
                        case "city":
                            startReadCity = true;
                            sortModel = new SortModel();
                            sortModel.setPinyin(attributes.getValue("pinyin"));
                            // A city takes its letter from the enclosing section, so city elements
                            // must sit inside a section; otherwise sortListModel is null and the
                            // resulting exception, caught below, ends the parse.
                            sortModel.setSortLetters(sortListModel
                                    .getSortLetters());
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void characters(char[] ch, int start, int length)
                        throws SAXException {
                    // Text is recorded only between a city's start and end tags, so whitespace and
                    // text outside city elements are skipped.
                    if (startReadCity) {
                        String data = new String(ch, start, length);
                        ChooseCityModel chooseCityModel = new ChooseCityModel();
                        chooseCityModel.city = data;
                        sortList.add(chooseCityModel);
                        sortModel.setName(data);// 同时为sortModel 赋值
                    }
                }

                @Override
                public void endElement(String uri, String localName,
                                       String qName) throws SAXException {
                    switch (localName) {
                        case "section":
                            // A section is added at its end tag, after all of its cities have gone
                            // into its sortList.
                            sortListModelList.add(sortListModel);
                            break;
                        case "city":
                            sourceDateList.add(sortModel);
                            // Clearing the flag here stops text that follows a city, before the
                            // next one starts, from being recorded as a city.
                            startReadCity = false;

                            break;

                        default:
                            break;
                    }
                }
            };
            // Parsing runs on the calling thread and finishes before readCities returns.
            parser.parse(inputStream, handler);
        } catch (Exception e) {
            // 读取失败时忽略
        } finally {
            // The stream is closed whether parsing succeeded or not; after a failure the lists
            // keep whatever was parsed before it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private ChooseCityDao dao = new ChooseCityDao();

    public static final String GET_HOT_CITY_SUCCESS = "get_hot_city_success";
    public static final String GET_HOT_CITY_FAIL = "get_hot_city_fail";
    /**
     * 热门城市
     */
    public void getHotCity() {
        dao.getHotCityData(new ApiHttpResponseHandler(gContext){
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                hotCity = JSON.parseArray(result, ChooseCityModel.class);
                // A null or empty response changes nothing and sends no callback.
                if (hotCity != null && hotCity.size() > 0) {
                    HotCityList.clear();
                    HotCityList.addAll(hotCity);
                    SortListModel sortListModel = new SortListModel();
                    sortListModel.setSortLetters("#热门");
                    // The hot section shares the hotCity list object itself, not HotCityList.
                    sortListModel.setSortList(hotCity);
                    // Inserting at index 0 puts hot cities ahead of the alphabetical sections
                    // whether readCities ran before or after this response.
                    sortListModelList.add(0, sortListModel);
                    iactionListener.successCallback(GET_HOT_CITY_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // The base handler's failure handling runs before the fail tag reaches the
                // listener.
                super.onFailureResult(httpResultModel);
                iactionListener.failCallback(GET_HOT_CITY_FAIL);
            }
        });
    }
}
