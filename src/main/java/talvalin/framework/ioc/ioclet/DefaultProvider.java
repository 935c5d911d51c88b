package talvalin.framework.ioc.ioclet;

import java.util.function.Supplier;

/** Defers fetching a dependency until it is asked for, with the ticket of the request that made it. */
public class DefaultProvider<T> implements Supplier<T> {

    private final Factory<T> factory;

    private final Object fabricationTicket;

    public DefaultProvider(Factory<T> factory, Object fabricationTicket) {
        this.factory = factory;
        this.fabricationTicket = fabricationTicket;
    }

    @Override
    public T get() {
        return this.factory.get(this.fabricationTicket);
    }
}
