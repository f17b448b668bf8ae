/*
 * Serves word lists stored as UTF-8 text resources on the classpath, one word per line, chosen by
 * locale. The constructor maps locales to resource URLs once. getWordList reads the whole list
 * through getWordListStream, which falls back to English for any locale without an entry.
 */
package org.mivolia.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.mivolia.WordListProvider;

class WordListProviderImpl implements WordListProvider {

    private final Map<Locale, URL> wordListURLs = new HashMap<>();


    WordListProviderImpl() {
        // getResource returns null for a resource that is not on the classpath, and that null is
        // stored in the map.
        ClassLoader classLoader = WordListProviderImpl.class.getClassLoader();
        URL wordListURLItalian = classLoader.getResource("org/mivolia/impl/domain/wordlists/italian.txt");
        URL wordListURLEnglish = classLoader.getResource("org/mivolia/impl/domain/wordlists/english.txt");
        URL wordListURLChinese = classLoader.getResource("org/mivolia/impl/domain/wordlists/chinese_traditional.txt");

        wordListURLs.put(Locale.ITALIAN, wordListURLItalian);
        wordListURLs.put(Locale.ITALY, wordListURLItalian);
        wordListURLs.put(Locale.ENGLISH, wordListURLEnglish);
        wordListURLs.put(Locale.UK, wordListURLEnglish);
        wordListURLs.put(Locale.US, wordListURLEnglish);
        wordListURLs.put(Locale.CHINA, wordListURLChinese);
        wordListURLs.put(Locale.CHINESE, wordListURLChinese);
        // SIMPLIFIED_CHINESE equals CHINA (zh_CN), so this overwrites the same entry and the map
        // holds eight locales. The traditional list serves both simplified and traditional
        // locales.
        wordListURLs.put(Locale.SIMPLIFIED_CHINESE, wordListURLChinese);
        wordListURLs.put(Locale.TRADITIONAL_CHINESE, wordListURLChinese);
    }

    @Override
    public Iterable<Locale> getSupportedLocales() {
        // A read-only view of the live key set, not a copy.
        return Collections.unmodifiableSet(wordListURLs.keySet());
    }

    @Override
    public List<String> getWordList(Locale locale) {
        InputStream is = null;
        try {
            is = getWordListStream(locale);
            List<String> words = new ArrayList<String>();
            BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String word;
            // readLine strips \n, \r and \r\n endings, so no word carries a line terminator, and
            // blank lines become empty strings.
            while ((word = br.readLine()) != null) {
                words.add(word);
            }
            return Collections.unmodifiableList(words);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } finally {
            // Closing the underlying stream is enough here, since the reader holds no other
            // resource.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }
    }

    @Override
    public InputStream getWordListStream(Locale locale) {
        URL url;
        try {
            // Lookup is by exact Locale equality, so Locale("it", "CH") is not mapped and gets the
            // English list rather than the Italian one.
            url = wordListURLs.get(locale);
            if (url == null) {
                url = wordListURLs.get(Locale.ENGLISH);
            }

            // The returned stream belongs to the caller, who must close it; getWordList does that
            // in its finally block.
            return url.openStream();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
