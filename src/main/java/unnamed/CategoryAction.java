package unnamed;

import unnamed.jobs.ej4;
import unnamed.search.SearchType;

/**
 * Switches the search type by mode: 0 to name, 1 to genre, any other to country.
 * Returns ej4.a.
 */
public final class CategoryAction implements ObjectSupplier {

    public final byte mode;

    public final SearchViewModel repository;

    public CategoryAction(SearchViewModel tagRepository, byte b) {
        this.mode = b;
        this.repository = tagRepository;
    }

    @Override
    public final Object get() {
        int i = mode;
        ej4 unit = ej4.a;
        SearchViewModel tagRepository = this.repository;
        switch (i) {
            case 0:
                tagRepository.setSearchType(SearchType.NAME);
                return unit;
            case 1:
                tagRepository.setSearchType(SearchType.GENRE);
                return unit;
            default:
                tagRepository.setSearchType(SearchType.COUNTRY);
                return unit;
        }
    }
}
