package com.bm.recruit.witgets;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text into lower-case pinyin (e.g. "北京" gives "beijing"); other characters pass
 * through.
 */
public class AbCharacterParser {
    private static AbCharacterParser sInstance;
    /**
     * Han-Latin gives pinyin with tone marks and spaces between syllables; Latin-ASCII strips the
     * marks.
     */
    private final Transliterator mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized AbCharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new AbCharacterParser();
        }
        return sInstance;
    }

    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        // Syllable spaces are removed so words join up; null gives an empty string.
        return mTransliterator.transliterate(chs).replaceAll("\\s+", "").toLowerCase();
    }
}
