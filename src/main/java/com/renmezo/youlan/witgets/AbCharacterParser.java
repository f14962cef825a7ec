/*
 * Converts Chinese text to lowercase pinyin through one shared, lazily created ICU Transliterator
 * that romanises Han characters and then reduces the result to ASCII.
 */
package com.renmezo.youlan.witgets;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * 汉字转拼音：getSelling("上海") 得到 "shanghai"，非汉字原样保留
 */
public class AbCharacterParser {

    private static AbCharacterParser characterParser;
    private final Transliterator transliterator;

    private AbCharacterParser() {
        transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AbCharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new AbCharacterParser();
        }
        return characterParser;
    }

    /**
     * 整句转成小写拼音，各字的拼音直接相连
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        // Removing spaces joins the syllables, and it also drops any spaces in the input.
        return transliterator.transliterate(chs).replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
