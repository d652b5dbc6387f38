/*
 * Walks a char array from front to back as a primitive CharIterator, so chars are returned without
 * boxing.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.CharIterator as PrimitiveCharIterator

class CharArrayIterator(val array: CharArray) : PrimitiveCharIterator() {
    private var index: Int = 0
    
    override fun hasNext(): Boolean = index < array.size
    
    override fun nextChar(): Char {
        try {
            return array[index++]
        }
        catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so that index stays at array.size after a read past the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
