package com.tools.weather.apiv2.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;

/**
 * The feed's "planets" element; only the moon is read, the other planets are skipped.
 */
@Default(value = DefaultType.FIELD, required = false)
@Root(name = "planets", strict = false)
public class PlanetsModel {
    private Planet moon;

    public PlanetsModel() {
    }

    public Planet getMoon() {
        return moon;
    }

    /**
     * Rise and set times as raw strings, "MM/dd/yyyy hh:mm:ss a".
     */
    @Default(required = false)
    public static class Planet {
        /**
         * Raw strings, returned unparsed; null when the attribute is missing.
         */
        @Attribute(required = false)
        private String rise;
        @Attribute(required = false)
        private String set;

        public Planet() {
        }

        public String getRise() {
            return rise;
        }

        public String getSet() {
            return set;
        }
    }
}
