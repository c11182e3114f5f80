/*
 * Value type that pairs a library name with its version string. It rejects nulls when constructed
 * and compares, hashes and prints by both fields together.
 */
package library;

import com.google.crypto.tink.shaded.protobuf.x0_2;

/**
 * Immutable object that represents the (libraryName, version) combination of an artifact.
 */
public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  /**
   * Both arguments are required. A null for either throws NullPointerException, and libraryName is
   * checked first, so its message wins when both are null.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return this.libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The name hash is XORed with a fixed constant and multiplied by 1000003, then the version
    // hash is XORed in. Equal pairs therefore hash equally, as equals requires.
    int hash = (libraryName.hashCode() ^ 0xf4243) * 1000003;
    return version.hashCode() ^ hash;
  }

  @Override
  public final String toString() {
    return x0_2.i(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
  }
}
