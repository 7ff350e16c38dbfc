package com.melrovex.app.features.base;

/**
 * The view side of the app's presenter screens: the SDK's view contract (loading indicator,
 * messages, network check) under the name the screens' contracts extend.
 */
public interface BaseView extends com.dorvanex.sdk.base.BaseView {
}
