/*
 * Lists the supported locales and supplies each one's word list, either as a stream or as strings.
 */
package org.mivolia;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public interface WordListProvider {

    Iterable<Locale> getSupportedLocales();

    InputStream getWordListStream(Locale locale);

    List<String> getWordList(Locale locale);
}
