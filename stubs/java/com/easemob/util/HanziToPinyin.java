// Stand-in for the Easemob IM SDK's pinyin converter: splits a name into Latin runs and single
// Chinese characters and hands each character to the platform's transliterator ("Han-Latin").
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

public class HanziToPinyin {
    private static final HanziToPinyin INSTANCE = new HanziToPinyin();
    private final Transliterator mHanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");

    public static class Token {
        public String target;

        Token(String target) {
            this.target = target;
        }
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        StringBuilder latin = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (c < 128 && !Character.isWhitespace(c)) {
                latin.append(c);
                continue;
            }
            addLatin(tokens, latin);
            if (!Character.isWhitespace(c)) {
                tokens.add(new Token(mHanLatin.transliterate(String.valueOf(c))));
            }
        }
        addLatin(tokens, latin);
        return tokens;
    }

    private static void addLatin(ArrayList<Token> tokens, StringBuilder latin) {
        if (latin.length() > 0) {
            tokens.add(new Token(latin.toString()));
            latin.setLength(0);
        }
    }
}
