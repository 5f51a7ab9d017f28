package com.baidu.location;

/**
 * Stand-in for Baidu location's Poi: a place near a fix (a bean, so fixes can be cached as JSON).
 */
public class Poi {
    private String id;
    private String name;
    private double rank;

    public Poi() {
    }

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

    public double getRank() {
        return rank;
    }

    public void setRank(double rank) {
        this.rank = rank;
    }
}
