/*
 * Pulls air-quality figures out of an HTML page by plain string searching, with no HTML parser.
 * For each of six marker attributes it finds the marker, takes the text between the next '>' and
 * the following '<', and stores it in one AqiData. Each field is read in its own try block, so a
 * malformed or non-numeric value only leaves that field unset. The returned list holds that single
 * AqiData when at least one field was read, and is empty otherwise.
 */
package com.tools.weather.channelapi;

import android.util.Log;

import com.tools.weather.channelapi.model.AqiData;

import java.util.ArrayList;
import java.util.List;

class AqiDataParser implements ChannelDataManager.ResponseParser<List<AqiData>> {
    /**
     * Cuts the air quality values out of the city page HTML
     *
     *       */
    final ChannelDataManager manager;

    AqiDataParser(ChannelDataManager manager) {
        this.manager = manager;
    }

    @Override
    public List<AqiData> parse(String response) {
        List<AqiData> list = new ArrayList<>();
        AqiData data = new AqiData();
        // A null response throws NullPointerException here; ApiResponseHandler catches it and
        // reports onError.
        StringBuilder builder = new StringBuilder(response);
        boolean found = false;
        // The value is cut from the last occurrence of the marker, so when the marker appears more
        // than once, the final one supplies the number.
        if(builder.indexOf("id='aqiwgtvalue'") != -1) {
            try {
                String tail = builder.substring(builder.lastIndexOf("id='aqiwgtvalue'"), builder.length());
                StringBuilder tailBuilder = new StringBuilder(tail);
                // Example: for the text id='aqiwgtvalue' title='x'>57</div>, the tail starts at
                // the marker, content becomes 57</div> after the first '>', and value becomes 57.
                String content = tailBuilder.substring(tailBuilder.indexOf(">") + 1, tailBuilder.length());
                StringBuilder contentBuilder = new StringBuilder(content);
                // If no '<' follows, indexOf returns -1 and substring throws, so this field is
                // left unset and the exception is only printed.
                String value = contentBuilder.substring(0, contentBuilder.indexOf("<"));
                Log.e("getAQIData", "++++++++++++++AQI++++++++++++++++" + value);
                // Integer.valueOf accepts only an optional sign and decimal digits, so text such
                // as "-" or "57.5" throws NumberFormatException, and setApi is skipped.
                data.setApi(Integer.valueOf(value));
                found = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Unlike the numeric fields, the description uses the first occurrence of its marker and
        // skips past the line-height div opening tag instead of the first '>'.
        if(builder.indexOf("id='aqiwgtinfo'") != -1) {
            try {
                String tail = builder.substring(builder.indexOf("id='aqiwgtinfo'"), builder.length());
                StringBuilder tailBuilder = new StringBuilder(tail);
                String content = tailBuilder.substring(tailBuilder.indexOf("<div style='line-height:1.1'>") + "<div style='line-height:1.1'>".length(), tailBuilder.length());
                StringBuilder contentBuilder = new StringBuilder(content);
                String value = contentBuilder.substring(0, contentBuilder.indexOf("<"));
                Log.e("getAQIData", "+++++++++++++++AQI desc+++++++++++++++" + value);
                data.setApiDesc(value);
                found = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // PM2.5, PM10, O3 and SO2 follow the same steps as the index value, each converted to an
        // integer by its own setter.
        if(builder.indexOf("id='cur_pm25'") != -1) {
            try {
                String tail = builder.substring(builder.lastIndexOf("id='cur_pm25'"), builder.length());
                StringBuilder tailBuilder = new StringBuilder(tail);
                String content = tailBuilder.substring(tailBuilder.indexOf(">") + 1, tailBuilder.length());
                StringBuilder contentBuilder = new StringBuilder(content);
                String value = contentBuilder.substring(0, contentBuilder.indexOf("<"));
                Log.e("getAQIData", "+++++++++++++++PM 2.5+++++++++++++++" + value);
                data.setPm25(Integer.valueOf(value));
                found = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(builder.indexOf("id='cur_pm10'") != -1) {
            try {
                String tail = builder.substring(builder.lastIndexOf("id='cur_pm10'"), builder.length());
                StringBuilder tailBuilder = new StringBuilder(tail);
                String content = tailBuilder.substring(tailBuilder.indexOf(">") + 1, tailBuilder.length());
                StringBuilder contentBuilder = new StringBuilder(content);
                String value = contentBuilder.substring(0, contentBuilder.indexOf("<"));
                Log.e("getAQIData", "+++++++++++++++PM 10+++++++++++++++" + value);
                data.setPm10(Integer.valueOf(value));
                found = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(builder.indexOf("id='cur_o3'") != -1) {
            try {
                String tail = builder.substring(builder.lastIndexOf("id='cur_o3'"), builder.length());
                StringBuilder tailBuilder = new StringBuilder(tail);
                String content = tailBuilder.substring(tailBuilder.indexOf(">") + 1, tailBuilder.length());
                StringBuilder contentBuilder = new StringBuilder(content);
                String value = contentBuilder.substring(0, contentBuilder.indexOf("<"));
                Log.e("getAQIData", "+++++++++++++++O3+++++++++++++++" + value);
                data.setO3(Integer.valueOf(value));
                found = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(builder.indexOf("id='cur_so2'") != -1) {
            try {
                String tail = builder.substring(builder.lastIndexOf("id='cur_so2'"), builder.length());
                StringBuilder tailBuilder = new StringBuilder(tail);
                String content = tailBuilder.substring(tailBuilder.indexOf(">") + 1, tailBuilder.length());
                StringBuilder contentBuilder = new StringBuilder(content);
                String value = contentBuilder.substring(0, contentBuilder.indexOf("<"));
                Log.e("getAQIData", "+++++++++++++++SO2+++++++++++++++" + value);
                data.setSo2(Integer.valueOf(value));
                found = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // found is set only after a setter succeeds, so a page with no markers, or none parseable,
        // yields an empty list instead of an AqiData with unset fields.
        if(found) {
            list.add(data);
        }

        return list;
    }


}
