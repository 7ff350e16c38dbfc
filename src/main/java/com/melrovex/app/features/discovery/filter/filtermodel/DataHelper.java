package com.melrovex.app.features.discovery.filter.filtermodel;

import java.util.ArrayList;
import java.util.List;

/** The letters of the filter values' fast-scroll index. */
public class DataHelper {

    public static List<String> getAlphabetData() {
        List<String> letters = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        return letters;
    }
}
