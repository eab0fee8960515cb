/*
 * Mutable holder for one RSS item. All fields are strings, stored exactly as the setters pass
 * them, and any field that is not set stays null.
 */
package com.tools.weather.channelapi.model;

/**
 * One RSS item, filled by RssParser.
 */
public class NewsModel {

    private String title;
    private String link;
    /**
     * origLink, creator and contentEncoded have their own fields beside link, author and
     * description, so setting one never overwrites its counterpart.
     */
    private String origLink;
    private String description;
    private String pubDate;
    private String guid;
    private String author;
    private String creator;
    private String contentEncoded;
    /**
     * Stored as plain text; nothing here checks that it is a well-formed URL.
     */
    private String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOrigLink(String origLink) {
        this.origLink = origLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setContentEncoded(String contentEncoded) {
        this.contentEncoded = contentEncoded;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
