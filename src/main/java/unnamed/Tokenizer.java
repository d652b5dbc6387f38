package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Class that parses a stream into tokens.
 */
public class Tokenizer
{
   /** Indicates the end of the file. */
   public static final int TOKEN_EOF = -1;

   /** Indicates that a number was read. */
   public static final int TOKEN_NUMBER = -2;

   /** Indicates that a word was read. */
   public static final int TOKEN_WORD = -3;

   /** Indicates that a whitespace was read. */
   public static final int TOKEN_WHITESPACE = -5;

   /** Indicates that an escape was read. */
   public static final int TOKEN_ESCAPE = -6;

   /** The current token type. */
   public int tokenType = Integer.MIN_VALUE; // invalid value.

   /** The value associated with the tokenType, if applicable. */
   public int numberValue = Integer.MIN_VALUE; // invalid value.

   /** The value associated with the tokenType, if applicable. */
   public String stringValue = ""; // empty string.

   /** The reader that is fed into the Tokenizer. */
   public final Reader reader;

   /** The internal output buffer that is used by the Tokenizer. */
   public final StringBuffer buffer = new StringBuffer();

   /** The lookahead token. */
   public int lookahead;

   /** Indicates whether a token was pushedBack or not. */
   public boolean pushedBack = false;

   /** Defines how different characters are interpreted by the Reader class. */
   public final int charClasses[] = new int[256];

   /** Used for quoting strings. */
   public char quoteChar = 0;

   /**
    * Creates a new Tokenizer that parses the symbols in the given Reader.
    *
    * @param   reader  The reader that feeds data to the Tokenizer.
    *
    * @throws  IOException  if an I/O error occurs.
    */
   public Tokenizer(final Reader reader)
     throws IOException
   {
     this.reader = reader;

      // letters and '-' are word characters, digits are number characters,
      // control characters and ' ' are whitespace
      for (char ch = 0; ch < charClasses.length; ++ch)
      {
         // Every one of the 256 table entries gets a class. Characters above 255 never index the
         // table and are read as ordinary characters.
         if ((('A' <= ch) && (ch <= 'Z')) ||
             (('a' <= ch) && (ch <= 'z')) ||
             (ch == '-'))
         {
            charClasses[ch] = TOKEN_WORD;
         }
         else if (('0' <= ch) && (ch <= '9'))
         {
            charClasses[ch] = TOKEN_NUMBER;
         }
         else if ((ch >= 0) && (ch <= ' '))
         {
            // Covers every control character below the space, and the space itself.
            charClasses[ch] = TOKEN_WHITESPACE;
         }
         else
         {
            // For all other situations, the value of the ordinary is equal to
            // the value of the symbol itself.
            charClasses[ch] = ch;
         }
      }

      // Primes the lookahead. This call returns type 0, which is dropped, so the first real token
      // comes from the caller's first nextToken().
      nextToken();
   }

