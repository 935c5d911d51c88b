package talvalin.framework.profile;

/** The profile that the application registers and the localization rewriter depends on. */
public class Profile {
}
