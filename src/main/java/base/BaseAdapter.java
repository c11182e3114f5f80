package base;

/**
 * The base of adapters that add nothing of their own (see adapter.DefaultAdapter). No caller uses a
 * member of it yet.
 */
public class BaseAdapter {
}