   /**
    * Obtains the next token from the underlying reader.
    *
    * @return  The next token.
    *
    * @throws  IOException  if an I/O error occurs.
    */
   public int nextToken()
     throws IOException
   {
      // A pushed-back token is returned again as it was. stringValue and numberValue still hold
      // its value because nothing new was read.
      if (pushedBack)
      {
         pushedBack = false;

         return tokenType;
      }

      // The token returned now is the one whose first character the previous call already read and
      // buffered.
      this.tokenType = lookahead;

      loop: do
      {
         int nextTokenElement;
         char next;
         int type;
         boolean endedWhitespace = false;
         boolean isWhitespace;

         do
         {
            int read = this.reader.read();

            if (read == -1)
            {
               // Reaching the end of input inside quotes is an error, so a string is never
               // silently cut short.
               if (quoteChar != 0)
               {
                  throw new IOException("Unterminated quote");
               }

               type = TOKEN_EOF;
            }
            else if (read < this.charClasses.length)
            {
               type = this.charClasses[read];
            }
            else
            {
               // Characters outside the table are ordinary characters.
               type = read;
            }

            nextTokenElement = read;

            next = quoteChar;

            // Skip whitespace outside of quotes, remembering that some was
            // skipped.
            isWhitespace = (quoteChar == 0) && (type == TOKEN_WHITESPACE);
            endedWhitespace = endedWhitespace || isWhitespace;
         }
         while (isWhitespace);

         // If the next token is a quote, we have a quoting character, so it is
         // simple enough to set the quote character. If the quote character was
         // set already, or if it has become the end of the quote, the terminating
         // character ends the quote.
         if ((type == '\'') || (type == '\"'))
         {
            if (next == 0)
            {
               quoteChar = (char)type;
            }
            else if (next == type)
            {
               // The closing quote leaves type equal to the quote character, so it is still
               // appended to the string before the quote ends.
               quoteChar = 0;
            }
         }

         // Inside a quote every character belongs to the quoted string.
         if (quoteChar != 0)
         {
            type = quoteChar;
         }

         // The current token ends after skipped whitespace, or when the
         // character cannot extend it: only words, numbers and quoted strings
         // continue with characters of the same type.
         if (endedWhitespace || ((tokenType >= TOKEN_EOF)
                                 && (tokenType != '\'') && (tokenType != '\"'))
                             || (tokenType != type))
         {
            // Ordinary characters and EOF have types of -1 or above, so each forms a one-character
            // token. Only words, numbers and quoted strings build a value from the buffer.
            switch (this.tokenType)
            {
               case TOKEN_WORD:
               {
                  stringValue = buffer.toString();
                  buffer.setLength(0);
                  break;
               }


               case TOKEN_NUMBER:
               {
                  try
                  {
                     // Only digits reach this buffer, so parsing fails only on overflow, for
                     // example 2147483648. '-' is a word character, so no number here is negative.
                     numberValue = Integer.parseInt(buffer.toString());
                  }
                  catch (NumberFormatException e)
                  {
                     throw new IOException("Number out of range", e);
                  }
                  buffer.setLength(0);
                  break;
               }


               // The buffer holds both quotes: "ab" gives stringValue ab.
               case '\"':
               case '\'':
               {
                  // ignore the starting and ending quote.
                  stringValue = buffer.toString().substring(1, buffer.length() - 1);
                  buffer.setLength(0);
                  break;
               }

               default:
               {
               }
            }

            if (type != TOKEN_WHITESPACE)
            {
               this.lookahead = (type != TOKEN_ESCAPE) ? type : nextTokenElement;
            }
         }
         else
         {
            if ((type == TOKEN_WORD) || (type == TOKEN_NUMBER)
                || (type == '\"') || (type == '\''))
            {
               buffer.append((char)nextTokenElement);
            }

            // Keep accumulating the current token.
            continue loop;
         }

         // The character starts the lookahead token.
         if ((type == TOKEN_WORD) || (type == TOKEN_NUMBER)
             || (type == '\"') || (type == '\''))
         {
            // This character has already been taken from the reader, so it is buffered now as the
            // start of the next token.
            buffer.append((char)nextTokenElement);
         }

         return tokenType;
      }
      while (true);
   }

   /**
    * Pushes back the last token read.
    */
   public void pushBack()
   {
      // Only one token can be pushed back. A second call before nextToken() changes nothing.
      this.pushedBack = true;
   }

   /**
    * Defines that the specified character is an ordinary character.
    *
    * @param  ch  The character.
    */
   public void ordinaryChar(final char ch)
   {
      // ch must be below 256, the size of the table.
      charClasses[ch] = ch;
   }

   /**
    * Defines that the specified characters are word characters.
    *
    * @param  low   The lower bound.
    * @param  high  The high  bound.
    */
   public void wordChars(final char low, final char high)
   {
      // The range is inclusive, and high must be below 256.
      for (char ch = low; ch <= high; ++ch)
      {
         charClasses[ch] = TOKEN_WORD;
      }
   }

   /**
    * Returns a string representing the current token.
    *
    * @return  A String representing the current token.
    */
   @Override
   public String toString()
   {
      switch (this.tokenType)
      {
         case TOKEN_EOF:
         {
            return "(EOF)";
         }

         case TOKEN_NUMBER:
         {
            return Integer.toString(this.numberValue);
         }

         case TOKEN_WORD:
         {
            // Words and double-quoted strings print the same way.
            return "\"" + this.stringValue + "\"";
         }

         case '\"':
         {
            return "\"" + this.stringValue + "\"";
         }

         case '\'':
         {
            return "'" + this.stringValue + "'";
         }

         default:
         {
            return "'" + (char)this.tokenType + "'";
         }
      }
   }

}
