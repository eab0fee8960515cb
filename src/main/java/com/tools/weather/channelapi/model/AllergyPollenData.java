/*
 * Holds three pollen readings, one each for grass, trees and weeds, as strings with no parsing or
 * checking, so callers get back exactly what was set.
 */
package com.tools.weather.channelapi.model;

public class AllergyPollenData {

    private String grass;//		草
    private String tree;//            	树
    private String weed;//	               	杂草

    public String getGrass() {
        return grass;
    }

    public String getTree() {
        return tree;
    }

    public String getWeed() {
        return weed;
    }

    public void setGrass(String grass) {
        this.grass = grass;
    }

    public void setTree(String tree) {
        this.tree = tree;
    }

    public void setWeed(String weed) {
        this.weed = weed;
    }
}
