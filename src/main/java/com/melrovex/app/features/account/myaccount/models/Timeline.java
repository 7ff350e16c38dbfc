package com.melrovex.app.features.account.myaccount.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Jackson model for one timeline entry; unknown JSON keys are ignored. The three public flags
 * below are parcelled along with the JSON fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Timeline implements Parcelable {
    @JsonProperty("dateInfo")
    private String dateInfo = "";
    @JsonProperty("comment")
    private String comment;
    @JsonProperty("isCompleted")
    private boolean isCompleted;
    @JsonProperty("isSubStatus")
    private boolean isSubStatus;
    @JsonProperty("title")
    private String title;

    public boolean isHighlighted;
    public boolean isLastItem;
    public boolean isFirstItem;

    public String getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isSubStatus() {
        return this.isSubStatus;
    }

    public void setSubStatus(boolean subStatus) {
        this.isSubStatus = subStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in Timeline(Parcel). Each boolean takes one byte,
     * 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateInfo);
        dest.writeString(this.comment);
        dest.writeByte(this.isCompleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeByte(this.isHighlighted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastItem ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFirstItem ? (byte) 1 : (byte) 0);
    }

    public Timeline() {
    }

    protected Timeline(Parcel in) {
        this.dateInfo = in.readString();
        this.comment = in.readString();
        this.isCompleted = in.readByte() != 0;
        this.isSubStatus = in.readByte() != 0;
        this.title = in.readString();
        this.isHighlighted = in.readByte() != 0;
        this.isLastItem = in.readByte() != 0;
        this.isFirstItem = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Timeline> CREATOR = new Parcelable.Creator<Timeline>() {
        @Override
        public Timeline createFromParcel(Parcel source) {
            return new Timeline(source);
        }

        @Override
        public Timeline[] newArray(int size) {
            return new Timeline[size];
        }
    };

    /**
     * Only sourceDate is switched to UTC. The four output formats use the default time zone, so a
     * UTC timestamp is printed in local time. They differ only in the quoted ordinal suffix after
     * the day.
     */
    static final SimpleDateFormat sourceDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static final SimpleDateFormat convertFormatTh = new SimpleDateFormat("hh:mm a', 'EEE dd'th' MMM',' yyyy");
    static final SimpleDateFormat convertFormatSt = new SimpleDateFormat("hh:mm a', 'EEE dd'st' MMM',' yyyy");
    static final SimpleDateFormat convertFormatNd = new SimpleDateFormat("hh:mm a', 'EEE dd'nd' MMM',' yyyy");
    static final SimpleDateFormat convertFormatRd = new SimpleDateFormat("hh:mm a', 'EEE dd'rd' MMM',' yyyy");

    /**
     * Parses dateInfo as UTC and formats it with an ordinal day suffix.
     *
     * @return date in desired format, or dateInfo unchanged if it cannot be parsed
     */
    public String getFormattedDate() {
        // Applied before every parse because the formatter is static and shared.
        sourceDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (dateInfo == null) {
            return dateInfo;
        }
        try {
            Date date = sourceDate.parse(dateInfo);
            // getDate gives the day of month in the default time zone, the same zone the output
            // formats print in, so the suffix matches the printed day.
            return getConverter(date.getDate()).format(date);
        } catch (ParseException e) {
            // Text that does not match yyyy-MM-dd HH:mm:ss is returned unchanged.
            return dateInfo;
        }
    }

    /**
     * @param day integer value
     * @return converter based on this integer value
     */
    private SimpleDateFormat getConverter(int day) {
        // 11, 12 and 13 take "th" even though they end in 1 to 3. For example 11 gives 11th, 21
        // gives 21st, 22 gives 22nd and 23 gives 23rd.
        if (day >= 11 && day <= 13) {
            return convertFormatTh;
        }
        switch (day % 10) {
            case 1:
                return convertFormatSt;
            case 2:
                return convertFormatNd;
            case 3:
                return convertFormatRd;
            default:
                return convertFormatTh;
        }
    }
}
