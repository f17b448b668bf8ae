package it.hype.app.model;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import it.hype.core.generics.DateUtil;
import it.hype.core.model.vo.dashboard.SearchBean;

/**
 * Classe singleton di interesse per la gestione dei valori di ricerca relativi ai movimenti.
 */
public class SearchSingleton {
    /**
     * Costante per il tipo di ricerca "movements"
     */
    public static final String MOVEMENT_TYPE = "movements";
    /**
     * Istanza della classe, interesse della singleton
     */
    private static final SearchSingleton INSTANCE = new SearchSingleton();
    /**
     * Range di ricerca in date. In posizione 0 la data di inizio del range, in posizione 1 la data di fine
     */
    private CalendarDay[] dateRange;
    /**
     * Query di ricerca
     */
    private String query;
    /**
     * Tipo di ricerca
     */
    private String searchType;

    /**
     * Costruttore privato, interesse della singleton
     */
    private SearchSingleton() {
    }

    /**
     * Restituisce l'istanza della singleton
     *
     * @return istanza della SearchSingleton
     */
    public static SearchSingleton getInstance() {
        return INSTANCE;
    }

    /**
     * Pulisce la singleton
     */
    public void clear() {
        // searchType is not reset, so a type set before clear() still applies to the next search.
        dateRange = null;
        query = null;
    }

    /**
     * Restituisce il range di ricerca in date. In posizione 0 la data di inizio del range, in posizione 1 la data di fine
     *
     * @return CalendarDay[] con il range di date
     */
    public CalendarDay[] getDateRange() {
        return dateRange;
    }

    /**
     * Restituisce la query di ricerca.
     *
     * @return query
     */
    public String getQuery() {
        return query;
    }

    /**
     * Restituisce la SearchBean da utilizzare per effettuare le chiamate di ricerca.
     *
     * @return SearchBean
     */
    public SearchBean getSearchBean() {
        SearchBean searchBean = new SearchBean();
        if (query != null) {
            searchBean.setQuery(query);
        }
        // Building the bean fills a missing type with MOVEMENT_TYPE and stores it, so
        // getSearchType returns that value afterwards.
        if (searchType == null) {
            setSearchType(MOVEMENT_TYPE);
        }
        searchBean.setSearchType(searchType);
        // The range needs at least two non-null entries, with the start at 0 and the end at 1.
        // Both dates are formatted as dd/MM/yyyy, with day and month padded to two digits, and are
        // also passed as epoch milliseconds.
        if (dateRange != null) {
            searchBean.setStartDate(DateUtil.getDataString(dateRange[0].getDate(), "dd/MM/yyyy"));
            searchBean.setEndDate(DateUtil.getDataString(dateRange[1].getDate(), "dd/MM/yyyy"));
            searchBean.setDateRage(new long[]{dateRange[0].getDate().getTime(), dateRange[1].getDate().getTime()});
        }
        return searchBean;
    }

    /**
     * Restituisce il tipo di ricerca da effettuare
     *
     * @return tipo di ricerca
     */
    public String getSearchType() {
        return searchType;
    }

    /**
     * Controlla se la singleton é vuota
     *
     * @return true se vuota, false altrimenti
     */
    public boolean isEmpty() {
        // searchType is ignored here, so a singleton holding only a type counts as empty.
        return query == null && dateRange == null;
    }

    /**
     * Setta il range di ricerca in date. In posizione 0 la data di inizio del range, in posizione 1 la data di fine
     *
     * @param dateRange range di dati in cui effettuare la ricerca
     */
    public void setDateRange(CalendarDay[] dateRange) {
        // The array is stored as given, not copied, so later changes the caller makes to it show
        // up in the next getSearchBean.
        this.dateRange = dateRange;
    }

    /**
     * Setta la query di ricerca
     *
     * @param query query di ricerca da utilizzare
     */
    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Setta il tipo di ricerca da effettuare
     *
     * @param searchType tipo di ricerca
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

}
