/*
 * Holds the fields of one weather alert as parsed from JSON and lets it be passed between Android
 * components as a Parcelable. Gson fills the fields through the SerializedName keys, and callers
 * read or replace them through plain getters and setters. writeToParcel flattens all 23 strings in
 * a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Every value, timestamps and priority included, is kept as text exactly as
 * received, with no parsing or validation.
 */
package com.tools.weather.apiv3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AlertModel implements Parcelable {

    /**
     * Gson binds each field to the JSON key named in its annotation rather than to the Java field
     * name, so renaming a field is safe but changing the annotation string stops that value from
     * being read.
     */
    @SerializedName("alert_index")
    private String alertIndex;

    @SerializedName("alert_id")
    private String alertId;

    @SerializedName("alert_source")
    private String alertSource;

    @SerializedName("alert_type")
    private String alertType;

    @SerializedName("dfp_alert_name")
    private String dfpAlertName;

    @SerializedName("alert_condition")
    private String alertCondition;

    @SerializedName("alert_ad_type")
    private String alertAdType;

    @SerializedName("alert_place_name")
    private String alertPlaceName;

    @SerializedName("alert_heading")
    private String alertHeading;

    @SerializedName("alert_summary")
    private String alertSummary;

    @SerializedName("alert_discussion")
    private String alertDiscussion;

    @SerializedName("alert_location")
    private String alertLocation;

    @SerializedName("alert_imp")
    private String alertImp;

    /**
     * This key and the two after it mix snake and camel case, and Gson matches keys exactly, so
     * alert_recommendedaction or alert_recommended_action would leave the field null.
     */
    @SerializedName("alert_recommendedAction")
    private String alertRecommendedAction;

    @SerializedName("alert_areaDesc")
    private String alertAreaDesc;

    @SerializedName("alert_issuedBy")
    private String alertIssuedBy;

    @SerializedName("alert_place_code")
    private String alertPlaceCode;

    @SerializedName("alert_province_code")
    private String alertProvinceCode;

    /**
     * Both timestamps are stored as raw strings, so no time zone conversion or format check
     * happens in this class.
     */
    @SerializedName("alert_timestamp_local")
    private String alertTimestampLocal;

    @SerializedName("alert_timestamp_gmt")
    private String alertTimestampGmt;

    @SerializedName("alert_priority")
    private String alertPriority;

    /**
     * The formatted summary and discussion are separate fields from the plain ones, so each pair
     * is set, read and parcelled independently and either may be present without the other.
     */
    @SerializedName("alert_summary_formatted")
    private String alertSummaryFormatted;

    @SerializedName("alert_discussion_formatted")
    private String alertDiscussionFormatted;

    /**
     * Gson uses this no-argument constructor when present, so any key missing from the JSON leaves
     * its field null rather than empty.
     */
    public AlertModel() {
    }

    /**
     * The getters return the stored references unchanged, and any of them may give null when the
     * JSON lacked the key or a null was parcelled.
     */
    public String getAlertAdType() {
        return alertAdType;
    }

    public String getAlertAreaDesc() {
        return alertAreaDesc;
    }

    public String getAlertCondition() {
        return alertCondition;
    }

    public String getAlertDiscussion() {
        return alertDiscussion;
    }

    public String getAlertDiscussionFormatted() {
        return alertDiscussionFormatted;
    }

    public String getAlertHeading() {
        return alertHeading;
    }

    public String getAlertId() {
        return alertId;
    }

    public String getAlertImp() {
        return alertImp;
    }

    public String getAlertIndex() {
        return alertIndex;
    }

    public String getAlertIssuedBy() {
        return alertIssuedBy;
    }

    public String getAlertLocation() {
        return alertLocation;
    }

    public String getAlertPlaceCode() {
        return alertPlaceCode;
    }

    public String getAlertPlaceName() {
        return alertPlaceName;
    }

    public String getAlertPriority() {
        return alertPriority;
    }

    public String getAlertProvinceCode() {
        return alertProvinceCode;
    }

    public String getAlertRecommendedAction() {
        return alertRecommendedAction;
    }

    public String getAlertSource() {
        return alertSource;
    }

    public String getAlertSummary() {
        return alertSummary;
    }

    public String getAlertSummaryFormatted() {
        return alertSummaryFormatted;
    }

    public String getAlertTimestampGmt() {
        return alertTimestampGmt;
    }

    public String getAlertTimestampLocal() {
        return alertTimestampLocal;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getDfpAlertName() {
        return dfpAlertName;
    }

    /**
     * The setters overwrite the field with no checks, so null is accepted and is carried through
     * writeToParcel like any other value.
     */
    public void setAlertAdType(String alertAdType) {
        this.alertAdType = alertAdType;
    }

    public void setAlertAreaDesc(String alertAreaDesc) {
        this.alertAreaDesc = alertAreaDesc;
    }

    public void setAlertCondition(String alertCondition) {
        this.alertCondition = alertCondition;
    }

    public void setAlertDiscussion(String alertDiscussion) {
        this.alertDiscussion = alertDiscussion;
    }

    public void setAlertDiscussionFormatted(String alertDiscussionFormatted) {
        this.alertDiscussionFormatted = alertDiscussionFormatted;
    }

    public void setAlertHeading(String alertHeading) {
        this.alertHeading = alertHeading;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setAlertImp(String alertImp) {
        this.alertImp = alertImp;
    }

    public void setAlertIndex(String alertIndex) {
        this.alertIndex = alertIndex;
    }

    public void setAlertIssuedBy(String alertIssuedBy) {
        this.alertIssuedBy = alertIssuedBy;
    }

    public void setAlertLocation(String alertLocation) {
        this.alertLocation = alertLocation;
    }

    public void setAlertPlaceCode(String alertPlaceCode) {
        this.alertPlaceCode = alertPlaceCode;
    }

    public void setAlertPlaceName(String alertPlaceName) {
        this.alertPlaceName = alertPlaceName;
    }

    public void setAlertPriority(String alertPriority) {
        this.alertPriority = alertPriority;
    }

    public void setAlertProvinceCode(String alertProvinceCode) {
        this.alertProvinceCode = alertProvinceCode;
    }

    public void setAlertRecommendedAction(String alertRecommendedAction) {
        this.alertRecommendedAction = alertRecommendedAction;
    }

    public void setAlertSource(String alertSource) {
        this.alertSource = alertSource;
    }

    public void setAlertSummary(String alertSummary) {
        this.alertSummary = alertSummary;
    }

    public void setAlertSummaryFormatted(String alertSummaryFormatted) {
        this.alertSummaryFormatted = alertSummaryFormatted;
    }

    public void setAlertTimestampGmt(String alertTimestampGmt) {
        this.alertTimestampGmt = alertTimestampGmt;
    }

    public void setAlertTimestampLocal(String alertTimestampLocal) {
        this.alertTimestampLocal = alertTimestampLocal;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setDfpAlertName(String dfpAlertName) {
        this.dfpAlertName = dfpAlertName;
    }

    /**
     * Returning 0 declares that no file descriptors are written, which holds because only strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, since the strings are written the same way whatever the
     * context.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order is the wire format: the Parcel constructor must read the fields in exactly
        // this sequence, so adding, removing or reordering a line here without the same change
        // there shifts every later value into the wrong field.
        out.writeString(alertIndex);
        out.writeString(alertId);
        out.writeString(alertSource);
        out.writeString(alertType);
        out.writeString(dfpAlertName);
        out.writeString(alertCondition);
        out.writeString(alertAdType);
        out.writeString(alertPlaceName);
        out.writeString(alertHeading);
        out.writeString(alertSummary);
        out.writeString(alertDiscussion);
        out.writeString(alertLocation);
        out.writeString(alertImp);
        out.writeString(alertRecommendedAction);
        out.writeString(alertAreaDesc);
        out.writeString(alertIssuedBy);
        out.writeString(alertPlaceCode);
        out.writeString(alertProvinceCode);
        out.writeString(alertTimestampLocal);
        out.writeString(alertTimestampGmt);
        out.writeString(alertPriority);
        out.writeString(alertSummaryFormatted);
        out.writeString(alertDiscussionFormatted);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, so this field
     * must keep its name and modifiers.
     */
    public static final Parcelable.Creator<AlertModel> CREATOR = new AlertModelCreator();

    /**
     * Protected so that only the creator in this package and any subclasses can build an instance
     * from a Parcel, which must have been written by writeToParcel.
     */
    protected AlertModel(Parcel in) {
        // Each readString consumes the next string in the Parcel and returns null where null was
        // written, matching the writeString calls one to one.
        alertIndex = in.readString();
        alertId = in.readString();
        alertSource = in.readString();
        alertType = in.readString();
        dfpAlertName = in.readString();
        alertCondition = in.readString();
        alertAdType = in.readString();
        alertPlaceName = in.readString();
        alertHeading = in.readString();
        alertSummary = in.readString();
        alertDiscussion = in.readString();
        alertLocation = in.readString();
        alertImp = in.readString();
        alertRecommendedAction = in.readString();
        alertAreaDesc = in.readString();
        alertIssuedBy = in.readString();
        alertPlaceCode = in.readString();
        alertProvinceCode = in.readString();
        alertTimestampLocal = in.readString();
        alertTimestampGmt = in.readString();
        alertPriority = in.readString();
        alertSummaryFormatted = in.readString();
        alertDiscussionFormatted = in.readString();
    }
}
