package listener;

/**
 * Result of a request: the parsed answer, or an error text.
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(String error);
}
