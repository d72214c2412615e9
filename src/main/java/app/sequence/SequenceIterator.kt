/*
 * Lazily walks a GeneratorSequence, starting from a SeedFunction value and stopping at the first
 * null. A state of -2 means not started, -1 means the next value still has to be computed, 0 means
 * done, and 1 means a value is ready.
 */
package app.sequence

import app.seed.SeedFunction

class SequenceIterator(val sequence: GeneratorSequence) : Iterator<Any> {
    var value: Any? = null
    var state: Int = -2

    fun computeNext() {
        val nextValue: Any?
        if (state == -2) {
            nextValue = SeedFunction()
        } else {
            val item: Any = value!!
            nextValue = sequence.getNextValue(item)
        }
        value = nextValue
        state = if (nextValue == null) {
            0
        } else {
            1
        }
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val i: Any = value as Any
        state = -1
        return i
    }
}
