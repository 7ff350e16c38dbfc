package com.melrovex.app.features.common.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row or event of the cart, order and cancellation lists that has no model of its own: its type
 * picks the row's view or the step that handles it, and data carries what that step needs (a
 * shipment, bank details, ...). A button row also has a title, its colours and a sub type.
 * Screens keep these on their back stack across recreation, so data must be a value a Parcel can
 * write (a Parcelable, Serializable, String or number).
 *
 * @param <T> the type of data
 * @param <S> the type of the second value of the rows that name it (not held here)
 */
public class GenericWrapperCartAdapterModel<T, S> implements Parcelable {

    private final int type;
    private int subType;
    private T data;
    private String title;
    private int titleColor = Color.WHITE;
    private int backgroundColor;

    public GenericWrapperCartAdapterModel(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    protected GenericWrapperCartAdapterModel(Parcel in) {
        type = in.readInt();
        subType = in.readInt();
        data = (T) in.readValue(GenericWrapperCartAdapterModel.class.getClassLoader());
        title = in.readString();
        titleColor = in.readInt();
        backgroundColor = in.readInt();
    }

    public static final Creator<GenericWrapperCartAdapterModel> CREATOR = new Creator<GenericWrapperCartAdapterModel>() {
        @Override
        public GenericWrapperCartAdapterModel createFromParcel(Parcel in) {
            return new GenericWrapperCartAdapterModel(in);
        }

        @Override
        public GenericWrapperCartAdapterModel[] newArray(int size) {
            return new GenericWrapperCartAdapterModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(subType);
        dest.writeValue(data);
        dest.writeString(title);
        dest.writeInt(titleColor);
        dest.writeInt(backgroundColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
