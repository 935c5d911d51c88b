package talvalin.framework.resource.rewriters;

/** A resource rewriter that the resource module registers. */
public class ParamRewriter {
}
