// Stand-in for the chat SDK's (Hyphenate) HanziToPinyin: splits a text into tokens, each Chinese
// character spelt in upper-case pinyin (by the platform's ICU Han-Latin transliteration), each run
// of other characters kept as it is.
package com.hyphenate.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** The original text of the token. */
        public String source;
        /** The pinyin of a Chinese character; the source itself otherwise. */
        public String target;

        Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static HanziToPinyin sInstance;
    private Transliterator transliterator;

    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    private HanziToPinyin() {
        try {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (RuntimeException e) {
            // No transliteration data: Chinese characters are kept as UNKNOWN tokens.
            transliterator = null;
        }
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder other = new StringBuilder();
        int otherType = 0;
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            i += ch.length();
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                flush(tokens, other, otherType);
                String pinyin = transliterator == null ? ch : transliterator.transliterate(ch).trim();
                boolean spelt = transliterator != null && !pinyin.equals(ch) && !pinyin.isEmpty();
                tokens.add(spelt ? new Token(Token.PINYIN, ch, pinyin.toUpperCase(Locale.ROOT))
                        : new Token(Token.UNKNOWN, ch, ch));
                continue;
            }
            int type = cp < 128 ? Token.LATIN : Token.UNKNOWN;
            if (type != otherType) {
                flush(tokens, other, otherType);
                otherType = type;
            }
            other.append(ch);
        }
        flush(tokens, other, otherType);
        return tokens;
    }

    private static void flush(ArrayList<Token> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            tokens.add(new Token(type, run.toString(), run.toString()));
            run.setLength(0);
        }
    }
}
