/*
 * Holds one source reference in a final field, extending HolderBase.
 */
package unnamed;

public final class SourceHolder extends HolderBase {
	public final SourceRef source;

	public SourceHolder(SourceRef source) {
		this.source = source;
	}
}
