/*
 * Adapts a Source into a transformer that yields the members of a class descriptor.
 */
package unnamed;

public class SourceIterableAdapter implements Converter.Transformer {

    public final Source source;
    public SourceIterableAdapter(Source  source){
        this.source = source;
    }

    @Override
    public Iterable transform(Object input){
        // Non-null input that is not a ClassDescriptor2 throws ClassCastException.
        return MembersIterables.getMembers(this.source, (ClassDescriptor2)input);
    }
}
