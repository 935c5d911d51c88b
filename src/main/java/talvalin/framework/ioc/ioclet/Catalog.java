package talvalin.framework.ioc.ioclet;

import talvalin.framework.ioc.key.TypeKey;

/** Where an ioclet registers its factories: it asks for each key first, and adds only if accepted. */
public interface Catalog {

    /** Answers whether a factory for the key is wanted; if so, the next {@link #add} registers it. */
    boolean accept(TypeKey key, Object qualifier, Object scope, boolean primary);

    void add(Factory<?> factory);
}
