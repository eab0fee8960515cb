/*
 * Cached result built from nested lists. A SakuraInfo holds DataBean groups, each with a state
 * string and a list of ListBean entries. Each entry points to one FloweringBean and one
 * BloomingBean, which both carry date, last and ave strings. It extends CacheEntry, whose
 * createTime and isFromNetwork drive isExpire here. Each nested level is Parcelable: DataBean
 * writes its list with writeList, ListBean writes its two nested beans with writeParcelable, and
 * each level is rebuilt through the class loader passed at read time.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

import java.util.ArrayList;
import java.util.List;

public class SakuraInfo extends CacheEntry implements Parcelable {

    /**
     * Assigned only through setData in this class, so it stays null until that is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An entry marked as coming from the network never expires. Otherwise it expires once the
     * distance in milliseconds between now and createTime exceeds provideDataVaildTime() times
     * 100. Math.abs makes a createTime in the future count by the same distance. Example: if
     * provideDataVaildTime() returned 1,000, the limit would be 100,000 ms, so the entry is still
     * valid at 100,000 ms and expired at 100,001 ms.
     */
    @Override
    public boolean isExpire() {
        return !isFromNetwork()&&(Math.abs(System.currentTimeMillis()-createTime)>provideDataVaildTime()*100);
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected SakuraInfo(Parcel in) {
    }

    public static final Creator<SakuraInfo> CREATOR = new Creator<SakuraInfo>() {
        @Override
        public SakuraInfo createFromParcel(Parcel source) {
            return new SakuraInfo(source);
        }

        @Override
        public SakuraInfo[] newArray(int size) {
            return new SakuraInfo[size];
        }
    };

    /**
     * One group of entries sharing a state string. Its list keeps its order through parceling
     * because writeList and readList go element by element.
     */
    public static class DataBean implements Parcelable{

        private String state;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getState() {
            return state;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * One entry with state, city and place strings plus a flowering and a blooming record.
         * Either record may be null, which parcels back as null.
         */
        public static class ListBean implements Parcelable{

            private String state;
            private String city;
            private String place;
            private FloweringBean flowering;
            private BloomingBean blooming;

            public ListBean() {
            }

            public BloomingBean getBlooming() {
                return blooming;
            }

            public String getCity() {
                return city;
            }

            public FloweringBean getFlowering() {
                return flowering;
            }

            public String getPlace() {
                return place;
            }

            public String getState() {
                return state;
            }

            public void setBlooming(BloomingBean blooming) {
                this.blooming = blooming;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setFlowering(FloweringBean flowering) {
                this.flowering = flowering;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setState(String state) {
                this.state = state;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order is blooming, city, flowering, place, state, which differs from the field
             * declaration order. The Parcel constructor must follow this same order.
             * writeParcelable stores each nested bean's class name before its fields, and a null
             * bean is written as a marker that reads back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.blooming, flags);
                dest.writeString(this.city);
                dest.writeParcelable(this.flowering, flags);
                dest.writeString(this.place);
                dest.writeString(this.state);
            }

            /**
             * readParcelable uses the given class loader to resolve the stored class name. Reading
             * in any order other than writeToParcel's would put values into the wrong fields.
             */
            protected ListBean(Parcel in) {
                this.blooming = in.readParcelable(BloomingBean.class.getClassLoader());
                this.city = in.readString();
                this.flowering = in.readParcelable(FloweringBean.class.getClassLoader());
                this.place = in.readString();
                this.state = in.readString();
            }

            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Three strings, parceled as ave, date, last rather than in declaration order.
             */
            public static class FloweringBean implements Parcelable {

                private String date;
                private String last;
                private String ave;

                public FloweringBean() {
                }

                public String getAve() {
                    return ave;
                }

                public String getDate() {
                    return date;
                }

                public String getLast() {
                    return last;
                }

                public void setAve(String ave) {
                    this.ave = ave;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setLast(String last) {
                    this.last = last;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.ave);
                    dest.writeString(this.date);
                    dest.writeString(this.last);
                }

                /**
                 * Reads ave, date, last, matching writeToParcel; changing either side alone shifts
                 * the strings between fields.
                 */
                protected FloweringBean(Parcel in) {
                    this.ave = in.readString();
                    this.date = in.readString();
                    this.last = in.readString();
                }

                public static final Parcelable.Creator<FloweringBean> CREATOR = new Parcelable.Creator<FloweringBean>() {
                    @Override
                    public FloweringBean createFromParcel(Parcel source) {
                        return new FloweringBean(source);
                    }

                    @Override
                    public FloweringBean[] newArray(int size) {
                        return new FloweringBean[size];
                    }
                };
            }

            /**
             * Same fields and parcel order as FloweringBean. ListBean reads each slot back by the
             * class name stored with it, so each slot yields its own type.
             */
            public static class BloomingBean implements Parcelable {

                private String date;
                private String last;
                private String ave;

                public BloomingBean() {
                }

                public String getAve() {
                    return ave;
                }

                public String getDate() {
                    return date;
                }

                public String getLast() {
                    return last;
                }

                public void setAve(String ave) {
                    this.ave = ave;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setLast(String last) {
                    this.last = last;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.ave);
                    dest.writeString(this.date);
                    dest.writeString(this.last);
                }

                protected BloomingBean(Parcel in) {
                    this.ave = in.readString();
                    this.date = in.readString();
                    this.last = in.readString();
                }

                public static final Parcelable.Creator<BloomingBean> CREATOR = new Parcelable.Creator<BloomingBean>() {
                    @Override
                    public BloomingBean createFromParcel(Parcel source) {
                        return new BloomingBean(source);
                    }

                    @Override
                    public BloomingBean[] newArray(int size) {
                        return new BloomingBean[size];
                    }
                };
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeList writes the element count and then each ListBean through writeValue, which for
         * a Parcelable stores its class name followed by its fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.state);
            dest.writeList(this.list);
        }

        public DataBean() {
        }

        /**
         * The list is created before readList because readList adds into an existing list rather
         * than returning one. The ListBean class loader lets it resolve the class names that
         * writeList stored.
         */
        protected DataBean(Parcel in) {
            this.state = in.readString();
            this.list = new ArrayList<ListBean>();
            in.readList(this.list, ListBean.class.getClassLoader());
        }

        /**
         * Found by its exact name CREATOR when a parcel rebuilds a DataBean from the class name
         * stored with it.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
