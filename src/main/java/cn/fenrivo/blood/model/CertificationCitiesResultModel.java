/*
 * Holds the certification result as two lists, matched by index, that both start empty.
 */
package cn.fenrivo.blood.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The certification list as returned: one certification per city, paired by position.
 */
public class CertificationCitiesResultModel {

    /**
     * Starting empty lets callers iterate without a null check, unless a setter stores null;
     * nothing checks that the two lists have equal sizes.
     */
    private List<CertificationCityModel> certificationCities = new ArrayList<>();
    private List<String> city = new ArrayList<>();

    public List<CertificationCityModel> getCertificationCities() {
        return certificationCities;
    }

    public void setCertificationCities(List<CertificationCityModel> certificationCities) {
        this.certificationCities = certificationCities;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }
}
