/*
 * Represents one selectable appointment area with a name, a creation time string, an id and an
 * observable selection flag for list UI. Equality and hashing use only the id, so the selection
 * state and the name do not affect lookups.
 */
package cn.fenrivo.blood.model;

import android.databinding.ObservableBoolean;

import cn.fenrivo.blood.model.base.BaseModel;

public class AppointmentAreaModel extends BaseModel
{
    private String areaName;
    private String createTime;
    private Integer id;

    /**
     * Starts false with the no-argument constructor; the three-argument constructor sets it from
     * isSelect.
     */
    public ObservableBoolean obsSelect = new ObservableBoolean(false);

    public AppointmentAreaModel()
    {
    }

    public AppointmentAreaModel(String areaName, Integer id, boolean isSelect)
    {
        this.areaName = areaName;
        this.id = id;
        this.obsSelect.set(isSelect);
    }

    public String getAreaName()
    {
        return areaName;
    }

    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppointmentAreaModel that = (AppointmentAreaModel) o;

        // Two areas are equal when both ids are null or the ids are equal under Integer.equals. A
        // reloaded area with the same id therefore matches one already held in a collection.
        return (this.getId() == null && that.getId() == null || this.getId() != null && this.getId().equals(that.getId()));

    }

    @Override
    public int hashCode()
    {
        // Null ids hash to 0; otherwise the id is multiplied by 7, so id 3 gives 21. Large ids
        // wrap on int overflow, which still stays consistent with equals.
        return (this.getId() == null ? 0 : this.getId() * 7);
    }
}
