/*
 * Keeps the search screen's state as one SearchUiState snapshot and changes it only by copying the current
 * value through SearchUiState.a. setSearchType, onQueryChange and applyHint each cancel jobs made stale by
 * the new input, update the snapshot, then route to refresh() or search(). search() maps the
 * screen type to an ne3 criterion and hands a request, a callback and a delay to searchSource.
 */
package unnamed;

import android.content.Context;

import com.galnevia.data.AppDatabase;

import java.util.Map;

import unnamed.search.*;
import unnamed.search.b23;
import unnamed.search.SearchUiState;

/**
 * SearchViewModel — ViewModel для экрана поиска.
 *
 * Состояние экрана хранится в StateFlow, UI подписывается на uiState.
 * Поиск по введённому тексту запускается с задержкой 400мс.
 */
public final class SearchViewModel extends rx4 {
    /** Пары язык — регион */
    public static final Map LANGUAGE_REGIONS = sb2.I(new b23("ru", "RU"), new b23("es", "ES"));
    public static final byte STABILITY = 8;

    /**
     * Задача, запущенная при вводе текста в режиме GENRE — отменяется при новом вводе
     */
    public c54 genreJob;
    public final StationRepository writerFacade;
    public final Context context;
    public final wy2 mapper;
    public final yr1 contextReader;
    public final TagRepository repository;

    public final r54 _uiState;
    public final og3 uiState;

    public final pk2 actionHandler;
    public final SearchSource searchSource;

    public SearchViewModel(StationRepository writerFacade, Context context) {
        this.writerFacade = writerFacade;
        this.context = context;
        this.mapper = new wy2((byte) 4);
        this.contextReader = new yr1(context, (byte) 28);
        TagDao dao = AppDatabase.provider.getInstance(context).tagDao();
        TagRepository repository = new TagRepository();
        repository.cache = dao;
        this.repository = repository;
        v01 empty = v01.k;
        this._uiState = my3.h(new SearchUiState("", SearchType.NAME, empty, false, false, null, a11.k, false, empty, null, false, null, empty));
        this.uiState = jj2.x(this._uiState);
        this.actionHandler = new pk2(writerFacade, this.mapper, (byte) 6);
        this.searchSource = new SearchSource(yc.N(this));

        // The three jobs start last, after every field is assigned, because each receives this and
        // may read those fields as soon as it runs.
        jm3.J(yc.N(this), null, new zy(this, null, (byte) 5), 3);

        jm3.J(yc.N(this), null, new z6(this, null, (byte) 9), 3);

        jm3.J(yc.N(this), null, new ls0(this, null), 3);
    }

    /** Устанавливает флаг в состоянии экрана */
    public final void markRequested() {
        r54 stateFlow = this._uiState;
        stateFlow.i(null, SearchUiState.a((SearchUiState) stateFlow.getValue(), null, null, null, false, false, null, null, true, null, null, false, null, null, 8063));
    }

    /**
     * Переключить тип поиска.
     *
     * Сбрасывает запрос и результаты; для всех типов, кроме NEARBY, обновляет поиск.
     */
    public final void setSearchType(SearchType searchType) {
        // Selecting the type already shown returns early, so the query and results stay as they
        // are.
        if (searchType == ((SearchUiState) this._uiState.getValue()).b) {
            return;
        }
        // The pending search and the genre job are cancelled first, so neither can write results
        // for the old type into the reset state.
        vv1 job = (c54) this.searchSource.m;
        if (job != null) {
            job.c(null);
        }
        vv1 genre = this.genreJob;
        if (genre != null) {
            genre.c(null);
        }
        r54 stateFlow = this._uiState;
        SearchUiState state = (SearchUiState) stateFlow.getValue();
        v01 empty = v01.k;
        stateFlow.i(null, SearchUiState.a(state, "", searchType, empty, false, false, null, null, false, null, null, false, null, empty, 1856));
        // The query was just set to "", so refresh() always takes its empty-query branch here and
        // clears results instead of searching.
        if (searchType != SearchType.NEARBY) {
            refresh();
        }
    }

    /** Ввод текста в строку поиска */
    public final void onQueryChange(String searchQuery) {
        r54 stateFlow = this._uiState;
        // The raw text goes into the state; only the u84.k0 form below is used for searching.
        stateFlow.i(null, SearchUiState.a((SearchUiState) stateFlow.getValue(), searchQuery, null, null, false, false, null, null, false, null, null, false, null, null, 6142));
        if (((SearchUiState) stateFlow.getValue()).b == SearchType.GENRE) {
            // Each keystroke in GENRE mode cancels the previous genre job: typing "ro" then "roc"
            // leaves only the job for "roc" running.
            vv1 job = this.genreJob;
            if (job != null) {
                job.c(null);
            }
            String query = u84.k0(searchQuery).toString();
            if (query.length() == 0) {
                stateFlow.i(null, SearchUiState.a((SearchUiState) stateFlow.getValue(), null, null, null, false, false, null, null, false, null, null, false, null, v01.k, 4095));
            } else {
                this.genreJob = jm3.J(yc.N(this), null, new n(this, query, null, (byte) 20), 3);
            }
        }
        refresh();
    }

    /** Запустить поиск с задержкой delay мс */
    public final void search(long delay, String searchQuery) {
        SearchType searchType = ((SearchUiState) this._uiState.getValue()).b;
        ne3 searchBy;
        // Ordinals 0, 1 and 2 map to NAME, TAG and COUNTRY; ordinal 3 returns without searching.
        int ordinal = searchType.ordinal();
        if (ordinal == 0) {
            searchBy = ne3.NAME;
        } else if (ordinal == 1) {
            searchBy = ne3.TAG;
        } else if (ordinal == 2) {
            searchBy = ne3.COUNTRY;
        } else {
            if (ordinal != 3) {
                // Any other ordinal goes to g62.O, and the throw null after it keeps execution
                // from continuing with searchBy unset.
                g62.O(searchType);
                throw null;
            }
            return;
        }
        // Request and callback capture the same query and criterion; the delay is 400 from
        // refresh() or 0 from applyHint().
        ab request = new ab(this, searchQuery, searchBy, null, (byte) 1);
        q3 callback = new q3(this, searchQuery, searchBy, (byte) 10);
        this.searchSource.G(delay, request, callback);
    }

    /** Обновить поиск по текущему запросу */
    public final void refresh() {
        r54 stateFlow = this._uiState;
        String query = u84.k0(((SearchUiState) stateFlow.getValue()).a).toString();
        if (query.length() == 0) {
            // With no query the pending search is cancelled, result slots are reset, and search()
            // is not called.
            vv1 job = (c54) this.searchSource.m;
            if (job != null) {
                job.c(null);
            }
            stateFlow.i(null, SearchUiState.a((SearchUiState) stateFlow.getValue(), null, null, v01.k, false, false, null, null, false, null, null, false, null, null, 8131));
            return;
        }
        search(400L, query);
    }

    /**
     * Немедленный поиск по выбранной подсказке.
     */
    public final void applyHint(String hint) {
        vv1 job = this.genreJob;
        if (job != null) {
            job.c(null);
        }
        r54 stateFlow = this._uiState;
        SearchUiState state = (SearchUiState) stateFlow.getValue();
        v01 empty = v01.k;
        // The hint is stored and the last slot reset; the hint is searched as given, with no
        // u84.k0 step and no empty check.
        stateFlow.i(null, SearchUiState.a(state, null, null, null, false, false, null, null, false, null, null, false, hint, empty, 2047));
        search(0L, hint);
    }
}
