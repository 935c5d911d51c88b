/*
 * A test application ioclet that maps types to creator functions and offers each one, in insertion
 * order, as a singleton factory keyed by its class name. with() chains registrations, load() puts
 * this ioclet ahead of ResourceIoclet so its keys win, and get() fetches and casts an instance.
 */
package talvalin.framework.resource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Catalog;
import talvalin.framework.ioc.ioclet.DefaultIoc;
import talvalin.framework.ioc.ioclet.Ioclet;
import talvalin.framework.ioc.ioclet.SingletonFactory;
import talvalin.framework.ioc.key.TypeKey;
import talvalin.framework.profile.Profile;
import talvalin.framework.resource.internal.ResourceIoclet;

/** An application ioclet for the tests: it offers each type with the function that creates it. */
public final class AppIoclet implements Ioclet {

    /**
     * Insertion order sets the order of offers, and registering a type again replaces its creator.
     */
    private final Map<Class<?>, Function<Object, ?>> creators = new LinkedHashMap<>();

    public AppIoclet with(Class<?> type, Function<Object, ?> creator) {
        this.creators.put(type, creator);
        return this;
    }

    /** An application ioclet that registers the Profile which every load needs. */
    public static AppIoclet withProfile() {
        return new AppIoclet().with(Profile.class, ticket -> new Profile());
    }

    /** Loads this ioclet before ResourceIoclet, as the program does. */
    public DefaultIoc load() {
        return new DefaultIoc(this, new ResourceIoclet());
    }

    public static <T> T get(DefaultIoc ioc, Class<T> type, Object fabricationTicket) {
        // This throws IllegalArgumentException for an unregistered type, and ClassCastException if
        // the instance is not of that type.
        return type.cast(ioc.factory(new TypeKey(type.getName())).get(fabricationTicket));
    }

    @Override
    public String getId() {
        return "test";
    }

    @Override
    public void addFactories(Catalog catalog) {
        this.creators.forEach((type, creator) -> {
            // Accept before add, since add files under the last accepted key; a key that is
            // already taken is skipped.
            if (catalog.accept(new TypeKey(type.getName()), null, null, false)) {
                catalog.add(new SingletonFactory<Object>() {
                    @Override
                    public void setup(AdvancedIoc ioc) {
                    }

                    @Override
                    protected Object create(Object fabricationTicket) {
                        // This runs once, on the first get, with that request's ticket; the
                        // tickets of later requests never reach the creator.
                        return creator.apply(fabricationTicket);
                    }
                });
            }
        });
    }
}
