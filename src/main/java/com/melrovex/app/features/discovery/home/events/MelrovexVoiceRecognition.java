package com.melrovex.app.features.discovery.home.events;

/** A voice command the listing screens listen for. */
public class MelrovexVoiceRecognition {
}
