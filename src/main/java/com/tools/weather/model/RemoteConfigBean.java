/*
 * Holds settings with built-in defaults in public mutable fields: ad timing bounds, per-slot ad
 * entries, rating prompt counters and update prompt text. Callers may overwrite any field after
 * construction.
 */
package com.tools.weather.model;

public class RemoteConfigBean {
    public float ad_min_time = 1.0f;
    public float ad_max_time = 5.0f;
    /**
     * The slots built with non-empty ids and adcnt 1 differ from the last three, which start with
     * empty ids and adcnt 0.
     */
    public RemoteConfigAdItemBean ad_launch = new RemoteConfigAdItemBean("FB_PLACEMENT_ID_LAUNCH","ADMOB_UNIT_ID_LAUNCH",1,1);
    public RemoteConfigAdItemBean ad_sub = new RemoteConfigAdItemBean("FB_PLACEMENT_ID_SUB","ADMOB_UNIT_ID_SUB",1,2);
    public RemoteConfigAdItemBean ad_main1 = new RemoteConfigAdItemBean("FB_PLACEMENT_ID_MAIN1","ADMOB_UNIT_ID_MAIN1",1,1);
    public RemoteConfigAdItemBean ad_main2 = new RemoteConfigAdItemBean("FB_PLACEMENT_ID_MAIN2","ADMOB_UNIT_ID_MAIN2",1,1);
    public RemoteConfigAdItemBean ad_locNative = new RemoteConfigAdItemBean("FB_PLACEMENT_ID_LOC_NATIVE","ADMOB_UNIT_ID_LOC_NATIVE",1,1);
    public RemoteConfigAdItemBean ad_bottomBanner = new RemoteConfigAdItemBean("","",0,1);
    public RemoteConfigAdItemBean ad_locBanner = new RemoteConfigAdItemBean("","",0,1);
    public RemoteConfigAdItemBean ad_reward = new RemoteConfigAdItemBean("","",0,1);
    public int rate_firstdays = 3;
    public int rate_interval = 3;
    public int rate_maxshow = 2;
    public int rate_main_exit = 1;
    public int rate_radar_exit = 1;
    public int click_area = 0;
    /**
     * updId has no initializer, so it starts null, while updVer starts empty; updForce is a boxed
     * Boolean, so it can hold null as well as true or false.
     */
    public String updId;
    public String updVer = "";
    public Boolean updForce = false;
    public String updDesc = "Please update new version to continue use this app!";


    /**
     * Non-static inner class, so each instance holds a reference to an enclosing RemoteConfigBean
     * and cannot be created without one.
     */
    public class RemoteConfigAdItemBean {
        public String fb;
        public String am;
        public int adcnt;
        public int opencnt;

        public RemoteConfigAdItemBean(String fb, String am, int adcnt, int opencnt) {
            this.fb = fb;
            this.am = am;
            this.adcnt = adcnt;
            this.opencnt = opencnt;
        }

        /**
         * Leaves both strings null and both counts 0.
         */
        public RemoteConfigAdItemBean() {
        }
    }
}
