/*
 * Names the three forms a length may take: short, long or indefinite.
 */
package unnamed;

public enum LengthForm {
    Short,
    Long,
    Indefinite,
}
