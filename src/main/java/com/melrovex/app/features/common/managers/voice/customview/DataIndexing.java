package com.melrovex.app.features.common.managers.voice.customview;

import com.melrovex.app.helper.voice.Payload;

/**
 * A list screen that a voice command can move through: pick the item at an index, or scroll.
 */
public interface DataIndexing {

    void indexing(int index, Payload payload);

    void scrollPage(int position);
}
