/*
 * Binds a SearchViewModel to a fixed mode byte, so that a later ObjectSupplier get call changes
 * the model's search type.
 */
package unnamed;

import kotlin.Unit;

import unnamed.search.SearchType;

/**
 * Switches the search type by mode: 0 to name, 1 to genre, any other to country.
 * Returns Unit.
 */
public final class CategoryAction implements ObjectSupplier {

    public final byte mode;

    public final SearchViewModel model;

    public CategoryAction(SearchViewModel model, byte b) {
        this.mode = b;
        this.model = model;
    }

    @Override
    public final Object get() {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        SearchViewModel model = this.model;
        // The default branch covers every mode other than 0 or 1, including negative bytes, so all
        // of them select country.
        switch (i) {
            case 0:
                model.setSearchType(SearchType.NAME);
                return unit;
            case 1:
                model.setSearchType(SearchType.GENRE);
                return unit;
            default:
                model.setSearchType(SearchType.COUNTRY);
                return unit;
        }
    }
}
