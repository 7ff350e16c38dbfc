package com.melrovex.app.features.discovery.home.adapter.viewholders;

/** Whoever a home video reports its end to; the video fragment only keeps it. */
public interface onCompletion {
}
