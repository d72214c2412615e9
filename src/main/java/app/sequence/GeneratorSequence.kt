package app.sequence

/**
 * The two steps of a generated sequence: the first value, and each next value from the one
 * before; a null ends it.
 */
class GeneratorSequence(
    val getInitialValue: () -> Any?,
    val getNextValue: (Any) -> Any?,
)
