package talvalin.framework.assist;

/**
 * Holds one instance that is built by {@link #create()} only when it is first asked for, so
 * every caller shares it and nothing is built that is never needed.
 */
public abstract class LazySingleton<T> {

    private T instance;

    public abstract T create();

    public final synchronized T get() {
        if (this.instance == null) {
            this.instance = create();
        }
        return this.instance;
    }
}
