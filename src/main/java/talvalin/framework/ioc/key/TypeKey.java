package talvalin.framework.ioc.key;

/** Names a type by its fully qualified name, so a key can be written before the type is loaded. */
public record TypeKey(String typeName) {
}
