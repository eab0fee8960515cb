/*
 * Turns RSS XML text into a list of NewsModel objects. parseNews builds a DOM document from the
 * string's UTF-8 bytes, walks every item element, and copies the text of known child tags and the
 * enclosure URL into a new NewsModel for each item. Any exception is printed and the items built
 * before it are returned, so the result is never null but may be empty or partial.
 */
package com.tools.weather.channelapi.util;

import com.tools.weather.channelapi.model.NewsModel;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RssParser {

    public static List<NewsModel> parseNews(String xml) {
        List<NewsModel> newsModels = new ArrayList<>();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // 不加载外部实体（解析器不支持时忽略）
            try {
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = dbf.newDocumentBuilder();
            // A null xml string throws here, and the catch returns an empty list.
            Document doc = db.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            // getElementsByTagName searches all descendants, so item elements at any depth are
            // collected in document order.
            NodeList items = doc.getDocumentElement().getElementsByTagName("item");
            for (int index = 0; index < items.getLength(); index++) {
                Node currentItem = items.item(index);
                NodeList currentItemChilds = currentItem.getChildNodes();
                final int childCount = currentItemChilds.getLength();
                NewsModel news = new NewsModel();
                for (int j = 0; j < childCount; j++) {
                    final Node childNode = currentItemChilds.item(j);
                    final String currentTag = childNode.getNodeName();
                    // Only the first child node's value is read, so an element whose text is split
                    // across several nodes contributes just the first piece.
                    Node child = childNode.getFirstChild();
                    if (child != null) {
                        final String val = child.getNodeValue();
                        // Prefixed names such as feedburner:origLink are matched literally, since
                        // DocumentBuilderFactory is not namespace-aware by default.
                        if ("feedburner:origLink".equals(currentTag)) {
                            // Link-like values (origLink, link, guid) are trimmed of surrounding
                            // whitespace; text fields such as title and description are kept as
                            // they are.
                            news.setOrigLink(val.trim());
                        } else if ("title".equals(currentTag)) {
                            news.setTitle(val);
                        } else if ("link".equals(currentTag)) {
                            news.setLink(val.trim());
                        } else if ("description".equals(currentTag)) {
                            news.setDescription(val);
                        } else if ("pubDate".equals(currentTag)) {
                            news.setPubDate(val);
                        } else if ("guid".equals(currentTag)) {
                            news.setGuid(val.trim());
                        } else if ("author".equals(currentTag)) {
                            news.setAuthor(val);
                        } else if ("dc:creator".equals(currentTag)) {
                            news.setCreator(val);
                        } else if ("content:encoded".equals(currentTag)) {
                            news.setContentEncoded(val);
                        }
                    }
                    // Checked outside the null test so that an empty enclosure element, which has
                    // no first child, still yields its url attribute; a missing attribute gives an
                    // empty string.
                    if ("enclosure".equals(currentTag)) {
                        Element element = (Element) childNode;
                        news.setImageUrl(element.getAttribute("url"));
                    }
                }
                // Every item is added, even one with no recognized tags, which leaves its fields
                // unset.
                newsModels.add(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newsModels;
    }
}
