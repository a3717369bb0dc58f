package unnamed

/** What the station editor's save button shows: a spinner while saving, with the stage's label if any. */
class EditorState(@JvmField val inProgress: Boolean, @JvmField val progressLabel: Int?)
