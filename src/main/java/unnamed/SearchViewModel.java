/*
 * Keeps the search screen's state as one SearchUiState snapshot and changes it only by copying the current
 * value through SearchUiState.copy. setSearchType, onQueryChange and applyHint each cancel jobs made stale by
 * the new input, update the snapshot, then route to refresh() or search(). search() maps the
 * screen type to a SearchCriterion and hands a request, a callback and a delay to searchSource.
 */
package unnamed;

import android.content.Context;

import com.galnevia.data.AppDatabase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.search.*;
import unnamed.search.SearchUiState;

/**
 * SearchViewModel — ViewModel для экрана поиска.
 *
 * Состояние экрана хранится в StateFlow, UI подписывается на uiState.
 * Поиск по введённому тексту запускается с задержкой 400мс.
 */
public final class SearchViewModel extends ViewModel {
    /** Пары язык — регион */
    public static final Map LANGUAGE_REGIONS = MapsKt.mapOf(new Pair("ru", "RU"), new Pair("es", "ES"));
    public static final byte STABILITY = 8;

    /**
     * Задача, запущенная при вводе текста в режиме GENRE — отменяется при новом вводе
     */
    public Job genreJob;
    public final StationRepository stationRepository;
    public final Context context;
    public final IconResolver iconResolver;
    public final LocationReader locationReader;
    public final TagRepository tagRepository;

    public final MutableStateFlow<Object> _uiState;
    public final StateFlow<Object> uiState;

    public final LibraryAdder libraryAdder;
    public final SearchSource searchSource;

