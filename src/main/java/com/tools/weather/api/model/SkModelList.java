/*
 * Wraps a list of SkiModel as a parcelable CacheEntry with a fixed two-hour lifetime. It keeps its
 * own transient from-network flag and overrides the CacheEntry accessors to use it, so isExpire
 * reads this flag. Only the list is parceled, through writeTypedList and SkiModel.CREATOR.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

public class SkModelList extends CacheEntry implements Parcelable {
    /**
     * 1000*60*60*2 = 7,200,000 ms, which is two hours; the product fits in int arithmetic before
     * it is widened to long.
     */
    protected static final  long DEFUALT_VAILD_DATA_TIME=1000*60*60*2;


    private List<SkiModel> skiModels;
    /**
     * Marked transient, so Java serialization skips it. writeToParcel does not write it either, so
     * a rebuilt copy starts as false.
     */
    private transient boolean isFromNetwork=false;

    public SkModelList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores no class names, so the reader must use SkiModel.CREATOR directly,
        // as the Parcel constructor does.
        dest.writeTypedList(this.skiModels);
    }

    protected SkModelList(Parcel in) {
        this.skiModels = in.createTypedArrayList(SkiModel.CREATOR);
    }

    public static final Creator<SkModelList> CREATOR = new Creator<SkModelList>() {
        @Override
        public SkModelList createFromParcel(Parcel source) {
            return new SkModelList(source);
        }

        @Override
        public SkModelList[] newArray(int size) {
            return new SkModelList[size];
        }
    };

    public List<SkiModel> getSkiModels() {
        return skiModels;
    }

    public void setSkiModels(List<SkiModel> skiModels) {
        this.skiModels = skiModels;
    }

    public static SkModelList setData(List<SkiModel> skiModels){
        SkModelList skModelList=new SkModelList();

        skModelList.skiModels = skiModels;
        return skModelList;
    }

    @Override
    public long provideDataVaildTime() {
        return DEFUALT_VAILD_DATA_TIME;
    }

    @Override
    public boolean isFromNetwork() {
        return isFromNetwork;
    }

    @Override
    public void setFromNetwork(boolean fromNetwork) {
        isFromNetwork = fromNetwork;
    }

    /**
     * The limit is not scaled here. For example, a createTime three hours ago gives 10,800,000 >
     * 7,200,000, so the entry is expired unless it came from the network.
     */
    @Override
    public boolean isExpire() {
        return !isFromNetwork()&&(Math.abs(System.currentTimeMillis()-createTime)>provideDataVaildTime());
    }

    /**
     * False for a null or empty list.
     */
    public boolean isVaild(){
        return skiModels!=null&&!skiModels.isEmpty();
    }

    public List<SkiModel> unWrap(){

        return skiModels;
    }
}
