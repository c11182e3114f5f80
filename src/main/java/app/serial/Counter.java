/*
 * Abstract count holder; increment adds one by reading through getCount and then writing through
 * setCount.
 */
package app.serial;

public abstract class Counter {

	public static void increment(Counter counter) {
		counter.setCount(counter.getCount() + 1);
	}

	public abstract Object getHolder();

	public abstract void setCount(int count);

	public abstract int getCount();

}
