package com.cybemex.dione

object BeanDefinitionFactory {
    fun createDefinition(
        beanDefinition: `is`.b_2,
        registry: ms.a_2
    ): ks.a_2 {
        // The factory is registered before it is returned, so callers always get an
        // already-registered instance.
        val factory = ks.a_2(beanDefinition)
        registry.a(factory)
        return factory
    }
}
