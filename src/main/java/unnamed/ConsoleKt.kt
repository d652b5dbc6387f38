/*
 * Thin console helpers. Each print and println overload forwards to the matching System.out
 * overload, so every value is printed with Java's PrintStream formatting, and println also adds
 * the line separator. The file-wide suppression is what lets these functions use the internal
 * InlineOnly annotation. Input goes through readLine: readlnOrNull returns its result unchanged,
 * and readln turns a null result into an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.charset.Charset

@kotlin.internal.InlineOnly
public inline fun print(message: Int) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun print(message: Long) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun print(message: Byte) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun print(message: Short) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun print(message: Double) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun print(message: Float) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun print(message: Boolean) {
    System.out.print(message)
}

/**
 * Prints the array's characters as text, not the array object, because PrintStream has its own
 * char-array overload.
 */
@kotlin.internal.InlineOnly
public inline fun print(message: CharArray) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun print(message: Char) {
    System.out.print(message)
}

/**
 * A null argument prints the text null, as PrintStream does for null objects.
 */
@kotlin.internal.InlineOnly
public inline fun print(message: Any?) {
    System.out.print(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Int) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Long) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Byte) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Short) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Double) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Float) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Boolean) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: CharArray) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Char) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println(message: Any?) {
    System.out.println(message)
}

@kotlin.internal.InlineOnly
public inline fun println() {
    System.out.println()
}

/**
 * Reads one line from standard input through InputLineReader, decoding bytes with the platform
 * default charset; a null result is what readln treats as end of input.
 */
public fun readLine(): String? = InputLineReader.readLine(System.`in`, Charset.defaultCharset())

@SinceKotlin("1.6")
public fun readln(): String = readlnOrNull() ?: throw EndOfInputException("EOF has already been reached")

@SinceKotlin("1.6")
public fun readlnOrNull(): String? = readLine()
