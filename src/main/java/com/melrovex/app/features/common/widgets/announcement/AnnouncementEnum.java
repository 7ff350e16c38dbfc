package com.melrovex.app.features.common.widgets.announcement;

public enum AnnouncementEnum {
    MARQEE("marquee"),
    TEXT("static"),
    IMAGE_POPUP("image popup"),
    CONTENT_POPUP("content popup");

    /**
     * toString returns this value, so MARQEE prints as "marquee" and TEXT prints as "static".
     */
    String value;

    AnnouncementEnum(String value){
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
