/*
 * Describes one downloadable widget as sent by a server: package, version, title, description,
 * images, price, download URL and hot/new/member flags, with Gson mapping the snake_case keys. A
 * transient widgetState holds one of the four state constants; callers set it, and neither Gson
 * nor the parcel carries it. equals treats two beans as the same when package, version and state
 * all match. hashCode uses only package and version, so equal beans always hash alike. The Parcel
 * constructor reads fields in the order writeToParcel writes them.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WidgetsBean implements Parcelable {
    /**
     * These are the possible values for widgetState; nothing in this class checks that a value
     * passed to setWidgetState is one of them.
     */
    public transient static final int INSTALL_STATE = 0;
    public transient static final int UPDATE_STATE = 1;
    public transient static final int IS_LOCAL = 2;
    public transient static final int OPEN_STATE = 3;
    private long id;
    @SerializedName("package")
    private String packageX;
    private int version;
    private String title;
    private String description;
    private String image;
    private String price;
    @SerializedName(value = "download_url")
    private String downloadUrl;
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("is_new")
    private int isNew;
    @SerializedName(value = "member")
    private int member;
    private transient int widgetState;
    private String dialogString;
    @SerializedName(value = "icon_url")
    private String tagIcon;

    /**
     * The id is not among the values read, so a bean rebuilt from a parcel has id 0.
     */
    protected WidgetsBean(Parcel in) {
        packageX = in.readString();
        version = in.readInt();
        title = in.readString();
        description = in.readString();
        image = in.readString();
        price = in.readString();
        downloadUrl = in.readString();
        isHot = in.readInt();
        isNew = in.readInt();
        member = in.readInt();
        dialogString = in.readString();
        tagIcon = in.readString();
    }

    public static final Creator<WidgetsBean> CREATOR = new Creator<WidgetsBean>() {
        @Override
        public WidgetsBean createFromParcel(Parcel in) {
            return new WidgetsBean(in);
        }

        @Override
        public WidgetsBean[] newArray(int size) {
            return new WidgetsBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof WidgetsBean) {
            WidgetsBean another = (WidgetsBean) obj;
            // Only a non-null package on the other bean can match. If this bean's package is null,
            // the comparison is false, because String.equals returns false for a null argument.
            return another.packageX != null && another.packageX.equals(packageX)
                    && another.version == version && another.widgetState == widgetState;
        }
        return false;
    }

    public String getDescription() {
        return description;
    }

    public String getDialogString() {
        return dialogString;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getMember() {
        return member;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPrice() {
        return price;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public int getWidgetState() {
        return widgetState;
    }

    @Override
    public int hashCode() {
        // For example, version 3 with a null package gives 93, and a non-null package adds its
        // string hash to that. Leaving out widgetState still keeps equal beans at equal hashes.
        int h = version * 31;
        if (packageX != null) {
            h += packageX.hashCode();
        }
        return h;
    }

    public boolean isMember() {
        return member == 1;
    }

    public boolean isNew() {
        return isNew == 1;
    }

    public boolean ishot() {
        return isHot == 1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDialogString(String dialogString) {
        this.dialogString = dialogString;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWidgetState(int widgetState) {
        this.widgetState = widgetState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageX);
        dest.writeInt(this.version);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.price);
        dest.writeString(this.downloadUrl);
        dest.writeInt(this.isHot);
        dest.writeInt(this.isNew);
        dest.writeInt(this.member);
        dest.writeString(this.dialogString);
        dest.writeString(this.tagIcon);
    }
}
