/*
 * Holds one dictionary entry from the server. Each @SerializedName maps a camelCase JSON key onto
 * a capitalised field, for example "stationId" into StationID.
 */
package cn.fenrivo.blood.model;

import com.google.gson.annotations.SerializedName;

public class BloodDictionaryModel {
    /**
     * The key strings must match the JSON exactly; once a field is annotated, its Java name plays
     * no part in the mapping.
     */
    @SerializedName("stationId")
    public int StationID;
    @SerializedName("id")
    public int PK_ID;

    /**
     * 字典项名称
     */
    @SerializedName("dictName")
    public String DictName;

    /**
     * 字典项描述
     */
    @SerializedName("dictDecription")
    public String DictDecription;

    /**
     * 字典项ID（无用）
     */
    @SerializedName("dictType")
    public String DictType;

    /**
     * 字典顺序
     */
    @SerializedName("dictOrder")
    public String DictOrder;

    /**
     * 父字典项ID
     */
    @SerializedName("dictParentId")
    public String DictParentID;

    /**
     * 是否是默认选项
     */
    @SerializedName("isDefault")
    public String IsDefault;

}
