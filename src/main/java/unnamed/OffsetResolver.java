/*
 * Maps a paragraph to start and end offsets, either plainly or under a given transformation.
 */
package unnamed;

public interface OffsetResolver {
   int getStartOffset(Paragraph paragraph);

   int getEndOffset(Paragraph paragraph);

   int getStartOffsetFor(Paragraph paragraph, Transformation transformation);

   int getEndOffsetFor(Paragraph paragraph, Transformation transformation);
}
