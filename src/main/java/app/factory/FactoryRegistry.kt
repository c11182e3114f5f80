/*
 * Keeps instance factories for one registry: keyed factories go into a map under an index key
 * built from each definition, and component factories go into a set. Identity rests on a random
 * UUID made at construction, so equals and hashCode both use that uuid, and two registries match
 * only if they are the same object or share it.
 */
package app.factory

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import org.koin.core.instance.SingleInstanceFactory as ComponentFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.definition.indexKey

internal class FactoryRegistry(val primary: Boolean) {

    val uuid = UUID.randomUUID().toString()
    val setFactories = HashSet<ComponentFactory<*>>()
    val factoriesByKey = HashMap<String, InstanceFactory<*>>()
    val observers = HashSet<Any>()
    val records = ArrayList<Any>()

    fun <T: Any>registerInstanceFactory(instanceFactory: InstanceFactory<T>) {
        val definition = instanceFactory.beanDefinition
        // The key is built from the definition's primary type, qualifier and scope qualifier.
        val key = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        // A later factory with the same key replaces the earlier one, so only the last
        // registration for each key is kept.
        factoriesByKey[key] = instanceFactory
    }

    fun <T: Any> registerComponentFactory(instanceFactory: ComponentFactory<T>){
        // Adding a factory equal to one already in the HashSet leaves the set unchanged.
        setFactories.add(instanceFactory)
    }

    override fun equals(other: Any?)= when{
            this === other -> true
            (other == null || this::class.java != other::class.java) -> false
            else -> (this.uuid == (other as FactoryRegistry).uuid)
        }

    override fun hashCode(): Int = uuid.hashCode()
}
