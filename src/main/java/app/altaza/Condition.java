/*
 * Base type for objects that answer a yes-or-no test through check().
 */
package app.altaza;

public abstract class Condition {
    public abstract boolean check();
}
