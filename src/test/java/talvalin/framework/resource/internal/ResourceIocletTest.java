/*
 * Loads ResourceIoclet beside test application ioclets and checks three things: each module key
 * gives one shared instance, the kit's options are fetched only when read, and loading without a
 * Profile fails.
 */
package talvalin.framework.resource.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static talvalin.framework.resource.AppIoclet.get;
import static talvalin.framework.resource.AppIoclet.withProfile;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import talvalin.framework.ioc.ioclet.DefaultIoc;
import talvalin.framework.resource.AppIoclet;
import talvalin.framework.resource.ResourceKit;
import talvalin.framework.resource.ResourceOptionsPrototype;
import talvalin.framework.resource.rewriters.ParamRewriter;
import talvalin.framework.resource.rewriters.PrefixRewriter;
import talvalin.framework.resource.rewriters.localization.L10nRewriter;
import talvalin.framework.resource.rewriters.localization.L10nRewriterConfigPrototype;

public class ResourceIocletTest {

    @Test
    public void loadsEachKeyAsOneSingletonAndResourceKitIsTheImpl() {
        final DefaultIoc ioc = withProfile().load();
        for (final Class<?> type : List.of(ResourceKit.class, L10nRewriterConfigPrototype.class,
                ResourceKitImpl.class, PrefixRewriter.class, ParamRewriter.class, L10nRewriter.class)) {
            final Object instance = get(ioc, type, null);
            assertTrue(type.getName(), type.isInstance(instance));
            // A second lookup with the same key must return the same object, which proves each
            // factory is a singleton.
            assertSame(instance, get(ioc, type, null));
        }
        // The interface key and the implementation key resolve to one object.
        assertSame(get(ioc, ResourceKitImpl.class, null), get(ioc, ResourceKit.class, null));
    }

    @Test
    public void optionsAreSuppliedOnlyWhenAskedAndNoneWhenUnregistered() {
        // When no options are registered, the supplier still answers, with an empty list.
        assertEquals(List.of(), get(withProfile().load(), ResourceKitImpl.class, null).options.get());

        final ResourceOptionsPrototype options = new ResourceOptionsPrototype();
        final AtomicInteger calls = new AtomicInteger();
        // The counter records each run of the options creator, so the test can tell when the
        // options are fetched.
        final ResourceKitImpl kit = get(withProfile().with(ResourceOptionsPrototype.class, ticket -> {
            calls.incrementAndGet();
            return options;
        }).load(), ResourceKitImpl.class, null);
        // Zero calls after the kit is built shows that building it reads nothing from the options
        // supplier.
        assertEquals(0, calls.get());
        // The first read creates the options, giving a list with the one registered instance.
        assertEquals(List.of(options), kit.options.get());
    }

    @Test
    public void aMissingRequiredKeyFailsLoadingNamingIt() {
        // With no Profile registered, the failure comes from the DefaultIoc constructor, during
        // setup, and not from a later lookup.
        final Exception e = assertThrows(IllegalArgumentException.class, () -> new AppIoclet().load());
        assertTrue(e.getMessage(), e.getMessage().contains("talvalin.framework.profile.Profile"));
    }
}
