package storage

/** A database made from a generated schema. */
interface Database
