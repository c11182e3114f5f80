/*
 * Holds one Firebase installation record as an immutable value: installation id, registration
 * status, auth and refresh tokens, token lifetime and creation time in seconds, and an error
 * string. equals and hashCode compare and mix every field, and handle the four strings
 * null-safely, so two entries with the same contents behave as the same map key. toBuilder copies
 * all fields into a PersistedInstallationEntryBuilder so a changed copy can be made. A static
 * block builds a default entry with zero times and ATTEMPT_MIGRATION status when the class loads.
 */
package firebase.installation;

import com.google.crypto.tink.shaded.protobuf.x0_2;
import com.google.firebase.installations.local.PersistedInstallation;

import app.support2.PersistedInstallationEntryBuilder;

public final class PersistedInstallationEntry {
   public final String firebaseInstallationId;
   public final PersistedInstallation.RegistrationStatus registrationStatus;
   public final String authToken;
   public final String refreshToken;
   public final long expiresInSecs;
   public final long tokenCreationEpochInSecs;
   public final String fisError;
   public static final int DEFAULT_INT = 0;

   /**
    * Stores the arguments as given, with no checks; equals and hashCode later need
    * registrationStatus to be non-null because they call methods on it directly.
    */
   public PersistedInstallationEntry(String firebaseInstallationId, PersistedInstallation.RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
      this.firebaseInstallationId = firebaseInstallationId;
      this.registrationStatus = registrationStatus;
      this.authToken = authToken;
      this.refreshToken = refreshToken;
      this.expiresInSecs = expiresInSecs;
      this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
      this.fisError = fisError;
   }

   @Override
   public final String toString() {
      // Fields appear in declaration order; the builder, fisError and the closing brace are passed
      // to x0_2.i, whose result is returned.
      StringBuilder builder = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
      builder.append(this.firebaseInstallationId);
      builder.append(", registrationStatus=");
      builder.append(this.registrationStatus);
      builder.append(", authToken=");
      builder.append(this.authToken);
      builder.append(", refreshToken=");
      builder.append(this.refreshToken);
      builder.append(", expiresInSecs=");
      builder.append(this.expiresInSecs);
      builder.append(", tokenCreationEpochInSecs=");
      builder.append(this.tokenCreationEpochInSecs);
      builder.append(", fisError=");
      return x0_2.i(builder, this.fisError, "}");
   }

   @Override
   public final boolean equals(Object o) {
      // Starts as true so that a same-type object passing every field check ends up equal; only a
      // different type sets it to false.
      boolean result = true;
      if(o == this) {
         return true;
      } else {
         if(o instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry)o;
            // Two strings count as equal when both are null or equals holds; a null on one side
            // only is a mismatch.
            if(this.firebaseInstallationId == null) {
               if(other.firebaseInstallationId != null) {
                  return false;
               }
            } else if(!this.firebaseInstallationId.equals(other.firebaseInstallationId)) {
               return false;
            }

            if(!this.registrationStatus.equals(other.registrationStatus)) {
               return false;
            }

            if(this.authToken == null) {
               if(other.authToken != null) {
                  return false;
               }
            } else if(!this.authToken.equals(other.authToken)) {
               return false;
            }

            if(this.refreshToken == null) {
               if(other.refreshToken != null) {
                  return false;
               }
            } else if(!this.refreshToken.equals(other.refreshToken)) {
               return false;
            }

            // The two long fields are compared by exact value.
            if(this.expiresInSecs != other.expiresInSecs) {
               return false;
            }

            if(this.tokenCreationEpochInSecs != other.tokenCreationEpochInSecs) {
               return false;
            }

            if(this.fisError == null) {
               if(other.fisError != null) {
                  return false;
               }
            } else if(!this.fisError.equals(other.fisError)) {
               return false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int idHash;
      if(this.firebaseInstallationId == null) {
         idHash = 0;
      } else {
         idHash = this.firebaseInstallationId.hashCode();
      }

      // Each field is folded in by xor with the running value, then a multiply by 1000003,
      // starting from 1000003. A null id contributes 0, so the running value is 1000003 × 1000003
      // before the status hash is mixed in. Int overflow wraps silently, which keeps the result
      // deterministic.
      int statusMixed = (idHash ^ 1000003) * 1000003 ^ this.registrationStatus.hashCode();
      int authTokenHash;
      if(this.authToken == null) {
         authTokenHash = 0;
      } else {
         authTokenHash = this.authToken.hashCode();
      }

      int statusProduct = statusMixed * 1000003;
      int refreshTokenHash;
      if(this.refreshToken == null) {
         refreshTokenHash = 0;
      } else {
         refreshTokenHash = this.refreshToken.hashCode();
      }

      long expires = this.expiresInSecs;
      // Folds the high 32 bits into the low ones, as Long.hashCode does: 3600 gives 3600, while
      // 2^32 + 1 gives 2^32 before the cast and 0 after it.
      int expiresHash = (int)(expires ^ expires >>> 32);
      long created = this.tokenCreationEpochInSecs;
      int createdHash = (int)(created ^ created >>> 32);
      int fisErrorHash;
      if(this.fisError != null) {
         fisErrorHash = this.fisError.hashCode();
      } else {
         fisErrorHash = 0;
      }

      // Mixing follows field order, so moving a value between fields generally changes the hash,
      // while equal entries always hash the same.
      return (createdHash ^ (expiresHash ^ (refreshTokenHash ^ (authTokenHash ^ statusProduct) * 1000003) * 1000003) * 1000003) * 1000003 ^ fisErrorHash;
   }

   /**
    * Every field is copied, so the builder starts from this entry's exact state and callers change
    * only what they set.
    */
   public final PersistedInstallationEntryBuilder toBuilder() {
      PersistedInstallationEntryBuilder builder = new PersistedInstallationEntryBuilder();
      builder.firebaseInstallationId = this.firebaseInstallationId;
      builder.registrationStatus = this.registrationStatus;
      builder.authToken = this.authToken;
      builder.refreshToken = this.refreshToken;
      builder.expiresInSecs = this.expiresInSecs;
      builder.tokenCreationEpochInSecs = this.tokenCreationEpochInSecs;
      builder.fisError = this.fisError;
      return builder;
   }

   static {
      // Runs once at class load with only the two times and the status set; the string fields keep
      // the builder's defaults.
      PersistedInstallationEntryBuilder builder = new PersistedInstallationEntryBuilder();
      builder.tokenCreationEpochInSecs = 0L;
      builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION);
      builder.expiresInSecs = 0L;
      builder.build();
   }
}
