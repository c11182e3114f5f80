/*
 * Wraps a Koin bean definition in a FactoryInstanceFactory, so each resolution builds a new
 * instance, and indexes it in the module under its primary type.
 */
package com.cybemex.dione

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
object BeanDefinitionFactory {
    fun createDefinition(
        beanDefinition: org.koin.core.definition.BeanDefinition<Any>,
        registry: org.koin.core.module.Module
    ): org.koin.core.instance.FactoryInstanceFactory<Any> {
        val factory = org.koin.core.instance.FactoryInstanceFactory(beanDefinition)
        registry.indexPrimaryType(factory)
        return factory
    }
}
