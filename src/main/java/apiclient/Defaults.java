/*
 * Interface whose only member is one shared EmptyHolder constant, EMPTY.
 */
package apiclient;

public interface Defaults {

    EmptyHolder EMPTY = new EmptyHolder();
}
