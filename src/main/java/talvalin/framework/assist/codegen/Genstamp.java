package talvalin.framework.assist.codegen;

/** Marks a generated class with what generated it, when, and from which source. */
public @interface Genstamp {

    String generator();

    String timestamp();

    String hashId();

    String comments();
}
