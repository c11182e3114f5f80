/*
 * Final BaseAdapter subclass that adds no members; all behaviour is inherited.
 */
package adapter;

import base.BaseAdapter;

public final class DefaultAdapter extends BaseAdapter {
}
