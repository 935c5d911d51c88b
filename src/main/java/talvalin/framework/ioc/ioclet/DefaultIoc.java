package talvalin.framework.ioc.ioclet;

import java.util.LinkedHashMap;
import java.util.Map;
import talvalin.framework.ioc.key.TypeKey;

/**
 * The container that loads ioclets. The first offer of a key keeps it, so an ioclet listed
 * earlier replaces a key of a later one, and the later one's factories depend on the earlier's.
 */
public final class DefaultIoc implements AdvancedIoc, Catalog {

    private final Map<TypeKey, Factory<?>> factories = new LinkedHashMap<>();

    private TypeKey accepted;

    public DefaultIoc(Ioclet... ioclets) {
        for (final Ioclet ioclet : ioclets) {
            ioclet.addFactories(this);
        }
        for (final Factory<?> factory : this.factories.values()) {
            factory.setup(this);
        }
    }

    @Override
    public boolean accept(TypeKey key, Object qualifier, Object scope, boolean primary) {
        this.accepted = key;
        return !this.factories.containsKey(key);
    }

    @Override
    public void add(Factory<?> factory) {
        this.factories.put(this.accepted, factory);
    }

    @Override
    public <T> Factory<T> factory(TypeKey key) {
        final Factory<T> factory = factoryOrNull(key);
        if (factory == null) {
            throw new IllegalArgumentException("No factory registered for " + key.typeName());
        }
        return factory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Factory<T> factoryOrNull(TypeKey key) {
        return (Factory<T>) this.factories.get(key);
    }
}
