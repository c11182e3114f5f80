/*
 * Returns the first boot-up hash profile whose key matches the name case-insensitively: its value
 * if useSecondary, else its hashed value, or null when there is no match.
 */
package app.session2

class HashProfileLookup(private val service: SessionManagerImpl, private val profileName: String, private val useSecondary: Boolean) {
    suspend operator fun invoke(): String? {
        return service.bootUp?.hashProfiles
            ?.firstOrNull { it.key.equals(profileName, ignoreCase = true) }
            ?.let { if (useSecondary) it.value else it.hashedValue }
    }
}
