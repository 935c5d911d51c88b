/*
 * Checks how the localization rewriter gets its dependencies. Its config comes from the container,
 * and an application may replace it. Its profile comes through a supplier that runs the profile
 * creator only when read, with the ticket of the rewriter's request. A failure in a dependency
 * surfaces as an InstanceProducingException naming the rewriter.
 */
package talvalin.framework.resource.rewriters.localization;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static talvalin.framework.resource.AppIoclet.get;
import static talvalin.framework.resource.AppIoclet.withProfile;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import talvalin.framework.ioc.ioclet.DefaultIoc;
import talvalin.framework.ioc.production.InstanceProducingException;
import talvalin.framework.profile.Profile;
import talvalin.framework.resource.AppIoclet;

public class L10nRewriterTest {

    @Test
    public void getsTheResolvedConfigAndTheProfileLazilyWithTheTicket() {
        final Profile profile = new Profile();
        final AtomicReference<Object> ticketSeen = new AtomicReference<>();
        // The creator stores the ticket it receives, showing both whether and with what the
        // profile was made.
        final DefaultIoc ioc = new AppIoclet().with(Profile.class, ticket -> {
            ticketSeen.set(ticket);
            return profile;
        }).load();
        final L10nRewriter rewriter = get(ioc, L10nRewriter.class, "ticket");

        assertSame(get(ioc, L10nRewriterConfigPrototype.class, null), rewriter.config);
        // Still null, so building the rewriter did not create the profile.
        assertNull(ticketSeen.get());
        assertSame(profile, rewriter.profile.get());
        // Reading the supplier created the profile with "ticket", the ticket of the rewriter
        // request.
        assertSame("ticket", ticketSeen.get());
    }

    @Test
    public void anApplicationConfigReplacesTheDefault() {
        final L10nRewriterConfigPrototype config = new L10nRewriterConfigPrototype();
        // This ioclet loads first, so its config takes the key ahead of the module default.
        final DefaultIoc ioc = withProfile().with(L10nRewriterConfigPrototype.class, ticket -> config).load();
        assertSame(config, get(ioc, L10nRewriter.class, null).config);
    }

    @Test
    public void aFailingDependencyIsWrappedNamingTheRewriter() {
        final RuntimeException failure = new RuntimeException("config failed");
        // Loading still succeeds, because singletons are created on the first get, not during
        // setup.
        final DefaultIoc ioc = withProfile().with(L10nRewriterConfigPrototype.class, ticket -> {
                    throw failure;
                }).load();
        final InstanceProducingException e = assertThrows(InstanceProducingException.class,
                () -> get(ioc, L10nRewriter.class, null));
        assertTrue(e.getMessage(), e.getMessage().contains(L10nRewriter.class.getName()));
        // The creator's exception is kept as the cause unchanged, not wrapped a second time.
        assertSame(failure, e.getCause());
    }
}
