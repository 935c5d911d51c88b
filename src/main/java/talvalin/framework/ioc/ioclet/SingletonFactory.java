package talvalin.framework.ioc.ioclet;

/** A factory that creates its instance once, on the first request, and hands it to every later one. */
public abstract class SingletonFactory<T> implements Factory<T> {

    private T instance;

    protected abstract T create(Object fabricationTicket);

    @Override
    public final synchronized T get(Object fabricationTicket) {
        if (this.instance == null) {
            this.instance = create(fabricationTicket);
        }
        return this.instance;
    }
}
