package com.melrovex.app.features.purchase.payment.model;

/**
 * Display settings for a title and message pair. Colours, background and alignment start at 0, and
 * all show flags start true.
 */
public class TitleAndMessage {
    public String title;
    public String message;
    public int titleTextColor = 0;
    public int messageTextColor = 0;
    public int background = 0;
    public int messageAlign = 0;
    public boolean shouldShowTitle = true;
    public boolean shouldShowMessage = true;
    public int backgroundType = 0;
    public boolean isHtmlEncodedMessage;
    /**
     * Paddings start at -1 rather than 0, so an explicit 0 set by a caller stays distinct from the
     * default.
     */
    public int horizontalPadding = -1;
    public boolean showEditField = false;
    public int verticalPadding = -1;
    public boolean shouldShowBottomLine = true;

    public TitleAndMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
