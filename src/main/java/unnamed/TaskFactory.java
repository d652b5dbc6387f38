package unnamed;

public interface TaskFactory<R> {
    /**
     * Creates a continuation for the data source. The flag is passed on unchanged.
     */
    Continuation<R> create(DataSource dataSource, boolean continueAfterErrors);
}
