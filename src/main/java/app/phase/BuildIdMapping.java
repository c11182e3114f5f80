/*
 * Holds the architecture, library name and build ID of one native library as a value, with
 * equality, hashing and text built from all three.
 */
package app.phase;

import com.google.crypto.tink.shaded.protobuf.x0_2;

public final class BuildIdMapping extends BuildIdMappingBase {
    public final String libraryName;
    public final String arch;
    public final String buildId;

    /**
     * Arguments come in the order arch, library name, build ID; all three must be non-null, since
     * equals and hashCode call methods on them.
     */
    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BuildIdMappingBase)) {
            return false;
        }
        BuildIdMappingBase buildIdMappingBase = (BuildIdMappingBase) obj;
        if (this.arch.equals(((BuildIdMapping) buildIdMappingBase).arch)) {
            BuildIdMapping buildIdMapping = (BuildIdMapping) buildIdMappingBase;
            if (!this.libraryName.equals(buildIdMapping.libraryName) || !this.buildId.equals(buildIdMapping.buildId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three string hashes in order: start from arch's hash XOR 1000003, multiply by
        // 1000003, XOR in libraryName's hash, multiply again, then XOR in buildId's hash.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return x0_2.i(sb, this.buildId, "}");
    }
}
