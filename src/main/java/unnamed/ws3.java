/*
 * Encodes runs of carriage return, '*', '>', space, digits and capital letters as small values and
 * flushes them in groups of three. After each flush a look-ahead can move the context to another
 * mode. encode drives the loop, encodeChar maps single characters, and finishEncoding handles one
 * or two leftover values by stepping the input position back.
 */
package unnamed;

public final class ws3 extends BaseEncoder {

  @Override
  public void encode(ie0 context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMore()) {
      char c = context.readChar();
      context.position++;

      encodeChar(c, buffer);

      // After every third value the buffer is flushed, and EncodingUtil.lookAhead then decides
      // from the current position whether to stay in mode 3; a change ends the loop.
      if (buffer.length() % 3 == 0) {
        BaseEncoder.flushBuffer(context, buffer);
        int newMode = EncodingUtil.lookAhead(context.getMessage(), context.position, getEncodingMode());
        if (newMode != getEncodingMode()) {
          context.setEncoding(newMode);
          break;
        }
      }
    }

    finishEncoding(context, buffer);
  }

  @Override
  public int encodeChar(char c, StringBuilder buffer) {

    if (c == '\r') {
      buffer.append('\0');
    } else if (c == '*') {
      buffer.append('\1');
    } else if (c == '>') {
      buffer.append('\2');
    } else if (c == ' ') {
      buffer.append('\3');
    } else if (c >= '0' && c <= '9') {
      // Digits map to 4..13 and letters to 14..39; for example, '7' gives 55 - 48 + 4 = 11 and 'A'
      // gives 14.
      buffer.append((char) (c - 48 + 4));
    } else if (c >= 'A' && c <= 'Z') {
      buffer.append((char) (c - 65 + 14));
    } else {
      // No value is appended for other characters, but the method still returns 1.
      EncodingUtil.handleInvalidChar(c);
    }
    return 1;
  }

  @Override
  public void finishEncoding(ie0 context, StringBuilder buffer) {
    context.updateSymbolInfo();
    int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
    int count = buffer.length();

    if (count == 2) {
      context.writeChar('\u00fe');
      context.position -= 2;
      context.setEncoding(0);
    } else if (count == 1) {
      context.position--;
      if (available > 1) {
        context.writeChar('\u00fe');
      }
      context.setEncoding(0);
    }
  }

  @Override
  public int getEncodingMode() {
    return 3;
  }
}
