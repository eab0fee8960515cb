// Stand-in for the remote weather APIs, used by the tests and the start command: builds each answer of
// standin.WeatherServer (OpenWeatherMap-style JSON, AccuWeather-style JSON, accuwxturbo XML, channel API JSON) from the request
// and the cities of cities.json, with times relative to now in each city's time zone.
package standin;

import standin.WeatherServer.*;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Feeds {
    private static final long HOUR = 3600, STEP = 3 * HOUR;
    private static final double SYNODIC_MONTH = 29.530588853;
    private static final long NEW_MOON_2000 = 947182440L; // 2000-01-06T18:14Z
    private static final DateTimeFormatter ISO = fmt("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final DateTimeFormatter GEONAMES = fmt("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter OWM_TXT = fmt("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter US_DATE = fmt("MM/dd/yyyy");
    private static final DateTimeFormatter US_TIME = fmt("hh:mm a");
    private static final DateTimeFormatter US_HOUR = fmt("hh a");
    private static final DateTimeFormatter US_FULL = fmt("MM/dd/yyyy hh:mm:ss a");
    private static final DateTimeFormatter DAY_NAME = fmt("EEEE");
    private static final DateTimeFormatter ZONE_ABBR = fmt("zzz");
    private static final DateTimeFormatter UV_DAY = fmt("EEE, MMM d");
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    private final Data data;

    Feeds(Data data) {
        this.data = data;
    }

    // ---------------------------------------------------------------- OpenWeatherMap-style (api.ApiGateway)

    /** data/2.5/weather -> api.model.WeatherModel */
    Map<String, Object> owmCurrent(City c, String units) {
        long now = now();
        Current cur = c.current;
        Day d0 = day(c, 0);
        Condition k = cond(cur.condition);
        long[] sun = sun(c, today(c));
        // rain.1h and rain.3h are the day's rain, at least 0.5 mm, divided by 24 and by 8 whenever
        // the condition is rain or thunderstorm. For example, 12 mm gives 0.5 and 1.5. The real
        // current weather reports measured amounts instead.
        return obj("coord", obj("lon", c.lon, "lat", c.lat),
                "weather", owmWeather(k, isDay(c, now)),
                "base", "stations",
                "main", obj("temp", owmTemp(cur.temp, units), "feels_like", owmTemp(cur.feelsLike, units),
                        "temp_min", owmTemp(d0.min, units), "temp_max", owmTemp(d0.max, units),
                        "pressure", (int) Math.round(cur.pressure), "humidity", cur.humidity),
                "visibility", cur.visibility,
                "wind", obj("speed", owmSpeed(cur.windSpeed, units), "deg", cur.windDeg, "gust", owmSpeed(cur.windGust, units)),
                "clouds", obj("all", cur.clouds),
                "rain", rainy(k) ? obj("1h", r2(Math.max(d0.rain, 0.5) / 24), "3h", r2(Math.max(d0.rain, 0.5) / 8)) : null,
                "dt", now,
                "sys", obj("type", 1, "country", c.country, "sunrise", sun[0], "sunset", sun[1]),
                "timezone", offset(c, now).getTotalSeconds(),
                "id", c.id, "name", c.name, "cod", 200);
    }

    /** data/2.5/forecast -> api.model.WeatherHoursModel: cnt entries 3 h apart from the next full hour. */
    Map<String, Object> owmHourly(City c, String units, int cnt) {
        // Entries start at the next full hour and step 3 h, so they can fall at 14:00, 17:00 and
        // so on, while the OpenWeatherMap 3-hour forecast puts its entries on 00, 03, 06 … UTC
        // slots. cnt is not capped here, where the real service returns at most 40 entries. Past
        // the data file's hourly rows, the rows repeat from the first.
        long start = firstHour(now());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < cnt; i++) {
            long t = start + i * STEP;
            Hour h = hour(c, i);
            Day d = day(c, dayIndex(c, t));
            Condition k = cond(h.condition);
            boolean day = isDay(c, t);
            // Pressure is the forecast day's single value, visibility is always 10000 and gust is
            // always 1.5 × the wind speed. These stay flat across a day, whereas the real forecast
            // gives each 3-hour entry its own values.
            list.add(obj("dt", t,
                    "main", obj("temp", owmTemp(h.temp, units), "feels_like", owmTemp(h.feelsLike, units),
                            "temp_min", owmTemp(h.temp, units), "temp_max", owmTemp(h.temp, units),
                            "pressure", d.pressure, "sea_level", d.pressure, "grnd_level", d.pressure - 4,
                            "humidity", h.humidity, "temp_kf", 0),
                    "weather", owmWeather(k, day),
                    "clouds", obj("all", h.clouds),
                    "wind", obj("speed", owmSpeed(h.windSpeed, units), "deg", h.windDeg, "gust", owmSpeed(h.windSpeed * 1.5, units)),
                    "visibility", 10000,
                    "pop", h.pop / 100.0,
                    "rain", rainy(k) ? obj("3h", r2(Math.max(d.rain, 0.5) / 8)) : null,
                    "sys", obj("pod", day ? "d" : "n"),
                    "dt_txt", OWM_TXT.format(Instant.ofEpochSecond(t).atZone(ZoneOffset.UTC))));
        }
        long[] sun = sun(c, today(c));
        return obj("cod", "200", "message", 0, "cnt", cnt, "list", list,
                "city", obj("id", c.id, "name", c.name, "coord", obj("lat", c.lat, "lon", c.lon), "country", c.country,
                        "population", 0, "timezone", offset(c, now()).getTotalSeconds(), "sunrise", sun[0], "sunset", sun[1]));
    }

    /** data/2.5/forecast/daily -> api.model.WeatherDailyModel: cnt days from today (local noon). */
    Map<String, Object> owmDaily(City c, String units, int cnt) {
        LocalDate today = today(c);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < cnt; i++) {
            LocalDate date = today.plusDays(i);
            Day d = day(c, i);
            long[] sun = sun(c, date);
            double span = d.max - d.min;
            // Morning, day, evening and night temperatures are fixed shares of the day's min–max
            // span: 25, 85, 60 and 15 %. For example, min 10 and max 20 give day 18.5 and night
            // 11.5 °C, and each feels_like is 1 °C lower. The real daily forecast gives them as
            // separate values.
            double morn = d.min + 0.25 * span, noon = d.min + 0.85 * span, eve = d.min + 0.6 * span, night = d.min + 0.15 * span;
            list.add(obj("dt", date.atTime(12, 0).atZone(zone(c)).toEpochSecond(),
                    "sunrise", sun[0], "sunset", sun[1],
                    "temp", obj("day", owmTemp(noon, units), "min", owmTemp(d.min, units), "max", owmTemp(d.max, units),
                            "night", owmTemp(night, units), "eve", owmTemp(eve, units), "morn", owmTemp(morn, units)),
                    "feels_like", obj("day", owmTemp(noon - 1, units), "night", owmTemp(night - 1, units),
                            "eve", owmTemp(eve - 1, units), "morn", owmTemp(morn - 1, units)),
                    "pressure", d.pressure, "humidity", d.humidity,
                    "weather", owmWeather(cond(d.condition), true),
                    "speed", owmSpeed(d.windSpeed, units), "deg", d.windDeg, "gust", owmSpeed(d.windSpeed * 1.6, units),
                    "clouds", d.clouds, "pop", d.pop / 100.0,
                    "rain", d.rain > 0 ? d.rain : null,
                    "uv", d.uv));
        }
        return obj("city", obj("id", c.id, "name", c.name, "coord", obj("lon", c.lon, "lat", c.lat), "country", c.country,
                        "population", 0, "timezone", offset(c, now()).getTotalSeconds()),
                "cod", "200", "message", 0, "cnt", cnt, "list", list);
    }

    /** data/2.5/find and city/search -> api.model.WeatherSearchResult / GoCityModelList */
    Map<String, Object> owmFind(List<City> found, String units, String mode) {
        long now = now();
        List<Object> list = new ArrayList<>();
        for (City c : found) {
            Current cur = c.current;
            Day d0 = day(c, 0);
            list.add(obj("id", c.id, "name", c.name, "coord", obj("lat", c.lat, "lon", c.lon),
                    "main", obj("temp", owmTemp(cur.temp, units), "feels_like", owmTemp(cur.feelsLike, units),
                            "temp_min", owmTemp(d0.min, units), "temp_max", owmTemp(d0.max, units),
                            "pressure", (int) Math.round(cur.pressure), "humidity", cur.humidity),
                    "dt", now,
                    "wind", obj("speed", owmSpeed(cur.windSpeed, units), "deg", cur.windDeg),
                    "sys", obj("country", c.country),
                    "clouds", obj("all", cur.clouds),
                    "weather", owmWeather(cond(cur.condition), isDay(c, now))));
        }
        return obj("message", mode, "cod", "200", "count", list.size(), "list", list);
    }

    /** timezone -> api.model.TimeZoneModel (GeoNames timezoneJSON; offsets in hours, gmt = 1 Jan, dst = 1 Jul). */
    Map<String, Object> timeZone(City c, double lat, double lon) {
        long now = now();
        ZoneRules rules = zone(c).getRules();
        int year = local(c, now).getYear();
        long[] sun = sun(c, today(c));
        return obj("sunrise", GEONAMES.format(local(c, sun[0])),
                "lng", lon,
                "countryCode", c.country,
                "gmtOffset", hours(rules.getOffset(LocalDate.of(year, 1, 1).atStartOfDay(ZoneOffset.UTC).toInstant())),
                "rawOffset", hours(rules.getStandardOffset(Instant.ofEpochSecond(now))),
                "sunset", GEONAMES.format(local(c, sun[1])),
                "timezoneId", c.zone,
                "dstOffset", hours(rules.getOffset(LocalDate.of(year, 7, 1).atStartOfDay(ZoneOffset.UTC).toInstant())),
                "countryName", c.countryName,
                "time", GEONAMES.format(local(c, now)),
                "lat", lat);
    }

    /** v3/uvi/{lat},{lon}/current.json -> api.model.UvIndexModel */
    Map<String, Object> uvIndex(City c, double lat, double lon) {
        return obj("time", Instant.ofEpochSecond(now()).truncatedTo(ChronoUnit.HOURS).toString(),
                "location", obj("latitude", lat, "longitude", lon), "data", c.current.uv);
    }

    /** airquality/v1/observations/{key}.json -> api.model.AqiModel */
    Map<String, Object> aqi(City c) {
        long t = now() / HOUR * HOUR;
        Current cur = c.current;
        return obj("Date", ISO.format(local(c, t)), "EpochDate", t, "Index", cur.aqi,
                "ParticulateMatter2_5", cur.pm25, "ParticulateMatter10", cur.pm10, "Ozone", cur.ozone,
                "CarbonMonoxide", cur.co, "NitrogenDioxide", cur.no2, "SulfurDioxide", cur.so2,
                "Source", "stand-in weather server");
    }

    // ---------------------------------------------------------------- channel API (channelapi.HttpApiClient)

    /** weather/healthIndex?lat&lng -> [channelapi HealthData]: today's pollen and breathing, and the cold and flu risk. */
    List<Object> healthIndex(City c) {
        Map<String, String> category = new LinkedHashMap<>();
        for (Index x : c.indices) category.put(x.name, x.category);
        return List.of(obj("allergy_tracker", List.of(obj("week", DAY_NAME.format(today(c)),
                        "pollen", obj("grass", category.get("Grass"), "tree", category.get("Tree"), "weed", category.get("Ragweed")),
                        "breathing", obj("condition", category.get("AirQuality")))),
                "cold_flu", obj("score", c.coldFlu.score, "value", c.coldFlu.value)));
    }

    /** weather/health?state&city -> [channelapi HealthRiskModel]: each part of today, data_time "yyyy-MM-dd Part". */
    List<Object> healthRisk(City c) {
        List<Object> list = new ArrayList<>();
        for (Risk r : c.healthRisk) {
            list.add(obj("data_time", today(c) + " " + r.part, "wind_chill", r.windChill, "migraine", r.migraine, "arthritis", r.arthritis));
        }
        return list;
    }

    /** city/{name}, the city's air quality page -> channelapi AqiData: the index, its category and four pollutants, by element id. */
    String aqiPage(City c) {
        Current cur = c.current;
        String category = "";
        for (Index x : c.indices) if ("AirQuality".equals(x.name)) category = x.category;
        return "<html><body><h1>" + esc(c.name) + "</h1>\n"
                + "<div id='aqiwgtvalue' title='" + esc(category) + "'>" + cur.aqi + "</div>\n"
                + "<div id='aqiwgtinfo'><div style='line-height:1.1'>" + esc(category) + "</div></div>\n"
                + "<table><tr><td>PM2.5</td><td id='cur_pm25'>" + cur.pm25 + "</td></tr>"
                + "<tr><td>PM10</td><td id='cur_pm10'>" + cur.pm10 + "</td></tr>"
                + "<tr><td>O3</td><td id='cur_o3'>" + cur.ozone + "</td></tr>"
                + "<tr><td>SO2</td><td id='cur_so2'>" + cur.so2 + "</td></tr></table>\n</body></html>\n";
    }

    /** weather/uv?state&city -> [channelapi UVIndexModel]: the UV index of each day from today, "EEE, MMM d". */
    List<Object> uvForecast(City c) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < c.daily.size(); i++) {
            list.add(obj("day", UV_DAY.format(today(c).plusDays(i)), "uv", c.daily.get(i).uv));
        }
        return list;
    }

    // ---------------------------------------------------------------- AccuWeather-style JSON (apiv3.WeatherApi)

    /** currentconditions/v1/{key}.json (one element of the list) -> apiv3 CurrentConditionModel */
    Map<String, Object> accuCurrent(City c) {
        long now = now();
        Current cur = c.current;
        Condition k = cond(cur.condition);
        boolean day = isDay(c, now);
        // Holds only part of AccuWeather's current conditions answer; fields such as DewPoint,
        // Visibility and Ceiling are left out.
        return obj("LocalObservationDateTime", ISO.format(local(c, now / 60 * 60)),
                "EpochTime", now,
                "WeatherText", day ? k.text : k.nightText,
                "WeatherIcon", day ? k.accuDay : k.accuNight,
                "HasPrecipitation", rainy(k) || snowy(k),
                "PrecipitationType", rainy(k) ? "Rain" : snowy(k) ? "Snow" : null,
                "IsDayTime", day,
                "Temperature", tempPair(cur.temp),
                "RealFeelTemperature", tempPair(cur.feelsLike),
                "RelativeHumidity", cur.humidity,
                "Wind", obj("Direction", direction(cur.windDeg), "Speed", speedPair(cur.windSpeed)),
                "UVIndex", (int) Math.round(cur.uv),
                "UVIndexText", uvText(cur.uv),
                "CloudCover", cur.clouds,
                "Pressure", obj("Metric", unit(cur.pressure, "mb", 14), "Imperial", unit(cur.pressure * 0.02953, "inHg", 12)),
                "PressureTendency", obj("LocalizedText", tendency(c), "Code", tendency(c).substring(0, 1)));
    }

    /** forecasts/v1/daily/{num}day/{key}.json -> apiv3 DailyCastModel */
    Map<String, Object> accuDaily(City c, int num, boolean metric) {
        LocalDate today = today(c);
        List<Object> days = new ArrayList<>();
        Map<String, Object> headline = null;
        for (int i = 0; i < num; i++) {
            LocalDate date = today.plusDays(i);
            Day d = day(c, i);
            long[] sun = sun(c, date);
            long[] moon = moon(c, date);
            ZonedDateTime at7 = date.atTime(7, 0).atZone(zone(c));
            Condition k = cond(d.condition);
            if (headline == null && d.pop >= 50 && (rainy(k) || snowy(k))) {
                headline = obj("EffectiveDate", ISO.format(at7), "EffectiveEpochDate", at7.toEpochSecond(), "Severity", 3,
                        "Text", "Expect " + k.text.toLowerCase(Locale.ROOT) + " " + DAY_NAME.format(date),
                        "Category", k.owmMain.toLowerCase(Locale.ROOT),
                        "EndDate", ISO.format(at7.plusHours(12)), "EndEpochDate", at7.plusHours(12).toEpochSecond());
            }
            // AirAndPollen is built from the same city indices for every day, so only its UVIndex
            // entry changes from day to day. AccuWeather's daily forecast gives each day its own
            // pollen and air quality values.
            List<Object> air = new ArrayList<>();
            for (Index x : c.indices) {
                air.add(obj("Name", x.name, "Value", x.value, "Category", x.category, "CategoryValue", x.categoryValue, "Type", x.type));
            }
            air.add(obj("Name", "UVIndex", "Value", (int) Math.round(d.uv), "Category", uvText(d.uv), "CategoryValue", uvCategory(d.uv)));
            days.add(obj("Date", ISO.format(at7), "EpochDate", at7.toEpochSecond(),
                    "Sun", riseSet(c, sun, null),
                    "Moon", riseSet(c, moon, obj("Phase", moonPhase(at7.toEpochSecond()).replace(" ", ""),
                            "Age", (int) moonAge(at7.toEpochSecond()))),
                    "Temperature", obj("Minimum", temp(d.min, metric), "Maximum", temp(d.max, metric)),
                    "RealFeelTemperature", obj("Minimum", temp(d.min - 1.5, metric), "Maximum", temp(d.max - 0.8, metric)),
                    "HoursOfSun", r1((sun[1] - sun[0]) / 3600.0 * (100 - d.clouds) / 100.0),
                    "AirAndPollen", air,
                    "Day", dayPart(d, true, metric),
                    "Night", dayPart(d, false, metric),
                    "Sources", List.of("stand-in")));
        }
        if (headline == null) {
            ZonedDateTime at7 = today.atTime(7, 0).atZone(zone(c));
            headline = obj("EffectiveDate", ISO.format(at7), "EffectiveEpochDate", at7.toEpochSecond(), "Severity", 7,
                    "Text", "Mostly dry through " + DAY_NAME.format(today.plusDays(Math.max(0, num - 1))), "Category", "");
        }
        return obj("Headline", headline, "DailyForecasts", days);
    }

    /** forecasts/v1/hourly/{num}hour/{key}.json -> [apiv3 HourlyModel]: num entries 3 h apart from the next full hour. */
    List<Object> accuHourly(City c, int num, boolean metric) {
        long start = firstHour(now());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            // Entries are 3 h apart, so 12 entries span 36 h, whereas AccuWeather's hourly
            // forecast gives one entry per hour.
            long t = start + i * STEP;
            Hour h = hour(c, i);
            Condition k = cond(h.condition);
            boolean day = isDay(c, t);
            list.add(obj("DateTime", ISO.format(local(c, t)), "EpochDateTime", t,
                    "WeatherIcon", day ? k.accuDay : k.accuNight, "IconPhrase", day ? k.text : k.nightText,
                    "HasPrecipitation", (rainy(k) || snowy(k)) && h.pop >= 30, "IsDaylight", day,
                    "Temperature", temp(h.temp, metric), "RealFeelTemperature", temp(h.feelsLike, metric),
                    "PrecipitationProbability", h.pop));
        }
        return list;
    }

    /** locations/v1/{key}.json and locations/v1/cities/geoposition/search.json -> apiv3 LocationModel */
    Map<String, Object> location(City c) {
        Instant now = Instant.ofEpochSecond(now());
        ZoneRules rules = zone(c).getRules();
        ZoneOffsetTransition next = rules.nextTransition(now);
        // Rank is always 10, and SupplementalAdminAreas and DataSets are always empty, where
        // AccuWeather's location answer fills them for each place.
        return obj("Version", 1, "Key", c.key, "Type", "City", "Rank", 10,
                "LocalizedName", c.name, "EnglishName", c.name, "PrimaryPostalCode", c.postalCode,
                "Region", obj("ID", c.region, "LocalizedName", c.regionName, "EnglishName", c.regionName),
                "Country", obj("ID", c.country, "LocalizedName", c.countryName, "EnglishName", c.countryName),
                "AdministrativeArea", obj("ID", c.stateCode, "LocalizedName", c.state, "EnglishName", c.state, "Level", 1,
                        "LocalizedType", "State", "EnglishType", "State", "CountryID", c.country),
                "TimeZone", obj("Code", ZONE_ABBR.format(local(c, now.getEpochSecond())), "Name", c.zone,
                        "GmtOffset", hours(rules.getOffset(now)), "IsDaylightSaving", rules.isDaylightSavings(now),
                        "NextOffsetChange", next == null ? null : next.getInstant().toString()),
                "GeoPosition", obj("Latitude", c.lat, "Longitude", c.lon),
                "IsAlias", false, "SupplementalAdminAreas", List.of(), "DataSets", List.of());
    }

    /** The day or night half of a forecast day: night has 60 % of the day's pop, 40 % of its rain, 80 % of its wind. */
    private record Part(Condition k, int pop, double liquid, double wind, String text, boolean snow, int storm) { }

    private Part part(Day d, boolean day) {
        Condition k = cond(day ? d.condition : d.nightCondition);
        int pop = day ? d.pop : (int) Math.round(d.pop * 0.6);
        return new Part(k, pop, (rainy(k) || snowy(k)) ? (day ? 0.6 : 0.4) * d.rain : 0,
                day ? d.windSpeed : d.windSpeed * 0.8, day ? k.text : k.nightText, snowy(k),
                "Thunderstorm".equals(k.owmMain) ? pop : pop / 5);
    }

    private Map<String, Object> dayPart(Day d, boolean day, boolean metric) {
        Part p = part(d, day);
        double hours = p.liquid() > 0 ? r1(Math.min(12, p.liquid() / 1.2 + 1)) : 0;
        return obj("Icon", day ? p.k().accuDay : p.k().accuNight, "IconPhrase", p.text(), "HasPrecipitation", p.liquid() > 0,
                "ShortPhrase", p.text(), "LongPhrase", longText(p), "PrecipitationProbability", p.pop(),
                "ThunderstormProbability", p.storm(), "RainProbability", p.snow() ? 0 : p.pop(),
                "SnowProbability", p.snow() ? p.pop() : 0, "IceProbability", 0,
                "Wind", obj("Speed", speedPair(p.wind()), "Direction", direction(d.windDeg)),
                "WindGust", obj("Speed", speedPair(p.wind() * 1.6), "Direction", direction(d.windDeg)),
                "TotalLiquid", amount(p.liquid(), metric), "Rain", amount(p.snow() ? 0 : p.liquid(), metric),
                "Snow", amount(p.snow() ? p.liquid() : 0, metric), "Ice", amount(0, metric),
                "HoursOfPrecipitation", hours, "HoursOfRain", p.snow() ? 0 : hours, "HoursOfSnow", p.snow() ? hours : 0,
                "HoursOfIce", 0, "CloudCover", day ? d.clouds : Math.max(0, d.clouds - 10));
    }

    private static String longText(Part p) {
        return p.text() + (p.wind() >= 8 ? " and breezy" : "") + (p.pop() >= 40 ? "; " + p.pop() + "% chance of precipitation" : "");
    }

    private Map<String, Object> riseSet(City c, long[] times, Map<String, Object> extra) {
        Map<String, Object> m = obj("Rise", ISO.format(local(c, times[0])), "EpochRise", times[0],
                "Set", ISO.format(local(c, times[1])), "EpochSet", times[1]);
        if (extra != null) m.putAll(extra);
        return m;
    }

    private static Map<String, Object> unit(double value, String unit, int type) {
        return obj("Value", r2(value), "Unit", unit, "UnitType", type);
    }

    private static Map<String, Object> temp(double celsius, boolean metric) {
        return metric ? unit(celsius, "C", 17) : unit(celsius * 1.8 + 32, "F", 18);
    }

    private static Map<String, Object> tempPair(double celsius) {
        return obj("Metric", temp(celsius, true), "Imperial", temp(celsius, false));
    }

    private static Map<String, Object> speedPair(double ms) {
        return obj("Metric", unit(ms * 3.6, "km/h", 7), "Imperial", unit(ms * 2.236936, "mi/h", 9));
    }

    private static Map<String, Object> amount(double mm, boolean metric) {
        return metric ? unit(mm, "mm", 3) : unit(mm / 25.4, "in", 1);
    }

    private static Map<String, Object> direction(int degrees) {
        return obj("Degrees", degrees, "Localized", compass(degrees), "English", compass(degrees));
    }

    // ---------------------------------------------------------------- accuwxturbo XML feed (api2.WeatherApi)

    /** weather-data.asp -> apiv2.model.WeatherDataSet (root adc_database); metric: C, km/h, mm, else F, mph, in. */
    String xmlFeed(City c, boolean metric) {
        long now = now();
        LocalDate today = today(c);
        Current cur = c.current;
        Condition k = cond(cur.condition);
        boolean day = isDay(c, now);
        double rainNow = rainy(k) || snowy(k) ? Math.max(day(c, 0).rain, 0.5) / 8 : 0;
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<adc_database>\n");
        x.append(" <local>").append(el("city", c.name))
                .append("<adminArea code=\"").append(esc(c.stateCode)).append("\">").append(esc(c.state)).append("</adminArea>")
                .append("<country code=\"").append(esc(c.country)).append("\">").append(esc(c.countryName)).append("</country>")
                .append(el("cityId", c.key)).append(el("lat", c.lat)).append(el("lon", c.lon))
                .append(el("time", fmt("HH:mm").format(local(c, now))))
                .append(el("timeZone", hours(offset(c, now)))).append(el("obsDaylight", zone(c).getRules()
                        .isDaylightSavings(Instant.ofEpochSecond(now)) ? 1 : 0))
                .append("</local>\n");
        x.append(" <currentconditions daylight=\"").append(day).append("\">")
                .append(el("observationtime", US_TIME.format(local(c, now))))
                .append("<pressure state=\"").append(tendency(c)).append("\">")
                .append(metric ? Math.round(cur.pressure / 10) : Math.round(cur.pressure * 0.02953)).append("</pressure>")
                .append(el("temperature", r1(xTemp(cur.temp, metric)))).append(el("realfeel", r1(xTemp(cur.feelsLike, metric))))
                .append(el("humidity", cur.humidity + "%")).append(el("weathertext", day ? k.text : k.nightText))
                .append(el("weathericon", icon(k, day))).append(el("windgusts", Math.round(xSpeed(cur.windGust, metric))))
                .append(el("windspeed", r1(xSpeed(cur.windSpeed, metric)))).append(el("winddirection", cur.windDeg))
                .append(el("visibility", Math.round(metric ? cur.visibility / 1000.0 : cur.visibility / 1609.344)))
                .append(el("precip", r2(metric ? rainNow : rainNow / 25.4)))
                .append(el("dewpoint", Math.round(xTemp(dewPoint(cur.temp, cur.humidity), metric))))
                .append(el("cloudcover", cur.clouds + "%")).append(el("apparenttemp", Math.round(xTemp(cur.feelsLike, metric))))
                .append("<uvindex index=\"").append(Math.round(cur.uv)).append("\">").append(uvText(cur.uv)).append("</uvindex>")
                .append(el("windchill", Math.round(xTemp(Math.min(cur.temp, cur.feelsLike), metric))))
                .append("</currentconditions>\n");
        x.append(" <forecast>\n");
        for (int i = 0; i < c.daily.size(); i++) {
            LocalDate date = today.plusDays(i);
            Day d = day(c, i);
            long[] sun = sun(c, date);
            x.append("  <day number=\"").append(i + 1).append("\">").append(el("obsdate", US_DATE.format(date)))
                    .append(el("daycode", DAY_NAME.format(date)))
                    .append(el("sunrise", US_TIME.format(local(c, sun[0])))).append(el("sunset", US_TIME.format(local(c, sun[1]))))
                    .append("<daytime>").append(xmlDayPart(d, true, metric)).append("</daytime>")
                    .append("<nighttime>").append(xmlDayPart(d, false, metric)).append("</nighttime></day>\n");
        }
        x.append("  <hourly>\n");
        long start = firstHour(now);
        for (int i = 0; i < c.hourly.size(); i++) {
            long t = start + i * STEP;
            Hour h = hour(c, i);
            Condition hk = cond(h.condition);
            boolean hDay = isDay(c, t);
            x.append("   <hour time=\"").append(US_HOUR.format(local(c, t))).append("\">")
                    .append(el("weathericon", icon(hk, hDay))).append(el("temperature", Math.round(xTemp(h.temp, metric))))
                    .append(el("realfeel", Math.round(xTemp(h.feelsLike, metric)))).append(el("precip", h.pop / 100.0))
                    .append(el("windspeed", Math.round(xSpeed(h.windSpeed, metric)))).append(el("winddirection", h.windDeg))
                    .append(el("txtshort", hDay ? hk.text : hk.nightText)).append(el("obsdate", US_DATE.format(local(c, t))))
                    .append("</hour>\n");
        }
        x.append("  </hourly>\n </forecast>\n <moon>\n");
        for (int i = 0; i < c.daily.size(); i++) {
            LocalDate date = today.plusDays(i);
            x.append("  <phase date=\"").append(US_DATE.format(date)).append("\" text=\"")
                    .append(esc(moonPhase(date.atTime(12, 0).atZone(zone(c)).toEpochSecond()))).append("\"/>\n");
        }
        long[] sun = sun(c, today), moon = moon(c, today);
        x.append(" </moon>\n <planets><sun rise=\"").append(US_FULL.format(local(c, sun[0]))).append("\" set=\"")
                .append(US_FULL.format(local(c, sun[1]))).append("\"/><moon rise=\"").append(US_FULL.format(local(c, moon[0])))
                .append("\" set=\"").append(US_FULL.format(local(c, moon[1]))).append("\"/></planets>\n</adc_database>\n");
        return x.toString();
    }

    /** A day or night of the feed; its precipamount is the chance of precipitation x 2.5, as the app reads it back (÷ 2.5). */
    private String xmlDayPart(Day d, boolean day, boolean metric) {
        Part p = part(d, day);
        double amount = metric ? p.liquid() : p.liquid() / 25.4, wind = p.wind();
        return el("txtshort", p.text()) + el("txtlong", longText(p)) + el("weathericon", icon(p.k(), day))
                + el("hightemperature", Math.round(xTemp(d.max, metric))) + el("lowtemperature", Math.round(xTemp(d.min, metric)))
                + el("realfeelhigh", Math.round(xTemp(d.max - 0.8, metric))) + el("realfeellow", Math.round(xTemp(d.min - 1.5, metric)))
                + el("windspeed", Math.round(xSpeed(wind, metric))) + el("winddirection", d.windDeg)
                + el("windgust", Math.round(xSpeed(wind * 1.6, metric))) + el("maxuv", day ? Math.round(d.uv) : 0)
                + el("rainamount", r2(p.snow() ? 0 : amount)) + el("snowamount", r2(p.snow() ? amount : 0))
                + el("iceamount", 0.0) + el("precipamount", p.pop() / 40.0) + el("tstormprob", p.storm());
    }

    private static String icon(Condition k, boolean day) { return String.format(Locale.ROOT, "%02d", day ? k.accuDay : k.accuNight); }

    private static double xTemp(double celsius, boolean metric) { return metric ? celsius : celsius * 1.8 + 32; }
    private static double xSpeed(double ms, boolean metric) { return metric ? ms * 3.6 : ms * 2.236936; }

    private static String el(String name, Object value) {
        return "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- time, sun and moon

    static long now() { return System.currentTimeMillis() / 1000; }
    static long firstHour(long now) { return (now / HOUR + 1) * HOUR; }
    static ZoneId zone(City c) { return ZoneId.of(c.zone); }
    static ZonedDateTime local(City c, long epochSecond) { return Instant.ofEpochSecond(epochSecond).atZone(zone(c)); }

    static ZoneOffset offset(City c, long epochSecond) {
        return zone(c).getRules().getOffset(Instant.ofEpochSecond(epochSecond));
    }

    static LocalDate today(City c) { return local(c, now()).toLocalDate(); }

    /** Index of the day (0 = today) that holds the local date of t. */
    static int dayIndex(City c, long t) {
        return (int) Math.max(0, ChronoUnit.DAYS.between(today(c), local(c, t).toLocalDate()));
    }

    /**
     * i is taken modulo the data file's day count, so a request for more days than the file holds
     * repeats them from day 0. With 7 days and cnt 10, days 0–6 come and then days 0–2 again,
     * unlike the real services, which forecast each date on its own.
     */
    static Day day(City c, int i) { return c.daily.get(i % c.daily.size()); }
    static Hour hour(City c, int i) { return c.hourly.get(i % c.hourly.size()); }

    static boolean isDay(City c, long t) {
        long[] sun = sun(c, local(c, t).toLocalDate());
        return t >= sun[0] && t < sun[1];
    }

    /** Sunrise and sunset (epoch seconds) of a local date, by the sunrise equation; polar day/night clamp to noon +-12 h / 0 h. */
    static long[] sun(City c, LocalDate date) {
        double n = date.toEpochDay() - 10957; // days since 2000-01-01 (J2000.0 is its noon)
        double jStar = n - c.lon / 360.0;
        double m = Math.toRadians((357.5291 + 0.98560028 * jStar) % 360);
        double center = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + center + 180 + 102.9372) % 360);
        double transit = 2451545.0 + jStar + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double sinDec = Math.sin(lambda) * Math.sin(Math.toRadians(23.4397));
        double cosDec = Math.cos(Math.asin(sinDec));
        double phi = Math.toRadians(c.lat);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * sinDec) / (Math.cos(phi) * cosDec);
        double w = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosW))));
        return new long[] {julianToEpoch(transit - w / 360), julianToEpoch(transit + w / 360)};
    }

    private static long julianToEpoch(double julian) { return Math.round((julian - 2440587.5) * 86400); }

    /** Moon age in days (0 = new moon). */
    static double moonAge(long t) {
        double age = ((t - NEW_MOON_2000) / 86400.0) % SYNODIC_MONTH;
        return age < 0 ? age + SYNODIC_MONTH : age;
    }

    String moonPhase(long t) {
        int i = (int) Math.floor(moonAge(t) / SYNODIC_MONTH * 8 + 0.5) % 8;
        return data.moonPhases.get(i);
    }

    /** Moonrise/moonset: the sun's times shifted by the moon's age (about 49 min a day). */
    static long[] moon(City c, LocalDate date) {
        // Moonrise and moonset keep the sun's day length and only slide later by the moon's age as
        // a share of a day. An age of 14.8 days gives about 12 h later. Real moon times follow the
        // moon's own position instead.
        long[] sun = sun(c, date);
        long shift = Math.round(moonAge(date.atTime(12, 0).atZone(zone(c)).toEpochSecond()) / SYNODIC_MONTH * 86400);
        return new long[] {sun[0] + shift, sun[1] + shift};
    }

    // ---------------------------------------------------------------- values

    private Condition cond(String name) {
        Condition k = data.conditions.get(name);
        if (k == null) throw new IllegalStateException("unknown condition in data file: " + name);
        return k;
    }

    private static boolean rainy(Condition k) { return "Rain".equals(k.owmMain) || "Thunderstorm".equals(k.owmMain); }
    private static boolean snowy(Condition k) { return "Snow".equals(k.owmMain); }

    private static List<Object> owmWeather(Condition k, boolean day) {
        return List.of(obj("id", k.owmId, "main", k.owmMain, "description", k.owmDescription, "icon", k.owmIcon + (day ? "d" : "n")));
    }

    /** units=imperial: F; metric: C; anything else (OWM's standard): K. */
    private static double owmTemp(double celsius, String units) {
        if ("imperial".equalsIgnoreCase(units)) return r2(celsius * 1.8 + 32);
        if ("metric".equalsIgnoreCase(units)) return r2(celsius);
        return r2(celsius + 273.15);
    }

    /** units=imperial: mph; otherwise m/s. */
    private static double owmSpeed(double ms, String units) {
        return "imperial".equalsIgnoreCase(units) ? r2(ms * 2.236936) : r2(ms);
    }

    private String tendency(City c) {
        double diff = day(c, 1).pressure - c.current.pressure;
        return diff > 2 ? "Rising" : diff < -2 ? "Falling" : "Steady";
    }

    static double dewPoint(double celsius, int humidity) {
        double g = Math.log(Math.max(1, humidity) / 100.0) + 17.62 * celsius / (243.12 + celsius);
        return 243.12 * g / (17.62 - g);
    }

    static String uvText(double uv) {
        return uv < 3 ? "Low" : uv < 6 ? "Moderate" : uv < 8 ? "High" : uv < 11 ? "Very High" : "Extreme";
    }

    static int uvCategory(double uv) { return uv < 3 ? 1 : uv < 6 ? 2 : uv < 8 ? 3 : uv < 11 ? 4 : 5; }
    static String compass(int degrees) { return COMPASS[(int) Math.round(((degrees % 360) + 360) % 360 / 22.5) % 16]; }

    /** Whole hours as an int (the models read some offsets into int fields), else a fraction. */
    static Number hours(ZoneOffset offset) {
        int s = offset.getTotalSeconds();
        return s % 3600 == 0 ? (Number) (s / 3600) : (Number) (s / 3600.0);
    }

    static double r1(double v) { return Math.round(v * 10) / 10.0; }
    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    private static DateTimeFormatter fmt(String pattern) { return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH); }

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
