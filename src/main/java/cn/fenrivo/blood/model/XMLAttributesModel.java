/*
 * Holds bloodtype and sex option lists, each entry a string-to-string map.
 */
package cn.fenrivo.blood.model;

import java.util.List;
import java.util.Map;

public class XMLAttributesModel {
    public List<Map<String, String>> bloodtype;
    public List<Map<String, String>> sex;
}
