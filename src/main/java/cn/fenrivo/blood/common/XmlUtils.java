/*
 * Fills a new instance of a class from an XML stream with PULL parsing. Each start tag whose name
 * matches a public List field appends a map of that element's attributes to the list; other tags
 * are skipped, so nesting depth does not matter.
 */
package cn.fenrivo.blood.common;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * XML with PULL parsing.
 */
public class XmlUtils {

    /**
     * Reads the stream into a new instance of cls: each element named like a public List field of
     * cls adds the map of its attributes (name to value) to that list, in document order.
     */
    @SuppressWarnings("unchecked")
    public static Object xml2List(InputStream is, Class<?> cls) throws IOException {
        try {
            // Needs an accessible no-argument constructor; otherwise the failure becomes
            // IllegalArgumentException.
            Object model = cls.newInstance();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                Field field;
                try {
                    // getField finds only public fields, inherited ones included; an unmatched tag
                    // name is skipped.
                    field = cls.getField(parser.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                if (!List.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                // An existing list is appended to; a null list is replaced by a new one stored in
                // the field.
                List<Map<String, String>> list = (List<Map<String, String>>) field.get(model);
                if (list == null) {
                    list = new ArrayList<>();
                    field.set(model, list);
                }
                // Example: <item id="1" name="a"/> with a public List item adds {id=1, name=a},
                // keeping attribute order.
                Map<String, String> attributes = new LinkedHashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                list.add(attributes);
            }
            return model;
        } catch (XmlPullParserException e) {
            // Malformed XML surfaces as the declared IOException.
            throw new IOException(e);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
