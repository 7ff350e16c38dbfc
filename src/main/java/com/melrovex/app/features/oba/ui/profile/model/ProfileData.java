package com.melrovex.app.features.oba.ui.profile.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a profile payload. Each field is read from the JSON key in its annotation, so
 * renaming a Java field leaves the wire name unchanged.
 */
public class ProfileData {

    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("dob")
    public String dob;
    @SerializedName("gender")
    public String gender;
    @SerializedName("profileImage")
    public String profileImage;
    @SerializedName("obaCode")
    public String obaCode;
    @SerializedName("isCompleted")
    public boolean isCompleted;

}
