package app.persistent

/** A list that cannot be changed. */
public interface ImmutableList<out E> : List<E>
