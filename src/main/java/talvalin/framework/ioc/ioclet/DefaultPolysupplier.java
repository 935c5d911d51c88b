package talvalin.framework.ioc.ioclet;

import java.util.List;
import java.util.function.Supplier;

/** Supplies the instances registered for a type only when asked; none when nothing is registered. */
public class DefaultPolysupplier<T> implements Supplier<List<T>> {

    private final Factory<T> factory;

    public DefaultPolysupplier(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public List<T> get() {
        return this.factory == null ? List.of() : List.of(this.factory.get(null));
    }
}
