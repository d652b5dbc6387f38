/*
 * Every entry point parses by constructing a ReaderParser for char input or a StreamParser for
 * byte input and keeping no reference to it, so the work happens during construction. Parse events
 * go either to the caller's ParseListener or to a fresh ResultHolder, whose getResult is read as
 * soon as the constructor returns. Strings become char arrays and byte arrays become
 * ByteArrayInputStreams, both under the fixed label file:anonymous-string. Options and name are
 * passed as null whenever a method does not take them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/// Facade methods that chooses correct implementations of parsing based on requirements of the source, supplied as a parameter.
public class ParserFacade {

    /**
     * With parseReaderWithOptionsNameAndHandler, one of the two methods here that declare
     * UnsupportedCharsetError; both hand a caller-supplied name to ReaderParser.
     */
    public static ParseResult parseReaderWithOptionsAndName(
            String label,
            Reader r,
            ParseOptions options,
            String name
    ) throws ParseException3, UnsupportedCharsetError, IOException {
        ResultHolder holder = new ResultHolder();
        // The holder must be created before the parser and read after it, since the parser reports
        // into it while being constructed.
        new ReaderParser(label, r, options, name, holder);
        return holder.getResult();
    }

    public static ParseResult parseChars(char[] cs)
            throws ParseException3,
            IOException {
        ResultHolder holder = new ResultHolder();
        // A char array carries no source location, so this fixed label is used as the source; null
        // options and name leave the choice of settings to ReaderParser.
        new ReaderParser("file:anonymous-string", cs, null, null, holder);
        return holder.getResult();
    }

    public static void parseCharsWithHandler(
            char[] cs,
            ParseListener builder)
            throws ParseException3,
            IOException {
        // Nothing is returned; all output reaches builder while the parser is being constructed.
        new ReaderParser("file:anonymous-string", cs, null, null, builder);
    }

    public static ParseResult parseBytes(byte[] bytes)
            throws ParseException3,
            IOException {
        ResultHolder holder = new ResultHolder();
        // Bytes are not decoded here; they are wrapped in a stream and any character decoding is
        // left to StreamParser.
        new StreamParser(
                "file:anonymous-string",
                new ByteArrayInputStream(bytes),
                null,
                null,
                holder
        );
        return holder.getResult();
    }

    public static void parseBytesWithHandler(
            byte[] bytes,
            ParseListener builder)
            throws ParseException3,
            IOException {
        new StreamParser(
                "file:anonymous-string",
                new ByteArrayInputStream(bytes),
                null,
                null,
                builder
        );
    }

    public static ParseResult parseString(String s)
            throws ParseException3,
            IOException {
        // toCharArray copies the string, and a null s throws NullPointerException before any
        // parser is made; the work then follows parseChars.
        return parseChars(s.toCharArray());
    }

    public static void parseStringWithHandler(
            String s,
            ParseListener builder)
            throws ParseException3,
            IOException {
        // Same path as parseString, with events going to builder instead of a holder.
        parseCharsWithHandler(s.toCharArray(), builder);
    }

    public static ParseResult parseReader(
            String label,
            Reader r
    ) throws ParseException3, IOException {
        ResultHolder holder = new ResultHolder();
        new ReaderParser(label, r, null, null, holder);
        return holder.getResult();
    }

    public static void parseReaderWithHandler(String label, Reader r, ParseListener builder)
            throws ParseException3,
            IOException {
        // Reader with no options or name; output goes to builder during construction.
        new ReaderParser(label, r, null, null, builder);
    }

    public static void parseReaderWithOptionsAndHandler(String label, Reader r,
                                                        ParseOptions options,
                                                        ParseListener builder)
            throws ParseException3,
            IOException {
        new ReaderParser(label, r, options, null, builder);
    }

    public static void parseReaderWithOptionsNameAndHandler(
            String label,
            Reader r,
            ParseOptions options,
            String name,
            ParseListener builder
    )
            throws ParseException3,
            UnsupportedCharsetError,
            IOException {
        new ReaderParser(label, r, options, name, builder);
    }

    public static ParseResult parseReaderWithOptions(String label, Reader r, ParseOptions options)
            throws ParseException3,
            IOException {
        ResultHolder holder = new ResultHolder();
        // Same as parseReaderWithOptionsAndName with a null name.
        new ReaderParser(label, r, options, null, holder);
        return holder.getResult();
    }

    public static ParseResult parseStream(String label, InputStream stream)
            throws ParseException3,
            IOException {
        ResultHolder holder = new ResultHolder();
        // The stream is handed over as is; this method does not close it.
        new StreamParser(label, stream, null, null, holder);
        return holder.getResult();
    }

    public static void parseStreamWithHandler(String label, InputStream stream,
                                              ParseListener builder)
            throws ParseException3,
            IOException {
        new StreamParser(label, stream, null, null, builder);
    }

    public static void parseStreamWithOptionsAndHandler(String label, InputStream stream,
                                                        ParseOptions options,
                                                        ParseListener builder)
            throws ParseException3,
            IOException {
        new StreamParser(label, stream, options, null, builder);
    }

    public static void parseStreamWithOptionsNameAndHandler(String label, InputStream stream,
                                                            ParseOptions options,
                                                            String name,
                                                            ParseListener builder)
            throws ParseException3,
            IOException {
        new StreamParser(label, stream, options, name, builder);
    }

    public static ParseResult parseStreamWithOptionsAndName(String label, InputStream stream, ParseOptions options, String name)
            throws ParseException3, IOException {
        ResultHolder holder = new ResultHolder();
        // Holder form of parseStreamWithOptionsNameAndHandler; the result is read once the
        // constructor has returned.
        new StreamParser(label, stream, options, name, holder);
        return holder.getResult();
    }

    public static ParseResult parseStreamWithOptions(
            String label,
            InputStream stream,
            ParseOptions options)
            throws ParseException3,
            IOException {
        ResultHolder holder = new ResultHolder();
        // Stream counterpart of parseReaderWithOptions: name is null.
        new StreamParser(label, stream, options, null, holder);
        return holder.getResult();
    }
}
