package unnamed;

/**
 * An exception that is thrown by the Tokenizer.
 */
public final class TokenizerException extends MessageException2
{
   /**
    * Creates a new TokenizerException with the specified message.
    *
    * @param  message  A string containing the error description.
    */
   public TokenizerException(final String message)
   {
      // The message is passed unchanged to MessageException2.
      super(message);
   }

   /**
    * Creates a new TokenizerException with the specified message and cause.
    *
    * @param  message    A string containing the error description.
    * @param  throwable  The cause of the error.
    */
   public TokenizerException(final String message, final Throwable throwable)
   {
      // The cause is handed to the superclass together with the message, so both are kept.
      super(message, throwable);
   }
}
