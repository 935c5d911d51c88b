package talvalin.framework.resource.rewriters.localization;

import java.util.function.Supplier;
import talvalin.framework.profile.Profile;

/** The localization rewriter; it takes the profile as a supplier so it is fetched only when needed. */
public class L10nRewriter {

    final L10nRewriterConfigPrototype config;

    final Supplier<Profile> profile;

    public L10nRewriter(L10nRewriterConfigPrototype config, Supplier<Profile> profile) {
        this.config = config;
        this.profile = profile;
    }
}
