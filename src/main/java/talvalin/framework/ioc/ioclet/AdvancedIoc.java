package talvalin.framework.ioc.ioclet;

import talvalin.framework.ioc.key.TypeKey;

/** What a factory sees of the container while it is set up: the factories of its dependencies. */
public interface AdvancedIoc {

    /** Fails with a message naming the key when nothing is registered under it. */
    <T> Factory<T> factory(TypeKey key);

    /** Answers null when nothing is registered under the key. */
    <T> Factory<T> factoryOrNull(TypeKey key);
}