    public SearchViewModel(StationRepository stationRepository, Context context) {
        this.stationRepository = stationRepository;
        this.context = context;
        this.iconResolver = new IconResolver((byte) 4);
        this.locationReader = new LocationReader(context, (byte) 28);
        TagDao dao = AppDatabase.provider.getInstance(context).tagDao();
        TagRepository tagRepository = new TagRepository();
        tagRepository.cache = dao;
        this.tagRepository = tagRepository;
        List empty = CollectionsKt.emptyList();
        this._uiState = StateFlowKt.MutableStateFlow(new SearchUiState("", SearchType.NAME, empty, false, false, null, SetsKt.emptySet(), false, empty, null, false, null, empty));
        this.uiState = FlowKt.asStateFlow(this._uiState);
        this.libraryAdder = new LibraryAdder(stationRepository, this.iconResolver, (byte) 6);
        this.searchSource = new SearchSource(ViewModelKt.getViewModelScope(this));

        // The three jobs start last, after every field is assigned, because each receives this and
        // may read those fields as soon as it runs.
        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new SearchInitJob(this, null, (byte) 5), 3);

        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new CountryListJob(this, null, (byte) 9), 3);

        Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new NearbySearchJob(this, null), 3);
    }

    /** Устанавливает флаг в состоянии экрана */
    public final void markRequested() {
        MutableStateFlow<Object> stateFlow = this._uiState;
        stateFlow.setValue(SearchUiState.copy((SearchUiState) stateFlow.getValue(), null, null, null, false, false, null, null, true, null, null, false, null, null, 8063));
    }

    /**
     * Переключить тип поиска.
     *
     * Сбрасывает запрос и результаты; для всех типов, кроме NEARBY, обновляет поиск.
     */
    public final void setSearchType(SearchType searchType) {
        // Selecting the type already shown returns early, so the query and results stay as they
        // are.
        if (searchType == ((SearchUiState) this._uiState.getValue()).searchType) {
            return;
        }
        // The pending search and the genre job are cancelled first, so neither can write results
        // for the old type into the reset state.
        Job job = this.searchSource.pending;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        Job genre = this.genreJob;
        if (genre != null) {
            genre.cancel((CancellationException) null);
        }
        MutableStateFlow<Object> stateFlow = this._uiState;
        SearchUiState state = (SearchUiState) stateFlow.getValue();
        List empty = CollectionsKt.emptyList();
        stateFlow.setValue(SearchUiState.copy(state, "", searchType, empty, false, false, null, null, false, null, null, false, null, empty, 1856));
        // The query was just set to "", so refresh() always takes its empty-query branch here and
        // clears results instead of searching.
        if (searchType != SearchType.NEARBY) {
            refresh();
        }
    }

    /** Ввод текста в строку поиска */
    public final void onQueryChange(String searchQuery) {
        MutableStateFlow<Object> stateFlow = this._uiState;
        // The raw text goes into the state; only the trimmed form below is used for searching.
        stateFlow.setValue(SearchUiState.copy((SearchUiState) stateFlow.getValue(), searchQuery, null, null, false, false, null, null, false, null, null, false, null, null, 6142));
        if (((SearchUiState) stateFlow.getValue()).searchType == SearchType.GENRE) {
            // Each keystroke in GENRE mode cancels the previous genre job: typing "ro" then "roc"
            // leaves only the job for "roc" running.
            Job job = this.genreJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            String query = StringsKt.trim(searchQuery).toString();
            if (query.length() == 0) {
                stateFlow.setValue(SearchUiState.copy((SearchUiState) stateFlow.getValue(), null, null, null, false, false, null, null, false, null, null, false, null, CollectionsKt.emptyList(), 4095));
            } else {
                this.genreJob = Coroutines.launch(ViewModelKt.getViewModelScope(this), null, new GenreSuggestionsJob(this, query, null, (byte) 20), 3);
            }
        }
        refresh();
    }

    /** Запустить поиск с задержкой delay мс */
    public final void search(long delay, String searchQuery) {
        SearchType searchType = ((SearchUiState) this._uiState.getValue()).searchType;
        SearchCriterion searchBy;
        // Ordinals 0, 1 and 2 map to NAME, TAG and COUNTRY; ordinal 3 returns without searching.
        int ordinal = searchType.ordinal();
        if (ordinal == 0) {
            searchBy = SearchCriterion.NAME;
        } else if (ordinal == 1) {
            searchBy = SearchCriterion.TAG;
        } else if (ordinal == 2) {
            searchBy = SearchCriterion.COUNTRY;
        } else {
            if (ordinal != 3) {
                // Any other ordinal throws NoWhenBranchMatchedException, so execution never
                // continues with searchBy unset.
                throw new NoWhenBranchMatchedException(searchType.toString());
            }
            return;
        }
        // Request and callback capture the same query and criterion; the delay is 400 from
        // refresh() or 0 from applyHint().
        DirectorySearchRequest request = new DirectorySearchRequest(this, searchQuery, searchBy, null, (byte) 1);
        SearchResultCallback callback = new SearchResultCallback(this, searchQuery, searchBy, (byte) 10);
        this.searchSource.search(delay, request, callback);
    }

    /** Обновить поиск по текущему запросу */
    public final void refresh() {
        MutableStateFlow<Object> stateFlow = this._uiState;
        String query = StringsKt.trim(((SearchUiState) stateFlow.getValue()).query).toString();
        if (query.length() == 0) {
            // With no query the pending search is cancelled, result slots are reset, and search()
            // is not called.
            Job job = this.searchSource.pending;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            stateFlow.setValue(SearchUiState.copy((SearchUiState) stateFlow.getValue(), null, null, CollectionsKt.emptyList(), false, false, null, null, false, null, null, false, null, null, 8131));
            return;
        }
        search(400L, query);
    }

    /**
     * Немедленный поиск по выбранной подсказке.
     */
    public final void applyHint(String hint) {
        Job job = this.genreJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        MutableStateFlow<Object> stateFlow = this._uiState;
        SearchUiState state = (SearchUiState) stateFlow.getValue();
        List empty = CollectionsKt.emptyList();
        // The hint is stored and the genre suggestions reset; the hint is searched as given, with no
        // trim step and no empty check.
        stateFlow.setValue(SearchUiState.copy(state, null, null, null, false, false, null, null, false, null, null, false, hint, empty, 2047));
        search(0L, hint);
    }
}
