/*
 * Holds one recommended item: an image URL, title, description, package name and link, set once in
 * the constructor and only read afterwards.
 */
package com.tools.weather.api.model;

public class RecommendModel {
    private String imgUrl;
    private String desc;
    private String title;
    private String packageName;
    private String url;

    /**
     * The arguments run imgUrl, title, desc, packageName, url, so callers must pass title before
     * desc.
     */
    public RecommendModel(String imgUrl,String title, String desc, String packageName, String url) {
        this.imgUrl = imgUrl;
        this.title=title;
        this.desc = desc;
        this.packageName = packageName;
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
