package com.quavoza.models;

/**
 * One letter of the fast scroller's index: the word (letter) shown and the adapter position of
 * the first item it stands for.
 */
public class AlphabetItem {

    public int position;
    public String word;
    /** Whether the list is at this letter now; the scroller marks it. */
    public boolean isActive;

    public AlphabetItem(int position, String word, boolean isActive) {
        this.position = position;
        this.word = word;
        this.isActive = isActive;
    }
}
