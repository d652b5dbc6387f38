package unnamed;

/**
 * The job EntryRegistry keeps by its key (Glide's EngineJob, package-private there): only the
 * member it calls, whether the entry is kept in the persistent map.
 */
public interface Entry<R> {
    boolean isPersistent();
}
