/*
 * Carries one fixed int kind and no other state or behavior.
 */
package app.notice;

/**
 * The shared JSON parser, told apart by its kind.
 */
public final class JsonParser {
    public final int kind;

    public JsonParser(int kind) {
        this.kind = kind;
    }
}
