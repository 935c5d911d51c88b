package talvalin.framework.resource.rewriters.localization;

/** The configuration of the localization rewriter; an application may register its own. */
public class L10nRewriterConfigPrototype {
}
