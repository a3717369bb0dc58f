package unnamed;

/**
 * Applies a sort to the repository by mode: 0 sorts by name, 1 by genre, any other by country.
 * Returns ej4.a.
 */
public final class CategoryAction implements ObjectSupplier {

    public final byte mode;

    public final TagRepository repository;

    public CategoryAction(TagRepository tagRepository, byte b) {
        this.mode = b;
        this.repository = tagRepository;
    }

    @Override
    public final Object get() {
        int i = mode;
        ej4 unit = ej4.a;
        TagRepository tagRepository = this.repository;
        switch (i) {
            case 0:
                tagRepository.applySort(SortField.NAME);
                return unit;
            case 1:
                tagRepository.applySort(SortField.GENRE);
                return unit;
            default:
                tagRepository.applySort(SortField.COUNTRY);
                return unit;
        }
    }
}
