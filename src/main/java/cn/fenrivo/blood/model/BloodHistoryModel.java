/*
 * Summarises a donor's history: whole blood and plasma totals, donation counts and a list of
 * donations. Each donation holds collections, a place, a serial and a conclusion code. The code
 * maps to a label, an icon, a longer description and a background shape. The constructor sets the
 * static isShenZhen flag from the current token's city, and DonateModel reads that flag to choose
 * a reduced label and colour set. A BloodHistoryModel must therefore be constructed before any
 * donation label is read, and the most recently constructed one decides the flag for every
 * instance.
 */
package cn.fenrivo.blood.model;

import android.content.res.Resources;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.model.base.BaseModel;

import java.util.List;

public class BloodHistoryModel extends BaseModel{
    public int wholeBloodAmount;
    public double plasmapheresisAmount;
    public int donationCount;
    public int wholeBloodCount;
    public int plasmapheresisCount;
    public List<DonateModel> donations;

    public BloodHistoryModel(){
        // Requires accessTokenModel and its city to be set; if either is null, this line throws
        // NullPointerException.
        isShenZhen = AppStates.getInstance().accessTokenModel.city.contains("深圳");
    }

    @Override
    public String toString()
    {
        return "BloodHistoryModel{" +
                "wholeBloodAmount=" + wholeBloodAmount +
                ", plasmapheresisAmount=" + plasmapheresisAmount +
                ", donationCount=" + donationCount +
                ", donations=" + donations +
                '}';
    }

    public class DonateModel extends BaseModel{
        public String donationDate = "";
        public List<CollectionModel> collections;
        public String conclusion;
        private String queryResult;
        public String donationPlace = "";
        public String donationSerial = "";

        public String stationName;
        /**
         * lastCollection, index, isShowRight, isLast and isDetailVisible are display state;
         * isDetailVisible stays null until someone assigns it.
         */
        public CollectionModel lastCollection;

        public int index;

        public boolean isShowRight = false;//右边是否显示竖线
        public boolean isLast = false;//是否该分组最后一个
        public ObservableBoolean isDetailVisible;

        @Override
        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DonateModel that = (DonateModel) o;

            // Donations are equal when their serials are equal or both are null; date, place and
            // conclusion are ignored.
            return !(donationSerial != null ? !donationSerial.equals(that.donationSerial) : that.donationSerial != null);

        }

        @Override
        public int hashCode()
        {
            // Uses the serial's hash, or 0 for a null serial, matching equals.
            return donationSerial != null ? donationSerial.hashCode() : 0;
        }

        public String getQueryResultText(){
            // The default covers a null conclusion and any code not listed. Under the Shenzhen
            // flag only "1" maps, so "2" reads "联系血站" there but "不合格" elsewhere.
            String result = "联系血站";
            if(conclusion != null){
                if(isShenZhen){
                    switch (conclusion){
                        case "1":
                            result = "合格";
                            break;
                    }
                }else{
                    switch (conclusion){
                        case "1":
                            result = "合格";
                            break;
                        case "2":
                            result = "不合格";
                            break;
                        case "4":
                            result = "检测中";
                            break;
                    }
                }
            }

            return result;
        }

        public Drawable getQueryResultDrawable(){
            Resources res = AppContext.getInstance().getResources();
            // Unlike the label and the colour, the icon ignores isShenZhen. Code "5" and unknown
            // codes both end on the contact icon.
            int id = R.drawable.ic_blood_result_contact_station;
            if(conclusion != null){
                switch (conclusion){
                    case "1":
                        id = R.drawable.ic_blood_result_pass;
                        break;
                    case "2":
                        id = R.drawable.ic_blood_result_fail;
                        break;
                    case "4":
                        id = R.drawable.ic_blood_result_testing;
                        break;
                    case "5":
                        id = R.drawable.ic_blood_result_contact_station;
                        break;
                }
            }

            // The drawable is resolved through the application-wide resources from AppContext, not
            // through a view's context.
            return res.getDrawable(id);
        }

        public String getQueryResultDescription(){
            // The description also ignores isShenZhen; code "5" repeats the default text.
            String result = "需联系血站\n请在工作日致电血站咨询";
            if(conclusion != null){
                switch (conclusion){
                    case "1":
                        result = "恭喜您！\n您的血液检测结果合格！";
                        break;
                    case "2":
                        result = "您的血液经检测不符合国家规定的血检标准！\n了解详细情况，请在工作日致电血站咨询";
                        break;
                    case "4":
                        result = "您的血液正在检测中\n结果一般在3-5个工作日内公布，请耐心等待。";
                        break;
                    case "5":
                        result = "需联系血站\n请在工作日致电血站咨询";
                        break;
                }
            }

            return result;
        }

        public Drawable getQueryResultColor(){
            Resources res = AppContext.getInstance().getResources();
            // Orange is the fallback for null, unknown, or (under the Shenzhen flag) any code
            // other than "1".
            int id = R.drawable.shape_big_radius_orange_background_nopad;
            if(conclusion != null){
                if(isShenZhen){
                    switch (conclusion){
                        case "1":
                            id = R.drawable.shape_big_radius_green_background_nopad;
                            break;
                    }
                }else{
                    switch (conclusion){
                        case "1":
                            id = R.drawable.shape_big_radius_green_background_nopad;
                            break;
                        case "2":
                            id = R.drawable.shape_big_radius_red_background_nopad;
                            break;
                        case "4":
                            id = R.drawable.shape_big_radius_blue_background_nopad;
                            break;
                    }
                }
            }

            return res.getDrawable(id);
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing BloodHistoryModel.
     */
    public class CollectionModel{
        public String donationType;
        public double amount;
    }

    /**
     * Static, so one value is shared by all instances and the constructor overwrites it.
     * Serialization skips static fields anyway, so transient adds nothing here.
     */
    public static transient boolean isShenZhen;
}
