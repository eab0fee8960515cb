/*
 * Turns a response string into a list of NewsModel by delegating to RssParser.parseNews, unlike
 * the other parsers here, which decode JSON through GsonHelper.
 */
package com.tools.weather.channelapi;

import com.tools.weather.channelapi.model.NewsModel;
import com.tools.weather.channelapi.util.RssParser;

import java.util.List;

class NewsParser implements ChannelDataManager.ResponseParser<List<NewsModel>> {
    final ChannelDataManager manager;

    NewsParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<NewsModel> parse(String response) {
        return RssParser.parseNews(response);
    }
}
